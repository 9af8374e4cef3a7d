/*
 * Holds one Gson-mapped record whose JSON keys match its property names and which Java
 * serialization can also carry. Every parameter has a default, so Kotlin generates a no-argument
 * constructor and Gson keeps these defaults for absent keys.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An absent selectId reads as -1 and an absent field as null, while other strings stay empty.
 */
data class BaseData(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("selectId")
    var selectId: Int = -1,
    @SerializedName("field")
    var field: String? = null,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("label")
    var label: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("isChecked")
    var isChecked: Boolean = false,
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("content")
    var content: String = "",
    @SerializedName("message")
    var message: String = ""
) : Serializable {


}
