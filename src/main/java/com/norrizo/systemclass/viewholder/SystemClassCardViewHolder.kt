/*
 * Drives one unit card in a course list through three states: locked, collapsed at a fixed 64dp,
 * and expanded to a height estimated from its lessons, with a horizontal lesson list. bindCard
 * resets the card and picks the locked, collapsed or expanded state without animation. expandCard
 * and collapseCard animate the height of rl_content between 64dp and measureCardHeight, and
 * expandCard binds the lesson list only after its animation ends. Both state paths choose a card
 * background from one of two ten-entry arrays, indexed by the unit's num. Card views are recycled,
 * so every bind path shows or hides each view explicitly.
 */
package com.norrizo.systemclass.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrizo.R
import com.norrizo.bean.BNGUnit
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.startActivity
import com.norrizo.comm.show2
import com.norrizo.systemclass.SystemClassListActivity
import com.norrizo.view.CircleImageView
import com.norrizo.view.horizontalrefresh.NestHorizontalRefreshView

import app.systemclass.ui.LessonAdapter as UnitLessonAdapter

import util.DensityUtil
import util.UserPrefs
import util.SectionDataStore

import kotlin.math.max

/**
 * 系统课程卡片：头部 + 展开/折叠。
 */
object SystemClassCardViewHolder {
    /**
     * Parsed only on first use and shared by every card; applied to the title of unlocked cards.
     */
    private val textWhiteColor by lazy { Color.parseColor("#FFFFFF") }
    /**
     * Title color for locked cards.
     */
    private val textGrayColor by lazy { Color.parseColor("#6F879E") }

    /**
     * Background resources for the collapsed state, chosen by (num - 1) % 10: num "3" gives entry
     * 2 and num "11" wraps to entry 0.
     */
    private val cardBackgrounds = arrayOf(
        2131624593, 2131624595, 2131624596,
        2131624597, 2131624598, 2131624599,
        2131624600, 2131624601, 2131624602,
        2131624594
    )

    /**
     * Background resources for the expanded state, indexed the same way as cardBackgrounds so both
     * arrays follow the same num.
     */
    private val cardBackgroundsAlt = arrayOf(
        2131231420, 2131231422, 2131231423,
        2131231424, 2131231425, 2131231426,
        2131231427, 2131231428, 2131231429,
        2131231421
    )

    /**
     * 展开后的卡片高度：取各课时内容高度的最大值，再加上头部和底部留白。
     */
    private fun measureCardHeight(data: BNGUnit): Int {
        // A unit with no lessons expands no further than the collapsed height.
        if (data.lessons == null) {
            return DensityUtil.dpToPx(64f)
        }

        // Text is measured at 16dp (converted to px) against a px width, so the line count is
        // unitless.
        val paint = Paint()
        paint.textSize = DensityUtil.dpToPx(16f).toFloat()
        // Text width available in one lesson column: the shared column width minus 155dp of fixed
        // content.
        val maxWidth = SystemClassItemViewHolder.minViewWidth - DensityUtil.dpToPx(155f)

        // Only the tallest lesson counts, because lessons sit side by side in a horizontal list.
        var maxContentHeight = 0
        for (i in 0 until data.lessons.size) {
            val item = data.lessons[i]
            // Exam lessons get 42 per child plus one header row, so 3 children give 42 * 4 = 168.
            val height: Int = if (SystemClassItemViewHolder.isExam(item)) {
                // A missing exam or child list counts as zero children, which leaves a single 42
                // row.
                42 * ((item.exam?.children?.size ?: 0) + 1)
            } else {
                // Each section costs 16 per text line plus 26. A title 500px wide with maxWidth
                // 200 gives lineCount 2, so 16 * 3 + 26 = 74. Because the division is truncated, a
                // title shorter than maxWidth still counts as one line.
                item.sections?.sumOf { section ->
                    val lineCount = (paint.measureText(section.title) / maxWidth).toInt()
                    16 * (1 + lineCount) + 26
                } ?: 0
            }
            // A lesson with no sections contributes 0.
            maxContentHeight = max(maxContentHeight, height)
        }

        // The sums above are in dp units and are converted once here. With a tallest lesson of 168
        // the card is dpToPx(64 + 168 + 40) = dpToPx(272).
        return DensityUtil.dpToPx(64f + maxContentHeight + 40)
    }

