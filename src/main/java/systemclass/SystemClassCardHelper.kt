/*
 * Renders one system-class unit card in a list and animates it between a collapsed 64dp strip and
 * an expanded panel holding a horizontal lesson list. `bind` resets the card and then picks one of
 * three states: locked, unlocked with lessons (handled by `bindLessons`), or unlocked without
 * lessons (collapsed). `animateExpand` grows the card and then calls `bindLessons`.
 * `animateToCollapsed` shrinks it back and swaps in the small background when the animation ends.
 * The object holds no shared mutable state. Scroll position is tracked only inside the listener
 * that each RecyclerView gets once.
 */
package systemclass

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SystemClassCardBinding
import app.systemclass.ui.LessonAdapter
import com.norrizo.R
import com.norrizo.bean.BNGUnit
import com.norrizo.comm.loadImage
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.systemclass.SystemClassListActivity
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.dip2px

/**
 * SystemClassCardHelper: binds, expands and collapses a system class unit card.
 *
 * 展开 → 大背景 + 水平滚动 item
 * 折叠 → 小背景 64dp
 */
object SystemClassCardHelper {

    /**
     * Small collapsed backgrounds, picked by `(num - 1).mod(10)`. Num "1" gives index 0 and "11"
     * wraps back to 0. An empty or null num becomes 0, so `(-1).mod(10)` = 9 picks the last image.
     */
    private val cardBgImages = arrayOf(R.mipmap.system_class_bg_card_1,R.mipmap.system_class_bg_card_2,R.mipmap.system_class_bg_card_3,
        R.mipmap.system_class_bg_card_4,R.mipmap.system_class_bg_card_5,R.mipmap.system_class_bg_card_6,R.mipmap.system_class_bg_card_7,
        R.mipmap.system_class_bg_card_8,R.mipmap.system_class_bg_card_9,R.mipmap.system_class_bg_card_10)

    /**
     * Large expanded backgrounds, indexed exactly like `cardBgImages` so a unit keeps the same
     * colour theme in both states.
     */
    private val cardBgBigImages = arrayOf(R.drawable.system_class_bg_card_big_1,R.drawable.system_class_bg_card_big_2,R.drawable.system_class_bg_card_big_3,
        R.drawable.system_class_bg_card_big_4,R.drawable.system_class_bg_card_big_5,R.drawable.system_class_bg_card_big_6,R.drawable.system_class_bg_card_big_7,
        R.drawable.system_class_bg_card_big_8,R.drawable.system_class_bg_card_big_9,R.drawable.system_class_bg_card_big_10)

    /**
     * The parent supplies only the context. The inflated view is not attached to it.
     */
    fun inflate2(parent: ViewGroup): SystemClassCardBinding
        = SystemClassCardBinding.inflate(LayoutInflater.from(parent.context))

