/*
 * Shows the graded result of one homework, fetched by the "homeworkId" intent extra. initPage
 * wires two analysis buttons and starts loadHomework, whose successful response goes to
 * renderResult. renderResult fills homeworkItem, exercises and wrongExercises, attaches the
 * recorded answers, fills the header and builds the question-number grid. Each button and grid
 * cell opens an ExercisePagerFragment over either the full list or the wrong list. Until a
 * response arrives those lists are empty, so the button handlers show a no-data toast.
 */
package com.norrizo.homework

import com.norrizo.comm.logAnalyticsEvent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import app.binding.HomeworkResultBinding
import app.base.PracticeActivity2
import adapter2.ExerciseNumberAdapter
import exercise.ui.ExercisePagerFragment
import view.click.DebouncedClickListener
import http.HttpCallback
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.HomeworkListItem
import com.norrizo.comm.showToast
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setOnClick
import com.norrizo.http.HttpUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import util.DensityUtil
import util.AnalyticsUtils
import util.NetworkUtils
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.initUserAnswerModelsForHomework

class HomeworkResultActivity : PracticeActivity2() {


    // Inflated through the binding's static inflate method and set as content view on first access
    private val binding: HomeworkResultBinding by lazy {
        (HomeworkResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as HomeworkResultBinding).also { setContentView(it.root) }
    }
    /**
     * Correct-answer count from user_exercise.rights; stays 0 when user_exercise or rights is
     * null.
     */
    private var rightCount = 0
    /**
     * Answering time, shown through timeFormatHsm; stays 0 when absent.
     */
    private var duration = 0
    var homeworkItem: HomeworkListItem? = null
        private set

    /**
     * Renders the submit time; the stored value is epoch seconds and is multiplied by 1000 before
     * formatting.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH)
    /**
     * Raw createdAt string, parsed as epoch seconds further down; empty when there is no
     * user_exercise.
     */
    private var submitTime = ""
    var exercises = ArrayList<Exercise>()
        private set
    /**
     * Top-level exercises with a missing or wrong answer, or with at least one such child; a
     * parent is added once however many children fail.
     */
    private val wrongExercises = ArrayList<Exercise>()

