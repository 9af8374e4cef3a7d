package com.norrizo

import android.app.Activity
import android.widget.Toast
import com.norrizo.bean.NewHomeLiveProduct
import com.norrizo.bean.NewVipUesrsItem
import com.norrizo.bean.Package
import com.norrizo.bean.Pay
import com.norrizo.bean.Rank
import com.norrizo.bean.WebPackage
import com.norrizo.comm.postEvent
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.PayStatusEvent
import com.norrizo.http.HttpUtil
import com.norrizo.utils.BillingClientUtil
import dialog.DialogHelper
import dialog.UserHolder
import billing.currencyCode
import dialog.getPriceAmount
import http.HttpCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.UserPrefs

/**
 * Screens that sell VIP, Plus and Max. A purchase is an order on the server, then the Google Play
 * flow for that order; only the server's verifyGoogleOrder answer (a PayStatusEvent) unlocks
 * anything.
 */
abstract class BasePayActivity : BaseActivity() {
    /** The package that an H5 page asked to buy; payBack hands it back to the page. */
    var selectedWebPackage: WebPackage? = null

    /**
     * A screen hears how a payment ended (PayStatusEvent) only for an order of its own that the server
     * took: it registers then (startGooglePurchase), not on start, and stops after the event, paid or not.
     */
    override fun needsEventBus(): Boolean = false

    /** After the screen's own handler: the user as the server now has it, for the screens that read it later. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    fun onOwnPaymentEnded(event: PayStatusEvent) {
        EventBus.getDefault().unregister(this)
        if (event.status == 1) UserHolder.refreshUser { UserPrefs.saveUser(it) }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun selectWebPackage(wp: WebPackage) {
        selectedWebPackage = wp
        buyWebPackage(this, wp)
    }

    fun startPay(pkg: Package) {
        selectBuyType(pkg, pkg.google_pid.contains("sub", true))
    }

    /** Google Play when the package has a Play product, else its web payment page. */
    fun selectBuyType(pkg: Package, isSub: Boolean) {
        if (pkg.google_pid.isEmpty() && !pkg.payssion_url.isNullOrEmpty()) {
            startActivityWithExtra(WebActivity::class.java, "url", pkg.payssion_url!!)
        } else {
            startGooglePurchase(pkg.id.toString(), pkg.google_pid, pkg.google_pid_parent ?: "", isSub)
        }
    }

    fun startGooglePurchase(productId: String, googlePid: String, parentPid: String, isSub: Boolean) {
        startGooglePurchase(this, productId, googlePid, parentPid, isSub)
    }

    /** Shows the Play Store price and currency where Play knows the product. */
    fun fillProductPrice(item: NewHomeLiveProduct) {
        val sku = BillingClientUtil.productMap[item.googleKeyId] ?: return
        sku.getPriceAmount(item.googlePid ?: "")?.let { item.sellPrice = BillingClientUtil.formatPrice(it) }
        sku.currencyCode()?.let { item.code = it }
    }

    fun toggleVipFollow(item: NewVipUesrsItem, follow: Boolean) {
        showLoadingDialog()
        HttpUtil.setFollow(item.uid.toString(), follow, object : HttpCallback<String>(this) {
            override fun onSuccess2(t: String) {
                item.followed = if (follow) 1 else 0
                Toast.makeText(this@BasePayActivity, if (follow) R.string.msg_follow_add else R.string.msg_follow_remove, Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    /** A buyer's rank card, from which the user follows or unfollows them. */
    fun followUserById(uid: String) {
        showLoadingDialog()
        HttpUtil.getUserRank("ans_total,all,ans_total_updated", uid, object : HttpCallback<Rank>(this) {
            override fun onSuccess2(t: Rank) {
                DialogHelper.showRankDialog(this@BasePayActivity, t, object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        toggleVipFollow(NewVipUesrsItem(uid = uid.toIntOrNull(), followed = t.followed), t.followed != 1)
                    }
                })
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    companion object {
        fun buyWebPackage(activity: Activity, wp: WebPackage, onOrder: () -> Unit = {}) {
            startGooglePurchase(activity, wp.id.toString(), wp.googlePid, wp.google_pid_parent ?: "", wp.googlePid.contains("sub", true), onOrder)
        }

        /**
         * Creates the order on the server, then starts Google Play's flow under its number; once the server
         * has taken the order, the buying screen listens for its payment and [onOrder] runs.
         */
        fun startGooglePurchase(activity: Activity, productId: String, googlePid: String, parentPid: String, isSub: Boolean, onOrder: () -> Unit = {}) {
            (activity as? BaseActivity)?.showLoadingDialog()
            HttpUtil.serviceBuy(productId, "google", UserPrefs.getString2("orderPayFrom"), object : HttpCallback<Pay>(activity) {
                override fun onSuccess2(t: Pay) {
                    (activity as? BasePayActivity)?.takeUnless { EventBus.getDefault().isRegistered(it) }?.let { EventBus.getDefault().register(it) }
                    onOrder()
                    BillingClientUtil.launchPurchase(activity, googlePid, parentPid, null, t.number, isSub) {
                        postEvent(PayStatusEvent(status = 0))
                        activity.runOnUiThread { Toast.makeText(activity, R.string.msg_pay_error, Toast.LENGTH_SHORT).show() }
                    }
                }

                override fun onFinish() {
                    (activity as? BaseActivity)?.dismissLoadingDialog()
                }
            })
        }
    }
}
