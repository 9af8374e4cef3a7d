/*
 * Loads the course home index and draws it as a vertical map of unit badges and lesson circles
 * placed along the wave that vineView.waveX describes. Coloured background images are stacked per
 * unit, and a medal sits at the end. loadHomeData fetches the model, and bindHomeModel rebuilds
 * both layouts from scratch. The first load also auto-scrolls to the active lesson. Clicks on
 * locked units or lessons open a dialog about the first locked unit, whose choice is routed
 * through openUnit. An UpdateQSGListEvent only sets a flag, so the actual reload happens on the
 * next onResume.
 */
package com.norrizo.systemclass

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.SystemClassMainBinding as ActivitySystemClassMainBinding
import app.binding.ItemSystemClassLessonBinding
import app.binding.ItemSystemClassUnitBinding
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BNGUnit
import com.norrizo.bean.BngHomeIndexModel
import com.norrizo.bean.UnitLesson
import com.norrizo.comm.loadImage
import com.norrizo.comm.setImageResource
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.show2
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.UpdateQSGListEvent
import com.norrizo.http.HttpUtil
import com.norrizo.medal.MedalInfoActivity
import com.norrizo.passhsk.CourseTypeSelectActivity
import com.norrizo.passhsk.MaterialActivity
import com.norrizo.passhsk.ReviewActivity
import dialog.DialogHelper
import org.greenrobot.eventbus.Subscribe
import http.HttpCallback
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtil
import util.UserPrefs

class SystemClassMainActivity : BaseActivity() {

    /**
     * Set by onMessageEvent and consumed by onResume, so several events before resuming cause a
     * single reload.
     */
    private var needRefresh = false
    /**
     * Last successfully loaded model; the switch and start-now buttons do nothing useful while it
     * is null.
     */
    private var homeModel: BngHomeIndexModel? = null
    /**
     * Index of the last unlocked unit in the latest list; openUnit uses it when no unit is passed
     * in.
     */
    private var unlockedIndex = 0

