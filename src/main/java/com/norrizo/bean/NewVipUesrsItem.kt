/*
 * Holds one user record that Gson decodes from the JSON keys named in SerializedName; every field
 * is nullable and stays null when its key is absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewVipUesrsItem(

	@field:SerializedName("avatar")
	var avatar: String? = null,

	@field:SerializedName("duration")
	var duration: String? = null,

	@field:SerializedName("duration_text")
	var durationText: String? = null,

	@field:SerializedName("nickname")
	var nickname: String? = null,

	@field:SerializedName("uid")
	var uid: Int? = null,

	@field:SerializedName("followed")
	var followed: Int? = null

):Serializable
