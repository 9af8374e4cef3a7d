/*
 * Titled list shape: a title that defaults to empty plus a nullable ArrayList of VipCourseItem; a
 * missing items key leaves null, not an empty list.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class NewVipCourse(

        /**
         * 名称
         */
        @SerializedName("title")
        var title: String = "",

        /**
         * Items
         */
        @SerializedName("items")
        var items: ArrayList<VipCourseItem>? = null

) : Serializable
