/*
 * Groups Participle entries under named JSON keys, either as flat lists or as lists of lists.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * In items, suggest_answers and references each inner list is one group of entries; every property
 * defaults to null, so an absent key reads as null rather than empty.
 */
data class ParticipleModel(
	@SerializedName("text") var text: ArrayList<Participle>? = null,
	@SerializedName("modify_text") var modify_text: ArrayList<Participle>? = null,
	@SerializedName("reviews") var reviews: ArrayList<Participle>? = null,
	@SerializedName("subject") var subject: ArrayList<Participle>? = null,
	@SerializedName("question") var question: ArrayList<Participle>? = null,
	@SerializedName("items") var items: ArrayList<ArrayList<Participle>>? = null,
	@SerializedName("suggest_answers") var suggest_answers: ArrayList<ArrayList<Participle>>? = null,
	@SerializedName("references") var references: ArrayList<ArrayList<Participle>>? = null,
): Serializable {

}
