/*
 * Picks the app store channel this build reports and sends the user to that store's rating page.
 * The channel starts from a saved preference, can be replaced with setChannel, and getChannel
 * falls back on billing availability when it is empty. openStoreRating branches on that channel:
 * four named stores get a view intent, and every other value goes through the Play in-app review
 * flow. That flow has two asynchronous steps, ending in onReviewFlowReady and then
 * logReviewResult, and both report to RemoteLogger under the tag "goodAppStore".
 */
package dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.norrizo.comm.toJsonString
import com.norrizo.utils.BillingClientUtil
import util.UserPrefs

object AppStoreHelper {

    /**
     * Read once, when the object is first used; an empty value means no channel was chosen.
     */
    private var channel: String = UserPrefs.getString2("debugChannel")

    // Without an explicit channel, fall back to the billing availability
    fun getChannel(): String {
        // The local copy shadows the field and the field is never written here, so the fallback is
        // worked out again on each call.
        var channel = channel
        if (channel.isEmpty()) {
            // Example: with an empty field and billing enabled the result is "GooglePlay"; with
            // billing off it is "China".
            channel = if (BillingClientUtil.isEnabled) {
                "GooglePlay"
            } else {
                "China"
            }
        }
        return channel
    }

    /**
     * A new list is built on each call, so callers may change it. RuStore, GlobalHuawei, Samsung
     * and GlobalXiaomi have their own branches in openStoreRating, while GooglePlay and China use
     * the in-app review branch.
     */
    fun getChannelList(): ArrayList<String> {
        return arrayListOf<String>("GooglePlay", "China", "Samsung", "RuStore", "GlobalHuawei", "GlobalXiaomi")
    }


    /**
     * Compares the stored field, not getChannel, so an empty channel matches none of these names.
     */
    fun isHuaweiXiaomiOrChina(): Boolean {
        return channel == "GlobalHuawei" || channel == "GlobalXiaomi" || channel == "China"
    }

    /**
     * True for every entry of getChannelList except "GooglePlay", and false for an empty channel.
     */
    fun isSpecialStore(): Boolean {
        return channel == "GlobalHuawei" || channel == "GlobalXiaomi" ||
                channel == "RuStore" || channel == "Samsung" ||
                channel == "China"
    }


    fun setChannel(channel: String) {
        this.channel = channel
    }

    /**
     * stars is used only in the log lines. Errors thrown while building or starting an intent are
     * caught and printed, but errors in the review listeners run later, outside this try.
     */
    fun openStoreRating(context: Context, stars: Int) {
        try {
            when (getChannel()) {
                "RuStore" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // RuStore is opened through its own URI scheme, with no target package
                        // set.
                        data = Uri.parse("rustore://details?id=${context.packageName}")
                    }
                    context.startActivity(intent)
                }

                "GlobalHuawei" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=${context.packageName}")
                        setPackage("com.huawei.appmarket")
                    }
                    context.startActivity(intent)
                }

                "Samsung" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=${context.packageName}")
                    }
                    context.startActivity(intent)
                }

                "GlobalXiaomi" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=${context.packageName}")
                        setPackage("com.xiaomi.market")
                    }
                    context.startActivity(intent)
                }

                else -> {
                    // Reached for "GooglePlay", "China" and any channel not in the list.
                    val manager = ReviewManagerFactory.create(context)
                    val fl = manager.requestReviewFlow()
                    fl.addOnCompleteListener { onReviewFlowReady(manager, context, stars, it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the finished request task. ctx must be an Activity, since launchReviewFlow takes
     * one.
     */
    private fun onReviewFlowReady(manager: ReviewManager, ctx: Context, stars: Int, task: Task<*>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo

            val flow = manager.launchReviewFlow(ctx as Activity, reviewInfo)
            flow.addOnCompleteListener { logReviewResult(stars, it) }
        } else {
            val error = task.exception
            // Failures that are not a ReviewException, and a null exception, end here without
            // being logged.
            val re = if (error is ReviewException) error else null
            re?.let {
                val errorCode = it.errorCode
                it.printStackTrace()
                RemoteLogger.logDebug(
                    "goodAppStore",
                    "stars:$stars errorCode:$errorCode stack:${it.stackTraceToString()}"
                )
            }
        }
    }

    /**
     * Records the outcome of the launched review flow with the star count that was given to
     * openStoreRating.
     */
    private fun logReviewResult(stars: Int, task: Task<*>) {
        val isSucc = task.isSuccessful
        val result = task.result
        val json = task.toJsonString()
        RemoteLogger.logDebug("goodAppStore", "stars:$stars $isSucc result:$result json:$json")
    }
}
