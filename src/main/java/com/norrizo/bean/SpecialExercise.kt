package com.norrizo.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 专题练习
 */
data class SpecialExercise(
    var title: String? = null,
    var vc_config: VCConfig? = null,
    var items: ArrayList<Exercise>? = null,
): Serializable
