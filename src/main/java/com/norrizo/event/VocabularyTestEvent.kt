package com.norrizo.event

/**
 * 词汇测试
 */
class VocabularyTestEvent(val index: Int)
