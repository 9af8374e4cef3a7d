package com.norrizo.core

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.base.BasePlayActivity
import app.binding.PracticeResultBinding
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseList
import com.norrizo.comm.stringExtra
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import dialog.ExamSession
import dialog.ViewAnimations
import adapter2.ExerciseNumberAdapter
import ad.fill.AdManager
import exercise.ui.ExercisePagerFragment
import http.ExamApi
import http.HttpCallback
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.initUserAnswerModels
import view.click.DebouncedClickListener
import java.util.HashMap

class PracticeResultActivity : BasePlayActivity() {
    /**
     * The first access inflates the layout and sets it as the content view.
     */
    private val binding by lazy { PracticeResultBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private var exerciseList: ExerciseList? = null
    private var paused = false
    private var pendingExit = false

    override fun onServiceReady() {
        // Intent data means the result is fetched from the server using the task id and the
        // credentials in the extras. Otherwise the result comes from the in-memory session.
        if (intent.data != null) {
            binding.continuePractice.setText(getString(R.string.finish))
            val data = intent.data
            val taskId = data?.getQueryParameter("task_id") ?: ""
            val accessToken = intent.stringExtra("access_token")
            val uid = intent.stringExtra("uid")
            val apiUrl = intent.stringExtra("api_url")
            showLoadingDialog()
            ExamApi.requestAssignmentLessonReport(taskId, accessToken, uid, apiUrl, object : HttpCallback<ExerciseList>() {
                override fun onFinish() { dismissLoadingDialog() }
                override fun onSuccess2(t: ExerciseList) {
                    // The report's answers arrive in userExam.items and are copied into records.
                    t.userExam?.items?.let { t.records = it }
                    exerciseList = t
                    populateResult()
                }
            })
        } else {
            exerciseList = ExamSession.getExerciseList()
            populateResult()
        }
    }

    private fun populateResult() {
        // 设置HSK级别文本
        if (isExternal()) {
            binding.hskLevel.setTextOrHide(exerciseList?.title)
        } else {
            val currentLevel = UserPrefs.getInt2("local_current_level", 1)
            binding.hskLevel.setTextOrHide("HSK $currentLevel " + intent.stringExtra("titleName"))
        }

        val exerciseList = exerciseList
        if (exerciseList != null) {
            // 展开子习题列表并标记父索引
            val expanded = ArrayList<Exercise>()
            // A top-level item with children is replaced by those children, and each child carries
            // the parent's position. Items without children are kept as they are, so the grid
            // shows one cell per answerable question.
            exerciseList.items.forEachIndexed { idx, ex ->
                ex.parentIndex = idx
                val children = ex.children
                if (!children.isNullOrEmpty()) { children.forEach { c -> c.parentIndex = idx; expanded.add(c) } }
                else expanded.add(ex)
            }

            // 合并用户答案
            if (isExternal()) {
                // For external results, userExam records are merged into the expanded list before
                // the adapter and the right-answer count read it.
                exerciseList.userExam?.items?.let { records ->
                    initUserAnswerModels(records, expanded, HashMap())
                }
            }

            binding.clickContinue.setOnClickListener { view ->
                playContinueAnimation(this, view)
            }

            binding.gridView.setAdapter(ExerciseNumberAdapter(this, expanded))

            // 计算用时
            var duration = 0
            // Time is summed over top-level items only, so child questions add no time of their
            // own.
            exerciseList.items.forEach { ex -> duration += ex.answerDur }
            var rightCount = 0
            expanded.forEach { ex -> if (ex.userAnswer?.res ?: 0 > 0) rightCount++ }

            // This guard avoids dividing by zero when there are no questions. The integer division
            // rounds down, for example 7 of 9 right gives 77, not 78.
            if (expanded.isNotEmpty()) {
                showScoreLevel(rightCount * 100 / expanded.size)
            }
            binding.rightAndTotalView.setText("" + rightCount + "/" + expanded.size)
            binding.timeView.setText(timeFormatHsm(duration))
            binding.timeView2.setText(timeFormatHsm(duration))

            binding.continuePractice.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    this@PracticeResultActivity.logAnalyticsEvent("Self_StudyReport_Next")
                    AdManager.showAd(this@PracticeResultActivity) {
                        // If the ad callback arrives while the activity is paused, leaving is put
                        // off until onResume, so navigation never starts from the background.
                        if (paused) pendingExit = true else navigateBackToPractice()
                    }
                }
            })

