/*
 * Shows one unit's lessons as swipeable pages, keeping the title and star count in step with the
 * selected page. loadUnit fetches the unit over HTTP, then picks a background, builds the pager
 * adapter and chooses a page. It runs once from initPage and again 500 ms after each later resume.
 * currentPage is kept across reloads, so the user stays on the same page. A LastItemEvent sets a
 * flag that makes the next load jump to the last active lesson the user has not yet done.
 */
package com.norrizo.systemclass

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.binding.SystemLessonListBinding
import study.LearnDurationManager
import systemclass.LessonTypeUtil
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BNGUnit
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLesson
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.stringExtra
import com.norrizo.event.LastItemEvent
import com.norrizo.http.HttpUtil
import dialog.SimpleOnPageChangeListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import http.HttpCallback
import app.systemclass.ui.LessonPagerAdapter

class SystemLessonListActivity : BaseActivity() {

    /**
     * Inflation and setContentView happen on first access, which is the initToolbarTitle call in
     * initPage.
     */
    private val binding by lazy {
        SystemLessonListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Ten background drawables, chosen by the unit's number in loadUnit.
     */
    private val lessonBackgrounds =
        kotlin.IntArray(10) {
            listOf(
                R.drawable.system_lesson_bg_1, R.drawable.system_lesson_bg_2,
                R.drawable.system_lesson_bg_3, R.drawable.system_lesson_bg_4, R.drawable.system_lesson_bg_5,
                R.drawable.system_lesson_bg_6, R.drawable.system_lesson_bg_7, R.drawable.system_lesson_bg_8,
                R.drawable.system_lesson_bg_9, R.drawable.system_lesson_bg_10
            )[it]
        }

    private val unitId: String by lazy {
        intent.stringExtra(UNITID)
    }

    /**
     * -1 means no page has been chosen yet; after that the value survives reloads.
     */
    private var currentPage = -1
    /**
     * The first resume follows initPage, which has already loaded, so only later resumes reload.
     */
    private var firstResume = true
    private var autoSelectPending = false
    private var pageListener: SimpleOnPageChangeListener? = null

    private val pageNum: Int by lazy {
        intent.getIntExtra(KEY_PAGE_NUM, -1)
    }

    override fun initPage(bundle: Bundle?) {
        initToolbarTitle("", binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)

        loadUnit()
    }

    override fun needsEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LastItemEvent) {
        autoSelectPending = true
    }

    override fun onResume() {
        super.onResume()

        LearnDurationManager.syncLearnDuration(this)

        // Each resume after the first refetches the unit after a 500 ms delay, with the loading
        // dialog shown.
        if (!firstResume) runAfterDelay(500) { loadUnit() }
        firstResume = false
    }

