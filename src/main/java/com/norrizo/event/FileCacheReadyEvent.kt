/*
 * count defaults to five and cannot change, while posted defaults to false and stays mutable.
 */
package com.norrizo.event

class FileCacheReadyEvent(val count: Int = 5, var posted: Boolean = false) {
    /**
     * 文件缓存任务准备完毕
     */
}
