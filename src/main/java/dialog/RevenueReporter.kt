/*
 * Fetches orders from the server and, for each order, reports revenue to AppMetrica and then posts
 * that order's number back through HttpUtil. syncOrders is the entry point: its callback casts the
 * result to a list of OrderMetrical and passes each element to reportPurchase.
 */
package dialog

import com.norrizo.bean.OrderMetrical
import com.norrizo.comm.toJsonString
import com.norrizo.http.HttpUtil
import http.HttpCallback
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.Revenue
import java.util.ArrayList
import java.util.Currency

object RevenueReporter {
    /**
     * The amount is scaled to micros and truncated, so 2.5 becomes 2500000. Currency.getInstance
     * throws on an unknown code, which skips both reports and stops the remaining orders in the
     * loop.
     */
    private fun reportPurchase(metrical: OrderMetrical){
        // 构建收入对象
        val revenue = Revenue.newBuilder(
            (metrical.amount * 1000_000).toLong(),  // 金额转为百万分之一单位 (micros)
            // ISO 4217 货币代码
            Currency.getInstance(metrical.currency)  // 必须大写
        ).apply {
            withProductID(metrical.number)
            withQuantity(1)
            withPayload(metrical.toJsonString())
        }.build()

        // 上报收入
        AppMetrica.reportRevenue(revenue)
        HttpUtil.postPurchase(metrical.number?:"", object : HttpCallback<Any>() {})

    }

    fun syncOrders() {
        HttpUtil.fetchOrders(object : HttpCallback<Any?>() {
            override fun onSuccess2(data: Any?) {
                val orders = data as ArrayList<OrderMetrical>
                reportOrders(orders)
            }

            fun reportOrders(orders: ArrayList<OrderMetrical>) {
                orders.forEach {
                    reportPurchase(it)
                }
            }
        })
    }
}