    /**
     * Each call fully restyles a possibly recycled binding. Locked units become a 64dp strip that
     * forwards taps to `unlockClick`. Unlocked units show their star counts and are either
     * expanded, when lessons exist, or collapsed, and forward taps to `openClick`.
     */
    fun bind(context: Context, binding: SystemClassCardBinding, data: BNGUnit, position: Int
             , unlockClick: View.OnClickListener?, openClick: View.OnClickListener?) {

        // Everything optional is hidden first, so views shown for a previous unit in a reused
        // holder do not leak into this one.
        hideAllViews(binding)
        binding.tvTitle.text = data.title
        if (!data.unlock) {
            val layoutParams = binding.rlContent.layoutParams
            layoutParams.height =  dip2px(64f)
            binding.rlContent.layoutParams = layoutParams

            binding.rlContent.setBackgroundResource(R.mipmap.system_class_bg_card_unlock)
            binding.tvTitle.setTextColor(lockedTextColor)
            binding.ivLock.show2()
            binding.root.setOnClickListener(unlockClick)
        } else {
            binding.tvTitle.setTextColor(unlockedTextColor)

            binding.ivStar.show2()
            // A rusty star is shown only when both `medal_expired` and `type` equal 1.
            if (isRustyMedal(data)) {
                binding.ivStar.setImageResource(R.mipmap.icon_system_class_star_rusty)
            } else {
                binding.ivStar.setImageResource(R.mipmap.star_y)
            }
            binding.tvStatrTotal.show2()
            // Shows the denominator, e.g. "/30", next to the earned count.
            binding.tvStatrTotal.text = "/" + data.starTotal

            binding.tvStatrGet.show2()
            // A null earned count displays as "0" in white. The check is a string comparison, so
            // any other text, including "00", turns yellow.
            val starTotal = data.userUnit.starTotal?:"0"
            if("0" == starTotal) {
                binding.tvStatrGet.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.tvStatrGet.setTextColor(Color.parseColor("#FFE71F"))
            }
            binding.tvStatrGet.text = starTotal

            // 有课程数据时直接渲染，否则显示默认背景
            if (data.lessons != null && data.lessons.isNotEmpty()) {
                // A non-empty lessons list is what makes an unlocked card render expanded.
                bindLessons(context, binding, data, position)
            } else {

                // The avatar marker appears only on the first card, and only when the user's
                // current unfinished section belongs to this unit.
                if (position == 0) {
                    val unfinished = SectionDataStore.findCurrentUnfinished()
                    if (unfinished?.unit_id == data.id) {
                        binding.avatar.show2()
                        // An empty stored avatar path falls back to the bundled default image.
                        val localAvatarUrl = UserPrefs.getString2("local_avatar")
                        if (localAvatarUrl.isEmpty()) {
                            binding.avatar.setImageResource(R.mipmap.avatar)
                        } else {
                            context.loadImage(localAvatarUrl, binding.avatar)
                        }
                    }
                }

                // `toInt` throws `NumberFormatException` if `num` is not numeric.
                val number = if (!data.num.isNullOrEmpty()) data.num.toInt() else 0
                binding.rlContent.setBackgroundResource(cardBgImages[(number - 1).mod(cardBgImages.size)])
                val layoutParams = binding.rlContent.layoutParams
                layoutParams.height =  dip2px(64f)
                binding.rlContent.layoutParams = layoutParams
            }
            binding.root.setOnClickListener(openClick)
        }
    }

    /**
     * Title text, background and height are not reset here. Every branch of `bind` sets them
     * itself.
     */
    private fun hideAllViews(binding: SystemClassCardBinding) {
        binding.apply {
            tvStatrTotal.setGone()
            tvStatrGet.setGone()
            ivStar.setGone()
            avatar.setGone()
            ivLock.setGone()
            rvItem.setGone()
            viewBg.setGone()
        }
    }

    private fun isRustyMedal(unit: BNGUnit): Boolean {
        return 1 == unit.medal_expired && 1 == unit.type
    }

