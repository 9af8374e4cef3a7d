/*
 * Declares Retrofit endpoints for lesson assignments, speech correction, AI session setup, HSKK
 * special practice and HSK lesson exams. Each method takes its parameters as a string map: GET
 * calls send it as query parameters, and @Multipart POST calls send each entry as a form part.
 * Results come back as RxJava 1 Observables of retrofit2.Response, so callers see the status code
 * and must read the body themselves. The request is sent only when the Observable is subscribed.
 */
package com.norrizo.http

import com.norrizo.bean.AiCommentData
import com.norrizo.bean.AiSessionConfig
import com.norrizo.bean.AiSttCorrect
import com.norrizo.bean.Exam
import com.norrizo.bean.ExamAudio
import com.norrizo.bean.ExamSubmit
import com.norrizo.bean.ExaminationData
import com.norrizo.bean.ExerciseList
import com.norrizo.bean.HSKKExamHistory
import com.norrizo.bean.SpecialExercise
import com.norrizo.bean.StsToken
import com.norrizo.bean.UserExam
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import rx.Observable

interface ExternalApi {

    @Multipart
    @POST("v1/speech/correct")
    fun speechCorrect(@PartMap map: Map<String, String?>): Observable<Response<AiSttCorrect>>

    @GET("v1/assignment/lesson/exercises")
    fun assignmentLessonExercises(@QueryMap map: Map<String, String?>): Observable<Response<ExerciseList>>

    @Multipart
    @POST("v1/assignment/lesson/submit")
    fun assignmentLessonSubmit(@PartMap map: Map<String, String?>): Observable<Response<String>>

    @GET("v1/assignment/lesson/report")
    fun assignmentLessonReport(@QueryMap map: Map<String, String?>): Observable<Response<ExerciseList>>

    @GET("v1/ai/session/config")
    fun aiSessionConfig(@QueryMap map: Map<String, String?>): Observable<Response<AiSessionConfig>>

    @GET("v1/ai/sts-token")
    fun aiStsToken(@QueryMap map: Map<String, String?>): Observable<Response<StsToken>>

    @GET("v1/hskk/special/data")
    fun hskkSpecialData(@QueryMap map: Map<String, String?>): Observable<Response<SpecialExercise>>

    @GET("v1/hskk/special/report")
    fun hskkSpecialReport(@QueryMap map: Map<String, String?>): Observable<Response<HSKKExamHistory>>

    @Multipart
    @POST("v1/hskk/special/submit")
    fun hskkSpecialSubmit(@PartMap map: Map<String, String?>): Observable<Response<String>>

    @Multipart
    @POST("v1/hskk/special/create")
    fun hskkSpecialCreate(@PartMap map: Map<String, String?>): Observable<Response<ExamSubmit>>

    @Multipart
    @POST("v1/hskk/exercise/score-comment")
    fun externalHSKKExerciseScoreComment(@PartMap map: Map<String, String?>): Observable<Response<AiCommentData>>

    //hsk kaoshi
    @GET("v1/exam/lesson/exercises")
    fun examLessonExercises(@QueryMap map: Map<String, String?>): Observable<Response<Exam>>

    /**
     * The exam report shares the Exam bean with the exam exercise fetch just above.
     */
    @GET("v1/exam/lesson/report")
    fun examLessonReport(@QueryMap map: Map<String, String?>): Observable<Response<Exam>>

    @Multipart
    @POST("v1/exam/lesson/exercise-submit")
    fun examLessonExerciseSubmit(@PartMap map: Map<String, String?>): Observable<Response<String>>

    @Multipart
    @POST("v1/exam/lesson/submit")
    fun examLessonSubmit(@PartMap map: Map<String, String?>): Observable<Response<String>>

    @GET("v1/exam/lesson/examination-view")
    fun examLessonExaminationView(@QueryMap map: Map<String, String?>): Observable<Response<ExaminationData>>

    @GET("v1/exam/lesson/audio")
    fun examLessonAudio(@QueryMap map: Map<String, String?>): Observable<Response<ExamAudio>>

    @Multipart
    @POST("v1/exam/lesson/create")
    fun examLessonCreate(@PartMap map: Map<String, String?>): Observable<Response<UserExam>>

    @Multipart
    @POST("v1/exam/lesson/examination-submit")
    fun examLessonExaminationSubmit(@PartMap map: Map<String, String?>): Observable<Response<String>>

    @Multipart
    @POST("v1/exam/lesson/event-submit")
    fun examLessonEventSubmit(@PartMap map: Map<String, String?>): Observable<Response<String>>

}
