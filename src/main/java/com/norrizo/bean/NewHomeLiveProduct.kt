package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Must stay Serializable, and so must every nested type: buried_point and original_product are
 * serialized with it. original_product is the same type, so equals, hashCode and serialization
 * recurse through that chain. Every field has a default, so an instance can be built with no
 * arguments.
 */
data class NewHomeLiveProduct(
    @JsonName("discount")
    var discount: Double? = null,
    @JsonName("duration")
    var duration: Int? = null,
    @JsonName("google_pid")
    var googlePid: String? = null,
    @JsonName("google_pid_parent")
    var google_pid_parent: String? = null,
    @JsonName("payssion_url")
    var payssion_url: String? = null,
    @JsonName("hotted")
    var hotted: Int? = null,
    @JsonName("currency")
    var currency: String? = null,
    @JsonName("title")
    var title: String? = null,
    @JsonName("tag")
    var tag: String? = null,
    @JsonName("id")
    var id: Int? = null,
    @JsonName("itunes_pid")
    var itunesPid: String? = null,
    @JsonName("label")
    var label: String? = null,
    var sellPrice: String? = "",
    var code: String? = "",
    @JsonName("original_price")
    var originalPrice: String? = null,
    @JsonName("price")
    var price: Int? = null,
    @JsonName("sub")
    var sub: Int? = null,
    @JsonName("buried_point")
    var buried_point: NewHomeLiveProductFireBase? = null,
    @JsonName("original_product")
    var original_product: NewHomeLiveProduct? = null,
    @JsonName("text")
    var text: String? = null,
) : Serializable {
    // Prefers the parent product id when one is set, otherwise the product's own id.
    val googleKeyId get() = if (!google_pid_parent.isNullOrEmpty()) google_pid_parent ?: "" else googlePid ?: ""
}
