/*
 * Pairs a topic's id and title with an optional Translation, all nullable and Serializable.
 */
package com.norrizo.bean

import java.io.Serializable

data class AiSessionScenesTopic(
    var id:String?=null,
    var title:String?=null,
    var trans:Translation?=null
):Serializable {
}
