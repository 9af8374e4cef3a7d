/*
 * Wraps the HSKK speaking exam, practice, home and speech-correction endpoints, plus AI session
 * config and STS token lookups, as one-call helpers. Each method fills a fresh HttpUtil params map
 * and sets call.api to the endpoint path. It then runs HttpUtil.prepareParams on the finished map
 * and records it with call.request. Finally it builds the observable from apiService and passes it
 * to HttpUtil.execute, so results reach the caller only through the supplied HttpCallback.
 * Nullable or optional arguments are omitted when empty. The one exception is user_exam_id in
 * correctSpeech, which falls back to "0".
 */
package http

import com.norrizo.http.HttpUtil

/**
 * HSKK 口语考试 + 语音评分相关接口
 */
object HskkApi {

    // ==================== AI Session Config ====================

    fun getSessionConfig(sessionId: String?, call: HttpCallback<*>) {
        // With a null or empty sessionId the request goes out with no session_id, and the map
        // reaches prepareParams empty.
        val params = HttpUtil.newParams()
        if (!sessionId.isNullOrEmpty()) {
            params.put("session_id", sessionId)
        }
        call.api = "v1/ai/session/config"
        HttpUtil.prepareParams(params)
        call.request(params, "v1/ai/session/config")
        // aiSessionConfig comes from the same apiService as the HSKK calls below, so this config
        // lookup shares their dispatch path.
        val observable = HttpUtil.apiService().aiSessionConfig(params)
        HttpUtil.execute(observable, call)
    }

    fun getStsToken(call: HttpCallback<*>) {
        // No fields are put, so prepareParams and call.request receive an empty map.
        val params = HttpUtil.newParams()
        call.api = "v1/ai/sts-token"
        HttpUtil.prepareParams(params)
        call.request(params, "v1/ai/sts-token")
        val observable = HttpUtil.apiService().aiStsToken(params)
        HttpUtil.execute(observable, call)
    }

    // ==================== HSKK Exam ====================

    fun createExam(examId: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("exam_id", examId)
        call.api = "hskk/exam/create"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/exam/create")
        val observable = HttpUtil.apiService().hskkExamCreate(params)
        HttpUtil.execute(observable, call)
    }

    fun getExamData(examId: String, from: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("exam_id", examId)
        // from is dropped when empty, unlike viewExam, which sends from even when it is empty.
        if (from.isNotEmpty()) {
            params.put("from", from)
        }
        call.api = "hskk/exam/data"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/exam/data")
        val observable = HttpUtil.apiService().hskkExamData(params)
        HttpUtil.execute(observable, call)
    }

    fun getExamHistory(examId: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // Keyed only by exam_id; an empty examId is still sent as a blank value.
        params.put("exam_id", examId)
        call.api = "hskk/exam/history"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/exam/history")
        val observable = HttpUtil.apiService().hskkExamHistory(params)
        HttpUtil.execute(observable, call)
    }

    fun listExams(call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        call.api = "hskk/exam/list"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/exam/list")
        val observable = HttpUtil.apiService().hskkExamList(params)
        HttpUtil.execute(observable, call)
    }

    fun resetExam(examId: String, hskkId: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // Both identifiers are required and sent as given, with no empty check, so an empty hskkId
        // still goes out as a blank hskk_id.
        params.put("exam_id", examId)
        params.put("hskk_id", hskkId)
        call.api = "hskk/exam/reset"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/exam/reset")
        val observable = HttpUtil.apiService().hskkExamReset(params)
        HttpUtil.execute(observable, call)
    }

    fun submitExam(examId: String, hskkId: String, totalScore: String, 
                   totalExercise: String, totalAnswer: String, duration: String, 
                   records: String, call: HttpCallback<*>) {
        // All score, count and duration values arrive as preformatted strings and are forwarded
        // unchanged; records is one string field, so any structure inside it must already be
        // encoded by the caller.
        val params = HttpUtil.newParams()
        params.put("exam_id", examId)
        params.put("hskk_id", hskkId)
        params.put("total_score", totalScore)
        params.put("total_exercise", totalExercise)
        params.put("total_answer", totalAnswer)
        params.put("duration", duration)
        // commit_at is the device clock in whole seconds, because integer division truncates the
        // milliseconds: 1234567 ms becomes "1234". It is read while the params are built, before
        // prepareParams and execute run.
        params.put("commit_at", (System.currentTimeMillis() / 1000).toString())
        params.put("records", records)
        call.api = "hskk/exam/submit"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/exam/submit")
        val observable = HttpUtil.apiService().hskkExamSubmit(params)
        HttpUtil.execute(observable, call)
    }

    fun viewExam(hskkId: String, from: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("hskk_id", hskkId)
        params.put("from", from)
        call.api = "hskk/exam/view"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/exam/view")
        val observable = HttpUtil.apiService().hskkExamView(params)
        HttpUtil.execute(observable, call)
    }

    // ==================== HSKK Exercise Score ====================

    fun scoreExerciseComment(isExam: Boolean, lessonId: String, hskkId: String, 
                             id: String, correct_id: String, userText: String, 
                             score: String, localData: String?, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // isExam picks the key for the same lessonId value: isExam true with lessonId "12" sends
        // exam_id=12 and no lesson_id, while false sends lesson_id=12 and no exam_id.
        if (isExam) {
            params.put("exam_id", lessonId)
        } else {
            params.put("lesson_id", lessonId)
        }
        params.put("id", id)
        params.put("hskk_id", hskkId)
        params.put("correct_id", correct_id)
        params.put("user_text", userText)
        // local_data is optional, but score, user_text and correct_id are sent even when empty.
        if (!localData.isNullOrEmpty()) {
            params.put("local_data", localData)
        }
        params.put("score", score)
        call.api = "hskk/v1/exercise/score-comment"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/v1/exercise/score-comment")
        val observable = HttpUtil.apiService().hskkExerciseScoreComment(params)
        HttpUtil.execute(observable, call)
    }

