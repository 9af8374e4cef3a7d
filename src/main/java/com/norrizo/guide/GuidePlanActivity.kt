/*
 * Shows a guide screen that fetches a level study plan and fills a fixed layout with it. initPage
 * logs an analytics event, wires the back and next actions, paints rounded backgrounds that depend
 * on night mode, then calls loadStudyPlan. That call shows a loading dialog and, on success, hands
 * the plan to renderPlan, which reveals each section only when its item list has entries. Both the
 * back icon and the hardware back key go through exitToHome, while the next button opens
 * GuideBuyPlusActivity with the extra "from" set to "Guide".
 */
package com.norrizo.guide

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.norrizo.R
import com.norrizo.bean.LevelStudyPlan
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.comm.show2
import com.norrizo.guide.adapter.CollegeAdapter
import com.norrizo.guide.adapter.StudyContentAdapter
import com.norrizo.home.MainActivity
import com.norrizo.http.HttpUtil
import app.binding.AboutYouItemBinding
import app.binding.GuidePlanBinding as ActivityGuidePlanBinding
import app.binding.MandatoryPlanBinding
import util.DensityUtil
import app.drawable.DrawableHelper
import http.HttpCallback
import dialog.ActivityStack
import app.ui.adapter2.ProfilePagerAdapter
import util.UserPrefs

// 教学规划引导页
class GuidePlanActivity : com.norrizo.BaseActivity() {


