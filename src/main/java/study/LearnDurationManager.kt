/*
 * Keeps an in-memory learning quota and gates actions on it. runIfWithinLimit runs an action at
 * once for VIP users or while count is below limit, and otherwise asks the server through
 * durationUpdate. That callback resets count, takes the new limit from left, and then either runs
 * the action or leads to a VIP purchase prompt. syncLearnDuration only refreshes the limit. All
 * state lives in this one object and changes through the setters.
 */
package study

import android.content.Context
import com.norrizo.bean.LearnDurationBean
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.showToast
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import http.HttpCallback
import java.util.Date
import util.AppState
import util.UserPrefs

object LearnDurationManager {
    /**
     * Starts at 0, so until a limit is set, a non-VIP call with count 0 already meets count >=
     * limit and goes to the server.
     */
    private var limit = 0
    private var count = 0
    private var isVip = false
    private var lastDate = AppState.dateFormat.format(Date())

    /**
     * Compares dates as strings formatted with AppState.dateFormat. When they differ, count drops
     * to 0.
     */
    private fun resetIfNewDay() {
        val now = AppState.dateFormat.format(Date())
        if (now != lastDate) {
            count = 0
            lastDate = now
        }
    }

    /**
     * True only for non-VIP users below the limit. A VIP user gets false here, although
     * runIfWithinLimit lets VIP users through.
     */
    fun canLearn(): Boolean = count < limit && !isVip

    fun runIfWithinLimit(context: Context, function: (() -> Unit)?) {
        if (isVip) {
            count = 0
            function?.invoke()
            return
        }
        resetIfNewDay()
        // Outside the local quota the server decides whether to go on
        if (count >= limit || count > 60) {
            fetchLearnDuration(context, function)
        } else {
            function?.invoke()
        }
    }

    fun getCount(): Int = count

    fun getLimit(): Int = limit

    fun setCount(count: Int) {
        this.count = count
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun setVip(vip: Boolean) {
        this.isVip = vip
    }

    private fun fetchLearnDuration(context: Context, function: (() -> Unit)?) {
        HttpUtil.durationUpdate(count, LearnDurationGuideCallback(context, function))
    }

    fun syncLearnDuration(context: Context?) {
        HttpUtil.durationAdd(LearnDurationCallback(context))
    }

    class LearnDurationCallback(context: Context?) : HttpCallback<LearnDurationBean>(context) {
        private val localContext: Context? = context

        override fun onSuccess2(t: LearnDurationBean) {
            handleDuration(t)
        }

        fun handleDuration(t: LearnDurationBean) {
            setLimit(t.left ?: 0)
            // The toast shows only while the stored flag is unset. The flag is then set even when
            // there is no context to show the toast on.
            if (!UserPrefs.getBoolean2("local_system_class_tip", false)) {
                localContext?.let {
                    it.showToast(t.message)
                }
                UserPrefs.putBoolean2("local_system_class_tip", true)
            }
        }
    }

    class LearnDurationGuideCallback(private val localContext: Context, private val callback: (() -> Unit)?) : HttpCallback<LearnDurationBean>(localContext) {
        override fun onSuccess2(t: LearnDurationBean) {
            handleDuration(t)
        }

        /**
         * The action never runs on failure. Count and limit are left as they were, so count 70
         * with limit 100 opens nothing, while count 5 with limit 5 opens the purchase page.
         */
        override fun onError(e: Throwable?) {
            if (!canLearn()) {
                localContext.openVipBuy(true)
            }
        }

        /**
         * Example: left 5 sets count 0 and limit 5 and runs the action. A null left gives limit 0,
         * and then type 1 with a guide shows the dialog while anything else opens the purchase
         * page.
         */
        fun handleDuration(t: LearnDurationBean) {
            setCount(0)
            setLimit(t.left ?: 0)
            if (getLimit() > 0) {
                callback?.invoke()
                return
            }
            if (t.type == 1 && t.guide != null) {
                t.guide?.let {
                    DialogHelper.showVipBuyDialog(localContext, it)
                }
            } else {
                localContext.openVipBuy(true)
            }
        }
    }
}
