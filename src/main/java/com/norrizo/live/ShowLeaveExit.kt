/*
 * Shows msg in a simple dialog labelled R.string.exit; LeaveExitListener then finishes the
 * activity.
 */
package com.norrizo.live

import com.norrizo.R
import dialog.DialogHelper

// 离开，退出
fun showLeaveExit(activity: LivePlayActivity, msg: String) {
    DialogHelper.showSimpleMessageDialog(
        activity,
        msg,
        LeaveExitListener(activity),
        R.string.exit
    )
}
