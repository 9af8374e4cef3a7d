/*
 * Shows one group's BeiKaoItemNode entries inside a BeiKaoAdapter row, each with its name and a
 * lock icon, and decides where a tap leads. For an unlocked entry it logs an event when isQSG is
 * set, then opens VIP purchase if hasRight is false, calls goToController if the entry has an
 * action, or else opens WebActivity with either a built URL or the entry's own content. A locked
 * or null entry opens VIP purchase.
 */
package com.norrizo.core.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.norrizo.BaseActivity
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.BeiKao
import com.norrizo.bean.BeiKaoItemNode
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getBeiKaoUrl
import com.norrizo.comm.getLocalString
import com.norrizo.comm.goToController
import com.norrizo.comm.setGone
import com.norrizo.comm.local_access_token
import com.norrizo.comm.local_lang
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.show2

class BeiKaoItemAdapter(val i: Int, val model: BeiKao?, private val lessonId: String, ctx: Context, ms: ArrayList<BeiKaoItemNode>?, private val hasRight:Boolean = true, private val isQSG: Boolean = false) : BaseAdapter<BeiKaoItemNode>(ctx, ms) {


    /**
     * Token and language are read once, when the adapter is built, and go into the URL for entries
     * with no content.
     */
    private val token = getLocalString(local_access_token)

    private val lang = getLocalString(local_lang)


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_beikao_item, null)
            holder.name = view.findViewById(R.id.name)
            holder.lock = view.findViewById(R.id.lock)
            view.tag = holder

        } else {
            holder = convertView.tag as HolderView
            view = convertView
        }
        val item = models?.get(position)

        holder.name.text = item?.name
        // The lock is hidden only when unlock is exactly 1; a null entry or any other value shows
        // it.
        if (item!=null&&item.unlock==1){
            holder.lock.setGone()
        }else{
            holder.lock.show2()
        }
        view.setOnClick click@{
            if (item != null && 1 == item.unlock) {
                if (isQSG) {
                    when (model?.category) {
                        // The suffix is the parent row index, so category 2 on parent row 3 logs
                        // "..._Reading_Section3"; any other category logs nothing.
                        1 -> context?.logAnalyticsEvent("Courses_ContentBank_ExamTips_Listening_Section$i")
                        2 -> context?.logAnalyticsEvent("Courses_ContentBank_ExamTips_Reading_Section$i")
                        3 -> context?.logAnalyticsEvent("Courses_ContentBank_ExamTips_Writing_Section$i")
                    }
                }
                // Without the right, even an unlocked entry stops here at the VIP purchase screen.
                if (!hasRight){
                    openVipBuy(context, true,from = "companion_examTips")
                    return@click
                }

                if (item.action != null && !item.action.isNullOrEmpty()) {
                    // The context is cast to BaseActivity, so this adapter must be built with a
                    // BaseActivity context for action entries.
                    goToController(item.action!!, Uri.parse(item.action!!), context as BaseActivity,from = "companion_examTips")
                } else {
                    val bundle = Bundle()
                    if (isQSG) bundle.putString("screenName", "Companion_ContentBank_ExamTips_Detail")
                    if (item.content.isNullOrEmpty()) {
                        // With no inline content, the page is loaded from a URL built from
                        // lessonId, the entry id, token and lang, and the two ids are also passed
                        // on.
                        bundle.putString("url", getBeiKaoUrl(lessonId, item.id.toString(), token, lang))
                        bundle.putString("lesson_id", lessonId)
                        bundle.putString("section_id", item.id.toString())
                        openActivity(WebActivity::class.java, bundle)
                        return@click
                    } else {
                        bundle.putString("title", item.name)
                        bundle.putString("data", item.content)
                        openActivity(WebActivity::class.java, bundle)
                    }
                }


            } else {
                // Locked or null entries pass isQSG as the second argument, where the no-right
                // case above always passes true.
                openVipBuy(context,isQSG,from = "companion_examTips")
            }
        }

        return view
    }


    class HolderView {
        lateinit var name: TextView
        lateinit var lock: ImageView
    }

}
