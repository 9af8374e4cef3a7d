package com.norrizo.guide

import com.norrizo.comm.startActivity
import http.HttpCallback

class PlanNavigationCallback(
    private val activity: GuideInfoActivity
) : HttpCallback<Any>() {

    override fun onFinish() {
        activity.dismissLoadingDialog()

        // The plan screen opens through showCreateLoading, and this activity finishes so Back skips
        // it.
        activity.showCreateLoading {
            activity.startActivity(GuidePlanActivity::class.java)
            activity.finish()
        }
    }
}
