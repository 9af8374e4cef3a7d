/*
 * Shows one course unit as swipeable lesson pages, with a star tally, a review-count banner, a
 * slide-up bag menu and per-page review styling. Each onResume requests the review count and the
 * unit detail. The unit callback builds a LessonPagerAdapter, swaps in a fresh page-change
 * listener and then picks the page to show: a pending one-page advance first, otherwise a one-time
 * initial jump, then an optional lowest-star scroll. EventBus subscribers on the main thread feed
 * in state: LastItemEvent arms the advance, ReviewUIEvent fills reviewMap for applyReviewTheme,
 * and SectionSubmitEvent reloads the unit. currentPosition is shared by the listener, the arrows,
 * theming and reloads.
 */
package com.norrizo.passhsk

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import app.binding.UnitBinding
import app.section.LessonPagerAdapter
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BNGUnit
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.ReviewCount
import com.norrizo.bean.UnitLessonSection
import com.norrizo.comm.getIntExtra
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.LastItemEvent
import com.norrizo.event.ReviewUIEvent
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import dialog.SimpleOnPageChangeListener
import org.greenrobot.eventbus.Subscribe
import http.HttpCallback
import org.greenrobot.eventbus.ThreadMode
import util.SectionDataStore
import util.UserPrefs
import view.click.DebouncedClickListener
import java.util.HashMap

class UnitActivity : BaseActivity() {

    /**
     * Index of the page on screen. The page listener and the initial jump write it, and each
     * reload reads it back so a refresh keeps the same page.
     */
    var currentPosition: Int = 0
    private var targetPageIndex = -1
    /**
     * Re-read from the intent on every resume; only the value 1 triggers scrollToCurrentLesson
     * after a load.
     */
    private var jumpPageIndex: Int = -1
    /**
     * Kept so the previous listener can be removed before each reload adds a new one. Without
     * this, listeners would pile up, each holding an older BNGUnit.
     */
    private var pageChangeListener: SimpleOnPageChangeListener? = null

    // 通过反射调用 inflate，并设置为内容视图
    private val binding: UnitBinding by lazy {
        // The first access to binding runs this block, so that access also calls setContentView
        // and attaches the layout.
        val inflated = UnitBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UnitBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Set by LastItemEvent and consumed by the next successful loadUnit, which then moves one page
     * forward.
     */
    var lastItemReached = false
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LastItemEvent) {
        lastItemReached = true
    }

