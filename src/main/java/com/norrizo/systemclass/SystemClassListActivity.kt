/*
 * Shows the course units as a column of expandable cards, together with a medal banner, a
 * course-type switch and a slide-out menu. Loading runs as a chain: loadMedal's onFinish starts
 * loadHome, which rebuilds the cards and then calls loadUnit to fetch one unit's detail and expand
 * its card. The list, the detail cache, the expand flags and selectedIndex are all keyed by a
 * unit's position, which is also its child index in unitLayout. onResume re-fetches the selected
 * card's detail and the review badge, and the two EventBus handlers restart the whole chain.
 */
package com.norrizo.systemclass

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BNGUnit
import com.norrizo.bean.BngHomeIndexModel
import com.norrizo.bean.MedalModel
import com.norrizo.bean.ReviewCount
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.CourseSelectEvent
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.http.HttpUtil
import com.norrizo.medal.MedalDetailActivity
import com.norrizo.medal.MedalInfoActivity
import com.norrizo.passhsk.CourseTypeSelectActivity
import com.norrizo.passhsk.MaterialActivity
import com.norrizo.passhsk.ReviewActivity
import app.binding.SystemClassCardBinding
import app.binding.SystemClassListBinding
import dialog.DialogHelper
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import study.LearnDurationManager
import systemclass.SystemClassCardHelper
import util.SectionDataStore
import com.norrizo.comm.dip2px

