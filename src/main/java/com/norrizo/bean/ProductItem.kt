/*
 * Holds one store product as parsed by Gson through the serialized field names, with price,
 * duration, display texts and store product ids, and may nest a discounted and an original variant
 * of the same type along with the Play Billing ProductDetails. Only googleKeyId adds logic: it
 * picks which Google product id to use, preferring the parent id over the item's own id.
 */
package com.norrizo.bean

import com.android.billingclient.api.ProductDetails
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 商品
 */
data class ProductItem(
    @SerializedName("belong") var belong: Int? = null,
    @SerializedName("hotted") var hotted: Int? =null,
    //折扣
    @SerializedName("discount") var discount:Double? =null,
    @SerializedName("duration") var duration: Int? = null,
    @SerializedName("checked") var checked:Int? = null,
    @SerializedName("time_left") var time_left:Int? = 0,
    @SerializedName("duration_text") var durationText: String? = null,
    @SerializedName("title") var title:String? = null,
    @SerializedName("tag") var tag:String?=null,
    @SerializedName("remind") var remind: String? = null,
    @SerializedName("tips") var tips: String? = null,
    @SerializedName("google_pid") var googlePid:String? = null,
    @SerializedName("google_pid_parent") var google_pid_parent:String? = null,
    @SerializedName("offerId") var offerId:String? = null,
    @SerializedName("id") var id:Int? = null,
    @SerializedName("num") var num:Int? = null,
    @SerializedName("android") var android: ProductDetails? = null,
    @SerializedName("discount_product") var discount_product: ProductItem? = null,
    @SerializedName("original_product") var original_product: ProductItem? = null,
    @SerializedName("itunes_pid") var itunesPid:String? =null,
    @SerializedName("label") var label:String? =null,
    @SerializedName("price") var price:Double? =null,
    @SerializedName("currency") var currency:String? =null,
    @SerializedName("original_price") var originalPrice:String? =null,
):Serializable{
    /**
     * Computed again on each read and never null. For example, a parent id of "" and googlePid "a"
     * give "a", while a parent id "p" gives "p".
     */
    val googleKeyId: String get() {
        return if (google_pid_parent.isNullOrEmpty()){
            // With no usable parent id and a null googlePid, the result is the empty string.
            googlePid ?: "";
        }else{
            google_pid_parent ?: "";
        }
    }
}
