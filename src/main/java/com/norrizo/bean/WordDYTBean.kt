/*
 * Mutable holder for a string value, four status flags, and a nullable pinyin and
 * VocabularyGrammar model.
 */
package com.norrizo.bean

import java.io.Serializable

class WordDYTBean : Serializable {
    var value = ""
    var isSubmit = false
    var isSelected = false
    var isMatch = false
    var isSuccess = false
    var pinyin: String? = null
    var model: VocabularyGrammar? = null
}
