package util

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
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

fun Context.addContentViewsDefault(
    contentLayout: LinearLayout, content: String, color: Int, isAnalysis: Boolean = false, pinyinShow: Boolean = true,
    textWhite: Boolean = false
) = addContentViewsDefault(this, contentLayout, content, color, isAnalysis, pinyinShow, textWhite)

/** The same in the theme's text colour; showTextColor false draws it white. */
fun addContentViewsSimpleDefault(
    context: Context?, contentLayout: LinearLayout, content: String, isAnalysis: Boolean, pinyinShow: Boolean = true,
    showTextColor: Boolean = true
) = addContentViewsDefault(context, contentLayout, content, 0, isAnalysis, pinyinShow, !showTextColor)

fun Context.addContentViewsSimpleDefault(
    contentLayout: LinearLayout, content: String, isAnalysis: Boolean, pinyinShow: Boolean = true, showTextColor: Boolean = true
) = addContentViewsSimpleDefault(this, contentLayout, content, isAnalysis, pinyinShow, showTextColor)
