/*
 * Holds one scene's descriptive, pricing and content fields as a mutable record where every field
 * may be null, and lets it pass through Java serialization together with its nested lists.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * Every property defaults to null, so an empty instance can be built with no arguments;
 * serializing also writes sentences, topics and continue_session, whose element types must be
 * Serializable whenever they are non-null.
 */
data class AiSessionScenes(
    var title: String? = null,
    var target: String? = null,
    var type: String? = null,
    var image: String? = null,
    var large_image: String? = null,
    var is_free: String? = null,
    var id: String? = null,
    var session_type: String? = null,
    var charge_type: String? = null,
    var charge_num: Int? = null,
    var level: String? = null,
    var content: String? = null,
    var coin_num: Int? = null,
    var star:Int? = null,
    var sentences: ArrayList<Sentence>? = null,
    var topics: ArrayList<AiSessionScenesTopic>? = null,
    var continue_session:ContinueSession ? = null,
): Serializable{

}
