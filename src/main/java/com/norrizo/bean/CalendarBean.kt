/*
 * Carries an entry's title, description, start and end times, advance value and unique id from
 * JSON; the text fields may be null, and the numbers default to zero.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CalendarBean(
  @SerializedName("advance") var advance: Int = 0,
  @SerializedName("desc")var desc: String? = null,
  @SerializedName("end_time") var endTime: Long = 0,
  @SerializedName("start_time") var startTime: Long = 0,
  @SerializedName("title") var title: String? = null,
  @SerializedName("unique_id") var uniqueId: String? = null
): Serializable
