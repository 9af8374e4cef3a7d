package util

import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.home.fragment.SectionEmptyFragment

/**
 * Like ExerciseFactory, but an unknown or null type code gets the blank SectionEmptyFragment.
 */
object TopicFragmentFactory {
    fun create(type: String?): BaseTopicFragment = ExerciseFactory.create(type) ?: SectionEmptyFragment()
}
