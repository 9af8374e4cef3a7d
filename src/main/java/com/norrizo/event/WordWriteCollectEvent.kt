package com.norrizo.event

import com.norrizo.bean.WordCharacter

/**
 * 单词书写收藏
 */
class WordWriteCollectEvent(val model: WordCharacter, val index: Int, val isCollect: Boolean)
