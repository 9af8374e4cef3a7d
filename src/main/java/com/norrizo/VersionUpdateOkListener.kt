package com.norrizo

import com.norrizo.utils.DialogUtil

class VersionUpdateOkListener(
    private val activity: BaseActivity
) :
    DialogUtil.ItemPickListener {
    /**
     * Every pick opens the store page, whatever the position.
     */
    override fun onPick(position: Int) {
        activity.openAppStore()
    }
}
