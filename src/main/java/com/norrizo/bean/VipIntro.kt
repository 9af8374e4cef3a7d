/*
 * Gathers the texts, buy section and lists of a VIP introduction as read from JSON by Gson, with
 * every field starting non-null.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; keys missing from the JSON
 * then keep these values, and each instance gets its own new lists.
 */
data class VipIntro(
    @SerializedName("title")
    var title: String ="",
    @SerializedName("slogan")
    var slogan: String ="",
    @SerializedName("materials")
    var materials: String = "",
    @SerializedName("banner")
    var banner: String ="",
    @SerializedName("buy")
    var buy: VipIntroBuy = VipIntroBuy(),
    @SerializedName("parts")
    var parts: ArrayList<Part> = arrayListOf(),
    @SerializedName("events")
    var events: ArrayList<Event> = arrayListOf(),
    @SerializedName("adv")
    var adv: ArrayList<Adv> = arrayListOf(),
    @SerializedName("ih")
    var ih: ArrayList<String> = arrayListOf(),
    @SerializedName("se")
    var se: ArrayList<Se> = arrayListOf(),
    @SerializedName("gain")
    var gain: Gain = Gain(),
    @SerializedName("dream")
    var dream: ArrayList<Dream> = arrayListOf(),
    @SerializedName("products")
    var products: ArrayList<Package> = arrayListOf()
): Serializable
