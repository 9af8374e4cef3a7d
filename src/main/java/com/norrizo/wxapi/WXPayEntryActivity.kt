/*
 * Handles WeChat SDK callbacks for payment. handleIntent dispatches to onResp. A successful pay
 * response triggers a server query for the payment result, and a failed one shows an error toast.
 * Every response finishes the activity. A server answer of "success" shows a success toast and
 * syncs orders. PayWXEvent is posted for every result that reaches onSuccess2.
 */
package com.norrizo.wxapi

import com.norrizo.comm.showToastRes
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norrizo.R
import com.norrizo.comm.postEvent
import com.norrizo.event.PayWXEvent
import com.norrizo.http.HttpUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dialog.RevenueReporter
import http.HttpCallback
import util.AppState

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent rather than the launch
        // one.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        // Responses of other types are ignored but still close the activity.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                verifyPayment()
            } else {
                this.showToastRes(R.string.msg_pay_error)
            }
        }
        // finish runs before the HTTP query returns, so the success toast is shown only when the
        // callback's context is non-null.
        finish()
    }

    private fun verifyPayment() {
        HttpUtil.queryPayResult(AppState.language, object : HttpCallback<String>(this) {
            override fun onSuccess2(result: String) {
                onPayResult(result)
            }

            fun onPayResult(result: String) {
                if ("success" == result) {
                    val context = context
                    if (context != null) {
                        context?.showToastRes(R.string.msg_pay_success)
                    }
                    RevenueReporter.syncOrders()
                }
                postEvent(PayWXEvent())
            }
        })
    }
}
