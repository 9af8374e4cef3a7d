/*
 * Runs a multi-page onboarding questionnaire inside one screen. An integer step selects the page
 * that is drawn, and mParams collects the answers. The Next and skip buttons record the page's
 * choice, advance step and call loadCurrentStep; the back icon lowers step the same way.
 * loadCurrentStep clears the content area and builds the page for that step in a main-thread
 * coroutine. Pages come from a BasisDataBean, taken from the intent or fetched over HTTP, and only
 * after the user's saved current and target levels have been read, so the level pages can
 * preselect them. Pages without data are skipped in the travel direction, and once step passes the
 * reminder page the collected answers are submitted.
 */
package com.norrizo.guide

import app.ui.adapter.TimeOfDayAdapter
import app.ui.adapter.WeekReminderAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import http.HttpCallback
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BasisDataBean
import com.norrizo.bean.BasisDataItemBean
import com.norrizo.bean.HSKKLevel
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.HSKTestFinishedEvent
import com.norrizo.hsktest.HSKTestTipsActivity
import com.norrizo.http.HttpUtil
import com.norrizo.me.RemindActivity
import com.suke.widget.SwitchButton
import app.binding.GuideInfoBinding
import app.binding.LayoutGuideItemBinding
import app.binding.LevelItemBinding
import app.drawable.DrawableHelper
import dialog.DialogHelper
import dialog.UserHolder
import dialog.ViewAnimations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.UserPrefs
import util.DensityUtil
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import java.util.Calendar
import java.util.HashMap

class GuideInfoActivity : BaseActivity() {

    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * Inflated on first access. Every page reuses these same views, so each page builder shows its
     * own container and relies on hideContentViews to hide the rest.
     */
    val binding by lazy(GuideInfoBindingInflater(this))
    private var basisData: BasisDataBean? = null
    /**
     * Read once when the activity instance is created, so the colour strings below stay fixed for
     * the life of this instance.
     */
    private val isDarkMode = UserPrefs.isNightMode()
    private var isMultiSelect = true
    private val selectedBgColor = if (isDarkMode) "#4D3FA2FB" else "#263FA2FB"
    private val unselectedBgColor = if (isDarkMode) "#1E262F" else "#EEEFF2"
    private val itemBgColor = if (isDarkMode) "#1E262F" else "#FFFFFF"
    private val dimTextColor = if (isDarkMode) "#4DFFFFFF" else "#4D333333"
    /**
     * Lazy because dpToPx needs this activity's resources, which are not ready while fields are
     * initialised. It is shared by every level chip drawable.
     */
    private val cornerRadius by lazy { DensityUtil.dpToPx(this, 12) }
    private var job: Job? = null
    /**
     * selectYear and selectMonth hold the wheel choices as text. Next on the exam page stores them
     * joined as the year text followed by the two-digit month, for example month 05 appended.
     */
    private var selectYear = ""
    private var selectMonth  =""
    /**
     * Position in levelListOf(false), which is also the child position in levelLayout while the
     * current-level page is shown. It defaults to 0, so the first level is highlighted when the
     * user's level is not found.
     */
    private var curretnLevelIndex = 0
    /**
     * The user's saved level ids as strings, matched against HSKKLevel.id in applyUserLevels.
     */
    private var userCurrentLevel: String? = null
    private var userTargetLevel: String? = null
    // Set while the back icon moves to the previous page, so empty pages are skipped backwards.
    private var isGoingBack = false
    // -1 未选择
    private var targetLevelIndex = -1

    /**
     * Page number: 0 profession, 1 purposes, 2 exam month, 3 current level, 4 target level, 5
     * reminders; anything above 5 submits. The seek bar shows step * 20, so step 5 fills it to
     * 100.
     */
    private var step = 0

    /**
     * Created on first use and cached, so leaving and returning to the reminder page reuses the
     * same adapter instance.
     */
    private val weekAdapter by lazy { WeekReminderAdapter(this, isMultiSelect) }


    // 保存用户选择的操作
    private val mParams = HashMap<String, String>()

