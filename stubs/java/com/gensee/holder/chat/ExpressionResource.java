/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.holder.chat;

import android.content.Context;

/** The SDK loads its emoticon images here; the stand-in has none, so rich text shows as plain text. */
public class ExpressionResource {
    public static void initExpressionResource(Context context) {
    }
}
