/*
 * Builds one pager page per lesson in the unit. getItem picks LessonExamFragment for lesson types
 * 1 and 2 and LessonFragment otherwise. Every page gets the same bundle layout: unit type and id,
 * two location strings, the active flag, the lesson, lastSection and an optional live entry.
 * liveMap is read when a page is created, so pages created before it is set carry no live entry.
 */
package com.norrizo.passhsk.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrizo.bean.BNGUnit
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLessonSection
import com.norrizo.passhsk.fragment.LessonExamFragment
import com.norrizo.passhsk.fragment.LessonFragment

class LessonFragmentAdapter(
    fm: FragmentManager,
    val lastSection: UnitLessonSection?,
    val unit: BNGUnit,
    val unitId: String,
    val active: Boolean
) : FragmentStatePagerAdapter(fm) {

    /**
     * Maps a lesson id to its live entry; while null, no page gets a "live" argument.
     */
    var liveMap: HashMap<String, LiveListItem>? = null

    override fun getItem(p: Int): Fragment {
        val item = unit.lessons[p]
        // A null or any other type falls through to LessonFragment, which is given the page index.
        val fragment = when (item.type) {
            1, 2 -> {
                LessonExamFragment()
            }
            else -> {
                LessonFragment.newIntent(p)
            }
        }
        val bundle = Bundle()
        // -1 stands in when the unit has no type.
        bundle.putInt("unitType", unit.type ?: -1)
        bundle.putString("unit_id", unitId)
        // For level 3, unit 2, lesson 5 this gives "HSK3  U2-L5" (two spaces) and, below,
        // "HSK3_U2_L5"; null fields print as "null".
        bundle.putString("location", "HSK" + unit.level + "  U" + unit.num + "-L" + item.num)
        bundle.putString("location2", "HSK" + unit.level + "_U" + unit.num + "_L" + item.num)
        bundle.putBoolean("active", active)
        bundle.putSerializable("model", item)
        liveMap?.let {
            // Lessons with no entry in the map get no "live" key.
            val live = liveMap!![item.id]
            if (live != null) {
                bundle.putSerializable("live", live)
            }
        }
        bundle.putSerializable("lastSection", lastSection)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return unit.lessons.size
    }
}
