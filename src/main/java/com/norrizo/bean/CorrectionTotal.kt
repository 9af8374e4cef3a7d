package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many written answers a teacher is still correcting and how many are not corrected yet. */
data class CorrectionTotal(
    @SerializedName("correcting") var correcting: Int? = null,
    @SerializedName("uncorrected") var uncorrected: Int? = null
) : Serializable
