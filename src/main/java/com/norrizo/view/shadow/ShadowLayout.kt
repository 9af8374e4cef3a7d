package com.norrizo.view.shadow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of the word book's "more" menu; its drop shadow is the platform elevation. */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        elevation = resources.displayMetrics.density * 4
    }
}
