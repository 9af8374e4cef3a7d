/*
 * Gathers section lists and integer tallies into one Serializable object, each starting empty or
 * zero.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * The three lists are val, so their references stay fixed while their contents can still change.
 */
data class SectionStartResult(
    val entityIdList: ArrayList<String> = arrayListOf(),
    val answerList: ArrayList<SectionItem> = arrayListOf(),//初始化所有题目
    val entityList: ArrayList<SectionItem> = arrayListOf(),//考试题目
    var wordSeedList: ArrayList<VocabularyGrammar> = arrayListOf(),//生词
    var type: String = "",
    var location: String = "",//陪练key
    var rightTotal: Int = 0,
    var errorTotal: Int = 0,
    var time: Int = 0,
    var total: Int = 0
) : Serializable
