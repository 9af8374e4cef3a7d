/*
 * Passes whether a mic invite is pending to requestMicInviteOf unchanged.
 */
package com.norrizo.live

// 网校授权连麦请求
fun requestMicInviteNotify(activity: LivePlayActivity, hasInvite: Boolean) {
    requestMicInviteOf(activity, hasInvite)
}
