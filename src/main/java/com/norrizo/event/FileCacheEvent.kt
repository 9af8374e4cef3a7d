/*
 * Pairs a CacheFile list with a FileCacheReadyEvent that may be null.
 */
package com.norrizo.event

import com.norrizo.bean.CacheFile

class FileCacheEvent(val fileList: ArrayList<CacheFile>, val event: FileCacheReadyEvent?) {
    /**
     * 文件缓存任务
     */
}
