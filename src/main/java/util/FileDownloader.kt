/*
 * Downloads a URL into a given file and reports progress and the outcome to an optional
 * DownloadCallBack. download starts the request through HttpUtil and returns the Call it gets
 * back. On a successful response it writes the body on an Rx IO thread and delivers success, end
 * or error on the main thread. writeResponseBody streams the body in 4096-byte chunks and posts
 * progress through runOnUiThread, but only when the context is an Activity. Every failure path
 * calls error, and for status or transport failures it passes null instead of a throwable.
 */
package util

import com.norrizo.comm.DownloadCallBack
import android.app.Activity
import android.content.Context
import com.norrizo.http.HttpUtil
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileDownloader {

fun download(
    context: Context,
    url: String,
    destFile: File,
    callback: DownloadCallBack?
): Call<ResponseBody> {
    // The destination file is created up front; a failure here is only printed, and
    // writeResponseBody tries to create it again.
    try {
        if (!destFile.exists()) {
            destFile.createNewFile()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    val call =
        HttpUtil.download(url, object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A non-2xx status reaches error with a null argument, so callbacks must accept
                // null.
                if (response.isSuccessful) {
                    // Because of subscribeOn, this block runs on Schedulers.io, which keeps the
                    // file writing off the main thread.
                    Observable.create(Observable.OnSubscribe<File> { subscriber ->
                        val writtenFile = writeResponseBody(context, response, destFile, callback)
                        // Null means writeResponseBody caught an IOException; a new IOException is
                        // raised so that onError forwards it to callback.error.
                        if (writtenFile == null) {
                            subscriber.onError(IOException())
                        } else {
                            subscriber.onNext(writtenFile)
                            subscriber.onCompleted()
                        }
                    })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<File>() {
                            override fun onCompleted() {
                                callback?.end()
                            }

                            override fun onError(e: Throwable) {
                                callback?.error(e)
                            }

                            override fun onNext(file: File) {
                                try {
                                    // The total comes from the Content-Length header, else from
                                    // the body's contentLength. With no header and an unknown
                                    // length this is "-1", so success receives -1. With no body it
                                    // is the text "null", whose toLong throws, so error is called
                                    // instead.
                                    var totalLength = response.headers()?.get("Content-Length")

                                    if (totalLength == null) {
                                        totalLength = response.body()?.contentLength().toString()
                                    }

                                    callback?.success(file, totalLength.toLong())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    callback?.error(e)
                                }
                            }
                        })
                } else {
                    callback?.error(null)
                }
            }

            // On a transport failure the throwable is only printed, and error receives null rather
            // than t.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                callback?.error(null)
            }
        })
    return call
}

/**
 * Runs on the IO thread from download. It returns the file after the whole body is written and
 * flushed, or null when an IOException occurs.
 */
private fun writeResponseBody(
    context: Context,
    bodyResponse: Response<ResponseBody>,
    file: File,
    callback: DownloadCallBack?
): File? {
    try {
        if (!file.exists()) {
            file.createNewFile()
        }

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val array = ByteArray(4096)
            inputStream = bodyResponse.body()?.byteStream()
            outputStream = FileOutputStream(file)
            var hasRead: Int
            var present: Long = 0
            // This is the same Content-Length fallback that onNext uses, computed separately here
            // for the progress reports.
            var total = bodyResponse.headers()?.get("Content-Length")
            if (total == null) {
                total = bodyResponse.body()?.contentLength().toString()
            }

            (context as? Activity)?.runOnUiThread {
                try {
                    // The first report is progress(0, total). When the context is not an Activity,
                    // no progress is reported at all.
                    callback?.progress(0, total.toString().toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // read returns the number of bytes filled, up to 4096, and returns -1 only at the end
            // of the stream.
            while ((inputStream!!.read(array).also { hasRead = it }) != -1) {
                present += hasRead.toLong()
                // The running total is copied into a val so that each posted lambda reports this
                // chunk's count, not a later value of present.
                val current = present

                (context as? Activity)?.runOnUiThread {
                    try {
                        // The total is parsed again on each post. A parse failure is caught here,
                        // so only that progress report is lost and the download continues.
                        callback?.progress(current, total.toString().toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Progress for a chunk is posted before that chunk is written to the file.
                outputStream.write(array, 0, hasRead)
            }

            outputStream.flush()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // Both streams are closed whether writing succeeded or failed.
            inputStream?.close()
            outputStream?.close()
        }
    } catch (e: IOException) {
        // IOExceptions from createNewFile or from closing the streams land here and also produce
        // null.
        e.printStackTrace()
        return null
    }
}
}
