package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments. Serializable allows
 * it to be written with Java serialization.
 */
data class BaseData(
    @JsonName("id")
    var id: String = "",
    @JsonName("selectId")
    var selectId: Int = -1,
    @JsonName("field")
    var field: String? = null,
    @JsonName("name")
    var name: String = "",
    @JsonName("label")
    var label: String = "",
    @JsonName("icon")
    var icon: String = "",
    @JsonName("isChecked")
    var isChecked: Boolean = false,
    @JsonName("code")
    var code: Int = 0,
    @JsonName("content")
    var content: String = "",
    @JsonName("message")
    var message: String = ""
) : Serializable {


}
