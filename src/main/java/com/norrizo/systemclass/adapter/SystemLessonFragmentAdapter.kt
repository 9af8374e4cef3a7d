/*
 * Builds one pager fragment per lesson in unit.lessons. Lessons of type 1 or 2 get an exam
 * fragment and all others get a lesson fragment. Each fragment receives its lesson, unit details
 * and any matching live item through its arguments bundle.
 */
package com.norrizo.systemclass.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrizo.BaseFragment
import com.norrizo.bean.BNGUnit
import com.norrizo.bean.LiveListItem
import com.norrizo.systemclass.fragment.SystemLessonExamFragment
import com.norrizo.systemclass.fragment.SystemLessonFragment

class SystemLessonFragmentAdapter(
    fm: FragmentManager,
    val unit: BNGUnit,
    val unitId: String,
    val active: Boolean,
) : FragmentStatePagerAdapter(fm) {

    /**
     * Keyed by lesson id. It must be assigned before a page is created for that page to receive
     * its live item.
     */
    var liveMap: HashMap<String, LiveListItem>? = null

    override fun getItem(position: Int): Fragment {
        val model = unit.lessons[position]
        val fragment: Fragment = when (model.type) {
            1, 2 -> {
                SystemLessonExamFragment()
            }
            else -> {
                SystemLessonFragment()
            }
        }

        val bundle = Bundle()
        // A null unit type is passed as -1.
        bundle.putInt("unitType", unit.type ?: -1)
        bundle.putString("unit_id", unitId)
        // For level 3, unit 2, lesson 5 this gives "HSK3  U2-L5", with two spaces. The next line
        // gives "HSK3_U2_L5".
        bundle.putString("location", "HSK" + unit.level + "  U" + unit.num + "-L" + model.num)
        bundle.putString("location2", "HSK" + unit.level + "_U" + unit.num + "_L" + model.num)
        bundle.putBoolean("active", active)
        bundle.putSerializable("model", model)
        val live = liveMap?.get(model.id)
        // The "live" key is only put in the bundle when the map holds this lesson's id.
        if (live != null)
            bundle.putSerializable("live", live)

        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return unit.lessons.size
    }
}
