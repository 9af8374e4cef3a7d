/*
 * Declares the app's server endpoints as a Retrofit interface; Retrofit builds the implementation
 * and turns each call into an HTTP request against whatever base URL the instance was created
 * with. Nearly every method takes a single Map<String, String>. GET methods spread it into the
 * query string through @QueryMap, and @Multipart POST methods split it into one form-data part per
 * entry through @PartMap. Every method except download returns an RxJava 1 Observable wrapping
 * retrofit2.Response, so nothing is sent until subscription and callers read status and body
 * themselves, while download hands back a raw Call for streamed bodies fetched from a caller-given
 * URL.
 */
package com.norrizo.http

import com.norrizo.bean.Active
import com.norrizo.bean.AdInfo
import com.norrizo.bean.AiCommentData
import com.norrizo.bean.AiConfig
import com.norrizo.bean.AiLessonMessage
import com.norrizo.bean.AiSceneRule
import com.norrizo.bean.AiSessionConfig
import com.norrizo.bean.AiSessionReport
import com.norrizo.bean.AiSessionScenesHistory
import com.norrizo.bean.AiSessionTips
import com.norrizo.bean.AiSttCorrect
import com.norrizo.bean.Auth
import com.norrizo.bean.AuthMethod
import com.norrizo.bean.BNGUnit
import com.norrizo.bean.Banner
import com.norrizo.bean.BaseData
import com.norrizo.bean.BaseSetting
import com.norrizo.bean.BasisDataBean
import com.norrizo.bean.BeiKao
import com.norrizo.bean.BngBuy
import com.norrizo.bean.BngCollectFilter
import com.norrizo.bean.BngHomeIndexModel
import com.norrizo.bean.Buy
import com.norrizo.bean.ChatMessageContent
import com.norrizo.bean.ChatMessageModel
import com.norrizo.bean.CodeMsg
import com.norrizo.bean.CollectStatus
import com.norrizo.bean.CompetitionData
import com.norrizo.bean.ContentData
import com.norrizo.bean.Country
import com.norrizo.bean.DebugModel
import com.norrizo.bean.ErrorData
import com.norrizo.bean.Essay
import com.norrizo.bean.EssayCheck
import com.norrizo.bean.EssayItem
import com.norrizo.bean.Exam
import com.norrizo.bean.ExamAudio
import com.norrizo.bean.ExamList
import com.norrizo.bean.ExamListModel
import com.norrizo.bean.ExamSubmit
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseList
import com.norrizo.bean.ExternalPayment
import com.norrizo.bean.ExternalPaymentCreate
import com.norrizo.bean.FAQ
import com.norrizo.bean.GooglePlayProductList
import com.norrizo.bean.H5ZipModel
import com.norrizo.bean.HSKKExamHistory
import com.norrizo.bean.HSKKExamList
import com.norrizo.bean.HSKKHome
import com.norrizo.bean.HSKKLevel
import com.norrizo.bean.HSKTestInfo
import com.norrizo.bean.HomeBannerData
import com.norrizo.bean.HomeData
import com.norrizo.bean.HomeDialogBeanItem
import com.norrizo.bean.HomeItem
import com.norrizo.bean.HomeworkLessonItem
import com.norrizo.bean.HomeworkLessonSection
import com.norrizo.bean.HomeworkListItem
import com.norrizo.bean.LearnDurationBean
import com.norrizo.bean.LessonSection
import com.norrizo.bean.LevelExamData
import com.norrizo.bean.LevelStudyPlan
import com.norrizo.bean.LevelTip
import com.norrizo.bean.LiveAdvBean
import com.norrizo.bean.LiveHomework
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.LiveRecordListBean
import com.norrizo.bean.MarkPopup
import com.norrizo.bean.Material
import com.norrizo.bean.MaterialFilterModel
import com.norrizo.bean.Materials
import com.norrizo.bean.MaxMainListModel
import com.norrizo.bean.MaxMainModel
import com.norrizo.bean.MaxTXHelp
import com.norrizo.bean.MaxTXUserInfo
import com.norrizo.bean.MedalFAQ
import com.norrizo.bean.MedalModel
import com.norrizo.bean.MistakesGuide
import com.norrizo.bean.MistakesIndex
import com.norrizo.bean.Msg
import com.norrizo.bean.MyLiveList
import com.norrizo.bean.MyVip
import com.norrizo.bean.NewH5ZipModel
import com.norrizo.bean.NewHomeAdvBean
import com.norrizo.bean.NewHomeData
import com.norrizo.bean.NewHomeLiveBean
import com.norrizo.bean.NewHomeLiveRecordBean
import com.norrizo.bean.NewVipBean
import com.norrizo.bean.NewVipSuccessBean
import com.norrizo.bean.Notify
import com.norrizo.bean.NotifyCount
import com.norrizo.bean.NotifyDetail
import com.norrizo.bean.OauthData
import com.norrizo.bean.OrderMetrical
import com.norrizo.bean.Participle
import com.norrizo.bean.ParticipleView
import com.norrizo.bean.Pay
import com.norrizo.bean.PayCancelBean
import com.norrizo.bean.PayRecommendModel
import com.norrizo.bean.PayThirdBean
import com.norrizo.bean.ProductItem
import com.norrizo.bean.QuickStart
import com.norrizo.bean.Rank
import com.norrizo.bean.RankGroup
import com.norrizo.bean.RankModel
import com.norrizo.bean.Recent
import com.norrizo.bean.RecordModel
import com.norrizo.bean.Reply
import com.norrizo.bean.ReviewCount
import com.norrizo.bean.ReviewModel
import com.norrizo.bean.SectionItem
import com.norrizo.bean.SectionStart
import com.norrizo.bean.ServiceHelp
import com.norrizo.bean.ServicePayments
import com.norrizo.bean.SessionGenerate
import com.norrizo.bean.SessionType
import com.norrizo.bean.ShareQrcode
import com.norrizo.bean.SpecialExercise
import com.norrizo.bean.SpecialRecord
import com.norrizo.bean.StatusModel
import com.norrizo.bean.StsToken
import com.norrizo.bean.Submitted
import com.norrizo.bean.Success
import com.norrizo.bean.TextTranslation
import com.norrizo.bean.Tip
import com.norrizo.bean.Tips
import com.norrizo.bean.Translation
import com.norrizo.bean.UnitLesson
import com.norrizo.bean.UploadFile
import com.norrizo.bean.User
import com.norrizo.bean.UserBaseConfig
import com.norrizo.bean.UserDeleteNotify
import com.norrizo.bean.UserExam
import com.norrizo.bean.Version
import com.norrizo.bean.VipDetailModel
import com.norrizo.bean.VipIntro
import com.norrizo.bean.VipIntro2
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.bean.VocabularyMain
import com.norrizo.bean.VocabularyType
import com.norrizo.bean.WXGroup
import com.norrizo.bean.WordCharacter

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import rx.Observable

