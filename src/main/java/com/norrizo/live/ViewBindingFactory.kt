/*
 * Serves as a lazy initializer: each call inflates the live-record-list binding with the
 * activity's inflater and sets its root as the content view.
 */
package com.norrizo.live

import android.app.Activity
import app.binding.LiveRecordListBinding

class ViewBindingFactory(private val activity: Activity) : () -> LiveRecordListBinding {
    override fun invoke(): LiveRecordListBinding {
        return LiveRecordListBinding.inflate(activity.layoutInflater).also { binding ->
            activity.setContentView(binding.root)
        }
    }
}