    /**
     * Wires the back, Next and skip buttons first, then fetches the user. The page flow starts
     * only after the user's levels are known.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        // 进度条仅用于显示，不可拖动
        binding.seekBar.isEnabled = false
        binding.seekBar.progress = 0
        binding.iconBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Going back saves nothing and leaves mParams untouched, so an answer given on a
                // later page stays in the submission after returning to an earlier one.
                step -= 1
                if (step < 0) step = 0
                // The back icon is hidden on the first page; Next shows it again whenever step is
                // above 0.
                if (step <= 0) {
                    binding.iconBack.setGone()
                }
                // Restores the Next label, because the reminder page replaces it with the
                // start-study text.
                binding.nextBtnView.text = getString(R.string.next_step)
                binding.seekBar.progress = step * 20
                // Must be set before loadCurrentStep so skipEmptyStep keeps moving backwards over
                // pages without data. Next and skip clear it.
                isGoingBack = true
                loadCurrentStep()
            }
        })
        binding.nextBtnView.background = DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(this,13))
        binding.nextBtnView.setOnClickListener(object : DebouncedClickListener() {

            override fun onDebouncedClick(v: View?) {
                // Next becomes invisible until the new page animates it in. On the profession and
                // purpose pages that happens only after an item is picked.
                binding.skipExamTimeView.setGone()
                binding.nextBtnView.setInvisible()

                // Records the answer of the page being left, before step changes. Steps 0 and 1
                // need nothing here because item clicks already wrote mParams.
                when (step) {
                    0 -> logAnalyticsEvent("guide_career_next")
                    1 -> logAnalyticsEvent("guide_reason_next")
                    // 考试时间
                    2 -> {
                        logAnalyticsEvent("guide_exam_time_next")
                        // The exam answer is stored only when the section names a field; a null
                        // basisData, exam or field skips it.
                        if (basisData?.exam?.field.isNullOrEmpty() == false) {
                            mParams.put(basisData?.exam?.field ?: "", selectYear + selectMonth)
                        }
                    }
                    // 当前等级
                    3 -> {

                        logAnalyticsEvent("guide_current_level_next")
                        // Stores the id of the highlighted current level under the section's field
                        // name. When current_level has no field, the key is an empty string.
                        if (basisData?.levels?.size ?: 0 > curretnLevelIndex) {
                            mParams.put(
                                basisData?.current_level?.field ?: "",
                                levelListOf(false)?.get(curretnLevelIndex)?.id ?: ""
                            )
                        }
                    }

                    4 -> {
                        logAnalyticsEvent("guide_target_level_next")
                        // The target answer is stored only when one was chosen. With
                        // targetLevelIndex at -1 the key is left as it was, so an earlier stored
                        // choice stays.
                        if (!basisData?.levels.isNullOrEmpty() && targetLevelIndex >= 0)
                            if (!basisData?.levels.isNullOrEmpty() && (basisData?.levels?.size ?: 0 > targetLevelIndex)) {
                                mParams.put(
                                    basisData?.target_level?.field ?: "",
                                    levelListOf(true)?.get(targetLevelIndex)?.id ?: ""
                                )
                            }
                    }
                    5 -> {
                        logAnalyticsEvent("guide_notify_next")
                        // Leaving the reminder page schedules reminders through RemindActivity
                        // before the submission page loads.
                        RemindActivity.schedule(this@GuideInfoActivity)
                    }
                    // Step 6 is already the submission page, so Next there logs, moves to step 7
                    // and reaches the same submitting else branch.
                    6->{

                        logAnalyticsEvent("guide_study_plan_next")
                    }

                }
                // Clearing isGoingBack here means a page without data that is reached by Next is
                // skipped forwards.
                isGoingBack = false
                step += 1
                if (step > 0) {
                    binding.iconBack.show2()
                }
                binding.seekBar.progress = step * 20
                loadCurrentStep()
            }
        })
        // 考试倒计时 跳过
        binding.skipExamTimeView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Skipping the exam page advances without writing the exam field. mParams keeps
                // any month stored on an earlier visit, or has no exam entry at all.
                binding.skipExamTimeView.setGone()
                binding.nextBtnView.setInvisible()
                isGoingBack = false
                step += 1
                binding.seekBar.progress = step * 20
                loadCurrentStep()
            }
        })

        // applyUserLevels needs both userCurrentLevel and userTargetLevel, so basis data loads
        // only inside this callback. Any exception in this block, including one from loading, is
        // only printed and leaves no page built.
        UserHolder.fetchUser { user ->

            try {
                userCurrentLevel = user.current_level.toString()
                userTargetLevel = user.target_level.toString()

                loadBasisData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }




    /**
     * For the selected current year, the month wheel lists only the months from now on and jumps
     * to its first entry. Other years get all twelve months, with the wheel position not reset.
     * Both callers pass the current year; which list is used depends on selectYear.
     */
    private fun updateMonthWheel(year: Int, monthList: List<String>, allMonths: List<String>) {
        if (selectYear == year.toString()) {
            binding.monthWheelView.setData(monthList)
            binding.monthWheelView.setDefaultPosition(0)
        } else {
            binding.monthWheelView.setData(allMonths)
        }
    }

