/*
 * Wraps one read-only Boolean, last, which is fixed at construction.
 */
package com.norrizo.event

class ExamLastPageEvent(val last: Boolean){
    /**
     * 是否为最后一页
     */
}
