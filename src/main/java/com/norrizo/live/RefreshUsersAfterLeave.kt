/*
 * Suspends 200 ms, then redraws all user rows after a leave.
 */
package com.norrizo.live

import kotlinx.coroutines.delay

suspend fun refreshUsersAfterLeave(activity: LivePlayActivity) {
    delay(200)
    userAdapterOf(activity).notifyDataSetChanged()
}
