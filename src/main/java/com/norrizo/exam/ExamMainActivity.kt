/*
 * Shows the landing screen for one lesson's exam and sends the user into it. Setup runs in one of
 * two modes, chosen by the isExternal extra. In external mode the lesson, exam, answer count,
 * level and title come from the launching URI's query, and the exam is fetched so that a countdown
 * can hold the start button back. In internal mode these values come from intent extras, and a
 * history button is added. The tag on startExam gates the start click: 1 allows it and 0 blocks
 * it. A click either opens the exam screens at once or calls createExam, which asks the server for
 * a new exam and then navigates.
 */
package com.norrizo.exam

import com.norrizo.comm.umEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.fastjson.JSON
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Exam
import com.norrizo.bean.UserExam
import com.norrizo.comm.getIntExtra
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorHex
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.UpdateExamList
import com.norrizo.http.HttpUtil
import app.binding.ExamMainBinding
import dialog.DialogHelper
import dialog.OnRefreshListener
import dialog.TimerUtil
import dialog.TimerUtil.TimerSubscriber
import util.DensityUtil
import app.drawable.DrawableHelper
import http.ExamApi
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.NetworkUtils
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.cacheFilePathFromString
import com.norrizo.comm.timeFormatHsm

/**
 * 试卷测评
 */
