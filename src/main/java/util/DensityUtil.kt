/*
 * Converts any Number of dp to pixels via dip2px, with or without a context.
 */
package util

import android.content.Context
import com.norrizo.comm.dip2px

object DensityUtil {

    fun dpToPx(context: Context?, dp: Number): Int =
        if (context == null) dip2px(dp.toFloat()) else dip2px(context, dp.toFloat())

    fun dpToPx(dp: Number): Int = dip2px(dp.toFloat())
}
