/*
 * Opens the app store for any chosen dialog position, since the position is never read.
 */
package com.norrizo

import dialog.DialogHelper

class VersionUpdateOkListener(
    private val activity: BaseActivity
) :
    DialogHelper.ItemSelectListener {
    override fun onItemSelected(position: Int) {
        activity.openAppStore()
    }
}
