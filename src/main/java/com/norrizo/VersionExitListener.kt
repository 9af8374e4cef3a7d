package com.norrizo

import com.norrizo.utils.DialogUtil
import stack.ActivityStack

class VersionExitListener(private val activity: BaseActivity) : DialogUtil.ItemPickListener {
    override fun onPick(position: Int) {
        // Position 0 finishes every tracked activity and ends the process; 1 opens the store.
        when (position) {
            0 -> {
                ActivityStack.getInstance().finishAllActivities(activity)
                System.exit(0)
            }
            1 -> activity.openAppStore()
        }
    }
}
