package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All fields are nullable with null defaults, so Participle() builds an instance with every field
 * unset.
 */
data class Participle(
	@c_2("t") var t: String? = null,
	@c_2("p") var p: String? = null,
	@c_2("a") var a: String? = null,
	@c_2("ts") var ts: String? = null,
	@c_2("id") var id: String? = null,
	@c_2("c") var c: String? = null,
	@c_2("s") var s: String? = null,
	@c_2("h") var h: String? = null,
	@c_2("u") var u: String? = null,
): Serializable {

}
