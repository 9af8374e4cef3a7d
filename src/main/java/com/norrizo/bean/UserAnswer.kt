/*
 * Holds one record of Int fields, the string ans and the Long create_at, each mapped by Gson from
 * its same-named JSON key.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * readTime is the only nullable field, and it defaults to 0 like the other Ints.
 */
data class UserAnswer(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("ceid")
    var ceid: Int = 0,
    @SerializedName("lid")
    var lid: Int = 0,
    @SerializedName("sid")
    var sid: Int = 0,
    @SerializedName("pid")
    var pid: Int = 0,
    @SerializedName("tid")
    var tid: Int = 0,
    @SerializedName("ans")
    var ans: String = "",
    @SerializedName("res")
    var res: Int = 0,
    @SerializedName("dur")
    var dur: Int = 0,
    @SerializedName("readTime")
    var readTime: Int? = 0,
    @SerializedName("mix")
    var mix: Int = 0,
    @SerializedName("create_at")
    var create_at: Long = 0
) : Serializable
