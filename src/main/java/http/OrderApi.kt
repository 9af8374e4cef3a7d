/*
 * Sends order requests for the Google external payment flow through HttpUtil, using the same
 * sequence in both methods: fill params, set call.api, run prepareParams, call call.request, then
 * execute the apiService observable.
 */
package http

import com.norrizo.http.HttpUtil

object OrderApi {

    fun createGoogleExternalOrder(number: String, payment: String, google_external: String, externalTransactionToken: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("number", number)
        params.put("payment", payment)
        // number and payment are always sent; google_external and externalTransactionToken are
        // dropped when empty, and the token keeps its camelCase key.
        if (google_external.isNotEmpty()) {
            params.put("google_external", google_external)
        }
        if (externalTransactionToken.isNotEmpty()) {
            params.put("externalTransactionToken", externalTransactionToken)
        }
        call.api = "v1/order/google-external-create"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/order/google-external-create")
        val observable = HttpUtil.apiService().orderGoogleExternalCreate(params)
        HttpUtil.execute(observable, call)
    }

    fun fetchGoogleExternalPayments(number: String, currency: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("number", number)
        // currency is optional, so an empty string sends only number.
        if (currency.isNotEmpty()) {
            params.put("currency", currency)
        }
        call.api = "v1/order/google-external-payments"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/order/google-external-payments")
        val observable = HttpUtil.apiService().orderGoogleExternalPayments(params)
        HttpUtil.execute(observable, call)
    }
}
