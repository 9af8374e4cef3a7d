package com.norrizo.event

import com.norrizo.bean.VocabularyGrammar

/**
 * 点击词汇收藏
 */
class VocabularyCollectedEvent(val m: VocabularyGrammar)
