/*
 * Html.TagHandler that gives text wrapped in size tags one fixed absolute text size, configured in
 * dp. An opening tag records the output length, and the matching closing tag spans from that
 * position to the current length.
 */
package dialog

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import org.xml.sax.XMLReader

class SizeTagHandler(context: Context, private val sizeDp:Int) : Html.TagHandler {
    private var startPos = 0
    private var endPos = 0
    private val context: Context

    init {
        this.context = context
    }

    /**
     * Rounds to the nearest pixel: 14 dp at density 2.75 gives 38.5 + 0.5, truncated to 39.
     */
    private fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt() // 四舍五入
    }

    /**
     * Tag matching ignores case. Only one start position is kept, so a closing tag spans from the
     * most recent opening size tag.
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val name = tag.lowercase()
        if (name == "size") {
            if (opening) {
                // 开始标签，记录起始位置
                startPos = output.length
            } else {
                // 结束标签，计算结束位置并应用样式
                endPos = output.length
                // 转换dp为px

                // 应用AbsoluteSizeSpan
                output.setSpan(AbsoluteSizeSpan(dpToPx(sizeDp.toFloat())), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
