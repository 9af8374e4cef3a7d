/*
 * Links an optional course to its unit sections; every field defaults to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class HomeworkLessonSection(
    val id : String? = null,
    val name : String? = null,
    val course: HomeworkLessonItem? = null,
    val sections: List<UnitLessonSection>? = null
): Serializable {

}
