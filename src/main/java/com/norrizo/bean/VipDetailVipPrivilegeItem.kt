package com.norrizo.bean

import java.io.Serializable

/**
 * Unlike the other beans here, no field carries SerializedName; every field defaults to null.
 */
data class VipDetailVipPrivilegeItem(
    var ability:String? = null,
    var color:String? = null,
    var plus_icon:String?=null,
    var max_icon:String?=null
) : Serializable
