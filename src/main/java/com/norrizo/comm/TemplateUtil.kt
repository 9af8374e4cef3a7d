/*
 * Maps a question-type code to the fragment that displays it. Each call builds a new instance.
 */
package com.norrizo.comm

import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.fragment.DYTFragment
import com.norrizo.core.fragment.XCTKFragment
import exercise.ui.ChoiceTopicFragment
import exercise.ui.ExerciseFragment
import exercise.ui.ExerciseTopicFragment
import exercise.ui.ExerciseWritingFragment
import exercise.ui.FillBlankFragment
import exercise.ui.PxtExerciseFragment
import exercise.ui.SentenceOrderFragment
import exercise.ui.SubjectTktFragment
import exercise.ui.SubjectWritingFragment
import exercise.ui.SubjectXbjFragment
import com.norrizo.home.fragment.SectionEmptyFragment

fun getTemplate(type:String?): BaseTopicFragment {
    // A null or unrecognised code falls through to SectionEmptyFragment, so callers always get a
    // BaseTopicFragment.
    return when (type) {
        "dct" -> ExerciseTopicFragment()
        "dxz" -> ChoiceTopicFragment()
        "dyt" -> DYTFragment()
        "pxt" -> PxtExerciseFragment()
        "sxt" -> SubjectWritingFragment()
        "zjt" -> SentenceOrderFragment()
        "xwz" -> ExerciseWritingFragment()
        "xzt" -> ExerciseFragment()
        "xbj" -> SubjectXbjFragment()
        "tkt" -> SubjectTktFragment()
        "xctk" -> XCTKFragment()
        "xktc" -> FillBlankFragment()
        else -> SectionEmptyFragment()
    }
}
