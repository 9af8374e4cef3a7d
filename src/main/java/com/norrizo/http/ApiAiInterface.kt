/*
 * Declares two streaming AI GET endpoints; each takes its query from a map and returns the raw
 * ResponseBody, which @Streaming leaves unbuffered so it can be read line by line.
 */
package com.norrizo.http

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import io.reactivex.Observable

interface ApiAiInterface {

    @GET("v1/ai/session/message")
    @Streaming
    fun sessionMessage(@QueryMap map: Map<String, String?>): Observable<ResponseBody>

    @GET("v1/ai/message/parse")
    @Streaming
    fun aiSessionMessageParse(@QueryMap map: Map<String, String?>): Observable<ResponseBody>
}
