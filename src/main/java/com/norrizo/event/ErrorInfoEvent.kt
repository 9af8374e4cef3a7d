/*
 * Event bundling an id, BaseData models and a word-or-not flag.
 */
package com.norrizo.event

import com.norrizo.bean.BaseData

class ErrorInfoEvent(id: String, models: ArrayList<BaseData>, isWord: Boolean) {
    val id: String = id
    val models: ArrayList<BaseData> = models
    val isWord: Boolean = isWord
}
