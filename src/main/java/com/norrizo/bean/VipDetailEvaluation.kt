/*
 * Bundles a title with a list of evaluation entries, each field nullable and mapped to its JSON
 * key.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailEvaluation(
    @SerializedName("items") var items: java.util.ArrayList<VipDetailEvaluationItem>? = null,
    @SerializedName("title") var title: String? = null
)
:Serializable