class ExamMainActivity : BaseActivity() {
    // 通过反射调用 inflate 创建布局并设置为内容视图
    private val binding: ExamMainBinding by lazy {
        // inflate is a static method, so it is invoked with a null receiver. The content view is
        // set the first time binding is read, so the first access in initPage also installs the
        // layout.
        val inflate = ExamMainBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val viewBinding = inflate.invoke(null, layoutInflater) as ExamMainBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Held as a string because the table switch in initPage and the external URI query both use
     * strings. External mode overwrites it, and it becomes "" when the query has no level.
     */
    private var level = UserPrefs.getInt2("local_current_level", 1).toString()
    var lessonId: String = ""
        private set
    /**
     * Set in initPage from the isOffline extra. It decides whether start and restart work from
     * local lesson records or call the server.
     */
    private var offline = false
    /**
     * A value above 0 means answers already exist, so start opens ExamActivity directly instead of
     * ExamReadyActivity.
     */
    private var ansTotal = 0
    /**
     * Empty until an exam is known. While it is empty the start button creates an exam, and once
     * it is set onResume switches the buttons to continue and restart.
     */
    var examId: String = ""
    /**
     * Seconds of local clock minus server clock, written by bindCountdown. For example, local 1000
     * and server 990 give 10.
     */
    private var serverTimeOffset: Long = 0L
    /**
     * Kept so that both the countdown itself and onDestroy can stop the one-second timer.
     */
    private var timerAction: TimerSubscriber<Long>? = null

    /********************************************* 独立作业逻辑 *********************************************/
    private val isExternal by lazy { intent.getBooleanExtra("isExternal", false) }
    /**
     * These three values are read once, on first use, and loadExam passes them to ExamApi.
     */
    private val accessToken by lazy { intent.stringExtra("access_token") }
    private val uid: String by lazy { intent.stringExtra("uid") }
    private val apiUrl: String by lazy { intent.stringExtra("api_url") }
    /********************************************* 独立作业逻辑 *********************************************/

    /**
     * 构建跳转到其他页面的参数
     */
    private fun buildArgs(): Bundle {
        // Copies every incoming extra first, so the keys set below override any extra with the
        // same name. Callers then add exam_id themselves.
        val bundle = Bundle()
        if (intent.extras != null) {
            bundle.putAll(intent.extras)
        }

        if (isExternal) {
            // 如果来自外部，则从链接参数中取值
            val title = intent.data?.getQueryParameter("title") ?: ""
            bundle.putString("title", title)
            // level 无法解析时默认为 1
            val intLevel = level.toIntOrNull() ?: 1
            bundle.putInt("level", intLevel)
        } else {
            // 内部直接赋值
            bundle.putString("title", intent.stringExtra("title"))
        }

        bundle.putString("lesson_id", lessonId)
        bundle.putBoolean("isOffline", offline)
        return bundle
    }

    /**
     * Fills the shared fields from the intent before any click handler is set, because those
     * handlers read lessonId, examId, ansTotal, offline and level.
     */
    override fun initPage(bundle: Bundle?) {
        // 记录来源页面统计
        val startScreenName = intent.stringExtra("screenNameStart")
        if (startScreenName.isNotEmpty()) {
            logScreenView(startScreenName)
        }

        offline = intent.getBooleanExtra("isOffline", false)

        // Query parameters that are missing become "" or 0, and a non-numeric ans_total such as
        // "x" also becomes 0.
        if (isExternal) {
            lessonId = intent.data?.getQueryParameter("lesson_id") ?: ""
            examId = intent.data?.getQueryParameter("exam_id") ?: ""
            ansTotal = intent.data?.getQueryParameter("ans_total")?.toIntOrNull() ?: 0
            level = intent.data?.getQueryParameter("level") ?: ""
            binding.topTitleView.text = intent.data?.getQueryParameter("title") ?: ""
            val totalScore = intent.data?.getQueryParameter("total_score") ?: ""
            // The total score line is shown only when the URI carries a total_score.
            if (totalScore.isNotEmpty()) {
                binding.examScoreTotalView.setTextOrHide(
                    String.format(getString(R.string.score_message_total_format), totalScore)
                )
            }

            // loadExam switches back to the UI thread on its own, so it is safe to start here. The
            // start button stays without a tag until the response decides it.
            App.instance.runInBackground {
                loadExam()
            }
        } else {
            // Internal mode has no countdown, so start is enabled at once.
            binding.startExam.tag = 1
            ansTotal = intent.getIntExtra("ans_total", 0)
            lessonId = intent.stringExtra("lesson_id")
            examId = intent.stringExtra("exam_id")
            // Only types 1 and 2 change the title. Any other value keeps the layout's default
            // text.
            val type = intent.getIntExtra("type", -1)
            if (type == 1) {
                binding.topTitleView.text = getString(R.string.exam_list1)
            } else if (type == 2) {
                binding.topTitleView.text = getString(R.string.exam_list2)
            }

            if (intent.stringExtra("title").isNotEmpty()) {
                // The title is shown with the stored level label as a prefix.
                binding.examTitle.setTextOrHide(UserPrefs.getString2("level_label") + " " + intent.stringExtra("title"))
            }

            binding.btnRight.text = getText(R.string.title_history_exam)
            binding.btnRight.show2()
            binding.btnRight.setOnClickListener {
                logAnalyticsEvent("Self_Test_PastTest")
                umEvent(this, "history")
                val bundle = Bundle()
                // The history screen receives the incoming extras unchanged.
                if (intent.extras != null) {
                    bundle.putAll(intent.extras)
                }
                startActivityWithBundle(ExamHistoryActivity::class.java, bundle)
            }

            binding.startExam.show2()
        }

        // Selects the score table layout for levels "1" to "6". Any other value, including "",
        // adds no table.
        when (level) {
            "1" -> {
                val view = LayoutInflater.from(this).inflate(R.layout.exam_table_1, null)
                binding.examTableView.examTableContent.addView(view)
            }
            "2" -> {
                val view = LayoutInflater.from(this).inflate(R.layout.exam_table_2, null)
                binding.examTableView.examTableContent.addView(view)
            }
            "3" -> {
                val view = LayoutInflater.from(this).inflate(R.layout.exam_table_3, null)
                binding.examTableView.examTableContent.addView(view)
            }
            "4" -> {
                val view = LayoutInflater.from(this).inflate(R.layout.exam_table_4, null)
                binding.examTableView.examTableContent.addView(view)
            }
            "5" -> {
                val view = LayoutInflater.from(this).inflate(R.layout.exam_table_5, null)
                binding.examTableView.examTableContent.addView(view)
            }
            "6" -> {
                val view = LayoutInflater.from(this).inflate(R.layout.exam_table_6, null)
                binding.examTableView.examTableContent.addView(view)
            }
        }

        binding.iconBack.setOnClickListener { finish() }

        val ptrFrame = binding.ptrFrame
        // Pull-to-refresh reloads nothing. It only closes the indicator after one second.
        setupRefresh(this, ptrFrame, object : OnRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                ptrFrame.postDelayed({
                    ptrFrame.refreshComplete()
                }, 1000L)
            }
        })

