package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Status is nullable so that "missing" stays distinct from false, while access defaults to false.
 */
data class Material(
    @c_2("id") var id: String = "",
    @c_2("btn_image") var btnImage: String = "",
    @c_2("icon") var icon: String = "",
    @c_2("status") var status: Boolean? = null,
    @c_2("title") var title: String = "",
    @c_2("action") var action: String = "",
    @c_2("total") var total: String = "",
    @c_2("access") var access: Boolean = false,

    @c_2("lesson") var lesson: ArrayList<MaterialLesson>? = null,
    @c_2("type") var type: String = "",
): Serializable
