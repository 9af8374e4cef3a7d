package com.norrizo.live

import com.gensee.hongbao.HongbaoInfo

// The live room's state, reached by the listeners and notifications that stand beside LivePlayActivity.
internal fun playerOf(activity: LivePlayActivity) = activity.player

internal fun bindingOf(activity: LivePlayActivity) = activity.binding

internal fun userAdapterOf(activity: LivePlayActivity) = activity.userAdapter

internal fun getLessonIdOf(activity: LivePlayActivity) = activity.lessonId

internal fun getInviteFlags(activity: LivePlayActivity) = activity.inviteFlags

internal fun setInviteFlags(activity: LivePlayActivity, flags: Int) {
    activity.inviteFlags = flags
}

internal fun isHandUpOf(activity: LivePlayActivity) = activity.isHandUp

internal fun setVoiceStateOf(activity: LivePlayActivity, micStatus: Int) = activity.updateVoiceState(micStatus)

internal fun requestMicInviteOf(activity: LivePlayActivity, hasInvite: Boolean) = activity.requestMic(hasInvite)

internal fun markJoinedOf(activity: LivePlayActivity) = activity.markJoined()

internal fun openHongbaoDialog(activity: LivePlayActivity, info: HongbaoInfo) = activity.showHongbaoDialog(info)

internal fun showHongbaoEntryOnUi(activity: LivePlayActivity, info: HongbaoInfo) = activity.showHongbaoEntry(info)
