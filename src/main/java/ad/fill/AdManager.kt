/*
 * Fetches ad configuration over HTTP, keeps it in singleton state, and shows unfinished ad items
 * one at a time as dialogs. AdInfoCallback stores the response and a show budget, then hands the
 * data to the caller only when the item list is non-empty. showAd picks an item, marks it
 * finished, reports a view and, for "fill" items, opens FillAdDialog; that dialog's dismissal
 * reports a click and calls showAd again after 500 ms, so ads chain until none is left. loadAdInfo
 * must have succeeded before showAd can find anything.
 */
package ad.fill

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.norrizo.bean.AdInfo
import com.norrizo.bean.AdInfoItem
import com.norrizo.comm.runAfterDelay
import com.norrizo.http.HttpUtil
import dialog.RemoteLogger
import http.HttpCallback

object AdManager {

    private var remainingShows = 0
    private var adInfo: AdInfo? = null

    fun loadAdInfo(position: String, type: String?, function: ((AdInfo) -> Unit)? = null) {
        HttpUtil.getAdInfo(position, type, AdInfoCallback(function))
    }

    /**
     * Weight-0 items win regardless of the budget; weight > 0 items are used only while
     * remainingShows > 0; null or negative weights are never picked. Example: budget 1 with items
     * [weight 2, weight 0] returns the weight-0 item.
     */
    private fun selectItem(): AdInfoItem? {
        // 先展示 weight = 0 的
        adInfo?.data?.forEach { model ->
            if (model.isFinished != "1") {
                if (model.weight == 0) {
                    return model
                }
            }
        }

        // 再展示 weight > 0 的
        if (remainingShows > 0) {
            adInfo?.data?.forEach { model ->
                if (model.isFinished != "1") {
                    val weight = model.weight ?: -1
                    if (weight > 0) {
                        return model
                    }
                }
            }
        }
        return null
    }

    fun showAd(activity: Activity, function: (() -> Unit)? = null): Boolean {
        var showSuccess = false
        selectItem()?.let { model ->
            model.isFinished = "1"
            HttpUtil.reportAdEvent(model.id.toString(), "view", AdViewReportCallback())
            when (model.showType) {
                "fill" -> {
                    // The budget is spent for every fill show, weight-0 items included, and before
                    // the dialog is created.
                    remainingShows--
                    FillAdDialog.createFillAd(activity, model) { adInfo, callBackParams ->
                        HttpUtil.reportAdClick(model.id.toString(), callBackParams, AdClickReportCallback())
                        //延时500毫秒后继续检查是否需要展示广告
                        runAfterDelay(500) { showAd(activity, function) }
                    } ?: return@let
                    showSuccess = true
                }

                else -> {
                    RemoteLogger.logError("\u672a\u77e5\u5f39\u7a97\u7c7b\u578b", "${model.showType}:${JSON.toJSON(model)}")
                }
            }
        }
        // When an ad is shown, function is carried into the chained call instead, so it runs once
        // the chain finds nothing more to show.
        if (!showSuccess) function?.invoke()
        return showSuccess
    }

    class AdInfoCallback(private val function: ((AdInfo) -> Unit)?) : HttpCallback<AdInfo>(null) {
        override fun onSuccess2(t: AdInfo) {
            setAdInfo(t)
            // A missing showCount becomes 0, which leaves only weight-0 items showable.
            setRemainingShows(t.showCount ?: 0)
            // The stored state is replaced even for an empty response, but the caller's function
            // is then skipped.
            if (t.data.isNullOrEmpty()) return
            function?.invoke(t)
        }
    }

    class AdViewReportCallback : HttpCallback<Any>(null)
    class AdClickReportCallback : HttpCallback<Any>(null)

    fun setAdInfo(adInfo: AdInfo?) {
        this.adInfo = adInfo
    }

    fun setRemainingShows(newCount: Int) {
        this.remainingShows = newCount
    }
}
