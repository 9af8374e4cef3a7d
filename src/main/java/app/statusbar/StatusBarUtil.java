/*
 * Switches status bar icons between dark and light for an Activity or Window. A static initializer
 * uses reflection to look up the Activity setStatusBarDarkIcon overloads, the LayoutParams
 * statusBarColor field and the View light-status-bar flag. Any member it cannot find stays null or
 * zero, and the code that uses it is skipped. setDarkStatusIcon prefers the boolean overload.
 * Without it, the code sets or clears the light flag on the decor view and writes a color value of
 * 0 into the window attributes.
 */
package app.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 用于更改状态栏颜色和样式的通用对象
 */
public abstract class StatusBarUtil {

    // status bar color
    private static Field statusBarColorField;
    // light status bar flag of View
    private static int lightStatusBarFlag;

    private static Method boolDarkIconMethod;
    private static Method intDarkIconMethod;

    // Looked up by reflection so that missing members are simply skipped
    static {
        try {
            intDarkIconMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            boolDarkIconMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // The static field is read with a null receiver. If it is missing, the flag stays 0,
            // and then setting or clearing it changes no bits.
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static void setStatusBarColorValue(Window window, int value) {
        WindowManager.LayoutParams attr = window.getAttributes();
        if (statusBarColorField != null) try {
            int currentValue = statusBarColorField.getInt(attr);
            // The attributes are written back only on a change, so repeated calls with the same
            // color cause no setAttributes call.
            if (currentValue != value) {
                statusBarColorField.set(attr, value);
                window.setAttributes(attr);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setDarkStatusIcon(Activity act, boolean dark) {
        applyDarkStatusIcon(act, dark, true);
    }

    /**
     * The finish flag enables the window fallback; when it is false and the boolean overload is
     * missing, nothing happens.
     */
    private static void applyDarkStatusIcon(Activity act, boolean dark, boolean finish) {
        if (boolDarkIconMethod != null) {
            try {
                boolDarkIconMethod.invoke(act, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (finish) {
            setDarkStatusIconWindow(act.getWindow(), dark);
        }
    }

    private static void applySystemUiFlag(View decorView, boolean dark) {
        int oldFlags = decorView.getSystemUiVisibility();
        int newFlags;
        // Dark sets the flag bit and light clears it, and all other visibility bits are kept as
        // they were.
        if (dark)
            newFlags = oldFlags | lightStatusBarFlag;
        else
            newFlags = oldFlags & ~lightStatusBarFlag;
        // The view is updated only when the bits actually changed, for example not when the flag
        // is 0.
        if (newFlags != oldFlags) {
            decorView.setSystemUiVisibility(newFlags);
        }
    }

    public static void setDarkStatusIconWindow(Window window, boolean dark) {
        View decorView = window.getDecorView();
        if (decorView != null) {
            applySystemUiFlag(decorView, dark);
            // The flag is applied first, and the status bar color value is then forced to 0
            // through the compare-and-set helper.
            setStatusBarColorValue(window, 0);
        }
    }
}
