/*
 * Wraps a RatingBar with a Handler so that subclasses can schedule delayed runnables. Each post
 * carries this instance's token.
 */
package com.norrizo.view.ratingbar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RatingBar;

import java.util.UUID;

public abstract class HandlerRatingBar extends RatingBar {

    protected Runnable runnable;
    protected Handler handler;
    /**
     * A random UUID per instance, so the token matches only callbacks posted by this bar.
     */
    protected String token = UUID.randomUUID().toString();

    protected HandlerRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    protected HandlerRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    private void initHandler() {
        // The no-argument Handler binds to the Looper of the constructing thread, normally the UI
        // thread.
        handler = new Handler();
    }

    // Posts the runnable tagged with this bar's token so it can be removed as a group.
    protected void postRunnable(Runnable runnable, long delayMillis) {
        if (handler == null) {
            handler = new Handler();
        }
        // postAtTime takes an absolute uptime, so the delay is added to the current uptime.
        long uptimeMillis = SystemClock.uptimeMillis() + delayMillis;
        handler.postAtTime(runnable, token, uptimeMillis);
    }

}
