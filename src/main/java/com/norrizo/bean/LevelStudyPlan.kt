/*
 * Groups a level study plan: the current and target level ids and the target's title, days and
 * content. It also holds the nested about, intensity, study content, comments and colleges parts,
 * all null when unset.
 */
package com.norrizo.bean

import java.io.Serializable

data class LevelStudyPlan(
    var title: String? = null,
    val current_level_id: String? = null,
    val target_level_id: String? = null,
    val target_level_title: String? = null,
    val target_level_days: Int? = null,
    val target_level_content: String? = null,
    val about: LevelStudyPlanAbout? = null,
    val intensity_planning: IntensityPlanning? = null,
    val study_content: StudyContent? = null,
    val comments: CommentsModel? = null,
    val colleges: NewVipCourse? = null
) : Serializable
