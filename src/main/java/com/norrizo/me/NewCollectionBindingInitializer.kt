/*
 * Lazy initializer that inflates the NewCollection layout, sets its root as the activity's content
 * view and returns the binding.
 */
package com.norrizo.me

import android.app.Activity
import app.binding.NewCollectionBinding

class NewCollectionBindingInitializer(private val activity: Activity) : (() -> NewCollectionBinding) {
    override fun invoke(): NewCollectionBinding {
        val b =
            NewCollectionBinding.inflate(activity.layoutInflater)
        activity.setContentView(b.root)
        return b
    }
}
