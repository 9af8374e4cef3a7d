package com.norrizo.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * androidParams defaults to a fresh PayCancelBeanItem, never null, and that type must be
 * Serializable too.
 */
data class PayCancelBean(
        @c_2("title") var title: String = "",
        @c_2("content") var content: String = "",
        @c_2("sid") var sid: String = "",
        @c_2("androidParams") var androidParams: PayCancelBeanItem = PayCancelBeanItem()
) : Serializable
