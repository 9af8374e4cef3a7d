/*
 * Holds an exam entry's title, content, image and type, all nullable.
 */
package com.norrizo.bean

import java.io.Serializable

data class LevelExamData(
    var title: String? = null,
    var content: String? = null,
    var image: String? = null,
    var type: String? = null
) : Serializable
