/*
 * Base callback with no-op success and error hooks for subclasses to override.
 */
package com.norrizo.comm

/*** 下载、解压新的h5 **/

open class DownloadAndUnzipNewH5CallBack {
    open fun success(path: String) {

    }

    open fun error(e: Throwable?) {

    }
}
