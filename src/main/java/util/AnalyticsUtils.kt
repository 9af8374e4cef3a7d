/*
 * Logs a named Firebase Analytics event with no parameters, and does nothing when context is null.
 */
package util

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsUtils {
    fun logAnalyticsEvent(context: Context?, name: String) {
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(name, null)
        }
    }
}
