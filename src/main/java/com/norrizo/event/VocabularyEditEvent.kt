package com.norrizo.event

/**
 * 需要编辑的词汇
 */
class VocabularyEditEvent(val index: Int)
