package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of the exam list: its exams, its title and type (1 for past papers), the header image,
 * the share offer (shown when its status is 0) and the notice about expiring access.
 */
data class ExamListModel(
    @SerializedName("type") var type: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("authorized_image") var authorized_image: String? = null,
    @SerializedName("share") var share: Share = Share(),
    @SerializedName("expire_intro") var expire_intro: ExpireIntro? = null,
    @SerializedName("items") var items: ArrayList<ExamList> = arrayListOf()
) : Serializable
