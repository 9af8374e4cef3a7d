package app.dialog

import android.content.Context
import android.text.format.DateUtils

/**
 * Says how long ago a moment was ("5 minutes ago", "yesterday", or the date when it is older),
 * for a time given in epoch seconds.
 */
object TimeFormatter {
    fun formatTimeAgo(seconds: Long, context: Context): String {
        val millis = seconds * 1000
        return DateUtils.getRelativeDateTimeString(
            context, millis, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0
        ).toString()
    }
}