    fun updateExercise(hskkId: String, id: String, modify_audio: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // All three fields are required and unchecked, so empty strings are sent as blank values.
        params.put("id", id)
        params.put("hskk_id", hskkId)
        params.put("modify_audio", modify_audio)
        call.api = "hskk/v1/exercise/update"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/v1/exercise/update")
        val observable = HttpUtil.apiService().hskkExerciseUpdate(params)
        HttpUtil.execute(observable, call)
    }

    // ==================== HSKK Home ====================

    fun getHomeIndex(call: HttpCallback<*>) {
        // This lookup, like the tips and level lookups below, takes no arguments and sends an
        // empty map.
        val params = HttpUtil.newParams()
        call.api = "hskk/home/index"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/home/index")
        val observable = HttpUtil.apiService().hskkHomeIndex(params)
        HttpUtil.execute(observable, call)
    }

    fun getHomeTips(call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        call.api = "hskk/home/tips"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/home/tips")
        val observable = HttpUtil.apiService().hskkHomeTips(params)
        HttpUtil.execute(observable, call)
    }

    fun getLevelIndex(call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        call.api = "hskk/level/index"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/level/index")
        val observable = HttpUtil.apiService().hskkLevelIndex(params)
        HttpUtil.execute(observable, call)
    }

    // ==================== HSKK Special ====================

    fun createSpecial(lessonId: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // Only lesson_id is sent here, whereas getSpecialData and submitSpecial pair it with
        // hskk_id.
        params.put("lesson_id", lessonId)
        call.api = "hskk/special/create"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/special/create")
        val observable = HttpUtil.apiService().hskkSpecialCreate(params)
        HttpUtil.execute(observable, call)
    }

    fun getSpecialData(lessonId: String, hskkId: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        params.put("lesson_id", lessonId)
        params.put("hskk_id", hskkId)
        call.api = "hskk/special/data"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/special/data")
        val observable = HttpUtil.apiService().hskkSpecialData(params)
        HttpUtil.execute(observable, call)
    }

    fun getSpecialHistory(page: String, level: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // target_level_id is added only for a non-empty level; an empty level sends page and
        // per-page only.
        if (level.isNotEmpty() && level.length > 0) {
            params.put("target_level_id", level)
        }
        params.put("page", page)
        // The page size here is 15, against 20 in the AI session and message lists.
        params.put("per-page", "15")
        call.api = "hskk/special/history"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/special/history")
        val observable = HttpUtil.apiService().hskkSpecialHistory(params)
        HttpUtil.execute(observable, call)
    }

    fun getSpecialLevel(call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        call.api = "hskk/special/level"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/special/level")
        val observable = HttpUtil.apiService().hskkSpecialLevel(params)
        HttpUtil.execute(observable, call)
    }

    fun submitSpecial(hskkId: String, lessonId: String, totalScore: String, 
                      answerScore: String, totalExercise: String, totalAnswer: String, 
                      duration: String, records: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // Unlike submitExam, this carries lesson_id and answer_score instead of exam_id, and sends
        // no commit_at timestamp.
        params.put("hskk_id", hskkId)
        params.put("lesson_id", lessonId)
        params.put("total_score", totalScore)
        params.put("answer_score", answerScore)
        params.put("total_exercise", totalExercise)
        params.put("total_answer", totalAnswer)
        params.put("duration", duration)
        params.put("records", records)
        call.api = "hskk/special/submit"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/special/submit")
        val observable = HttpUtil.apiService().hskkSpecialSubmit(params)
        HttpUtil.execute(observable, call)
    }

    fun viewSpecial(hskkId: String, call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // The lookup is by hskk_id alone, with no lesson_id, unlike getSpecialData.
        params.put("hskk_id", hskkId)
        call.api = "hskk/special/view"
        HttpUtil.prepareParams(params)
        call.request(params, "hskk/special/view")
        val observable = HttpUtil.apiService().hskkSpecialView(params)
        HttpUtil.execute(observable, call)
    }

    // ==================== Speech Correct ====================

    fun correctSpeech(targetId: String, targetType: String, data: String, 
                      audio: String?, location: String?, userExamId: String?, 
                      call: HttpCallback<*>) {
        val params = HttpUtil.newParams()
        // location and audio are each included only when non-null and non-empty, while asr_data
        // always carries data, even if it is empty.
        if (!location.isNullOrEmpty()) {
            params.put("location", location)
        }
        // user_exam_id is never missing: a null or empty userExamId is sent as "0", so userExamId
        // = null yields user_exam_id=0.
        if (!userExamId.isNullOrEmpty()) {
            params.put("user_exam_id", userExamId)
        } else {
            params.put("user_exam_id", "0")
        }
        params.put("target_id", targetId)
        params.put("target_type", targetType)
        params.put("asr_data", data)
        if (!audio.isNullOrEmpty()) {
            params.put("audio", audio)
        }
        call.api = "v1/speech/correct"
        HttpUtil.prepareParams(params)
        call.request(params, "v1/speech/correct")
        val observable = HttpUtil.apiService().speechCorrect(params)
        HttpUtil.execute(observable, call)
    }
}