            var lastClickTime = 0L
            val activity = this
            binding.gridView.setOnItemClickListener { parent, view, position, id ->
                if ((System.currentTimeMillis() - lastClickTime) > 1500L) {
                    lastClickTime = System.currentTimeMillis()
                    activity?.logAnalyticsEvent("Self_StudyReport_AnswerSheet")
                    val exercisePager = ExercisePagerFragment()
                    exercisePager.setExercises(exerciseList.items)
                    val args = Bundle()
                    // Grid positions index the expanded list, but the pager receives only the
                    // top-level items, so the stored parent index maps the tapped child back to
                    // its pager page.
                    var pos = expanded[position].parentIndex
                    args.putInt("index", pos)
                    args.putString("title", exerciseList.title)
                    args.putString("baseUrl", exerciseList.baseUrl)
                    args.putString("baseImageUrl", exerciseList.baseImageUrl)
                    exercisePager.setArguments(args)
                    exercisePager.show(activity.getSupportFragmentManager(), "")
                }
            }
        }

        AdManager.preload("practice_report", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // When the result has no extras, jump defaults to true, so the screen stays open.
            // Navigation happens only when both flags are explicitly false.
            val jump = data?.getBooleanExtra("jumpToPayActivity", true) ?: true
            val userBack = data?.getBooleanExtra("userBack", false) ?: false
            if (jump || userBack) return
            navigateBackToPractice()
        }
    }

    override fun initPage(bundle: Bundle?) {
        this.logScreenView("Self_SpecialTraining_Report")
        initToolbarTitleRes(R.string.title_practice_result, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)


        // Set light view sizes
        val screenW = App.screenWidth
        // Each light view is a square twice the screen width, which is large enough to keep
        // covering the screen while it rotates.
        val lv1 = binding.lightView.layoutParams as RelativeLayout.LayoutParams
        lv1.width = screenW * 2
        val lv1h = binding.lightView.layoutParams as RelativeLayout.LayoutParams
        lv1h.height = screenW * 2
        val lv2 = binding.lightView2.layoutParams as RelativeLayout.LayoutParams
        lv2.width = screenW * 2
        val lv2h = binding.lightView2.layoutParams as RelativeLayout.LayoutParams
        lv2h.height = screenW * 2

        // With a 1080 px wide screen, the views are 2160 px and the top margin is -540 + 100 =
        // -440.
        val topOffset = -screenW / 2
        val lv1top = binding.lightView.layoutParams as RelativeLayout.LayoutParams
        lv1top.topMargin = topOffset + 100

        val wTopMargin = resources.getDimensionPixelSize(R.dimen.light_margin_top)
        val wLeftMargin = resources.getDimensionPixelSize(R.dimen.light_margin_left)
        val lv2topMargin = binding.lightView2.layoutParams as RelativeLayout.LayoutParams
        // Subtracting a full screen width from a 2W-wide view puts its centre at the dimen
        // offsets, so it rotates around that point.
        lv2topMargin.topMargin = wTopMargin - screenW
        val lv2lmargin = binding.lightView2.layoutParams as RelativeLayout.LayoutParams
        lv2lmargin.leftMargin = wLeftMargin - screenW

        binding.lightView.setImageResource(R.mipmap.light_max)
        binding.lightView2.setImageResource(R.mipmap.light_max)

        val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        val rotateAnim2 = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        binding.lightView.startAnimation(rotateAnim)
        binding.lightView2.startAnimation(rotateAnim2)

        val activity = this
        // The rating popup appears 3 seconds after the page opens.
        runAfterDelay(3000) {
            activity.reportSpecialTraining(activity)
        }
    }

    private fun reportSpecialTraining(activity: PracticeResultActivity) {
        activity.showMarkPopup("special_report")
    }

    /**
     * The shared session is cleared when this screen goes away, so the next practice starts
     * without the old list.
     */
    override fun onDestroy() { ExamSession.setExerciseList(null); super.onDestroy() }
    override fun onPause() { super.onPause(); paused = true }
    override fun onResume() {
        super.onResume(); paused = false
        // This completes an exit that was put off while the ad covered the activity.
        if (pendingExit) { navigateBackToPractice() }
    }

    private fun navigateBackToPractice() {
        // For internal practice, the same extras without "model" reopen PracticeActivity. Both
        // paths then close this screen.
        if (!isExternal()) {
            val data = intent.extras
            data?.remove("model")
            startActivityWithBundle(PracticeActivity::class.java, data)
        }
        finish()
    }

    private fun playContinueAnimation(activity: PracticeResultActivity, view: View) {
        activity?.logAnalyticsEvent("Self_StudyReport_Next")
        activity.binding.clickContinue.setGone()
        ViewAnimations.animateTags(activity.binding.imageView, activity.binding.messageLayout, activity.binding.resultLevelMessage, activity.binding.lightView, activity.binding.lightView2)
        activity.binding.resultBoxLayout.setGone()
        activity.binding.gridLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.result_grid_enter))
        activity.binding.gridLayout.show2()
        activity.binding.fallView.setAlpha(0f)
    }

    /**
     * The bands are below 60, 60–74, 75–79, 80–99 and 100 or more. Each band sets its own audio,
     * colours, image and message, and falling confetti starts at 60 or higher.
     */
    private fun showScoreLevel(percent: Int) {
        binding.percentView.setText("$percent%")
        binding.percentView2.setText("$percent%")
        if (percent >= 60) binding.fallView.start(100)

        if (percent < 60) {
            playAudio("result_press_on.mp3")
            binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_press_on))
            binding.imageView.setImageResource(R.mipmap.result_press_on)
            binding.resultLevelMessage.setText(getString(R.string.result_press_on))
            binding.resultLevelMessage2.setText(getString(R.string.result_press_on))
            binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_press_on)
        } else if (percent in 60..74) {
            playAudio("result_pass.mp3")
            binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_pass))
            binding.imageView.setImageResource(R.mipmap.result_pass)
            binding.resultLevelMessage.setText(getString(R.string.result_pass))
            binding.resultLevelMessage2.setText(getString(R.string.result_pass))
            binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_pass)
        } else if (percent in 75..79) {
            playAudio("result_good.mp3")
            binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_good))
            binding.imageView.setImageResource(R.mipmap.result_good)
            binding.resultLevelMessage.setText(getString(R.string.result_good))
            binding.resultLevelMessage2.setText(getString(R.string.result_good))
            binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_good)
        } else if (percent in 80..99) {
            playAudio("result_great.mp3")
            binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_great))
            binding.imageView.setImageResource(R.mipmap.result_great)
            binding.resultLevelMessage.setText(getString(R.string.result_great))
            binding.resultLevelMessage2.setText(getString(R.string.result_great))
            binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_great)
        } else if (percent >= 100) {
            playAudio("result_excellent.mp3")
            binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_excellent))
            binding.imageView.setImageResource(R.mipmap.result_excellent)
            binding.resultLevelMessage.setText(getString(R.string.result_excellent))
            binding.resultLevelMessage2.setText(getString(R.string.result_excellent))
            binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_excellent)
        }
    }
}
