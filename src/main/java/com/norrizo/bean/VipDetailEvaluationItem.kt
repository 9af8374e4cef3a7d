/*
 * Holds one evaluation entry: uid, avatar, nickname, job and cert strings plus its content text,
 * all nullable.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailEvaluationItem(
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("job") var job: String? = null,
    @SerializedName("cert") var cert: String? = null,
    @SerializedName("hsk_level") var hsk_level: String? = null,
    @SerializedName("hsk_score") var hsk_score: String? = null,
    @SerializedName("content") var content: String? = null,
):Serializable
