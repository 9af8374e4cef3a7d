/*
 * Shows the score report for a finished HSKK special-practice session. loadReport fetches the exam
 * history through the external exam API or the internal HSKK API, and its callback hands the
 * result to showHistory. showHistory merges each returned record into its matching exercise,
 * totals the scores and wires the buttons. renderReport then switches the page into the
 * per-exercise list, either on the first continue tap or at once after a pull-to-refresh. The
 * user's membership fields decide whether continue or the buy prompt is shown, and openSpecial and
 * checkMaxAndOpen route a restart to practice, a membership page or a purchase page.
 */
package com.norrizo.hskk

import com.norrizo.comm.logAnalyticsEvent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.SpecialReportBinding
import app.drawable.DrawableHelper
import app.exercise.RecordActivity
import app.speech.ExamSessionHolder
import com.norrizo.R
import com.norrizo.bean.HSKKExamHistory
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.Special
import com.norrizo.bean.User
import com.norrizo.comm.formatDouble
import com.norrizo.comm.setGone
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.stringExtra
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.hskk.adapter.ReportCircleAdapter
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxTXActivity
import util.DensityUtil
import dialog.UserHolder
import http.ExamApi
import http.HskkApi
import http.HttpCallback
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm

class HSKKSpecialReportActivity : RecordActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so binding must be
     * touched before any view is used.
     */
    private val binding by lazy { SpecialReportBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private var isHistory = false

    override fun initPage(savedInstanceState: Bundle?) {
        isHistory = intent.getBooleanExtra("isHistory", false)
        // An empty level extra forces history mode, which in renderReport skips the membership
        // check and leaves the finished button hidden.
        if (intent.stringExtra("level").isEmpty()){
            isHistory = true
        }
        binding.iconBack.setOnClickListener { finish() }
        val dialogBg =
            DrawableHelper.roundedSolidInt(if (UserPrefs.isNightMode()) "#1E262F" else "#F7F8F8", DensityUtil.dpToPx(this, 17))
        binding.item1Layout.background = dialogBg
        binding.item2Layout.background = dialogBg
        // The dialog is dismissed in the callback's onFinish, together with the refresh spinner.
        showLoadingDialog()
        loadReport()
        binding.refreshLayout.setOnRefreshListener {
            // Passing true makes showHistory render the detailed view right away instead of
            // waiting for a continue tap.
            loadReport(true)
        }
        this.runAfterDelay(3000) {
            logAnalyticsEvent("hskk_report")
        }
    }

    private fun loadReport(isRefresh: Boolean = false) {
        val callback = object : HttpCallback<HSKKExamHistory>() {
            override fun onSuccess2(t: HSKKExamHistory) {
                showHistory(t, isRefresh)
            }

            override fun onFinish() {
                binding.refreshLayout.setRefreshing(false)
                dismissLoadingDialog()
            }
        }
        // For external launches the id comes first from the launching URI's query and falls back
        // to the extra.
        if (isExternal) {
            ExamApi.requestHskkSpecialReport(
                intent.data?.getQueryParameter("hskk_id") ?: intent.stringExtra("hskk_id"),
                getLevel().toString(),
                getAccessToken(),
                getUid(),
                getApiUrl(),
                callback
            )
        } else {
            HskkApi.viewSpecial(intent.stringExtra("hskk_id"), callback)
        }
    }

    private fun showHistory(history: HSKKExamHistory, isRefresh: Boolean) {
        ExamSessionHolder.setConfig(history.vc_config)
        var totalScore = 0.0
        var aiScore = 0.0
        // Each exercise takes the first item whose eid equals its id; exercises with no match keep
        // their fields and add nothing. For example, two matched items with total_score 3.0 and
        // 4.5 and answer_score 2.0 and null give totalScore 7.5 and aiScore 2.0.
        history.exercises?.forEach { exercise ->
            history.items?.find { item -> item.eid == exercise.id }?.let { record ->
                exercise.recordInfo = RecordInfo(
                    record.user_audio ?: "",
                    record_data = record.local_data?.record_data
                )
                exercise.aiCommentData = record.ai_data
                exercise.localUserRecord = record
                exercise.status = record.status
                aiScore += record.ai_data?.answer_score ?: 0.0
                totalScore += record.total_score
            }
        }

        binding.reportItemScoreTitleView.text = getString(R.string.score_total_format).format(
            formatDouble(totalScore)
        )
        // Any status other than 1 shows the correcting-in-progress text in place of the AI score.
        if (history.status != 1) {
            binding.reportItemScoreView.text = getString(R.string.correct_loading)
        } else {
            binding.reportItemScoreView.text = formatDouble(aiScore)
        }

        // The extra is in milliseconds, so 95000 becomes 95 seconds. A missing extra or one under
        // 1000 gives 0, which falls back to the server duration and then to 0.
        val duration = (intent.getLongExtra("duration", 0) / 1000).toInt()
        binding.reportItemTimeView.text = timeFormatHsm((
                if (duration == 0) {
                    history.duration ?: 0
                } else {
                    duration
                }
                ))
        binding.finishedView.background = DrawableHelper.roundedSolidInt("#1A3FA2FB", DensityUtil.dpToPx(this, 13))
        binding.continueView.background = DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(this, 13))
        binding.finishedView.setOnClickListener { finish() }
        val model = intent.getSerializableExtra("model") as? Special
        model?.let {
            // The free count is lowered by one on the model read from the intent before it can be
            // passed to openSpecial.
            it.free_num = (it.free_num ?: 0) - 1
        }

        binding.buyMaxView.setOnClickListener {
            model?.let { openSpecial(it) }
        }

        binding.continueView.setOnClickListener {
            // The first tap only renders the report and sets the tag to 1. Later taps, or any tap
            // while the finished button is visible, restart through openSpecial and close this
            // page.
            if (binding.finishedView.visibility == View.VISIBLE || binding.continueView.tag == 1) {
                //重新开始
                model?.let { openSpecial(it) }
                finish()
                return@setOnClickListener
            }
            renderReport(isHistory, model, history)
        }
        if (isRefresh) {
            renderReport(isHistory, model, history)
        }
    }

    private fun renderReport(isHistory: Boolean, model: Special?, history: HSKKExamHistory) {
        binding.continueView.text = if (isExternal) {
            getString(R.string.finish)
        } else
            getString(R.string._continue)
        binding.continueView.tag = 1
        // A null model also passes this test, because isFree() != true holds for null.
        if (!isExternal && model?.isFree() != true) {
            if (!isHistory) {
                UserHolder.fetchUser { user -> checkMax(user) }
            }
        }
        if (!isHistory) binding.finishedView.show2()
        binding.item1Layout.setGone()
        binding.item2Layout.setGone()
        // While correction is pending the loading animation loops; a finished report plays its
        // animation once.
        if (history.status != 1) {
            binding.reportTitleView.text = getString(R.string.correct_loading)
            binding.reportAnimationView.setAnimation("svga_json/ai_loading.json")
            binding.reportAnimationView.repeatCount = Int.MAX_VALUE
            binding.reportAnimationView.playAnimation()
        } else {
            binding.reportTitleView.text = intent.stringExtra("title")
            binding.reportAnimationView.setAnimation("svga_json/lesson_report.json")
            binding.reportAnimationView.repeatCount = 1
            binding.reportAnimationView.playAnimation()
        }

        binding.reportRecyclerView.adapter = ReportCircleAdapter(
            history.exercises, intent.stringExtra("lesson_id"),
            intent.stringExtra("hskk_id")
        )
    }


    private fun checkMax(user: User) {
        // Elvis binds tighter than the comparison, so a null max_num counts as 0. Either a
        // positive max_num or ai_max equal to 1 shows continue; otherwise the buy button gets a
        // three-color gradient.
        if (user.max_num ?: 0 > 0 || user.ai_max == 1) {
            binding.buyMaxView.setGone()
            binding.continueView.show2()
        } else {
            binding.buyMaxView.show2()
            binding.continueView.setGone()
            binding.buyMaxView.background = DrawableHelper.layerThreeColors(
                Color.parseColor("#57B0FF"),
                Color.parseColor("#7D8DFF"),
                Color.parseColor("#FE8BFF"),
                Color.parseColor("#00000000"),
                radius = DensityUtil.dpToPx(this, 13).toFloat()
            )
        }
    }

    override fun needsEventBus(): Boolean = true

    private fun openSpecial(model: Special) {
        // Free models open practice directly; others refresh the user first so the membership
        // check uses current values.
        if (model.isFree()) {
            startActivityWithBundle(
                HSKKSpecialActivity::class.java, Bundle().apply { putSerializable("model", model) }
            )
        } else {
            UserHolder.refreshUser {
                checkMaxAndOpen(model, it)
            }
        }
    }

    private fun checkMaxAndOpen(model: Special, user: User) {
        // Only a positive max_num starts practice. ai_max equal to 1 without it goes to
        // MaxTXActivity, and anything else goes to the purchase page, both tagged with the same
        // "from" extra.
        if (user.max_num ?: 0 > 0) {
            val bundle = Bundle()
            bundle.putSerializable("model", model)
            startActivityWithBundle(HSKKSpecialActivity::class.java, bundle)
        } else if (user.ai_max == 1) {
            startActivityWithExtra(MaxTXActivity::class.java, "from", "HSKK专项报表")
        } else {
            startActivityWithExtra(BuyMaxActivity::class.java, "from", "HSKK专项报表")
        }
    }
}
