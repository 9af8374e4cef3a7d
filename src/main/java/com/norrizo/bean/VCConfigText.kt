/*
 * Serializable score band whose nullable min_score and max_score bounds are matched by
 * VCConfigWord.getScoreObj; the other fields are plain values.
 */
package com.norrizo.bean

import java.io.Serializable

data class VCConfigText(
    var  type:String?=null,
    var color:String?=null,
    var score:Double =0.0,
    var max_score:Int?=null,
    var min_score:Int?=null,
    var max_rate:Int?=null,
    var min_rate:Int?=null,
    var text:String?=null
):Serializable
