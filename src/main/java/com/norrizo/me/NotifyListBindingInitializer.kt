/*
 * Lazy initializer: inflates the NotifyList layout, makes its root the activity's content view,
 * returns the binding.
 */
package com.norrizo.me

import android.app.Activity
import app.binding.NotifyListBinding

class NotifyListBindingInitializer(private val activity: Activity): (() -> NotifyListBinding) {
    override fun invoke(): NotifyListBinding {
        val b =
            NotifyListBinding.inflate(activity.layoutInflater)
        activity.setContentView(b.root)
        return b
    }

}
