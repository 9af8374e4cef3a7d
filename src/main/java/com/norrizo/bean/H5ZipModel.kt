package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is a non-null String that defaults to empty, never null.
 */
data class H5ZipModel(
    @c_2("android_version") var androidVersion:String = "",
    @c_2("android_zip")var androidZip:String = "",
    @c_2("ios_version") var iosVersion:String = "",
    @c_2("ios_zip") var iosZip:String = "",
    @c_2("qsg_index") var qsgIndex:String = "",
    @c_2("zyx_index") var zyxIndex:String = ""
) : Serializable
