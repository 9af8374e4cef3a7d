/*
 * Holds per-platform version and zip strings plus two index strings, each mapped from a snake_case
 * JSON key through Gson's SerializedName.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All six fields are non-null Strings with defaults, so the class can be built with no arguments.
 */
data class H5ZipModel(
    @SerializedName("android_version") var androidVersion:String = "",
    @SerializedName("android_zip")var androidZip:String = "",
    @SerializedName("ios_version") var iosVersion:String = "",
    @SerializedName("ios_zip") var iosZip:String = "",
    @SerializedName("qsg_index") var qsgIndex:String = "",
    @SerializedName("zyx_index") var zyxIndex:String = ""
) : Serializable
