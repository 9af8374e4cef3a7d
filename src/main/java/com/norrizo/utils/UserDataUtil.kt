/*
 * Keeps one user in memory and passes it to callbacks, asking HttpUtil.getUserInfo only when
 * nothing is cached. The reload methods clear the cache first, so their load always goes through
 * that request.
 */
package com.norrizo.utils

import http.HttpCallback
import com.norrizo.bean.User
import com.norrizo.http.HttpUtil

object UserDataUtil {
    private var cachedUser: User? = null

    fun getUser(back: (User) -> Unit) {
        loadUser(back)
    }

    // Serves the cached user if present, otherwise fetches it and caches the result
    fun loadUser(back: (User) -> Unit, endBack: () -> Unit = {}) {
        cachedUser?.let {
            back(it)
            // On a cache hit no request runs, so endBack is called here instead of from onFinish.
            endBack()
            return
        }
        HttpUtil.getUserInfo(object : HttpCallback<User>() {
            override fun onFinish() {
                endBack()
            }

            override fun onSuccess2(t: User) {
                // Only a successful response fills the cache and reaches back.
                cachedUser = t
                back(t)
            }
        })
    }

    fun reloadUser(back: (User) -> Unit) {
        cachedUser = null
        loadUser(back)
    }

    fun reloadUserWithEnd(back: (User) -> Unit, endBack: () -> Unit) {
        cachedUser = null
        loadUser(back, endBack)
    }
}