    /**
     * Animator update callback for collapseCard: copies the current animated Int into rl_content's
     * height and reassigns the params so the view requests a new layout.
     */
    private fun applyAnimatedHeight(view: View, animator: ValueAnimator) {
        val rlContent = view.findViewById<RelativeLayout>(R.id.rl_content)
        if (rlContent != null) {
            val params = rlContent.layoutParams
            // The as? cast with a 64dp fallback keeps a non-Int animated value from throwing.
            params.height = animator.animatedValue as? Int ?: DensityUtil.dpToPx(64f)
            rlContent.layoutParams = params
        }
    }

    /**
     * Update callback used by expandCard; it writes the animated value into rl_content's height
     * the same way.
     */
    private fun applyAnimatedCardHeight(view: View, animator: ValueAnimator) {
        val cardContent = view.findViewById<RelativeLayout>(R.id.rl_content)
        if (cardContent != null) {
            val params = cardContent.layoutParams
            params.height = animator.animatedValue as? Int ?: DensityUtil.dpToPx(64f)
            cardContent.layoutParams = params
        }
    }

    /**
     * Builds the fixed 16dp-wide, 1dp-tall view that bindExpandedContent installs as the adapter
     * header, leaving a gap before the first lesson.
     */
    private fun createSpacerView(context: Context, data: BNGUnit, type: Int): View {
        val spacer = View(context)
        val params = ViewGroup.LayoutParams(
            DensityUtil.dpToPx(16f),
            DensityUtil.dpToPx(1f)
        )
        spacer.layoutParams = params
        return spacer
    }

    /**
     * Resets every optional child to gone before bindCard shows only the ones the current state
     * needs, since a recycled view may still show another unit's state.
     */
    private fun hideOptionalViews(view: View) {
        view.findViewById<TextView>(R.id.tv_statr_total)?.setGone()
        view.findViewById<TextView>(R.id.tv_statr_get)?.setGone()
        view.findViewById<ImageView>(R.id.iv_star)?.setGone()
        view.findViewById<CircleImageView>(R.id.avatar)?.setGone()
        view.findViewById<ImageView>(R.id.iv_lock)?.setGone()
        view.findViewById<RecyclerView>(R.id.rv_item)?.setGone()
        view.findViewById<View>(R.id.view_bg)?.setGone()
    }

    /**
     * Checks the unit's own type field, not the type argument of the bind methods, so only units
     * of type 1 can show the expired star.
     */
    private fun isMedalExpired(data: BNGUnit): Boolean =
        data.medal_expired == 1 && data.type == 1

