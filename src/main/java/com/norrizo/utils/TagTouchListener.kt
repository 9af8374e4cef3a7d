/*
 * Resizes the first of two views in a vertical LinearLayout by dragging. Touch down records the
 * finger's offset from the first view's height. Each move sets a clamped fixed height, and the
 * second view gets weight one to fill the rest.
 */
package com.norrizo.utils

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.norrizo.comm.dip2px

class TagTouchListener (val content : View, private val firstView: View, private val secondView : View, val mBottomPadding : Int = dip2px(100f).toInt()) : View.OnTouchListener{

    private var mDragging : Boolean = false
    private var mPointerOffset : Float =0F
    private var mTopPadding : Int = dip2px(150f).toInt()


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDragging = true
                // For example, a finger at raw Y 500 over a 300-pixel first view gives an offset
                // of 200, so moving to 600 sets a height of 400.
                mPointerOffset = event.rawY - firstView.measuredHeight
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.rawY
                if (mDragging && y > mTopPadding) {
                    setFirstHeight((y - mPointerOffset).toInt())
                }
            }
            MotionEvent.ACTION_UP -> mDragging = false
        }
        return true
    }

    fun setFirstHeight(newHeight : Int) : Boolean{
        // The height is clamped between zero and the content height minus the bottom padding.
        val height = Math.min(Math.max(0, newHeight), content.measuredHeight
                - mBottomPadding)

        val lParam = firstView.layoutParams as LinearLayout.LayoutParams
        // Refuses to grow the first view once the second view has collapsed below one pixel.
        if (secondView.measuredHeight < 1 && height > lParam.height) {
            return false
        }
        if (height >= 0) {
            lParam.height = height
            lParam.weight = 0.0f
        }
        setSecondHeight()
        firstView.layoutParams = lParam
        return true

    }

    private fun setSecondHeight(){
        val lParams = secondView.layoutParams as LinearLayout.LayoutParams
        lParams.weight=1.0F
        secondView.layoutParams = lParams
    }
}
