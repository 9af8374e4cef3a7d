/*
 * Handles a dialog choice: position 0 finishes all stacked activities and then ends the process,
 * position 1 opens the app store; other positions do nothing.
 */
package com.norrizo

import dialog.DialogHelper
import dialog.ActivityStack

class VersionExitListener(private val activity: BaseActivity) : DialogHelper.ItemSelectListener {
    override fun onItemSelected(position: Int) {
        when (position) {
            0 -> {
                ActivityStack.getInstance().finishAll()
                System.exit(0)
            }
            1 -> activity.openAppStore()
        }
    }
}
