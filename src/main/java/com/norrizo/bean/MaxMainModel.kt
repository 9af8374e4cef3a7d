/*
 * Holds an avatar, content, action and its action content, all nullable strings.
 */
package com.norrizo.bean

import java.io.Serializable

data class MaxMainModel(
        var avatar: String?=null,
        var content: String?=null,
        var action: String?=null,
        var action_content: String?=null
) : Serializable
