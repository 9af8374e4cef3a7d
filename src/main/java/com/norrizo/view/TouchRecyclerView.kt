package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView inside a scrolling list that keeps the touches it gets, so it scrolls on its own. */
class TouchRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
