package com.norrizo.me

import android.app.Activity
import app.binding.UserInfoBinding

// Inflates the layout and sets it as the activity's content view
class BindingInflater(private val activity: Activity) : () -> UserInfoBinding {
    /**
     * Sets the content view as a side effect, so it must run only once per activity.
     */
    override fun invoke(): UserInfoBinding {
        return UserInfoBinding.inflate(activity.layoutInflater).also {
            activity.setContentView(it.root)
        }
    }
}
