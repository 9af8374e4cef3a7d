package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * items, suggest_answers and references hold one inner Participle list per entry. Serializable
 * only works while Participle stays Serializable.
 */
data class ParticipleModel(
	@c_2("text") var text: ArrayList<Participle>? = null,
	@c_2("modify_text") var modify_text: ArrayList<Participle>? = null,
	@c_2("reviews") var reviews: ArrayList<Participle>? = null,
	@c_2("subject") var subject: ArrayList<Participle>? = null,
	@c_2("question") var question: ArrayList<Participle>? = null,
	@c_2("items") var items: ArrayList<ArrayList<Participle>>? = null,
	@c_2("suggest_answers") var suggest_answers: ArrayList<ArrayList<Participle>>? = null,
	@c_2("references") var references: ArrayList<ArrayList<Participle>>? = null,
): Serializable {

}
