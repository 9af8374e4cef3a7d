/*
 * Receives the WeChat SDK sign-in response on both first launch and reuse, then always finishes.
 * It posts a WXLoginEvent only for a successful reply carrying the expected state.
 */
package com.norrizo.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norrizo.comm.postEvent
import com.norrizo.event.WXLoginEvent
import com.tencent.mm.opensdk.modelmsg.SendAuth

class WXEntryActivity : Activity() {

    val timestamp: Long = 0

    private fun handleResponse(intent: Intent) {
        val resp = SendAuth.Resp(intent.extras)
        // In the SDK, errCode 0 means success. The state must match the literal sent with the
        // request.
        if (resp.errCode == 0 && "wx_NorriZo_login" == resp.state) {
            val code = resp.code
            postEvent(WXLoginEvent(code, timestamp))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleResponse(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleResponse(intent)
    }
}
