/*
 * Finishes the activity when any item of the join-failure dialog is picked.
 */
package com.norrizo.live

import dialog.DialogHelper

// 错误
internal class JoinExitListener(private val activity: LivePlayActivity) : DialogHelper.ItemSelectListener {
    override fun onItemSelected(index: Int) {
        activity.finish()
    }
}
