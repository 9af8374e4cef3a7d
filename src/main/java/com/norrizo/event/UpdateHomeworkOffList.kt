/*
 * Holds no data, so only its class identifies it.
 */
package com.norrizo.event

class UpdateHomeworkOffList {
    /**
     * 刷新作业本地列表
     */
}
