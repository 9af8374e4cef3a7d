/*
 * Gson-mapped serializable pair where count defaults to 0 and limit defaults to null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HSKTestInfo(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("limit")
    var limit: Int? = null
) : Serializable
