package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All sixteen texts default to an empty string and are non-null, so callers need no null check
 * before showing one.
 */
data class Messages(

	@c_2("accept") var accept: String = "",
	@c_2("countdown") var countdown: String = "",
	@c_2("download") var download: String = "",
	@c_2("download_again") var downloadAgain: String = "",
	@c_2("download_error") var downloadError: String = "",
	@c_2("downloaded") var downloaded: String = "",
	@c_2("not_started") var notStarted: String = "",
	@c_2("retransmit") var retransmit: String = "",
	@c_2("submit_error") var submitError: String = "",
	@c_2("submit_success") var submitSuccess: String = "",

	@c_2("take_title") var takeTitle: String = "",
	@c_2("take_exam") var takeExam: String = "",
	@c_2("take_tips") var takeTips: String = "",
	@c_2("test_device") var testDevice: String = "",
	@c_2("ended") var ended: String = "",
	@c_2("back") var back: String = ""
) : Serializable
