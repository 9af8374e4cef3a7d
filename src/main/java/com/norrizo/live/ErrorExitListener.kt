/*
 * Closes the activity on any dialog item, whatever its index.
 */
package com.norrizo.live

import dialog.DialogHelper

// 错误
internal class ErrorExitListener(private val activity: LivePlayActivity) : DialogHelper.ItemSelectListener {
    override fun onItemSelected(index: Int) {
        activity.finish()
    }
}
