/*
 * Pairs a nullable exam_id with a from value; Gson matches these property names directly.
 */
package com.norrizo.bean

import java.io.Serializable

data class ExamJsModel(var exam_id: String? = null, var from: String? = null):Serializable
