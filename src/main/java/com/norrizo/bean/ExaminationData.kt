/*
 * Gson-mapped pair of nullable Long values: the exam end and the server time.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExaminationData(
    @SerializedName("end_at")
    val end_at: Long? = null,
    @SerializedName("server_time")
        val server_time: Long? = null,
    ) : Serializable
