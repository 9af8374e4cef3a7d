package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import `in`.srain.cube.views.ptr.PtrFrameLayout

/** The app's pull-to-refresh container. */
class MyPtrFrameLayout(context: Context, attrs: AttributeSet? = null) : PtrFrameLayout(context, attrs)
