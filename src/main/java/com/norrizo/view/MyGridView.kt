package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/** A GridView that measures all its rows, for use inside a scrolling parent. */
class MyGridView(context: Context, attrs: AttributeSet): GridView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
