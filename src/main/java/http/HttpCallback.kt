/*
 * Turns a Retrofit Response delivered through an rx Subscriber into calls on overridable hooks:
 * onPage and onSuccess2 for successful bodies, showError and showToast for failures, and onFinish
 * at the end of the stream. request should be called before the call runs so that report can
 * attach the endpoint and password-free params. deviceId and time are taken when the callback is
 * created. Any exception while handling a response, and any stream error, is sent to RemoteLogger
 * through report.
 */
package http

import android.content.Context
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.norrizo.R
import com.norrizo.bean.ErrorInfo
import com.norrizo.comm.logDebugTag
import com.norrizo.comm.showToastRes
import com.norrizo.comm.showToast
import dialog.RemoteLogger
import retrofit2.Response
import rx.Subscriber
import util.ApiConfig
import util.UserPrefs

@Suppress("UNCHECKED_CAST")
abstract class HttpCallback<T>(val context: Context? = null) : Subscriber<Any>() {
    var api = ""
    private var deviceId = ApiConfig.getDeviceId()
    private var time = System.currentTimeMillis().toString()
    private var params = ""
    private var responseBody = ""
    private var headers = ""
    /** Set when a response is handed to onPage, so a paged list that got no page can step its page back in onFinish. */
    var pageReceived = false

    override fun onNext(o: Any) {
        onNext(o as Response<*>?)
    }

    fun onNext(response: Response<*>?) {
        try {
            var errorInfo: ErrorInfo? = null
            var errorInfos: List<ErrorInfo>? = null
            // The error body is read once up front because reading it consumes the stream; both
            // error parsers below reuse this string.
            val errorBody = response?.errorBody()?.string()
            when {
                //返回的错误信息是数组还是字符串
                response!!.isSuccessful && response.body() != null -> {
                    // hasMore compares the two paging headers: page 2 of 5 gives true, and 5 of 5
                    // gives false. A missing or non-numeric current-page header throws, which
                    // skips onPage and onSuccess2 and lands in the catch below.
                    response.headers()["X-Pagination-Page-Count"]?.let {
                        val total: Int = it.toString().toInt()
                        val currentPage: Int = response.headers()["X-Pagination-Current-Page"].toString().toInt()
                        val hasMore = currentPage < total
                        pageReceived = true
                        onPage(response.body()!! as T, hasMore)
                    } ?: run {
                        pageReceived = true
                        onPage(response.body()!! as T, false)
                    }
                    // onSuccess2 always follows onPage for the same body.
                    onSuccess2(response.body()!! as T)
                }
                else -> {
                    // showError runs for every failed response before the code-specific handling
                    // below.
                    showError(response.code(), response.message())
                    when (response.code()) {
                        401 -> {
                            //登录过期，清除缓存信息
                            context?.showToastRes(R.string.msg_error_user)
                            UserPrefs.clearUserData()
                        }
                        422 -> {
                            // 422 bodies are a JSON array of errors, and only the first message is
                            // shown.
                            errorInfos = JSON.parseArray(errorBody, ErrorInfo::class.java)
                            if (errorInfos!!.isNotEmpty() && errorInfos[0] != null) {
                                showToast(response.code(), errorInfos[0].message)
                            }
                        }
                        else -> {
                            // Other codes carry one error object, and it is shown only when its
                            // own code field is 1.
                            errorInfo = Gson().fromJson<ErrorInfo>(errorBody, ErrorInfo::class.java)
                            errorInfo?.let { error ->
                                if (error.code == 1) {
                                    showToast(response.code(), error.message)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                showError(0, "onNext-onError")
                report(response, "next exception:" + e.message, response?.message())
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Collects the response headers and either the successful body or the given error text, then
     * sends them with the endpoint and params stored by request. Any failure here is swallowed.
     */
    private fun report(response: Response<*>?, exception: String?, errorResp: String?) {
        try {
            //响应的HTTP HEADER信息
            val headerValueMap = HashMap<String, String>()
            response?.headers()?.names()?.forEach {
                headerValueMap[it] = response.headers()?.get(it).toString()
            }
            headers = Gson().toJson(headerValueMap)
            //请求返回的信息
            val errValue = if (response?.isSuccessful == true) response.body() else errorResp.toString()
            errValue?.let {
                responseBody = Gson().toJson(it)
            }
            RemoteLogger.logApi(
                url = api,
                deviceId = deviceId,
                startTime = time,
                requestParams = params,
                errorBody = responseBody,
                responseHeader = headers,
                exception = (exception ?: response?.message()).toString(),
                code = response?.code().toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun onFinish() {

    }

    open fun showError(code: Int, msg: String) {
        context?.logDebugTag("HttpCallBack.error", "code:$code   msg:$msg")
    }

    open fun showToast(code: Int, msg: String) {
        context?.showToast(msg)
    }

    open fun onSuccess2(t: T) {

    }

    open fun onPage(t: T, hasMore: Boolean) {

    }

    override fun onCompleted() {
        onFinish()
    }

    /**
     * onFinish runs in finally, so it is reached even if reporting fails; together with
     * onCompleted, this makes it the single end hook for either outcome.
     */
    override fun onError(throwable: Throwable?) {
        throwable?.printStackTrace()
        try {
            showError(0, "onError")
            report(null, "onError", throwable?.message)
        } catch (e1: Exception) {
            e1.printStackTrace()
        } finally {
            onFinish()
        }
    }

    /**
     * The password entry is dropped from the logged params, and a map without that key is
     * serialized as is.
     */
    fun request(paramsMap: Map<String, Any?>, api: String) {
        this.api = api
        this.params = if (paramsMap["password"] == null) Gson().toJson(paramsMap)
        else Gson().toJson(paramsMap.filterKeys { it != "password" })
    }
}
