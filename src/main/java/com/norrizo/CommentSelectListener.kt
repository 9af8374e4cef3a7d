/*
 * Reacts to a choice in a dialog list, logging a distinct event per item before sending the user
 * to the app store or the feedback screen.
 */
package com.norrizo

import com.norrizo.comm.umEvent
import com.norrizo.comm.startActivity
import com.norrizo.me.FeedBackActivity
import dialog.DialogHelper

class CommentSelectListener(private val activity: BaseActivity) : DialogHelper.ItemSelectListener {
    override fun onItemSelected(position: Int) {
        // Positions other than 0 and 1 are ignored.
        when (position) {
            0 -> {
                umEvent(activity, "comment_item1")
                activity.openAppStore()
            }
            1 -> {
                umEvent(activity, "comment_item2")
                activity?.startActivity(FeedBackActivity::class.java)
            }
        }
    }

}
