package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * NestedScrollView that takes a drag only when it moves more up or down than sideways, leaving
 * sideways drags to its children.
 */
class VerticalNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > abs(ev.y - downY)) return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
