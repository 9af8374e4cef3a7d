/*
 * Lists an account's usage records beneath a fixed header that summarizes the remaining quota.
 * setUserInfo replaces both the header data and the records from info.usage_list, while
 * appendUsages adds more records, and adapter position n shows usages[n - 1]. The header is bound
 * inside an asynchronous UserDataUtil.loadUser callback, whose ai_max value picks between the
 * quota summary and an expired panel with a Lottie or image background.
 */
package com.norrizo.max.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.norrizo.R
import com.norrizo.bean.MaxTXUsage
import com.norrizo.bean.MaxTXUserInfo
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.loadLottie
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.max.view.TxProgressView
import com.norrizo.utils.UserDataUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MaxTXUsageAdapter(): RecyclerView.Adapter<MaxTXUsageAdapter.MaxTXUsageViewHolder>() {

    class MaxTXUsageViewHolder(val rootView: View): RecyclerView.ViewHolder(rootView) {
    }

    /**
     * Holds records only; the header is not an entry, which is why positions are offset by one.
     */
    private val usages = arrayListOf<MaxTXUsage>()
    private var userInfo: MaxTXUserInfo? = null

    /**
     * Locale.ENGLISH keeps the digits and separators fixed regardless of the device locale.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)

    /**
     * A null list is ignored; otherwise records are appended and the whole list is redrawn.
     */
    fun appendUsages(items: ArrayList<MaxTXUsage>?) {
        items?.let {
            usages.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun setUserInfo(info: MaxTXUserInfo) {
        userInfo = info
        usages.clear()
        usages.addAll(info.usage_list ?: arrayListOf())
        notifyDataSetChanged()
    }

    /**
     * Type 1 selects the header layout and type 0 a usage row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaxTXUsageViewHolder {
        val layout = if (viewType == 1) {
            R.layout.layout_chao_tx_head
        } else {
            R.layout.layout_chao_tx_item
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return MaxTXUsageViewHolder(view)
    }

    override fun onBindViewHolder(holderView: MaxTXUsageViewHolder, @SuppressLint("RecyclerView") position: Int) {
        try {
            if (position == 0) {
                updateHead(holderView.rootView)
            } else {
                val usage = usages[position - 1]
                holderView.rootView.findViewById<TextView>(R.id.chaoTxTitleView).text = usage.usage_type_title ?: ""
                holderView.rootView.findViewById<TextView>(R.id.chaoTxNumView).text = usage.usage_num ?: ""
                // created_at is in seconds and is multiplied by 1000 for Date; a null value
                // formats as the epoch date.
                holderView.rootView.findViewById<TextView>(R.id.chaoTxTimeView).text = dateFormat.format(Date((usage.created_at ?: 0L) * 1000))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // Always one more than the records, so the header shows even with no usage data or before
        // setUserInfo.
        return usages.size + 1
    }

    private fun updateHead(view: View) {
        // Views are filled in the callback once the user is available, not during the bind itself.
        UserDataUtil.loadUser { user ->
            if (user.ai_max == 1) {
                view.findViewById<LinearLayout>(R.id.chaoTxHeadContentLayout).show2()
                view.findViewById<FrameLayout>(R.id.chaoTxHeadAnimationView).setGone()

                // With total_num 50 and total_usage_num 20 the header reads 30 and /50 and the
                // progress goes to 60f; without userInfo both numbers are 0.
                val totalNum = userInfo?.total_num ?: 0
                val retainNum = totalNum - (userInfo?.total_usage_num ?: 0)
                view.findViewById<TextView>(R.id.chaoTxUsageNumView).text = "$retainNum"
                view.findViewById<TextView>(R.id.chaoTxTotalNumView).text = "/$totalNum"

                // Skipped for a zero total so the percentage never divides by zero.
                if (totalNum > 0) {
                    view.findViewById<TxProgressView>(R.id.progressView).setProgressWithAnimator(retainNum * 100f / totalNum)
                }
                // next_refresh_time is in seconds; a missing value formats as the epoch.
                view.findViewById<TextView>(R.id.refreshTimeView).text = String.format(view.context.getString(R.string.refresh_tx_time), dateTimeFormat.format(Date((userInfo?.next_refresh_time ?: 0L) * 1000)))
            } else {
                view.findViewById<TextView>(R.id.chaoTxHeadExpiredView).setTextOrHide(view.context.getString(R.string.free_time_has_been_used_up))
                view.findViewById<FrameLayout>(R.id.chaoTxHeadAnimationView).show2()
                view.findViewById<LinearLayout>(R.id.chaoTxHeadContentLayout).setGone()

                // A bg_json value containing ".json" is played as a Lottie animation; anything
                // else is loaded as an image into the same view.
                if (userInfo?.bg_json?.contains(".json") == true) {
                    view.findViewById<LottieAnimationView>(R.id.chaoTxHeadLottieAnimationView).loadLottie(userInfo?.bg_json)
                } else {
                    view.findViewById<LottieAnimationView>(R.id.chaoTxHeadLottieAnimationView).loadImage(userInfo?.bg_json)
                }
                view.findViewById<ImageView>(R.id.chaoTxHeadImageView).loadImage(userInfo?.outlook_bg)
            }
        }
    }
}
