/*
 * Has no properties, and constructing one takes no arguments.
 */
package com.norrizo.event

class UpdateExamList {
    /**
     * 刷新考试列表
     */
}
