/*
 * Pairs a BaseData value with an integer index, and both are read-only.
 */
package com.norrizo.event

import com.norrizo.bean.BaseData

class BaseDataEvent(val data: BaseData, val index: Int) {
    /**
     * 基础数据改变
     */
}
