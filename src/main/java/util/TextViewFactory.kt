/*
 * Builds a plain TextView whose size is given in sp, so it follows the user's font scale, with the
 * given text color.
 */
package util

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

object TextViewFactory {
    /**
     * @param textSize sp
     */
    fun createTextView(context: Context, textSize: Float, color: Int): TextView {
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        textView.setTextColor(color)
        return textView
    }
}
