/*
 * Ignores any click within 1.5 seconds of the last accepted one.
 */
package view.click

import android.view.View
import java.util.Calendar

/**
 * 防止短时间内重复点击 1.5秒内的重复点击会被忽略
 */
abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val clickTime = Calendar.getInstance().timeInMillis
        // Accepted at 1000 ms: 2400 is dropped, 2600 passes; dropped clicks don't restart the
        // wait.
        if (clickTime - lastClickTime > 1500) {
            lastClickTime = clickTime
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View?)

    companion object
}
