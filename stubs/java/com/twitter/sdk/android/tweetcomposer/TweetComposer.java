// Stand-in for Twitter Kit's TweetComposer (not served by any registry): builds a plain share intent from the text,
// link and image given; no Twitter service is reached.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private String text = "";
        private URL url;
        private Uri imageUri;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
            if (imageUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType("image/jpeg");
            } else {
                intent.setType("text/plain");
            }
            return intent;
        }
    }
}
