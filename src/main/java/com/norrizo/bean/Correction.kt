/*
 * Pairs a nullable integer status with a nullable correction total object, both parsed by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Correction (

    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("total")
    var total: CorrectionTotal? = null

) : Serializable
