/*
 * Suspends 200 ms, then redraws all user rows after a join.
 */
package com.norrizo.live

import kotlinx.coroutines.delay

suspend fun refreshUsersAfterJoin(activity: LivePlayActivity) {
    delay(200)
    userAdapterOf(activity).notifyDataSetChanged()
}