    // ============ 折叠/展开动画/渲染 ================================
    /**
     * 动画折叠到小卡片（64dp）
     */
    fun animateToCollapsed(context: Context, binding: SystemClassCardBinding, data: BNGUnit, position: Int=0) {

        // Uses the same avatar rule as `bind`, because a collapsing card must look like a freshly
        // bound collapsed one.
        if (position == 0) {
            val unfinished = SectionDataStore.findCurrentUnfinished()
            if (unfinished?.unit_id == data.id) {
                binding.avatar.show2()
                val localAvatarUrl = UserPrefs.getString2("local_avatar")
                if (localAvatarUrl.isEmpty()) {
                    binding.avatar.setImageResource(R.mipmap.avatar)
                } else {
                    context.loadImage(localAvatarUrl, binding.avatar)
                }
            }
        }

        // The lesson list and overlay disappear immediately, and the title drops its "-lesson"
        // suffix before the height shrinks.
        binding.viewBg.setGone()
        binding.rvItem.setGone()
        binding.tvTitle.text = data.title

        // Starts from the card's current height rather than the computed one, so a collapse that
        // interrupts an expand continues smoothly.
        val animator = ValueAnimator.ofInt(binding.rlContent.layoutParams.height, dip2px(64f))
        animator.addUpdateListener { applyHeightAnimation(binding, it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)


                // The small background is applied only at the end, so the large one stays visible
                // while the card shrinks.
                val number = if (!data.num.isNullOrEmpty()) data.num.toInt() else 0
                binding.rlContent.setBackgroundResource(cardBgImages[(number - 1).mod(cardBgImages.size)])
            }
        })
        animator.start()
    }

    private fun applyHeightAnimation(binding: SystemClassCardBinding, animation: ValueAnimator) {
        val lp: ViewGroup.LayoutParams = binding.rlContent.layoutParams
        // `ofInt` yields Int values. If the cast fails, the height falls back to 64dp.
        lp.height = animation.animatedValue as? Int ?: dip2px(64f)
        binding.rlContent.layoutParams = lp
    }

    /**
     * 展开渲染
     */
    fun bindLessons(context: Context, binding: SystemClassCardBinding, data: BNGUnit, position: Int=0) {
        // Expanded state. The card gets the large background, a height from `computeUnitHeight`,
        // and the overlay view. The avatar is hidden, whatever `bind` decided.
        binding.avatar.setGone()
        val number = if (!data.num.isNullOrEmpty()) data.num.toInt() else 0
        binding.rlContent.setBackgroundResource(cardBgBigImages[(number - 1).mod(cardBgBigImages.size)])
        val layoutParams = binding.rlContent.layoutParams
        layoutParams.height = computeUnitHeight(data)
        binding.rlContent.layoutParams = layoutParams

        binding.viewBg.show2()

        // 只有 position == 1 的卡片显示刷新更多View
        if (position == 1) {
            // Only the card at position 1 gets a 60dp pull-more area whose refresh callback opens
            // the full class list screen.
            binding.hRefreshLayout.isRefreshEnabled = true
            binding.hRefreshLayout.moreViewWidth = dip2px(60f)
            binding.hRefreshLayout.refreshListener = {
                openSystemClassList(context)
            }
        } else {
            binding.hRefreshLayout.isRefreshEnabled = false
        }

        val rv = binding.rvItem
        rv.show2()

        // On first bind the layout manager, adapter, header spacer and scroll listener are
        // created. Later binds reuse them, so listeners never stack up on a recycled list.
        if (rv.adapter == null) {
            rv.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            val adapter = LessonAdapter(data).apply {
                setHeaderView(createSpacerView(context, data, position))
            }
            rv.adapter = adapter
            if (data.lessons.size >= 1) {
                binding.tvTitle.text = data.title + "-" + data.lessons[0].title
            }
            // The listener reads the unit through `getUnit()` rather than the captured `data`, so
            // it follows units swapped in later through `setUnit`.
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

                    val fp = layoutManager?.findFirstVisibleItemPosition() ?: 0

                    var left = 0
                    layoutManager?.findViewByPosition(fp)?.let {
                        left = it.left

                    }
                    (recyclerView.adapter as? LessonAdapter)?.let { it1 ->
                        val data = it1.getUnit()
                        // The first visible position `fp` indexes `lessons` directly to build the
                        // "unit-lesson" title.
                        binding.tvTitle.text = data.title + "-" + data.lessons[fp].title
                        // The title moves to the next lesson once the first item has scrolled more
                        // than half an item width, less 10, off the left edge. With `itemWidth`
                        // 600 the threshold is -290: left -300 switches, left -200 does not. A
                        // next lesson must also exist (size ≥ fp + 2).
                        if (left < -(SystemClassMinHelper.itemWidth / 2 - 10) && data.lessons.size >= (fp + 2)) {
                            binding.tvTitle.text = data.title + "-" + data.lessons[fp + 1].title
                        }
                    }

                }
                // Per-list memory of the last settled position and offset. The snap scroll itself
                // ends in another idle state, and these values stop the snap logic from re-running
                // when nothing has moved.
                private var firstVisiblePos = 0
                private var lastLeft = 0

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                        var currentPos = lm.findFirstVisibleItemPosition()
                        val itemView = lm.findViewByPosition(currentPos)
                        val left = itemView?.left ?: 0

                        // An idle state at the same item and offset as last time needs no further
                        // snapping.
                        if (firstVisiblePos == currentPos && lastLeft == left) {
                            return
                        }
                        lastLeft = left
                        firstVisiblePos = currentPos

                        // 停止滚动后对齐到最近的 item
                        if (left >= -(SystemClassMinHelper.itemWidth / 2 - 10)) {
                            // The item is mostly visible, so the list scrolls back by its offset
                            // and aligns it to the left edge. For example, left -100 scrolls by
                            // -100.
                            recyclerView.smoothScrollBy(left, 0)
                        } else {
                            // The item is mostly gone, so the list scrolls forward to the next
                            // item. With width 600 and left -400, it scrolls by 200.
                            recyclerView.smoothScrollBy(SystemClassMinHelper.itemWidth + left, 0)
                        }
                    }


                }
            })


        }
        else {
            // On a rebind the title is rebuilt from the current scroll offset, using the same
            // half-width rule as the listener.
            var firstpos = 0
            var left = 0
            val ll = binding.rvItem.layoutManager as? LinearLayoutManager

            firstpos = ll?.findFirstVisibleItemPosition() ?: 0
            // The range check skips title updates when no item is visible (negative position) or
            // the position is beyond the lessons list.
            if (firstpos >= 0 && firstpos < data.lessons.size) {
                left = 0
                ll?.let {
                    it.findViewByPosition(firstpos)?.let {
                        left = it.left
                    }
                }

                binding.tvTitle.text = data.title + "-" + data.lessons.get(firstpos).title
                if (left < -(SystemClassMinHelper.itemWidth / 2 - 10) && data.lessons.size >= (firstpos + 2)) {
                    binding.tvTitle.text = data.title + "-" + data.lessons.get(firstpos + 1).title
                }
            }
            (binding.rvItem.adapter as? LessonAdapter)?.setUnit(data)
            // Pushes the new unit into the existing adapter and redraws every item.
            binding.rvItem.adapter?.notifyDataSetChanged()
        }
        // Auto-scroll runs only for the active unit or the unit holding the unfinished task.
        val unfinished = SectionDataStore.findCurrentUnfinished()
        if (data.active || unfinished?.unit_id == data.id) {
            var scrollToIndex = -1
            // `scrollToIndex` is the lesson containing the unfinished task. `activeIndex` is the
            // first active lesson, used only as a fallback.
            var activeIndex = -1

            // `index` counts lessons, not sections, so a match on any section resolves to its
            // parent lesson's index.
            var index = 0
            for (lesson in data.lessons) {
                // Lessons whose type is neither 1 nor 2 are matched through their sections. Types
                // 1 and 2 are matched on the lesson itself.
                val isSection = 1 != lesson.type && 2 != lesson.type
                if (isSection) {
                    for (section in lesson.sections) {
                        if (scrollToIndex == -1) {
                            if (null != unfinished && unfinished.task_id == section.userTask?.task_id) {
                                scrollToIndex = index
                            } else if (section.active) {
                                if (activeIndex == -1) {
                                    activeIndex = index
                                }
                            }
                        }
                    }
                } else {
                    if (scrollToIndex == -1) {
                        if (null != unfinished && unfinished.task_id == lesson.userTask?.task_id) {
                            scrollToIndex = index
                        } else if (lesson.active) {
                            if (activeIndex == -1) {
                                activeIndex = index
                            }
                        }
                    }
                }
                index++
            }
            // An unfinished-task match beats an active match. For example, if lessons [A active, B
            // unfinished] are given, the scroll target is 1.
            val queueScrollTo = if (scrollToIndex != -1) scrollToIndex else if (activeIndex != -1) activeIndex else -1
            if (queueScrollTo != -1) {
                val finalQueueScrollTo = queueScrollTo
                // Posting with a 300ms delay lets the current layout pass, including any
                // `notifyDataSetChanged`, finish before the scroll starts.
                rv.postDelayed({ smoothScrollToIndex(rv, finalQueueScrollTo) }, 300)
            }
        }
    }

    /**
     * 展开动画/渲染
     */
    fun animateExpand(context: Context, binding: SystemClassCardBinding, data: BNGUnit, position: Int=0) {

        // The large background goes on before the growth starts, so the card never grows with a
        // strip background.
        val number = if (!data.num.isNullOrEmpty()) data.num.toInt() else 0
        binding.rlContent.setBackgroundResource(cardBgBigImages[(number - 1).mod(cardBgBigImages.size)])

        // Always starts from 64dp, on the assumption that the card is currently collapsed.
        val animator = ValueAnimator.ofInt(dip2px(64f),computeUnitHeight(data))
        animator.addUpdateListener { applyHeightAnimationFrame(binding, it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Filling the list only after the animation keeps the lessons from laying out
                // while the height changes. `bindLessons` then reapplies the same final height.
                bindLessons(context, binding, data, position)
            }
        })
        animator.start()
    }

    private fun applyHeightAnimationFrame(binding: SystemClassCardBinding, animation: ValueAnimator) {
        val lp: ViewGroup.LayoutParams = binding.rlContent.layoutParams
        lp.height = animation.animatedValue as? Int ?: dip2px(64f)
        binding.rlContent.layoutParams = lp
    }

    /** 计算 unit 展开后的目标高度 */
    private fun computeUnitHeight(unit: BNGUnit): Int {
        // A null lessons list keeps the collapsed 64dp height.
        val lessons = unit.lessons ?: return dip2px(64f)
        // A 16dp text paint is used only to measure how many lines each section title wraps to
        // within `lessonWidth`.
        val tvTitle = Paint().apply { textSize = dip2px(16f).toFloat() }
        val lessonWidth = SystemClassMinHelper.itemWidth - dip2px(155f)


        var maxLevelCount = 0
        for (lesson in lessons) {
            // An exam lesson needs 42 per row, counting its children plus one. Two children give 3
            // × 42 = 126.
            val levelCount: Int = if (SystemClassMinHelper.isExamLesson(lesson)) {
                ((lesson.exam?.children?.size ?: 0) + 1) * 42
            } else {
                var total = 0
                for (section in lesson.sections) {
                    // The line count is the floored ratio plus one. A title 1.4 widths long takes
                    // 2 lines.
                    val lines = (tvTitle.measureText(section.title) / lessonWidth).toInt() + 1
                    // Each section costs 26 plus 16 per line. A one-line and a two-line section
                    // total 42 + 58 = 100.
                    total += 26 + lines * 16
                }
                total
            }
            if (levelCount > maxLevelCount) maxLevelCount = levelCount
        }
        // The tallest lesson decides the height, plus 64 for the header strip and 40 extra. A
        // maximum of 100 gives `dip2px(204f)`.
        return dip2px(64f + maxLevelCount+40)
    }

    private fun openSystemClassList(context: Context) {
        context.startActivity(SystemClassListActivity::class.java)
    }


    private val unlockedTextColor: Int by lazy {
        Color.parseColor("#FFFFFF")
    }
    private val lockedTextColor: Int by lazy {
        Color.parseColor("#6F879E")
    }


    private fun smoothScrollToIndex(view: RecyclerView, index: Int) {
        view.smoothScrollToPosition(index)
    }

    /**
     * The blank view is 16dp wide and 1dp tall and serves as the adapter's leading header.
     */
    private fun createSpacerView(context: Context, unit: BNGUnit, position: Int): View {
        val v = View(context)
        v.layoutParams = ViewGroup.LayoutParams(dip2px(16f), dip2px(1f))
        return v
    }

}
