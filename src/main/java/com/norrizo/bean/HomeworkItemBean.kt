package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One exercise of a homework, under the homework's own exercise id. */
data class HomeworkItemBean(
    @SerializedName("exercise_id") var exerciseId: Int? = null,
    @SerializedName("exercises") var exercises: Exercise? = null
) : Serializable
