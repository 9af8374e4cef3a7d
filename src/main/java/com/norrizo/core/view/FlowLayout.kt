/*
 * Arranges child views in rows inside a RelativeLayout, placing each one by its top and left
 * margins. A view starts a new row when it would pass the usable width, or when its return_tag is
 * the Int 1. layoutItems does the first pass: it fixes the width, measures each view with no
 * constraint, wraps it in an Item, adds the view and calls onItemLaid. relayout then walks the
 * same items list in the same order, computes new target positions, raises the layout height when
 * needed and animates each item toward its target. The items list is filled only by layoutItems,
 * so it must run before relayout.
 */
package com.norrizo.core.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.norrizo.App
import com.norrizo.R
import dialog.ViewAnimations

open class FlowLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    var mPaddingTop: Int = 0
    var mPaddingLeft: Int = 0
    var mPaddingRight: Int = 0
    var mPaddingBottom: Int = 0
    /**
     * Row width used for wrapping. layoutItems sets it and replaces any value at or below zero, or
     * above App.screenWidth, with App.screenWidth.
     */
    var mWidth: Int = 0

    /**
     * Both spacings are in pixels: horizontalSpacing goes between items in a row and
     * verticalSpacing between rows.
     */
    var horizontalSpacing = 0
    var verticalSpacing = 0


    var lastX = 0
    var lastY = 0

    /**
     * A tap on a row's view reaches this listener only if clickEnable was true while layoutItems
     * ran, because the click handlers are attached during that pass.
     */
    var onItemClickListener: OnItemClickListener? = null

    var clickEnable = true

    val items = ArrayList<Item>()


    private fun init() {
    }

    fun setPaddingAll(padding: Int): FlowLayout {
        mPaddingTop = padding
        mPaddingLeft = padding
        mPaddingRight = padding
        mPaddingBottom = padding
        return this
    }

    /**
     * Must run before relayout, since relayout only iterates items built here.
     */
    fun layoutItems(views: ArrayList<View>, parentWidth: Int) {
        mWidth = parentWidth
        if (mWidth <= 0 || mWidth > App.screenWidth) {
            mWidth = App.screenWidth
        }
        layoutViews(views)
    }

    /**
     * Recomputes positions from fresh measurements; for an item marked wrapped, its originalWidth
     * from setBounds is used instead of the measured width.
     */
    fun relayout(autoHeight: Boolean = false) {
        var maxItemHeight = 0
        var y = mPaddingTop
        var x = mPaddingLeft
        var currentRowMaxHeight = 0
        items.forEach { item ->
            item.view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            item.height = item.view.measuredHeight
            item.width = if (item.wrapped) item.originalWidth else item.view.measuredWidth
            item.view.layoutParams.width = item.width
            item.view.layoutParams.height = item.height

            // Worked case: mWidth 1080, all paddings 20 and horizontalSpacing 10 give a limit of
            // 1030. Three 500-wide items land at x 20 and x 530 (530+500 = 1030 does not exceed
            // it), and the third wraps because 1040+500 > 1030.
            if (x + item.width > mWidth - mPaddingRight - mPaddingLeft - horizontalSpacing) {
                x = mPaddingLeft
                y = y + currentRowMaxHeight + verticalSpacing
                currentRowMaxHeight = 0
            } else {
                // The forced break from return_tag is only checked when no width wrap has already
                // started a new row, so an item never gets two row breaks.
                if (item.view.getTag(R.id.return_tag) is Int && item.view.getTag(R.id.return_tag) as Int == 1) {
                    x = mPaddingLeft
                    y += currentRowMaxHeight + verticalSpacing
                    currentRowMaxHeight = 0
                }
            }
            if (currentRowMaxHeight < item.height)
                currentRowMaxHeight = item.height
            item.targetX = x
            item.targetY = y
            x = x + item.width + horizontalSpacing
            if (item.height > maxItemHeight) {
                maxItemHeight = item.height
            }
        }

        // The height is only ever raised here, never lowered. Special negative values such as
        // WRAP_CONTENT compare below any sum, so they are replaced by a pixel height. The needed
        // height is the last row's top plus the tallest item seen in any row.
        if (layoutParams.height < y + maxItemHeight + mPaddingBottom) {
            layoutParams.height = y + maxItemHeight + mPaddingBottom
            requestLayout()
        }
        items.forEach {
            it.animateToTarget()
        }

    }

    // Hook for subclasses, called after each item has been added
    open fun onItemLaid(item: Item): Unit {


    }

    private fun layoutViews(views: ArrayList<View>) {
        var y = mPaddingTop
        var x = mPaddingLeft
        var currentRowMaxHeight = 0
        items.clear()
        views.forEachIndexed { index, view ->
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            val h = view.measuredHeight
            val w = view.measuredWidth
            if (x + w > mWidth - mPaddingRight - mPaddingLeft - horizontalSpacing) {
                x = mPaddingLeft
                y = y + currentRowMaxHeight + verticalSpacing
                currentRowMaxHeight = 0
            } else {
                if (view.getTag(R.id.return_tag) is Int && view.getTag(R.id.return_tag) as Int == 1) {
                    x = mPaddingLeft
                    y += currentRowMaxHeight + verticalSpacing
                    currentRowMaxHeight = 0
                }
            }
            if (currentRowMaxHeight < h)
                currentRowMaxHeight = h
            // setBounds also sets the targets to these coordinates, so a later animateToTarget
            // does nothing until relayout moves them.
            val item = Item(view, index).setBounds(x, y, w, h)
            val layoutParams = RelativeLayout.LayoutParams(item.width, item.height)
            layoutParams.setMargins(item.x, item.y, 0, 0)
            item.view.layoutParams = layoutParams


            if (clickEnable) {
                item.view.setOnClickListener {
                    onItemClickListener?.onItemClick(item)
                }
            }

            items.add(item)
            addView(item.view)
            // Runs after addView, so a subclass gets a view that is already attached with its
            // final layout params.
            onItemLaid(item)

            x = x + w + horizontalSpacing

        }

    }

    /**
     * Holds one view's placement. x and y are where the view currently sits, targetX and targetY
     * are where relayout wants it, and position is its index in the list passed to layoutItems.
     */
    class Item(val view: View, var position: Int) {
        var x = 0
        var y = 0

        var width = 0
        var height = 0
        var originalWidth = 0

        var targetX = 0
        var targetY = 0
        private var animating = false

        private var checked = false
        var wrapped = false


        fun setBounds(x: Int, y: Int, width: Int, height: Int): Item {
            this.x = x
            this.y = y
            this.width = width
            originalWidth = width
            this.height = height

            this.targetX = x
            this.targetY = y
            return this
        }


        fun setChecked(target: View, checked: Boolean) {
            this.checked = checked
            ViewAnimations.bounceCheck(target, checked)
        }

        val isChecked: Boolean
            get() = checked

        /**
         * Returns at once when the item already sits at its target. Otherwise it starts a 240 ms
         * animation on the view toward the target.
         */
        fun animateToTarget() {

            if (x == targetX && y == targetY) {
                return
            }

            if (animating) {
                return
            }
            val yOffset = targetY - y
            val endAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationY", 0f, yOffset.toFloat()),
                PropertyValuesHolder.ofFloat("translationX", 0f, (targetX - x).toFloat()),
                PropertyValuesHolder.ofFloat("y", targetY.toFloat()),
                PropertyValuesHolder.ofFloat("x", targetX.toFloat())
            )
            endAnimator.duration = 240
            endAnimator.start()
            // The target is recorded as the current position right after start, so calling this
            // again with the same target returns early.
            x = targetX
            y = targetY
        }


    }

    init {
        init()
    }

    interface OnItemClickListener {
        fun onItemClick(item: Item)
    }


}
