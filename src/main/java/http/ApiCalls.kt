package http

import com.norrizo.http.HttpUtil

/**
 * Each call records the api path and params on the callback, then subscribes it.
 */
object ApiCalls {

    fun fetchProducts(call: HttpCallback) {
        val map = HttpUtil.newParams()
        call.api = "v1/ai/package/products"
        // Signing comes before call.request so the recorded params match the map that is sent.
        HttpUtil.addSign(map)
        call.request(map, "v1/ai/package/products")
        HttpUtil.subscribe(
            HttpUtil.service().aiPackageProducts(map),
            call
        )
    }

    fun fetchRules(call: HttpCallback) {
        val map = HttpUtil.newParams()
        call.api = "v1/ai/package/rules"
        HttpUtil.addSign(map)
        call.request(map, "v1/ai/package/rules")
        HttpUtil.subscribe(
            HttpUtil.service().aiPackageRules(map),
            call
        )
    }

    fun fetchUserInfo(page: Int, call: HttpCallback) {
        val map = HttpUtil.newParams()
        map["page"] = page.toString()
        // Fixed page size; whether more pages exist is read from the response headers.
        map["per-page"] = "20"
        call.api = "v1/ai/package/userinfo"
        HttpUtil.addSign(map)
        call.request(map, "v1/ai/package/userinfo")
        HttpUtil.subscribe(
            HttpUtil.service().aiPackageUserInfo(map),
            call
        )
    }

}
