/*
 * Draws the image clipped to a circle whose radius is half the smaller side, centred in the view,
 * then strokes an optional border on top. The border width and colour come from the view's styled
 * attributes, with defaults of 0 and black.
 */
package com.norrizo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import com.norrizo.R

/** An ImageView drawn inside the largest centred circle, with an optional border (border_width, border_color). */
@SuppressLint("AppCompatCustomView")
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val clip = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        borderPaint.strokeWidth = a.getDimension(R.styleable.CircleImageView_border_width, 0f)
        borderPaint.color = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // A 100 by 60 view gives radius 30, centred at (50, 30).
        val radius = Math.min(width, height) / 2f
        clip.reset()
        clip.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        // save and restore bracket the clip, so the border drawn afterwards is not clipped.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
        // The stroke is centred on its path, so radius minus half the width keeps it inside the
        // circle: width 4 on radius 30 draws at 28 and covers 26 to 30. A width of 0 draws no
        // border.
        if (borderPaint.strokeWidth > 0) canvas.drawCircle(width / 2f, height / 2f, radius - borderPaint.strokeWidth / 2, borderPaint)
    }
}
