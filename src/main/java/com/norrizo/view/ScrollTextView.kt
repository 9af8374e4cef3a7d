package com.norrizo.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.widget.TextView

/** A TextView that scrolls its own text when the text is taller than the view. */
@SuppressLint("AppCompatCustomView")
class ScrollTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        movementMethod = ScrollingMovementMethod.getInstance()
    }
}
