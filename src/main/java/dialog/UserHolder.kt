/*
 * Holds the current User in memory and fetches it with HttpUtil.getUserInfo when nothing is
 * cached. The refresh methods clear the cache first, which forces a new request.
 */
package dialog

import com.norrizo.bean.User
import com.norrizo.http.HttpUtil
import http.HttpCallback

/**
 * 用户信息加载工具类
 */
object UserHolder {
    val instance get() = this

    private var currentUser: User? = null

    fun fetchUser(back: (User) -> Unit) = loadUser(back)

    fun loadUser(back: (User) -> Unit, endBack: () -> Unit = {}) {
        // A cached user is answered at once: back and then endBack run, and no request is made.
        currentUser?.apply {
            back(this)
            endBack()
            return
        }

        HttpUtil.getUserInfo(object : HttpCallback<User>() {
            override fun onSuccess2(t: User) {
                // Only a successful response fills the cache; endBack runs from onFinish.
                currentUser = t
                back(t)
            }

            override fun onFinish() {
                endBack()
            }
        })
    }

    fun refreshUser(back: (User) -> Unit) {
        currentUser = null
        loadUser(back)
    }


    fun refreshUserWithEnd(back: (User) -> Unit, endBack: () -> Unit) {
        currentUser = null
        loadUser(back, endBack)
    }
}
