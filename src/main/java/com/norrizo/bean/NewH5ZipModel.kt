/*
 * Serializable Gson model for a zip entry: id, description, zipUrl, path and state. The property
 * ver is read from the JSON key "version". The strings default to empty, and state defaults to -1
 * when the key is absent.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewH5ZipModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("version")
    var ver: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("zipUrl")
    var zipUrl: String = "",
    @SerializedName("path")
    var path: String = "",
    @SerializedName("state")
    var state: Int = -1,
) :
    Serializable