/**
 * Retrofit reads only the annotations here. The verb annotation fixes method and path, the
 * parameter annotations fix where the map's entries go, and the type argument of Response fixes
 * which model the reply body is converted into. All annotated paths lack a leading slash, so each
 * is appended to the base URL's own path: for a base URL ending in api/, v6/user/login resolves to
 * api/v6/user/login, whereas a leading slash would resolve from the host root and drop api/.
 */
interface Api {
    @POST("v6/user/code")
    @Multipart
    fun userCode(@PartMap map: Map<String, String>): Observable<Response<String>>

    /**
     * Because the reply is typed Response<User> rather than User, an HTTP error status such as 401
     * or 500 does not fail the stream. onNext still fires, isSuccessful() is false, body() is null
     * and the error payload sits in errorBody(). onError is left for transport failures and for
     * bodies the converter cannot turn into User.
     */
    @POST("v6/user/register")
    @Multipart
    fun userRegister(@PartMap map: Map<String, String>): Observable<Response<User>>

    @POST("v6/user/forgetpwd")
    @Multipart
    fun userForgetPwd(@PartMap map: Map<String, String>): Observable<Response<String>>

    @POST("v6/user/login")
    @Multipart
    fun userLogin(@PartMap map: Map<String, String>): Observable<Response<User>>

    /**
     * First query-map method: each entry becomes key=value on the URL, URL-encoded because encoded
     * is left false, in the map's iteration order. A LinkedHashMap of page to 2 and size to 20
     * gives v6/user/config?page=2&size=20, and an empty map sends the bare path. Kotlin's non-null
     * String types keep null keys and values out, which Retrofit would otherwise reject when
     * building the request.
     */
    @GET("v6/user/config")
    fun userConfig(@QueryMap map: Map<String, String>): Observable<Response<UserBaseConfig>>

    @GET("v6/user/auth")
    fun userAuth(@QueryMap map: Map<String, String>): Observable<Response<User>>

    @GET("v6/user/bind")
    fun userBind(@QueryMap map: Map<String, String>): Observable<Response<User>>

