/*
 * Builds and shows an Android PopupWindow from a view or a layout id, optionally dimming the host
 * activity, and undoes that dimming when the popup closes. Callers configure it through Builder,
 * call create to build the PopupWindow once, then show it with showAsDropDown or showAtLocation.
 * The helper registers itself as the dismiss listener, so every close goes through dismiss2, which
 * restores the activity window and forwards to the caller's listener. The static accessors let
 * Builder and the anonymous listeners reach the private state.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupBuilderHelper implements PopupWindow.OnDismissListener {
    private int width;
    private int height;
    private boolean touchable;
    private View.OnTouchListener touchInterceptor;
    private Context context;
    private View contentView;
    /**
     * -1 means no layout; Builder.setContentView resets it to -1 because a supplied view takes
     * priority.
     */
    private int layoutResId;
    /**
     * focusable and outsideTouchable only take effect on the transparent-background path.
     */
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private int animationStyle;

    private boolean clippingEnabled;
    private boolean ignoreCheekPress;

    /**
     * -1 here and in softInputMode means leave the PopupWindow default.
     */
    private int inputMethodMode;
    private int softInputMode;
    private PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;
    private boolean dimBackground;
    private float dimAmount;
    /**
     * The host activity window, saved only when dimming is applied, so dismiss2 can restore its
     * alpha to 1.0.
     */
    private Window window;
    private boolean transparentBackground;

    private PopupBuilderHelper(Context context) {
        layoutResId = -1;
        animationStyle = -1;
        clippingEnabled = true;
        ignoreCheekPress = false;
        inputMethodMode = -1;
        softInputMode = -1;
        touchable = true;
        dimBackground = false;
        dimAmount = 0.0F;
        transparentBackground = true;
        this.context = context;
    }

    /**
     * Applies the optional settings; a flag or mode is only pushed when it differs from its unset
     * default, except clipping and touchable, which are always set.
     */
    private void applyConfig(PopupWindow window) {
        window.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            window.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            window.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            window.setSoftInputMode(softInputMode);
        }
        if (onDismissListener != null) {
            window.setOnDismissListener(onDismissListener);
        }
        if (touchInterceptor != null) {
            window.setTouchInterceptor(touchInterceptor);
        }
        window.setTouchable(touchable);
    }

    /**
     * Width and height are filled in from the measured content when not given, and the touch
     * interceptor below reads them as the popup's bounds.
     */
    private PopupWindow buildPopupWindow() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }
        // Precondition: the content view's context must be an Activity, or this cast throws.
        Activity act = (Activity) contentView.getContext();
        if (act != null && dimBackground) {
            // Out-of-range amounts fall back to 0.7; a dimAmount of 0.5 is kept, while 0 or 1.2
            // become 0.7. The value is written to the whole activity window's alpha.
            float amount = dimAmount > 0.0F && dimAmount < 1.0F ? dimAmount : 0.7F;
            window = act.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = amount;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
        // Both sizes must be nonzero; if either is 0, the popup wraps its content.
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        applyConfig(popupWindow);
        if (width == 0 || height == 0) {
            // A measure spec of 0 is UNSPECIFIED, so this records the content's natural size.
            popupWindow.getContentView().measure(0, 0);
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }
        // This replaces any listener applyConfig installed, so the caller's listener is reached
        // only through dismiss2.
        popupWindow.setOnDismissListener(this);
        // Opaque mode: the popup takes focus, ignores outside taps, and closes only on the back
        // key or an explicit dismiss.
        if (!transparentBackground) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back key closes the popup
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        PopupBuilderHelper.getPopupWindowOf(PopupBuilderHelper.this).dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Swallow presses outside the content and outside-touch events so the popup stays open
                    if (event.getAction() == MotionEvent.ACTION_DOWN && (
                            x < 0 || x >= PopupBuilderHelper.getWidthOf(PopupBuilderHelper.this) || y < 0 ||
                                    y >= PopupBuilderHelper.getHeightOf(PopupBuilderHelper.this))) {
                        return true;
                    }
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE;
                }
            });
        } else {
            popupWindow.setFocusable(focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
        }
        // update pushes the settings above to the popup window.
        popupWindow.update();
        return popupWindow;
    }

    /**
     * Runs for every close through onDismiss: it notifies the caller's listener, restores the
     * activity alpha if it was dimmed, and only dismisses a popup that is still showing.
     */
    public void dismiss2() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0F;
            window.setAttributes(params);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * This and showAtLocation do nothing until create has built the popup, and they return this
     * for chaining.
     */
    public PopupBuilderHelper showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
        return this;
    }

    public PopupBuilderHelper showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    @Override
    public void onDismiss() {
        dismiss2();
    }

    static void setContentViewOf(PopupBuilderHelper popup, View contentView2) {
        popup.contentView = contentView2;
    }

    static void setLayoutResIdOf(PopupBuilderHelper popup, int layoutResId2) {
        popup.layoutResId = layoutResId2;
    }

    static void setAnimationStyleOf(PopupBuilderHelper popup, int animationStyle2) {
        popup.animationStyle = animationStyle2;
    }

    static PopupWindow buildPopupWindowOf(PopupBuilderHelper popup) {
        return popup.buildPopupWindow();
    }

    static int getWidthOf(PopupBuilderHelper popup) {
        return popup.width;
    }

    static int getHeightOf(PopupBuilderHelper popup) {
        return popup.height;
    }

    static PopupWindow getPopupWindowOf(PopupBuilderHelper popup) {
        return popup.popupWindow;
    }

    /**
     * Collects settings on a fresh helper; create must come last, because it builds the
     * PopupWindow from whatever has been set by then.
     */
    public static class Builder {
        private PopupBuilderHelper popup;

        public Builder(Context context) {
            this.popup = new PopupBuilderHelper(context);
        }

        public PopupBuilderHelper create() {
            PopupBuilderHelper.buildPopupWindowOf(this.popup);
            return this.popup;
        }

        public PopupBuilderHelper.Builder setAnimationStyle(int animationStyle) {
            PopupBuilderHelper.setAnimationStyleOf(this.popup, animationStyle);
            return this;
        }

        public PopupBuilderHelper.Builder setContentView(View contentView) {
            PopupBuilderHelper.setContentViewOf(this.popup, contentView);
            PopupBuilderHelper.setLayoutResIdOf(this.popup, -1);
            return this;
        }
    }
}
