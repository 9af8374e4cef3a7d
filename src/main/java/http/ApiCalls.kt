/*
 * Starts the package product, rule and paged user-info requests, each in the same way. It builds a
 * parameter map, records the endpoint and params on the callback for error reports, and hands the
 * service call to HttpUtil.execute together with that callback.
 */
package http

import com.norrizo.http.HttpUtil

object ApiCalls {

    fun fetchProducts(call: HttpCallback<*>) {
        val map = HttpUtil.newParams()
        call.api = "v1/ai/package/products"
        HttpUtil.prepareParams(map)
        // call.request runs after HttpUtil.prepareParams, so the logged params are the map as it
        // stands after preparation.
        call.request(map, "v1/ai/package/products")
        HttpUtil.execute(
            HttpUtil.apiService().aiPackageProducts(map),
            call
        )
    }

    fun fetchRules(call: HttpCallback<*>) {
        val map = HttpUtil.newParams()
        call.api = "v1/ai/package/rules"
        HttpUtil.prepareParams(map)
        call.request(map, "v1/ai/package/rules")
        HttpUtil.execute(
            HttpUtil.apiService().aiPackageRules(map),
            call
        )
    }

    fun fetchUserInfo(page: Int, call: HttpCallback<*>) {
        val map = HttpUtil.newParams()
        map["page"] = page.toString()
        // Page size is fixed at 20 entries, and page is the caller's requested page number.
        map["per-page"] = "20"
        call.api = "v1/ai/package/userinfo"
        HttpUtil.prepareParams(map)
        call.request(map, "v1/ai/package/userinfo")
        HttpUtil.execute(
            HttpUtil.apiService().aiPackageUserInfo(map),
            call
        )
    }

}
