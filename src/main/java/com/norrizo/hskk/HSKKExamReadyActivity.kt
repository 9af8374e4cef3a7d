/*
 * Shows the preparation screen for an HSKK exam: it lists the sections, the items and their
 * durations, and lets the user start, resume or restart the exam. Each onResume calls
 * updateContinueView. That method picks the exam source (a locally saved record or the server) and
 * hands the exam to renderExam, which draws the list, stores the exam in both `exam` and
 * ExamSessionHolder.exam, and starts the zip download. Every start path goes through prepareExam.
 * It either lets the user continue, creating a server paper with createExam when no hskk_id exists
 * yet, or sends the user to a purchase screen. The `exam` field and ExamSessionHolder.exam are
 * kept in step, so hskk_id written through one is seen by the other checks.
 */
package com.norrizo.hskk

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.HskkExamReadyBinding as ActivityHskkExamReadyBinding
import app.binding.HskkExamReadyItem2Binding as LayoutHskkExamReadyItem2Binding
import app.binding.LayoutHskkExamReadyItemBinding
import app.drawable.DrawableHelper
import app.exercise.RecordActivity
import app.speech.ExamRecordManager
import app.speech.ExamSessionHolder
import com.norrizo.R
import com.norrizo.bean.Exam
import com.norrizo.bean.ExamSubmit
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxTXActivity
import com.norrizo.utils.ApiTaskManager
import util.DensityUtil
import dialog.UserHolder
import http.HskkApi
import http.HttpCallback
import util.UserPrefs

