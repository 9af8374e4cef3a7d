/*
 * Logs each HTTP exchange to RemoteLogger from inside the OkHttp chain. Multipart form fields
 * other than password are collected as request params, and the response body is read as text
 * without consuming it. The URL, start time, params, body and status code are then sent together,
 * and the response is returned to the chain.
 */
package http

import com.norrizo.comm.toJsonString
import dialog.RemoteLogger
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer

class LogInterceptor : Interceptor {
    private val utf8: Charset = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        try {
            val requestTime = System.currentTimeMillis().toString()
            val params = HashMap<String, String>()
            val request = chain.request()
            request.body()?.run {
                (this as? MultipartBody)?.parts()?.forEach { part ->
                    val requestBody = part.body()
                    part.headers()?.let {
                        // Reads the part's first header value. For example, form-data; name="age"
                        // becomes form-data;name="age", splits into two segments and yields the
                        // key age; a value with any other number of segments is skipped.
                        val segments = it.value(0)!!.replace(" ", "").replace("\\", "").split(";")
                        if (segments.size == 2) {
                            val nameParts = segments[1].split("=")
                            if (nameParts.size > 1) {
                                val key = nameParts[1].replace("\"", "")
                                if (key != "password") {
                                    val buffer = Buffer()
                                    requestBody.writeTo(buffer)
                                    params[key] = buffer.readUtf8()
                                }
                            }

                        }
                    }

                }
            }

            response = chain.proceed(request)

            val responseBody = response.body()
            val source = responseBody!!.source()
            // Buffering the whole body and reading a clone leaves the original bytes in the
            // source, so later readers still get the full response.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()
            var charset: Charset = utf8
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    charset = contentType.charset(utf8) ?: utf8
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }
            val resp = buffer.clone().readString(charset)
            RemoteLogger.logApi(
                request.url().toString(),
                "",
                requestTime,
                params.toJsonString().toString(),
                resp,
                "",
                "",
                response.code().toString()
            )
            return response
        } catch (e: Exception) {
            e.printStackTrace()
            RemoteLogger.logError("LogInterceptor", e.message.toString())
            // An IOException after the response exists closes it and is rethrown. Any other
            // exception still returns the response, so logging errors do not fail the call. An
            // exception thrown by proceed itself leaves response null and falls through to the
            // final proceed.
            if (response != null) {
                if (e is IOException) {
                    response.close()
                    throw e
                }
                return response
            }
        }
        // A failure before the first proceed falls through to an unlogged proceed.
        return chain.proceed(chain.request())
    }
}
