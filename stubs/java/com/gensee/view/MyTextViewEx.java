/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextViewEx extends TextView {
    public MyTextViewEx(Context context) { super(context); }

    public MyTextViewEx(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRichText(String rich) {
        setText(rich == null ? "" : Html.fromHtml(rich));
    }
}
