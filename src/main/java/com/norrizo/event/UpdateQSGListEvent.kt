/*
 * Contains no properties, so instances carry nothing but their type.
 */
package com.norrizo.event

class UpdateQSGListEvent {
    /**
     * 刷新QSG列表
     */
}
