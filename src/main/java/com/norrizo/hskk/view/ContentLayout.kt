/*
 * Shows one full-size child at a time: addView gives the incoming view an enter animation, gives
 * the current first child an exit animation and removes it, and setChildWithDirection first picks
 * which animation pair addView uses.
 */
package com.norrizo.hskk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.norrizo.R

class ContentLayout(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {


    /**
     * The pair set by setChildWithDirection stays in place afterwards, so a later plain addView
     * call reuses the last chosen direction.
     */
    private var enterAnim = R.anim.right_enter
    private var exitAnim = R.anim.left_out
    init {
        setVertical()
    }
    /**
     * vertical direction
     */
    private fun setVertical() {
        setOrientation(VERTICAL)
    }


    override fun addView(child: View?) {
        if (child==null){
            return
        }
        val enterAnim = AnimationUtils.loadAnimation(context, enterAnim)
        child.animation=enterAnim


        if (childCount>0){
            val oldView = getChildAt(0)
            val exitAnim = AnimationUtils.loadAnimation(context, exitAnim)
            oldView?.animation=exitAnim
            // Only the child at index 0 is removed, so a layout filled solely through this method
            // holds one child after each call.
            removeView(oldView)
        }
        super.addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }


    fun setChildWithDirection(child: View?, isLeftEnter: Boolean = false) {
        if (isLeftEnter) {
            enterAnim = R.anim.left_enter
            exitAnim =R.anim.right_out
        } else {
            enterAnim = R.anim.right_enter
            exitAnim = R.anim.left_out
        }
        addView(child)
    }


}
