/*
 * Builds request parameters for the AI chat session endpoints and hands them to HttpUtil to send.
 * Every method except the streaming send follows one sequence. It creates a params map, puts the
 * fields and tags the callback with its API path. It then lets HttpUtil.prepareParams process the
 * completed map, records the request on the callback, and passes the matching apiService
 * observable with the callback to HttpUtil.execute. Optional arguments are added only when
 * non-empty, so the key is absent rather than blank. The streaming send goes through
 * streamApiService and executeStream, and results come back through plain lambdas.
 */
package http

import com.norrizo.bean.AiData
import com.norrizo.http.HttpUtil
import disposable.DisposableData

object AiSessionApi {

    fun sendMessage(
        session_id: String,
        data_json: String,
        type: String,
        is_retry: String,
        is_ai: String,
        call: HttpCallback<*>
    ) {
        // session_id, is_ai, is_retry and type are always sent; only data_json is dropped when
        // empty, so an empty string produces no data_json key at all.
        val params = HttpUtil.newParams()
        params.put("session_id", session_id)
        if (data_json.isNotEmpty()) {
            params.put("data_json", data_json)
        }
        params.put("is_ai", is_ai)
        params.put("is_retry", is_retry)
        params.put("type", type)
        call.api = "v1/ai/session/message"
        // prepareParams runs after the last put, so it sees the full field set; a field added
        // below this call would reach the request without passing through it.
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/session/message")
        val observable = HttpUtil.apiService().aiSessionMessage(params)
        HttpUtil.execute(observable, call)
    }

    fun loadMessages(page: Int, session_id: String, lastId: String?, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // Page is sent as its decimal string beside a fixed per-page of "20", so page 3 goes out
        // as page=3, per-page=20; last_id is added only when non-null and non-empty.
        params.put("page", page.toString())
        params.put("per-page", "20")
        params.put("session_id", session_id)
        if (!lastId.isNullOrEmpty()) {
            params.put("last_id", lastId)
        }
        call.api = "v1/ai/message/index"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/message/index")
        val observable = HttpUtil.apiService().aiMessageIndex(params)
        HttpUtil.execute(observable, call)
    }

    fun deleteSession(sessionId: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("session_id", sessionId)
        call.api = "v1/ai/session/del"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/session/del")
        val observable = HttpUtil.apiService().aiSessionDel(params)
        HttpUtil.execute(observable, call)
    }

    fun fetchExerciseTips(sessionId: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("session_id", sessionId)
        call.api = "v1/ai/session/exercise-tips"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/session/exercise-tips")
        val observable = HttpUtil.apiService().aiSessionExerciseTips(params)
        HttpUtil.execute(observable, call)
    }

    fun generateSession(type: String, targetId: String, sessionId: String?, entity: String?, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("type", type)
        // targetId is non-nullable and is skipped only when empty, while sessionId and entity are
        // also skipped when null; any of the three can be left out, leaving type as the only field
        // always sent.
        if (targetId.isNotEmpty()) {
            params.put("target_id", targetId)
        }
        if (!sessionId.isNullOrEmpty()) {
            params.put("session_id", sessionId)
        }
        if (!entity.isNullOrEmpty()) {
            params.put("entity", entity)
        }
        call.api = "v1/ai/session/generate"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/session/generate")
        val observable = HttpUtil.apiService().aiSessionGenerate(params)
        HttpUtil.execute(observable, call)
    }

    fun loadSessions(page: Int, keyword: String?, type: String?, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("page", page.toString())
        params.put("per-page", "20")
        // Both filters are optional: with null or empty keyword and type, only page and per-page
        // are sent.
        if (!keyword.isNullOrEmpty()) {
            params.put("keyword", keyword)
        }
        if (!type.isNullOrEmpty()) {
            params.put("type", type)
        }
        call.api = "v1/ai/session/index"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/session/index")
        val observable = HttpUtil.apiService().aiSessionIndex(params)
        HttpUtil.execute(observable, call)
    }

    fun thinkMessage(id: String, handle: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("id", id)
        params.put("handle", handle)
        call.api = "v1/ai/message/think"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/message/think")
        val observable = HttpUtil.apiService().aiSessionMessageThink(params)
        HttpUtil.execute(observable, call)
    }

    fun loadSessionTypes(call: HttpCallback<*>) {
        // No fields are put, so the map reaches prepareParams empty.
        val params = HttpUtil.newParams()
        call.api = "v1/ai/session/types"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/session/types")
        val observable = HttpUtil.apiService().aiSessionTypes(params)
        HttpUtil.execute(observable, call)
    }

    fun loadWelcome(call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        call.api = "v1/ai/session/welcome"
        HttpUtil.prepareParams(params)
        call.request(params,"v1/ai/session/welcome")
        val observable = HttpUtil.apiService().aiSessionWelcome(params)
        HttpUtil.execute(observable, call)
    }
    
    /**
     * 带回调的消息发送
     */
    fun sendMessageWithCallback(
        session_id: String,
        data_json: String,
        type: String,
        isAuto: String?,
        exerciseEntity: String?,
        is_retry: String = "0",
        is_ai: String = "0",
        isAgain: String? = null,
        callBack: (AiData) -> Unit = {},
        disposableBack: (DisposableData) -> Unit = {}
    ) {
        // No HttpCallback is involved here: call.api, prepareParams and call.request are not used,
        // and results reach the caller only through callBack and disposableBack, both no-ops by
        // default.
        val params = HttpUtil.newParams()
        params.put("session_id", session_id)
        if (data_json.isNotEmpty()) {
            params.put("data_json", data_json)
        }
        // is_again is sent only when given, while is_retry and is_ai default to "0" and are always
        // sent.
        if (!isAgain.isNullOrEmpty()) {
            params.put("is_again", isAgain)
        }
        params.put("is_retry", is_retry)
        params.put("is_ai", is_ai)
        params.put("type", type)
        // exercise_entity is nested under is_auto: with isAuto null or empty, exerciseEntity is
        // ignored even when set.
        if (!isAuto.isNullOrEmpty()) {
            params.put("is_auto", isAuto)
            if (!exerciseEntity.isNullOrEmpty()) {
                params.put("exercise_entity", exerciseEntity)
            }
        }
        // The finished map is used twice: once to build the stream call, and once passed to
        // executeStream together with session_id and both lambdas.
        HttpUtil.executeStream(HttpUtil.streamApiService().sessionMessage(params), params, session_id, callBack, disposableBack)
    }
}
