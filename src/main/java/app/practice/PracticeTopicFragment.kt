package app.practice

import androidx.fragment.app.Fragment

/** The empty page that a section shows for an item it has no page for (explanations, skills, unknown types). */
class PracticeTopicFragment : Fragment()
