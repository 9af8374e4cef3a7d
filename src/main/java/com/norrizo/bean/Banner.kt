/*
 * Holds one banner decoded from JSON by Gson through its SerializedName keys, and is Serializable
 * for Java serialization; because every parameter has a default, Kotlin emits a no-argument
 * constructor, so absent keys keep these values.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Banner (
    @SerializedName("id" ) var id             : Int = 0,
    @SerializedName("title" ) var title         : String = "",
    @SerializedName("image" ) var image        : String? = "",
    @SerializedName("androidParams" ) var androidParams   : String  = "",
    @SerializedName("action" ) var action         : String = "",
    @SerializedName("name" ) var name         : String? = null,
    @SerializedName("weight" ) var weight         : Int = 0

    ): Serializable
