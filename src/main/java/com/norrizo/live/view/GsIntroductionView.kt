/*
 * Shows introduction text as HTML in an inflated layout, wiring its links to log an analytics
 * event.
 */
package com.norrizo.live.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.GsIntroductionBinding
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.handleHtmlClickAndStyle

class GsIntroductionView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated unattached, then added by hand as this layout's child.
     */
    private val binding = GsIntroductionBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    fun setContent(content: String?) {
        // Null or empty input clears any earlier text.
        if (content.isNullOrEmpty()) {
            binding.tvContent.text = ""
        } else {
            // HTML parsing drops plain newlines, so each becomes <br>.
            binding.tvContent.text = Html.fromHtml(content.replace("\n", "<br>"))
            handleHtmlClickAndStyle(context, binding.tvContent) { context.logAnalyticsEvent("Live_Introduction_clickLink") }
        }
    }
}
