/*
 * Downloads a URL into a given file and reports progress and outcome through a DownloadCallBack.
 * downloadFile starts the request with HttpUtil.download. On a successful response it runs
 * saveFile on an RxJava IO thread, which streams the body into the file in 4096-byte chunks and
 * posts progress to the UI thread when the context is an Activity. The saved file is then
 * delivered on the main thread, where success and end are called. HTTP failures, network failures
 * and IO errors each end in error.
 */
package com.norrizo.comm

import android.app.Activity
import android.content.Context
import com.norrizo.http.HttpUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Returns the written file, or null after calling back.error(null) when creating, reading or
 * writing fails. Progress is reported only when context is an Activity.
 */
private fun saveFile(context: Context?, response: Response<ResponseBody>, file: File, back: DownloadCallBack?): File? {
    try {
        if (!file.exists()) file.createNewFile()
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            val fileReader = ByteArray(4096)
            input = response.body()?.byteStream()
            output = FileOutputStream(file)
            var fileSizeDownloaded: Long = 0
            // The total size comes from the Content-Length header, or else from the body's
            // contentLength. It is kept as text and parsed to Long at each progress call, where a
            // parse failure is only printed.
            val fileSize = response.headers()?.get("Content-Length") ?: response.body()?.contentLength().toString()
            val activity = context as? Activity?
            activity?.runOnUiThread {
                try {
                    back?.progress(0, fileSize.toString().toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            while (true) {
                // read returns the number of bytes placed in the buffer (1 to 4096), or -1 at end
                // of stream. For example, a 10000-byte body gives reads of 4096, 4096 and 1808,
                // then -1.
                val read = input!!.read(fileReader)
                if (read == -1) {
                    break
                }
                fileSizeDownloaded += read.toLong()
                activity?.runOnUiThread {
                    try {
                        back?.progress(fileSizeDownloaded, fileSize.toString().toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                output!!.write(fileReader, 0, read)
            }
            output!!.flush()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            back?.error(null)
            return null
        } finally {
            input?.close()
            output?.close()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        back?.error(null)
        return null
    }
}

/**
 * 文件下载
 */
fun downloadFile(context: Context, url: String, file: File, back: DownloadCallBack?): Call<ResponseBody>? {
    try {
        // Creating the file here is best effort: failures are only printed, and saveFile tries
        // again.
        if (!file.exists()) file.createNewFile()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val call = HttpUtil.download(url, object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                // saveFile blocks on network reads, so it runs on the IO scheduler, while the
                // subscriber's callbacks are delivered on the main thread.
                Observable.create<File> { subscriber ->
                    val saved = saveFile(context, response, file, back)
                    // Nothing is emitted when saving fails, because saveFile has already reported
                    // the error through back.
                    if (saved != null) {
                        subscriber.onNext(saved)
                        subscriber.onCompleted()
                    }

                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<File>() {
                            override fun onNext(file: File) {
                                try {
                                    // Passes the same total size that saveFile used. A size that
                                    // cannot be parsed turns the success into error(e).
                                    back?.success(file, (response.headers()?.get("Content-Length") ?: response.body()?.contentLength().toString()).toString().toLong())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    back?.error(e)
                                }
                            }

                            override fun onCompleted() {
                                back?.end()
                            }

                            override fun onError(e: Throwable) {
                                back?.error(e)
                            }

                        })
            } else {
                back?.error(null)
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
            back?.error(null)
        }
    })
    // The returned Call can be used to cancel the request.
    return call
}
