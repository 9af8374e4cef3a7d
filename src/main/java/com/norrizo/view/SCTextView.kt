package com.norrizo.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.norrizo.R

/**
 * TextView whose app:typeface names a font file in the app's assets.
 */
class SCTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SCTextView)
        a.getString(R.styleable.SCTextView_typeface)?.let { typeface = Typeface.createFromAsset(context.assets, it) }
        a.recycle()
    }
}
