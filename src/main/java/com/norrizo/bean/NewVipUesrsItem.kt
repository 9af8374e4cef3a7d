package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every property defaults to null, so readers must null-check each one, including the Int fields.
 */
data class NewVipUesrsItem(

	@field:c_2("avatar")
	var avatar: String? = null,

	@field:c_2("duration")
	var duration: String? = null,

	@field:c_2("duration_text")
	var durationText: String? = null,

	@field:c_2("nickname")
	var nickname: String? = null,

	@field:c_2("uid")
	var uid: Int? = null,

	@field:c_2("followed")
	var followed: Int? = null

):Serializable
