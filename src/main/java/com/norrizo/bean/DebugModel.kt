package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's debug settings: whether the debug screen opens, the password that guards it (none
 * when empty) and the server environments it can switch between.
 */
data class DebugModel(
    @SerializedName("debug") var debug: Boolean? = null,
    @SerializedName("enable_debug_password") var enableDebugPassword: String? = null,
    @SerializedName("envs") var envs: ArrayList<Env>? = null
) : Serializable {
    data class Env(
        @SerializedName("title") var title: String? = null,
        @SerializedName("url") var url: String? = null
    ) : Serializable
}
