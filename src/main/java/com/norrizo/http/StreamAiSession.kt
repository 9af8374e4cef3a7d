/*
 * Streams an AI reply as "data: " lines and hands each parsed chunk to a callback. The extension
 * launches a coroutine that only subscribes to the given Observable on the RxJava io scheduler, so
 * the coroutine ends as soon as subscribe returns, while the body is read line by line on that
 * scheduler. Each line whose payload begins with "{" is parsed into AiData, stamped with the
 * caller's id and passed to onData. A read failure or stream error ends in an AiData with done =
 * true, and the Disposable goes to onSubscribed so the caller can cancel.
 */
package com.norrizo.http

import com.norrizo.bean.AiData
import com.norrizo.comm.fromJson
import com.norrizo.comm.toJsonString
import dialog.RemoteLogger
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.InputStreamReader
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun CoroutineScope.streamAiSession(
    map: HashMap<String, String?>,
    observable: Observable<ResponseBody>,
    onSubscribed: (Disposable) -> Unit,
    id: String,
    onData: (AiData) -> Unit
) {
    launch {
        try {
            val prefix = "data: "
            // Prepares the map before subscribing; the same map is later serialized into every
            // error log.
            HttpUtil.prepareParams(map)
            // Holds text kept from a line whose JSON could not be parsed yet
            var content = ""
            // subscribe returns without waiting; the request and the reading below run on an io
            // thread.
            val subscription = observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(
                    { body ->
                        body?.let {
                            var br: BufferedReader? = null
                            try {
                                br = BufferedReader(InputStreamReader(body.byteStream()))
                                while (true) {
                                    // readLine strips \n, \r or \r\n terminators and returns null
                                    // at end of stream, which ends the loop.
                                    val line = br.readLine() ?: break
                                    // Prepends text held back from a failed parse, e.g. held
                                    // 'data: {"content":"Hi' plus next line '"}' gives 'data:
                                    // {"content":"Hi"}', which can then parse.
                                    val text = content + line.trim()
                                    // Cleared at once so held text joins only this one line; the
                                    // catch below sets it again if parsing fails.
                                    content = ""
                                    val isLineBreak =
                                        text.contains("\r") || text.contains("\n")
                                    text.trim().split("\\r?\\n".toRegex()).forEachIndexed { index, textLine ->
                                        if (textLine.startsWith(prefix)) {
                                            try {
                                                // 6 is the length of "data: ", so 'data:
                                                // {"done":true}' gives '{"done":true}'.
                                                val data = textLine.substring(6)
                                                // Payloads not starting with a brace are skipped
                                                // without logging.
                                                if (data.startsWith("{")) {
                                                    val json = data.fromJson(AiData::class.java) as AiData?
                                                    json?.let {
                                                        // Stamps the caller's id, overwriting any id from
                                                        // the payload.
                                                        it.id = id
                                                        // Only the first data line of text that held a line
                                                        // break gets a leading newline on its content.
                                                        if (isLineBreak && index == 0) {
                                                            it.content = "\n" + it.content
                                                        }
                                                        onData(it)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                RemoteLogger.logError(
                                                    "AiApiError",
                                                    "json exception:" + e.localizedMessage + " \n id:" + id + " \n map:" + map.toJsonString()
                                                )
                                                // Keeps the whole joined text so the next line is
                                                // appended and parsed again; this catch also covers
                                                // exceptions thrown by onData.
                                                content = text
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                RemoteLogger.logError(
                                    "AiApiError",
                                    "exception:" + e.localizedMessage + " \n id:" + id + " \n map:" + map.toJsonString()
                                )
                                // A broken read still ends the stream for the caller with a done
                                // marker.
                                onData(
                                    AiData(
                                        id = id,
                                        done = true
                                    )
                                )
                            } finally {
                                // Closes the reader, and with it the body stream, after both a
                                // normal end and a failure.
                                br?.close()
                            }
                        }
                    },
                    { e ->
                        onData(
                            AiData(
                                id = id,
                                done = true
                            )
                        )
                        RemoteLogger.logError(
                            "AiApiError",
                            "error:" + e?.message + "\n id:" + id + " \n map:" + map.toJsonString()
                        )
                        e?.printStackTrace()
                    },
                    {
                    }
                )
            // Disposing stops the subscription; unsubscribeOn keeps that teardown on an io thread.
            onSubscribed(subscription)
        } catch (e: Exception) {
            // Only setup failures land here; errors while reading are handled inside the
            // subscription.
            e.printStackTrace()
        }
    }
}
