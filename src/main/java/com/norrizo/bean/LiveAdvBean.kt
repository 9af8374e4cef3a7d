/*
 * Holds one Gson-mapped, serializable entry with an action, action type, image, type and two
 * integer fields.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable and default to null; can_receive keeps its JSON spelling as the Kotlin
 * name.
 */
data class LiveAdvBean(
    @field:SerializedName("action") var action: String? = null,             // 动作
    @field:SerializedName("action_type") var actionType: String? = null,             // 动作类型
    @field:SerializedName("image") var image: String? = null,             // 图片
    @field:SerializedName("type") var type: String? = null,
    @field:SerializedName("left") var left: Int? = null,
    @field:SerializedName("can_receive") var can_receive: Int? = null,            // 是否可以领取

    ) : Serializable
{
}
