package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The "me" page's vertical scroll container. */
class MyScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
