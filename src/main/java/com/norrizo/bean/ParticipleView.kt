package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * entity_id defaults to an empty string rather than null, while participles may be null.
 */
data class ParticipleView(
	@c_2("entity_id") var entity_id: String  = "",
	@c_2("participles") var participles: ParticipleModel? = null,
): Serializable {

}
