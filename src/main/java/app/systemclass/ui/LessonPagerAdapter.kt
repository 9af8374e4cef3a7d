/*
 * A pager adapter that makes one page per lesson in unit.lessons. It picks an exam fragment for
 * lesson types 1 and 2 and a plain lesson fragment for all others. Each fragment gets an arguments
 * bundle with the unit and lesson details. setLiveItems stores a map keyed by lesson id, and
 * getItem reads it only when a page is created.
 */
package app.systemclass.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrizo.bean.BNGUnit
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLesson
import com.norrizo.systemclass.fragment.SystemLessonExamFragment
import com.norrizo.systemclass.fragment.SystemLessonFragment

class LessonPagerAdapter(fm: FragmentManager, private val unit: BNGUnit, private val unitId: String, private val active: Boolean): FragmentStatePagerAdapter(fm) {
    /**
     * Null means no lesson has a live entry attached.
     */
    private var liveItems: HashMap<String, LiveListItem>?=null
    override fun getCount(): Int {
       return unit.lessons.size
    }

    override fun getItem(position: Int): Fragment {
        val model: UnitLesson = unit.lessons[position]
        val args = Bundle()
        val fragment: Fragment

        when (model.type) {
            1,2 -> {
                fragment = SystemLessonExamFragment()
            }
            else -> {
                fragment = SystemLessonFragment()
            }
        }
        //添加自定义参数传到fragment
        args.putInt("unitType",unit.type ?:-1)
        args.putString("unit_id",unitId)
        // Example: level 3, unit 2, lesson 5 gives "HSK3  U2-L5" here and "HSK3_U2_L5" in
        // location2.
        args.putString("location","HSK${unit.level}  U${unit.num}-L${model.num}")
        args.putString("location2","HSK${unit.level}_U${unit.num}_L${model.num}")
        args.putBoolean("active",active)
        args.putSerializable("model",model)
        val live = liveItems?.get(model.id)
        // The "live" key is added only when the lesson id has an entry in the map.
        if (live != null) {
            args.putSerializable("live", live)
        }

        fragment.arguments = args
        return fragment
    }

    /**
     * Only pages created after this call see the new map; fragments already built keep their old
     * arguments.
     */
    fun setLiveItems(items: HashMap<String, LiveListItem>?){
        liveItems=items
    }
}
