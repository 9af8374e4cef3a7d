package com.norrizo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/** The answer box of a writing exercise: a plain EditText. */
@SuppressLint("AppCompatCustomView")
class MyEditText(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
