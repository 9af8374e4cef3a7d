package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The VIP intro page's scroller: a NestedScrollView whose scroll position drives the toolbar. */
class StickyScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs)
