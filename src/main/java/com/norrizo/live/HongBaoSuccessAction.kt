/*
 * After a 1.5-second pause, routes the banner's action string, or an empty one when null, through
 * goToController, then dismisses the dialog.
 */
package com.norrizo.live

import android.app.Dialog
import android.net.Uri
import com.norrizo.bean.LiveAdvBean
import kotlinx.coroutines.delay
import com.norrizo.comm.goToController

/**
 * 红包领取成功后，延迟执行跳转并关闭弹窗
 */

suspend fun runHongBaoAction(bean: LiveAdvBean, activity: LivePlayActivity, dialog: Dialog) {
    delay(1500L)
    val action = bean.action ?: ""
    goToController(action, Uri.parse(action), activity)
    dialog.dismiss()
}
