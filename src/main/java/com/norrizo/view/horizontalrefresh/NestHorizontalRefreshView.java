/*
 * Hosts a horizontally scrolling child and, as a nested-scroll parent, turns the drag that remains
 * once the child can scroll no further right into a "more" strip revealed at the right edge.
 * Pre-scroll events shift the child left and widen the MoreView. When the scroll stops, the child
 * springs back and the listener fires if the drag went far enough. scrollOffset is shared by the
 * drag and the spring-back animation.
 */
package com.norrizo.view.horizontalrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norrizo.R;

import kotlin.jvm.functions.Function0;

public class NestHorizontalRefreshView extends FrameLayout {

    /**
     * Tells the built-in MoreView apart in onLayout; every other child is taken as the content.
     */
    private int moreViewId = 12;
    private View contentView;
    private MoreView moreView;
    private int viewWidth;
    private int viewHeight;
    private int scrollOffset;
    private int offset = 0;
    public int moreViewWidth = 200;
    private boolean settling = false;
    public boolean refreshEnabled = false;
    public Function0 refreshListener = null;

    private float threshold = 200;

    public NestHorizontalRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestHorizontalRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initMoreView(context);
    }

    private void initMoreView(Context context) {
        moreView = new MoreView(context);
        moreView.setId(moreViewId);
        moreView.setIsStats(2);
        LayoutParams layoutParams = new LayoutParams(moreViewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(moreView, layoutParams);
    }

    @Override
    public int getNestedScrollAxes() {
        return View.SCROLL_AXIS_HORIZONTAL;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getId() == moreViewId) {
                // Keeps the strip zero-wide at the right edge, so it stays hidden until a drag
                // widens it.
                child.layout(viewWidth, 0, viewWidth, viewHeight);
            } else {
                contentView = child;
            }
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, final int dx, int dy, int[] consumed) {
        // Consumes a leftward drag while the child is at its right end, and a rightward drag only
        // while the strip is showing.
        if ((dx >= 0 && !target.canScrollHorizontally(1) && scrollOffset <= moreViewWidth) || (dx < 0 && scrollOffset > 0)) {
            consumed[0] = dx;
            // Clamped to 0..moreViewWidth. With 200, an offset of 180 plus dx 50 gives 200, even
            // though all 50 are reported as consumed.
            scrollOffset = Math.max(0, Math.min(scrollOffset + dx, moreViewWidth));
            target.setTranslationX(-scrollOffset);
            moreView.layout(viewWidth - scrollOffset, 0, viewWidth, viewHeight);
            requestDisallowInterceptTouchEvent(true);
        } else {
            // Any other move snaps the child and the strip back at once.
            if (target.getTranslationX() != 0) {
                target.setTranslationX(0);
                moreView.layout(viewWidth, 0, viewWidth, viewHeight);
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // Re-arms onStopNestedScroll so it handles exactly one stop per accepted scroll.
        settling = false;
        if (moreView != null) {
            moreView.setMoreText(getContext().getResources().getString(R.string.more));
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // A combined axes value, such as horizontal plus vertical, is not equal to the horizontal
        // constant and is refused.
        return refreshEnabled && axes == View.SCROLL_AXIS_HORIZONTAL;
    }

    @Override
    public void onStopNestedScroll(View target) {
        if (settling) {
            return;
        } else {
            settling = true;
        }
        float tx = target.getTranslationX();
        if (tx != 0) {
            // With moreViewWidth 200, the refresh fires only when the drag exceeded 100 px.
            if(refreshListener != null && Math.abs(tx) > moreViewWidth / 2.0f){
                refreshListener.invoke();
            }
            // Animates the offset from the current drag, for example 150, down to 0 over 300 ms.
            // Each frame moves the content back and shrinks the strip to match.
            ValueAnimator valueAnimator = ValueAnimator.ofInt((int) -tx, 0);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollOffset = (int) animation.getAnimatedValue();
                    contentView.setTranslationX(-scrollOffset);
                    int max = Math.min(Math.abs(scrollOffset), moreViewWidth);
                    moreView.layout(viewWidth - max, 0, viewWidth, viewHeight);
                }
            });
            valueAnimator.start();
        }
    }

}
