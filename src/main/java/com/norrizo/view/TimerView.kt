/*
 * Shows a whole-second countdown in its text by posting one tick Runnable each second on the
 * view's queue. running and remaining carry state between calls: pause removes the pending tick,
 * and resume posts a new one only if the count is still above 0 and no tick is running. Reaching 0
 * clears running and calls the listener once.
 */
package com.norrizo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Counts down whole seconds, showing the seconds left, and tells the listener when it reaches 0.
 * pause holds the count; resume goes on from where it stopped.
 */
@SuppressLint("AppCompatCustomView")
class TimerView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    interface CompleteListener {
        fun onComplete()
    }

    private var remaining = 0
    private var running = false
    private var listener: CompleteListener? = null
    private val tick = Runnable { onTick() }

    fun setCompleteListener(listener: CompleteListener) {
        this.listener = listener
    }

    fun startCountdown(seconds: Int) {
        remaining = seconds
        text = remaining.toString()
        running = true
        // Drops any pending tick, so a restart never runs two chains at once.
        removeCallbacks(tick)
        postDelayed(tick, 1000)
    }

    fun pause() {
        running = false
        removeCallbacks(tick)
    }

    fun resume() {
        if (running || remaining <= 0) return
        running = true
        postDelayed(tick, 1000)
    }

    private fun onTick() {
        // Starting at 3 shows 3, 2, 1 and 0 a second apart; starting at 0 still waits one second,
        // shows 0 and completes.
        remaining--
        text = remaining.coerceAtLeast(0).toString()
        if (remaining > 0) {
            postDelayed(tick, 1000)
        } else {
            running = false
            listener?.onComplete()
        }
    }
}
