/*
 * Shows HTML in a TextView and turns the text inside chosen tag names into regions that report the
 * tag name to a listener when tapped. setTaggedText stores the names, installs the shared
 * TagLinkMovementMethod, and parses the HTML with ClickTagHandler, which wraps each matched tag's
 * text in a TagSpan. On each touch, onTouchEvent clears linkHit, the movement method sets it when
 * a span is hit, and the view reports the touch as handled only then.
 */
package com.norrizo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.xml.sax.XMLReader

@SuppressLint("AppCompatCustomView")
class ClickTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    val tagList = ArrayList<String>()//需要可点击的Html标签，如p,span等
    var linkHit = false
    private var consumeLinkHit = true

    var color:Int = Color.BLUE
    var clickListener: OnTagClickListener? = null

    fun clearClickListener(){
        clickListener = null
    }

    /**
     * The tag list is replaced, and it must be filled before parsing because handleTag reads it
     * while Html.fromHtml runs.
     */
    fun setTaggedText(content: String, vararg list: String) {
        tagList.clear()
        for (i in list) {
            tagList.add(i)
        }
        movementMethod = TagLinkMovementMethod
        text = Html.fromHtml(content, null, ClickTagHandler())
    }

    interface OnTagClickListener {
        fun onTagClick(tag: String) //标签名
    }

    /**
     * 点击事件处理
     */
    object TagLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable,event: MotionEvent): Boolean {
            val action = event.action
            // Touch coordinates are shifted by padding and scroll to find the character offset
            // under the finger. A span at that offset is selected on DOWN and clicked on UP.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]))
                    }
                    if (widget is ClickTextView) widget.linkHit = true
                    return true
                } else {
                    // A touch outside every span clears the selection and still lets Touch scroll,
                    // but returns false so the touch counts as not handled.
                    Selection.removeSelection(buffer)
                    Touch.onTouchEvent(widget, buffer, event)
                    return false
                }
            }
            return Touch.onTouchEvent(widget, buffer, event)
        }
    }



    inner class ClickTagHandler : Html.TagHandler {
        /**
         * Only one start is pending at a time. A listed tag opened inside another listed tag
         * replaces the outer start, and the outer closing tag then finds -1 and adds no span.
         */
        private var lastStart = -1 //标签开始处
        override fun handleTag(opening: Boolean, tag: String, output: Editable,xmlReader: XMLReader) {
            for (i in tagList) {
                // Only an exact tag name matches, so an entry "p" does not match a tag such as "pre".
                if (tag == i) {
                    if (opening) {
                        lastStart = output.length
                    } else if (lastStart > -1) {
                        output.setSpan(TagSpan(i), lastStart, output.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        lastStart = -1
                    }
                }
            }
        }
    }

    private inner class TagSpan(private val tag: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            clickListener?.onTagClick(tag)
        }

        /**
         * Left empty, so tagged text keeps the view's normal paint, with no link colour or
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
        }

    }

    /**
     * Reports no focusable content, so containers that check hasFocusable treat this view as
     * non-focusable even though a movement method is set.
     */
    override fun hasFocusable(): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        linkHit = false
        val res = super.onTouchEvent(event)
        // consumeLinkHit starts true and nothing here changes it, so the result is linkHit: true
        // only when a tag span was under the touch.
        return if (consumeLinkHit) linkHit else res
    }
}
