package com.norrizo.view.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * The star bar that shows a corrected essay's score.
 */
class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RatingBar(context, attrs)
