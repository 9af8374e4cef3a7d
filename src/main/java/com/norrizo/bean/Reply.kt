package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor; replier starts as
 * a fresh User.
 */
data class Reply(
    @c_2("id")
    var id: Int = 0,
    @c_2("esy_id")
    var esyId: Int = 0,
    @c_2("language")
    var language: String = "",
    @c_2("content")
    var content: String = "",
    @c_2("content_type")
    var contentType: String = "",
    @c_2("parent_id")
    var parentId: Int = 0,
    @c_2("status")
    var status: Int = 0,
    @c_2("created_at")
    var createdAt: Int = 0,
    @c_2("created_by")
    var createdBy: Int = 0,
    @c_2("replier")
    var replier: User = User()
) : Serializable
