/*
 * A GSGLVideoView for playback that can be dragged inside its parent, with its outline supplied by
 * DrawVodPlayOutlineProvider. ACTION_DOWN stores the raw touch point and the parent's measured
 * size and window top. Each ACTION_MOVE whose raw point falls within the parent's width and
 * vertical span moves the view by the change since the last accepted event, clamped to the parent.
 * A single step of at least 2 px marks the gesture as a drag, and from then on every event is
 * reported handled. canDraw is private and never reassigned, so dragging is always on.
 */
package com.norrizo.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.gensee.view.GSGLVideoView
import kotlin.math.sqrt

/**
 * 可移动控件 回放容器内
 */
class DrawVodPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : GSGLVideoView(context, attrs) {

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var dragged = false
    private var parentWidth = 0
    private var parentHeight = 0
    private var parentTop = 0
    /**
     * Never reassigned, so onTouchEvent always takes the drag path.
     */
    private var canDraw = true

    init {
        isClickable = true
        outlineProvider = DrawVodPlayOutlineProvider(context)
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
                        // Only the top is kept. X is checked against 0..parentWidth with no left
                        // offset.
                        parent!!.getLocationInWindow(location)
                        parentHeight = parent.measuredHeight
                        parentWidth = parent.measuredWidth
                        parentTop = location[1]
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Skipped moves leave lastTouch unchanged, so a finger returning from outside
                    // moves the view by the whole distance since the last accepted point.
                    if (x in 0f..parentWidth.toFloat() && y in parentTop.toFloat()..(parentHeight + parentTop).toFloat()) {
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY
                        if (!dragged) {
                            // The threshold compares only this step with the previous event. For
                            // example, steps of dx 1, dy 1 give 1.41 each and never set the flag,
                            // while one 2 px step does.
                            dragged = sqrt((dx * dx + dy * dy).toDouble()) >= 2
                        }
                        var mPosX = this.x
                        var mPosY = this.y

                        mPosX += dx
                        mPosY += dy

                        // For example, a 640×360 view in a 1080×1920 parent stays within x 0..440
                        // and y 0..1560.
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
        // A drag keeps the release from reaching the superclass, so no click follows it.
        return if (dragged) dragged else super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returns true for every event so the view keeps receiving the gesture after ACTION_DOWN,
        // whatever onTouchEvent returned.
        super.dispatchTouchEvent(ev)
        // 消费掉touch，不传递给父容器
        return true
    }
}
