/*
 * Measures the list with a very large AT_MOST height so it reports the full height of all rows
 * instead of the parent's limit.
 */
package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class MyListView(context: Context, attrs: AttributeSet): ListView(context, attrs) {
    var expandSpec = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(expandSpec == 0){
            // The shift keeps the size within the bits a MeasureSpec reserves for size; a non-zero
            // spec set by a caller is kept.
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2,MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
