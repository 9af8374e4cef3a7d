package com.norrizo.bean

import com.google.gson.annotations.SerializedName as SerializedKey

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field has a non-null default (empty string, new empty list or default-built object), so a
 * no-argument instance reads without null checks. Each instance gets its own mutable lists.
 */
data class VipIntro(
    @SerializedKey("title")
    var title: String ="",
    @SerializedKey("slogan")
    var slogan: String ="",
    @SerializedKey("materials")
    var materials: String = "",
    @SerializedKey("banner")
    var banner: String ="",
    @SerializedKey("buy")
    var buy: VipIntroBuy = VipIntroBuy(),
    @SerializedKey("parts")
    var parts: ArrayList<Part> = arrayListOf(),
    @SerializedKey("events")
    var events: ArrayList<Event> = arrayListOf(),
    @SerializedKey("adv")
    var adv: ArrayList<Adv> = arrayListOf(),
    @SerializedKey("ih")
    var ih: ArrayList<String> = arrayListOf(),
    @SerializedKey("se")
    var se: ArrayList<Se> = arrayListOf(),
    @SerializedKey("gain")
    var gain: Gain = Gain(),
    @SerializedKey("dream")
    var dream: ArrayList<Dream> = arrayListOf(),
    @SerializedKey("products")
    var products: ArrayList<Package> = arrayListOf()
): Serializable
