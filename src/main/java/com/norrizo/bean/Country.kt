package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A country or area of the country picker: its id, name, international name and dialling code. */
data class Country(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("intl") var intl: String? = null,
    @SerializedName("abbr") var abbr: String? = null
) : Serializable