    override fun initPage(savedInstanceState: Bundle?) {

        initToolbarTitleRes(R.string.title_exam_result, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        val homeworkId = intent.stringExtra("homeworkId")

        binding.errorAnalysis.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                logAnalyticsEvent("Self_TestReport_SeeWrongAnalysis")

                runWithPayCheck {
                    AnalyticsUtils.logAnalyticsEvent(this@HomeworkResultActivity, "exl_error")
                    // Empty both before the response arrives and when every answer is correct.
                    if (wrongExercises.size == 0) {
                        this@HomeworkResultActivity.showToast(getString(R.string.msg_no_data))
                    } else {
                        // Index 0 points into wrongExercises here, not into the full list.
                        val dialog = ExercisePagerFragment()
                        val bundle = Bundle()
                        dialog.setExercises(wrongExercises)
                        bundle.putInt("index", 0)
                        bundle.putString("title", homeworkItem?.title)
                        bundle.putString("baseUrl", homeworkItem?.baseUrl)
                        bundle.putString("baseImageUrl", homeworkItem?.baseImageUrl)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "")
                    }
                }
            }
        })

        binding.allAnalysis.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                logAnalyticsEvent("Self_TestReport_SeeAllAnalysis")
                runWithPayCheck {
                    // An empty list here means no response yet or no exercise with content.
                    if (exercises.size == 0) {
                        this@HomeworkResultActivity.showToast(getString(R.string.msg_no_data))
                    } else {
                        AnalyticsUtils.logAnalyticsEvent(this@HomeworkResultActivity, "exl_all")
                        val dialog = ExercisePagerFragment()
                        dialog.setExercises(exercises)
                        val bundle = Bundle()
                        bundle.putInt("index", 0)
                        bundle.putString("title", homeworkItem?.title)
                        bundle.putString("baseUrl", homeworkItem?.baseUrl)
                        bundle.putString("baseImageUrl", homeworkItem?.baseImageUrl)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "")
                    }
                }
            }
        })

        loadHomework(homeworkId)
    }

    private fun loadHomework(homeworkId: String?) {
        // Offline, no request is sent and the page stays at its defaults.
        if (!NetworkUtils.checkNetwork(this)) {
            dismissLoadingDialog()
            return

        }
        showLoadingDialog()
        HttpUtil.getHomework(homeworkId, object : HttpCallback<HomeworkListItem>(this) {
            // Closes the loading dialog opened before the request.
            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
            }

            override fun onSuccess2(t: HomeworkListItem) {
                super.onSuccess2(t)
                renderResult(t)
            }
        })
    }

    private fun renderResult(item: HomeworkListItem) {
        homeworkItem = item
        // Wrappers with null exercises are skipped, so exercises can be shorter than
        // item.exercises; the wrapper's exerciseId is copied onto the exercise and every child.
        item.exercises.forEach { subItem ->
            subItem.exercises?.let {
                it.exerciseId = subItem.exerciseId
                it.children?.forEach { child ->
                    child.exerciseId = subItem.exerciseId
                }
                exercises.add(it)
            }
        }

        // With no exercises, the header, grid and buttons keep their defaults.
        if (exercises.size == 0) return

        item.user_exercise?.let { userExercise ->
            submitTime = userExercise.createdAt.orEmpty()
            rightCount = userExercise.rights?.toInt()?:0
            duration = userExercise.duration?.toInt()?:0
            // Runs before the wrong-answer scan below, which reads each userAnswer.
            initUserAnswerModelsForHomework(userExercise.items, exercises, getRecordMap())
        }

        exercises.forEach {
            if (it.children.isNullOrEmpty()) {
                // A missing answer, res equal to 0 or an empty ans all count as wrong.
                if (it.userAnswer == null || it.userAnswer?.res == 0 || it.userAnswer?.ans.isNullOrEmpty()) {
                    wrongExercises.add(it)
                }
            } else {
                var hasWrong = false
                it.children?.forEach { child ->
                    if (child.userAnswer == null || child.userAnswer?.res == 0 || child.userAnswer?.ans.isNullOrEmpty()) {
                        hasWrong = true
                    }
                }
                if (hasWrong) {
                    wrongExercises.add(it)
                }
            }
        }

        // A non-numeric or empty createdAt gives 0, and the time view keeps its existing text;
        // "1700000000" becomes Date(1700000000000).
        val subTime = submitTime.toLongOrNull()?:0
        if (subTime > 0) {
            binding.headerLayout.examResultHeaderLayout.timeView.text =
                dateFormat.format(Date(subTime * 1000))
        }

        // Accuracy must be an integer string: "85" gives 85, but "85.5" fails toIntOrNull and
        // gives 0.
        val percent = item.user_exercise?.accuracy?.toIntOrNull()?:0
        binding.headerLayout.examResultHeaderLayout.progressView.setProgress(percent.toFloat())
        binding.headerLayout.examResultHeaderLayout.progressView.lineWidth = DensityUtil.dpToPx(this, 10).toFloat()
        binding.headerLayout.examResultHeaderLayout.progressView.progressBackColor = Color.parseColor("#4DFFFFFF")
        binding.headerLayout.examResultHeaderLayout.percent.text = percent.toString()
        // Replaced further down by the number of grid entries.
        binding.headerLayout.totle.text = item.exercises.size.toString()
        binding.headerLayout.rightNum.text = rightCount.toString()
        binding.headerLayout.zql.text = "$percent%"
        binding.headerLayout.timeResult.text = timeFormatHsm(duration)

        // A percent of 60 or more schedules the comment prompt at the end.
        val isGood = percent >= 60

        val dataList = ArrayList<Exercise>()

        // index counts top-level exercises, not grid cells: for [A, B with children b1 and b2, C],
        // dataList is [A, b1, b2, C] with parentIndex 0, 1, 1, 2.
        var index = 0
        exercises.forEach {
            if (it.children.isNullOrEmpty()) {
                it.parentIndex = index
                index++
                dataList.add(it)
            } else {
                it.children?.forEach { child ->
                    child.parentIndex = index
                }
                it.children?.let {
                    dataList.addAll(it)
                }
                index++
            }
        }

        binding.headerLayout.totle.text = dataList.size.toString()
        val numberAdapter = ExerciseNumberAdapter(this, dataList)
        binding.gridView.adapter = numberAdapter
        // The pager gets the full exercises list at the parent's position, so tapping b2 opens B
        // at index 1.
        binding.gridView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val dialog = ExercisePagerFragment()
            dialog.setExercises(exercises)
            val bundle = Bundle()
            bundle.putInt("index", dataList[position].parentIndex)
            bundle.putString("title", homeworkItem?.title)
            bundle.putString("baseUrl", homeworkItem?.baseUrl)
            bundle.putString("baseImageUrl", homeworkItem?.baseImageUrl)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "")
        }

        if (isGood) {
            scheduleCommentPrompt()
        }
    }

    override fun submitAnswers() {
    }

}
