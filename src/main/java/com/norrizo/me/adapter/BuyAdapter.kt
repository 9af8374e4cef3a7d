/*
 * Binds each purchasable service to a list row. A row shows the service's name, an HTML
 * description, an image and a nested list of its packages. Category 1 rows add a VIP status bar
 * and category 2 rows add an essay count bar. Tapping a package opens a payment-type dialog. The
 * first two choices send a purchase request whose Pay result is posted as a PayEvent, and any
 * other choice opens WebActivity on the remit URL. Every request shows a progress dialog and
 * closes it in onFinish, so the context must be a BaseActivity.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.norrizo.BaseActivity
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.Buy
import com.norrizo.bean.Pay
import com.norrizo.comm.getApiUrl
import com.norrizo.comm.setOnClick
import com.norrizo.comm.formatTimeInYMd
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_lang
import com.norrizo.comm.orderPayFrom
import com.norrizo.comm.postEvent
import com.norrizo.comm.umEvent
import com.norrizo.event.PayEvent
import http.HttpCallback
import com.norrizo.http.HttpUtil
import com.norrizo.essay.EssayActivity
import com.norrizo.utils.DialogUtil
import com.norrizo.view.MyListView

class BuyAdapter(ctx: Context, ms: ArrayList<Buy>?) :
    BaseAdapter<Buy>(ctx, ms) {
    /**
     * Caches a row's child views. It is stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    class HolderView {
        lateinit var title: TextView
        lateinit var content: WebView
        lateinit var image: ImageView
        lateinit var listView: MyListView
        lateinit var messageLayout: View
        lateinit var messageTitle: TextView
        lateinit var messageAction: TextView
    }

    /**
     * Kept parallel to payIcon, so label n goes with icon n in the dialog. Positions 0 and 1 are
     * taken as Alipay and PayPal below.
     */
    private val payType = ArrayList<String>()
    private val payIcon = ArrayList<Int>()
    /**
     * Built once when the adapter is made, from the API base and the stored language.
     */
    val url: String = getApiUrl().toString() + "node/remit?lang=" + getLocalString(local_lang)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holderView: HolderView
        if (convertView == null) {
            // Refilled each time a new row is inflated. Clearing first keeps the lists at one
            // entry per payment type instead of letting them grow.
            payType.clear()
            payIcon.clear()
            val stringArray = context.resources.getStringArray(R.array.pay_type)
            payType.addAll(stringArray)
            payIcon.add(R.mipmap.pay_alipay)
            payIcon.add(R.mipmap.pay_paypal)
            payIcon.add(R.mipmap.pay_offline)
            holderView = HolderView()
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_buy, null)
            holderView.title = convertView.findViewById(R.id.title)
            holderView.content = convertView.findViewById(R.id.content)
            holderView.image = convertView.findViewById(R.id.image)
            holderView.listView = convertView.findViewById(R.id.listView)
            holderView.messageLayout = convertView.findViewById(R.id.messageLayout)
            holderView.messageTitle = convertView.findViewById(R.id.messageTitle)
            holderView.messageAction = convertView.findViewById(R.id.messageAction)
            convertView.tag = holderView
        } else {
            holderView = convertView.tag as HolderView
        }
        // If models is null, buy is null and the when falls to else. This hides the message bar.
        val buy = models?.get(position)
        when (buy?.category) {
            1 -> {
                holderView.messageLayout.visibility = View.VISIBLE
                // With no VIP value, the action button leads to the VIP info page and uses its own
                // label as the page title.
                if (buy?.user_vip == null) {
                    holderView.messageAction.text = context.getString(R.string.btn_vip_what)
                    holderView.messageAction.visibility = View.VISIBLE
                    holderView.messageAction.setOnClick(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                nodeVip(context.getString(R.string.btn_vip_what).toString())
                            }
                        })
                } else {
                    holderView.messageAction.visibility = View.GONE
                    // A positive user_vip is treated as seconds and multiplied by 1000 to get
                    // milliseconds. For example, 1700000000 becomes 1700000000000 before it is
                    // formatted as a date.
                    if (buy?.user_vip!! > 0) holderView.messageTitle.text = Html.fromHtml(
                        java.lang.String.format(
                            context.getString(R.string.msg_vip_time),
                            formatTimeInYMd(1000L * buy?.user_vip?.toLong()!!)
                        )
                    )
                }
            }
            2 -> {
                // A missing essay count is shown as 0.
                if (buy?.user_essay == null) holderView.messageTitle.text =
                    java.lang.String.format(
                        context.getString(R.string.msg_essay_num),
                        0
                    ) else holderView.messageTitle.text = java.lang.String.format(
                    context.getString(R.string.msg_essay_num),
                    buy?.user_essay
                )
                holderView.messageLayout.visibility = View.VISIBLE
                holderView.messageAction.text = context.getString(R.string.btn_essay_example)
                holderView.messageAction.setOnClick(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            umEvent(context, "essay_example")
                            // Opens the essay screen with an empty exr_id as the example entry.
                            openActivity(
                                EssayActivity::class.java,
                                "exr_id",
                                ""
                            )
                        }
                    })
            }
            else -> holderView.messageLayout.visibility = View.GONE
        }
        holderView.title.text = buy?.name
        // The description is HTML, so a WebView renders it with an explicit UTF-8 mime type.
        holderView.content.loadData(buy?.description, "text/html; charset=UTF-8", null)
        Glide.with(context).load(buy?.image).into(holderView.image)
        // A new adapter is set on every bind, so a recycled row never shows the packages of its
        // previous item.
        holderView.listView.adapter = BuyItemAdapter(
            context,
            buy?.packages
        )
        // The listener captures this row's buy, and i picks the tapped package from buy.packages.
        holderView.listView.onItemClickListener = object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                DialogUtil.payType(
                    context,
                    payType,
                    payIcon,
                    object : DialogUtil.ItemClickListener {
                        override fun onItemClick(clickPosition: Int) {
                            // The dialog position picks the payment route. Position 2, for
                            // example, falls to else and opens the remit page titled with
                            // payType[2].
                            when (clickPosition) {
                                0 -> {
                                    umEvent(context, "pay_alipay")
                                    // If the package or its id is null, toString sends the text
                                    // "null" as the id.
                                    serviceBuy(
                                        buy?.packages?.get(i)?.id.toString(),
                                        "alipay"
                                    )
                                }
                                1 -> {
                                    umEvent(context, "pay_paypal")
                                    serviceBuy(
                                        buy?.packages?.get(i)?.id.toString(),
                                        "paypal"
                                    )
                                }
                                else -> {
                                    umEvent(context, "pay_offline")
                                    val bundle = Bundle()
                                    bundle.putString("title", payType[clickPosition])
                                    bundle.putString("url", url)
                                    openActivity(
                                        WebActivity::class.java,
                                        bundle
                                    )
                                }
                            }
                        }
                    })
            }
        }
        // Not null at this point: it was either inflated above or passed in.
        return convertView!!
    }

    /**
     * Sends the package id, payment name and stored orderPayFrom value. On success the Pay result
     * goes out as a PayEvent for whoever handles the payment. onFinish hides the progress dialog
     * whether or not the request succeeded.
     */
    fun serviceBuy(pid: String, payment: String) {
        (context as BaseActivity).showProgressDialog()
        HttpUtil.serviceBuy(
            pid,
            payment,
            getLocalString(orderPayFrom), object : HttpCallback<Pay>(context) {
                override fun onSuccess2(t: Pay) {
                    postEvent(PayEvent(t))
                }

                override fun onFinish() {
                    (context as BaseActivity).dismissProgressDialog()
                }
            })
    }

    /**
     * Fetches the remit text and opens WebActivity with it as data, not as a URL, under the given
     * title.
     */
    fun noteRemit(title: String) {
        (context as BaseActivity).showProgressDialog()
        HttpUtil.noteRemit(object : HttpCallback<String>(context) {
            override fun onSuccess2(t: String) {
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("data", t)
                openActivity(WebActivity::class.java, bundle)
            }

            override fun onFinish() {
                (context as BaseActivity).dismissProgressDialog()
            }
        })
    }

    /**
     * Works like noteRemit but fetches the VIP info content. It is called from the category 1
     * action button.
     */
    private fun nodeVip(title: String?) {
        (context as BaseActivity).showProgressDialog()
        HttpUtil.nodeVip(object : HttpCallback<String>(context) {
            override fun onSuccess2(t: String) {
                val bundle = Bundle()
                bundle.putString("data", t)
                bundle.putString("title", title)
                openActivity(WebActivity::class.java, bundle)
            }

            override fun onFinish() {
                (context as BaseActivity).dismissProgressDialog()
            }
        })
    }
}
