/*
 * Binds each Section to a list row showing its name, accuracy, right/total counts, a progress bar
 * and a lock icon, and reuses inflated rows through a HolderView kept in the row's tag. Clicking
 * an unlocked row logs an analytics event picked by category and opens PracticeActivity with the
 * lesson and section ids and titleName in a Bundle. Clicking a locked row opens the VIP purchase
 * flow instead, with an action string also picked by category.
 */
package com.norrizo.core.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.setGone
import com.norrizo.comm.local_current_level
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity

import java.util.ArrayList

/**
 * titleName is handed on to PracticeActivity, and p is appended to the end of each analytics event
 * name.
 */
class PracticeMainItemAdapter constructor(ctx: Context, ms: ArrayList<Section>?,
                                          val titleName: String, val p:Int) :BaseAdapter<Section>(ctx, ms){
    /**
     * font1 and font2 wrap the right-answer count in an HTML font tag, so setHtmlText renders that
     * number in a different color from the rest of the text.
     */
    private val font1 = "<font color='#38A0FE'>"
    private val font2 = "</font>"
    /**
     * Caches each row's child views, so a recycled row skips the findViewById lookups.
     */
    class HolderView{
        lateinit var practiceMainTitle:TextView
        lateinit var progress: RoundCornerProgressBar
        lateinit var lock:ImageView
        lateinit var practiceMainNumMessage:TextView
        lateinit var practiceMainAccuracy:TextView
        lateinit var practiceMainAccuracyLayout:View
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val view:HolderView
        // A row is inflated only when nothing is recycled; the else branch relies on every
        // recycled view having been created here with a HolderView tag.
        if (convertView == null){
            view = HolderView()
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_practice_main_item, null)
            view?.apply {
                this.practiceMainTitle = convertView.findViewById(R.id.practiceMainTitle)
                this.progress = convertView.findViewById(R.id.progress)
                this.lock = convertView.findViewById(R.id.lock)
                this.practiceMainNumMessage = convertView.findViewById(R.id.practiceMainNumMessage)
                this.practiceMainAccuracy = convertView.findViewById(R.id.practiceMainAccuracy)
                this.practiceMainAccuracyLayout = convertView.findViewById<LinearLayout>(R.id.practiceMainAccuracyLayout)
            }
            convertView.tag = view
        }else{
            view = convertView.getTag() as HolderView
        }

        val item = models?.get(position)

        var rightCount = item?.ansRights
        val ansCount = item?.ansCount

        view.practiceMainTitle.setText(item?.name)
        // For example, an ansAccuracy of 80 shows as "：80%".
        view.practiceMainAccuracy.setText("："+ item?.ansAccuracy+"%")
        // With 4 right out of 5 answered, this renders "：" followed by a highlighted 4 and then
        // "/5".
        view.practiceMainNumMessage.setHtmlText("："+font1+rightCount+font2+"/"+ansCount)

        // With a max of 100, the accuracy percentage maps straight onto the bar; with no attempts
        // the bar is zeroed, so a recycled row never keeps an earlier value.
        if (ansCount !=null && ansCount > 0 ){
            view.progress.setMax(100f)
            view.progress.setProgress(item!!.ansAccuracy.toFloat())
        }else{
            view.progress.setProgress(0f)
            view.progress.setGone()
        }

        // Runs after the block above, so assert alone decides the final visibility: when assert is
        // 1, the bar is shown even with no attempts, sitting at 0.
        if (item?.assert == 1){
            view.progress.show2()
            view.practiceMainAccuracyLayout.show2()
        }else{
            view.progress.setGone()
            view.practiceMainAccuracyLayout.setGone()
        }

        // Both branches set visibility, so a recycled row never keeps the previous item's lock
        // state.
        if (item?.unlock == 1)
            view.lock.setGone()
        else
            view.lock.show2()



        // The listener is set again on every bind, so it captures this position's item rather than
        // whichever item the row held before.
        setOnClick(convertView){
            val bundle = Bundle()
            if (item?.unlock == 1) {
                bundle.putString("lesson_id", item?.lessonId)
                bundle.putString("section_id", item?.sectionId)
                bundle.putString("titleName", titleName)
                // Categories 1 to 3 each set a screenName and log an event that includes the
                // stored current level, defaulting to 1; any other category sets neither but still
                // opens the activity.
                when(item?.category){
                    1 -> {
                        bundle.putString("screenName", "Self_Listening_Do")
                        context?.logAnalyticsEvent("HSK${getLocalInt(local_current_level, 1)}_Self_Listening_EnterSection$p")
                    }
                    2 -> {
                        bundle.putString("screenName", "Self_Reading_Do")
                        context?.logAnalyticsEvent("HSK${getLocalInt(local_current_level, 1)}_Self_Reading_EnterSection$p")
                    }
                    3 -> {
                        bundle.putString("screenName", "Self_Writing_Do")
                        context?.logAnalyticsEvent("HSK${getLocalInt(local_current_level, 1)}_Self_Writing_EnterSection$p")
                    }
                }
                openActivity(PracticeActivity::class.java,bundle)
            } else {
                var action = ""
                if (item?.category == 1){
                    action = "selfStudy_listenting"
                }
                if (item?.category == 2){
                    action = "selfStudy_reading"
                }
                if (item?.category == 3){
                    action = "selfStudy_writing"
                }
                // If the category is not 1, 2 or 3, this fixed fallback action is used instead.
                if ("" == action)  action = "PracticemainItemAdapter"
                context.openVipBuy(false, null, action)
            }
        }

        return convertView
    }

}
