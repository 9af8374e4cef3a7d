/*
 * Base screen for exercise pages. It reads its ids and level from the launching Intent on demand
 * and restarts its timer in every onResume. Saving answers is left to subclasses through
 * submitAnswers, which runs on every onPause and at the start of collectAnswers. Stored answers
 * come in through attachUserAnswers, which copies them onto exercises by id. They go out through
 * the collect methods and toRecords, which first stamp each answer with the exercise's duration
 * and the current mixType. A DayNight event delivered on the main thread switches the local night
 * mode and rebuilds the screen.
 */
package app.base

import android.os.Bundle
import com.norrizo.bean.Exercise
import com.norrizo.bean.Record
import com.norrizo.bean.UserAnswer
import com.norrizo.comm.stringExtra
import com.norrizo.comm.postEvent
import com.norrizo.event.DayNight
import com.norrizo.event.StopLoadAudioEvent
import com.norrizo.http.HttpUtil
import dialog.KeyboardUtil
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.UserPrefs

/**
 * 练习界面的基类：持有从 Intent 读取的 uid/accessToken/apiUrl/等级、
 * 做题时间记录，以及主题目与子题的答案收集。
 */
abstract class PracticeActivity2 : BasePlayActivity() {
    // region 核心 ID 状态：会话 / 用户 / 等级
    private val uid: Lazy<String> = lazy { readUidExtra(this) }
    /**
     * Each Lazy reads its extra on the first get, after the activity has its Intent, and keeps
     * that value even if the Intent is replaced later.
     */
    private val accessToken: Lazy<String> = lazy { readAccessTokenExtra(this) }
    private val apiUrl: Lazy<String> = lazy { readApiUrlExtra(this) }
    @JvmField var sessionId: String? = null
    private val hskLevel: Lazy<String> = lazy { readHskLevelExtra(this) }
    private val level: Lazy<Int> = lazy { readLevelExtra(this) }
    // endregion

    // region 播放与消息状态
    @JvmField var autoPlay: Boolean = true
    @JvmField var showHint: Boolean = true
    // endregion

    // region 答题进度与时间记录状态
    @JvmField var lastPosition: Long = 0
    @JvmField var pageIndex: Int = 0
    /**
     * Only setOffline changes this field; the isOffline extra read in onCreate goes to
     * setAutoRepeat instead.
     */
    @JvmField var isOffline: Boolean = true
    @JvmField val recordMap = HashMap<Int, Record>()
    @JvmField var mixType: Int = 0
    /**
     * Set on every onResume, so it marks the latest return to the page, not the first open.
     */
    @JvmField var startTime: Long = 0
    @JvmField var totalTime: Long = 0
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the base class already has the flag while it sets itself
        // up; a missing extra counts as false.
        setAutoRepeat(intent.getBooleanExtra("isOffline", false))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Broadcast after the base teardown so that audio loading for this page can be stopped.
        postEvent(StopLoadAudioEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DayNight) {
        if (event.day) { // 如果是白天
            delegate.setLocalNightMode(1)
        } else { // 如果是黑夜
            delegate.setLocalNightMode(2)
        }
        // Rebuilding the activity is what applies the new local night mode; MAIN delivery keeps
        // this call on the UI thread.
        recreate()
    }

