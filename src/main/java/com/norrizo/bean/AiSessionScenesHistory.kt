/*
 * Records one past session's counts, creation time and identifiers, and embeds the full
 * AiSessionScenes it refers to.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * Because scene is a constructor property, equals, copy and serialization all include the nested
 * scene.
 */
data class AiSessionScenesHistory (
    var convId:String?=null,
    var created_at:Long?=null,
    var dialogue_num:Int?=null,
    var good_num:Int?=null,
    var last_message_id:String?=null,
    var miss_num:Int?=null,
    var perfect_num:Int?=null,
    var session_id:String?=null,
    var star:Int?=null,
    var type:String?=null,
    var scene:AiSessionScenes?=null
    ):Serializable {

}
