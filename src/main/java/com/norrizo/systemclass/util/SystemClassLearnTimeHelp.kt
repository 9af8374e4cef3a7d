/*
 * Limits study time for non-VIP users by comparing a local counter of used time (learnTime) with
 * the remaining allowance the server last reported (leftTime). updateLearnTime fetches the
 * allowance. checkTime either runs the caller's action at once or first sends the used time
 * through uploadLearnTime, and the server's reply decides what happens next. The three fields are
 * shared mutable state on a singleton.
 */
package com.norrizo.systemclass.util

import com.norrizo.comm.showToast
import android.content.Context
import com.norrizo.bean.LearnDurationBean
import com.norrizo.comm.getLocalBool
import com.norrizo.comm.local_system_class_tip
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.setLocalBool
import http.HttpCallback
import com.norrizo.http.HttpUtil
import dialog.DialogHelper

object SystemClassLearnTimeHelp {
    var learnTime = 0;
    var leftTime = 0;
    var isVIPUser: Boolean = false


    /**
     * True only while the used time is below the allowance and the user is not VIP;
     * uploadLearnTime's error path relies on it.
     */
    fun canLear(): Boolean {
        return learnTime < leftTime && !isVIPUser
    }


    fun checkTime(context: Context, studyLeanAction: (() -> Unit)? = null) {
        if (isVIPUser) {
            studyLeanAction?.invoke()
            return
        }

        // Sync with the server once the local time is used up or exceeds 60
        if (learnTime >= leftTime || learnTime > 60)
            // For example, learnTime 61 with leftTime 100 syncs first, while 10 against 100 runs
            // the action directly.
            uploadLearnTime(
                context,
                studyLeanAction
            )
        else {
            studyLeanAction?.invoke()
        }
    }

    /**
     * A null allowance is read as 0. The server message is shown only once, because the local flag
     * is set right after it.
     */
    fun updateLearnTime(context: Context) {
        HttpUtil.durationAdd(object : HttpCallback<LearnDurationBean>(context) {
            override fun onSuccess2(t: LearnDurationBean) {
                super.onSuccess2(t)
                leftTime = t.left ?: 0
                if (!getLocalBool(local_system_class_tip, false)) {
                    context.showToast(t.message)
                    setLocalBool(local_system_class_tip, true)
                }
            }
        })
    }


    private fun uploadLearnTime(
        context: Context,
        studyLeanAction: (() -> Unit)? = null
    ) {
        HttpUtil.durationUpdate(learnTime, object : HttpCallback<LearnDurationBean>(context) {
            override fun onSuccess2(t: LearnDurationBean) {
                super.onSuccess2(t)
                // Reset only on success, since the server now holds the sent time; after an error
                // it is kept and sent again on the next sync.
                learnTime = 0
                leftTime = t.left ?: 0
                // Type 1 with a guide shows the purchase dialog and skips the action; otherwise
                // the action runs only when some allowance is left.
                when (t.type) {
                    1 -> {
                        val vipBuy = t.guide
                        if (vipBuy != null) {
                            DialogHelper.showVipBuyDialog(context, vipBuy)
                        } else {
                            if (leftTime > 0) {
                                studyLeanAction?.invoke()
                            }
                        }
                    }
                    else -> {
                        if (leftTime > 0) {
                            studyLeanAction?.invoke()
                        } else {
                            context.openVipBuy(true)
                        }
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // After a failure the action never runs; the purchase page opens only if the local
                // counters show the allowance used up.
                if (!canLear()) {
                    context.openVipBuy(true)
                }
            }
        })
    }

}
