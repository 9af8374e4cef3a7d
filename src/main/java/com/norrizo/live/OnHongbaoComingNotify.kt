/*
 * Handles a new hongbao by reporting it over HTTP for the current lesson, then opening its dialog
 * and entry.
 */
package com.norrizo.live

import com.gensee.hongbao.HongbaoInfo
import com.norrizo.http.HttpUtil

// 新的红包
fun onHongbaoComingNotify(hongbaoInfo: HongbaoInfo, activity: LivePlayActivity) {
    HttpUtil.hongbaoComing(getLessonIdOf(activity), HongbaoComingCallback(activity))

    openHongbaoDialog(activity, hongbaoInfo) // 弹出红包通知框
    showHongbaoEntryOnUi (activity, hongbaoInfo) // 显示红包入口
}
