/*
 * Pairs an entity id with its parsed ParticipleModel.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * entity_id is declared with an empty-string default, while participles may be null.
 */
data class ParticipleView(
	@SerializedName("entity_id") var entity_id: String  = "",
	@SerializedName("participles") var participles: ParticipleModel? = null,
): Serializable {

}