    /**
     * 离开页面时隐藏键盘，并交由子类提交答案。
     */
    public override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(this)
        // Runs after the keyboard is hidden on every pause, including a final exit, so each
        // departure from the page triggers a save.
        submitAnswers()
    }

    /**
     * 由子类实现；在 onPause 与 collectAnswers 中调用。
     */
    abstract fun submitAnswers()

    protected override fun onResume() {
        super.onResume()
        recordStartTime()
    }

    // region 数据加载与答案收集
    /**
     * 按 id 把已有答案回填到题目上：有子题的题目只回填子题。
     */
    fun attachUserAnswers(questions: ArrayList<Exercise>?, userAnswers: List<UserAnswer>) {
        // Later entries with the same id overwrite earlier ones, so the last answer for an id
        // wins.
        val answerMap = HashMap<Int?, UserAnswer>()
        for (userAnswer in userAnswers) {
            answerMap[userAnswer.id] = userAnswer
        }

        if (questions != null) {
            for (question in questions) {
                val children = question.children
                // A question with children gets only its children's answers; an answer stored
                // under the parent's own id is ignored.
                if (children != null) {
                    for (child in children) {
                        val userAnswer = answerMap[child.id]
                        if (userAnswer != null) {
                            child.answerDur = userAnswer.dur
                            child.userAnswer = userAnswer
                        }
                    }
                } else {
                    val userAnswer = answerMap[question.id]
                    if (userAnswer != null) {
                        question.answerDur = userAnswer.dur
                        question.userAnswer = userAnswer
                    }
                }
            }
        }
    }

    fun recordStartTime() {
        startTime = System.currentTimeMillis()
    }

    fun collectAnswers(exercise: Exercise): ArrayList<UserAnswer> {
        // Called first, so anything the subclass writes into the answers is seen by the loops
        // below.
        this.submitAnswers()
        val answers = ArrayList<UserAnswer>()
        if (exercise.userAnswer != null) {
            exercise.userAnswer?.dur = exercise.answerDur
            exercise.userAnswer?.mix = mixType
            answers.add(exercise.userAnswer!!)
        }
        val children = exercise.children
        if (children != null) {
            for (child in children) {
                if (child.userAnswer != null) {
                    // Children take the parent's answerDur, not their own, so every answer from
                    // one exercise carries the same duration.
                    child.userAnswer?.dur = exercise.answerDur
                    child.userAnswer?.mix = mixType
                    answers.add(child.userAnswer!!)
                }
            }
        }
        return answers
    }

    fun collectAllAnswers(exercises: ArrayList<Exercise>?): ArrayList<UserAnswer> {
        val answers = ArrayList<UserAnswer>()
        if (exercises != null) {
            // Both passes change the answers in place. Top-level answers come first, then children
            // grouped by parent. For example, A answered with an answered child c1, followed by B
            // answered, gives [A, B, c1].
            exercises.filter { it.userAnswer != null }.forEach { exercise ->
                exercise.userAnswer?.dur = exercise.answerDur
                exercise.userAnswer?.mix = mixType
                answers.add(exercise.userAnswer!!)
            }
        }
        if (exercises != null) {
            exercises.filter { it.children != null }.forEach { exercise ->
                exercise.children?.forEach { child ->
                    if (child.userAnswer != null) {
                        child.userAnswer?.dur = exercise.answerDur
                        child.userAnswer?.mix = mixType
                        answers.add(child.userAnswer!!)
                    }
                }
            }
        }
        return answers
    }

    /**
     * userId must parse as an Int, or toInt throws NumberFormatException at the first answered
     * exercise; if nothing is answered, it is never parsed.
     */
    fun toRecords(exercises: ArrayList<Exercise>?, userId: String = UserPrefs.getString2("uid")): ArrayList<Record> {
        val records = ArrayList<Record>()
        if (exercises != null) {
            exercises.filter { it.userAnswer != null }.forEach { exercise ->
                exercise.userAnswer?.dur = exercise.answerDur
                exercise.userAnswer?.mix = mixType
                // Same order and in-place stamping as collectAllAnswers, but each answer becomes a
                // Record; exercises with no answer produce no record.
                records.add(Record(userId.toInt(),
                    exercise.id,
                    exercise.parentId,
                    exercise.typeId,
                    exercise.sectionId,
                    exercise.userAnswer!!.ans,
                    exercise.userAnswer!!.ans,
                    exercise.userAnswer!!.res,
                    exercise.userAnswer!!.dur,
                    0,
                    0,
                    exercise.exerciseId))
            }
        }
        if (exercises != null) {
            exercises.filter { it.children != null }.forEach { exercise ->
                exercise.children?.forEach { child ->
                    if (child.userAnswer != null) {
                        child.userAnswer?.dur = exercise.answerDur
                        child.userAnswer?.mix = mixType
                        records.add(Record(userId.toInt(),
                            child.id,
                            child.parentId,
                            child.typeId,
                            child.sectionId,
                            child.userAnswer!!.ans,
                            child.userAnswer!!.ans,
                            child.userAnswer!!.res,
                            child.userAnswer!!.dur,
                            0,
                            0,
                            child.exerciseId))
                    }
                }
            }
        }
        return records
    }

    fun collectRecordsJson(exercises: ArrayList<Exercise>?): ArrayList<Record> = toRecords(exercises)

    fun fetchRecords(type: Int) {
        // The anonymous callback overrides nothing, so the response gets only HttpCallback's
        // default handling.
        HttpUtil.wordDuration(type, object : HttpCallback<Any>(this@PracticeActivity2) {})
    }
    // endregion

    fun isVip(): Boolean {
        val vipType = UserPrefs.getString2("hsk_vip_new_type")
        // Exact, case-sensitive match on two values; anything else, such as "VIP" in capitals,
        // counts as not VIP.
        return vipType == "vip" || vipType == "vip_plus"
    }
    // region Getters / Setters

    fun getUid(): String {
        return uid.value
    }

    fun getAccessToken(): String {
        return accessToken.value
    }

    fun getApiUrl(): String {
        return apiUrl.value
    }

    fun getHskLevel(): String {
        return hskLevel.value
    }

    fun getLevel(): Int {
        return level.value
    }

    fun getLastPosition(): Long {
        return lastPosition
    }

    fun setLastPosition(lastPosition: Long) {
        this.lastPosition = lastPosition
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    /**
     * 子类可覆写，默认不做处理。
     */
    open fun onPageChanged(pageIndex: Int) {
    }

    fun isOffline(): Boolean {
        return isOffline
    }

    fun setOffline(offline: Boolean) {
        this.isOffline = offline
    }

    fun getRecordMap(): HashMap<Int, Record> {
        return recordMap
    }

    fun getMixType(): Int {
        return mixType
    }

    fun setMixType(mixType: Int) {
        this.mixType = mixType
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun getTotalTime(): Long {
        return totalTime
    }

    fun setTotalTime(totalTime: Long) {
        this.totalTime = totalTime
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setShowHint(showHint: Boolean) {
        this.showHint = showHint
    }
    // endregion

    // region 辅助工具
    /**
     * 等级优先取 Uri 中的 level 参数，没有则取本地保存的等级；
     * 结果为空时再读 Intent 的 level extra。
     */
    private fun readLevelExtra(activity: PracticeActivity2): Int {
        // A Uri with level=4 gives 4. With no Uri or no level parameter, the saved level is used,
        // defaulting to 1. "level=" with an empty value gives an empty string, which is the only
        // case that reaches the level extra.
        val levelStr = activity.intent.data?.getQueryParameter("level")
            ?: UserPrefs.getInt2("local_current_level", 1).toString()
        val levelText = if (levelStr.isEmpty()) {
            activity.intent.stringExtra("level")
        } else levelStr
        // parseInt throws NumberFormatException on non-numeric text, so a bad Uri value or extra
        // makes the first getLevel call fail.
        return Integer.parseInt(levelText)
    }

    private fun readAccessTokenExtra(activity: PracticeActivity2): String {
        return activity.intent.stringExtra("access_token")
    }

    private fun readApiUrlExtra(activity: PracticeActivity2): String {
        return activity.intent.stringExtra("api_url")
    }

    private fun readUidExtra(activity: PracticeActivity2): String {
        return activity.intent.stringExtra("uid")
    }

    private fun readHskLevelExtra(activity: PracticeActivity2): String {
        return activity.intent.stringExtra("hsk_level")
    }
    // endregion
}
