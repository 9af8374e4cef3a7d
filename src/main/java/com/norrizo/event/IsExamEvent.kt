/*
 * Wraps one read-only Boolean, isExam, which has no default.
 */
package com.norrizo.event

class IsExamEvent(val isExam: Boolean) {
    /**
     * 是否进行考试
     */
}
