/*
 * A topic fragment with no content: it shows no exercise, sets up no views, disables the event bus
 * and returns a new instance of itself as its analysis fragment.
 */
package com.norrizo.home.fragment

import android.view.View

import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.core.fragment.BaseTopicFragment

class SectionEmptyFragment : BaseTopicFragment() {
    override fun createAnalysisFragment(): BaseTopicFragment {
        return SectionEmptyFragment()
    }

    override fun showExercise(exercise: Exercise?) {

    }

    override fun initView(v: View) {

    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    fun layoutId(): Int {
        return R.layout.section_layout_ampty
    }

}
