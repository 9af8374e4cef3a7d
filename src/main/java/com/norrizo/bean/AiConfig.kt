/*
 * Carries AI-related settings in a Serializable data class whose seven fields are all nullable
 * Strings defaulting to null.
 */
package com.norrizo.bean

import java.io.Serializable

data class AiConfig (
    var show_chao_buy: String? = null,
    var show_wenda: String? = null,
    var show_wenda_ai: String? = null,
    var show_my_ai: String? = null,
    var show_exercise_ai: String? = null,
    var show_scene_ai: String? = null,
    var ai_wenda_charge: String? = null,
) : Serializable
