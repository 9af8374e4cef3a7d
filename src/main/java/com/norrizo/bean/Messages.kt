/*
 * Holds a set of display strings read from JSON. Gson's SerializedName maps each snake_case key,
 * such as download_again, to its camelCase property. The class is Serializable, so a filled
 * instance can be written out and restored with Java serialization.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can use it,
 * which starts each string empty and leaves it empty for any key the JSON omits.
 */
data class Messages(

	@SerializedName("accept") var accept: String = "",
	@SerializedName("countdown") var countdown: String = "",
	@SerializedName("download") var download: String = "",
	@SerializedName("download_again") var downloadAgain: String = "",
	@SerializedName("download_error") var downloadError: String = "",
	@SerializedName("downloaded") var downloaded: String = "",
	@SerializedName("not_started") var notStarted: String = "",
	@SerializedName("retransmit") var retransmit: String = "",
	@SerializedName("submit_error") var submitError: String = "",
	@SerializedName("submit_success") var submitSuccess: String = "",

	@SerializedName("take_title") var takeTitle: String = "",
	@SerializedName("take_exam") var takeExam: String = "",
	@SerializedName("take_tips") var takeTips: String = "",
	@SerializedName("test_device") var testDevice: String = "",
	@SerializedName("ended") var ended: String = "",
	@SerializedName("back") var back: String = ""
) : Serializable
