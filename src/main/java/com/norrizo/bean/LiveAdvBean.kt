package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable with a null default, so callers must null-check each one. can_receive
 * holds an Int flag, not a Boolean.
 */
data class LiveAdvBean(
    @field:c_2("action") var action: String? = null,             // 动作
    @field:c_2("action_type") var actionType: String? = null,             // 动作类型
    @field:c_2("image") var image: String? = null,             // 图片
    @field:c_2("type") var type: String? = null,
    @field:c_2("left") var left: Int? = null,
    @field:c_2("can_receive") var can_receive: Int? = null,            // 是否可以领取

    ) : Serializable
{
}