    /**
     * First access inflates the layout and calls setContentView, so whichever member touches
     * binding first installs the content view.
     */
    private val binding: ActivitySystemClassMainBinding by lazy {
        ActivitySystemClassMainBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * 21 when the model's is_new is 1, otherwise 11; passed to CourseTypeSelectActivity as
     * key_type.
     */
    private var courseType = 11

    // 背景图业务数据
    private val bgImages = arrayOf(
        R.mipmap.system_bg1,
        R.mipmap.system_bg2,
        R.mipmap.system_bg3,
        R.mipmap.system_bg4,
        R.mipmap.system_bg5,
        R.mipmap.system_bg6,
        R.mipmap.system_bg7,
        R.mipmap.system_bg8,
        R.mipmap.system_bg9,
        R.mipmap.system_bg10
    )

    /**
     * Cleared after the first scheduled scroll, so later refreshes keep the user's scroll
     * position.
     */
    private var needScroll = true

    /**
     * Index of the first locked unit, or -1 when every unit is unlocked; bindHomeModel resets it
     * before each rebuild.
     */
    private var firstLockedIndex = -1
    private fun loadHomeData() {
        // onFinish clears both the initial loading dialog from initPage and the pull-to-refresh
        // indicator.
        HttpUtil.bngHomeIndex(object : HttpCallback<Any>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
                binding.refreshLayout.isRefreshing = false
            }

            override fun onSuccess2(any: Any) {
                // The callback is untyped, so a response of another type would throw a
                // ClassCastException here.
                val model = any as BngHomeIndexModel
                homeModel = model
                bindHomeModel(model)
            }
        })
    }

    /**
     * Walks down the map with a running y (height) in pixels. In dp terms, the first unit badge is
     * centred at 150, the first lesson is 180 below it, and each further lesson adds 160. For a
     * unit with 3 lessons, the lessons sit at 330, 490 and 650, and the next unit is centred at
     * 810. Every x comes from vineView.waveX at that y.
     */
    private fun bindHomeModel(model: BngHomeIndexModel) {
        courseType =
            if (model.is_new == 1) 21 else 11
        if (model.can_switch == 1) {
            binding.switchView.show2()
        }
        model.start?.let {
            binding.unitMessageView.text = "Unit ${it.unit_num}-${it.lesson_num}"
        }

        // 当前课的滚动目标位置
        var scrollY = 0
        var height = DensityUtil.dpToPx(this, 150).toFloat()
        // Despite its name, this is the offset added to the first unit's background height; after
        // each unit it becomes collapseInnerHeight.
        var index = DensityUtil.dpToPx(this, 150).toFloat()
        val medalFixedHeight = DensityUtil.dpToPx(this, 300).toFloat()
        val lessonItemGap = DensityUtil.dpToPx(this, 180).toFloat()
        val diff = DensityUtil.dpToPx(this, 160).toFloat()
        val lessonCircleSize = DensityUtil.dpToPx(this, 114)
        val lessonTitleWidth = DensityUtil.dpToPx(this, 64)
        val lessonTitleHeight = DensityUtil.dpToPx(this, 82)
        val halfUnitSize = (lessonCircleSize / 2).toFloat()
        // Vine starts at the lower edge of the first badge: 150 + 57 = 207 dp.
        val vineStartY = height + halfUnitSize
        // Both containers are emptied first so a refresh does not stack a second copy of the map.
        binding.imageViewLayout.removeAllViews()
        binding.contentLayout.removeAllViews()
        firstLockedIndex = -1
        model.list?.forEachIndexed { index1, unit ->
            val drawable = GradientDrawable()
            val viewBinding = ItemSystemClassUnitBinding.inflate(LayoutInflater.from(this))
            // unlockedIndex ends as the last unlocked unit. firstLockedIndex is set only while it
            // is still -1 and is reset before each bind, so it keeps the first locked unit of the
            // current list.
            if (unit.unlock) {
                unlockedIndex = index1
            } else if (firstLockedIndex == -1) {
                firstLockedIndex = index1  // 记录第一个锁定的Unit
            }
            viewBinding.root.setOnClickListener {
                if (unit.unlock) {
                    SystemLessonListActivity.start(this, unit.id, -1)
                } else {
                    // The dialog always describes the first locked unit, not necessarily this one;
                    // this unit is only passed on as openUnit's target.
                    showLockedUnitNote(model.list, unit)
                }
            }
            viewBinding.itemUnitTitleView.text = "${unit.num}\nUnit"
            if (unit.unlock) {
                // Unlocked units use the server colour, falling back to the default pink; locked
                // ones are grey with grey text.
                drawable.setColor(Color.parseColor(unit.fill_color ?: "#F35A7C"))
                viewBinding.itemUnitTitleView.setTextColor(Color.WHITE)
                viewBinding.itemUnitStartLayout.show2()
                viewBinding.itemUnitStartView.text = "${unit.userUnit?.starTotal ?: 0}/${unit.starTotal}"
            } else {
                drawable.setColor(Color.parseColor("#DDDDDD"))
                viewBinding.itemUnitTitleView.setTextColor(Color.parseColor("#999999"))
            }
            drawable.cornerRadius = DensityUtil.dpToPx(this, 36).toFloat()
            drawable.setStroke(DensityUtil.dpToPx(this, 4), Color.WHITE)
            viewBinding.root.background = drawable
            // Subtracting half the badge size centres the 114 dp badge on the wave x; the top
            // margin below does the same vertically around height.
            val startX = binding.vineView.waveX(height) - halfUnitSize
            val unitLayoutParams = RelativeLayout.LayoutParams(lessonCircleSize, lessonCircleSize)
            unitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            unitLayoutParams.setMargins(startX.toInt(), (height - halfUnitSize).toInt(), 0, 0)
            binding.contentLayout.addView(viewBinding.root, unitLayoutParams)
            height += lessonItemGap
            // For the first unit this is 150 + 180 = 330 dp; each lesson then adds 160, so 3
            // lessons give 810 dp.
            var bgHeight = index + lessonItemGap
            unit.lessons?.forEachIndexed { index2, lesson ->
                val drawable2 = GradientDrawable()
                val lessonViewBinding =
                    ItemSystemClassLessonBinding.inflate(LayoutInflater.from(this))
                lessonViewBinding.lessonTitleView.text = "${unit.num}-${lesson.num}"

                // position is the lesson's index within its unit, which SystemLessonListActivity
                // receives when the lesson is unlocked.
                lessonViewBinding.lessonCircleView.setOnClickListener(
                    LessonClickListener(
                        lesson = lesson,
                        activity = this@SystemClassMainActivity,
                        unit = unit,
                        position = index2,
                        model = model
                    )
                )
                if (lesson.review == 1) {
                    lessonViewBinding.lessonReviewView.show2()
                }
                if (lesson.active) {
                    lessonViewBinding.lessonSanJiaoView.show2()
                    lessonViewBinding.lessonAvatarView.show2()
                    if (!UserPrefs.getString2("local_avatar").isNullOrEmpty()) {
                        loadImage(UserPrefs.getString2("local_avatar"), lessonViewBinding.lessonAvatarView)
                    }
                    // Records the active lesson's y (before height advances) minus half the
                    // screen, so scrolling there centres it. A lesson in the top half of the map
                    // gives a value of 0 or less, and no scroll is made.
                    scrollY = height.toInt() - App.screenHeight / 2
                }
                if (lesson.unlock) {
                    drawable2.setColor(Color.parseColor(lesson.fill_color ?: "#F35A7C"))
                    lessonViewBinding.lessonTitleView.setTextColor(Color.WHITE)
                    lessonViewBinding.lessonStartLayout.show2()
                    lessonViewBinding.itemLessonStartView.text = "${lesson.user_star}/${lesson.starTotal}"
                } else {
                    drawable2.setColor(Color.parseColor("#DDDDDD"))
                    lessonViewBinding.lessonTitleView.setTextColor(Color.parseColor("#999999"))
                }
                drawable2.cornerRadius = DensityUtil.dpToPx(this, 300).toFloat()
                drawable2.setStroke(DensityUtil.dpToPx(this, 4), Color.WHITE)

                lessonViewBinding.lessonCircleView.background = drawable2
                val startX1 =
                    binding.vineView.waveX(height) - lessonTitleWidth / 2
                val layoutParams1 = RelativeLayout.LayoutParams(lessonTitleWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams1.setMargins(
                    startX1.toInt(),
                    height.toInt() - lessonTitleHeight,
                    0,
                    0
                )
                binding.contentLayout.addView(lessonViewBinding.root, layoutParams1)
                height += diff
                bgHeight += diff
            }
            // About 106.7 dp. For the first unit above, the image height is 810 − 106.7 ≈ 703.3
            // dp. Later units start bgHeight at 106.7 + 180, so their images are 180 + 160 ×
            // lessons tall.
            val collapseInnerHeight = diff * 2 / 3
            index = collapseInnerHeight
            var imageHeight = bgHeight - collapseInnerHeight
            // Only the last unit's image is 300 dp taller, giving background behind the medal.
            if (index1 >= model.list.size - 1) {
                imageHeight += medalFixedHeight
            }
            val imageView2 = ImageView(this)
            imageView2.scaleType = ImageView.ScaleType.CENTER_CROP
            val layoutParams2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, imageHeight.toInt()
            )
            // Backgrounds cycle through the ten images; for example, unit index 11 uses
            // system_bg2.
            imageView2.setImageResource(bgImages[index1 % bgImages.size])
            binding.imageViewLayout.addView(imageView2, layoutParams2)
        }
        val defaultSize = DensityUtil.dpToPx(this, 122)
        val medalHeight = DensityUtil.dpToPx(this, 137)
        val imageView = ImageView(this)
        imageView.setOnClickListener { startActivity(MedalInfoActivity::class.java) }
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // The 122 × 137 dp medal is centred on the wave at the y reached after the last lesson,
        // and opens MedalInfoActivity when tapped.
        val sx =
            binding.vineView.waveX(height) - defaultSize / 2
        val layoutParams = RelativeLayout.LayoutParams(defaultSize, medalHeight)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParams.setMargins(sx.toInt(), height.toInt() - lessonTitleHeight, 0, 0)
        binding.contentLayout.addView(imageView, layoutParams)
        // A server medal image takes precedence over the bundled one.
        if (!model.medal.isNullOrEmpty()) {
            loadImage(model.medal, imageView)
        } else {
            imageView.setImageResource(R.mipmap.system_medal)
        }
        // The vine's visible range ends just past the medal position; the values stay in the same
        // pixel units as height.
        val vineEndY = height + lessonTitleWidth / 2 - 20
        binding.vineView.setVisibleRange(vineStartY, vineEndY)
        if (scrollY > 0 && needScroll) {
            needScroll = false
            // Waits 500 ms before starting a 1000-duration smooth scroll to the active lesson.
            runAfterDelay(500L) {
                binding.scrollView.smoothScrollTo(0, scrollY, 1000)
            }
        }
    }

    /**
     * position is either the index chosen in the lock dialog or 0 / 2 from the start-now button;
     * only 2 leads to the review screen. The target unit is clickUnit, or the last unlocked unit
     * when clickUnit is null. If the list is not longer than unlockedIndex, nothing opens.
     */
    private fun openUnit(unitList: ArrayList<BNGUnit>, position: Int, clickUnit: BNGUnit? = null) {
        if (unitList.size <= unlockedIndex) {
            return
        }
        val targetUnit = clickUnit ?: unitList[unlockedIndex]

        var targetUnitFinal = targetUnit
        var targetLessonIndex = -1

        // 通过 materials 推断目标 Unit 与课
        val allMaterials = targetUnit.materials
        if (allMaterials != null) {
            // The first material with a non-empty lesson list decides the destination. Its first
            // lesson's unit_id picks the unit, and num − 1 picks the lesson; for example, num 3
            // gives index 2. A null num gives −1, which falls through to the rule below.
            val material = allMaterials.firstOrNull { it.lesson.isNullOrEmpty().not() }
            val lastLesson = material?.lesson?.get(0)
            if (lastLesson != null) {
                val lastUnit = unitList.firstOrNull { it.id == lastLesson.unit_id }
                if (lastUnit != null) {
                    targetUnitFinal = lastUnit
                    targetLessonIndex = (lastLesson.num ?: 0) - 1
                }
            }
        }

        // 否则取目标 Unit 中最后一个已解锁的课
        if (targetLessonIndex == -1) {
            // Keeps overwriting, so the result is the last unlocked lesson in the unit.
            targetUnitFinal.lessons?.forEachIndexed { index, item ->
                if (item.unlock) {
                    targetLessonIndex = index
                }
            }
        }
        // With no material hint and no unlocked lesson, the list opens at its first lesson.
        if (targetLessonIndex == -1) {
            targetLessonIndex = 0
        }

        when (position) {
            // 进入目标 Unit 的复习页
            2 -> {
                val args = Bundle().apply {
                    // Review uses the original target unit, not the unit inferred from materials.
                    putString("unit_id", targetUnit.id)
                    putString("title", targetUnit.title)
                }
                startActivityWithBundle(ReviewActivity::class.java, args)
            }
            // 进入 Unit 内的课程列表界面
            else -> {
                SystemLessonListActivity.start(this, targetUnitFinal.id, targetLessonIndex)
            }
        }
    }

    private fun showLockedUnitNote(unitList: ArrayList<BNGUnit>, clickUnit: BNGUnit) {
        // Returns without a dialog when no unit is locked or the index no longer fits the list.
        if (unitList.size <= firstLockedIndex || firstLockedIndex == -1) {
            return
        }
        val clickedUnit = unitList[firstLockedIndex]  // 始终显示第一个锁定的Unit
        // A missing note type defaults to 0 and a missing title to an empty string.
        val noteTitle = if (clickedUnit.note?.type != null) clickedUnit.note!!.type!! else 0
        val title = if (clickedUnit.note?.title != null) clickedUnit.note!!.title!! else ""
        DialogHelper.showLockDialog(
            this,
            noteTitle,
            title,
            object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(index: Int) {
                    // 根据用户选择进入指定 Unit
                    openUnit(unitList, index, clickUnit)
                }
            })
    }

    /**
     * Returns true; onMessageEvent below is the subscriber this screen declares.
     */
    override fun needsEventBus() = true
    /**
     * Binds one lesson's data to a click so each lesson circle gets its own listener; it forwards
     * everything to onLessonClick.
     */
    private class LessonClickListener(
        private val activity: SystemClassMainActivity,
        private val lesson: UnitLesson,
        private val unit: BNGUnit,
        private val position: Int,
        private val model: BngHomeIndexModel
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.onLessonClick(lesson, activity, unit, position, model, view)
        }
    }

    private fun onLessonClick(
        lesson: UnitLesson,
        activity: SystemClassMainActivity,
        unit: BNGUnit,
        position: Int,
        model: BngHomeIndexModel,
        view: View
    ) {
        if (lesson.unlock) {
            SystemLessonListActivity.start(activity, unit.id, position)
        } else {
            // A locked lesson shows the same first-locked-unit dialog, with the lesson's unit as
            // the target passed to openUnit.
            activity.showLockedUnitNote(model.list ?: arrayListOf(), unit)  // 点击锁定课也显示第一个锁定的
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateQSGListEvent) {
        // Only flags the change; the reload waits for onResume so a screen in the background does
        // not rebuild its views.
        needRefresh = true
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Dismissed by loadHomeData's onFinish once the first request completes.
        showLoadingDialog()
        binding.topTitle.text =
            String.format(getString(R.string.qsg_title_format), UserPrefs.getInt2("local_current_level", 1).toString()
            )
        binding.seekBar.isEnabled = false
        binding.iconBack.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            loadHomeData()
        }
        binding.iconBook.setOnClickListener {
            logAnalyticsEvent("Courses_SchoolBag_clickContentBank")
            startActivity(MaterialActivity::class.java)
        }
        binding.reviewView.setOnClickListener {
            logAnalyticsEvent("Courses_SchoolBag_clickReview")
            startActivity(ReviewActivity::class.java)
        }
        binding.switchView.setOnClickListener {
            // Ignored until the first load has stored a model.
            val bngHomeIndexModel: BngHomeIndexModel = homeModel ?: return@setOnClickListener
            logAnalyticsEvent("Courses_Course_clickSwitchCourse")
            val intent = Intent(this, CourseTypeSelectActivity::class.java)
            intent.putExtra("key_type", courseType)
            intent.putExtra("key_data", bngHomeIndexModel.course)
            startActivity(intent)
        }
        binding.startNowView.setOnClickListener {
            // "study" opens the start unit's lesson list at the start lesson's index, or at 0 if
            // that lesson is not found. If the unit itself is missing from the list, nothing
            // happens.
            if (homeModel?.start?.type == "study") {
                homeModel?.list?.let {
                    val unit = it.find { unitItem -> unitItem.id == homeModel?.start?.unit_id }
                    if (unit != null) {
                        val position =
                            unit.lessons?.indexOfFirst { lesson -> lesson.id == homeModel?.start?.lesson_id }
                        val lessonIndex = if ((position ?: -1) >= 0) position!! else 0
                        SystemLessonListActivity.start(this, unit.id, lessonIndex)
                    }
                }
            } else if (homeModel?.start?.type == "review") {
                val args = Bundle()
                args.putString("unit_id", homeModel?.start?.unit_id)
                args.putString("title", homeModel?.start?.title ?: "")
                startActivityWithBundle(ReviewActivity::class.java, args)
            } else {
                homeModel?.list?.let {
                    // Otherwise the first locked unit, or the first unit when none is locked, only
                    // decides the mode. A note type of 3 or 4 gives 2, which opens review;
                    // anything else gives 0. openUnit then targets the last unlocked unit, because
                    // clickUnit is null.
                    val unit = if (firstLockedIndex < 0) {
                        it[0]
                    } else {
                        it[firstLockedIndex]
                    }
                    val index = if (unit.note?.type == 3 || unit.note?.type == 4) {
                        2
                    } else {
                        0
                    }
                    openUnit(it, index, null)
                }
            }
        }
        // Posting to vineView runs the first load after initPage returns, rather than inside it;
        // bindHomeModel reads positions from vineView.waveX.
        binding.vineView.post(Runnable { loadHomeData() })
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so only a new event triggers another reload.
        if (needRefresh) {
            needRefresh = false
            loadHomeData()
        }
    }
}
