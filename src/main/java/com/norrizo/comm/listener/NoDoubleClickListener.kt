/*
 * Click listener that forwards a click to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME
 * (1000 ms) has passed since the last forwarded click.
 */
package com.norrizo.comm.listener

import android.view.View

import java.util.Calendar

/**
 * 防止按键点击连击两次
 */
abstract class NoDoubleClickListener : View.OnClickListener {

    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000
    }

    private var lastClickTime: Long = 0



    override fun onClick(v: View?) {
        val currentTime = Calendar.getInstance().timeInMillis

        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // Only forwarded clicks move the stamp, so clicks at t, t+600 and t+1100 ms forward
            // the first and the third.
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }


    }

    abstract fun onNoDoubleClick(v: View?)
}
