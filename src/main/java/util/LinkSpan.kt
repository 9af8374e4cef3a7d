/*
 * Makes a piece of text clickable. A tap parses the stored url, hands it with the context to
 * goToController, then runs the optional listener. The span is drawn in a fixed blue with no
 * underline.
 */
package util

import com.norrizo.comm.goToController
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(private var context: Context, private var url: String, private var listener: (() -> Unit)?) : ClickableSpan() {

    override fun onClick(widget: View) {
        val uri = Uri.parse(url)
        goToController(url, uri, context)
        listener?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link color and underline first, and the two lines below then
        // override both.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#43A5FE")
        ds.isUnderlineText = false
    }
}
