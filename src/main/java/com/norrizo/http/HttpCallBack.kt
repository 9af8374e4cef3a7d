/*
 * Bridges Retrofit responses delivered through an RxJava Subscriber to overridable callbacks.
 * onNext sends a successful, non-null body to both success overloads, then a fallback path handles
 * failures by status code: toast and clear the user on 401, show the first field error on 422, or
 * show a parsed message. onCompleted and onError both finish with end; onError reports error(0,
 * "onError") first. Subclasses override success, show, error or end.
 */
package com.norrizo.http

import com.norrizo.comm.logDebugTag
import com.norrizo.comm.showToast
import com.norrizo.comm.showToastRes
import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrizo.R
import com.norrizo.bean.ErrorInfo
import com.norrizo.comm.clearUserInfo
import com.norrizo.comm.logObject

import java.lang.reflect.Type

import retrofit2.Response

import rx.Subscriber

open class HttpCallBack<T : Any>(val context: Context?) : Subscriber<Response<T>>() {


    override fun onCompleted() {
        end()
    }

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        error(0, "onError")
        end()
    }

    override fun onNext(response: Response<T>?) {
        try {
            if (response!!.isSuccessful && response.body() != null) {
                // Paging example: current page 2 of 5 gives isMore true, page 5 of 5 gives false.
                if (response.headers()["X-Pagination-Page-Count"] != null) {
                    val pageCount = response.headers()["X-Pagination-Page-Count"].toString().toInt()
                    val page = response.headers()["X-Pagination-Current-Page"].toString().toInt()
                    success(response.body()!!, page < pageCount)
                } else {
                    success(response.body()!!, false)
                }
                // Both overloads run for every successful body, the paged one first.
                success(response.body()!!)
            } else {
                // Called for every non-successful response, before any status-specific handling
                // below.
                error(response.code(), response.message())
                val errorBody = response.errorBody()?.string()
                when (response.code()) {
                    401 -> {
                        context?.showToastRes(R.string.msg_error_user)
                        clearUserInfo()
                    }
                    422 -> {
                        // 422 returns a list of field errors; the first one is shown
                        val type: Type = object : TypeToken<Array<ErrorInfo?>>() {}.type
                        val errors: Array<ErrorInfo?> = Gson().fromJson(errorBody, type)
                        if (errors.isNotEmpty() && errors[0] != null) {
                            show(response.code(), errors[0]!!.message)
                        }

                    }
                    else -> {
                        val error = Gson().fromJson(errorBody, ErrorInfo::class.java)
                        // Only bodies whose code is 1 reach show; others stay silent apart from
                        // the earlier error call.
                        if (error != null && error.code == 1) {
                            show(response.code(), error.message)
                        }
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception here, including a header or JSON parse failure, becomes error(0,
            // "onNext-onError").
            e.printStackTrace()
            error(0, "onNext-onError")
        }
    }

    open fun success(t: T) {}
    open fun success(t: T, isMore: Boolean) {}
    open fun show(code: Int, msg: String) {
        context?.showToast(msg)
    }

    open fun error(code: Int, msg: String) {
        context?.logDebugTag("HttpCallBack.error", "code:$code   msg:$msg")
    }

    open fun end() {}
}