    /**
     * Returns the levels offered on the target (true) or current (false) page. When the section's
     * level_ids is null or empty, the whole levels list is used. Otherwise only levels whose id
     * parses as an integer found in level_ids remain, in levels order. For example, ids "1" to "6"
     * with level_ids [3, 4] give levels "3" and "4". The result is null when basisData or levels
     * is null.
     */
    private fun levelListOf(isTarget: Boolean): List<HSKKLevel>? {

        if (isTarget) {
            val ids = basisData?.target_level?.level_ids
            return if (ids.isNullOrEmpty()) {
                basisData?.levels
            } else basisData?.levels?.filter {
                (it.id?.toIntOrNull() != null)
                        && basisData?.target_level?.level_ids?.contains(it.id?.toIntOrNull() ?: 0) == true
            }
        } else {
            val ids = basisData?.current_level?.level_ids // List<Int>?
            return if (ids.isNullOrEmpty()) {
                basisData?.levels
            } else {
                basisData?.levels?.filter { level ->
                    (level.id?.toIntOrNull() != null)
                            && ids.contains(level.id?.toIntOrNull() ?: 0) == true
                }
            }
        }
    }



    private fun loadCurrentStep() {
        // Each call cancels the previous page coroutine and launches a new main-thread one, kept
        // in job so onDestroy cancels it.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            // Every page starts from a cleared content area, and the page builder then shows only
            // its own views.
            hideContentViews()
            when (step) {
                0 -> {
                    logAnalyticsEvent("guide_career")
                    setItems(basisData?.profession)
                }

                1 -> {
                    logAnalyticsEvent("guide_reason")
                    setItems(basisData?.purposes)
                }

                2 -> {
                    logAnalyticsEvent("guide_exam_time")
                    setExamTime()
                }

                3, 4 -> {
                    if (step == 3)
                        logAnalyticsEvent("guide_current_level")
                    else logAnalyticsEvent("guide_target_level")
                    setLevel()
                }

                5 -> {
                    logAnalyticsEvent("guide_notify")
                    setRemind()
                }

                else -> {
                    // Any step above 5 submits the whole mParams map with a loading dialog shown.
                    showLoadingDialog()

                    HttpUtil.submitGuide(mParams, PlanNavigationCallback(this@GuideInfoActivity))
                }

            }
        }
    }

    /**
     * A BasisDataBean passed in the intent under model is used directly, with no request.
     * Otherwise it is fetched while a loading dialog shows, and onFinish dismisses the dialog. In
     * both paths basisData is set before applyUserLevels and loadCurrentStep, which both read it.
     */
    private fun loadBasisData() {
        val model = intent.getSerializableExtra("model") as? BasisDataBean
        if (model != null) {
            basisData = model
            applyUserLevels()

            loadCurrentStep()
        } else {
            showLoadingDialog()

            HttpUtil.getBasisData(object : HttpCallback<BasisDataBean>(this@GuideInfoActivity) {
                override fun onFinish( ) {
                    dismissLoadingDialog()
                }
                // The page flow starts only here, so if the request never reaches onSuccess2, no
                // page is built.
                override fun onSuccess2(m: BasisDataBean) {
                    this@GuideInfoActivity.basisData = m
                    applyUserLevels()

                    loadCurrentStep()
                }
            })
        }
    }

    /**
     * Hides every page container, the level info row and the skip button. titleView and
     * contentView are left alone because the page builders set them.
     */
    private fun hideContentViews() {
        binding.examTimeLayout.setGone()
        binding.guideItemsScrollView.setGone()
        binding.levelScrollView.setGone()
        binding.remindContentLayout.setGone()
        binding.levelInfoView.setGone()
        // Hide skip exam time by default, then layout logic will show it
        binding.skipExamTimeView.setGone()
    }

    /**
     * Builds one selectable card per item, adding them one at a time with a pause, so each slides
     * in after the previous one. lastSelectItemView is local to this call, which makes selection
     * single: a click restores the old card's background, highlights the new one, reveals Next and
     * overwrites the section's field in mParams with the item id. Running in job means that
     * leaving the page during the pauses cancels the remaining additions.
     */
    private suspend fun setItems(basisDataItem: BasisDataItemBean?) {
        if (basisDataItem == null) {
            // With no data for this page, step moves on in the current direction and that page
            // loads at once, so the section is skipped without user input. setLevel and
            // setExamTime do the same, so several empty pages can be skipped in a row.
            skipEmptyStep()
            return
        }
        binding.guideItemsScrollView.show2()
        // Old cards are removed first, because returning to this page rebuilds the list. A card
        // chosen earlier is not re-highlighted, although its id stays in mParams.
        binding.guideItemsLayout.removeAllViews()

        var lastSelectItemView: View? = null
        binding.titleView.setTextOrHide(basisDataItem.title)
        binding.contentView.setTextOrHide(basisDataItem.content)

        // 逐个添加 guide item 到 guideItemsLayout 中
        basisDataItem.items?.forEach() { item ->
            val guideItemsLayout = binding.guideItemsLayout
            val guideItemBinding =
                LayoutGuideItemBinding.inflate(LayoutInflater.from(guideItemsLayout.context), guideItemsLayout, false)
            guideItemsLayout.addView(guideItemBinding.root)
            // 设置背景颜色 (使用 Drawable 以兼容所有版本)
            val bgDrawable = DrawableHelper.roundedSolidInt(itemBgColor, DensityUtil.dpToPx(this, 13))
            guideItemBinding.guideItemLayout.background = bgDrawable

            guideItemBinding.guideItemIconView.loadImageOrIgnore(item.icon)
            guideItemBinding.guideItemTextView.text = item.label ?: ""

            ViewAnimations.slideInFromEnd(guideItemBinding.guideItemLayout)
            guideItemBinding.guideItemLayout.setOnClickListener(View.OnClickListener {
                // 一次只选择一项，恢复上一个选中项的背景
                val normalBg = DrawableHelper.roundedSolidInt(itemBgColor, DensityUtil.dpToPx(this, 13))
                lastSelectItemView?.background = normalBg
                lastSelectItemView = guideItemBinding.guideItemLayout
                val selectedBg = DrawableHelper.roundedSolidInt(selectedBgColor, DensityUtil.dpToPx(this, 13))
                guideItemBinding.guideItemLayout.background = selectedBg
                ViewAnimations.slideUpIn(binding.nextBtnView)
                if (basisDataItem.field.isNullOrEmpty() == false)
                    mParams.put(basisDataItem.field ?: "", item.id)


            })
            // 延迟100ms,使用 suspend 函数代替 Thread.sleep 避免阻塞主线程
            delay(100)


        }
    }

    /**
     * Builds the current-level page on step 3 or the target-level page on step 4, skipping either
     * when its section is missing. It rebuilds levelLayout from levelListOf and wires
     * levelInfoView: to the level test on the current page, or to GuideLevelInfoActivity for the
     * chosen target. It then reveals the list and, after 300 ms, the Next button.
     */
    private suspend fun setLevel() {

        if (step == 3 && basisData?.current_level == null) {
            skipEmptyStep()
            return
        }
        if (step == 4 && basisData?.target_level == null) {
            skipEmptyStep()
            return
        }


        // Cleared before each build so child positions match list indices. onLevelSelected and
        // onMessageEvent rely on this when they call getChildAt.
        binding.levelLayout.removeAllViews()
        if (step == 3) {
            binding.titleView.setTextOrHide(basisData?.current_level?.title)
            binding.contentView.setTextOrHide(basisData?.current_level?.content)
            showOrHideLevelList(levelListOf(false),false)

            binding.levelInfoView.setOnClickListener {
                logAnalyticsEvent( "guide_current_level_test")
                val extras = Bundle()
                extras.putString("orderFrom", "guide")
                startActivityWithExtras(HSKTestTipsActivity::class.java, extras)
            }

        }
        else if (step == 4) {
            binding.titleView.setTextOrHide(basisData?.target_level?.title)
            binding.contentView.setTextOrHide(basisData?.target_level?.content)
            // levels is captured by the click listener, so the info screen opens for the entry at
            // targetLevelIndex in the list drawn at build time.
            val levels = levelListOf(true)
            showOrHideLevelList(levels,true)

            binding.levelInfoView.setOnClickListener {
                // Does nothing until a target is picked, since targetLevelIndex stays -1 before
                // that.
                if (targetLevelIndex >=0&& levels?.size?: 0> targetLevelIndex) {
                    val level = levels?.get(targetLevelIndex)
                    if (level != null) {
                        val extras = Bundle()
                        extras.putString("level", level.id ?:"")
                        extras.putString(
                            "title",
                            String.format(getString(R.string.exam_info_format), level.title ?: "")
                        )
                        startActivityWithBundle(GuideLevelInfoActivity::class.java, extras)
                    }
                }
            }

        }


        binding.guideItemsScrollView.setGone()
        binding.examTimeLayout.setGone()
        binding.levelScrollView.show2()
        // On the target page the info row and detail stay as showOrHideLevelList left them until a
        // target exists.
        if (step == 3 || targetLevelIndex >= 0) {
            binding.levelInfoView.show2()
            binding.levelDetailLayout.show2()
        }
        delay(300)
        ViewAnimations.slideUpIn(binding.nextBtnView)
    }

    /**
     * 统一处理等级点击事件
     * @param index 用户点击的索引
     */
    private fun onLevelSelected(isTarget:Boolean, index: Int, levelItemBinding: LevelItemBinding, level: HSKKLevel, levels:  List<HSKKLevel>) {
        // Restyling binds levelLayout children at the stored indices, so those indices must be
        // positions in the list currently drawn. Any exception here is only printed.
        try {
            if (isTarget) {
                // The previous target is unstyled only if one exists, because -1 has no child.
                if (targetLevelIndex >= 0) {
                    updateLevelItemStyle(
                        LevelItemBinding.bind(binding.levelLayout.getChildAt(targetLevelIndex)),
                        false, true
                    )
                }
                targetLevelIndex = index
                updateLevelItemStyle(levelItemBinding, true, true)
                binding.levelInfoMsgView.text = String.format(
                    getString(R.string.exam_info_format),
                    level.title ?: ""
                )
                binding.levelInfoView.show2()
                binding.levelDetailLayout.show2()
            } else {
                // The previous current level is unstyled without a range check, since
                // curretnLevelIndex starts at 0 rather than -1.
                updateLevelItemStyle(LevelItemBinding.bind(binding.levelLayout.getChildAt(curretnLevelIndex)), false, false)
                curretnLevelIndex = index
                updateLevelItemStyle(levelItemBinding, true, false)

                // 当前证书高于已选的目标证书时，清空目标证书数据
                val level = levelListOf(true)
                if (targetLevelIndex >= 0 && level?.size?:0 > targetLevelIndex) {
                    val targetLevel = level?.get(targetLevelIndex)
                    // Positions are compared within the full level list. If the new current
                    // level sits after the chosen target there, the target is cleared. For example,
                    // current at index 3 with the target at index 1 sets targetLevelIndex to -1.
                    val allLevels = basisData?.levels.orEmpty()
                    if (allLevels.indexOfFirst { it.id == levels[curretnLevelIndex].id } > allLevels.indexOfFirst { it.id == targetLevel?.id }) {
                        targetLevelIndex = -1
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the block above throws, so the detail text follows the clicked level.
        binding.levelDetailView.text = "${level.title}:"
        binding.levelDetailContentView.text = level.content ?:""

    }

    /**
     * Fills levelLayout with one chip per level and sets the detail and info views for the
     * selected one. Chip heights rise with position: a base of 45 dp on the target page or 31 dp
     * on the current page, plus 20 dp per index. The target chip at index 2 is therefore 45 + 40 =
     * 85 dp. maxSelectLevel is the current level's position within levels. On the target page,
     * chips before it are dashed and dimmed and get no click listener. If the current level is
     * absent from levels, maxSelectLevel stays 0 and every chip is clickable.
     */
    @SuppressLint("SetTextI18n")
    private fun showOrHideLevelList(levels :List<HSKKLevel>?, isTarget:Boolean) {
        val levelViewMarginEnd= DensityUtil.dpToPx(this, if(isTarget)45 else 31)
        val levelViewHeightMargin=  DensityUtil.dpToPx(this, 20)
        // Requires curretnLevelIndex to be a valid index into the current-level list, because get
        // throws otherwise.
        val cLevel = levelListOf(false)?.get(curretnLevelIndex)
        var maxSelectLevel = 0
        if (levels != null) {
            for (index in levels.indices) {
                if (levels[index].id == cLevel?.id) {
                    maxSelectLevel = index
                    break
                }
            }
        }

        // 未选择目标证书时隐藏详情
        if (isTarget && targetLevelIndex == -1) {
            binding.levelInfoView.setInvisible()
            binding.levelDetailLayout.setGone()
        } else {
            binding.levelInfoView.show2()
            binding.levelDetailLayout.show2()
        }
        // 设置背景
        if (isTarget) {
            val bg = DrawableHelper.roundedSolidInt("#263FA2FB", DensityUtil.dpToPx(this, 13))
            binding.levelDetailLayout.background = bg
        } else {
            val bg = DrawableHelper.roundedSolidInt("#265CD47A", DensityUtil.dpToPx(this, 13))
            binding.levelDetailLayout.background = bg
            // On the current page the info row offers the level test, so its message is fixed
            // here. The target page sets its message per chosen level, below and in
            // onLevelSelected.
            binding.levelInfoMsgView.text = getString(R.string.exam_test_msg)
        }

        levels?.forEachIndexed { index, level ->
            val levelView = binding.levelLayout
            val levelItemBinding = LevelItemBinding.inflate(
                LayoutInflater.from(levelView.context),
                levelView,
                false
            )
            // 动态添加LevelItem到levelView中
            levelView.addView(levelItemBinding.root)
            levelItemBinding.targetValue.layoutParams.height =
                levelViewMarginEnd + levelViewHeightMargin * index

            if (isTarget) {
                updateLevelItemStyle(levelItemBinding, targetLevelIndex == index, true)
                if (targetLevelIndex == index) {
                    binding.levelDetailView.text = "${level.title}:"
                    binding.levelDetailContentView.text = level.content ?: ""
                    binding.levelInfoMsgView.text =
                        String.format(getString(R.string.exam_info_format), level.title ?: "")
                    binding.levelInfoView.show2()
                    binding.levelDetailLayout.show2()
                }
            } else {
                updateLevelItemStyle(
                    levelItemBinding,
                    curretnLevelIndex == index,
                    false
                )
                // 显示当前选中等级的详情
                if (curretnLevelIndex == index) {
                    binding.levelDetailView.text = "${level.title}:"
                    binding.levelDetailContentView.text = level.content ?: ""
                }
            }
            levelItemBinding.targetMsgValue.text = level.title ?: ""
            levelItemBinding.targetValue.text = level.id ?: ""


            // 低于当前证书的目标证书显示虚线边框，且不可点击
            if (index < maxSelectLevel && isTarget) {
                levelItemBinding.targetValue.background =
                    ContextCompat.getDrawable(this, R.drawable.dashed_border_level)
                levelItemBinding.targetValue.setTextColor(Color.parseColor(dimTextColor))

            } else {
                // index and levels are captured, so onLevelSelected receives this chip's list
                // position, which matches its child position in levelLayout.
                levelItemBinding.root.setOnClickListener {
                    onLevelSelected(isTarget, index, levelItemBinding, level, levels)
                }
            }
        }
    }

    /**
     * The binding parameter shadows the activity's binding property, so every binding reference
     * inside refers to the chip's own views. A selected chip gets the current or target fill, plus
     * the up arrow (current) or the message bubble and down arrow (target). An unselected chip
     * gets the neutral fill, with all three markers hidden on either page.
     */
    private fun updateLevelItemStyle(binding: LevelItemBinding, isSelected: Boolean, isTarget: Boolean) {
        if (isSelected) {
            // 设置背景颜色,当前证书 5CD47A || 目标证书 3FA2FB
            val bgDrawable = DrawableHelper.roundedSolidInt(
                if (isTarget) "#3FA2FB" else "#5CD47A",
                cornerRadius
            )
            binding.targetValue.background = bgDrawable
            binding.targetValue.setTextColorRes(R.color.text_blue_bg)
            if (isTarget) {
                // 设置提示信息背景，颜色 #3FA2FB, 圆角 12dp
                val bgDrawable = DrawableHelper.roundedSolidInt("#3FA2FB",cornerRadius)
                binding.targetMsgValue.background = bgDrawable
                binding.targetMsgValue.show2()
                // 显示向下的小箭头
                binding.targetHSKDownTag.show2()
            } else {
                // 显示向上的小箭头
                binding.targetHSKTag.show2()
            }
        } else {
            // 设置背景视图
            val bgDrawable = DrawableHelper.roundedSolidInt(unselectedBgColor, cornerRadius)
            binding.targetValue.background = bgDrawable
            binding.targetValue.setTextColorRes(R.color.text_tr)
            binding.targetHSKTag.setGone()
            binding.targetHSKDownTag.setGone()
            binding.targetMsgValue.setGone()
        }
    }

    /**
     * Cancels the page or loading coroutine held in job. Coroutines started by showOrHideRemind
     * are not held there.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    /**
     * Builds the exam month page from two wheels. Years run from this year to 20 years later, and
     * months are limited to the rest of this year when this year is selected. Calendar.MONTH
     * counts from 0, so it indexes currentMonthList directly: month index 4 gives the default
     * month 05 and remaining months 05 to 12. Defaults are written before the wheels are filled,
     * so pressing Next without scrolling stores the current year and month. This page also shows
     * the skip button.
     */
    private suspend fun setExamTime() {
        if (basisData?.exam == null) {
            skipEmptyStep()
            return
        }
        binding.titleView.setTextOrHide(basisData?.exam?.title)
        binding.contentView.setTextOrHide(basisData?.exam?.content)
        binding.guideItemsScrollView.setGone()
        binding.examTimeLayout.show2()
        val itemBgDrawable = DrawableHelper.roundedSolidInt("#263FA2FB", DensityUtil.dpToPx( this, 13))

        binding.wheelItemView.background = itemBgDrawable
        // 获取当前年份和月份
        val currentTime = Calendar.getInstance()
        val currentYear = currentTime.get(Calendar.YEAR)
        val currentMonth = currentTime.get(Calendar.MONTH)

        // 当年剩余的月份
        val currentMonthList = listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
        val remainingMonths = currentMonthList.subList(currentMonth, currentMonthList.size)

        // 生成年份列表：当前年份开始后20年（共21年）
        val yearList = mutableListOf<String>()
        for (i in 0..20) {
            val year = currentYear + i
            yearList.add(year.toString())
        }

        // 默认选中 当前年份 当前月份
        selectYear = currentYear.toString()
        selectMonth = currentMonthList[currentMonth]

        binding.yearWheelView.setData(yearList)
        updateMonthWheel(currentYear, remainingMonths, currentMonthList)

        // On a year change the month wheel is reloaded first, then selectMonth is read back from
        // it. The old value is kept when the wheel reports no item.
        binding.yearWheelView.setOnWheelChangedListener(OnWheelChangedListener { _, index ->
            selectYear = yearList[index]
            updateMonthWheel(currentYear, remainingMonths, currentMonthList)
            selectMonth = binding.monthWheelView.getCurrentItem<String>() ?: selectMonth
        })

        binding.monthWheelView.setOnWheelChangedListener(OnWheelChangedListener { _, index ->
            // 当前年份时月份滚轮只显示剩余月份
            selectMonth = if (selectYear == currentYear.toString()) remainingMonths[index] else currentMonthList[index]
        })

        binding.skipExamTimeView.show2()
        delay(300)
        ViewAnimations.slideUpIn(binding.nextBtnView)

    }

    /**
     * Shows the reminder settings page. Grid picks and the switch save to UserPrefs under
     * remind_time and remindStudyEnable. The switch starts from the stored flag, defaulting to on,
     * and the animated panel is shown explicitly when on. This page never skips, and it changes
     * the Next label to the start-study text.
     */
    private suspend fun setRemind() {
        binding.titleView.setTextOrHide(getString(R.string.remind_enable_msg))
        binding.contentView.setGone()
        binding.levelScrollView.setGone()
        binding.levelInfoView.setGone()
        binding.remindContentLayout.show2()
        binding.remindLayout.background = DrawableHelper.roundedSolidInt( itemBgColor, DensityUtil.dpToPx(this, 13))
        binding.remindLayout.animation =AnimationUtils.loadAnimation(this, R.anim.bottom_alpha_in)
        binding.remindLayout.show2()
        binding.remindInfoLayout.show2()

        // 时间选择
        val timeOfDayAdapter = TimeOfDayAdapter(this)
        timeOfDayAdapter.setListener(object:TimeOfDayAdapter.OnTimeSelectedListener{
            override fun onSelected(position: Int) {
                // Grid positions 0 to 2 map to fixed times; any other position falls back to
                // 10:00.
                val time = when(position) {
                    0->"09:00"
                    1->"13:00"
                    2->"21:30"
                    else->"10:00"
                }
                binding.studyTimeView.text=time
                UserPrefs.putString2("remind_time",time)
            }

        })

        binding.studyTimeSelectGridView.adapter = timeOfDayAdapter
        binding.studyWeekSelectGridView.adapter = getWeekAdapterInstance()


        binding.remindSwitchButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                UserPrefs.putBoolean2("remindStudyEnable",isChecked)
                showOrHideRemind(isChecked)
            }
        })

        // Assigned after the listener is attached. Whichever way SwitchButton handles that, the
        // explicit call further down shows the panel when the switch is on.
        binding.remindSwitchButton.isChecked = UserPrefs.getBoolean2("remindStudyEnable",true)
       // Tapping anywhere on the row flips the switch's checked state.
       binding.remindLayout .setOnClickListener {
           binding.remindSwitchButton.isChecked = !binding.remindSwitchButton.isChecked
       }
        val bg = DrawableHelper.roundedSolidInt(itemBgColor, DensityUtil.dpToPx( this, 13))
        binding.studyTimeLayout.background = bg
        binding.studyTimeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                DialogHelper.showTimePickerDialog(
                    this@GuideInfoActivity,
                    binding.studyTimeView
                )
            }
        })
        // Shows the stored reminder time, or 21:30 when none was saved, which matches grid
        // position 2.
        binding.studyTimeView.text=UserPrefs.getStringOrDefault("remind_time","21:30")

            if(binding.remindSwitchButton.isChecked) showOrHideRemind(binding.remindSwitchButton.isChecked)

        delay(300)
        binding.nextBtnView.text = getString(R.string.guide_start_study)
        ViewAnimations.slideUpIn(binding.nextBtnView)
    }


    private fun getWeekAdapterInstance() = weekAdapter

    /**
     * Maps the user's saved levels to positions in the current and target lists. An unknown
     * current level falls back to 0. An unknown target stays at -1, the miss value of
     * indexOfFirst, as does a null list. Must run after basisData is set.
     */
    private fun applyUserLevels() {
        curretnLevelIndex = levelListOf(false)?.indexOfFirst { it.id == userCurrentLevel }?.takeIf { it >= 0 } ?: 0
        targetLevelIndex = levelListOf(true)?.indexOfFirst { it.id == userTargetLevel } ?: -1
    }

    /**
     * Moves one page in the travel direction and loads it. Going back from step 0 has nowhere to
     * go, so the direction flips to forwards. Example: going back from step 3 with no exam section
     * skips step 2 and lands on step 1; going forward from step 1 lands on step 3.
     */
    private fun skipEmptyStep() {
        if (isGoingBack && step > 0) {
            step--
        } else {
            isGoingBack = false
            step++
        }
        loadCurrentStep()
    }

    /**
     * Runs the reminder panel animation after 100 ms in its own coroutine, separate from job, so
     * page changes and onDestroy do not cancel it.
     */
    private fun showOrHideRemind(show: Boolean) {

        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            RemindAnimator(show,this@GuideInfoActivity).animate()
        }
    }


    /**
     * Swaps the guide content for the plan-creation loading layout, waits two seconds, then runs c
     * on the main thread. It replaces job, so a loadCurrentStep or onDestroy during the wait
     * cancels it and c is not run.
     */
    fun showCreateLoading(c: () -> Unit) {
       job = GlobalScope.launch( Dispatchers.Main) {

           binding.infoLayout.setGone()

           binding.createdLoadingLayout.show2()
           delay(2000)

           c.invoke()
       }
    }

    /**
     * Delivered only because needsEventBus() returns true. The reported level becomes the
     * highlighted current level. Positions come from the shown current-level list, so they match
     * levelLayout child positions. Errors such as
     * a missing child are caught and logged. mParams is written only when Next is pressed on step
     * 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HSKTestFinishedEvent) {
        try {
            // Matches the event level against the current-level list by string id. A level outside
            // that list gives -1, and nothing changes.
            val lastIndex = levelListOf(false)?.indexOfFirst { it.id == event.level.toString() } ?:-1
            if (lastIndex >=0&&lastIndex != curretnLevelIndex ) {
                val cLevelItemBinding = LevelItemBinding.bind(binding.levelLayout.getChildAt(curretnLevelIndex))

                updateLevelItemStyle(cLevelItemBinding, false,  false)
                val lastItemBinding = LevelItemBinding.bind(binding.levelLayout.getChildAt(lastIndex))
                updateLevelItemStyle(lastItemBinding, true,  false)
                curretnLevelIndex = lastIndex
            }

        } catch (e:Exception) {
            e.printStackTrace()
        }

    }

}
