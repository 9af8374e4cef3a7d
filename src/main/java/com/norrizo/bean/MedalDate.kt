/*
 * Holds nullable text fields, two icon strings, a name and an Int type.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * The generated equals, hashCode and copy cover all eight properties.
 */
data class MedalDate(
    var achieved: String? = null,
    var benefits: String? = null,
    var polish: String? = null,
    var congratulate: String? = null,
    var icon: String? = null,
    var icon_v2: String? = null,
    var name: String? = null,
    var type: Int? = null,
) : Serializable
