/*
 * Turns touches on a TextView into clicks on clickable spans. On a down or up event the touch
 * point is mapped to a character offset, and the first ClickableSpan at that offset gets onClick,
 * but only on up. Every touch event is reported as handled. One shared instance is created lazily
 * by getInstance.
 */
package com.norrizo.live.util

import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomMovementMethod private constructor() : BaseMovementMethod() {
    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN
        ) {
            var x = event.x
            var y = event.y

            // Taking away the padding and adding the scroll turns view coordinates into text
            // layout coordinates, which the line and offset lookups need.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            val links: Array<ClickableSpan> = buffer.getSpans(
                off, off,
                ClickableSpan::class.java
            )
            // A down event over a span does nothing here, but it is still consumed.
            if (links.size != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget)
                }
            }
            return true
        }

        // Moves, cancels and all other actions are also consumed.
        return true
    }

    companion object {
        private var customMovementMethod: CustomMovementMethod? = null
        fun getInstance(): CustomMovementMethod? {
            // The check is repeated inside the lock so that a thread that waited for the lock does
            // not replace an instance another thread made in the meantime.
            if (customMovementMethod == null) {
                synchronized(CustomMovementMethod::class.java) {
                    if (customMovementMethod == null) {
                        customMovementMethod =
                            CustomMovementMethod()
                    }
                }
            }
            return customMovementMethod
        }
    }
}
