/*
 * Forwards voice state and mic flag together to setVoiceStateAndMicOf.
 */
package com.norrizo.live

// 设置话筒状态
fun setVoiceStateNotify(activity: LivePlayActivity, voiceState: Int, hasMicState: Boolean) {
    setVoiceStateAndMicOf(activity, voiceState, hasMicState)
}
