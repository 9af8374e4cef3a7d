/*
 * Finishes the activity on any dialog item; the selected index is never read.
 */
package com.norrizo.live

import dialog.DialogHelper

// 离开退出框 点击监听
internal class LeaveExitListener(private val activity: LivePlayActivity) : DialogHelper.ItemSelectListener {
    override fun onItemSelected(index: Int) {
        activity.finish()
    }
}
