package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout for screens drawn under a transparent status bar: its top padding grows by the
 * status bar's height so the content starts below it.
 */
class StatusBarLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    }
}
