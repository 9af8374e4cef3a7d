/*
 * Replaces a text run shaped like "12:34:56" with three rounded orange boxes holding white
 * two-character groups, with the single separator characters drawn orange in the gaps. getSize
 * stores the box width in mSizeText and the gap in mSize, and draw reads both fields, so the
 * measure call must come before drawing.
 */
package com.norrizo.buy.custom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.norrizo.comm.dip2px

class TimeBackgroundShotSpan : ReplacementSpan() {
    var mSizeText = 0
    var mSize = 0
    val radius = dip2px(2f)
    val color = Color.parseColor("#FF8736")
    val coloText = Color.parseColor("#FFFFFF")

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Box width is the width of "00" plus radius padding on each side; for example, 20 px text
        // with radius 4 gives 28.
        mSizeText = (paint.measureText("00") + radius * 2).toInt()
        mSize = paint.measureText(":").toInt() + 8
        // Two gaps plus three boxes: with a gap of 13 that is 26 + 84 = 110.
        return mSize * 2 + mSizeText * 3
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = color
        paint.isAntiAlias = true
        val vGap = 5
        for (index in 0..2) {
            canvas.drawRoundRect(
                RectF(
                    x + (mSizeText + mSize) * index,
                    y + paint.ascent() - vGap,
                    x + (mSizeText + mSize) * index + mSizeText,
                    y + paint.descent() + vGap
                ), radius.toFloat(), radius.toFloat(), paint
            )
        }
        paint.color = coloText
        // Character offsets are fixed, so the text from start must hold at least eight characters;
        // end is never read.
        canvas.drawText(text ?: "", start, start + 2, x + radius, y.toFloat(), paint)
        paint.color = color
        canvas.drawText(text ?: "", start + 2, start + 3, x + mSizeText + 4, y.toFloat(), paint)
        paint.color = coloText
        canvas.drawText(text ?: "", start + 3, start + 5, x + radius + mSizeText + mSize, y.toFloat(), paint)
        paint.color = color
        canvas.drawText(
            text ?: "",
            start + 5,
            start + 6,
            x + mSizeText * 2 + mSize + 4,
            y.toFloat(),
            paint
        )
        paint.color = coloText
        canvas.drawText(
            text ?: "",
            start + 6,
            start + 8,
            x + radius + mSizeText * 2 + mSize * 2,
            y.toFloat(),
            paint
        )

    }
}
