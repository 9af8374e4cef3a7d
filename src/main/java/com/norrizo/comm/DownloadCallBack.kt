/*
 * Base download listener with no-op hooks. By default, error forwards to onFailure.
 */
package com.norrizo.comm

import java.io.File

open class DownloadCallBack {
    open fun success(file: File, max: Long) {

    }

    open fun progress(progress: Long, max: Long) {

    }

    /**
     * An override of error that does not call super never reaches onFailure.
     */
    open fun error(e: Throwable?) {
        onFailure(e)
    }

    open fun onFailure(error: Throwable?) {

    }

    open fun end() {

    }

}