class SystemClassListActivity : BaseActivity() {
    /**
     * Lazy, so the first access in initPage inflates the layout and sets it as the content view
     * before any other binding use.
     */
    private val binding by lazy {
        SystemClassListBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Units in server order; an entry's index matches the index of its card view in unitLayout.
     */
    private val units = arrayListOf<BNGUnit>()
    /**
     * Detail models from getUnitDetail, keyed by card index; a card with no entry fetches its
     * detail on its first expand tap.
     */
    private val unitCache = hashMapOf<Int, BNGUnit>()
    // Per card: 0 = collapsed, 1 = expanded
    private val expandState = hashMapOf<Int, Int>()
    /**
     * Index of the unit to show first; stays -1 until loadHome finds a match or falls back to
     * unlockedIndex.
     */
    private var currentIndex = -1
    /**
     * Ends each load as the index of the last unit whose unlock is true.
     */
    private var unlockedIndex = 0
    /**
     * Index of the first unit whose unlock is false; that unit's note supplies the lock dialog
     * text for every locked card.
     */
    private var firstLockedIndex = -1
    /**
     * Index of the expanded card, or -1 for none; loadHome keeps it, so a reload re-expands the
     * same card when it still exists.
     */
    private var selectedIndex = -1
    private var courseTypeKey = 11
    /**
     * Shared by openMenu and closeMenu, so either one can cancel the other's running animation.
     */
    private var expandAnimator: ValueAnimator? = null
    /**
     * Set true only when no unit matched as current and unlockedIndex was used instead.
     */
    private var selectFirst = false

    override fun needsEventBus(): Boolean = true

    /**
     * Wires the toolbar and menu buttons, then starts the load chain with the medal request.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarIcon(resources.getString(R.string.system_class), binding.iconBack, binding.iconRight, binding.toolBarTitle, R.mipmap.icon_back_auth)
        binding.iconBack.setOnClickListener { exitPage() }
        binding.menu.setOnClickListener {
            logAnalyticsEvent("Courses_clickSchoolBag")
            openMenu()
        }
        binding.ivClose.setOnClickListener { closeMenu() }
        binding.ivFile.setOnClickListener {
            logAnalyticsEvent("Courses_SchoolBag_clickContentBank")
            startActivity(MaterialActivity::class.java)
        }
        binding.ivReview.setOnClickListener {
            logAnalyticsEvent("Courses_SchoolBag_clickReview")
            startActivity(ReviewActivity::class.java)
        }
        loadMedal()
    }

    private fun loadMedal() {
        showLoadingDialog()
        HttpUtil.bngMedalMy(object : HttpCallback<MedalModel>(this) {
            override fun onSuccess2(t: MedalModel) {
                // No medal data: show the empty placeholder, which links to the medal info page.
                if (t.mData == null) {
                    binding.medalLayout.setGone()
                    binding.medalEmptyLayout.show2()
                    binding.medalEmptyLayout.setOnClickListener {
                        startActivity(MedalInfoActivity::class.java)
                    }
                } else {
                    // A nonzero expired shows the polish text; zero shows the background image and
                    // the congratulate text.
                    if (t.mData?.expired != 0) {
                        binding.medalContent.text = t.mData?.medal?.polish
                    } else {
                        binding.medalBg.show2()
                        binding.medalContent.text = t.mData?.medal?.congratulate.toString()
                    }
                    binding.medalEmptyLayout.setGone()
                    binding.medalLayout.show2()
                    binding.medalBg.loadImageOrIgnore(t.mData?.medal?.icon_v2)
                    binding.medalTitle.text = t.mData?.medal?.name
                    binding.medalHelp.setOnClickListener {
                        startActivity(MedalInfoActivity::class.java)
                    }
                    binding.medalLayout.setOnClickListener {
                        if (t.mData?.expired != 0) {
                            // For an expired medal, any dialog choice opens the current unit, but
                            // only when its detail is already in unitCache.
                            DialogHelper.showMedalExpiredDialog(context, t.mData?.medal?.icon, object : DialogHelper.ItemSelectListener {
                                override fun onItemSelected(postion: Int) {
                                    // With currentIndex still -1 this check passes, but
                                    // unitCache[-1] is null, so nothing opens.
                                    if (units.size <= currentIndex) {
                                        return
                                    }
                                    val currentUnit = unitCache[currentIndex]
                                    if (currentUnit != null) {
                                        openUnit(currentUnit)
                                    }
                                }
                            })
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("model", t.mData)
                            startActivityWithBundle(MedalDetailActivity::class.java, bundle)
                        }
                    }
                    // An unread medal opens its detail page automatically as soon as it loads.
                    if (t.mData?.read == 0) {
                        val bundle = Bundle()
                        bundle.putSerializable("model", t.mData)
                        startActivityWithBundle(MedalDetailActivity::class.java, bundle)
                    }
                }
            }

            // loadHome is called from onFinish rather than onSuccess2, so the unit list is
            // requested even when no medal arrived.
            override fun onFinish() {
                dismissLoadingDialog()
                loadHome()
            }
        })
    }

    private fun loadHome() {
        showLoadingDialog()
        HttpUtil.getHomeIndex(object : HttpCallback<BngHomeIndexModel>(this) {
            override fun onSuccess2(t: BngHomeIndexModel) {
                super.onSuccess(t)
                // All three collections are cleared because indices from the previous load may now
                // refer to other units.
                units.clear()
                unitCache.clear()
                expandState.clear()
                val list = t.list
                if (list != null) {
                    selectFirst = false
                    currentIndex = -1
                    firstLockedIndex = -1
                    units.addAll(list)
                    // With a stored unfinished section, the current unit is the one whose id
                    // matches its unit_id. Otherwise it is the last active unit. For example, with
                    // units A, B and C where B and C are active, currentIndex ends at 2.
                    val unfinished = SectionDataStore.findCurrentUnfinished()
                    list.forEachIndexed { index, bngUnit ->
                        bngUnit.medal_expired = t.medal_expired
                        if (unfinished != null) {
                            if (unfinished.unit_id == bngUnit.id) {
                                currentIndex = index
                            }
                        } else if (bngUnit.active) {
                            currentIndex = index
                        }
                        // With unlock flags true, true, false, false this gives unlockedIndex 1
                        // and firstLockedIndex 2.
                        if (bngUnit.unlock) {
                            unlockedIndex = index
                        } else if (firstLockedIndex == -1) {
                            firstLockedIndex = index
                        }
                        // Card views are reused across reloads; a new one is inflated only when
                        // there are fewer children than index + 1.
                        if (binding.unitLayout.childCount < index + 1) {
                            val layout = SystemClassCardHelper.inflateCard(binding.unitLayout)
                            binding.unitLayout.addView(layout.root)
                        }
                        binding.unitLayout.getChildAt(index).show2()
                        expandState[index] = 0
                        // The first callback opens the unit; the second toggles the card between
                        // expanded and collapsed.
                        SystemClassCardHelper.bind(this@SystemClassListActivity, SystemClassCardBinding.bind(binding.unitLayout.getChildAt(index)), bngUnit, 0, {
                            openUnit(bngUnit)
                        }, {
                            // The first tap fetches the detail and expands with animation; later
                            // taps toggle using the cached detail.
                            if (unitCache[index] == null) {
                                loadUnit(bngUnit.id, index, true)
                            } else {
                                when {
                                    expandState[index] == 0 -> {
                                        // Collapses whichever other card is expanded before this
                                        // one opens.
                                        refreshSelected()
                                        SystemClassCardHelper.animateExpand(this@SystemClassListActivity, SystemClassCardBinding.bind(binding.unitLayout.getChildAt(index)), unitCache[index]!!)
                                        expandState[index] = 1
                                        selectedIndex = index
                                    }
                                    else -> {
                                        SystemClassCardHelper.animateToCollapsed(this@SystemClassListActivity, SystemClassCardBinding.bind(binding.unitLayout.getChildAt(index)), unitCache[index]!!)
                                        expandState[index] = 0
                                        if (selectedIndex == index) {
                                            selectedIndex = -1
                                        }
                                    }
                                }
                            }
                        })
                    }
                    // Hides cards left over from a longer previous list; with 5 children and 3
                    // units, children 3 and 4 are hidden.
                    if (binding.unitLayout.childCount > list.size) {
                        repeat(binding.unitLayout.childCount - list.size) {
                            binding.unitLayout.getChildAt(it + list.size).setGone()
                        }
                    }
                    if (currentIndex == -1) {
                        currentIndex = unlockedIndex
                        selectFirst = true
                    }
                    var unit = units[currentIndex]
                    var unitIndex = currentIndex
                    // A still-valid previously selected card takes priority over the computed
                    // current unit.
                    if (selectedIndex != -1 && units.size >= selectedIndex + 1) {
                        unit = units[selectedIndex]
                        unitIndex = selectedIndex
                    }
                    loadUnit(unit.id, unitIndex, false)
                }
                if (t.can_switch == 1) {
                    binding.courseType.show2()
                    // An is_new of 1 selects key 21 and the new-course icon; any other value
                    // selects 11 and the old-course icon.
                    courseTypeKey = if (t.is_new == 1) 21 else 11
                    if (courseTypeKey == 11) {
                        binding.imageCourseType.setImageResource(R.mipmap.icon_system_class_old)
                        courseTypeKey = 11
                    } else {
                        courseTypeKey = 21
                        binding.imageCourseType.setImageResource(R.mipmap.icon_system_class_new)
                    }
                    // The tip marker stays visible while has_switch is 0.
                    if (t.has_switch == 0) {
                        binding.viewTipCourseType.show2()
                    } else {
                        binding.viewTipCourseType.setGone()
                    }
                    binding.courseType.setOnClickListener {
                        logAnalyticsEvent("Courses_Course_clickSwitchCourse")
                        // Sends the current key and the server's course data, and
                        // CourseTypeSelectActivity shows them.
                        val intent = Intent(this@SystemClassListActivity, CourseTypeSelectActivity::class.java)
                        intent.putExtra("key_type", courseTypeKey)
                        intent.putExtra("key_data", t.course)
                        startActivity(intent)
                    }
                } else {
                    binding.courseType.setGone()
                }
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Fetches one unit's detail, caches it, and collapses any other expanded card. It then expands
     * this card, animated when animate is true and instantly otherwise, and marks it as selected.
     */
    private fun loadUnit(unitId: String?, index: Int, animate: Boolean) {
        showLoadingDialog()
        HttpUtil.getUnitDetail(unitId, object : HttpCallback<BNGUnit>(this) {
            override fun onSuccess2(t: BNGUnit) {
                super.onSuccess(t)
                unitCache[index] = t
                // Reloading the already selected card skips the collapse, so the card is not
                // closed and reopened.
                if (selectedIndex != index) {
                    refreshSelected()
                }
                if (animate) {
                    SystemClassCardHelper.animateExpand(this@SystemClassListActivity, SystemClassCardBinding.bind(binding.unitLayout.getChildAt(index)), t)
                } else {
                    SystemClassCardHelper.showExpanded(this@SystemClassListActivity, SystemClassCardBinding.bind(binding.unitLayout.getChildAt(index)), t)
                }
                expandState[index] = 1
                selectedIndex = index
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
            }
        })
    }

    // Collapses the currently expanded card, if any
    private fun refreshSelected() {
        // Collapses using the summary model from units rather than the cached detail. It clears
        // only the expand flag and leaves selectedIndex for the caller to overwrite.
        if (selectedIndex != -1 && expandState[selectedIndex] == 1) {
            expandState[selectedIndex] = 0
            SystemClassCardHelper.animateToCollapsed(this, SystemClassCardBinding.bind(binding.unitLayout.getChildAt(selectedIndex)), units[selectedIndex])
        }
    }

    /**
     * Shows badge icons on the review button and the menu button while the review count is above
     * 0.
     */
    private fun loadReviewCount() {
        HttpUtil.bngReviewCount(null, object : HttpCallback<ReviewCount>(this) {
            override fun onSuccess2(t: ReviewCount) {
                if (t.count > 0) {
                    binding.ivReview.setImageResource(R.mipmap.icon_system_class_review_with_point)
                    binding.menu.setImageResource(R.mipmap.icon_system_class_package_with_point)
                } else {
                    binding.ivReview.setImageResource(R.mipmap.icon_system_class_review)
                    binding.menu.setImageResource(R.mipmap.icon_system_class_package)
                }
            }
        })
    }

    /**
     * An unlocked unit opens its lesson list. A locked one shows the lock dialog built from the
     * first locked unit's note, whichever locked card was tapped.
     */
    private fun openUnit(bngUnit: BNGUnit) {
        if (bngUnit.unlock) {
            SystemLessonListActivity.start(this@SystemClassListActivity, bngUnit.id)
        } else {
            if (units.size > firstLockedIndex && firstLockedIndex != -1) {
                val note = units[firstLockedIndex].note
                if (note != null) {
                    DialogHelper.showLockDialog(this@SystemClassListActivity, note.type, note.title, object : DialogHelper.ItemSelectListener {
                        override fun onItemSelected(i: Int) {
                            // Dialog choices route from the last unlocked unit, and only when its
                            // detail is cached; otherwise the tap does nothing.
                            if (units.size <= unlockedIndex) {
                                return
                            }
                            val unit = unitCache[unlockedIndex]
                            if (unit != null) {
                                var currentUnit = unit
                                var currentLessonKey = -1

                                // Jump to the first lesson of the first material that has lessons
                                unit.materials?.find { it.lesson?.isNotEmpty() ?: false }?.lesson?.get(0)?.let { lesson ->
                                    units.find { it.id == lesson.unit_id }?.let { foundUnit ->
                                        currentUnit = foundUnit
                                        // num counts from 1, so num 3 gives lesson index 2. A null
                                        // num gives -1, which drops through to the fallback below.
                                        currentLessonKey = (lesson.num ?: 0) - 1
                                    }
                                }
                                // Otherwise fall back to the last unlocked lesson
                                if (currentLessonKey == -1) {
                                    currentUnit.lessons?.forEachIndexed { index, lesson ->
                                        if (lesson.unlock) {
                                            currentLessonKey = index
                                        }
                                    }
                                }
                                // If nothing else matched, open at the first lesson.
                                if (currentLessonKey == -1) {
                                    currentLessonKey = 0
                                }
                                // Choice 2 opens review for the last unlocked unit; any other
                                // choice opens the chosen unit's lesson list at the computed
                                // lesson.
                                when (i) {
                                    2 -> {
                                        val bundle = Bundle()
                                        bundle.putString("unit_id", unit.id)
                                        bundle.putString("title", unit.title)
                                        startActivityWithBundle(ReviewActivity::class.java, bundle)
                                    }
                                    else -> {
                                        SystemLessonListActivity.start(this@SystemClassListActivity, currentUnit.id, currentLessonKey)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    private fun openMenu() {
        // Cancelling before starting keeps two animators from writing the menu width at once.
        if (expandAnimator != null && expandAnimator!!.isRunning) {
            expandAnimator!!.cancel()
            expandAnimator = null
        }
        // Shown after the cancel because cancelling a running close fires its onAnimationEnd,
        // which hides rlMenu.
        binding.rlMenu.show2()
        binding.ivClose.isEnabled = true
        // The width runs from 60dp to 200dp and alpha = (width - 60dp) / 140dp, so 60dp gives 0,
        // 130dp gives 0.5 and 200dp gives 1.
        val toWidth = dip2px(140f).toFloat()
        val fromWidth = dip2px(60f).toFloat()
        expandAnimator = ValueAnimator.ofInt(dip2px(60f), dip2px(200f))
        expandAnimator!!.addUpdateListener { animation ->
            val currentWidth = (animation.animatedValue as? Int) ?: dip2px(60f)
            binding.llMenu.layoutParams = binding.llMenu.layoutParams.apply {
                width = currentWidth
            }
            binding.llMenu.alpha = (currentWidth - fromWidth) / toWidth
        }
        expandAnimator!!.start()
    }

    private fun closeMenu() {
        if (expandAnimator != null && expandAnimator!!.isRunning) {
            expandAnimator!!.cancel()
            expandAnimator = null
        }
        // Disabled at once so repeated taps on close are ignored while the menu shrinks.
        binding.ivClose.isEnabled = false
        val toWidth = dip2px(140f).toFloat()
        val fromWidth = dip2px(60f).toFloat()
        // Starts from the measured current width, so a close that interrupts an opening shrinks
        // from wherever the menu is.
        expandAnimator = ValueAnimator.ofInt(binding.llMenu.width, dip2px(60f))
        expandAnimator!!.addUpdateListener { animation ->
            val currentWidth = (animation.animatedValue as? Int) ?: dip2px(60f)
            binding.llMenu.layoutParams = binding.llMenu.layoutParams.apply {
                width = currentWidth
            }
            binding.llMenu.alpha = (currentWidth - fromWidth) / toWidth
        }
        // rlMenu is hidden only when the shrink ends, so the menu stays visible while it narrows.
        expandAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.rlMenu.setGone()
            }
        })
        expandAnimator!!.start()
    }

    private fun exitPage() {
        finish()
    }

    /**
     * The back key goes through exitPage, like the toolbar back icon.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * On every return to this screen, syncs learning time and refreshes the review badge. It also
     * reloads the selected unit's detail without animation, so progress made in lesson screens
     * shows on the card.
     */
    override fun onResume() {
        super.onResume()
        LearnDurationManager.syncLearnDuration(this@SystemClassListActivity)
        loadReviewCount()

        if (selectedIndex != -1 && unitCache[selectedIndex] != null) {
            loadUnit(unitCache[selectedIndex]!!.id, selectedIndex, false)
        }
    }

    /**
     * A course type change clears the selection, so the reload expands the computed current unit,
     * and then restarts the chain from the medal request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CourseSelectEvent) {
        courseTypeKey = event.type
        selectedIndex = -1
        loadMedal()
    }

    /**
     * A submitted section restarts the chain and keeps selectedIndex, so the same card re-expands
     * with fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SectionSubmitEvent) {
        loadMedal()
    }
}