    /**
     * 折叠卡片
     */
    fun collapseCard(context: Context, view: View, data: BNGUnit, type: Int = 0) {
        // The avatar marks the unit that holds the current unfinished section, and only in list
        // type 0.
        if (type == 0) {
            if (SectionDataStore.findCurrentUnfinished()?.unit_id == data.id) {
                view.findViewById<CircleImageView>(R.id.avatar).show2()
                // With no stored avatar path, the avatar falls back to a fixed image resource.
                if (UserPrefs.getString2("local_avatar").isEmpty()) {
                    view.findViewById<CircleImageView>(R.id.avatar)
                        .setImageResource(2131623944)
                } else {
                    context?.loadImage(UserPrefs.getString2("local_avatar"),
                        view.findViewById(R.id.avatar)
                    )
                }
            }
        }

        // The expanded-only views are hidden at once, before the height animation starts.
        view.findViewById<View>(R.id.view_bg)?.setGone()
        view.findViewById<RecyclerView>(R.id.rv_item)?.setGone()

        view.findViewById<TextView>(R.id.tv_title)?.text = data.title

        // Animates from the current height down to 64dp. The measured height is used only when
        // rl_content has no layout params.
        val animator = ValueAnimator.ofInt(
            view.findViewById<RelativeLayout>(R.id.rl_content).layoutParams?.height
                ?: measureCardHeight(data),
            DensityUtil.dpToPx(64f)
        )
        animator.addUpdateListener { animation ->
            applyAnimatedHeight(view, animation)
        }

        // The collapsed background replaces the expanded one only after the height reaches 64dp.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // An empty or null num maps to the first background entry.
                val backgroundIndex = if (data.num.isNullOrEmpty()) 1 else data.num.toInt()
                view.findViewById<RelativeLayout>(R.id.rl_content)
                    ?.setBackgroundResource(
                        cardBackgrounds[(backgroundIndex - 1) % cardBackgrounds.size]
                    )
            }
        })

        animator.start()
    }

    /**
     * 展开卡片并绑定数据
     */
    fun bindExpandedContent(context: Context, view: View, data: BNGUnit, type: Int = 0) {
        // The avatar is a collapsed-state marker, so the expanded state always hides it.
        view.findViewById<CircleImageView>(R.id.avatar).setGone()

        // The expanded background uses the alternate array with the same (num - 1) % 10 index as
        // the collapsed one.
        val index = if (data.num.isNullOrEmpty()) 1 else data.num.toInt()
        view.findViewById<RelativeLayout>(R.id.rl_content)?.let { rlContent ->
            rlContent.setBackgroundResource(
                cardBackgroundsAlt[(index - 1) % cardBackgroundsAlt.size]
            )
        }

        // Sets the final height directly. After expandCard this matches the animation's end value;
        // when bindCard calls this method it skips the animation.
        val mCardView = view.findViewById<RelativeLayout>(R.id.rl_content)
        if (mCardView != null) {
            val cardParams = mCardView.layoutParams
            cardParams.height = measureCardHeight(data)
            mCardView.layoutParams = cardParams
        }

        view.findViewById<View>(R.id.view_bg)?.show2()

        val mHRefreshLayout = view.findViewById<NestHorizontalRefreshView>(R.id.h_refresh_layout)
        // Pull-to-refresh opens SystemClassListActivity only in list type 1. It is switched off
        // explicitly otherwise, so a recycled view does not keep a previous binding's setting.
        if (type == 1) {
            mHRefreshLayout?.enableRefresh = true
            mHRefreshLayout?.refreshDistance = DensityUtil.dpToPx(60f)
            mHRefreshLayout?.onRefresh = {
                context?.startActivity(SystemClassListActivity::class.java)
            }
        } else {
            mHRefreshLayout?.enableRefresh = false
        }

        val rvItem = view.findViewById<RecyclerView>(R.id.rv_item)
        if (rvItem != null) {
            rvItem.show2()
            // First bind of this RecyclerView: it builds the layout manager, adapter, header and
            // scroll listener once. Later binds take the else branch and reuse them.
            if (rvItem.adapter == null) {
                rvItem.layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
                val adapter = UnitLessonAdapter(data)
                adapter.setHeaderView(createSpacerView(context, data, type))
                rvItem.adapter = adapter
                // The title starts with the first lesson's name; the scroll listener keeps it
                // updated from then on.
                if (data.lessons?.size!! >= 1) {
                    view.findViewById<TextView>(R.id.tv_title)?.text =
                        "${data.title}-${data.lessons[0].title}"
                }
                // The listener stays attached across rebinds. It reads titles from
                // adapter.getUnit() rather than from the captured data, so it follows the unit
                // last passed to setUnit.
                rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // The last snapped position and offset. A snap runs only when one of them
                    // changed since the previous idle state, which stops the same snap from
                    // repeating.
                    private var lastPosition = 0
                    private var lastLeft = 0

                    // 停止滚动时对齐到整页
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                            layoutManager?.let {
                                val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                                val view = it.findViewByPosition(firstVisibleItemPosition)
                                val left = view?.left ?: 0
                                if (lastPosition != firstVisibleItemPosition || lastLeft != left) {
                                    lastLeft = left
                                    lastPosition = firstVisibleItemPosition
                                    // If the first visible item is hidden by less than half a
                                    // column (minus 10px), it scrolls back by left to show it
                                    // fully. Otherwise it scrolls forward to the next item. With
                                    // minViewWidth 300 the threshold is -140: left -100 scrolls by
                                    // -100, and left -200 scrolls by 100.
                                    if (left >= -(SystemClassItemViewHolder.minViewWidth / 2 - 10)) {
                                        recyclerView.smoothScrollBy(
                                            left, 0
                                        )
                                    } else {
                                        recyclerView.smoothScrollBy(
                                            SystemClassItemViewHolder.minViewWidth + left,
                                            0
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Updates the title while scrolling, using the same half-column threshold as
                    // the snap, so the title names the lesson the list will settle on.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        val adapter = recyclerView.adapter as? UnitLessonAdapter
                        if (layoutManager != null) {
                            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                            val firstView = layoutManager.findViewByPosition(firstVisibleItemPosition)
                            val left = firstView?.left ?: 0
                            if (adapter != null) {
                                view.findViewById<TextView>(R.id.tv_title)?.text =
                                    "${adapter!!.getUnit().title}-${adapter.getUnit().lessons[firstVisibleItemPosition].title}"
                                // Switches to the next lesson only when one exists: size >=
                                // position + 2 means index position + 1 is valid.
                                if (left < -(SystemClassItemViewHolder.minViewWidth / 2 - 10) &&
                                    adapter.getUnit().lessons.size >= firstVisibleItemPosition + 2
                                ) {
                                    view.findViewById<TextView>(R.id.tv_title)?.text =
                                        "${adapter!!.getUnit().title}-${adapter.getUnit().lessons[firstVisibleItemPosition + 1].title}"
                                }
                            }

                        }
                    }
                })
            } else {
                // Rebind path: it sets the title from the list's current scroll position before
                // handing the new unit to the existing adapter.
                val layoutManager = rvItem.layoutManager as? LinearLayoutManager
                val adapter: UnitLessonAdapter? = rvItem.adapter as? UnitLessonAdapter
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // The bounds check covers -1 (RecyclerView.NO_POSITION, which is returned when
                    // nothing is laid out) and positions beyond this unit's lessons.
                    if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < data.lessons.size) {
                        val firstView = layoutManager.findViewByPosition(firstVisibleItemPosition)
                        val left = firstView?.left ?: 0
                        view.findViewById<TextView>(R.id.tv_title)?.text =
                            "${data.title}-${data.lessons[firstVisibleItemPosition].title}"
                        if (left < -(SystemClassItemViewHolder.minViewWidth / 2 - 10) &&
                            data.lessons.size >= (firstVisibleItemPosition + 2)
                        ) {
                            view.findViewById<TextView>(R.id.tv_title)?.text =
                                "${data.title}-${data.lessons[firstVisibleItemPosition + 1].title}"
                        }
                    }
                }
                // The recycled adapter may still hold another unit, so it is swapped and fully
                // refreshed.
                adapter?.setUnit(data)
                rvItem.adapter?.notifyDataSetChanged()
            }

            // 优先滚动到当前学习的课时，其次是第一个激活的课时
            val csrt = SectionDataStore.findCurrentUnfinished()
            // An auto-scroll target is searched for only in an active unit, or in the unit that
            // holds the current unfinished section.
            if (data.active || csrt?.unit_id == data.id) {
                // Lesson types 1 and 2 match the current task by the lesson's own task id. Other
                // types match by their sections' task ids. The first match wins, and all later
                // lessons are skipped for both the match and the first-active fallback.
                var csrtPosition = -1
                var activePosition = -1
                data.lessons?.apply {
                    forEachIndexed { index, item ->
                        when (item.type) {
                            1, 2 -> {
                                if (csrtPosition == -1) {
                                    if (csrt != null && csrt.task_id == item.userTask?.task_id) {
                                        csrtPosition = index
                                    } else if (item.active && activePosition == -1) {
                                        activePosition = index
                                    }
                                }
                            }

                            else -> {
                                // A lesson matches when any of its sections holds the current
                                // task, or is active for the fallback.
                                item.sections?.forEach { section ->
                                    if (csrtPosition == -1) {
                                        if (csrt != null && csrt.task_id == section.userTask?.task_id) {
                                            csrtPosition = index
                                        } else if (section.active && activePosition == -1) {
                                            activePosition = index
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                val targetPosition = when {
                    csrtPosition != -1 -> csrtPosition
                    activePosition != -1 -> activePosition
                    else -> -1
                }

                if (targetPosition != -1) {
                    // The scroll is posted 300ms later, so it runs after this bind call returns.
                    rvItem.postDelayed({ rvItem.smoothScrollToPosition(targetPosition) }, 300)
                }
            }
        }
    }

    /**
     * 展开卡片
     */
    fun expandCard(context: Context, view: View, data: BNGUnit, type: Int = 0) {
        // The expanded background is applied before the animation starts, while the card is still
        // 64dp tall.
        val index = if (data.num.isNullOrEmpty()) 1 else data.num.toInt()

        view.findViewById<RelativeLayout>(R.id.rl_content)?.setBackgroundResource(
            cardBackgroundsAlt[(index - 1) % cardBackgroundsAlt.size]
        )

        // Animates from the collapsed 64dp up to the estimated expanded height.
        val animator = ValueAnimator.ofInt(
            DensityUtil.dpToPx(64f), measureCardHeight(data)
        )
        animator.addUpdateListener { animation ->
            applyAnimatedCardHeight(view, animation)
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The lesson list, title and scroll setup are bound only once the card has reached
                // its full height.
                bindExpandedContent(context, view, data, type)
            }
        })

        animator.start()
    }

    fun inflateCardView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context)
            .inflate(2131493475, parent, false)

    /**
     * Binds a card with no animation. A locked unit gets lockClick, and an unlocked one gets
     * click. An unlocked unit with lessons opens expanded, and one without lessons shows the
     * collapsed state.
     */
    fun bindCard(
        context: Context,
        view: View,
        data: BNGUnit,
        type: Int,
        lockClick: View.OnClickListener?,
        click: View.OnClickListener?
    ) {
        hideOptionalViews(view)

        view.findViewById<TextView>(R.id.tv_title)?.text = data.title

        // Locked cards are forced to 64dp with a fixed background and a gray title, whatever state
        // the recycled view was in.
        if (!data.unlock) {
            view.findViewById<RelativeLayout>(R.id.rl_content)?.apply {
                val layoutParams = layoutParams
                layoutParams.height = DensityUtil.dpToPx(64f)
                setLayoutParams(layoutParams)
                setBackgroundResource(2131624604)
            }

            view.findViewById<TextView>(R.id.tv_title)?.setTextColor(textGrayColor)
            view.findViewById<ImageView>(R.id.iv_lock)?.show2()
            view.setOnClickListener(lockClick)
        } else {
            view.findViewById<TextView>(R.id.tv_title)?.setTextColor(textWhiteColor)
            view.findViewById<ImageView>(R.id.iv_star)?.show2()

            // The star icon switches to a second resource when the medal is expired.
            val medalExpired = isMedalExpired(data)
            view.findViewById<ImageView>(R.id.iv_star)?.setImageResource(
                if (medalExpired) 2131624407 else 2131624578
            )

            view.findViewById<TextView>(R.id.tv_statr_total)?.show2()
            view.findViewById<TextView>(R.id.tv_statr_total)?.text = "/${data.starTotal}"
            view.findViewById<TextView>(R.id.tv_statr_get)?.show2()
            // The earned count defaults to "0" when the unit has no user progress. Zero stays
            // white, and any other value gets a highlight color.
            val startGet = data.userUnit?.starTotal ?: "0"
            view.findViewById<TextView>(R.id.tv_statr_get)?.setTextColor(
                Color.parseColor(if (startGet == "0") "#FFFFFF" else "#FFE71F")
            )
            view.findViewById<TextView>(R.id.tv_statr_get)?.text = startGet

            // Having lessons sends the card straight to the expanded state.
            if (data.lessons != null && data.lessons.isNotEmpty()) {
                bindExpandedContent(context, view, data, type)
            } else {
                if (type == 0) {
                    // Same avatar rule as collapseCard: shown only in list type 0, and only for
                    // the unit that holds the current unfinished section.
                    if (SectionDataStore.findCurrentUnfinished()?.unit_id == data.id) {
                        view.findViewById<CircleImageView>(R.id.avatar).show2()
                        if (UserPrefs.getString2("local_avatar").isEmpty()) {
                            view.findViewById<CircleImageView>(R.id.avatar)
                                .setImageResource(2131623944)
                        } else {
                            context?.loadImage(UserPrefs.getString2("local_avatar"),
                                view.findViewById(R.id.avatar)
                            )
                        }
                    }
                }
                // Collapsed background and 64dp height are set directly here, as the end state of
                // collapseCard without its animation.
                val index = if (data.num.isNullOrEmpty()) 1 else data.num.toInt()
                view.findViewById<RelativeLayout>(R.id.rl_content)?.setBackgroundResource(
                    cardBackgrounds[(index - 1) % cardBackgrounds.size]
                )
                view.findViewById<RelativeLayout>(R.id.rl_content)?.apply {
                    val layoutParams = layoutParams
                    layoutParams.height = DensityUtil.dpToPx(64f)
                    setLayoutParams(layoutParams)
                }
            }

            view.setOnClickListener(click)
        }
    }

}