    /**
     * nodeAbout, nodeVip, autoPayService and noteRemit under node/ all declare a String body,
     * while nodeListFaq and nodeExam read structured models from the same prefix.
     */
    @GET("node/about")
    fun nodeAbout(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("node/list")
    fun nodeListFaq(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<FAQ>>>

    @GET("node/exam")
    fun nodeExam(@QueryMap map: Map<String, String>): Observable<Response<BeiKao>>

    @GET("node/vip")
    fun nodeVip(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("node/autopay")
    fun autoPayService(@QueryMap map: Map<String, String>): Observable<Response<String>>

    /**
     * The trailing slash stays in the resolved path, so this request targets node/remit/ and not
     * node/remit.
     */
    @GET("node/remit/")
    fun noteRemit(@QueryMap map: Map<String, String>): Observable<Response<String>>

    /**
     * The only method with no parameters, so the GET goes to app/settings with no query string of
     * its own; anything else on the request has to come from the client Retrofit was built with.
     */
    @GET("app/settings")
    fun appSetting(): Observable<Response<BaseSetting>>

    /**
     * Returns a single H5ZipModel, while newH5Zip under v1/h5/download returns a list of
     * NewH5ZipModel; the two are separate endpoints with separate models.
     */
    @GET("m/vip/h5zip")
    fun mVipH5Zip(@QueryMap map: Map<String, String>): Observable<Response<H5ZipModel>>

    @GET("translate/languages")
    fun translateLanguage(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<BaseData>>>

    /**
     * Text translation goes out as a multipart POST returning Translation, whereas
     * aiSessionTranslate near the end sends its map as a GET query and reads a TextTranslation.
     */
    @POST("translate/text")
    @Multipart
    fun translate(@PartMap map: Map<String, String>): Observable<Response<Translation>>

    @GET("app/auth-methods")
    fun appAuthMethods(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<AuthMethod>>>

    @POST("user/visitors")
    @Multipart
    fun userVisitors(@PartMap map: Map<String, String>): Observable<Response<ArrayList<User>>>

    @GET("user/view")
    fun userView(@QueryMap map: Map<String, String>): Observable<Response<Rank>>

    @GET("user/delete-notify")
    fun userDeleteNotify(@QueryMap map: Map<String, String>): Observable<Response<UserDeleteNotify>>

    @GET("user/delete")
    fun userDelete(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("user/settings")
    fun userSetting(@QueryMap map: Map<String, String>): Observable<Response<DebugModel>>

    @GET("v1/user/mark/popup")
    fun userMarkPopup(@QueryMap map: Map<String, String>): Observable<Response<MarkPopup>>

    @GET("v1/user/mark/submit")
    fun userMarkSubmit(@QueryMap map: Map<String, String>): Observable<Response<String>>

    /**
     * userScan, userScanCancel and userScanLogin share CodeMsg as their reply model and differ
     * only in path.
     */
    @GET("user/scan")
    fun userScan(@QueryMap map: Map<String, String>): Observable<Response<CodeMsg>>

    @GET("user/scan-cancel")
    fun userScanCancel(@QueryMap map: Map<String, String>): Observable<Response<CodeMsg>>

    @GET("user/scan-login")
    fun userScanLogin(@QueryMap map: Map<String, String>): Observable<Response<CodeMsg>>

    /**
     * Same user/scan-login path as userScanLogin, but the reply is converted to Auth instead of
     * CodeMsg. The server sends one payload, and which model reads it depends solely on which
     * method the caller invokes, so a change to that endpoint's reply affects both methods.
     */
    @GET("user/scan-login")
    fun authH5(@QueryMap map: Map<String, String>): Observable<Response<Auth>>

    @POST("visitor/register")
    @Multipart
    fun visitorRegister(@PartMap map: Map<String, String>): Observable<Response<User>>

    @POST("visitor/login")
    @Multipart
    fun visitorLogin(@PartMap map: Map<String, String>): Observable<Response<User>>

    @POST("app/feedback")
    @Multipart
    fun feedback(@PartMap map: Map<String, String>): Observable<Response<String>>

    @POST("app/active")
    @Multipart
    fun active(@PartMap map: Map<String, String>): Observable<Response<Active>>

    @POST("app/version")
    @Multipart
    fun version(@PartMap map: Map<String, String>): Observable<Response<Version>>

    @GET("v5/my/info")
    fun myInfo(@QueryMap map: Map<String, String>): Observable<Response<User>>

    /**
     * The six v2 rank methods, plain and -follow, all parse into RankModel, as does the v4
     * rankList below, so one model has to fit every ranking reply; rankView and userView instead
     * return a single Rank.
     */
    @GET("v2/rank/words")
    fun rankWords(@QueryMap map: Map<String, String>): Observable<Response<RankModel>>

    @GET("v2/rank/words-follow")
    fun rankWordsFollow(@QueryMap map: Map<String, String>): Observable<Response<RankModel>>

    @GET("v2/rank/answer")
    fun rankAnswer(@QueryMap map: Map<String, String>): Observable<Response<RankModel>>

    @GET("v2/rank/answer-follow")
    fun rankAnswerFollow(@QueryMap map: Map<String, String>): Observable<Response<RankModel>>

    @GET("v2/rank/duration")
    fun rankDuration(@QueryMap map: Map<String, String>): Observable<Response<RankModel>>

    @GET("v2/rank/duration-follow")
    fun rankDurationFollow(@QueryMap map: Map<String, String>): Observable<Response<RankModel>>

    @GET("v4/rank/list")
    fun rankList(@QueryMap map: Map<String, String>): Observable<Response<RankModel>>

    @GET("v3/rank/groups")
    fun rankGroups(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<RankGroup>>>

    @GET("v3/rank/view")
    fun rankView(@QueryMap map: Map<String, String>): Observable<Response<Rank>>

    @GET("v1/level/study-plan")
    fun levelStudyPlan(@QueryMap map: Map<String, String>): Observable<Response<LevelStudyPlan>>

    @GET("v1/level/exam-intro")
    fun examInfo(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<LevelExamData>>>

    @GET("v2/level/tips")
    fun levelTips(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<LevelTip>>>

    @GET("v1/course/index")
    fun courseIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<BaseData>>>

    @GET("basis/nationalities")
    fun countryList(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<Country>>>

    @GET("basis/areas")
    fun areasList(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<Country>>>

    @GET("basis/purposes")
    fun basisPurposes(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<BaseData>>>

    @GET("basis/wechat-group")
    fun basisWechatGroup(@QueryMap map: Map<String, String>): Observable<Response<WXGroup>>

    @GET("basis/aliases")
    fun basisAliases(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/basis/data")
    fun basisData(@QueryMap map: Map<String, String>): Observable<Response<BasisDataBean>>

    /**
     * Exam is the reply model for examExercise, examView, bngExamStart and hskkExamData alike,
     * each on its own path and version.
     */
    @GET("v4/exam/exercise")
    fun examExercise(@QueryMap map: Map<String, String>): Observable<Response<Exam>>

    @GET("v3/exam/list")
    fun examList(@QueryMap map: Map<String, String>): Observable<Response<ExamListModel>>

    @GET("v2/exam/user-records")
    fun examUserRecords(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<RecordModel>>>

    @GET("v1/exam/history")
    fun examHistory(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ExamList>>>

    @GET("v2/exam/audio")
    fun examAudio(@QueryMap map: Map<String, String>): Observable<Response<ExamAudio>>

    @GET("v1/exam/view")
    fun examView(@QueryMap map: Map<String, String>): Observable<Response<Exam>>

    /**
     * Creating an exam returns UserExam, while v4/exam/submit below is read as ExamSubmit or
     * RecordModel depending on which of the two methods is used.
     */
    @POST("v1/exam/create")
    @Multipart
    fun examCreate(@PartMap map: Map<String, String>): Observable<Response<UserExam>>

    /**
     * examSubmit and examSubmitByRecord post to the same v4/exam/submit path with the same kind of
     * multipart map. They differ only in the model the reply is read into: ExamSubmit here and
     * RecordModel in the next method.
     */
    @POST("v4/exam/submit")
    @Multipart
    fun examSubmit(@PartMap map: Map<String, String>): Observable<Response<ExamSubmit>>

    /**
     * Each subscription to the returned Observable runs a fresh copy of the call, so subscribing
     * twice or applying retry sends the submission again; this holds for every Observable method
     * in the interface.
     */
    @POST("v4/exam/submit")
    @Multipart
    fun examSubmitByRecord(@PartMap map: Map<String, String>): Observable<Response<RecordModel>>

    @GET("v4/essay/index")
    fun essayIndex(@QueryMap map: Map<String, String>): Observable<Response<Essay>>

    @GET("v4/essay/levels")
    fun essayLevels(@QueryMap map: Map<String, String>): Observable<Response<Essay>>

    @GET("v4/essay/check")
    fun essayCheck(@QueryMap map: Map<String, String>): Observable<Response<EssayCheck>>

    @GET("v4/essay/view")
    fun essayView(@QueryMap map: Map<String, String>): Observable<Response<EssayItem>>

    @POST("v4/essay/example")
    @Multipart
    fun essayExample(@PartMap map: Map<String, String>): Observable<Response<EssayItem>>

    @POST("v4/essay/submit")
    @Multipart
    fun essaySubmit(@PartMap map: Map<String, String>): Observable<Response<EssayItem>>

    @POST("v4/essay/reply")
    @Multipart
    fun essayReply(@PartMap map: Map<String, String>): Observable<Response<Reply>>

    @Multipart
    @POST("v1/upload/file")
    fun uploadFile(
            @Part("description") description: RequestBody,
            @Part file: MultipartBody.Part, @QueryMap map: Map<String, String>): Observable<Response<UploadFile>>

    /**
     * Same request shape as uploadFile, sent to v1/upload/avatar, with the reply parsed as User
     * rather than UploadFile.
     */
    @Multipart
    @POST("v1/upload/avatar")
    fun uploadAvatar(
            @Part("description") description: RequestBody,
            @Part file: MultipartBody.Part, @QueryMap map: Map<String, String>): Observable<Response<User>>

    /**
     * wordAdd and wordDel post to collect-add and collect-remove and read Msg; wordRemove posts to
     * the separate v2/word/remove path with the same Msg reply.
     */
    @Multipart
    @POST("v2/word/collect-add")
    fun wordAdd(@PartMap map: Map<String, String>): Observable<Response<Msg>>

    @Multipart
    @POST("v2/word/collect-remove")
    fun wordDel(@PartMap map: Map<String, String>): Observable<Response<Msg>>

    @Multipart
    @POST("v2/word/remove")
    fun wordRemove(@PartMap map: Map<String, String>): Observable<Response<Msg>>

    @Multipart
    @POST("v2/word/correct-submit")
    fun wordErrorSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @Multipart
    @POST("v2/word/duration")
    fun wordDuration(@PartMap map: Map<String, String>): Observable<Response<String>>

    @Multipart
    @POST("v2/word/submit")
    fun wordSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v2/word/stage")
    fun wordStage(@QueryMap map: Map<String, String>): Observable<Response<VocabularyList>>

    @GET("v2/wrongs/practice")
    fun wrongsPractice(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<Exercise>>>

    @GET("v2/word/view")
    fun wordView(@QueryMap map: Map<String, String>): Observable<Response<VocabularyMain>>

    @GET("v3/word/vocab-types")
    fun wordVocabType(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<VocabularyType>>>

    @GET("v3/word/vocabs")
    fun wordVocabs(@QueryMap map: Map<String, String>): Observable<Response<VocabularyMain>>

    /**
     * Reads v2/word/collect-practice, not v2/word/stage. Like wordWrongs, wordSearch and
     * wordCollect, it returns a list of VocabularyGrammar, while wordTeaser returns just one.
     */
    @GET("v2/word/collect-practice")
    fun wordStageCollect(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<VocabularyGrammar>>>

    @GET("v2/word/wrongs")
    fun wordWrongs(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<VocabularyGrammar>>>

    @GET("v2/word/search")
    fun wordSearch(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<VocabularyGrammar>>>

    @GET("v2/word/teaser")
    fun wordTeaser(@QueryMap map: Map<String, String>): Observable<Response<VocabularyGrammar>>

    @GET("v2/word/collect")
    fun wordCollect(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<VocabularyGrammar>>>

    /**
     * exerciseList, noteList, collectionList and myExerciseWrongs all read an ExerciseList, so one
     * model serves exercises, notes, collections and wrongs.
     */
    @GET("v1/exercise/list")
    fun exerciseList(@QueryMap map: Map<String, String>): Observable<Response<ExerciseList>>

    /**
     * The error-options list and the error-submit post under v1/exercise/ are separate requests;
     * nothing in this interface ties the options fetched here to what is later submitted.
     */
    @GET("v1/exercise/error-options")
    fun exerciseErrorOptions(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<BaseData>>>

    @GET("v1/exercise/test")
    fun exerciseTest(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<Exercise>>>

    @GET("v1/exercise/view")
    fun exerciseView(@QueryMap map: Map<String, String>): Observable<Response<Exercise>>

    @Multipart
    @POST("v1/exercise/submit")
    fun exerciseSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @Multipart
    @POST("v1/exercise/error-submit")
    fun exerciseErrorSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v3/test/quick-info")
    fun testQuickInfo(@QueryMap map: Map<String, String>): Observable<Response<HSKTestInfo>>

    @GET("v2/test/quick-report")
    fun testQuickReport(@QueryMap map: Map<String, String>): Observable<Response<QuickStart>>

    @POST("v2/test/quick-start")
    @Multipart
    fun testQuickStart(@PartMap map: Map<String, String>): Observable<Response<QuickStart>>

    @JvmSuppressWildcards
    @POST("v2/test/quick-tips")
    @Multipart
    fun testQuickTips(@PartMap map: Map<String, String>): Observable<Response<ArrayList<Tips>>>

    /**
     * Chat submissions post multipart and return only a String; messageChats below reads the
     * conversation back as NotifyDetail items, the same model serviceContact uses.
     */
    @Multipart
    @POST("v2/message/chats-submit")
    fun chatsSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    /**
     * java.util.ArrayList written out in full is the same class as the imported ArrayList used in
     * other signatures, so these replies are typed no differently.
     */
    @GET("v2/message/chats")
    fun messageChats(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<NotifyDetail>>>

    @GET("v2/message/tips")
    fun messageTips(@QueryMap map: Map<String, String>): Observable<Response<Tip>>

    @GET("v2/service/index")
    fun serviceIndex(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<Buy>>>

    @GET("v2/service/help")
    fun serviceHelp(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<ServiceHelp>>>

    @GET("v2/service/essay")
    fun serviceEssay(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<Buy>>>

    @GET("v2/service/unlock")
    fun serviceUnlock(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<Buy>>>

    @GET("v2/service/contact")
    fun serviceContact(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<NotifyDetail>>>

    @POST("v2/service/contact-submit")
    @Multipart
    fun serviceContactSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v3/service/payments")
    fun servicePayments(@QueryMap map: Map<String, String>): Observable<Response<ServicePayments>>

    /**
     * Reads v1/service/pay-id and returns a GooglePlayProductList; orderGoogleExternalCreate and
     * orderGoogleExternalPayments further down cover external payments under v1/order/.
     */
    @GET("v1/service/pay-id")
    fun googlePlayProduct(@QueryMap map: Map<String, String>): Observable<Response<GooglePlayProductList>>

    @GET("v3/service/materials")
    fun serviceMaterials(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<Materials>>>

    @GET("v4/service/vip")
    fun serviceVip(@QueryMap map: Map<String, String>): Observable<Response<VipIntro2>>

    @GET("v4/service/vip-intro")
    fun serviceVipIntro(@QueryMap map: Map<String, String>): Observable<Response<VipIntro>>

    /**
     * Placing an order is a multipart POST returning Pay; payCancel and payThirdPay below are GETs
     * returning PayCancelBean and PayThirdBean.
     */
    @POST("v2/service/buy")
    @Multipart
    fun serviceBuy(@PartMap map: Map<String, String>): Observable<Response<Pay>>

    @GET("v4/pay/cancel")
    fun payCancel(@QueryMap map: Map<String, String>): Observable<Response<PayCancelBean>>

    @GET("v4/pay/thirdpay")
    fun payThirdPay(@QueryMap map: Map<String, String>): Observable<Response<PayThirdBean>>

    @GET("v1/note/list")
    fun noteList(@QueryMap map: Map<String, String>): Observable<Response<ExerciseList>>

    @POST("v1/note/submit")
    @Multipart
    fun noteSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    /**
     * collectionList and myCollection hit the same v1/collection/list path. This one reads the
     * reply as ExerciseList and the next as a list of ErrorData, so the payload must suit
     * whichever model the caller chose.
     */
    @GET("v1/collection/list")
    fun collectionList(@QueryMap map: Map<String, String>): Observable<Response<ExerciseList>>

    @GET("v1/collection/list")
    fun myCollection(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ErrorData>>>

    @POST("v1/collection/add")
    @Multipart
    fun collectionAdd(@PartMap map: Map<String, String>): Observable<Response<String>>

    @POST("v1/collection/remove")
    @Multipart
    fun collectionRemove(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/my/profile")
    fun myProfile(@QueryMap map: Map<String, String>): Observable<Response<User>>

    @GET("v5/my/pay-recommend")
    fun myPayRecommend(@QueryMap map: Map<String, String>): Observable<Response<PayRecommendModel>>

    @GET("v1/my/wrongs")
    fun myWrongs(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ErrorData>>>

    /**
     * Same v1/my/wrongs path as myWrongs above, read as ExerciseList rather than a list of
     * ErrorData.
     */
    @GET("v1/my/wrongs")
    fun myExerciseWrongs(@QueryMap map: Map<String, String>): Observable<Response<ExerciseList>>

    /**
     * Same v1/note/list path as noteList, read as a list of ErrorData where noteList reads
     * ExerciseList; myWrongs and myCollection pair the same two models on their own paths.
     */
    @GET("v1/note/list")
    fun myNoteList(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ErrorData>>>

    /**
     * Same v1/my/profile path as myProfile, told apart by verb. This POST sends the map as
     * multipart parts and gets the User back, while myProfile's GET sends it as query parameters.
     */
    @POST("v1/my/profile")
    @Multipart
    fun myProfileSave(@PartMap map: Map<String, String>): Observable<Response<User>>

    @POST("v1/my/password")
    @Multipart
    fun myPassword(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/my/vip")
    fun myVip(@QueryMap map: Map<String, String>): Observable<Response<MyVip>>

    @GET("v1/push/login")
    fun pushLogin(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/push/logout")
    fun pushLogout(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/push/tags")
    fun pushTags(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<String>>>

    @GET("v1/push/theme")
    fun pushTheme(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<String>>>

    @GET("v1/live/my")
    fun liveList(@QueryMap map: Map<String, String>): Observable<Response<MyLiveList>>

    @GET("v1/live/task")
    fun liveHomework(@QueryMap map: Map<String, String>): Observable<Response<LiveHomework>>

    @POST("v1/live/submit-task")
    @Multipart
    fun liveHomeworkSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/live/entry")
    fun liveEnterInfo(@QueryMap map: Map<String, String>): Observable<Response<LiveListItem>>

    /**
     * homeIndex reads v5/course/entry as a single HomeData; newHomeCourseEntry further down reads
     * the same path as a list of HomeItem.
     */
    @GET("v5/course/entry")
    fun homeIndex(@QueryMap map: Map<String, String>): Observable<Response<HomeData>>

    @GET("v1/live/list")
    fun liveRecordList(@QueryMap map: Map<String, String>): Observable<Response<LiveRecordListBean>>

    /**
     * Adding watched duration is a GET whose parameters ride in the query string; durationAdd and
     * durationUpdate below likewise use GET and return LearnDurationBean.
     */
    @GET("v1/live/add-duration")
    fun liveRecordAddDuration(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/banner/index")
    fun homeBanner(@QueryMap map: Map<String, String>): Observable<Response<HomeBannerData>>

    @GET("v5/publicity/index")
    fun homePublicityIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<HomeDialogBeanItem>>>

    @GET("v5/publicity/click")
    fun homePublicityIndexClick(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/lesson/recent")
    fun lessonRecent(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<Recent>>>

    @GET("v1/lesson/view")
    fun lessonView(@QueryMap map: Map<String, String>): Observable<Response<HomeItem>>

    @GET("v1/ad/info")
    fun adInfo(@QueryMap map: Map<String, String>): Observable<Response<AdInfo>>

    @GET("v1/ad/notify")
    fun adNotify(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/ad/click")
    fun adClick(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/classwork/list")
    fun homeworkList(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<HomeworkListItem>>>

    @GET("v1/classwork/exercise")
    fun homeworkExercise(@QueryMap map: Map<String, String>): Observable<Response<HomeworkListItem>>

    @POST("v1/classwork/submit-classwork")
    @Multipart
    fun homeworkSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/duration/add")
    fun durationAdd(@QueryMap map: Map<String, String>): Observable<Response<LearnDurationBean>>

    @GET("v1/duration/update")
    fun durationUpdate(@QueryMap map: Map<String, String>): Observable<Response<LearnDurationBean>>

    @POST("v2/follow/add")
    @Multipart
    fun followAdd(@PartMap map: Map<String, String>): Observable<Response<String>>

    @POST("v2/follow/remove")
    @Multipart
    fun followRemove(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v2/follow/me")
    fun followMe(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<Rank>>>

    @POST("v2/cards/active")
    @Multipart
    fun cardsActive(@PartMap map: Map<String, String>): Observable<Response<Success>>

    @POST("v3/network/diagnosis")
    @Multipart
    fun networkSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v4/competition/view")
    fun competitionView(@QueryMap map: Map<String, String>): Observable<Response<CompetitionData>>

    /**
     * Posts to v4/competition/submit, reading the reply as Submitted; competitionView above
     * fetches CompetitionData under the same prefix.
     */
    @POST("v4/competition/submit")
    @Multipart
    fun examTestSubmit(@PartMap map: Map<String, String>): Observable<Response<Submitted>>

    @POST("v1/order/app-metrica-report-update")
    @Multipart
    fun appMetricaReportUpdate(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/order/app-metrica-report-list")
    fun appMetricaReportList(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<OrderMetrical>>>

    /**
     * The path ends in a slash, as node/remit/ does, and the slash is kept when the URL is
     * resolved.
     */
    @POST("v1/order/verify/")
    @Multipart
    fun verifyVerify(@PartMap map: Map<String, String>): Observable<Response<String>>

    @POST("v1/order/google-external-create")
    @Multipart
    fun orderGoogleExternalCreate(@PartMap map: Map<String, String>): Observable<Response<ExternalPaymentCreate>>

    @GET("v1/order/google-external-payments")
    fun orderGoogleExternalPayments(@QueryMap map: Map<String, String>): Observable<Response<ExternalPayment>>

    /**
     * The bng/ methods from here on are nearly all GETs, bngCollectAdd and bngCollectRemove
     * included, so their parameters travel in the query string; only bngLessonSectionSubmit and
     * bngIssueSubmit post multipart bodies.
     */
    @GET("bng/home/index")
    fun bngHomeIndex(@QueryMap map: Map<String, String>): Observable<Response<BngHomeIndexModel>>

    @GET("bng/home/switch")
    fun bngHomeSwitch(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("bng/unit/view")
    fun bngUnitView(@QueryMap map: Map<String, String>): Observable<Response<BNGUnit>>

    @GET("bng/lesson/section")
    fun bngLessonSection(@QueryMap map: Map<String, String>): Observable<Response<LessonSection>>

    @GET("bng/review/index")
    fun bngReviewIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ReviewModel>>>

    @GET("bng/review/count")
    fun bngReviewCount(@QueryMap map: Map<String, String>): Observable<Response<ReviewCount>>

    /**
     * bngLessonSectionStartReview, bngLessonSectionStart and bngMistakesStart all return
     * SectionStart, so one model covers starts from review, lesson and mistakes paths.
     */
    @GET("bng/review/start")
    fun bngLessonSectionStartReview(@QueryMap map: Map<String, String>): Observable<Response<SectionStart>>

    @GET("bng/v1/lesson/section-start")
    fun bngLessonSectionStart(@QueryMap map: Map<String, String>): Observable<Response<SectionStart>>

    /**
     * Posts to bng/task/submit rather than a lesson path, and returns a String.
     */
    @POST("bng/task/submit")
    @Multipart
    fun bngLessonSectionSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @POST("bng/issue/submit")
    @Multipart
    fun bngIssueSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    /**
     * bngCollectIndex, bngMaterialDiscern, bngMaterialWord, bngMaterialGrammar and bngMistakesView
     * all return lists of SectionItem; bngCollectAdd alone returns a CollectStatus, while
     * bngCollectRemove returns a String.
     */
    @GET("bng/collect/index")
    fun bngCollectIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<SectionItem>>>

    @GET("bng/collect/add")
    fun bngCollectAdd(@QueryMap map: Map<String, String>): Observable<Response<CollectStatus>>

    @GET("bng/collect/remove")
    fun bngCollectRemove(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET("bng/material/index")
    fun bngMaterialIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<Material>>>

    @GET("bng/material/filter")
    fun bngMaterialFilter(@QueryMap map: Map<String, String>): Observable<Response<MaterialFilterModel>>

    @GET("bng/material/guide")
    fun bngMaterialGuide(@QueryMap map: Map<String, String>): Observable<Response<MistakesGuide>>

    @GET("bng/material/discern")
    fun bngMaterialDiscern(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<SectionItem>>>

    @GET("bng/material/word")
    fun bngMaterialWord(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<SectionItem>>>

    @GET("bng/material/grammar")
    fun bngMaterialGrammar(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<SectionItem>>>

    @GET("bng/mistakes/start")
    fun bngMistakesStart(@QueryMap map: Map<String, String>): Observable<Response<SectionStart>>

    @GET("bng/collect/filter")
    fun bngCollectFilter(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<BngCollectFilter>>>

    @GET("bng/exam/start")
    fun bngExamStart(@QueryMap map: Map<String, String>): Observable<Response<Exam>>

    @GET("bng/medal/my")
    fun bngMedalMy(@QueryMap map: Map<String, String>): Observable<Response<MedalModel>>

    @GET("bng/medal/faq")
    fun bngMedalFaq(@QueryMap map: Map<String, String>): Observable<Response<MedalFAQ>>

    @GET("bng/buy/index")
    fun bngBuyIndex(@QueryMap map: Map<String, String>): Observable<Response<BngBuy>>

    /**
     * Reads v2/home/system-course as a BNGUnit; newHomeSystemClass further down uses the same
     * path, verb and model, so the two methods build identical requests for the same map.
     */
    @GET("v2/home/system-course")
    fun homeSystemCourse(@QueryMap map: Map<String, String>): Observable<Response<BNGUnit>>

    @GET("bng/v1/mistakes/index")
    fun bngMistakesIndex(@QueryMap map: Map<String, String>): Observable<Response<MistakesIndex>>

    @GET("bng/v1/mistakes/view")
    fun bngMistakesView(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<SectionItem>>>

    /**
     * Reads bng/v1/collect/index into MistakesIndex, the model bngMistakesIndex also uses, while
     * bngCollectIndex reads bng/collect/index into a SectionItem list.
     */
    @GET("bng/v1/collect/index")
    fun bngNewCollectIndex(@QueryMap map: Map<String, String>): Observable<Response<MistakesIndex>>

    /**
     * Unread count comes by GET, but notifyIndex and notifyRead below post multipart bodies;
     * notifyIndex answers with a list of Notify.
     */
    @GET("v2/message/unread-count")
    fun notifyCount(@QueryMap map: Map<String, String>): Observable<Response<NotifyCount>>

    @JvmSuppressWildcards
    @POST("v2/message/index")
    @Multipart
    fun notifyIndex(@PartMap map: Map<String, String>): Observable<Response<ArrayList<Notify>>>

    @POST("v2/message/read")
    @Multipart
    fun notifyRead(@PartMap map: Map<String, String>): Observable<Response<String>>

    /**
     * systemClassList reads bng/v2/unit/list into BngHomeIndexModel, the same model as
     * bngHomeIndex, and systemClassDetail reads a BNGUnit like bngUnitView.
     */
    @GET("bng/v2/unit/list")
    fun systemClassList(@QueryMap map: Map<String, String>): Observable<Response<BngHomeIndexModel>>

    @GET("bng/v1/unit/detail")
    fun systemClassDetail(@QueryMap map: Map<String, String>): Observable<Response<BNGUnit>>

    @GET("bng/v1/unit/lesson-detail")
    fun systemClassLessonDetail(@QueryMap map: Map<String, String>): Observable<Response<UnitLesson>>

    @GET("v1/max/index")
    fun maxIndex(@QueryMap map: Map<String, String>): Observable<Response<VipDetailModel>>

    @POST("v1/max/receive-coupon")
    @Multipart
    fun maxReceiveCoupon(@PartMap map: Map<String, String>): Observable<Response<String>>

    @POST("v1/live/send-red")
    @Multipart
    fun liveSendCoupon(@PartMap map: Map<String, String>): Observable<Response<String>>

    @POST("v1/live/receive-coupon")
    @Multipart
    fun liveReceiveCoupon(@PartMap map: Map<String, String>): Observable<Response<LiveAdvBean>>

    /**
     * The newHome methods each read one home section from its own path: activity as
     * NewHomeAdvBean, live as NewHomeLiveBean, banner as a Banner list, v1/live/index as
     * NewHomeLiveRecordBean and v3/home/index as NewHomeData.
     */
    @GET("v4/home/activity")
    fun newHomeAdv(@QueryMap map: Map<String, String>): Observable<Response<NewHomeAdvBean>>

    @GET("v2/home/live")
    fun newHomeLive(@QueryMap map: Map<String, String>): Observable<Response<NewHomeLiveBean>>

    /**
     * Banner is named with its full package here, the same class imported at the top, so the reply
     * type matches the imported one.
     */
    @GET("v2/home/banner")
    fun newHomeBanner(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<com.norrizo.bean.Banner>>>

    @GET("v2/home/system-course")
    fun newHomeSystemClass(@QueryMap map: Map<String, String>): Observable<Response<BNGUnit>>

    @GET("v1/live/index")
    fun newHomeLiveRecord(@QueryMap map: Map<String, String>): Observable<Response<NewHomeLiveRecordBean>>

    @GET("v3/home/index")
    fun newHomeIndex(@QueryMap map: Map<String, String>): Observable<Response<NewHomeData>>

    @GET("v1/h5/download")
    fun newH5Zip(@QueryMap map: Map<String, String>): Observable<Response<java.util.ArrayList<NewH5ZipModel>>>

    @POST("v1/vip/package-check")
    @Multipart
    fun vipCheck(@PartMap map: Map<String, String>): Observable<Response<StatusModel>>

    /**
     * newVipBuy reads v6/service/index as NewVipBean and newVipBuySuccess reads v6/service/renew
     * as NewVipSuccessBean, whereas the v2 serviceIndex reads a list of Buy.
     */
    @GET("v6/service/index")
    fun newVipBuy(@QueryMap map: Map<String, String>): Observable<Response<NewVipBean>>

    /**
     * Same v5/course/entry path as homeIndex, read as a list of HomeItem instead of one HomeData,
     * so a change to that endpoint's reply touches both methods.
     */
    @GET("v5/course/entry")
    fun newHomeCourseEntry(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<HomeItem>>>

    @GET("v6/service/renew")
    fun newVipBuySuccess(@QueryMap map: Map<String, String>): Observable<Response<NewVipSuccessBean>>

    @POST("v1/vip/package")
    @Multipart
    fun vipPackage(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("v1/oauth/index")
    fun oauthIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<OauthData>>>

    @GET("v1/oauth/userinfo")
    fun oauthUserInfo(@QueryMap map: Map<String, String>): Observable<Response<OauthData>>

    @GET("v1/oauth/guide")
    fun oauthGuide(@QueryMap map: Map<String, String>): Observable<Response<ContentData>>

    @GET("v3/character/info")
    fun characterInfo(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<WordCharacter>>>

    /**
     * Unlike wordAdd and participleAdd, which POST multipart bodies, character collect add and
     * remove are GETs carrying the map in the query string. All three pairs read the reply as Msg.
     */
    @GET("v3/character/collect-add")
    fun characterAdd(@QueryMap map: Map<String, String>): Observable<Response<Msg>>

    @GET("v3/character/collect-remove")
    fun characterRemove(@QueryMap map: Map<String, String>): Observable<Response<Msg>>

    @GET("v3/character/collect")
    fun characterCollect(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<WordCharacter>>>

    @GET("v1/participle/index")
    fun participleIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ParticipleView>>>

    @POST("v1/participle/collect-add")
    @Multipart
    fun participleAdd(@PartMap map: Map<String, String>): Observable<Response<Msg>>

    @POST("v1/participle/collect-remove")
    @Multipart
    fun participleDel(@PartMap map: Map<String, String>): Observable<Response<Msg>>

    @GET("v1/participle/view")
    fun participleView(@QueryMap map: Map<String, String>): Observable<Response<Participle>>

    /**
     * hskkExamCreate is a GET while hskkSpecialCreate posts multipart. Both, along with
     * hskkExamSubmit, read the reply as ExamSubmit, the model examSubmit also uses.
     */
    @GET("hskk/exam/create")
    fun hskkExamCreate(@QueryMap map: Map<String, String>): Observable<Response<ExamSubmit>>

    @POST("hskk/exam/submit")
    @Multipart
    fun hskkExamSubmit(@PartMap map: Map<String, String>): Observable<Response<ExamSubmit>>

    @GET("hskk/level/index")
    fun hskkLevelIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<HSKKLevel>>>

    @GET("hskk/exam/data")
    fun hskkExamData(@QueryMap map: Map<String, String>): Observable<Response<Exam>>

    @GET("hskk/exam/view")
    fun hskkExamView(@QueryMap map: Map<String, String>): Observable<Response<HSKKExamHistory>>

    @GET("hskk/exam/history")
    fun hskkExamHistory(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<HSKKExamHistory>>>

    @GET("hskk/exam/audio")
    fun hskkExamAudio(@QueryMap map: Map<String, String>): Observable<Response<ExamAudio>>

    /**
     * Resetting is a multipart POST returning String, so the empty-map failure described at
     * userCode applies here too.
     */
    @POST("hskk/exam/reset")
    @Multipart
    fun hskkExamReset(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("hskk/home/index")
    fun hskkHomeIndex(@QueryMap map: Map<String, String>): Observable<Response<HSKKHome>>

    @GET("hskk/home/tips")
    fun hskkHomeTips(@QueryMap map: Map<String, String>): Observable<Response<ContentData>>

    @GET("v2/share/qrcode")
    fun shareQrcode(@QueryMap map: Map<String, String>): Observable<Response<ShareQrcode>>

    @Multipart
    @POST("v2/share/finish")
    fun shareFinish(@PartMap map: Map<String, String>): Observable<Response<String>>

    /**
     * hskkSpecialLevel returns HSKKLevel lists like hskkLevelIndex, and hskkSpecialView returns
     * HSKKExamHistory like hskkExamView, so the special and exam methods share these models.
     */
    @GET("hskk/special/level")
    fun hskkSpecialLevel(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<HSKKLevel>>>

    @GET("hskk/special/history")
    fun hskkSpecialHistory(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<SpecialRecord>>>

    @GET("hskk/special/data")
    fun hskkSpecialData(@QueryMap map: Map<String, String>): Observable<Response<SpecialExercise>>

    @POST("hskk/special/create")
    @Multipart
    fun hskkSpecialCreate(@PartMap map: Map<String, String>): Observable<Response<ExamSubmit>>

    @POST("hskk/special/submit")
    @Multipart
    fun hskkSpecialSubmit(@PartMap map: Map<String, String>): Observable<Response<String>>

    @GET("hskk/special/view")
    fun hskkSpecialView(@QueryMap map: Map<String, String>): Observable<Response<HSKKExamHistory>>

    @GET("hskk/exam/list")
    fun hskkExamList(@QueryMap map: Map<String, String>): Observable<Response<HSKKExamList>>

    @GET("teacher/complementary/course")
    fun teacherComplementaryCourse(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<HomeworkLessonItem>>>

    @GET("teacher/complementary/lesson")
    fun teacherComplementaryLesson(@QueryMap map: Map<String, String>): Observable<Response<HomeworkLessonItem>>

    @GET("teacher/complementary/section")
    fun teacherComplementarySection(@QueryMap map: Map<String, String>): Observable<Response<HomeworkLessonSection>>

    @JvmSuppressWildcards
    @POST("v1/speech/correct")
    @Multipart
    fun speechCorrect(@PartMap map: Map<String, String>): Observable<Response<AiSttCorrect>>

    @GET("v1/ai/package/rules")
    fun aiPackageRules(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<MaxTXHelp>>>

    @GET("v1/ai/package/products")
    fun aiPackageProducts(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ProductItem>>>

    @GET("v1/ai/package/userinfo")
    fun aiPackageUserInfo(@QueryMap map: Map<String, String>): Observable<Response<MaxTXUserInfo>>

    /**
     * aiSessionIndex lists MaxMainListModel entries, aiSessionWelcome returns one MaxMainModel,
     * and aiSessionGenerate posts multipart to obtain a SessionGenerate.
     */
    @GET("v1/ai/session/index")
    fun aiSessionIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<MaxMainListModel>>>

    @POST("v1/ai/session/generate")
    @Multipart
    fun aiSessionGenerate(@PartMap map: Map<String, String>): Observable<Response<SessionGenerate>>

    @JvmSuppressWildcards
    @POST("v1/ai/session/message")
    @Multipart
    fun aiSessionMessage(@PartMap map: Map<String, String>): Observable<Response<AiLessonMessage>>

    @GET("v1/ai/session/report")
    fun aiSessionReport(@QueryMap map: Map<String, String>): Observable<Response<AiSessionReport>>

    @GET("v1/ai/session/welcome")
    fun aiSessionWelcome(@QueryMap map: Map<String, String>): Observable<Response<MaxMainModel>>

    @GET("v1/ai/session/types")
    fun aiSessionTypes(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<SessionType>>>

    @GET("v1/ai/session/config")
    fun aiSessionConfig(@QueryMap map: Map<String, String>): Observable<Response<AiSessionConfig>>

    @GET("v1/ai/config")
    fun aiConfig(@QueryMap map: Map<String, String>): Observable<Response<AiConfig>>

    /**
     * Fetches a StsToken by GET, so, as with the other GETs, the map's entries appear in the
     * request URL.
     */
    @GET("v1/ai/sts-token")
    fun aiStsToken(@QueryMap map: Map<String, String>): Observable<Response<StsToken>>

    @GET("v1/ai/session/translate")
    fun aiSessionTranslate(@QueryMap map: Map<String, String>): Observable<Response<TextTranslation>>

    @GET("v1/ai/scene/rule")
    fun aiSceneRule(@QueryMap map: Map<String, String>): Observable<Response<AiSceneRule>>

    @GET("v1/ai/scene/sessions")
    fun aiSceneSessions(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<AiSessionScenesHistory>>>

    @GET("v1/ai/session/tool")
    fun aiSessionTool(@QueryMap map: Map<String, String>): Observable<Response<ChatMessageContent>>

    @Multipart
    @POST("v1/ai/session/del")
    fun aiSessionDel(@PartMap map: Map<String, String>): Observable<Response<String>>

    /**
     * aiMessageUpdate posts multipart and reads back one ChatMessageModel, the model
     * aiMessageIndex returns as a list; aiSessionTool above reads a ChatMessageContent instead.
     */
    @Multipart
    @POST("v1/ai/message/update")
    fun aiMessageUpdate(@PartMap map: Map<String, String>): Observable<Response<ChatMessageModel>>

    @GET("v1/ai/message/index")
    fun aiMessageIndex(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ChatMessageModel>>>

    @GET("v1/ai/message/think")
    fun aiSessionMessageThink(@QueryMap map: Map<String, String>): Observable<Response<String>>

    @GET
    @Streaming
    fun download(@Url url: String): Call<ResponseBody>

    /**
     * hskkExerciseScoreComment and aiHSKKExerciseComment post to different paths,
     * hskk/v1/exercise/score-comment and v1/ai/hskk/exercise-comment, yet both read AiCommentData.
     */
    @POST("hskk/v1/exercise/score-comment")
    @Multipart
    fun hskkExerciseScoreComment(@PartMap map: Map<String, String>): Observable<Response<AiCommentData>>

    /**
     * aiSessionExerciseTips reads ContentData items by GET, while aiSessionTips at the end posts
     * multipart and reads AiSessionTips items, so the two tip endpoints differ in both verb and
     * model.
     */
    @GET("v1/ai/session/exercise-tips")
    fun aiSessionExerciseTips(@QueryMap map: Map<String, String>): Observable<Response<ArrayList<ContentData>>>

    @POST("hskk/v1/exercise/update")
    @Multipart
    fun hskkExerciseUpdate(@PartMap map: Map<String, String>): Observable<Response<String>>

    @Multipart
    @POST("v1/ai/hskk/exercise-comment")
    fun aiHSKKExerciseComment(@PartMap map: Map<String, String>): Observable<Response<AiCommentData>>

    @POST("v1/ai/session/tips")
    @Multipart
    fun aiSessionTips(@PartMap map: Map<String, String>): Observable<Response<ArrayList<AiSessionTips>>>

}
