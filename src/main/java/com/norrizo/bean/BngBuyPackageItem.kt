/*
 * Holds one bought package's image and title, read from JSON by Gson and Serializable for passing
 * whole.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With defaults on every parameter, Kotlin emits a no-arg constructor, so absent keys keep the
 * empty strings.
 */
data class BngBuyPackageItem(
    @SerializedName("image")
    var image: String? = "",

    @SerializedName("title")
    var title: String = ""): Serializable
