package com.norrizo

import com.norrizo.comm.openActivity
import com.norrizo.me.FeedBackActivity
import dialog.DialogHelper
import util.AnalyticsTracker

class CommentSelectListener(private val activity: BaseActivity) : DialogHelper.ItemSelectListener {
    override fun onItemSelected(position: Int) {
        // 0 opens the store page and 1 opens feedback, each tracked under its own event; other
        // positions do nothing.
        when (position) {
            0 -> {
                AnalyticsTracker.track(activity, "comment_item1")
                activity.openAppStore()
            }
            1 -> {
                AnalyticsTracker.track(activity, "comment_item2")
                openActivity(activity, FeedBackActivity::class.java)
            }
        }
    }

}
