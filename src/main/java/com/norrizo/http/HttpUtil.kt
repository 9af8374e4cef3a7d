/*
 * Holds the Retrofit services as lazily built singletons that are dropped and rebuilt when the
 * configured API address changes. Each endpoint function builds its parameter map with params,
 * then send signs it through prepareParams, hands it and the path to the HttpCallback, builds the
 * Observable from the matching service method and passes it to execute, which delivers the result
 * on the main thread. Streaming requests go through executeStream instead, and download skips
 * signing by enqueueing a plain Retrofit Call.
 */
package com.norrizo.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrizo.App
import com.norrizo.bean.AiData
import com.norrizo.db.bean.ExamTestRecord
import com.norrizo.db.bean.SectionUserData
import dialog.HashUtil
import disposable.DisposableData
import http.HttpCallback
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import util.ApiConfig
import util.UserPrefs

/**
 * Requests to the app's API. Every request carries uid and access_token of the signed-in user,
 * lang, version, platform and timestamp, and a sign: the MD5 of the parameters sorted by key as
 * key=value joined with & followed by the user's authKey.
 */
object HttpUtil {

    /**
     * The address the cached services were built for; checkBaseUrl compares it with
     * ApiConfig.baseUrl() on every service request.
     */
    private var baseUrl = ""
    /**
     * A null value means the service is built on the next apiService call.
     */
    private var api: Api? = null
    private var streamApi: ApiAiInterface? = null

    /**
     * Each call builds a new OkHttp client and Retrofit instance, so the two services do not share
     * a client.
     */
    private fun retrofit(): Retrofit {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
        // Adds the header interceptor before the client is built, since an OkHttpClient cannot
        // change its interceptors afterwards.
        configureClient(builder)
        // Retrofit uses the first converter that accepts a type, so String and primitive bodies
        // are handled by the scalars converter and everything else by Gson. RxJava 1 Observables
        // are subscribed on the io scheduler; RxJava 2 types, as used by executeStream, get their
        // own adapter.
        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }

    /** Services are rebuilt when the stored API address changes. */
    @Synchronized
    private fun checkBaseUrl() {
        // When the stored address changes, both services are dropped so the next request rebuilds
        // them against the new base URL.
        val url = ApiConfig.baseUrl()
        if (url != baseUrl) {
            baseUrl = url
            api = null
            streamApi = null
        }
    }

    @Synchronized
    fun apiService(): Api {
        // The address is checked on every call, so a change made in settings takes effect on the
        // next request without a restart.
        checkBaseUrl()
        // Built once per address and cached; the method is synchronized, so two threads cannot
        // build two instances at once.
        return api ?: retrofit().create(Api::class.java).also { api = it }
    }

    @Synchronized
    fun streamApiService(): ApiAiInterface {
        checkBaseUrl()
        // Same caching as apiService, but kept in its own field so the two services are cleared
        // together and built separately.
        return streamApi ?: retrofit().create(ApiAiInterface::class.java).also { streamApi = it }
    }

