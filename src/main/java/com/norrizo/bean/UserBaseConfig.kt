/*
 * Holds three nullable Ints, all null by default, with no SerializedName annotations.
 */
package com.norrizo.bean

import java.io.Serializable

data class UserBaseConfig(
    var login_show_gt: Int? = null,
    var code_show_gt: Int? = null,
    var guest_show_gt: Int? = null
) : Serializable
