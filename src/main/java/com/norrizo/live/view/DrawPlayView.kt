/*
 * A com.gensee.view video view that the user can drag around inside its parent, with its outline
 * supplied by DrawPlayOutlineProvider. ACTION_DOWN records the raw touch point and the parent's
 * measured size and top in window coordinates. Each ACTION_MOVE inside those bounds shifts x and y
 * by the finger's change since the previous event, clamped so the view stays within the parent.
 * The drag flag is judged per move step rather than from the press point. No cancel event is sent
 * and no layout-time clamp runs. canDraw is private and never reassigned, so dragging is always
 * enabled.
 */
package com.norrizo.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.gensee.view.GSVideoView
import kotlin.math.sqrt

/**
 * 可移动控件 容器内
 */
class DrawPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : GSVideoView(context, attrs, defStyleAttr) {

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var dragged = false
    private var parentWidth = 0
    private var parentHeight = 0
    private var parentTop = 0
    /**
     * Private and never reassigned, so the early return below never runs.
     */
    private var canDraw = true

    init {
        isClickable = true
        outlineProvider = DrawPlayOutlineProvider(context)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!canDraw) {
            return super.onTouchEvent(event)
        }
        event?.let {
            val x = it.rawX
            val y = it.rawY
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragged = false
                    lastTouchX = x
                    lastTouchY = y
                    if (parent is ViewGroup) {
                        val parent = parent as ViewGroup?
                        val location = IntArray(2)
                        // Only the window Y is kept, for bounding moves vertically. Horizontal
                        // bounds start at 0 with no parent offset.
                        parent!!.getLocationInWindow(location)
                        parentHeight = parent.measuredHeight
                        parentWidth = parent.measuredWidth
                        parentTop = location[1]
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves outside these bounds are skipped without updating lastTouch, so the
                    // next accepted move applies the whole jump.
                    if (x in 0f..parentWidth.toFloat() && y in parentTop.toFloat()..(parentHeight + parentTop).toFloat()) {
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY
                        if (!dragged) {
                            // Measured per step, so a move of 1 px right and 1 px down gives 1.41
                            // and leaves dragged false, however many such steps follow. The view
                            // still moves on those small steps.
                            dragged = sqrt((dx * dx + dy * dy).toDouble()) >= 2
                        }
                        var mPosX = this.x
                        var mPosY = this.y

                        mPosX += dx
                        mPosY += dy

                        // For example, in a 1080×1920 parent a 400×300 view may sit anywhere in x
                        // 0..680 and y 0..1620.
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
        // Once dragged, every event, including the release, is reported handled, so no click fires
        // after a drag.
        return if (dragged) dragged else super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reporting true for every event keeps the rest of the gesture coming here even when
        // onTouchEvent declined the down.
        super.dispatchTouchEvent(ev)
        // 消费掉touch，不传递给父容器
        return true
    }
}
