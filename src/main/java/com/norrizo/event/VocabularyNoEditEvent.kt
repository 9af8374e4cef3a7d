package com.norrizo.event

/**
 * 不需要编辑的词汇
 */
class VocabularyNoEditEvent(val index: Int)
