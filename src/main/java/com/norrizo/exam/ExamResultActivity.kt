/*
 * Shows the report of a handed-in mock exam, loaded by lesson_id and exam_id through
 * HttpUtil.requestExamExercise. showResult flattens the nested sections into one exercise list,
 * attaches the user's answers to it, fills the header with totals, percentage and time, and gives
 * the sections to the list adapter. The two analysis buttons pass either the full list or only the
 * wrongly answered exercises to ExercisePagerFragment, each behind runWithPayCheck.
 */
package com.norrizo.exam

import android.os.Bundle
import app.base.PracticeActivity2
import app.binding.ExamResultBinding
import app.binding.HeaderExamResultBinding
import com.norrizo.R
import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.Section
import com.norrizo.comm.initUserAnswerModels
import com.norrizo.comm.setGone
import com.norrizo.comm.showToast
import com.norrizo.comm.stringExtra
import com.norrizo.comm.timeFormatHsm
import com.norrizo.exam.adapter.ExamResultAdapter
import com.norrizo.http.HttpUtil
import exercise.ui.ExercisePagerFragment
import http.HttpCallback

/**
 * Report of a handed-in mock exam: score, time, each part's right answers, and the analysis of
 * all or only the wrong exercises.
 */
class ExamResultActivity : PracticeActivity2() {
    private val binding: ExamResultBinding by lazy {
        ExamResultBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Inflated against the list so its layout parameters fit a list row, but not attached (false),
     * because addHeaderView attaches it.
     */
    private val header: HeaderExamResultBinding by lazy {
        HeaderExamResultBinding.inflate(layoutInflater, binding.examResultListView, false)
    }
    /**
     * Filled by showResult and read by showAnalysis for the dialog title and URLs; before the
     * response arrives the list is empty, so showAnalysis stops at its empty check.
     */
    private var exam: Exam? = null
    private val exercises = ArrayList<Exercise>()

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitleRes(R.string.title_exam_result, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        binding.essayExamReportLayout.setGone()
        // The header is added before any adapter is set, which older ListView versions require for
        // addHeaderView.
        binding.examResultListView.addHeaderView(header.root)
        binding.allAnalysis.setOnClickListener { runWithPayCheck { showAnalysis(exercises) } }
        binding.errorAnalysis.setOnClickListener {
            // Only exercises that isWrong reports are passed on, copied into a new ArrayList so
            // later changes to exercises do not reach the dialog.
            runWithPayCheck { showAnalysis(ArrayList(exercises.filter { isWrong(it) })) }
        }
        // The loading dialog opened here is closed in onFinish, which runs whether the request
        // succeeds or fails.
        showLoadingDialog()
        HttpUtil.requestExamExercise(intent.stringExtra("lesson_id"), intent.stringExtra("exam_id"), object : HttpCallback<Exam>(this) {
            override fun onSuccess2(t: Exam) {
                showResult(t)
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    private fun showResult(data: Exam) {
        exam = data
        // collectExercises walks sections depth-first, adding a section's own exercises before
        // those of its subsections, so the analysis shows them in exam order.
        data.sections.forEach { collectExercises(it) }
        // A missing userExam or item list is replaced by an empty list, so the exercises are still
        // prepared with no user answers.
        initUserAnswerModels(data.userExam?.items ?: arrayListOf(), exercises, getRecordMap())
        // Falls back to the number of collected exercises when the server's total is not positive.
        val total = if (data.exrTotal > 0) data.exrTotal else exercises.size
        // Integer arithmetic truncates: 7 right out of 9 gives 700 / 9 = 77. A total of 0 gives 0
        // instead of dividing by zero.
        val percent = if (total > 0) data.rights * 100 / total else 0
        header.totle.text = total.toString()
        header.rightNum.text = data.rights.toString()
        header.zql.text = "$percent%"
        // The user's own answering time is preferred; the exam's duration is shown only when
        // userExam or its duration is null.
        header.timeResult.text = timeFormatHsm(data.userExam?.duration ?: data.duration)
        header.examResultHeaderLayout.percent.text = percent.toString()
        header.examResultHeaderLayout.progressView.setProgress(percent.toFloat())
        header.examResultHeaderLayout.timeView.text = data.title
        binding.examResultListView.adapter = ExamResultAdapter(this, data.sections)
    }

    private fun collectExercises(section: Section) {
        section.exercises?.let { exercises.addAll(it) }
        section.items?.forEach { collectExercises(it) }
    }

    private fun isWrong(exercise: Exercise): Boolean {
        // A group exercise is judged by its children; the !! cannot fail because isNullOrEmpty has
        // just returned false.
        val answers = if (exercise.children.isNullOrEmpty()) listOf(exercise) else exercise.children!!
        // One missing answer, a res of 0 or an empty ans is enough: for a group of three children
        // with one unanswered, the whole group counts as wrong.
        return answers.any { it.userAnswer == null || it.userAnswer?.res == 0 || it.userAnswer?.ans.isNullOrEmpty() }
    }

    private fun showAnalysis(list: ArrayList<Exercise>) {
        // An empty list, such as the wrong-only filter when every answer is right, shows a toast
        // instead of an empty pager.
        if (list.isEmpty()) {
            showToast(getString(R.string.msg_no_data))
            return
        }
        val dialog = ExercisePagerFragment()
        dialog.setExercises(list)
        dialog.arguments = Bundle().apply {
            // The pager always opens at the first exercise of the list it was given.
            putInt("index", 0)
            putString("title", exam?.title)
            putString("baseUrl", exam?.baseUrl)
            putString("baseImageUrl", exam?.baseImageUrl)
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Left empty because this screen only shows a finished exam and has no answers to submit.
     */
    override fun submitAnswers() {
    }
}
