/*
 * Has no fields or members, so all instances are interchangeable apart from identity.
 */
package com.norrizo.event

class UpdateHomeworkList {
    /**
     * 刷新作业列表
     */
}
