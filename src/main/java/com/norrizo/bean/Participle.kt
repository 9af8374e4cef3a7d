/*
 * Holds one entry parsed by Gson, whose single-letter JSON keys map to nullable strings of the
 * same names; every field defaults to null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys leave fields null, so callers must null-check every value.
 */
data class Participle(
	@SerializedName("t") var t: String? = null,
	@SerializedName("p") var p: String? = null,
	@SerializedName("a") var a: String? = null,
	@SerializedName("ts") var ts: String? = null,
	@SerializedName("id") var id: String? = null,
	@SerializedName("c") var c: String? = null,
	@SerializedName("s") var s: String? = null,
	@SerializedName("h") var h: String? = null,
	@SerializedName("u") var u: String? = null,
): Serializable {

}
