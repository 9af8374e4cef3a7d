/*
 * Draws a text run shaped like "01:02:03:04" as four rounded orange boxes with white two-character
 * groups inside and orange separators in the gaps; the last group runs from start + 9 to end.
 * getSize stores the box width and gap in mSizeText and mSize, and draw positions every box and
 * glyph from them, so measuring must happen before drawing.
 */
package com.norrizo.buy.custom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.norrizo.comm.dip2px

class TimeBackgroundSpan : ReplacementSpan() {
    var mSizeText = 0
    var mSize = 0
    val radius = dip2px(2f)
    val color = Color.parseColor("#FF8736")
    val coloText = Color.parseColor("#FFFFFF")

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        mSizeText = (paint.measureText("00") + radius * 2).toInt()
        // The gap is the separator width plus 8 px, so a separator drawn at the box end + 4 has
        // about 4 px of space on each side.
        mSize = paint.measureText(":").toInt() + 8
        // Three gaps plus four boxes; for example, a box of 28 and a gap of 13 give 39 + 112 =
        // 151.
        return mSize * 3 + mSizeText * 4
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
        // Box i starts at x + i * (box + gap), so with the numbers above the boxes start at
        // offsets 0, 41, 82 and 123.
        for (index in 0..3) {
            // Each box spans from the font ascent to the font descent around baseline y, extended
            // by vGap pixels above and below.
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
        canvas.drawText(
            text ?: "",
            start,
            start + 2,
            x + radius,
            y.toFloat(),
            paint
        )
        paint.color = color
        canvas.drawText(
            text ?: "",
            start + 2,
            start + 3,
            x + mSizeText + 4,
            y.toFloat(),
            paint
        )
        paint.color = coloText
        canvas.drawText(
            text ?: "",
            start + 3,
            start + 5,
            x + radius + mSizeText + mSize,
            y.toFloat(),
            paint
        )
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
        paint.color = color
        canvas.drawText(
            text ?: "",
            start + 8,
            start + 9,
            x + mSizeText * 3 + mSize * 2 + 4,
            y.toFloat(),
            paint
        )
        paint.color = coloText
        canvas.drawText(
            text ?: "",
            start + 9,
            end,
            x + radius + mSizeText * 3 + mSize * 3,
            y.toFloat(),
            paint
        )

    }
}
