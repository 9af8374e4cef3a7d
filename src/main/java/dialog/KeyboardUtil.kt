/*
 * Both methods get InputMethodManager from the system services. Hiding works through any view's
 * window token, but showing needs a focused view.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard of the focused view. */
object KeyboardUtil {
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        // Falling back to the decor view still gives a window token when nothing has focus.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only an Activity context gives a focused view, so any other context, or no focus, does
        // nothing.
        val view = (context as? Activity)?.currentFocus
        if (view != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
