/*
 * Handles JPush callbacks: custom messages are only printed. When a notification is opened, it is
 * logged, a "url" is read from its extras JSON, and that url is routed through goToController with
 * a source tag. The source is the url's own "from" query parameter, or "push_specialDiscount" when
 * that parameter is missing, empty or cannot be parsed. Each stage catches its own exceptions, so
 * the superclass callback still runs afterwards.
 */
package com.norrizo.receiver

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.net.Uri
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.norrizo.comm.goToController
import com.norrizo.comm.logObject
import org.json.JSONObject

class MyReceiver : JPushMessageReceiver() {
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        println("=======jiguang:${customMessage?.message}")
        println("=======jiguang:${customMessage?.extra}")
    }


    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        try {
            context?.let {
                it.logObject("=====jiguang-Opened:${JSON.toJSON(message)}")
            }
            message?.let msg@{
                val from = "push_specialDiscount"
                // With no extras the block returns early, and no analytics event is logged and no
                // navigation happens. A missing "url" key makes JSONObject.get throw, and the
                // outer handler catches that.
                val url = it.notificationExtras?.let { ext ->
                    val json = JSONObject(ext)
                    json.get("url").toString()

                } ?: return@msg


                try {
                    // Falls back to the default source when the url has no usable "from" parameter
                    var parFrom = from
                    try {
                        parFrom = Uri.parse(url).getQueryParameter("from") ?: ""
                        if (parFrom == "") {
                            parFrom = from
                        }
                    } catch (e: Exception) {
                        parFrom = from
                    }
                    context?.let {
                        it.logAnalyticsEvent("Push_limitedTimeDiscount")
                    }
                    val uri = Uri.parse(url)
                    goToController(url, uri, context, parFrom)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onNotifyMessageOpened(context, message)
    }


}
