/*
 * Turns a section's items into pager pages. update replaces the held items and tells the pager to
 * reload. getItem maps each item's entityType to a fragment and a bundle; exercise types get their
 * fragment from getTemplate using the item's typeAdapter. Types with no matching fragment start
 * UpdateVersionActivity, and "skills" is handed to listener instead. Any page left without a
 * fragment, or one whose setup throws, is shown as SectionEmptyFragment.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrizo.bean.SectionItem
import com.norrizo.comm.getTemplate
import com.norrizo.comm.startActivity
import com.norrizo.home.UpdateVersionActivity
import com.norrizo.home.fragment.SectionEmptyFragment
import com.norrizo.passhsk.fragment.MaterialDiscernFragment
import com.norrizo.passhsk.fragment.MaterialGrammarFragment
import com.norrizo.passhsk.fragment.MaterialWordFragment
import com.norrizo.passhsk.fragment.WordExerciseFragment
import com.norrizo.passhsk.fragment.WordLinkFragment

class SectionStartFragmentAdapter(val context: Context, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    /**
     * A private copy, so later changes to the caller's list only show after another update call.
     */
    private val list = ArrayList<SectionItem>()

    fun update(l: List<SectionItem>) {
        list.clear()
        list.addAll(l)
        // Makes the pager read getCount again and rebuild its pages.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        var f: Fragment? = null
        try {
            // Every page gets its index and mustShowAnalyze set to true.
            val bundle = Bundle().apply { putInt("index", position) }
            bundle.putBoolean("mustShowAnalyze", true)
            val item = list[position]
            when (item.entityType) {
                "subjective", "exercise" -> {
                    // Exercise pages get the exerciseEntity rather than the SectionItem, with
                    // empty base URLs and both isAnalysis and isExam false.
                    bundle.putSerializable("model", item.exerciseEntity)
                    bundle.putString("baseUrl", "")
                    bundle.putBoolean("isAnalysis", false)
                    bundle.putBoolean("isExam", false)
                    bundle.putString("baseImageUrl", "")
                    f = getTemplate(item.exerciseEntity?.typeAdapter)
                    // getTemplate had no fragment for this typeAdapter: UpdateVersionActivity
                    // starts and the page stays empty.
                    if (f == null) {
                        context?.startActivity(UpdateVersionActivity::class.java)
                    }
                }
                "explain" -> { // 解释

                }
                "grammar" -> {// 语法
                    f = MaterialGrammarFragment()
                    bundle.putSerializable("model", item)
                }
                "word" -> { // 生词
                    f = MaterialWordFragment()
                    bundle.putSerializable("model", item)
                }
                "wordexercise" -> {
                    // Without an auto exercise the page is empty; with one, a null type is sent as
                    // 0.
                    if (item.wordExerciseAuto != null) {
                        bundle.putInt("type", item.wordExerciseAuto?.type ?: 0)
                        bundle.putSerializable("model", item.wordExerciseAuto)
                        f = WordExerciseFragment()
                    }
                }
                "wordLinkExercise" -> {
                    f = WordLinkFragment()
                    bundle.putSerializable("model", item)
                }
                "skills" -> {
                    // No fragment is made, so the page is empty; the listener is called each time
                    // the pager creates this page.
                    listener?.onPage(position, item)
                }
                "discern" -> {
                    f = MaterialDiscernFragment()
                    bundle.putSerializable("model", item)
                }
                else -> {
                    // Any unlisted type, including null, starts UpdateVersionActivity and leaves
                    // the page empty.
                    context?.startActivity(UpdateVersionActivity::class.java)
                }
            }
            f?.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return f ?: SectionEmptyFragment()
    }

    /**
     * Receives "skills" items; while null, those pages just stay empty.
     */
    var listener: OtherPageListener? = null

    override fun getCount(): Int {
        return list.size
    }

    interface OtherPageListener {
        fun onPage(position: Int, item: SectionItem)
    }
}
