/*
 * Serializable value holder whose six nullable fields all default to null, so it can be built with
 * no arguments.
 */
package com.norrizo.bean

import java.io.Serializable

data class NewHomeQSG(
        var level: String? = null,
        var title: String? = null, // 标题
        var intro: String? = null, // 副标题
        var medal: String? = null,
        var image: String? = null, // 背景图
        var progress: Int? = null, // 进度

        ) : Serializable