    fun configureClient(builder: OkHttpClient.Builder) {
        // header replaces any value already set, so every request carries the app version in
        // User-Agent and the stored language in Accept-Language.
        builder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("User-Agent", "NorriZo/" + App.versionName)
                .header("Accept-Language", UserPrefs.getString2("LAUNAGE"))
                .build())
        }
    }

    /**
     * A plain HashMap; callers may add their own fields before prepareParams signs it.
     */
    fun newParams(): HashMap<String, String> = HashMap()

    fun prepareParams(params: MutableMap<String, in String>) {
        val uid = UserPrefs.getString2("uid")
        val token = UserPrefs.getString2("access_token")
        // A uid or token already in the map is kept, and neither is added when none is stored.
        if (uid.isNotEmpty() && params["uid"] == null) params["uid"] = uid
        if (token.isNotEmpty() && params["access_token"] == null) params["access_token"] = token
        // These four fields are always overwritten; the timestamp is in seconds, so two requests
        // in the same second sign the same timestamp.
        params["lang"] = UserPrefs.getString2("LAUNAGE")
        params["version"] = App.versionName
        params["platform"] = "android"
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // An old sign left in the map would otherwise become part of the signed text.
        params.remove("sign")
        // Keys are sorted so map order cannot change the sign, and a null value becomes an empty
        // string; for example {page=2, lang=en} gives the text "lang=en&page=2".
        val text = params.entries.sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value ?: ""}" }
        // The authKey is appended after the joined pairs, not added as a pair, and the hash is
        // lowercased before it is stored as sign.
        params["sign"] = HashUtil.md5(text + UserPrefs.getString2("authKey")).lowercase()
    }

    fun <T : Any> execute(observable: Observable<T>?, call: HttpCallback<*>) {
        // observeOn moves callback delivery to the main thread; subscribing starts the request,
        // and a null Observable sends nothing.
        observable?.observeOn(AndroidSchedulers.mainThread())?.subscribe(call)
    }

    @Suppress("UNCHECKED_CAST")
    fun executeStream(observable: io.reactivex.Observable<ResponseBody>, params: HashMap<String, String>, sessionId: String,
                      callBack: (AiData) -> Unit, disposableBack: (DisposableData) -> Unit) {
        // Each value the session reports through the first callback is wrapped together with
        // sessionId in a DisposableData, so callers can match it to the session that produced it.
        GlobalScope.streamAiSession(params as HashMap<String, String?>, observable,
            { disposableBack(DisposableData(sessionId, it)) }, sessionId, callBack)
    }

    private fun params(vararg pairs: Pair<String, Any?>): HashMap<String, String> {
        val map = newParams()
        for ((key, value) in pairs) {
            when (value) {
                // A null value drops the key, so it is neither sent nor signed: params("uid" to
                // null, "page" to 2) yields only {page=2}, and prepareParams then adds the
                // signed-in uid.
                null -> {}
                is Boolean -> map[key] = if (value) "1" else "0"
                is String, is Number -> map[key] = value.toString()
                else -> map[key] = Gson().toJson(value)
            }
        }
        return map
    }

    private fun <T : Any> send(call: HttpCallback<*>, api: String, params: HashMap<String, String>,
                               request: (HashMap<String, String>) -> Observable<T>) {
        // Signing comes first so that the callback and the request both see the final map,
        // including sign.
        prepareParams(params)
        call.request(params, api)
        // The lambda receives the same signed map and turns it into the Observable for the
        // matching service method.
        execute(request(params), call)
    }

    /**
     * Uploads the file under the form field "file", keeping its own file name, with a generic
     * binary media type.
     */
    private fun filePart(file: File): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))

    /**
     * A plain text part with the word "file", sent next to the file part.
     */
    private fun description(): RequestBody = RequestBody.create(MediaType.parse("text/plain"), "file")

    @Suppress("UNCHECKED_CAST")
    fun download(url: String, callback: Callback<in ResponseBody>): Call<ResponseBody> =
        apiService().download(url).also { it.enqueue(callback as Callback<ResponseBody>) }

    /**
     * Only the empty parameter map is signed; the file and description parts are not part of the
     * sign.
     */
    fun uploadFile(file: File, call: HttpCallback<*>) =
        send(call, "v1/upload/file", params()) { apiService().uploadFile(description(), filePart(file), it) }

    /**
     * Same multipart form as uploadFile, sent to the avatar upload path.
     */
    fun uploadAvatar(file: File, call: HttpCallback<*>) =
        send(call, "v1/upload/avatar", params()) { apiService().uploadAvatar(description(), filePart(file), it) }

    // ─── Start ───────────────────────────────────────────────────────────────

    fun baseSetting(call: HttpCallback<*>) = send(call, "app/settings", params()) { apiService().appSetting() }

    /**
     * Like most functions below, this sends only the common signed fields added by prepareParams.
     */
    fun authMethods(call: HttpCallback<*>) = send(call, "app/auth-methods", params()) { apiService().appAuthMethods(it) }

    /**
     * The device id is sent as uuid; oldLoginUsers sends the same id to a different path.
     */
    fun visitorLogin(call: HttpCallback<*>) =
        send(call, "visitor/login", params("uuid" to ApiConfig.getDeviceId())) { apiService().visitorLogin(it) }

    fun oldLoginUsers(call: HttpCallback<*>) =
        send(call, "user/visitors", params("uuid" to ApiConfig.getDeviceId())) { apiService().userVisitors(it) }

    fun getUserInfo(call: HttpCallback<*>) = send(call, "v5/my/info", params()) { apiService().myInfo(it) }



    /**
     * Both basis requests take no fields of their own.
     */
    fun getBasisData(call: HttpCallback<*>) = send(call, "v1/basis/data", params()) { apiService().basisData(it) }

    fun getBasisAliases(call: HttpCallback<*>) = send(call, "basis/aliases", params()) { apiService().basisAliases(it) }

    /**
     * One of several functions that share the profile-save service; each sends only its own
     * non-null fields.
     */
    fun updateBasisData(purposeId: String, professionId: String, call: HttpCallback<*>) =
        send(call, "v1/my/profile", params("purpose" to purposeId, "profession" to professionId)) { apiService().myProfileSave(it) }

    fun courseIndex(call: HttpCallback<*>) = send(call, "v1/course/index", params()) { apiService().courseIndex(it) }

    fun getLevelTips(call: HttpCallback<*>) = send(call, "v2/level/tips", params()) { apiService().levelTips(it) }

    /**
     * Sends purpose and both levels in one profile-save request.
     */
    fun reportLevel(purpose: String, currentLevel: String, targetLevel: String, call: HttpCallback<*>) =
        send(call, "v1/my/profile", params("purpose" to purpose, "current_level" to currentLevel, "target_level" to targetLevel)) {
            apiService().myProfileSave(it)
        }

    /**
     * The two getHomeIndex overloads hit different paths and service methods: this one takes a
     * level, the other none.
     */
    fun getHomeIndex(level: String, call: HttpCallback<*>) =
        send(call, "v3/home/index", params("level" to level)) { apiService().newHomeIndex(it) }

    fun getHomeIndex(call: HttpCallback<*>) = send(call, "bng/v2/unit/list", params()) { apiService().systemClassList(it) }

    /**
     * Level is required here and always sent, unlike the nullable fields elsewhere.
     */
    fun homeIndex(level: String, call: HttpCallback<*>) =
        send(call, "v5/course/entry", params("level" to level)) { apiService().homeIndex(it) }

    fun bngHomeIndex(call: HttpCallback<*>) = send(call, "bng/home/index", params()) { apiService().bngHomeIndex(it) }

    fun getHomeAdv(call: HttpCallback<*>) = send(call, "v4/home/activity", params()) { apiService().newHomeAdv(it) }

    fun getHomeLive(level: String, call: HttpCallback<*>) =
        send(call, "v2/home/live", params("level" to level)) { apiService().newHomeLive(it) }

    fun getNotifyCount(call: HttpCallback<*>) = send(call, "v2/message/unread-count", params()) { apiService().notifyCount(it) }

    /**
     * A null from is dropped rather than sent empty.
     */
    fun getNewVipInfo(from: String?, call: HttpCallback<*>) =
        send(call, "v6/service/index", params("from" to from)) { apiService().newVipBuy(it) }

    fun getStudyList(call: HttpCallback<*>) = send(call, "v1/lesson/recent", params()) { apiService().lessonRecent(it) }

    fun getRankGroups(call: HttpCallback<*>) = send(call, "v3/rank/groups", params()) { apiService().rankGroups(it) }

    /**
     * The Int arguments are sent as their decimal text.
     */
    fun getRankList(filter: Int, page: Int, args: String, call: HttpCallback<*>) =
        send(call, "v4/rank/list", params("filter" to filter, "page" to page, "args" to args)) { apiService().rankList(it) }

    /**
     * A null uid is dropped, after which prepareParams fills in the signed-in user's uid.
     */
    fun getRankDetail(args: String, uid: String?, call: HttpCallback<*>) =
        send(call, "v3/rank/view", params("args" to args, "uid" to uid)) { apiService().rankView(it) }

    fun getUserRank(fields: String, uid: String, call: HttpCallback<*>) =
        send(call, "user/view", params("fields" to fields, "uid" to uid)) { apiService().userView(it) }

    /**
     * The path and the service method both follow isAdd, so true adds and false removes.
     */
    fun setFollow(uid: String?, isAdd: Boolean, call: HttpCallback<*>) = send(call, if (isAdd) "v2/follow/add" else "v2/follow/remove",
        params("uid" to uid)) { if (isAdd) apiService().followAdd(it) else apiService().followRemove(it) }

    fun fetchFollowList(page: Int, call: HttpCallback<*>) =
        send(call, "v2/follow/me", params("page" to page)) { apiService().followMe(it) }

    // ─── Account ─────────────────────────────────────────────────────────────

    fun authorize(code: String?, call: HttpCallback<*>) =
        send(call, "user/scan-login", params("code" to code)) { apiService().authH5(it) }

    /**
     * Confirms a scanned token; submitQrLogin below then accepts or cancels it.
     */
    fun confirmQrLogin(token: String?, call: HttpCallback<*>) =
        send(call, "user/scan", params("token" to token)) { apiService().userScan(it) }

    /**
     * The login flag picks both the path and the service method.
     */
    fun submitQrLogin(login: Boolean, token: String?, call: HttpCallback<*>) = send(call, if (login) "user/scan-login" else "user/scan-cancel",
        params("token" to token)) { if (login) apiService().userScanLogin(it) else apiService().userScanCancel(it) }

    /**
     * Both passwords go into the map, so they are part of the signed text as well as the request.
     */
    fun changePassword(oldPassword: String, password: String, call: HttpCallback<*>) =
        send(call, "v1/my/password", params("old_password" to oldPassword, "password" to password)) { apiService().myPassword(it) }

    /**
     * Values of type Any? follow the params rules: numbers and strings as text, Booleans as 1 or
     * 0, other objects as JSON, and nulls left out, so only the given fields change.
     */
    fun updateUserInfo(nickname: String?, gender: Any?, country: Any?, age: Any?, location: Any?, targetLevel: Any?,
                       examDate: Any?, purpose: Any?, call: HttpCallback<*>) =
        send(call, "v1/my/profile", params("nickname" to nickname, "gender" to gender, "country" to country, "age" to age,
            "location" to location, "target_level" to targetLevel, "exam_date" to examDate, "purpose" to purpose)) { apiService().myProfileSave(it) }

    fun updateLanguage(language: String?, call: HttpCallback<*>) =
        send(call, "v1/my/profile", params("language" to language)) { apiService().myProfileSave(it) }

    /**
     * The caller's map is copied, so the fields prepareParams adds do not end up in it.
     */
    fun submitGuide(fields: HashMap<String, String>, call: HttpCallback<*>) =
        send(call, "v1/my/profile", HashMap(fields)) { apiService().myProfileSave(it) }

    /**
     * isArea picks between the area list and the nationality list.
     */
    fun getCountryList(isArea: Boolean, call: HttpCallback<*>) = send(call, if (isArea) "basis/areas" else "basis/nationalities",
        params()) { if (isArea) apiService().areasList(it) else apiService().countryList(it) }

    fun deleteAccount(call: HttpCallback<*>) = send(call, "user/delete", params()) { apiService().userDelete(it) }

    fun getUserDeleteNotify(call: HttpCallback<*>) = send(call, "user/delete-notify", params()) { apiService().userDeleteNotify(it) }

    /**
     * Sends only the common signed fields.
     */
    fun logout(call: HttpCallback<*>) = send(call, "v1/push/logout", params()) { apiService().pushLogout(it) }

    fun bindFcmToken(token: String, call: HttpCallback<*>) =
        send(call, "v1/push/tags", params("token" to token)) { apiService().pushTags(it) }

    /**
     * The callback overrides nothing, so the reply is ignored; the theme is "night" or "day" from
     * the stored night-mode setting.
     */
    fun onNightModeChanged() = send(object : HttpCallback<Any>() {}, "v1/push/theme",
        params("theme" to if (UserPrefs.isNightMode()) "night" else "day")) { apiService().pushTheme(it) }

    fun getDebugConfig(call: HttpCallback<*>) = send(call, "user/settings", params()) { apiService().userSetting(it) }

    fun checkVersion(call: HttpCallback<*>) = send(call, "app/version", params()) { apiService().version(it) }

    fun getOauthData(call: HttpCallback<*>) = send(call, "v1/oauth/userinfo", params()) { apiService().oauthUserInfo(it) }

    /**
     * The card code is the only field of its own.
     */
    fun exchangeCard(code: String, call: HttpCallback<*>) =
        send(call, "v2/cards/active", params("code" to code)) { apiService().cardsActive(it) }

    /**
     * Any of the optional feedback fields that is null is left out of the request.
     */
    fun sendFeedback(type: String, content: String?, contact: String?, image: String?, star: Any?, commentId: Any?, call: HttpCallback<*>) =
        send(call, "app/feedback", params("type" to type, "content" to content, "contact" to contact, "image" to image,
            "star" to star, "comment_id" to commentId)) { apiService().feedback(it) }

    /**
     * The CharSequence is converted to a String so params sends it as text rather than as Gson
     * JSON.
     */
    fun uploadDiagnosisLog(log: CharSequence, call: HttpCallback<*>) =
        send(call, "v3/network/diagnosis", params("log" to log.toString())) { apiService().networkSubmit(it) }

    /**
     * position selects which popup the server should answer with.
     */
    fun fetchMarkPopup(position: String, call: HttpCallback<*>) =
        send(call, "v1/user/mark/popup", params("position" to position)) { apiService().userMarkPopup(it) }

    /**
     * id and star are both sent as text.
     */
    fun submitStarRating(id: String, star: String, call: HttpCallback<*>) =
        send(call, "v1/user/mark/submit", params("id" to id, "star" to star)) { apiService().userMarkSubmit(it) }

    // ─── Messages ────────────────────────────────────────────────────────────

    fun getNotifies(lastTimestamp: Any?, call: HttpCallback<*>) =
        send(call, "v2/message/index", params("last_timestamp" to lastTimestamp)) { apiService().notifyIndex(it) }

    /**
     * ids is passed through as a single string.
     */
    fun markNotifyRead(ids: String, call: HttpCallback<*>) =
        send(call, "v2/message/read", params("ids" to ids)) { apiService().notifyRead(it) }

    /**
     * isCustomerService picks the path and the service method together; a null session or
     * timestamp is dropped.
     */
    fun getMessages(isCustomerService: Boolean, type: String, sessionId: String?, firstTimestamp: Any?, call: HttpCallback<*>) =
        send(call, if (isCustomerService) "v2/service/contact" else "v2/message/chats",
            params("type" to type, "session_id" to sessionId, "first_timestamp" to firstTimestamp)) {
            if (isCustomerService) apiService().serviceContact(it) else apiService().messageChats(it)
        }

    /**
     * The same isCustomerService switch as getMessages, for sending.
     */
    fun sendMessage(isCustomerService: Boolean, sessionId: String?, type: Any?, content: String?, call: HttpCallback<*>) =
        send(call, if (isCustomerService) "v2/service/contact-submit" else "v2/message/chats-submit",
            params("session_id" to sessionId, "type" to type, "content" to content)) {
            if (isCustomerService) apiService().serviceContactSubmit(it) else apiService().chatsSubmit(it)
        }

    /**
     * A null session id is left out.
     */
    fun getTip(sessionId: String?, call: HttpCallback<*>) =
        send(call, "v2/message/tips", params("session_id" to sessionId)) { apiService().messageTips(it) }

    /**
     * payFrom may be null and is then dropped; type is always sent.
     */
    fun getHomeDialogs(payFrom: String?, type: String, call: HttpCallback<*>) =
        send(call, "v5/publicity/index", params("pay_from" to payFrom, "type" to type)) { apiService().homePublicityIndex(it) }

    /**
     * targetId is optional and sent as text when present.
     */
    fun reportHomeDialogClick(id: String, targetId: Any?, call: HttpCallback<*>) =
        send(call, "v5/publicity/click", params("id" to id, "target_id" to targetId)) { apiService().homePublicityIndexClick(it) }

    /**
     * type is optional; position is always sent.
     */
    fun getAdInfo(position: String, type: String?, call: HttpCallback<*>) =
        send(call, "v1/ad/info", params("position" to position, "type" to type)) { apiService().adInfo(it) }

    fun reportAdEvent(id: String, event: String, call: HttpCallback<*>) =
        send(call, "v1/ad/notify", params("id" to id, "event" to event)) { apiService().adNotify(it) }

    fun reportAdClick(id: String, extra: Map<String, String>?, call: HttpCallback<*>) =
        send(call, "v1/ad/click", params("id" to id).apply { extra?.let { putAll(it) } }) { apiService().adClick(it) }

    // ─── VIP and payment ─────────────────────────────────────────────────────

    fun getMyVip(call: HttpCallback<*>) = send(call, "v1/my/vip", params()) { apiService().myVip(it) }

    /**
     * Several VIP and page functions below send only the common signed fields.
     */
    fun getVipIntro(call: HttpCallback<*>) = send(call, "v4/service/vip", params()) { apiService().serviceVip(it) }

    fun getVipZip(call: HttpCallback<*>) = send(call, "m/vip/h5zip", params()) { apiService().mVipH5Zip(it) }

    fun newH5Zip(call: HttpCallback<*>) = send(call, "v1/h5/download", params()) { apiService().newH5Zip(it) }

    fun nodeVip(call: HttpCallback<*>) = send(call, "node/vip", params()) { apiService().nodeVip(it) }

    fun noteRemit(call: HttpCallback<*>) = send(call, "node/remit/", params()) { apiService().noteRemit(it) }

    fun renewalProtocol(call: HttpCallback<*>) = send(call, "node/autopay", params()) { apiService().autoPayService(it) }

    /**
     * A null from is dropped.
     */
    fun getVipDetail(from: String?, call: HttpCallback<*>) =
        send(call, "v1/max/index", params("from" to from)) { apiService().maxIndex(it) }

    fun receiveCoupon(call: HttpCallback<*>) = send(call, "v1/max/receive-coupon", params()) { apiService().maxReceiveCoupon(it) }

    fun getPayCancel(call: HttpCallback<*>) = send(call, "v4/pay/cancel", params()) { apiService().payCancel(it) }

    /**
     * Shares its path and service method with verifyGoogleOrder but sends only a language.
     */
    fun queryPayResult(language: String, call: HttpCallback<*>) =
        send(call, "v1/order/verify/", params("language" to language)) { apiService().verifyVerify(it) }

    fun fetchPayRecommend(call: HttpCallback<*>) = send(call, "v5/my/pay-recommend", params()) { apiService().myPayRecommend(it) }

    /**
     * pid and payment are typed Any? and follow the params conversion rules.
     */
    fun serviceBuy(pid: Any?, payment: Any?, payFrom: String?, call: HttpCallback<*>) =
        send(call, "v2/service/buy", params("pid" to pid, "payment" to payment, "pay_from" to payFrom)) { apiService().serviceBuy(it) }

    /**
     * A null type is left out.
     */
    fun fetchProducts(type: String?, call: HttpCallback<*>) =
        send(call, "v2/service/index", params("type" to type)) { apiService().serviceIndex(it) }

    fun getServiceHelpList(call: HttpCallback<*>) = send(call, "v2/service/help", params()) { apiService().serviceHelp(it) }

    fun getGiftList(call: HttpCallback<*>) = send(call, "v3/service/materials", params()) { apiService().serviceMaterials(it) }

    fun getHowToUseList(call: HttpCallback<*>) = send(call, "node/list", params()) { apiService().nodeListFaq(it) }

    fun getGooglePlayProducts(call: HttpCallback<*>) = send(call, "v1/service/pay-id", params()) { apiService().googlePlayProduct(it) }

    /**
     * The product list is sent as one string.
     */
    fun syncGoogleProducts(products: String, call: HttpCallback<*>) =
        send(call, "v1/vip/package", params("products" to products)) { apiService().vipPackage(it) }

    /**
     * code is the only field of its own.
     */
    fun queryGoogleOrderStatus(code: String, call: HttpCallback<*>) =
        send(call, "v1/vip/package-check", params("code" to code)) { apiService().vipCheck(it) }

    /**
     * Every order field is optional; nulls are dropped from the map and therefore from the sign.
     */
    fun verifyGoogleOrder(accountId: String?, packageName: String?, purchaseToken: String?, productId: String?, orderId: String?,
                          call: HttpCallback<*>) =
        send(call, "v1/order/verify/", params("account_id" to accountId, "package_name" to packageName, "product_id" to productId,
            "purchase_token" to purchaseToken, "order_id" to orderId)) { apiService().verifyVerify(it) }

    /**
     * number is the only field of its own; fetchOrders below takes none.
     */
    fun postPurchase(number: String, call: HttpCallback<*>) =
        send(call, "v1/order/app-metrica-report-update", params("number" to number)) { apiService().appMetricaReportUpdate(it) }

    fun fetchOrders(call: HttpCallback<*>) =
        send(call, "v1/order/app-metrica-report-list", params()) { apiService().appMetricaReportList(it) }

    // ─── Course, units and sections ──────────────────────────────────────────

    fun changeCourse(courseVer: String, call: HttpCallback<*>) =
        send(call, "bng/home/switch", params("course_ver" to courseVer)) { apiService().bngHomeSwitch(it) }

    /**
     * level is always sent.
     */
    fun homeBanner(level: String, call: HttpCallback<*>) =
        send(call, "v1/banner/index", params("level" to level)) { apiService().homeBanner(it) }

    fun getHomeItem(id: String?, call: HttpCallback<*>) =
        send(call, "v1/lesson/view", params("id" to id)) { apiService().lessonView(it) }

    /**
     * A null unitId is dropped.
     */
    fun getUnitDetail(unitId: String?, call: HttpCallback<*>) =
        send(call, "bng/v1/unit/detail", params("unit_id" to unitId)) { apiService().systemClassDetail(it) }

    fun getBngUnit(unitId: String?, call: HttpCallback<*>) =
        send(call, "bng/unit/view", params("unit_id" to unitId)) { apiService().bngUnitView(it) }

    /**
     * Either id may be null and is then left out.
     */
    fun getUnitLesson(unitId: String?, lessonId: String?, call: HttpCallback<*>) =
        send(call, "bng/v1/unit/lesson-detail", params("unit_id" to unitId, "lesson_id" to lessonId)) { apiService().systemClassLessonDetail(it) }

    fun getLessonSection(sectionId: String?, call: HttpCallback<*>) =
        send(call, "bng/lesson/section", params("section_id" to sectionId)) { apiService().bngLessonSection(it) }

    /**
     * reviewMode picks between two paths and two service methods while keeping the same two
     * fields.
     */
    fun fetchSectionFromServer(sectionId: String?, taskId: String?, reviewMode: Boolean, call: HttpCallback<*>) =
        send(call, if (reviewMode) "bng/review/start" else "bng/v1/lesson/section-start",
            params("section_id" to sectionId, "task_id" to taskId)) {
            if (reviewMode) apiService().bngLessonSectionStartReview(it) else apiService().bngLessonSectionStart(it)
        }

    /**
     * Both optional fields are left out when null.
     */
    fun fetchSectionByUnit(unitId: String?, type: String?, call: HttpCallback<*>) =
        send(call, "bng/mistakes/start", params("unit_id" to unitId, "type" to type)) { apiService().bngMistakesStart(it) }

    fun submitSection(data: SectionUserData, call: HttpCallback<*>) =
        send(call, "bng/task/submit", params("section_id" to data.sectionId, "lesson_id" to data.lessonId, "task_id" to data.task_id,
            "unit_id" to data.unit_id, "begin_at" to data.begin_at, "finish_at" to data.finish_at, "accuracy" to data.accuracy,
            "duration" to data.duration, "data_ver" to data.data_ver, "extras" to data.extras, "details" to data.details)) {
            apiService().bngLessonSectionSubmit(it)
        }

    /**
     * A null lessonId is dropped.
     */
    fun fetchExam(lessonId: String?, call: HttpCallback<*>) =
        send(call, "bng/exam/start", params("lesson_id" to lessonId)) { apiService().bngExamStart(it) }

    fun bngMedalMy(call: HttpCallback<*>) = send(call, "bng/medal/my", params()) { apiService().bngMedalMy(it) }

    fun getMedalFaq(call: HttpCallback<*>) = send(call, "bng/medal/faq", params()) { apiService().bngMedalFaq(it) }

    fun bngBuyDetail(call: HttpCallback<*>) = send(call, "bng/buy/index", params()) { apiService().bngBuyIndex(it) }

    /**
     * The unit filter is optional.
     */
    fun bngReviewCount(unitId: String?, call: HttpCallback<*>) =
        send(call, "bng/review/count", params("unit_id" to unitId)) { apiService().bngReviewCount(it) }

    /**
     * page is sent as text.
     */
    fun fetchReviews(unitId: String?, page: Int, call: HttpCallback<*>) =
        send(call, "bng/review/index", params("unit_id" to unitId, "page" to page)) { apiService().bngReviewIndex(it) }

    fun getMistakesIndex(unitId: String?, call: HttpCallback<*>) =
        send(call, "bng/v1/collect/index", params("unit_id" to unitId)) { apiService().bngNewCollectIndex(it) }

    fun loadMistakesIndex(unitId: String?, call: HttpCallback<*>) =
        send(call, "bng/v1/mistakes/index", params("unit_id" to unitId)) { apiService().bngMistakesIndex(it) }

    /**
     * A null unitId or type is left out.
     */
    fun fetchMistakes(page: Int, unitId: String?, type: String?, call: HttpCallback<*>) =
        send(call, "bng/v1/mistakes/view", params("page" to page, "unit_id" to unitId, "type" to type)) { apiService().bngMistakesView(it) }

    /**
     * knowlType and knowlId are always sent; sectionId is optional.
     */
    fun bngCollectAdd(sectionId: String?, knowlType: String, knowlId: String, call: HttpCallback<*>) =
        send(call, "bng/collect/add", params("section_id" to sectionId, "knowl_type" to knowlType, "knowl_id" to knowlId)) {
            apiService().bngCollectAdd(it)
        }

    /**
     * The collect id is required.
     */
    fun bngCollectRemove(collectId: String, call: HttpCallback<*>) =
        send(call, "bng/collect/remove", params("collect_id" to collectId)) { apiService().bngCollectRemove(it) }

    /**
     * page is always sent; type and value are optional.
     */
    fun getCollectList(page: Int, type: String?, value: String?, call: HttpCallback<*>) =
        send(call, "bng/collect/index", params("page" to page, "type" to type, "value" to value)) { apiService().bngCollectIndex(it) }

    fun getMaterials(call: HttpCallback<*>) = send(call, "bng/material/index", params()) { apiService().bngMaterialIndex(it) }

    fun getGuide(call: HttpCallback<*>) = send(call, "bng/material/guide", params()) { apiService().bngMaterialGuide(it) }

    /**
     * type is optional.
     */
    fun getMaterialFilters(type: String?, call: HttpCallback<*>) =
        send(call, "bng/material/filter", params("type" to type)) { apiService().bngMaterialFilter(it) }

    fun getMaterialList(page: Int, type: String?, filterKey: String?, filterValue: String?, module: String?, key: String?,
                        keyword: String?, call: HttpCallback<*>) =
        send(call, "bng/material/$type", params("page" to page, "type" to type, "filter_key" to filterKey, "filter_value" to filterValue,
            "module" to module, "key" to key, "keyword" to keyword)) {
            when (type) { "grammar" -> apiService().bngMaterialGrammar(it); "discern" -> apiService().bngMaterialDiscern(it); else -> apiService().bngMaterialWord(it) }
        }

    // ─── Exercises and exams ─────────────────────────────────────────────────

    fun getExerciseList(listType: Any?, lessonId: String?, sectionId: String?, page: String, call: HttpCallback<*>) =
        send(call, "v1/exercise/list", params("type" to listType, "lesson_id" to lessonId, "section_id" to sectionId, "page" to page)) {
            apiService().exerciseList(it)
        }

    /**
     * Same path and service method as getExerciseList, without a type or page.
     */
    fun lessonExercises(lessonId: String?, sectionId: String?, call: HttpCallback<*>) =
        send(call, "v1/exercise/list", params("lesson_id" to lessonId, "section_id" to sectionId)) { apiService().exerciseList(it) }

    /**
     * Both ids are optional.
     */
    fun wrongExercises(lessonId: String?, sectionId: String?, call: HttpCallback<*>) =
        send(call, "v2/wrongs/practice", params("lesson_id" to lessonId, "section_id" to sectionId)) { apiService().wrongsPractice(it) }

    /**
     * A null id is dropped.
     */
    fun getExercise(id: String?, call: HttpCallback<*>) =
        send(call, "v1/exercise/view", params("id" to id)) { apiService().exerciseView(it) }

    /**
     * Shares its path and service method with getStudyList but adds page and lesson_id.
     */
    fun getRecentRecords(page: Int, lessonId: String?, call: HttpCallback<*>) =
        send(call, "v1/lesson/recent", params("page" to page, "lesson_id" to lessonId)) { apiService().lessonRecent(it) }

    /**
     * records is sent as given, while taskId, timestamp and level follow the params conversion
     * rules.
     */
    fun submitExercise(taskId: Any?, timestamp: Any?, records: String?, level: Any?, call: HttpCallback<*>) =
        send(call, "v1/exercise/submit", params("task_id" to taskId, "timestamp" to timestamp, "records" to records, "level" to level)) {
            apiService().exerciseSubmit(it)
        }

    /**
     * mode is typed Any? and sent as text or JSON.
     */
    fun reportExercise(mode: Any?, type: String, text: String?, call: HttpCallback<*>) =
        send(call, "v1/participle/index", params("mode" to mode, "type" to type, "text" to text)) { apiService().participleIndex(it) }

    /**
     * A collected value of 1 removes the exercise; any other value adds it.
     */
    fun requestCollectExercise(collected: Int, id: String, call: HttpCallback<*>) = send(call,
        if (collected == 1) "v1/collection/remove" else "v1/collection/add", params("id" to id)) {
        if (collected == 1) apiService().collectionRemove(it) else apiService().collectionAdd(it)
    }

    /**
     * start is a String cursor here, while most list functions use an Int page.
     */
    fun getCollectionList(type: Any?, lessonId: Any?, sectionId: Any?, level: Any?, start: String, call: HttpCallback<*>) =
        send(call, "v1/collection/list", params("type" to type, "lesson_id" to lessonId, "section_id" to sectionId, "level" to level,
            "start" to start)) { apiService().myCollection(it) }

    /**
     * A null id or content is left out.
     */
    fun noteSubmit(id: String?, content: String?, call: HttpCallback<*>) =
        send(call, "v1/note/submit", params("id" to id, "content" to content)) { apiService().noteSubmit(it) }

    fun issueOptionList(call: HttpCallback<*>) = send(call, "v1/exercise/error-options", params()) { apiService().exerciseErrorOptions(it) }

    /**
     * isWord picks both the path and the service method for the error report.
     */
    fun errorReport(entityId: String?, code: String?, desc: String?, isWord: Boolean, call: HttpCallback<*>) =
        send(call, if (isWord) "v2/word/correct-submit" else "v1/exercise/error-submit",
            params("entity_id" to entityId, "code" to code, "desc" to desc)) {
            if (isWord) apiService().wordErrorSubmit(it) else apiService().exerciseErrorSubmit(it)
        }

    /**
     * Each null field is dropped; json is sent as the text it already holds.
     */
    fun questionErrorReport(location: String?, entityType: String?, entityId: String?, code: String?, desc: String?, image: String?,
                            json: String?, call: HttpCallback<*>) =
        send(call, "bng/issue/submit", params("location" to location, "entity_type" to entityType, "entity_id" to entityId,
            "code" to code, "desc" to desc, "image" to image, "json" to json)) { apiService().bngIssueSubmit(it) }

    /**
     * Both audio requests take a lesson id and differ only in path and service method.
     */
    fun getExamAudio(lessonId: String?, call: HttpCallback<*>) =
        send(call, "v2/exam/audio", params("lesson_id" to lessonId)) { apiService().examAudio(it) }

    fun getLessonAudio(lessonId: String?, call: HttpCallback<*>) =
        send(call, "hskk/exam/audio", params("lesson_id" to lessonId)) { apiService().hskkExamAudio(it) }

    /**
     * A null lessonId is left out.
     */
    fun getExamList(lessonId: String?, call: HttpCallback<*>) =
        send(call, "v3/exam/list", params("lesson_id" to lessonId)) { apiService().examList(it) }

    /**
     * A null examId is left out.
     */
    fun getExamRecords(examId: String?, call: HttpCallback<*>) =
        send(call, "v2/exam/user-records", params("exam_id" to examId)) { apiService().examUserRecords(it) }

    /**
     * page is sent as text.
     */
    fun getExamHistory(id: String?, page: Int, call: HttpCallback<*>) =
        send(call, "v1/exam/history", params("id" to id, "page" to page)) { apiService().examHistory(it) }

    /**
     * The lesson id is the only field of its own.
     */
    fun createLessonExam(lessonId: String?, call: HttpCallback<*>) =
        send(call, "v1/exam/create", params("lesson_id" to lessonId)) { apiService().examCreate(it) }

    /**
     * Used by ExamResultActivity to load an exam with its exercises and the user's answers.
     */
    fun requestExamExercise(lessonId: String?, examId: String?, call: HttpCallback<*>) =
        send(call, "v4/exam/exercise", params("lesson_id" to lessonId, "exam_id" to examId)) { apiService().examExercise(it) }

    fun uploadExamRecord(level: Any?, lessonId: String?, examId: String?, hand: String, duration: Any?, records: String?, index: Any?,
                         recentCategory: Any?, recentDuration: Any?, call: HttpCallback<*>) =
        send(call, "v4/exam/submit", params("level" to level, "lesson_id" to lessonId, "exam_id" to examId, "hand" to hand,
            "duration" to duration, "records" to records, "index" to index, "recent_category" to recentCategory,
            "recent_duration" to recentDuration)) { apiService().examSubmitByRecord(it) }

    /**
     * Sends fields of the given ExamTestRecord under their own keys; null fields are left out.
     */
    fun uploadExamTestRecord(record: ExamTestRecord, call: HttpCallback<*>) =
        send(call, "v4/competition/submit", params("aid" to record.aid, "records" to record.records,
            "recent_category" to record.recentCategory, "recent_index" to record.recentIndex, "user_exam_data" to record.userExamData)) { apiService().examTestSubmit(it) }

    /**
     * id is typed Any? and sent as text or JSON.
     */
    fun competitionView(id: Any?, call: HttpCallback<*>) =
        send(call, "v4/competition/view", params("id" to id)) { apiService().competitionView(it) }

    fun getBeiKaoLesson(lessonId: String?, call: HttpCallback<*>) =
        send(call, "node/exam", params("lesson_id" to lessonId)) { apiService().nodeExam(it) }

    /**
     * level is always sent.
     */
    fun getLevelExamInfo(level: String, call: HttpCallback<*>) =
        send(call, "v1/level/exam-intro", params("level" to level)) { apiService().examInfo(it) }

    fun getLevelStudyPlan(call: HttpCallback<*>) = send(call, "v1/level/study-plan", params()) { apiService().levelStudyPlan(it) }

    /**
     * The quick-test functions below take no fields of their own except fetchQuickStart.
     */
    fun getHskTestInfo(call: HttpCallback<*>) = send(call, "v3/test/quick-info", params()) { apiService().testQuickInfo(it) }

    fun getHskTestTips(call: HttpCallback<*>) = send(call, "v2/test/quick-tips", params()) { apiService().testQuickTips(it) }

    fun getQuickStart(call: HttpCallback<*>) = send(call, "v2/test/quick-report", params()) { apiService().testQuickReport(it) }

    /**
     * Used by HSKTestActivity; a null answers or key is dropped, while an empty string is sent as
     * an empty value.
     */
    fun fetchQuickStart(answers: String?, testingKey: String?, call: HttpCallback<*>) =
        send(call, "v2/test/quick-start", params("answers" to answers, "testing_key" to testingKey)) { apiService().testQuickStart(it) }

    fun getShareQrcode(call: HttpCallback<*>) = send(call, "v2/share/qrcode", params()) { apiService().shareQrcode(it) }

    /**
     * location is always sent.
     */
    fun shareFinish(location: String, call: HttpCallback<*>) =
        send(call, "v2/share/finish", params("location" to location)) { apiService().shareFinish(it) }

    // ─── Words and characters ────────────────────────────────────────────────

    fun getWordTypes(call: HttpCallback<*>) = send(call, "v3/word/vocab-types", params()) { apiService().wordVocabType(it) }

    /**
     * A null wordType is left out.
     */
    fun vocabularyMain(wordType: String?, call: HttpCallback<*>) =
        send(call, "v3/word/vocabs", params("type" to wordType)) { apiService().wordVocabs(it) }

    /**
     * page is sent as text.
     */
    fun vocabularySearch(keyword: String?, page: Int, call: HttpCallback<*>) =
        send(call, "v2/word/search", params("keyword" to keyword, "page" to page)) { apiService().wordSearch(it) }

    /**
     * Both fields are optional.
     */
    fun getVocabularyList(vid: String?, stage: String?, call: HttpCallback<*>) =
        send(call, "v2/word/stage", params("vid" to vid, "stage" to stage)) { apiService().wordStage(it) }

    /**
     * size is typed Any?; the rest are strings, and nulls are dropped.
     */
    fun submitWords(vid: String?, stage: String?, rights: String?, words: String?, size: Any?, call: HttpCallback<*>) =
        send(call, "v2/word/submit", params("vid" to vid, "stage" to stage, "rights" to rights, "words" to words, "size" to size)) {
            apiService().wordSubmit(it)
        }

    /**
     * The duration is sent as decimal text.
     */
    fun wordDuration(duration: Int, call: HttpCallback<*>) =
        send(call, "v2/word/duration", params("duration" to duration)) { apiService().wordDuration(it) }

    /**
     * A null word is left out.
     */
    fun fetchWord(word: String?, call: HttpCallback<*>) =
        send(call, "v2/word/teaser", params("word" to word)) { apiService().wordTeaser(it) }

    /**
     * isAdd picks both the path and the service method.
     */
    fun wordAddOrDel(id: String?, isAdd: Boolean, call: HttpCallback<*>) = send(call, if (isAdd) "v2/word/collect-add" else "v2/word/collect-remove",
        params("id" to id)) { if (isAdd) apiService().wordAdd(it) else apiService().wordDel(it) }

    /**
     * The id is required.
     */
    fun removeCollected(id: String, call: HttpCallback<*>) = send(call, "v2/word/remove", params("id" to id)) { apiService().wordRemove(it) }

    /**
     * index and page are typed Any? and follow the params rules.
     */
    fun wordCollect(index: Any?, vid: String?, page: Any?, call: HttpCallback<*>) =
        send(call, "v2/word/collect", params("index" to index, "vid" to vid, "page" to page)) { apiService().wordCollect(it) }

    /**
     * A null vid is left out.
     */
    fun getCollectedVocabulary(vid: String?, call: HttpCallback<*>) =
        send(call, "v2/word/collect-practice", params("vid" to vid)) { apiService().wordStageCollect(it) }

    /**
     * A null id is left out.
     */
    fun getWordStatus(id: String?, call: HttpCallback<*>) =
        send(call, "v1/participle/view", params("id" to id)) { apiService().participleView(it) }

    /**
     * isAdded picks both the path and the service method; the two indices are optional.
     */
    fun setWordStatus(id: String?, wordIndex: Any?, sentenceIndex: Any?, isAdded: Boolean, call: HttpCallback<*>) =
        send(call, if (isAdded) "v1/participle/collect-add" else "v1/participle/collect-remove",
            params("id" to id, "word_index" to wordIndex, "sentence_index" to sentenceIndex)) {
            if (isAdded) apiService().participleAdd(it) else apiService().participleDel(it)
        }

    /**
     * A null text is left out.
     */
    fun getWordCharacters(text: String?, call: HttpCallback<*>) =
        send(call, "v3/character/info", params("text" to text)) { apiService().characterInfo(it) }

    /**
     * isAdd picks both the path and the service method.
     */
    fun hanziCollect(character: Any?, isAdd: Boolean, call: HttpCallback<*>) = send(call, if (isAdd) "v3/character/collect-add" else "v3/character/collect-remove",
        params("character" to character)) { if (isAdd) apiService().characterAdd(it) else apiService().characterRemove(it) }

    /**
     * hanziCollectList and hanziCollectSearch share a path and service method, differing only in
     * sending page or keyword.
     */
    fun hanziCollectList(page: Int, call: HttpCallback<*>) =
        send(call, "v3/character/collect", params("page" to page)) { apiService().characterCollect(it) }

    fun hanziCollectSearch(keyword: String?, call: HttpCallback<*>) =
        send(call, "v3/character/collect", params("keyword" to keyword)) { apiService().characterCollect(it) }

    // ─── Essays ──────────────────────────────────────────────────────────────

    fun getEssays(page: Int, level: Any?, exrSrc: Any?, exrId: Any?, call: HttpCallback<*>) =
        send(call, "v4/essay/index", params("page" to page, "level" to level, "exr_src" to exrSrc, "exr_id" to exrId)) { apiService().essayIndex(it) }

    /**
     * Same path and service method as getEssays, with level and page as required strings.
     */
    fun getEssayList(level: String, page: String, call: HttpCallback<*>) =
        send(call, "v4/essay/index", params("level" to level, "page" to page)) { apiService().essayIndex(it) }

    /**
     * Each of the three fields is left out when null.
     */
    fun essayDetail(viewMode: Any?, essayId: String?, examId: String?, call: HttpCallback<*>) =
        send(call, "v4/essay/view", params("view_mode" to viewMode, "essay_id" to essayId, "exam_id" to examId)) { apiService().essayView(it) }

    /**
     * Optional fields are dropped when null.
     */
    fun essayReply(essayId: String?, examId: String?, reply: String?, image: String?, call: HttpCallback<*>) =
        send(call, "v4/essay/reply", params("essay_id" to essayId, "exam_id" to examId, "reply" to reply, "image" to image)) {
            apiService().essayReply(it)
        }

    /**
     * Optional fields are dropped when null.
     */
    fun postEssayCorrection(exrId: String?, keywords: String?, content: String?, call: HttpCallback<*>) =
        send(call, "v4/essay/submit", params("exr_id" to exrId, "keywords" to keywords, "content" to content)) { apiService().essaySubmit(it) }

    /**
     * type is always sent; the ids are optional.
     */
    fun requestEssayCorrection(type: String, essayId: String?, exrId: String?, call: HttpCallback<*>) =
        send(call, "v4/essay/example", params("type" to type, "essay_id" to essayId, "exr_id" to exrId)) { apiService().essayExample(it) }

    // ─── Study time ──────────────────────────────────────────────────────────

    fun durationAdd(call: HttpCallback<*>) = send(call, "v1/duration/add", params()) { apiService().durationAdd(it) }

    /**
     * duration is typed Any? and sent as text or JSON.
     */
    fun durationUpdate(duration: Any?, call: HttpCallback<*>) =
        send(call, "v1/duration/update", params("duration" to duration)) { apiService().durationUpdate(it) }

    // ─── Live lessons ────────────────────────────────────────────────────────

    fun getLiveList(courseId: String?, status: Any?, call: HttpCallback<*>) =
        send(call, "v1/live/my", params("course_id" to courseId, "status" to status)) { apiService().liveList(it) }

    /**
     * A null lessonId is left out.
     */
    fun getLiveInfo(lessonId: String?, call: HttpCallback<*>) =
        send(call, "v1/live/entry", params("lesson_id" to lessonId)) { apiService().liveEnterInfo(it) }

    /**
     * type is optional and follows the params rules.
     */
    fun getLiveHomework(lessonId: String?, type: Any?, call: HttpCallback<*>) =
        send(call, "v1/live/task", params("lesson_id" to lessonId, "type" to type)) { apiService().liveHomework(it) }

    /**
     * Optional fields are dropped when null.
     */
    fun submitLiveHomework(fromType: Any?, taskId: Any?, lessonId: String?, result: String?, call: HttpCallback<*>) =
        send(call, "v1/live/submit-task", params("from_type" to fromType, "task_id" to taskId, "lesson_id" to lessonId, "result" to result)) {
            apiService().liveHomeworkSubmit(it)
        }

    /**
     * Both live-coupon requests take only the lesson id.
     */
    fun getLiveAdv(lessonId: String?, call: HttpCallback<*>) =
        send(call, "v1/live/receive-coupon", params("lesson_id" to lessonId)) { apiService().liveReceiveCoupon(it) }

    fun hongbaoComing(lessonId: String?, call: HttpCallback<*>) =
        send(call, "v1/live/send-red", params("lesson_id" to lessonId)) { apiService().liveSendCoupon(it) }

    fun getLiveRecordList(call: HttpCallback<*>) = send(call, "v1/live/list", params()) { apiService().liveRecordList(it) }

    /**
     * Both values are required strings.
     */
    fun saveLiveRecordHistory(lessonId: String, duration: String, call: HttpCallback<*>) =
        send(call, "v1/live/add-duration", params("lesson_id" to lessonId, "duration" to duration)) { apiService().liveRecordAddDuration(it) }

    // ─── Homework ────────────────────────────────────────────────────────────

    fun homeworkList(page: String, status: Any?, call: HttpCallback<*>) =
        send(call, "v1/classwork/list", params("page" to page, "status" to status)) { apiService().homeworkList(it) }

    /**
     * A null id is left out.
     */
    fun getHomework(id: String?, call: HttpCallback<*>) =
        send(call, "v1/classwork/exercise", params("id" to id)) { apiService().homeworkExercise(it) }

    fun submitHomeworkRecord(id: Any?, records: Any?, rights: Any?, total: Any?, duration: Int, call: HttpCallback<*>) =
        send(call, "v1/classwork/submit-classwork", params("id" to id, "records" to records, "rights" to rights, "exr_total" to total,
            "duration" to duration)) { apiService().homeworkSubmit(it) }

    fun homeworkLessons(call: HttpCallback<*>) =
        send(call, "teacher/complementary/course", params()) { apiService().teacherComplementaryCourse(it) }

    /**
     * Both teacher lesson requests take only the lesson id.
     */
    fun getHomeworkLesson(lessonId: String?, call: HttpCallback<*>) =
        send(call, "teacher/complementary/lesson", params("lesson_id" to lessonId)) { apiService().teacherComplementaryLesson(it) }

    fun getHomeworkLessonSection(lessonId: String?, call: HttpCallback<*>) =
        send(call, "teacher/complementary/section", params("lesson_id" to lessonId)) { apiService().teacherComplementarySection(it) }

    fun getWxGroup(call: HttpCallback<*>) = send(call, "basis/wechat-group", params()) { apiService().basisWechatGroup(it) }

    /**
     * Sends only the common signed fields.
     */
    fun getNewVipSuccess(call: HttpCallback<*>) = send(call, "v6/service/renew", params()) { apiService().newVipBuySuccess(it) }
}
