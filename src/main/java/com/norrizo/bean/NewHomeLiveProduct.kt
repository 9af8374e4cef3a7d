/*
 * Holds one product entry that Gson parses from the JSON keys given in its SerializedName
 * annotations, and it is Serializable so the whole object can be passed on. An entry can nest a
 * second entry of its own type as original_product, and it carries a NewHomeLiveProductFireBase as
 * buried_point.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * sellPrice and code have no annotation, so under Gson's default naming they match their field
 * names, and they start as empty strings rather than null. For googleKeyId, parent "" with own "b"
 * gives "b", and both null give "".
 */
data class NewHomeLiveProduct(
    @SerializedName("discount")
    var discount: Double? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("google_pid")
    var googlePid: String? = null,
    @SerializedName("google_pid_parent")
    var google_pid_parent: String? = null,
    @SerializedName("payssion_url")
    var payssion_url: String? = null,
    @SerializedName("hotted")
    var hotted: Int? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("itunes_pid")
    var itunesPid: String? = null,
    @SerializedName("label")
    var label: String? = null,
    var sellPrice: String? = "",
    var code: String? = "",
    @SerializedName("original_price")
    var originalPrice: String? = null,
    @SerializedName("price")
    var price: Int? = null,
    @SerializedName("sub")
    var sub: Int? = null,
    @SerializedName("buried_point")
    var buried_point: NewHomeLiveProductFireBase? = null,
    @SerializedName("original_product")
    var original_product: NewHomeLiveProduct? = null,
    @SerializedName("text")
    var text: String? = null,
) : Serializable {
    // Prefers the parent product id when one is set, otherwise the product's own id.
    val googleKeyId get() = if (!google_pid_parent.isNullOrEmpty()) google_pid_parent ?: "" else googlePid ?: ""
}
