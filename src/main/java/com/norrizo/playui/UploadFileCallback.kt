/*
 * Turns the OSS upload listener into a single callback that receives the remote path on success.
 * Failure and progress are ignored.
 */
package com.norrizo.playui

import com.norrizo.hskk.util.OssHelper

class UploadFileCallback(private val function: (String) ->Unit) : OssHelper.UploadListener {
    override fun onSuccess(localFile: String, path: String) {
        function.invoke(path)
    }

    override fun onFailure(localFile: String, error: String, path: String) {
    }

    override fun onProgress(localFile: String, progress: Long, total: Long) {
    }
}
