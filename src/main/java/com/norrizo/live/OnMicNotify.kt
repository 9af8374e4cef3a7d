/*
 * Stores the new voice state and, unless it is 1, drops a raised hand.
 */
package com.norrizo.live

// 网校授权连麦输入
fun onMicNotify(activity: LivePlayActivity, voiceState: Int) {
    setVoiceStateOf(activity, voiceState)

    if (voiceState != 1 && isHandUpOf(activity)) {
        activity.toggleHandUp() // 如果已经举手， 授权连麦输入后，要自动取消举手
    }
}
