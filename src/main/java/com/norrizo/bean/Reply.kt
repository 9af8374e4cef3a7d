/*
 * Holds one reply record that Gson decodes, binding each property to its snake_case JSON key
 * through @SerializedName, and is Serializable so instances can be written with Java
 * serialization.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class Reply(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("esy_id")
    var esyId: Int = 0,
    @SerializedName("language")
    var language: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("content_type")
    var contentType: String = "",
    @SerializedName("parent_id")
    var parentId: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("created_at")
    var createdAt: Int = 0,
    @SerializedName("created_by")
    var createdBy: Int = 0,
    @SerializedName("replier")
    var replier: User = User()
) : Serializable