    /**
     * The first access inflates the layout and sets it as the content view, so the first use in
     * initPage is what attaches the screen; later accesses return the same binding.
     */
    private val binding by lazy {
        val viewBinding = ActivityGuidePlanBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun initPage(savedInstanceState: Bundle?) {
        logAnalyticsEvent("guide_study_plan")
        binding.iconBack.setOnClickListener {
            exitToHome()
            finish()
        }
        binding.actionView.setOnClickListener {
            logAnalyticsEvent("guide_study_plan_next")
            // 跳转到下一步，或者结束引导
            startActivityWithExtra(GuideBuyPlusActivity::class.java, "from", "Guide")
            finish()
        }
        // Read once here; it picks a dark or a light fill for the level tag panel and the
        // about-you panel.
        val nightMode = UserPrefs.isNightMode()

        // Corner radii are given in dp and converted to pixels for the device density before
        // building each rounded drawable.
        binding.actionView.background =
            DrawableHelper.roundedSolid("#3FA2FB", DensityUtil.dpToPx(this, 13).toFloat())
        binding.levelTagLayout.background =
            DrawableHelper.roundedSolid(
                if (nightMode) "#1E262F" else "#FFFFFF",
                DensityUtil.dpToPx(this, 17).toFloat()
            )
        binding.tagHSKLevelView.background =
            DrawableHelper.roundedSolid(
                "#3FA2FB",
                DensityUtil.dpToPx(this, 8).toFloat()
            )

        binding.aboutYouLayout.background =
            DrawableHelper.roundedSolid(
                if (nightMode) "#1E262F" else "#F9F9F9",
                DensityUtil.dpToPx(this, 12).toFloat()
            )

        loadStudyPlan()
    }

    private fun loadStudyPlan() {
        // The dialog is closed in onFinish of the callback below, not in onSuccess2.
        showLoadingDialog()
        HttpUtil.getLevelStudyPlan(object : HttpCallback<LevelStudyPlan>() {
            override fun onSuccess2(t: LevelStudyPlan) {
                // renderPlan runs only from onSuccess2, so the sections are filled only after a
                // successful response.
                renderPlan(t)
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    private fun renderPlan(item: LevelStudyPlan) {
        // ================= 顶部信息 =================
        binding.topMessageView.text = item.title ?: ""
        binding.tagHSKLevelView.text = item.target_level_title ?: ""
        binding.levelMessageView.text = item.target_level_content ?: ""


        // A null day count becomes 0 and, like any value up to 0, clears the label; a value such
        // as 30 is formatted into the day_format string.
        if ((item.target_level_days ?: 0) <= 0) {
            binding.dayFormatView.text = ""
        } else {
            binding.dayFormatView.text =
                String.format(
                    getString(R.string.day_format),
                    item.target_level_days ?: 90
                )
        }

        // Posting defers the work until after layout, so measuredWidth is real. marginEnd is 72dp
        // minus half the label width, which centres the label on a point 72dp from the parent's
        // end. For example, at density 2 with a 60px label, 144 - 30 gives a 114px margin. The
        // margin is set only for RelativeLayout params, but requestLayout is always called.
        fun adjustDayFormatMargin(activity: GuidePlanActivity) {
            activity.binding.dayFormatView.post {
                val lp = activity.binding.dayFormatView.layoutParams
                // 假设使用的是RelativeLayout
                if (lp is RelativeLayout.LayoutParams) {
                    lp.marginEnd =
                        (DensityUtil.dpToPx(activity, 72) - activity.binding.dayFormatView.measuredWidth / 2)
                }
                activity.binding.dayFormatView.requestLayout()
            }
        }

        adjustDayFormatMargin(this)

        // A null list makes isNullOrEmpty true, so a section is shown only when it has at least
        // one item. The same check guards every section below.
        if (item.about?.items.isNullOrEmpty() == false) {
            // ================= 关于您模块 =================
            binding.aboutYouTitleView.setTextOrHide(item.about?.title)
            binding.aboutYouLayout.show2()
            // Rows are appended to whatever the layout already holds; nothing is removed first.
            item.about?.items?.forEach { subItem ->
                val contentBinding = AboutYouItemBinding.inflate(
                    LayoutInflater.from(binding.aboutYouLayout.context),
                    binding.aboutYouLayout,
                    false
                )
                // Inflating with attachToRoot false and then calling addView applies the parent's
                // layout params to each row.
                binding.aboutYouLayout.addView(contentBinding.root)
                contentBinding.aboutYouItemTitleView.text = subItem.label ?: ""
                contentBinding.aboutYouItemContentView.text = subItem.value ?: ""
            }
        }

        if (item.intensity_planning?.items.isNullOrEmpty() == false) {
            // ================= 每日计划模块 =================
            binding.mandatoryPlanTitleView.setTextOrHide(item.intensity_planning?.title)
            binding.mandatoryPlanTipsView.setTextOrHide(item.intensity_planning?.tips)
            binding.mandatoryPlanLayout.show2()

            var bg = DrawableHelper.layerTwoColors(
                Color.parseColor("#1A3FA2FB"),
                Color.parseColor("#1A86C6FF"),
                0,
                GradientDrawable.Orientation.LEFT_RIGHT,
                DensityUtil.dpToPx(this, 12).toFloat(),
                0
            )
            item.intensity_planning?.items?.forEach { subItem ->
                val contentBinding = MandatoryPlanBinding.inflate(
                    LayoutInflater.from(binding.mandatoryPlanLayout.context),
                    binding.mandatoryPlanLayout,
                    false
                )
                binding.mandatoryPlanLayout.addView(contentBinding.root)
                contentBinding.mandatoryPlanView.text = subItem.title ?: ""
                contentBinding.mandatoryPlanContentView.text = subItem.content ?: ""
                contentBinding.mandatoryPlanItemLayout.background = bg
            }
        }

        if (item.study_content?.items.isNullOrEmpty() == false) {
            // ================= 教学内容模块 =================
            binding.studyContentTitleView.setTextOrHide(item.study_content?.title)
            // The let re-checks for null after the emptiness test, because the nullable chain is
            // read again here.
            item.study_content?.items?.let {
                binding.studyContentRecyclerView.adapter = StudyContentAdapter(it)
                binding.studyContentRecyclerView.show2()
            }
        }

        if (item.comments?.items.isNullOrEmpty() == false) {
            // ================= 学员评价模块 =================
            binding.commentTitleView.setTextOrHide(item.comments?.title)
            binding.commentPager.show2()
            // Keeps up to three pages on each side of the current page alive, so nearby comment
            // pages are not rebuilt while paging.
            binding.commentPager.offscreenPageLimit = 3
            binding.commentPager.adapter =
                ProfilePagerAdapter(this, item.comments?.items, 10F)
        }

        if (item.colleges?.items.isNullOrEmpty() == false) {
            // ================= 合作高校模块 =================
            binding.collegeTitleView.setTextOrHide(item.colleges?.title)
            item.colleges?.items?.let {
                binding.collegeRecyclerView.adapter = CollegeAdapter(it)
                binding.collegeRecyclerView.show2()
            }
        }
    }

    /**
     * 监听键盘上的back按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default back handling never runs.
        // exitToHome finishes the screen itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * MainActivity is started only when ActivityStack finds no instance of it; in either case this
     * screen then finishes.
     */
    private fun exitToHome() {
        // 结束引导，跳转到主页
        ActivityStack.getInstance().findActivity(MainActivity::class.java)
            ?: run {
                startActivity(MainActivity::class.java)
            }
        finish()
    }
}
