/*
 * Shows the report for a finished HSKK exam. On start it fetches the exam history and fills a list
 * header with the exercise count, answered count, time used and score. It then merges the user's
 * answer records into the exam's exercises, lists per-section scores, and builds one card per
 * section, each with an exercise grid, in the list footer. While answers are still being
 * corrected, each successful fetch schedules another one 15 seconds later, and onDestroy cancels
 * the pending one. The analysis button passes the merged exercises through a shared holder before
 * opening the analysis screen.
 */
package com.norrizo.hskk

import com.norrizo.comm.logAnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ExamCardItemBinding
import app.binding.ExamReportBinding
import app.binding.FootExamResultBinding
import app.binding.HskExamResultBinding
import app.exercise.RecordActivity
import com.norrizo.R
import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.HSKKExamHistory
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.Section
import com.norrizo.comm.formatDouble
import com.norrizo.comm.stringExtra
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.runAfterDelayByJob
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import dialog.ActivityStack
import dialog.DialogHelper
import http.HskkApi
import http.HttpCallback
import kotlinx.coroutines.Job
import report.ExerciseReportAdapter
import report.SectionScoreAdapter
import util.DensityUtil
import app.speech.ExamSessionHolder
import app.drawable.DrawableHelper
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class HSKKExamReportActivity : RecordActivity() {

    /**
     * The first access also calls setContentView, so the layout is attached the first time any
     * view is touched in initPage.
     */
    private val binding by lazy {
        ExamReportBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val headerBinding by lazy {
        HskExamResultBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Locale.ENGLISH keeps the formatted commit time in ASCII digits whatever the device locale
     * is.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH)
    private var exam: Exam? = null
    private var examCardContainer: LinearLayout? = null
    /**
     * Flat list of every exercise across all sections, rebuilt on each successful fetch and handed
     * to the analysis screen.
     */
    private val exercises = ArrayList<Exercise>()
    /**
     * Starts with an empty list; applyExam replaces its models after every fetch.
     */
    private val adapter by lazy {
        SectionScoreAdapter(
            this,
            true,
            ArrayList()
        )
    }
    /**
     * Pending delayed refetch while correction is still running; kept so it can be cancelled.
     */
    private var job: Job? = null
    override fun initPage(b: Bundle?) {
        binding.tooBarLayout.iconBack.show2()
        binding.tooBarLayout.iconRight.setImageResource(R.mipmap.icon_post)
        binding.tooBarLayout.iconBack.setOnClickListener { finish() }
        // Header and footer are added before the adapter is assigned below, which older ListView
        // versions require.
        binding.examResultListView.addHeaderView(headerBinding.root)
        val footBinding = FootExamResultBinding.inflate(LayoutInflater.from(this))
        // Kept so renderSections can clear and refill the section cards after every fetch.
        examCardContainer = footBinding.examCardContent
        footBinding.root.also {
            binding.examResultListView.addFooterView(it)
        }
        // Dismissed in the request's onFinish, whether it succeeds or not.
        showLoadingDialog()
        requestExamHistory()
        binding.tooBarLayout.iconRight.show2()
        binding.tooBarLayout.iconRight.setOnClickListener {
            DialogHelper.showSaveHistoryDialog(
                this@HSKKExamReportActivity,
                true,
                object : DialogHelper.ItemSelectListener {
                    // The selected index is ignored: any choice reopens the ready screen for the
                    // same exam_id and closes this report.
                    override fun onItemSelected(index: Int) {
                        this@HSKKExamReportActivity.startActivityWithExtra(HSKKExamReadyActivity::class.java,
                            "exam_id",
                            getStringExtra(intent, "exam_id")
                        )
                        finish()
                    }
                })
        }
        binding.allAnalysisView.background = DrawableHelper.roundedSolidInt(
            if (UserPrefs.isNightMode()) "#1A3FA2FB" else "#D5EBFF",
            DensityUtil.dpToPx(this, 13)
        )
        binding.allAnalysisView.setOnClickListener {
            // Data goes through the static holder rather than the bundle, and the list is cleared
            // first so exercises from an earlier exam don't remain; analysis opens at index 0.
            ExamSessionHolder.vcConfig = exam?.vc_config
            ExamSessionHolder.exercises.clear()
            ExamSessionHolder.exercises.addAll(exercises)
            val bundle = Bundle()
            bundle.putInt("index", 0)
            bundle.putString("lessonId", getStringExtra(intent, "exam_id"))
            bundle.putString("hskk_id", getStringExtra(intent, "hskk_id"))
            it.context.startActivityWithBundle(HSKKAnalyzeActivity::class.java, bundle)
        }
        // Closes any ready-screen instances still on the stack, so going back doesn't return to
        // the exam.
        ActivityStack.getInstance().finishActivitiesOfClass(HSKKExamReadyActivity::class.java)
        binding.examResultListView.adapter = adapter
        this.runAfterDelay(3000) {
            logAnalyticsEvent("hskk_report")
        }
    }

    private fun requestExamHistory() {
        HskkApi.viewExam(
            getStringExtra(intent, "hskk_id"),
            getStringExtra(intent, "from"),
            object : HttpCallback<HSKKExamHistory>() {
                // Each success rebinds the header and sections; polled repeats run without a
                // loading dialog, and every new job replaces the stored reference.
                override fun onSuccess2(t: HSKKExamHistory) {
                    binding.contentLayout.show2()
                    val loading = bindHeader(t)
                    t.exam?.let {
                        applyExam(it, t)
                    }
                    // Reload while answers are still being corrected
                    if (loading) {
                        job = this.runAfterDelayByJob(15000) {
                            requestExamHistory()
                        }
                    }
                }

                override fun onFinish() {
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Returns true while correction.correcting is above zero; in that case it returns early, so
     * the score, total and finish time views keep their old contents.
     */
    private fun bindHeader(model: HSKKExamHistory): Boolean {
        headerBinding.exerciseTotalView.text = (model.exam?.exrTotal ?: 0).toString()
        headerBinding.exerciseUserView.text =
            (model.items?.size ?: 0).toString()
        headerBinding.useTimeView.text =
            timeFormatHsm(model.duration ?: 0).toString()
        if ((model.correction?.correcting ?: 0)> 0) {
            headerBinding.correctLoadingView.show2()
            headerBinding.correctLoadingNumView.text =
                getString(R.string.correct_loading)
            return true
        } else {
            headerBinding.userScoreView.show2()
            headerBinding.scoreLayout.show2()
            headerBinding.correctLoadingView.setGone()
        }
        // A null result from formatDouble shows as "0".
        headerBinding.userScoreView.text = formatDouble(model.answer_score) ?: "0"
        headerBinding.totalScoreView.text =
            getString(R.string.score_total_format).format(formatDouble(model.total_score) ?: "0")
        // commit_at holds seconds, and Date needs milliseconds; a missing value shows the epoch.
        headerBinding.finishedTimeView.text = dateFormat.format(Date((model.commit_at ?: 0L) * 1000L))
        return false
    }

    /**
     * For each exercise it adds max_score to its section total and looks up the first record whose
     * eid matches the exercise id. Audio, AI data and status are copied from that record, and its
     * AI answer_score is added to the section. For example, two exercises worth 10 each with one
     * answered at 7 give total_score 20 and answer_score 7. Sections with null or empty items are
     * skipped, and the adapter receives the inner section items themselves.
     */
    private fun applyExam(t: Exam, detail: HSKKExamHistory) {
        binding.tooBarLayout.toolBarTitle.text = t.title ?: ""
        exam = t
        exercises.clear()
        val models = ArrayList<Any?>()
        for (section in t.sections) {
            val items = section.items
            if (!items.isNullOrEmpty()) {
                for (eSection in section.items!!) {
                    var totalScore = 0.0
                    var answerScore = 0.0
                    for (exercise in eSection.exercises) {
                        totalScore += exercise.type?.max_score ?: 0.0
                        // Linear search per exercise; without a matching record, the exercise's
                        // record fields are left as they are.
                        val record = detail.items?.firstOrNull { it.eid == exercise.id }
                        if (record != null) {
                            exercise.recordInfo = RecordInfo(
                                record.user_audio ?: "",
                                record_data = record.local_data?.record_data
                            )
                            exercise.aiCommentData = record.ai_data
                            exercise.localUserRecord = record
                            exercise.status = record.status
                            answerScore += record.ai_data?.answer_score ?: 0.0
                        }
                        exercises.add(exercise)
                    }
                    eSection.total_score = totalScore
                    eSection.answer_score = answerScore
                }
                models.addAll(section.items!!)
            }
        }
        adapter.setModels(models)
        renderSections(t)
    }

    /**
     * Clears the footer container and adds one card per inner section. The answered count is the
     * number of exercises whose localUserRecord was set in applyExam, shown as "count" followed by
     * "/total".
     */
    private fun renderSections(exam: Exam) {
        val exrFormat = getString(R.string.exr_format)
        var score = 0
        examCardContainer?.removeAllViews()
        for (section in exam.sections) {
            for (eSections in section.items) {
                val binding = ExamCardItemBinding.inflate(LayoutInflater.from(this))
                binding.itemExamSectionView.text = eSections.name ?: ""
                val exrAnswerNum = eSections.exercises.count {
                    it.localUserRecord != null
                }
                binding.itemExamSectionExrNumView.text = exrAnswerNum.toString()
                val exr = exrFormat.format(eSections.exrTotal)
                binding.itemExamSectionExrTotalView.text = "/$exr"
                examCardContainer?.addView(binding.root)
                binding.itemExamGridView.adapter = ExerciseReportAdapter(
                    this,
                    getStringExtra(intent, "exam_id"),
                    getStringExtra(intent, "hskk_id"),
                    eSections.exercises,
                    exam.vc_config,
                    eSections.exercises,
                    score
                )
                // score is a running count of exercises in earlier cards, so with three exercises
                // in the first card the second card receives 3.
                score += eSections.exercises.size
            }
        }
    }

    override fun onDestroy() {
        // Stops a pending refetch from running after the screen is gone.
        job?.cancel()
        super.onDestroy()
    }
}
