/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ChatEditText extends EditText {
    public ChatEditText(Context context) { super(context); }

    public ChatEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    public SendText getSendText() {
        String text = getText().toString().trim();
        return new SendText(text, text);
    }

    public static class SendText {
        private final String chatText;
        private final String richText;

        SendText(String chatText, String richText) {
            this.chatText = chatText;
            this.richText = richText;
        }

        public String getChatText() { return chatText; }
        public String getRichText() { return richText; }
    }
}
