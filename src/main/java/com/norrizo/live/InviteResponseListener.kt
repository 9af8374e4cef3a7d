/*
 * Answers an invite dialog, where index 0 declines and any other index accepts. Declining clears
 * the invite flag with value 2 and acks false. Accepting opens media, sets that flag and acks
 * true.
 */
package com.norrizo.live

import com.norrizo.comm.show2
import com.norrizo.live.view.DrawCardView
import dialog.DialogHelper

// 邀请开视频/语音连麦 弹出框 点击监听
internal class InviteResponseListener(
    private val inviteType: Int,
    private val activity: LivePlayActivity
) : DialogHelper.ItemSelectListener {

    override fun onItemSelected(index: Int) {
        if (index == 0) { // 拒绝
            // Type 3 is the only type that opens the mic on accept, so only it resets the voice
            // state to 2 here.
            if (inviteType == 3) {
                setVoiceStateOf(activity, 2)
            }
            setInviteFlags(
                activity,
                getInviteFlags(activity) and 2.inv()
            )

            playerOf(activity).inviteAck(inviteType, false, null)
        } else {
            if (inviteType == 3) {
                playerOf(activity).openMic(activity, true, null)
            }
            // Every accepted type opens the camera, whatever its number.
            playerOf(activity).openCamera(activity, true, null)
            setInviteFlags(
                activity,
                getInviteFlags(activity) or 2
            )
            playerOf(activity).inviteAck(inviteType, true, null)

            // The local draw view is shown only after the accept ack is sent.
            val viewDrawLocal: DrawCardView = bindingOf(activity).viewDrawLocal
            viewDrawLocal.show2()
        }
    }
}
