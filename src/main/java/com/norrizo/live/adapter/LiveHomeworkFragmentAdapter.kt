/*
 * Supplies homework section pages to a view pager, choosing a fragment class by each SectionItem's
 * entityType. update replaces the whole section list. Because getItemPosition returns
 * POSITION_NONE, every existing page is then rebuilt through getItem. Types with no page of their
 * own, and any failure, fall back to SectionEmptyFragment. Some types also start
 * UpdateVersionActivity or notify the optional OtherPageListener.
 */
package com.norrizo.live.adapter

import com.norrizo.comm.getTemplate
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.bean.SectionItem
import com.norrizo.comm.startActivity
import com.norrizo.home.UpdateVersionActivity
import com.norrizo.home.fragment.SectionEmptyFragment
import com.norrizo.passhsk.fragment.MaterialDiscernFragment
import com.norrizo.passhsk.fragment.MaterialGrammarFragment
import com.norrizo.passhsk.fragment.MaterialWordFragment
import com.norrizo.passhsk.fragment.WordExerciseFragment
import com.norrizo.passhsk.fragment.WordLinkFragment
import java.io.Serializable

class LiveHomeworkFragmentAdapter(val context:Context,fm: FragmentManager):FragmentStatePagerAdapter(fm){

    private val list = mutableListOf<SectionItem>()

    /**
     * The pager only reacts after notifyDataSetChanged, so callers change the list through update
     * rather than mutating it directly.
     */
    fun update(sections:List<SectionItem>){
        list.clear()
        list.addAll(sections)
        notifyDataSetChanged()
    }

    /**
     * Every page gets "index" and "mustShowAnalyze" = false. The type-specific arguments are then
     * added to the same bundle, which is attached only if a fragment was chosen.
     */
    override fun getItem(position: Int): Fragment {
        var fragment:Fragment? = null
        try{
            val bundle = Bundle()
            bundle.putInt("index",position)
            bundle.putBoolean("mustShowAnalyze",false)
            val sectionItem = list[position]
            when(sectionItem.entityType){
                "skills"->{
                    // No fragment is created here, so a "skills" page shows SectionEmptyFragment.
                    // The listener call happens every time the pager builds this position,
                    // including after each update, and nothing happens if no listener is set.
                    listener?.onPage(position,sectionItem)
                }
                "exercise","subjective"->{
                    bundle.putSerializable("model",sectionItem.exerciseEntity)
                    bundle.putString("baseUrl", "")
                    bundle.putBoolean("isAnalysis", false)
                    bundle.putBoolean("isExam",true)
                    bundle.putString("baseImageUrl", "")
                    // getTemplate maps the exercise's typeAdapter to a fragment; a null result
                    // means no template matches, so the user is sent to UpdateVersionActivity and
                    // the page falls back to the empty fragment.
                    fragment = getTemplate(sectionItem.exerciseEntity?.typeAdapter)
                    if(fragment==null){
                        context?.startActivity(UpdateVersionActivity::class.java)
                    }
                }
                "word"->{
                    fragment = MaterialWordFragment()
                    bundle.putSerializable("model",sectionItem)
                }
                "grammar"->{
                    fragment = MaterialGrammarFragment()
                    bundle.putSerializable("model",sectionItem)
                }
                "explain"->{
                }
                "wordexercise"->{
                    // When wordExerciseAuto is null, no fragment is set and the empty page is
                    // used.
                    sectionItem.wordExerciseAuto?.let {
                        bundle.putInt("type",it.type)
                        bundle.putSerializable("model",it)
                        fragment = WordExerciseFragment()
                    }
                }
                "wordLinkExercise"->{
                    fragment = WordLinkFragment()
                    bundle.putSerializable("model",sectionItem)
                }
                "discern"->{
                    fragment = MaterialDiscernFragment()
                    bundle.putSerializable("model", sectionItem)
                }
                else -> {
                    // unknown section type: ask the user to update the app
                    context?.startActivity(UpdateVersionActivity::class.java)
                }
            }
            fragment?.arguments = bundle
        }catch (e:Exception){
            e.printStackTrace()
        }
        return fragment?:SectionEmptyFragment()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE tells FragmentStatePagerAdapter that no old page keeps its place, so every
        // update recreates all pages rather than reusing them.
        return POSITION_NONE
    }

    interface OtherPageListener{
        fun onPage(position: Int,item: SectionItem)
    }
    /**
     * Optional callback used only by "skills" sections; the pager owner sets it.
     */
    var listener: OtherPageListener? = null
}
