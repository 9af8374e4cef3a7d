/*
 * Lists practice sections with their name, accuracy and right-answer count, and sends taps either
 * to the practice screen or to the VIP page. getView fills each row from its Section. It shows the
 * accuracy bar and layout only when assert is 1, and shows the lock icon unless unlock is 1.
 * onSectionClick checks unlock again at tap time: an unlocked section starts PracticeActivity with
 * its ids, the title and a screen name chosen by category, while a locked or null section opens
 * the VIP page with a category anchor.
 */
package adapter2

import app.binding.PracticeMainItemBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrizo.bean.Section
import com.norrizo.comm.openVipPage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity
import app.base.ExerciseAdapter2
import util.UserPrefs
import java.util.ArrayList

class PracticeSectionAdapter(ctx: Context, list: ArrayList<Section>?, private val titleName: String, private val sectionNumber: Int) : ExerciseAdapter2(ctx, list) {

    private val highlightOpenTag = "<font color='#38A0FE'>"
    private val highlightCloseTag = "</font>"


    private fun onSectionClick(sectionItem: Section?, adapter: PracticeSectionAdapter, view: View) {

        val bundle = Bundle()
        // A null section takes the locked path, so it opens the VIP page rather than a practice
        // screen.
        if (sectionItem != null && sectionItem.unlock == 1) {
            bundle.putString("lesson_id", sectionItem.lessonId)
            bundle.putString("section_id", sectionItem.sectionId)
            bundle.putString("titleName", adapter.titleName)
            // A category other than 1, 2 or 3 still starts PracticeActivity, but with no
            // screenName and no event logged.
            when (sectionItem.category) {
                1 -> {
                    bundle.putString("screenName", "Self_Listening_Do")
                    // The event name joins the stored level (default 1), the category and the
                    // adapter's section number; for example, level 3 and section 2 give
                    // HSK3_Self_Listening_EnterSection2.
                    adapter.context2.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_Listening_EnterSection" + adapter.sectionNumber)
                }
                2 -> {
                    bundle.putString("screenName", "Self_Reading_Do")
                    adapter.context2.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_Reading_EnterSection" + adapter.sectionNumber)
                }
                3 -> {
                    bundle.putString("screenName", "Self_Writing_Do")
                    adapter.context2.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_Writing_EnterSection" + adapter.sectionNumber)
                }
            }
            adapter.startActivityWithBundle(PracticeActivity::class.java, bundle)
        } else {

            // Each later assignment keeps the previous anchor unless its own category matches, so
            // at most one of the three names is chosen.
            var anchor = if (sectionItem != null && sectionItem.category == 1) "selfStudy_listenting" else ""
            anchor = if (sectionItem != null && sectionItem.category == 2) "selfStudy_reading" else anchor
            anchor = if (sectionItem != null && sectionItem.category == 3) "selfStudy_writing" else anchor

            // The empty string is replaced by a generic anchor, so the VIP page always receives a non-empty
            // anchor.
            anchor = if (anchor != "") anchor else "PracticemainItemAdapter"
            adapter.context2.openVipPage(false, source = anchor)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var binding: PracticeMainItemBinding?
        if (convertView == null) {
            binding = PracticeMainItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            binding = PracticeMainItemBinding.bind(convertView)
        }

        val sectionItem = modelList?.get(position) as Section?
        val ansCount = sectionItem?.ansCount
        binding.practiceMainTitle.text = sectionItem?.name
        binding.practiceMainAccuracy.text = sectionItem?.ansAccuracy.toString() + "%"
        // The right-answer count is wrapped in a blue font tag and rendered as HTML; for example,
        // 4 of 10 shows a highlighted 4 followed by /10.
        binding.practiceMainNumMessage.setHtmlText(highlightOpenTag + sectionItem?.ansRights + highlightCloseTag + "/" + ansCount)

        val progressBar = binding.progress

        // 正确率进度条
        if (ansCount != null && ansCount > 0) {
            progressBar.max = 100f
            progressBar.progress = sectionItem!!.ansAccuracy.toFloat()
        } else {
            progressBar.setGone()
        }

        val practiceMainAccuracy = binding.practiceMainAccuracyLayout
        if (sectionItem?.assert == 1) {
            progressBar.show2()
            practiceMainAccuracy.show2()
        } else {
            progressBar.setGone()
            practiceMainAccuracy.setGone()
        }

        val imgLayout = binding.lock
        if (sectionItem?.unlock == 1) {
            imgLayout.setGone()
        } else {
            imgLayout.show2()
        }

        binding.itemLayout.setOnClickListener { onSectionClick(sectionItem, this, it) }
        return binding.root
    }

}
