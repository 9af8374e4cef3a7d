/*
 * Holds one item record as decoded by Gson. Each @SerializedName annotation binds a property to
 * its JSON key, so a property such as levelId can differ from its wire name ("level_id"). An item
 * can nest further HomeItem values through items, which makes a tree. It also carries a list of
 * Section values and an optional HomeItemTargetParams.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can use it, and
 * keys absent from the JSON keep these defaults. Java serialization of an instance succeeds only
 * if HomeItemTargetParams, Section and every nested HomeItem are Serializable too.
 */
data class HomeItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("target_params")
    var target_params: HomeItemTargetParams? = null,
    @SerializedName("layout")
    var layout: Int = 0,
    @SerializedName("level_id")
    var levelId: Int = 0,
    @SerializedName("category")
    var category: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("tips")
    var tips: String? = null,
    @SerializedName("total")
    var total: String = "",
    @SerializedName("recent_label")
    var recentLabel: String = "",
    @SerializedName("recent_type")
    var recentType: String = "",
    @SerializedName("picture")
    var picture: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("duration")
    var duration: String = "",
    @SerializedName("ans_count")
    var ansCount: Int = 0,
    @SerializedName("ans_rights")
    var ansRights: Int = 0,
    @SerializedName("ans_accuracy")
    var ansAccuracy: Int = 0,
    @SerializedName("ans_duration")
    var ansDuration: Int = 0,
    @SerializedName("items")
    var items: ArrayList<HomeItem> = arrayListOf(),
    @SerializedName("sections")
    var sections: ArrayList<Section> = arrayListOf(),
    @SerializedName("target_type")
    var targetType: String = "",
    @SerializedName("target_id")
    var targetId: Int = 0,
    @SerializedName("recent_url")
    var recentUrl: String = "",
    @SerializedName("url")
    var url: String = "",
) : Serializable
