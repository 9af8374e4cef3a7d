/*
 * Shows msg in a simple dialog labelled R.string.exit; ErrorExitListener then finishes the
 * activity.
 */
package com.norrizo.live

import com.norrizo.R
import dialog.DialogHelper

// 错误,退出
fun showErrorExit(activity: LivePlayActivity, msg: String) {
    DialogHelper.showSimpleMessageDialog(
        activity,
        msg,
        ErrorExitListener(activity),
        R.string.exit
    )
}