        binding.startExam.setOnClickListener {
            // Blocks the click while the countdown runs (tag 0). In external mode it also blocks
            // clicks before the response arrives, because the tag is still unset.
            if (binding.startExam.tag != 1) {
                return@setOnClickListener
            }
            // A visible restart button means an exam is already under way, so this counts as
            // continuing rather than starting.
            if (binding.restartExam.visibility == View.VISIBLE) {
                logAnalyticsEvent("Self_Test_ContinueTest")
            } else {
                val intLevel = UserPrefs.getInt2("local_current_level", 1)
                val typeText = if (intent.getIntExtra("type") == 1) "PastExams" else "MockExams"
                logAnalyticsEvent("HSK" + intLevel + "_Self" + "_Start_" + typeText + intent.stringExtra("lesson_id"))
            }
            umEvent(this, "start_exam")
            val bundle = buildArgs()
            // Offline exams pass an empty exam_id. For example, ansTotal 3 opens ExamActivity and
            // ansTotal 0 opens ExamReadyActivity, and in both cases this screen closes.
            if (offline) {
                bundle.putString("exam_id", "")
                if (ansTotal > 0) {
                    startActivityWithBundle(ExamActivity::class.java, bundle)
                } else {
                    startActivityWithBundle(ExamReadyActivity::class.java, bundle)
                }
                finish()
            } else if (examId.isNotEmpty()) {
                bundle.putString("exam_id", examId)
                if (ansTotal > 0) {
                    startActivityWithBundle(ExamActivity::class.java, bundle)
                } else {
                    startActivityWithBundle(ExamReadyActivity::class.java, bundle)
                }
                finish()
            } else {
                // With no exam id, createExam asks the server for one and does the navigation
                // itself when it succeeds.
                createExam(lessonId)
            }
        }

