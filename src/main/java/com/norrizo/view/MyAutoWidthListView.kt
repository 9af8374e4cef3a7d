/*
 * Sizes a ListView to exactly the width of its widest row plus horizontal padding, by building
 * every adapter row and measuring it unconstrained on each measure pass.
 */
package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class MyAutoWidthListView(context: Context, attrs: AttributeSet) : ListView(context, attrs) {
    private fun measureMaxItemWidth(): Int { // 遍历每一个子Item，取最大宽度
        var result = 0
        for (i in 0 until adapter.count) {
            // A null convertView builds a fresh row every time, so the cost grows with the adapter
            // count.
            val view = adapter.getView(i, null, this)
            try { // measure 可能抛出异常
                view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (result < view.measuredWidth) {
                result = view.measuredWidth
            }
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newWidth = MeasureSpec.makeMeasureSpec(measureMaxItemWidth() + paddingLeft + paddingRight, MeasureSpec.EXACTLY)
        super.onMeasure(newWidth, heightMeasureSpec)
    }
}
