/*
 * A clickable span that sends its url to goToController on click and then runs the optional
 * action.
 */
package com.norrizo.comm

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomURLSpan(var context: Context, var url: String, var action: (() -> Unit)? = null) : ClickableSpan() {

    override fun onClick(widget: View) {
        goToController(url, Uri.parse(url), context)
        action?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This replaces the link colour set by super with a fixed blue and removes the underline.
        ds.color = Color.parseColor("#43A5FE")
        ds.isUnderlineText = false
    }
}
