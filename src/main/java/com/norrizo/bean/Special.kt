package com.norrizo.bean

import java.io.Serializable

data class Special(
    var lesson_id: String? = null,
    var color: String? = null,
    var title: String? = null,
    var icon: String? = null,
    var strategy: Int? = null,
    var free_num: Int? = null,
    var free_color: String? = null,
    var intro: String? = null
): Serializable {
    fun isFree(): Boolean {
        // strategy 0 gives false; strategy 2 depends on a positive free_num; anything else gives true
        var isFree = strategy == null || strategy != 0
        if (strategy != null && strategy == 2) {
            // A null free_num counts as zero, so strategy 2 with no free_num is not free.
            isFree = (free_num ?: 0) > 0
        }
        return isFree
    }
}
