package com.norrizo.bean

import com.android.billingclient.api.ProductDetails
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * 商品
 */
data class ProductItem(
    @c_2("belong") var belong: Int? = null,
    @c_2("hotted") var hotted: Int? =null,
    //折扣
    @c_2("discount") var discount:Double? =null,
    @c_2("duration") var duration: Int? = null,
    @c_2("checked") var checked:Int? = null,
    @c_2("time_left") var time_left:Int? = 0,
    @c_2("duration_text") var durationText: String? = null,
    @c_2("title") var title:String? = null,
    @c_2("tag") var tag:String?=null,
    @c_2("remind") var remind: String? = null,
    @c_2("tips") var tips: String? = null,
    @c_2("google_pid") var googlePid:String? = null,
    @c_2("google_pid_parent") var google_pid_parent:String? = null,
    @c_2("offerId") var offerId:String? = null,
    @c_2("id") var id:Int? = null,
    @c_2("num") var num:Int? = null,
    @c_2("android") var android: ProductDetails? = null,
    @c_2("discount_product") var discount_product: ProductItem? = null,
    @c_2("original_product") var original_product: ProductItem? = null,
    @c_2("itunes_pid") var itunesPid:String? =null,
    @c_2("label") var label:String? =null,
    @c_2("price") var price:Double? =null,
    @c_2("currency") var currency:String? =null,
    @c_2("original_price") var originalPrice:String? =null,
):Serializable{
    /**
     * Prefers google_pid_parent and falls back to googlePid; never returns null, and gives an
     * empty string when both are null or empty.
     */
    val googleKeyId: String get() {
        // An empty parent id counts as absent, so a parent of "" with googlePid "x" returns "x".
        return if (google_pid_parent.isNullOrEmpty()){
            googlePid ?: "";
        }else{
            // A var property cannot be smart-cast after the check, so the elvis is still required.
            google_pid_parent ?: "";
        }
    }
}
