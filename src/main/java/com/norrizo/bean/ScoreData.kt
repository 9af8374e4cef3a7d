package com.norrizo.bean

import java.io.Serializable

/**
 * 得分
 */
data class ScoreData(
    var total_score: Double? = null, //综合得分
    var object_score: Double? = null, //客观测试得分
    var subject_score: Double? = null, //主观测试得分

): Serializable