    /**
     * Keyed by pager index. applyReviewTheme compares the value to true, so a missing entry or a
     * non-Boolean value means the normal theme.
     */
    private val reviewMap = HashMap<Int, Any?>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReviewUIEvent) {
        try {
            // The value is stored even for pages that are off screen, so onPageSelected can theme
            // them once they become current.
            reviewMap[event.viewPagerIndex] = event.review
            if (event.viewPagerIndex == currentPosition) {
                applyReviewTheme(event.viewPagerIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SectionSubmitEvent) {
        // Reloads so that stars and unlock states reflect the submission.
        loadUnit(intent.stringExtra("id"))
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    private fun loadReviewCount() {
        HttpUtil.bngReviewCount(intent.stringExtra("id"), object: HttpCallback<ReviewCount>(this) {
            override fun onSuccess2(data: ReviewCount) {
                // A positive count shows the banner and tip; zero or less hides both. The guide
                // flag is only written here; its value is not read in this method.
                if (data.count > 0) {
                    binding.reviewMessage.show2()
                    binding.viewTip.show2()

                    val isShow = UserPrefs.getBoolean2("unitGuideViewShowed", false)
                    if (!isShow) {
                        UserPrefs.putBoolean2("unitGuideViewShowed", true)
                    }
                } else {
                    binding.reviewMessage.setGone()
                    binding.viewTip.setGone()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Both requests run on every resume, so coming back from a lesson refreshes the counts and
        // the pages.
        loadReviewCount()

        jumpPageIndex = intent.getIntExtra("jumpPageIndex")
        loadUnit(intent.stringExtra("id"))
    }

    private fun loadUnit(id: String) {
        HttpUtil.getUnitDetail(id, object: HttpCallback<BNGUnit>(this) {
            override fun onSuccess2(t: BNGUnit) {
                // starTotal on userUnit is checked by length; a null or empty value is shown as
                // "0".
                if (t.userUnit?.starTotal == null || t.userUnit?.starTotal?.length == 0) {
                    binding.starCurrent.text = "0"
                } else {
                    binding.starCurrent.text = t.userUnit?.starTotal.toString()
                }
                binding.starTotal.text = "/${t.starTotal}"
                // With null or empty lessons the whole pager setup is skipped, but the
                // jumpPageIndex scroll below still runs.
                if (!t.lessons.isNullOrEmpty()) {
                    // The loop keeps overwriting, so the result is the last unlocked section of
                    // the last unlocked lesson. Example: lesson A unlocked with sections 1 and 2
                    // unlocked, lesson B unlocked with section 3 unlocked, gives section 3.
                    var currentSection: UnitLessonSection? = null
                    for (unitLesson in t.lessons) {
                        if (unitLesson.unlock) {
                            if (!unitLesson.sections.isNullOrEmpty()) {
                                for (section in unitLesson.sections) {
                                    if (section.unlock) {
                                        currentSection = section
                                    }
                                }
                            }
                        }
                    }
                    val adapter = LessonPagerAdapter(supportFragmentManager, currentSection, t, intent.stringExtra("id"), intent.getBooleanExtra("active", false))

                    val lives = t.lives
                    if (lives.isNotEmpty()) {
                        val liveMap = HashMap<String, LiveListItem>()
                        // Seconds since the epoch, as Int. Every live in this load gets the same
                        // leftTimeBegin.
                        val nowTime = (System.currentTimeMillis() / 1000L).toInt()
                        for (live in lives) {
                            val lessonId = live.bng_lesson_id
                            // Lives without a lesson id are left out. For a repeated id the later
                            // entry replaces the earlier one.
                            if (lessonId != null) {
                                live.leftTimeBegin = nowTime
                                liveMap[lessonId] = live
                            }
                        }
                        adapter.setLiveItems(liveMap)
                    }

                    pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
                    pageChangeListener = object: SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            try {
                                // Indexes lessons by pager position, so the lesson list must line
                                // up with the adapter pages. Types 1 and 2 log their own screen
                                // names, and any exception in this handler is printed and ignored.
                                when (t.lessons[position].type) {
                                    1 ->
                                        this@UnitActivity.logScreenView("Companion_UnitTest")
                                    2 ->
                                        this@UnitActivity.logScreenView("Companion_PastExams")
                                    else -> this@UnitActivity.logScreenView("Companion_Lesson")
                                }
                                // Set before updateNavArrows and applyReviewTheme, because both
                                // read it.
                                currentPosition = position
                                binding.lessonTitle.text = t.lessons[position].title
                                updateNavArrows(adapter.getCount())
                                applyReviewTheme(position)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
                    binding.viewPager.adapter = adapter
                    binding.indicatorView.simple = true
                    binding.indicatorView.setViewPager(binding.viewPager)

                    // Both arrows stay within 0..count-1. Changing currentItem fires
                    // onPageSelected, which updates the title and the arrows.
                    binding.lessonLeft.setOnClickListener{
                        if (binding.viewPager.currentItem > 0) {
                            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                        }
                    }
                    binding.lessonRight.setOnClickListener{
                        if (binding.viewPager.currentItem < adapter.getCount() - 1) {
                            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                        }
                    }

                    // Restores the earlier position if it still exists. Otherwise only the title
                    // falls back to lesson 0; for example, currentPosition 5 with 3 pages leaves
                    // the pager where the adapter puts it.
                    if (currentPosition < adapter.getCount()) {
                        binding.viewPager.currentItem = currentPosition
                        binding.lessonTitle.text = t.lessons[currentPosition].title
                    } else {
                        binding.lessonTitle.text = t.lessons[0].title
                    }
                    // 到达最后一项后，翻到下一页
                    if (lastItemReached) {
                        lastItemReached = false
                        this.runAfterDelay(600L) {
                            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                        }
                    } else if (initialJump) {
                        initialJump = false

                        // needId is the first lesson whose task matches the stored unfinished
                        // section. For exam types 1 and 2 this is the lesson's own task; for other
                        // lessons it is any of its sections. activeId is the first lesson that is
                        // active or has an active section. Example: lesson 0 has an active section
                        // and exam 1 matches, so needId is 1 and activeId is 0.
                        var needId = -1
                        var activeId = -1
                        val sectionData = SectionDataStore.findCurrentUnfinished()
                        for (i in t.lessons.indices) {
                            val lessonItem = t.lessons[i]
                            // 考试页面
                            if (lessonItem.type == 1 || lessonItem.type == 2) {
                                if (needId == -1) {
                                    if (sectionData != null && sectionData.task_id == lessonItem.userTask?.task_id) {
                                        needId = i
                                    } else if (lessonItem.active && activeId == -1) {
                                        activeId = i
                                    }
                                }
                            } else {
                                for (lessonSection in lessonItem.sections) {
                                    if (needId == -1) {
                                        if (sectionData != null && sectionData.task_id == lessonSection.userTask?.task_id) {
                                            needId = i
                                        } else if (lessonSection.active && activeId == -1) {
                                            activeId = i
                                        }
                                    }
                                }
                            }
                        }
                        // A matching unfinished task wins over the first active item. If neither
                        // is found, currentPosition is left unchanged.
                        if (needId != -1) {
                            currentPosition = needId
                        } else if (activeId != -1) {
                            currentPosition = activeId
                        }

                        // A positive "num" extra is 1-based and overrides both; num 3 selects page
                        // 2.
                        val num = intent.getIntExtra("num", -1)
                        if (num > 0) {
                            currentPosition = num - 1
                        }
                        binding.viewPager.currentItem = currentPosition
                    }
                    // Runs after every branch, so the arrows and theme match the page finally
                    // chosen.
                    updateNavArrows(adapter.getCount())
                    applyReviewTheme(currentPosition)
                }
                // 加载数据以后，滚动到正确位置
                if (jumpPageIndex == 1) {
                    scrollToCurrentLesson(t)
                }
            }
        })
    }

    /**
     * Passes the unit id and title from this activity's intent on to ReviewActivity.
     */
    private fun openReview() {
        val bundle = Bundle()
        bundle.putString("unit_id", intent.stringExtra("id"))
        bundle.putString("title", intent.stringExtra("title"))
        this.startActivityWithBundle(ReviewActivity::class.java, bundle)
    }

    /**
     * The two toggles swap the collapsed button and the expanded menu, each with opposite slide
     * animations. Only opening the menu logs an event.
     */
    private fun setupMenuToggles() {
        binding.menuUp.setOnClick(object: DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                logAnalyticsEvent("Courses_clickSchoolBag")
                binding.menuUp.animation = AnimationUtils.loadAnimation(this@UnitActivity, R.anim.bottom_out)
                binding.menuUp.setGone()
                binding.menuLayout.animation = AnimationUtils.loadAnimation(this@UnitActivity, R.anim.bottom_enter)
                binding.menuLayout.show2()
            }
        })
        binding.menuDown.setOnClick(object: DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                binding.menuLayout.animation = AnimationUtils.loadAnimation(this@UnitActivity, R.anim.bottom_out)
                binding.menuLayout.setGone()
                binding.menuUp.animation = AnimationUtils.loadAnimation(this@UnitActivity, R.anim.bottom_enter)
                binding.menuUp.show2()
            }
        })
    }

    /**
     * Walks the sections in order. The first section's star seeds hitStar, and a later section
     * replaces it only with a strictly lower star, so ties keep the earlier lesson. A section with
     * no star stops the walk at its lesson. Examples: stars [3,2],[1,3] give lesson 1; [3],[null]
     * give lesson 1; a first section with no star gives lesson 0.
     */
    private fun scrollToCurrentLesson(t: BNGUnit) {
        var hitStar: Int? = null // 当前最低星数
        var indexStar: Int? // 下一个
        out@ for ((i, lessonItem) in t.lessons.withIndex()) {
            for ((_, lessonSection) in lessonItem.sections.withIndex()) {
                if (hitStar == null) {
                    hitStar = lessonSection?.userTask?.star
                    targetPageIndex = i
                    if (hitStar == null) {
                        break@out
                    }
                } else {
                    indexStar = lessonSection?.userTask?.star
                    if (indexStar == null) {
                        targetPageIndex = i
                        break@out
                    }
                    if (indexStar < hitStar!!) {
                        targetPageIndex = i
                        hitStar = lessonSection?.userTask?.star!!
                    }
                }
            }
        }
        // targetPageIndex stays -1 only if no section was visited in this or an earlier call.
        if (targetPageIndex != -1)
            binding.viewPager.setCurrentItem(targetPageIndex, false)
    }

    /**
     * Any page without a true entry in reviewMap gets the default background, title color and
     * header image.
     */
    private fun applyReviewTheme(position: Int) {
        val isReview = reviewMap[position]
        if (isReview == true) {
            binding.main.setBackgroundResource(R.drawable.bg_unit_review)
            binding.lessonTitle.setTextColor(Color.parseColor("#44C790"))
            binding.imgReviewBook.show2()
            binding.imgHeader.setImageResource(R.mipmap.icon_review_img)
            binding.tvReviewTips.show2()
        } else {
            binding.main.setBackgroundResource(R.drawable.unit_head_bg)
            binding.lessonTitle.setTextColor(Color.parseColor("#333333"))
            binding.imgHeader.setImageResource(R.mipmap.unit_bg)
            binding.imgReviewBook.setGone()
            binding.tvReviewTips.setGone()
        }
    }

    var initialJump = true

    /**
     * The left arrow is hidden on the first page and the right arrow on the last. With one page
     * both are hidden; with zero pages the right arrow is hidden too, since size - 1 is -1.
     */
    private fun updateNavArrows(size: Int) {
        if (currentPosition <= 0) {
            binding.lessonLeft.setGone()
        } else {
            binding.lessonLeft.show2()
        }
        if (currentPosition >= size - 1) {
            binding.lessonRight.setGone()
        } else {
            binding.lessonRight.show2()
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Using binding here inflates the layout if nothing has used it before.
        initToolbarTitle(intent.stringExtra("title"), binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)

        // 查看错题
        // 查看复习
        // 查看收藏
        binding.menuErrorList.setOnClickListener {
            logAnalyticsEvent("Courses_SchoolBag_clickMistakes")
            startActivity(MistakesActivity::class.java)
        }
        binding.menuReview.setOnClickListener {
            logAnalyticsEvent("Courses_SchoolBag_clickReview")
            openReview()
        }
        binding.menuCollectList.setOnClickListener {
            logAnalyticsEvent("Courses_SchoolBag_clickSaved")
            startActivity(CollectionActivity::class.java)
        }

        setupMenuToggles()

        // A true result from deleteExpired shows a dialog saying that the study record was
        // removed.
        if (SectionDataStore.deleteExpired()) {
            DialogHelper.showDelStudyRecordDialog(this, getString(R.string.del_study_record_message), "", getString(R.string.ok), false, null)
        }
    }
}