        binding.restartExam.setOnClickListener {
            logAnalyticsEvent("Self_Test_StartTestAgain")
            umEvent(this, "restart_exam")
            DialogHelper.showSaveHistoryDialog(this, false, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(index: Int) {
                    // Offline restart sets hand to 1 on the local record and saves it before
                    // opening a fresh ready screen. If no record exists for lessonId, nothing
                    // happens.
                    if (offline) {
                        val record = SectionDataStore.findLessonRecord(lessonId)
                        record?.let {
                            it.hand = 1
                            App.instance.daoSession?.getOffExamRecordDao()?.insertOrReplace(it)
                            val bundle = buildArgs()
                            bundle.putString("exam_id", "")
                            startActivityWithBundle(ExamReadyActivity::class.java, bundle)
                            postEvent(UpdateExamList())
                            finish()
                        }
                    } else {
                        createExam(lessonId)
                    }
                }
            })
        }
    }

    /**
     * Response handling touches views, so the request is issued from the UI thread. onFinish shows
     * the start button whether or not the request succeeded.
     */
    private fun loadExam() {
        runOnUiThread {
            ExamApi.requestExamLessonExercises(lessonId, examId, level, accessToken, uid, apiUrl, object : HttpCallback<Exam>(this) {
                override fun onSuccess2(t: Exam) {
                    // In "exam" mode the whole exam is serialized to JSON so
                    // cacheFilePathFromString can build the resource list for the download status
                    // view. The tips hide once every resource has downloaded. Any other mode
                    // enables start directly.
                    if (t.mode == "exam") {
                        binding.examTipsView.show2()
                        val content = JSON.toJSONString(t)
                        val list = cacheFilePathFromString("", content)
                        binding.examResStatusView.allDownloadBack = {
                            binding.examTipsView.setGone()
                        }
                        binding.examResStatusView.setData(list)
                        bindCountdown(t)
                    } else {
                        binding.startExam.tag = 1
                    }
                }

                override fun onFinish() {
                    binding.startExam.show2()
                }
            })
        }
    }

    /**
     * A null or zero countdown enables start at once. For a countdown of 2: the first tick shows 2
     * and lowers it to 1. The second tick shows 1, sees 1 - 1 <= 0, restores the enabled style
     * with tag 1, stops the timer and lowers the count to 0.
     */
    private fun bindCountdown(model: Exam) {
        // A null server_time counts as 0, so the offset becomes the whole local time in epoch
        // seconds.
        serverTimeOffset = System.currentTimeMillis() / 1000L - (model.server_time ?: 0L)
        val format = getString(R.string.exam_start_format)
        var serverTime = model.countdown ?: 0
        if (serverTime > 0) {
            binding.startExam.tag = 0
            // The faded colour and the rounded background mark the button as waiting while tag is
            // 0.
            binding.startExam.background = DrawableHelper.roundedSolidInt("#333FA2FB", DensityUtil.dpToPx(this, 14))
            binding.startExam.setTextColorHex("#3FA2FB")
            binding.startExam.text = String.format(format, timeFormatHsm(serverTime))
            timerAction = TimerUtil.startTimerSeconds(1L, object : TimerSubscriber<Long>() {
                override fun onNext(aLong: Long) {
                    if (serverTime > 0) {
                        binding.startExam.text = String.format(format, timeFormatHsm(serverTime))
                        if (serverTime - 1 <= 0) {
                            binding.startExam.text = String.format(format, "00:00")
                            binding.startExam.text = getString(R.string.btn_start_exam)
                            binding.startExam.background = DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(this@ExamMainActivity, 14))
                            binding.startExam.setTextColorHex("#FFFFFF")
                            binding.startExam.tag = 1
                            timerAction?.unsubscribe()
                        }
                    } else {
                        binding.startExam.text = getString(R.string.btn_start_exam)
                        binding.startExam.background = DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(this@ExamMainActivity, 14))
                        binding.startExam.setTextColorHex("#FFFFFF")
                        binding.startExam.tag = 1
                        if (serverTime < 0) {
                            timerAction?.unsubscribe()
                        }
                    }
                    serverTime -= 1
                }
            }) as TimerSubscriber<Long>
        } else {
            binding.startExam.tag = 1
        }
    }

    /**
     * Exposes the offline flag that initPage read from the intent.
     */
    fun isOffline(): Boolean {
        return offline
    }

    fun createExam(lessonId: String) {
        // Without a network connection no request is sent, and the loading dialog is only
        // dismissed.
        if (NetworkUtils.checkNetwork(this)) {
            showLoadingDialog()

            // External mode sends its credentials and URL to ExamApi. Internal mode uses HttpUtil,
            // which takes only the lesson id.
            if (isExternal) {
                ExamApi.requestExamLessonCreate(
                    lessonId,
                    level,
                    intent.stringExtra("access_token"),
                    intent.stringExtra("uid"),
                    intent.stringExtra("api_url"),
                    object : HttpCallback<UserExam>(this) {
                        override fun onSuccess2(t: UserExam) {
                            // The new exam's id is stored and passed to ExamReadyActivity.
                            // UpdateExamList is posted so that exam lists can refresh.
                            examId = t.id.toString()
                            val bundle = buildArgs()
                            bundle.putString("exam_id", t.id.toString())
                            startActivityWithBundle(ExamReadyActivity::class.java, bundle)
                            postEvent(UpdateExamList())
                            if (examId.isNotEmpty()) {
                                binding.restartExam.visibility = View.VISIBLE
                                binding.startExam.text = getText(R.string.btn_continue_exam)
                                binding.restartExam.setOnClickListener {
                                    DialogHelper.showSaveHistoryDialog(this@ExamMainActivity, false, object : DialogHelper.ItemSelectListener {
                                        override fun onItemSelected(index: Int) {
                                            createExam(lessonId)
                                        }
                                    })
                                }
                            }
                            // Called by hand so the loading dialog is dismissed before this
                            // activity finishes.
                            onFinish()
                            this@ExamMainActivity.finish()
                        }

                        override fun onFinish() {
                            dismissLoadingDialog()
                        }
                    })
            } else {
                HttpUtil.createLessonExam(lessonId, object : HttpCallback<UserExam>(this) {
                    override fun onSuccess2(t: UserExam) {
                        examId = t.id.toString()
                        val bundle = buildArgs()
                        bundle.putString("exam_id", t.id.toString())
                        startActivityWithBundle(ExamReadyActivity::class.java, bundle)
                        postEvent(UpdateExamList())
                        if (examId.isNotEmpty()) {
                            binding.restartExam.visibility = View.VISIBLE
                            binding.startExam.text = getText(R.string.btn_continue_exam)
                            binding.restartExam.setOnClickListener {
                                DialogHelper.showSaveHistoryDialog(this@ExamMainActivity, false, object : DialogHelper.ItemSelectListener {
                                    override fun onItemSelected(index: Int) {
                                        createExam(lessonId)
                                    }
                                })
                            }
                        }
                        onFinish()
                        this@ExamMainActivity.finish()
                    }

                    override fun onFinish() {
                        dismissLoadingDialog()
                    }
                })
            }
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Returns false. This screen only posts UpdateExamList and handles no events itself.
     */
    override fun needsEventBus(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Stops the countdown so that later ticks do not touch the views of a destroyed activity.
        timerAction?.unsubscribe()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Either an exam id or an offline lesson record means there is progress to resume, so the
        // buttons offer continue and restart.
        if (examId.isNotEmpty()) {
            binding.restartExam.visibility = View.VISIBLE
            binding.startExam.text = getText(R.string.btn_continue_exam)
        }
        if (offline && SectionDataStore.findLessonRecord(lessonId) != null) {
            binding.restartExam.visibility = View.VISIBLE
            binding.startExam.text = getText(R.string.btn_continue_exam)
        }
    }
}