class HSKKExamReadyActivity : RecordActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so the content view is set
     * the first time initPage touches binding.
     */
    private val binding by lazy {
        ActivityHskkExamReadyBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * 初始化页面
     */
    override fun initPage(savedInstanceState: Bundle?) {
        examId = getStringExtra(intent, "exam_id")
        from = getStringExtra(intent, "from")

        initToolbarWithRes(
            R.string.exam_list2,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            R.mipmap.icon_back_gray3,
            0
        )
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)

        // The history button is shown only when no "from" extra was passed. An empty `from` also
        // lets updateContinueView render the saved record without a network call.
        if (from.isEmpty()) {
            binding.tooBarLayout.btnRight.setTextColor(Color.parseColor("#6C7275"))
            binding.tooBarLayout.btnRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.tooBarLayout.btnRight.setTextOrHide(getString(R.string.title_history_exam))
            binding.tooBarLayout.btnRight.setOnClickListener {
                this@HSKKExamReadyActivity.startActivityWithExtra(HSKKExamHistoryActivity::class.java,
                    "exam_id",
                    getStringExtra(intent, "exam_id")
                )
            }
        }

        binding.continueView.background =
            DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(this, 13))
        // The label is captured before updateContinueView can overwrite it with a progress text,
        // so it can be restored when there is no resumable record.
        defaultContinueText = binding.continueView.text
        // Playback stops before preparing. Tag 1 is set by updateContinueView only when saved
        // progress exists, and it goes straight to the exam. Any other tag first opens the device
        // test with the same extras that openDeviceTest builds.
        binding.continueView.setOnClickListener {
            stopPlayback()
            prepareExam {
                if (binding.continueView.tag == 1) {
                    this.startActivityWithExtra(HSKKExamActivity::class.java, "from", from)
                } else {
                    val bundle = Bundle()
                    bundle.putString("title", exam?.title ?: "")
                    bundle.putString("lesson_id", exam?.id.toString())
                    bundle.putString("from", from)
                    this.startActivityWithBundle(HSKKExamDeviceTestActivity::class.java, bundle)
                }
            }
        }
        binding.buyMaxView.background = DrawableHelper.layerThreeColors(
            Color.parseColor("#57B0FF"),
            Color.parseColor("#7D8DFF"),
            Color.parseColor("#FE8BFF"),
            Color.parseColor("#00000000"),
            radius = DensityUtil.dpToPx(this, 13).toFloat()
        )
        binding.buyMaxView.setOnClickListener {
            this@HSKKExamReadyActivity.startActivityWithExtra(BuyMaxActivity::class.java, "from", "HSKK试卷准备")
        }
    }

    private var exam: Exam? = null

    private var examId = ""
    private var from = ""
    private var defaultContinueText: CharSequence = ""

    /**
     * 根据不同的策略创建试卷
     */
    private fun prepareExam(success: () -> Unit) {
        // A non-null, non-zero strategy skips the user quota check. The strategy is read from
        // `exam`, while the hskk_id check reads the session exam. If that hskk_id is already
        // present, success runs at once and no new paper is created.
        val strategy = exam?.strategy
        if (strategy != null && strategy != 0) {
            if (ExamSessionHolder.exam?.hskk_id.isNullOrEmpty()) {
                createExam(success)
            } else {
                success()
            }
        } else {
            // This branch needs max_num > 0 before continuing. Otherwise success never runs and
            // the user goes to MaxTXActivity when ai_max == 1, or else to BuyMaxActivity. Example:
            // strategy 0, max_num 0, ai_max 1 leads to MaxTXActivity.
            UserHolder.instance.fetchUser {
                if ((it.max_num ?: 0) > 0) {
                    val sessionHskkId = ExamSessionHolder.exam?.hskk_id
                    if (sessionHskkId.isNullOrEmpty()) {
                        createExam(success)
                    } else {
                        success()
                    }
                } else {
                    if (it.ai_max == 1) {
                        this.startActivityWithExtra(MaxTXActivity::class.java, "from", "HSKK试卷准备")
                    } else {
                        this.startActivityWithExtra(BuyMaxActivity::class.java, "from", "HSKK试卷准备")
                    }
                }
            }
        }
    }

    /**
     * 创建试卷
     */
    private fun createExam(success: () -> Unit) {
        // The dialog is dismissed in onFinish. The success callback is invoked only from
        // onSuccess2.
        showLoadingDialog()
        HskkApi.createExam(examId, object : HttpCallback<ExamSubmit>() {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(data: ExamSubmit) {
                // hskk_id is written to both the field and the session exam, then the exam is
                // saved through ExamRecordManager. The saved record is what updateContinueView
                // later reads back by examId.
                exam?.hskk_id = data.hskk_id
                // 更新全局的 hskkId
                ExamSessionHolder.exam?.hskk_id = data.hskk_id
                exam?.let { ExamRecordManager.instance.saveExam(it) }

                success()
            }

        })
    }

    /**
     * The loading dialog is not shown here; some callers show it first, and onFinish dismisses it.
     */
    private fun loadExam(back: (Exam) -> Unit) {
        HskkApi.getExamData(examId, from, object : HttpCallback<Exam>() {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(data: Exam) {
                back(data)
            }

        })
    }

    private fun openDeviceTest() {
        val bundle = Bundle()
        bundle.putString("title", exam?.title ?: "")
        bundle.putString("lesson_id", exam?.id.toString())
        bundle.putString("from", from)
        this.startActivityWithBundle(HSKKExamDeviceTestActivity::class.java, bundle)
    }

    /**
     * This is evaluated once when the activity is constructed, so the night-mode choice stays
     * fixed for this instance.
     */
    private val dividerColor = if (UserPrefs.isNightMode()) "#1E262F" else "#E9E9EB"

    private fun renderExam(data: Exam) {
        binding.contentLayout.show2()

        // The button visibility is decided inside the fetchUser callback. Continue is shown when
        // ai_max == 1 or the exam has a non-zero strategy; otherwise only the buy button is shown.
        UserHolder.instance.fetchUser {
            if (it.ai_max == 1 || (data.strategy != null && data.strategy != 0)) {
                binding.buyMaxView.setGone()
                binding.continueView.show2()
            } else {
                binding.buyMaxView.show2()
                binding.continueView.setGone()
            }
        }

        // Both references are set before downloadZip, which reads the session exam.
        exam = data
        ExamSessionHolder.exam = data

        binding.examReadyTitleView.text = data.title ?: ""
        binding.tipsView.text = data.tips ?: ""

        val minTemplate = getString(R.string.min)
        val dividerHeight = DensityUtil.dpToPx(this, 1)
        // renderExam runs on every onResume, so the old rows are cleared to keep them from
        // stacking.
        binding.sectionLayout.removeAllViews()
        // isPrepare is true while the previous section was a prepare section. A run of consecutive
        // prepare sections therefore gets one header, which uses the first section's
        // prepare_duration. Example: is_prepare values 1,1,0,1 produce headers before the first
        // and fourth sections.
        var isPrepare = false
        for (section in data.sections) {
            if (section.is_prepare == "1" && !isPrepare) {
                isPrepare = true
                val prepareItem =
                    LayoutHskkExamReadyItem2Binding.inflate(
                        LayoutInflater.from(binding.sectionLayout.context),
                        binding.sectionLayout,
                        false
                    )
                binding.sectionLayout.addView(prepareItem.root)
                // prepare_duration is in seconds and is shown as whole minutes by integer
                // division, so 150 seconds shows as 2.
                prepareItem.readyItem2TitleView.text =
                    String.format(getString(R.string.total_ready_time_format), (section.prepare_duration ?: 0) / 60)

                // 添加分割线
                val divider = View(this)
                divider.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight)
                divider.setBackgroundColor(Color.parseColor(dividerColor))
                binding.sectionLayout.addView(divider)
            } else if (section.is_prepare == "1") {
                isPrepare = true
            } else {
                isPrepare = false
            }

            for (item in section.items) {
                val newItem =
                    LayoutHskkExamReadyItemBinding.inflate(
                        LayoutInflater.from(binding.sectionLayout.context),
                        binding.sectionLayout,
                        false
                    )
                binding.sectionLayout.addView(newItem.root)
                newItem.readyItemTitleView.text = section.name
                newItem.readyItemContentView.text = item.name
                newItem.readyItemExrNumView.text = item.exrTotal.toString()
                // Item durations are also truncated to minutes, so 90 seconds shows as 1.
                newItem.readyItemTimeView.text = String.format(minTemplate, item.duration / 60)

                // 添加分割线
                val divider = View(this)
                divider.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight)
                divider.setBackgroundColor(Color.parseColor(dividerColor))
                binding.sectionLayout.addView(divider)
            }
        }

        // A footer row shows the exam's total duration in minutes and uses the divider colour as
        // its background.
        val totalTimeView = TextView(this)
        totalTimeView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 38))
        totalTimeView.setBackgroundColor(Color.parseColor(dividerColor))
        totalTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        totalTimeView.setTextColorRes(R.color.txt_default)
        totalTimeView.gravity = Gravity.CENTER
        totalTimeView.text = String.format(getString(R.string.et_time_format), data.duration / 60)
        binding.sectionLayout.addView(totalTimeView)

        downloadZip()
    }

    private fun downloadZip() {
        ExamSessionHolder.exam?.let {
            val zipUrl = it.zip_url
            // The download runs only when the session exam has a non-empty zip_url. The key is
            // built from the exam_id.
            if (!(zipUrl.isNullOrEmpty())) {
                ApiTaskManager.instance.downloadAndUnzip(zipUrl, "HSKKEXAM-" + ExamSessionHolder.exam?.exam_id)
            }
        }
    }

    override fun needsEventBus() = false

    /**
     * The screen is refreshed whenever the user returns, for example after leaving the exam, so
     * the progress label and the restart button stay current. Record permission is checked
     * afterwards.
     */
    override fun onResume() {
        super.onResume()
        updateContinueView()
        checkRecordPermission(getRequestCodeAudio())
    }

    /**
     * 更新状态
     */
    private fun updateContinueView() {
        // 重新作答背景
        binding.restartView.background = DrawableHelper.roundedSolidInt(if (UserPrefs.isNightMode()) "#603FA2FB" else "#DBEBF8", DensityUtil.dpToPx(this, 13))
        // Restart deletes the local records and sends a reset request whose result is ignored.
        // After prepareExam succeeds, the exam is reloaded from the server and replaces both
        // references. A paper is created only if the reloaded exam has no hskk_id, and the device
        // test opens after that.
        binding.restartView.setOnClickListener {
            ExamRecordManager.instance.deleteExamRecords(examId)
            HskkApi.resetExam(examId, exam?.hskk_id ?: "", object : HttpCallback<Any>() {})
            prepareExam {
                showLoadingDialog()
                loadExam { backExam: Exam ->
                    exam = backExam
                    ExamSessionHolder.exam = backExam
                    stopPlayback()
                    if (ExamSessionHolder.exam?.hskk_id.isNullOrEmpty()) {
                        createExam {
                            openDeviceTest()
                        }
                    } else {
                        openDeviceTest()
                    }
                }
            }
        }


        // A record counts as resumable only when sectionIndex >= 0, exrCurrentIndex >= 1 and
        // exrTotal > 0, which also guards the division below.
        val sessionExam = ExamRecordManager.instance.loadExam(examId)
        val sectionIndex = sessionExam?.sectionIndex ?: -1
        if (sessionExam != null && sectionIndex >= 0 && sessionExam.exrCurrentIndex >= 1 && sessionExam.exrTotal > 0) {
            binding.restartView.show2()
            // The percentage uses integer division. Example: exrCurrentIndex 3 of exrTotal 8 gives
            // 300 / 8 = 37, shown as "37%".
            val progress = (Math.max(0, sessionExam.exrCurrentIndex) * 100) / sessionExam.exrTotal
            binding.continueView.text = String.format(getString(R.string.continue_exam_format), "$progress%")
            binding.continueView.tag = 1
            // With no "from" extra, the saved record is rendered directly; otherwise the exam is
            // fetched again with that extra.
            if (from.isEmpty()) {
                renderExam(sessionExam)
            } else {
                loadExam {
                    renderExam(it)
                }
            }
        } else {
            binding.restartView.setGone()
            // With no resumable progress, the default label returns, tag 0 sends the continue
            // button through the device test, and the restart button is hidden.
            binding.continueView.text = defaultContinueText
            binding.continueView.tag = 0
            if (sessionExam != null) {
                if (from.isEmpty()) {
                    renderExam(sessionExam)
                } else {
                    loadExam {
                        renderExam(it)
                    }
                }
            } else {
                // With no saved record, the exam must come from the server, so the loading dialog
                // covers the request.
                showLoadingDialog()
                loadExam {
                    renderExam(it)
                }
            }
        }
    }
}
