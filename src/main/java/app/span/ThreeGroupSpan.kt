/*
 * Draws an XX:XX:XX range as three rounded highlight boxes of two characters each, with two
 * separators between them. getSize stores the box and gap widths, and draw then reads them, so
 * getSize must run first with the same paint.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.norrizo.comm.dip2px

class ThreeGroupSpan : ReplacementSpan() {
    private val padding = dip2px(2f)
    private var textWidth = 0
    private var colonWidth = 0
    private val highlightColor = Color.parseColor("#FF8736")
    private val textColor = Color.parseColor("#FFFFFF")

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        tempy: Int,
        bottom: Int,
        paint: Paint
    ) {
        val y = tempy.toFloat()
        paint.color = highlightColor
        paint.isAntiAlias = true
        val groupCount = 3 // XX:XX:XX 格式

        // 绘制每组背景
        for (i in 0 until groupCount) {
            // Boxes start at x, then at x + (textWidth + colonWidth), then at twice that. Each box
            // extends 5 px past the ascent and descent.
            val groupLeft = x + i * (textWidth + colonWidth)
            val groupRight = groupLeft + textWidth
            val rect = RectF(groupLeft, y + paint.ascent() - 5, groupRight, y + paint.descent() + 5)
            canvas.drawRoundRect(rect, padding.toFloat(), padding.toFloat(), paint)
        }

        // 绘制文字
        paint.color = textColor
        // 第一组
        canvas.drawText(text ?: "", start, start + 2, x + padding, y, paint)
        // Separators at offsets 2 and 5 use the box colour and start 4 px into the gap that
        // colonWidth's extra 8 px creates. Digits start padding inside their box.
        paint.color = highlightColor
        canvas.drawText(text ?: "", start + 2, start + 3, x + textWidth + 4f, y, paint)
        paint.color = textColor
        // 第二组
        canvas.drawText(
            text ?: "",
            start + 3,
            start + 5,
            x + padding + textWidth + colonWidth,
            y,
            paint
        )
        paint.color = highlightColor
        canvas.drawText(
            text ?: "",
            start + 5,
            start + 6,
            x + textWidth * 2 + colonWidth + 4f,
            y,
            paint
        )
        // The last group is fixed to start + 6 until start + 8, so characters past that are not
        // drawn, while getSize reserves three boxes regardless.
        paint.color = textColor
        // 第三组
        canvas.drawText(
            text ?: "",
            start + 6,
            start + 8,
            x + padding + textWidth * 2 + colonWidth * 2,
            y,
            paint
        )
    }

    /**
     * With textWidth 38 and colonWidth 14, the span is 38*3 + 14*2 = 142 px wide; fm is not
     * changed.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // 计算两个字符宽度
        textWidth = (paint.measureText("00") + padding * 2).toInt()
        // 计算冒号宽度
        colonWidth = (paint.measureText(":").toInt()) + 8
        // 返回总宽度：数字宽度 * 3组 + 冒号宽度 * 2个
        return textWidth * 3 + colonWidth * 2
    }
}
