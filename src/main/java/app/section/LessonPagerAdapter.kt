/*
 * Builds one pager page per lesson of the unit. Lesson types 1 and 2 get an exam fragment and
 * every other type gets a lesson fragment. Each page's arguments carry unit and lesson details.
 * Live items are looked up by lesson id in the map passed to setLiveItems, so a new map only
 * reaches pages created after the call.
 */
package app.section

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrizo.bean.BNGUnit
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLessonSection
import com.norrizo.passhsk.fragment.LessonExamFragment
import com.norrizo.passhsk.fragment.LessonFragment
import java.util.HashMap

class LessonPagerAdapter(
    fm: FragmentManager,
    private val lastSection: UnitLessonSection?,
    private val unit: BNGUnit,
    private val unitId: String,
    private val active: Boolean,
) : FragmentStatePagerAdapter(fm) {

    private var liveItems: HashMap<String, LiveListItem>? = null

    fun setLiveItems(items: HashMap<String, LiveListItem>?) {
        liveItems = items
    }

    override fun getCount(): Int {
        return unit.lessons.size
    }

    override fun getItem(position: Int): Fragment {
        // 判断该课是什么类型
        val lesson = unit.lessons[position]

        val fragment = when (lesson.type) {
            1, 2 -> LessonExamFragment()
            else -> LessonFragment.newInstance(position)
        }

        // Reuses any arguments the fragment already carries, so they are extended rather than
        // replaced.
        val args = fragment.arguments ?: Bundle()
        args.putInt("unitType", unit.type ?: -1)
        args.putString("unit_id", unitId)
        // Level 3, unit 2, lesson 5 give "HSK3  U2-L5" here and "HSK3_U2_L5" below. unitType falls
        // back to -1 when the unit type is null.
        args.putString("location", "HSK${unit.level}  U${unit.num}-L${lesson.num}")
        args.putString("location2", "HSK${unit.level}_U${unit.num}_L${lesson.num}")
        args.putBoolean("active", active)
        args.putSerializable("model", lesson)
        // "live" is put only when the map has an entry for this lesson's id.
        liveItems?.get(lesson.id)?.let {
            args.putSerializable("live", it)
        }
        args.putSerializable("lastSection", lastSection)
        fragment.arguments = args

        return fragment
    }
}
