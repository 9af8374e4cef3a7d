/*
 * Chooses which of twelve fixed BaseTopicFragment subclasses to build for a short code;
 * TopicFragmentFactory wraps it and turns the null result into a blank fragment.
 */
package util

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

/**
 * Maps an exercise's typeAdapter code to a new template fragment; an unknown or null code gives null.
 */
object ExerciseFactory {
    /**
     * String matching in when is exact and case-sensitive, so "DCT" or " dct" falls to else, and
     * each call returns a fresh fragment instance.
     */
    fun create(type: String?): BaseTopicFragment? = when (type) {
        "dct" -> ExerciseTopicFragment()
        "xzt" -> ExerciseFragment()
        "dxz" -> ChoiceTopicFragment()
        "dyt" -> DYTFragment()
        "pxt" -> PxtExerciseFragment()
        "zjt" -> SentenceOrderFragment()
        "tkt" -> SubjectTktFragment()
        "xktc" -> FillBlankFragment()
        "xctk" -> XCTKFragment()
        "xbj" -> SubjectXbjFragment()
        "xwz" -> ExerciseWritingFragment()
        "sxt" -> SubjectWritingFragment()
        else -> null
    }
}
