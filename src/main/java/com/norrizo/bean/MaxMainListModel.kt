/*
 * Holds one session entry: text fields, Long timestamps, a User and a last ChatMessageModel, all
 * nullable with null defaults.
 */
package com.norrizo.bean

import java.io.Serializable

data class MaxMainListModel(
        var session_id: String?=null,
        var title: String?=null,
        var content: String?=null,
        var type: String?=null,
        var icon: String?=null,
        var created_at: Long?=null,
        var updated_at: Long?=null,
        var user: User?=null,
        var lastMessage: ChatMessageModel?=null
) : Serializable
