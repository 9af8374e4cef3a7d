/*
 * Sends the user to the app store whichever item is chosen, logging the given event first.
 */
package com.norrizo

import com.norrizo.comm.logAnalyticsEvent
import dialog.DialogHelper

class VersionUpdateConfirmListener(
    private val eventName: String?,
    private val activity: BaseActivity
) :
    DialogHelper.ItemSelectListener {
    override fun onItemSelected(position: Int) {
        // A null name skips only the logging; the store still opens.
        if (eventName != null) {
            activity?.logAnalyticsEvent(eventName)
        }
        activity.openAppStore()
    }
}
