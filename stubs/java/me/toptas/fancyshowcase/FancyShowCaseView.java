// Stand-in for FancyShowCaseView (not served by any registry): shows the given layout over the activity with the
// focused view cut out of a dimmed background; a tap anywhere removes it.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focus = new RectF();
    private View focusView;
    private FocusShape focusShape = FocusShape.CIRCLE;
    private int roundRectRadius;

    private FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A tap removes the overlay at once. The library's close-on-touch dismissal plays an exit
        // animation first.
        setOnClickListener(v -> removeFromWindow());
    }

    /**
     * The overlay is added at once with no enter animation. The library's show() plays a reveal or
     * fade-in animation by default.
     */
    public void show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeFromWindow() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(0xB0, 0, 0, 0));
        if (focusView == null) return;
        int[] at = new int[2];
        int[] me = new int[2];
        focusView.getLocationInWindow(at);
        getLocationInWindow(me);
        focus.set(at[0] - me[0], at[1] - me[1], at[0] - me[0] + focusView.getWidth(), at[1] - me[1] + focusView.getHeight());
        if (focusShape == FocusShape.CIRCLE) {
            canvas.drawCircle(focus.centerX(), focus.centerY(), Math.max(focus.width(), focus.height()) / 2f, clearPaint);
        } else {
            canvas.drawRoundRect(focus, roundRectRadius, roundRectRadius, clearPaint);
        }
    }

    public interface OnViewInflateListener {
        void onViewInflated(View view);
    }

    public static class Builder {
        private final FancyShowCaseView view;
        private int layoutId;
        private OnViewInflateListener inflateListener;

        public Builder(Activity activity) {
            view = new FancyShowCaseView(activity);
        }

        public Builder focusOn(View focusView) {
            view.focusView = focusView;
            return this;
        }

        public Builder customView(int layoutId, OnViewInflateListener listener) {
            this.layoutId = layoutId;
            this.inflateListener = listener;
            return this;
        }

        public Builder fitSystemWindows(boolean fit) {
            view.setFitsSystemWindows(fit);
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            view.focusShape = shape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            view.roundRectRadius = radius;
            return this;
        }

        public FancyShowCaseView build() {
            if (layoutId != 0) {
                Context context = view.getContext();
                View custom = LayoutInflater.from(context).inflate(layoutId, view, true);
                if (inflateListener != null) inflateListener.onViewInflated(custom);
            }
            return view;
        }
    }
}
