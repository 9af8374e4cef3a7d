/*
 * Holds a competition's string id and nullable image value, mapped from JSON by Gson.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Competition (

    @SerializedName("id")
    var id : String = "",
    @SerializedName("image")
    var image : String? = ""
) : Serializable
