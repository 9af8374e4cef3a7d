/*
 * Shows one header row followed by one row per usage record, with every usage row shifted down one
 * position to make room for the header. setUserInfo replaces both the header data and the whole
 * usage list, and addUsages appends further records. Both trigger a full redraw. The header is
 * filled inside an asynchronous user lookup: that user's ai_max value chooses between a
 * remaining-quota view with a progress bar and an expired view with an animation or image.
 * Exceptions raised while binding any row are caught and printed, so a failing row keeps whatever
 * it showed before.
 */
package app.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MaxTxBinding2
import app.binding.MaxTxHeadBinding
import com.norrizo.R
import com.norrizo.bean.MaxTXUsage
import com.norrizo.bean.MaxTXUserInfo
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.loadLottie
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import dialog.UserHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MaxTxAdapter: RecyclerView.Adapter<MaxTxAdapter.ViewHolder>() {

    class ViewHolder(private var view: View): RecyclerView.ViewHolder(view){
        fun getView() = view
    }

    /**
     * Stays null until setUserInfo is called; the header then treats the quota counts and refresh
     * time as zero.
     */
    private var userInfo: MaxTXUserInfo? = null

    private val usages = arrayListOf<MaxTXUsage>()

    /**
     * Both formats receive server timestamps in seconds, which the binding code multiplies by 1000
     * before formatting.
     */
    private val timeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss",Locale.ENGLISH)

    private val dateFormat = SimpleDateFormat("yyyy.MM.dd",Locale.ENGLISH)

    private fun bindHead(binding:MaxTxHeadBinding ){
        // The header views are written when this callback runs, which may be after
        // onBindViewHolder has already returned.
        UserHolder.instance.fetchUser { it ->
            with(binding) {
                if (it.ai_max == 1) {
                    chaoTxHeadContentLayout.show2()
                    chaoTxHeadAnimationView.setGone()
                    val totalNum = userInfo?.total_num ?: 0
                    val usedNum = userInfo?.total_usage_num ?: 0
                    // For example, total_num 50 and total_usage_num 20 give 30, shown as "30" and
                    // "/50", and 100.0 * 30 / 50 gives a progress of 60.0.
                    val remaining = totalNum - usedNum
                    chaoTxUsageNumView.text = remaining.toString()
                    chaoTxTotalNumView.text = "/$totalNum"
                    // Skipping a zero total avoids dividing by zero; the progress bar then keeps
                    // its previous value.
                    if (totalNum > 0) {
                        val percent = 100.0f * remaining / totalNum
                        progressView.setProgressWithAnimator(percent)
                    }
                    // A null next_refresh_time becomes 0, which formats as the epoch start in the
                    // device time zone.
                    refreshTimeView.text = String.format(
                        root.context.getString(R.string.refresh_tx_time),
                        timeFormat.format(Date((userInfo?.next_refresh_time ?: 0L) * 1000))
                    )
                } else {
                    chaoTxHeadExpiredView.setHtmlText(root.context.getString(R.string.max_expired))
                    chaoTxHeadAnimationView.show2()
                    chaoTxHeadContentLayout.setGone()
                    // A bg_json value containing ".json" goes to the Lottie loader, and any other
                    // value, including null, goes to the image loader.
                    if( userInfo?.bg_json != null && userInfo?.bg_json?.contains(".json") == true ) chaoTxHeadLottieAnimationView.loadLottie(userInfo?.bg_json)
                    else chaoTxHeadLottieAnimationView.loadImageOrIgnore(userInfo?.bg_json)
                    chaoTxHeadImageView.loadImageOrIgnore(userInfo?.outlook_bg)
                }
            }
        }
    }

    fun setUserInfo(info:MaxTXUserInfo){
        userInfo = info
        
        // Clearing before adding makes this a full replacement rather than an append.
        usages.clear()
        info.usage_list?.let { usages.addAll(it) }

        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and triggers no redraw.
     */
    fun addUsages(list:ArrayList<MaxTXUsage>?){
        list?.let {
            usages.addAll(it)
            notifyDataSetChanged()
        }
    }
    private fun bindItem(holderView:ViewHolder,position:Int){
        try {
            if( position == 0 ){
                bindHead(MaxTxHeadBinding.bind(holderView.getView()))
            }else{
                // Position 3, for example, reads usages[2] because position 0 is the header.
                val usage = usages[position - 1]
                MaxTxBinding2.bind(holderView.getView()).apply {
                    chaoTxTitleView.text = usage.usage_type_title ?: ""
                    chaoTxNumView.text = usage.usage_num ?: ""
                    chaoTxTimeView.text = dateFormat.format(Date((usage.created_at ?: 0L) * 1000))
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View type 1 is produced only for position 0 by getItemViewType, so it gets the header
        // layout.
        val root = if( viewType == 1 ){
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_max_tx_head,parent,false)
        }else{
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_max_tx,parent,false)
        }
        return ViewHolder(root)
    }

    /**
     * The extra 1 is the header, so the list shows at least one row even when there are no usages.
     */
    override fun getItemCount(): Int = usages.size + 1

    override fun getItemViewType(position: Int): Int = if( position == 0 ) 1 else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindItem(holder,position)
}
