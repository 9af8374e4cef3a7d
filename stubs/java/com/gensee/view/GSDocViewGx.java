/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;

/** The shared slides; the stand-in shows none, but reports taps. */
public class GSDocViewGx extends SurfaceView implements IGSDocView {
    private OnDocViewEventListener listener;

    public GSDocViewGx(Context context) { super(context); }

    public GSDocViewGx(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnDocViewClickedListener(OnDocViewEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) return performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return listener != null && listener.onSingleClicked(this);
    }
}
