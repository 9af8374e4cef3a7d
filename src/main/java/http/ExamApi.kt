/*
 * Builds a parameter map for each exam, assignment, HSKK, AI-session and speech endpoint and sends
 * it through an ExternalApi service made for the caller's base URL. Every request method follows
 * the same order: start the map with HttpUtil.newParams, add its fields, call
 * HttpUtil.prepareParams once all fields are in, record the map and path on the callback with
 * call.request, then hand the service call and callback to HttpUtil.execute. No client is cached,
 * because each request runs createRetrofit again with the URL it was given. Apart from that, the
 * only state shared between calls is the "APKEY" preference, which the two assignment lesson
 * methods read and write.
 */
package http

import com.google.gson.GsonBuilder
import com.norrizo.App
import com.norrizo.comm.logObject
import com.norrizo.http.ExternalApi
import com.norrizo.http.HttpUtil
import com.norrizo.comm.isDebug
import util.UserPrefs

import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import rx.schedulers.Schedulers

/**
 * Holds no fields, so credentials, user id and base URL must be passed to every call.
 */
object ExamApi {

  //创建实例
  private fun createRetrofit(baseUrl: String): ExternalApi? {
    // An empty base URL returns null before any client is built, so the `?.` chains in the request
    // methods hand HttpUtil.execute a null call instead of letting Retrofit.baseUrl throw.
    if (baseUrl.isEmpty()) return null
    //http日志拦截器
    val okHttpBuilder = OkHttpClient.Builder()
    // Full body logging is added only when isDebug() is true, and each logged line is routed
    // through showMessage.
    if (isDebug()) {
      val logging = HttpLoggingInterceptor { showMessage(it) }
      logging.setLevel(HttpLoggingInterceptor.Level.BODY)
      okHttpBuilder.addInterceptor(logging)
    }
    // Application interceptors run in the order they are added, so in debug builds the body logger
    // sees the request before LogInterceptor does.
    okHttpBuilder.addInterceptor(LogInterceptor())
    // Runs before the timeouts below, so any connect, read or write timeout it sets on this
    // builder is replaced by the 300-second values.
    HttpUtil.configureClient(okHttpBuilder)
    okHttpBuilder.connectTimeout(300, TimeUnit.SECONDS)
    okHttpBuilder.readTimeout(300, TimeUnit.SECONDS)
    okHttpBuilder.writeTimeout(300, TimeUnit.SECONDS)
    // A new pool is made for each client, and since createRetrofit runs once per request,
    // connections are not reused from one request to the next.
    okHttpBuilder.connectionPool(okhttp3.ConnectionPool())
    // Retrofit tries converter factories in the order they were added, so the scalars converter
    // takes String and primitive bodies first and Gson takes the rest; calls are subscribed on the
    // Rx io scheduler.
    return Retrofit.Builder()
      .client(okHttpBuilder.build())
      .addConverterFactory(ScalarsConverterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
      .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
      .baseUrl(baseUrl)
      .build()
      .create(ExternalApi::class.java)
  }

  /**
   * Forwards one HTTP log line to logObject on the App singleton.
   */
  private fun showMessage(message: String) {
      val app = App.instance
      app.logObject(message)
  }

  /* AI session 配置 */
  fun requestAiSessionConfig(session_id: String?, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    // session_id is sent only when it is neither null nor empty; otherwise the request carries no
    // session_id key at all.
    if (!session_id.isNullOrEmpty()) {
      map["session_id"] = session_id
    }
    map["access_token"] = access_token
    map["uid"] = uid
    // call.api holds the same path that is later passed to call.request.
    call.api = "v1/ai/session/config"
    HttpUtil.prepareParams(map)
    call.request(map, "v1/ai/session/config")
    HttpUtil.execute(createRetrofit(url)?.aiSessionConfig(map), call)
  }

  /* AI 临时口令 */
  fun requestAiStsToken(access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["access_token"] = access_token
    map["uid"] = uid
    call.api = "v1/ai/sts-token"
    HttpUtil.prepareParams(map)
    call.request(map, "v1/ai/sts-token")
    HttpUtil.execute(createRetrofit(url)?.aiStsToken(map), call)
  }

  /**
   * Fetches the exercises of an assignment lesson and, on first use, also uploads a newly made
   * APKEY as the uuid field.
   */
  fun requestAssignmentLessonExercises(lesson_id: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["lesson_id"] = lesson_id
    map["access_token"] = access_token
    map["uid"] = uid
    // 尚未保存 APKEY 时生成一个，随请求上传并保存
    if (UserPrefs.getString2("APKEY").isEmpty()) {
      // A UUID string has 36 characters; removing its 4 dashes leaves 32 hex characters.
      val uuid = UUID.randomUUID().toString().replace("-", "")
      map["uuid"] = uuid
      // The key is stored before the request is sent, so even if this request fails, later calls
      // find APKEY set and do not send a uuid again.
      UserPrefs.putString2("APKEY", uuid)
    }
    HttpUtil.prepareParams(map)
    call.request(map, "v1/assignment/lesson/exercises")
    HttpUtil.execute(createRetrofit(url)?.assignmentLessonExercises(map), call)
  }

  /**
   * Uses the same APKEY rule as requestAssignmentLessonExercises; whichever of the two runs first
   * with no stored key creates it.
   */
  fun requestAssignmentLessonReport(task_id: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["task_id"] = task_id
    map["access_token"] = access_token
    map["uid"] = uid
    // 尚未保存 APKEY 时生成一个，随请求上传并保存
    if (UserPrefs.getString2("APKEY").isEmpty()) {
      val uuid = UUID.randomUUID().toString().replace("-", "")
      map["uuid"] = uuid
      UserPrefs.putString2("APKEY", uuid)
    }
    HttpUtil.prepareParams(map)
    call.request(map, "v1/assignment/lesson/report")
    HttpUtil.execute(createRetrofit(url)?.assignmentLessonReport(map), call)
  }

  /**
   * The caller supplies begin_at, while finish_at is stamped here at send time.
   */
  fun requestAssignmentLessonSubmit(begin_at: String, lesson_id: String, access_token: String, uid: String, url: String, records: String, call: HttpCallback<*>) {

    val map = HttpUtil.newParams()
    map["lesson_id"] = lesson_id
    map["access_token"] = access_token
    map["uid"] = uid
    map["records"] = records
    map["begin_at"] = begin_at
    // Integer division turns milliseconds into whole Unix seconds: 1700000000999 ms becomes
    // "1700000000", with the leftover milliseconds dropped.
    map["finish_at"] = (System.currentTimeMillis() / 1000).toString()
    HttpUtil.prepareParams(map)
    call.request(map, "v1/assignment/lesson/submit")
    HttpUtil.execute(createRetrofit(url)?.assignmentLessonSubmit(map), call)
  }

  fun requestExamLessonAudio(lesson_id: String, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["lesson_id"] = lesson_id
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/audio")
    HttpUtil.execute(createRetrofit(url)?.examLessonAudio(map), call)
  }

  fun requestExamLessonCreate(lesson_id: String, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["lesson_id"] = lesson_id
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/create")
    HttpUtil.execute(createRetrofit(url)?.examLessonCreate(map), call)
  }

  /**
   * Sends one exam event as a type/value pair alongside the exam id.
   */
  fun requestExamLessonEventSubmit(exam_id: String, type: String, value: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["exam_id"] = exam_id
    map["access_token"] = access_token
    map["uid"] = uid
    map["type"] = type
    map["value"] = value
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/event-submit")
    HttpUtil.execute(createRetrofit(url)?.examLessonEventSubmit(map), call)
  }

  /* 大考交卷，提交切屏次数和切屏时长 */
  fun requestExamLessonExaminationSubmit(exam_id: String, cut_screen_num: String, cut_screen_duration: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["exam_id"] = exam_id
    map["access_token"] = access_token
    map["uid"] = uid
    // The switch count and duration are forwarded exactly as the caller formatted them, with no
    // conversion here.
    map["cut_screen_num"] = cut_screen_num
    map["cut_screen_duration"] = cut_screen_duration
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/examination-submit")
    HttpUtil.execute(createRetrofit(url)?.examLessonExaminationSubmit(map), call)
  }

  fun requestExamLessonExaminationView(exam_id: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["exam_id"] = exam_id
    map["access_token"] = access_token
    map["uid"] = uid
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/examination-view")
    HttpUtil.execute(createRetrofit(url)?.examLessonExaminationView(map), call)
  }

  /**
   * Submits one exercise result under the key "record". lesson_id and exam_id are each left out
   * when empty, and both are sent when both are non-empty.
   */
  fun requestExamLessonExerciseSubmit(lesson_id: String, exam_id: String, record: String, level: String,
                                      recent_index: String, recent_category: String, recent_duration: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    if (lesson_id.isNotEmpty()) {
      map["lesson_id"] = lesson_id
    }
    if (exam_id.isNotEmpty()) {
      map["exam_id"] = exam_id
    }
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    map["record"] = record
    map["recent_index"] = recent_index
    map["recent_category"] = recent_category
    map["recent_duration"] = recent_duration
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/exercise-submit")
    HttpUtil.execute(createRetrofit(url)?.examLessonExerciseSubmit(map), call)
  }

  /**
   * Hits the same path and the same Retrofit method as requestExamLessonExerciseSubmit, but sends
   * its data under "records" instead of "record".
   */
  fun requestExamLessonExerciseSubmitWithRecords(lesson_id: String, exam_id: String, records: String, level: String,
                                                 recent_index: String, recent_category: String, recent_duration: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    if (lesson_id.isNotEmpty()) {
      map["lesson_id"] = lesson_id
    }
    if (exam_id.isNotEmpty()) {
      map["exam_id"] = exam_id
    }
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    map["records"] = records
    map["recent_index"] = recent_index
    map["recent_category"] = recent_category
    map["recent_duration"] = recent_duration
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/exercise-submit")
    HttpUtil.execute(createRetrofit(url)?.examLessonExerciseSubmit(map), call)
  }

  /**
   * Applies the same rule as the submit methods: an empty lesson_id or exam_id leaves that key out
   * of the map.
   */
  fun requestExamLessonExercises(lesson_id: String, exam_id: String, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    if (lesson_id.isNotEmpty()) {
      map["lesson_id"] = lesson_id
    }
    if (exam_id.isNotEmpty()) {
      map["exam_id"] = exam_id
    }
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/exercises")
    HttpUtil.execute(createRetrofit(url)?.examLessonExercises(map), call)
  }

  fun requestExamLessonReport(exam_id: String, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["exam_id"] = exam_id
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/report")
    HttpUtil.execute(createRetrofit(url)?.examLessonReport(map), call)
  }

  /**
   * Submits a whole exam or lesson attempt, with totals, the last position reached and all
   * records. An empty lesson_id or exam_id is left out of the map.
   */
  fun requestExamLessonSubmit(lesson_id: String, exam_id: String, finish_at: String, exr_total: String, ans_total: String, duration: String, rights: String,
                              recent_index: String, recent_category: String, recent_duration: String, records: String,
                              level: String, access_token: String, uid: String, url: String,cut_screen_num: String, cut_screen_duration: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    if (lesson_id.isNotEmpty()) {
      map["lesson_id"] = lesson_id
    }
    if (exam_id.isNotEmpty()) {
      map["exam_id"] = exam_id
    }
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    // A non-empty finish_at is sent together with sync "0". An empty finish_at sends sync "1" and
    // no finish_at key, so finish_at "" gives {sync: "1"}.
    if (finish_at.isNotEmpty()){
      map["finish_at"] = finish_at
      map["sync"] = "0"
    } else  {
      map["sync"] = "1"
    }
    map["exr_total"] = exr_total
    map["ans_total"] = ans_total
    map["duration"] = duration
    map["rights"] = rights
    map["recent_index"] = recent_index // 当前的题的下标
    map["recent_category"] = recent_category
    map["recent_duration"] = recent_duration
    map["records"] = records
    HttpUtil.prepareParams(map)
    call.request(map, "v1/exam/lesson/submit")
    HttpUtil.execute(createRetrofit(url)?.examLessonSubmit(map), call)
  }


  /**
   * Requests a score comment for one HSKK exercise answer, with user_text and score as given by
   * the caller.
   */
  fun requestExternalHskkExerciseScoreComment(isExam: Boolean,lesson_id: String, hskk_id: String, id: String, correct_id: String, user_text: String,score:String, local_data: String?, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    // isExam picks which key carries the lesson_id value: true sends it as exam_id, false sends it
    // as lesson_id.
    if (isExam) {
      map["exam_id"] = lesson_id
    } else {
      map["lesson_id"] = lesson_id
    }
    map["id"] = id
    map["hskk_id"] = hskk_id
    map["correct_id"] = correct_id
    map["user_text"] = user_text
    // local_data is optional and is left out when null or empty.
    if (!local_data.isNullOrEmpty()) {
      map["local_data"] = local_data
    }
    map["score"] = score
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    call.api = "v1/hskk/exercise/score-comment"
    HttpUtil.prepareParams(map)
    call.request(map, "v1/hskk/exercise/score-comment")
    HttpUtil.execute(createRetrofit(url)?.externalHSKKExerciseScoreComment(map), call)
  }

  /**
   * Creates an HSKK special session for a lesson, tagging the callback with the same path as the
   * other HSKK calls.
   */
  fun requestHskkSpecialCreate(lesson_id: String, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["lesson_id"] = lesson_id
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    call.api = "v1/hskk/special/create"
    HttpUtil.prepareParams(map)
    call.request(map, "v1/hskk/special/create")
    HttpUtil.execute(createRetrofit(url)?.hskkSpecialCreate(map), call)
  }

  fun requestHskkSpecialData(lesson_id: String, hskk_id: String, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["lesson_id"] = lesson_id
    map["hskk_id"] = hskk_id
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    call.api = "v1/hskk/special/data"
    HttpUtil.prepareParams(map)
    call.request(map, "v1/hskk/special/data")
    HttpUtil.execute(createRetrofit(url)?.hskkSpecialData(map), call)
  }

  fun requestHskkSpecialReport(hskk_id: String, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["hskk_id"] = hskk_id
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    call.api = "v1/hskk/special/report"
    HttpUtil.prepareParams(map)
    call.request(map, "v1/hskk/special/report")
    HttpUtil.execute(createRetrofit(url)?.hskkSpecialReport(map), call)
  }

  /**
   * Submits a finished HSKK special session. The score and count fields are passed through as
   * strings, and finish_at is stamped at call time in whole seconds, as in
   * requestAssignmentLessonSubmit.
   */
  fun requestHskkSpecialSubmit(hskk_id: String, lesson_id: String, total_score: String, answer_score: String, total_exercise: String, total_answer: String,
                               duration: String, records: String, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    map["hskk_id"] = hskk_id
    map["lesson_id"] = lesson_id
    map["total_score"] = total_score // 总分
    map["answer_score"] = answer_score
    map["total_exercise"] = total_exercise
    map["total_answer"] = total_answer
    map["duration"] = duration
    map["records"] = records
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    map["finish_at"] = (System.currentTimeMillis() / 1000).toString()
    call.api = "v1/hskk/special/submit"
    HttpUtil.prepareParams(map)
    call.request(map, "v1/hskk/special/submit")
    HttpUtil.execute(createRetrofit(url)?.hskkSpecialSubmit(map), call)
  }

  fun requestSpeechCorrect(target_id: String, target_type: String, data: String, audio: String?, location: String?, user_exam_id: String?, level: String, access_token: String, uid: String, url: String, call: HttpCallback<*>) {
    val map = HttpUtil.newParams()
    // location and audio are each left out when null or empty, unlike user_exam_id below.
    if (!location.isNullOrEmpty()) {
      map["location"] = location
    }
    // A null or empty user_exam_id is sent as "0", so this key is present in every request.
    if (!user_exam_id.isNullOrEmpty()) {
      map["user_exam_id"] = user_exam_id
    } else {
      map["user_exam_id"] = "0"
    }
    map["target_id"] = target_id
    map["target_type"] = target_type
    // The data parameter is sent under the key asr_data.
    map["asr_data"] = data
    if (!audio.isNullOrEmpty()) {
      map["audio"] = audio
    }
    map["level"] = level
    map["access_token"] = access_token
    map["uid"] = uid
    call.api = "v1/speech/correct"
    HttpUtil.prepareParams(map)
    call.request(map, "v1/speech/correct")
    HttpUtil.execute(createRetrofit(url)?.speechCorrect(map), call)
  }

}