    private fun loadUnit(showLoading: Boolean = true) {
        if (showLoading) {
            showLoadingDialog()
        }
        HttpUtil.getBngUnit(unitId, object : HttpCallback<BNGUnit>(this) {

            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(b: BNGUnit) {
                // Only the requested lesson is kept when a page was passed in
                if (pageNum != -1) {
                    // pageNum must index an existing lesson; the list is then cut down to that one
                    // lesson.
                    val lesson = b.lessons[pageNum]
                    b.lessons.clear()
                    b.lessons += lesson
                }

                // A missing or non-numeric num becomes 0.
                val num = b.num.toIntOrNull()?:0

                // mod keeps the index in 0..9: num 1 gives bg_1, num 0 gives -1 mod 10 = 9
                // (bg_10), and num 12 gives 11 mod 10 = 1 (bg_2).
                binding.viewBg.setBackgroundResource(lessonBackgrounds[(num-1).mod(lessonBackgrounds.size)])

                binding.tvTitle.text = b.title
                val adapter = LessonPagerAdapter(supportFragmentManager, b, unitId, b.active)
                val lives = b.lives
                if (!lives.isNullOrEmpty()) {
                    val hashMap = HashMap<String, LiveListItem>()
                    // Each live item is stamped with the current epoch seconds; items without a
                    // lesson id are dropped, and on a duplicate id the later item wins.
                    val currentTimeSeconds = (System.currentTimeMillis() / 1000).toInt()
                    for (liveList in lives) {
                        val bng_lesson_id = liveList.bng_lesson_id
                        if (bng_lesson_id != null) {
                            liveList.leftTimeBegin = currentTimeSeconds
                            hashMap.put(bng_lesson_id, liveList)
                        }
                    }
                    adapter.setLiveItems(hashMap)
                }
                // Removing the previous listener stops reloads from stacking listeners that all
                // rewrite the title and stars.
                pageListener?.let { binding.viewpager.removeOnPageChangeListener(it) }
                pageListener = object : SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        binding.tvTitle.text = "${b.title}-${b.lessons[position].title}"
                        currentPage = position
                        updateStars(b.lessons[position])
                    }
                }.also { binding.viewpager.addOnPageChangeListener(it) }
                binding.viewpager.adapter = adapter
                binding.indicatorView.simple = true
                binding.indicatorView.setViewPager(binding.viewpager)
                if (b.lessons.size<=1) binding.indicatorView.setGone()

                // Only the first load takes pageNum; -1 then becomes 0 on the next check.
                if (currentPage==-1) currentPage = pageNum

                if (currentPage<0) currentPage = 0

                // The flag is consumed by one load, so the jump happens once per event.
                if (autoSelectPending) {
                    autoSelectPending = false
                    // Pick the last active lesson that has no user task yet
                    var bestPos = -1
                    // Each match overwrites bestPos, so the last qualifying lesson wins; with no
                    // match currentPage stays unchanged.
                    b.lessons.forEachIndexed { i, lesson ->
                        if (lesson.type==1||lesson.type==2) {
                            if (lesson.userTask==null && lesson.active) bestPos = i
                        } else {
                            if (lesson.sections.isNotEmpty()) {
                                val first = lesson.sections[0]
                                if (first.active && first.userTask == null) bestPos = i
                            }
                        }
                    }
                    if (bestPos >= 0) currentPage = bestPos
                }

                // An index outside the adapter leaves the pager where it is and shows lesson 0's
                // title and stars.
                if (currentPage < adapter.count && currentPage >= 0) {
                    binding.viewpager.currentItem = currentPage
                    binding.tvTitle.text = "${b.title}-${b.lessons[currentPage].title}"
                    updateStars(b.lessons[currentPage])
                } else {
                    binding.tvTitle.text = "${b.title}-${b.lessons[0].title}"
                    updateStars(b.lessons[0])
                }
            }

        })
    }

    private fun updateStars(t: UnitLesson) {
        // Exam lessons use their own star count; others add up their sections' stars, e.g. section
        // stars 2, 3 and none give 5.
        val str = if (LessonTypeUtil.isExamLesson(t)) {
            t.userTask?.star?:0
        } else {
            t.sections.sumOf { it.userTask?.star ?: 0 }
        }.toString()
        binding.tvStatrGet.text = str
        // A count of zero is drawn in white, anything else in yellow.
        binding.tvStatrGet.setTextColor(Color.parseColor(if (str=="0") "#FFFFFF" else "#FFE71F"))
        binding.tvStatrTotal.text = "/" + t.starTotal
    }

    companion object {

        private const val UNITID = "unit_id"
        private const val KEY_PAGE_NUM = "key_page_num"

        /**
         * The default pageNum of -1 shows every lesson; NEW_TASK lets a non-Activity context start
         * this screen.
         */
        fun start(context: Context, unit_id: String, pageNum: Int = -1) {
            val intent = Intent(context, SystemLessonListActivity::class.java)
            intent.putExtra(UNITID, unit_id)
            intent.putExtra(KEY_PAGE_NUM, pageNum)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
