/*
 * Shows errorText in a simple dialog labelled R.string.exit; JoinExitListener then finishes the
 * activity.
 */
package com.norrizo.live

import com.norrizo.R
import dialog.DialogHelper

// 加入失败，退出
fun showJoinExit(activity: LivePlayActivity, errorText: String) {
    DialogHelper.showSimpleMessageDialog(
        activity,
        errorText,
        JoinExitListener(activity),
        R.string.exit
    )
}
