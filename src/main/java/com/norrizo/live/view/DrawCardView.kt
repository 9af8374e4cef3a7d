/*
 * A FrameLayout that the user can drag within its parent once canDraw is set. ACTION_DOWN records
 * the press point in raw screen coordinates, along with the parent's measured size and screen
 * position. Each ACTION_MOVE inside the parent's screen rectangle shifts x and y by the finger's
 * change since the previous event, clamped to the parent. Once the finger is far enough from the
 * press point, a synthetic ACTION_CANCEL is sent to FrameLayout's own handling so that releasing
 * does not click. After every layout a clamp is scheduled 100 ms later and cancelled by a new
 * press, which pulls the view back inside a parent that has changed size.
 */
package com.norrizo.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.sqrt

/**
 * 可移动控件 容器内
 */
class DrawCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Raw coordinates of the last applied move or of the press. Each move shifts the view by the
     * difference from these, so they are updated after every applied move.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Set once the finger is 2 px from the press point and kept until the next ACTION_DOWN. While set, touches are
     * consumed and the click is skipped.
     */
    private var dragged = false
    /**
     * Parent size, refreshed on each ACTION_DOWN and by clampToParent. Move bounds use these
     * values, so they are 0 until the first press or clamp.
     */
    private var parentWidth = 0
    private var parentHeight = 0
    /**
     * Parent's top in screen coordinates, captured on ACTION_DOWN, used to bound the raw Y of
     * moves.
     */
    private var parentTop = 0
    /**
     * Parent's left edge in screen coordinates, captured on ACTION_DOWN, used to bound the raw X
     * of moves.
     */
    private var parentLeft = 0
    /**
     * Press point in raw coordinates. The drag threshold is measured from here, not from the
     * previous move.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Defaults to false. While false, onTouchEvent hands every event to FrameLayout, so the view
     * only clicks and never moves.
     */
    var canDraw = false

    init {
        // Lets FrameLayout's own touch handling treat the view as clickable, so a press that never
        // becomes a drag performs a click on release.
        isClickable = true
    }

    /**
     * Re-reads the parent's size and pulls the view back so that x stays in 0..parentWidth-width
     * and y stays in 0..parentHeight-height. For example, with a parent 1080 wide, a view 300 wide
     * at x 900 has maxX 780, so x becomes 780.
     */
    private fun clampToParent() {
        val parent = parent
        if (parent !is ViewGroup) return
        parentHeight = parent.measuredHeight
        parentWidth = parent.measuredWidth
        var x = x
        var y = y
        // If the view is larger than the parent, this is held at 0, so the view settles at 0.
        val maxX = (parentWidth.toFloat() - width).coerceAtLeast(0f)
        val maxY = (parentHeight.toFloat() - height).coerceAtLeast(0f)
        if (x < 0) {
            x = 0f
        } else if (x > maxX) {
            x = maxX
        }
        if (y < 0) {
            y = 0f
        } else if (y > maxY) {
            y = maxY
        }
        // Writes and requests layout only on a real change. The layout reschedules this clamp, but
        // the second pass finds nothing to change, so the cycle ends.
        if (this.x != x || this.y != y) {
            this.x = x
            this.y = y
            requestLayout()
        }
    }

    /**
     * Removing the pending run first means only one clamp runs, 100 ms after the most recent
     * layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        removeCallbacks(checkRunnable)
        postDelayed(checkRunnable, 100)
    }

    /**
     * A single lazily created instance, so removeCallbacks can find the same Runnable that
     * postDelayed queued.
     */
    private val checkRunnable: Runnable by lazy { Runnable { clampToParent() } }

    /**
     * Raw screen coordinates are used so that the deltas do not shift as the view moves under the
     * finger. Returns true once dragged, otherwise defers to FrameLayout so taps still click.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!canDraw) {
            return super.onTouchEvent(event)
        }
        event?.let {
            val x = it.rawX
            val y = it.rawY
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps a queued clamp from moving the view while a new gesture starts.
                    removeCallbacks(checkRunnable)
                    dragged = false
                    lastTouchX = x
                    lastTouchY = y
                    downX = x
                    downY = y
                    if (parent is ViewGroup) {
                        val parent = parent as ViewGroup?
                        val location = IntArray(2)
                        parent!!.getLocationOnScreen(location)
                        parentHeight = parent.measuredHeight
                        parentWidth = parent.measuredWidth
                        parentTop = location[1]
                        parentLeft = location[0]
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // A move with the finger outside the parent's rectangle is ignored, and
                    // lastTouch is not updated. When the finger returns, the first delta covers
                    // the whole gap, limited by the clamp below.
                    if (x in parentLeft.toFloat()..(parentWidth + parentLeft).toFloat() && y in parentTop.toFloat()..(parentHeight + parentTop).toFloat()) {
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY
                        if (!dragged) {
                            // For example, 1 px right and 1 px down from the press give 1.41, not
                            // yet a drag; 2 px gives one.
                            val ddx = x - downX
                            val ddy = y - downY
                            dragged = sqrt((ddx * ddx + ddy * ddy).toDouble()) >= 2
                            if (dragged) {
                                // The cancelled copy makes FrameLayout drop its pressed state and
                                // pending click, so the ACTION_UP that follows a drag fires
                                // nothing.
                                val cancel = MotionEvent.obtain(it)
                                cancel.action = MotionEvent.ACTION_CANCEL
                                super.onTouchEvent(cancel)
                                cancel.recycle()
                            }
                        }
                        var mPosX = this.x
                        var mPosY = this.y

                        mPosX += dx
                        mPosY += dy

                        // For example, a 300×400 view in a 1080×1920 parent may move within x
                        // 0..780 and y 0..1520.
                        val maxX = (parentWidth - width).toFloat()
                        val maxY = (parentHeight - height).toFloat()

                        if (mPosX < 0) {
                            mPosX = 0f
                        } else if (mPosX > maxX) {
                            mPosX = maxX
                        }

                        if (mPosY < 0) {
                            mPosY = 0f
                        } else if (mPosY > maxY) {
                            mPosY = maxY
                        }

                        this.x = mPosX
                        this.y = mPosY

                        lastTouchX = x
                        lastTouchY = y
                    }
                }
            }
        }
        // While dragged is set, every event is reported handled without reaching FrameLayout,
        // including the final ACTION_UP.
        return if (dragged) dragged else super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true even when onTouchEvent returned false keeps the rest of each gesture
        // coming to this view after ACTION_DOWN.
        super.dispatchTouchEvent(ev)
        // 消费掉touch，不传递给父容器
        return true
    }
}
