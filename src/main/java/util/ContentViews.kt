package util

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norrizo.R
import com.norrizo.comm.initPinyinLayout

/**
 * Question and option text laid out with its pinyin ("汉字^hàn zì", one paragraph a line): comm's
 * initPinyinLayout under the names its callers use. color 0 keeps the theme's text colour;
 * textWhite draws it white.
 */
fun addContentViewsDefault(
    context: Context?, contentLayout: LinearLayout, content: String, color: Int, isAnalysis: Boolean = false,
    pinyinShow: Boolean = true, textWhite: Boolean = false
) = initPinyinLayout(context, contentLayout, content, if (textWhite) Color.WHITE else color, isAnalysis, pinyinShow)

@JvmName("addContentViewsDefaultOn")
fun Context.addContentViewsDefault(
    contentLayout: LinearLayout, content: String, color: Int, isAnalysis: Boolean = false, pinyinShow: Boolean = true,
    textWhite: Boolean = false
) = addContentViewsDefault(this, contentLayout, content, color, isAnalysis, pinyinShow, textWhite)

/** The same text layout with the default text colour when showTextColor is set; isBold draws plain lines bold. */
fun addContentViewsSimpleDefault(
    context: Context?, contentLayout: LinearLayout, content: String, isBold: Boolean = false, showTextColor: Boolean = false
) {
    context ?: return
    val color = if (showTextColor) ContextCompat.getColor(context, R.color.txt_default) else 0
    initPinyinLayout(context, contentLayout, content, color, false, true)
    if (isBold) {
        for (i in 0 until contentLayout.childCount) (contentLayout.getChildAt(i) as? TextView)?.paint?.isFakeBoldText = true
    }
}
@JvmName("addContentViewsSimpleDefaultOn")
fun Context.addContentViewsSimpleDefault(
    contentLayout: LinearLayout, content: String, isBold: Boolean = false, showTextColor: Boolean = false
) = addContentViewsSimpleDefault(this, contentLayout, content, isBold, showTextColor)
