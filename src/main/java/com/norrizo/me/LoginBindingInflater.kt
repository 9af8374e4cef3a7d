package com.norrizo.me

import android.app.Activity
import android.view.LayoutInflater
import app.binding.LoginBinding

/**
 * Used as a lazy initializer, so inflation and setContentView happen once, on the first read of
 * binding.
 */
class LoginBindingInflater(private val activity: Activity) :
    () -> LoginBinding {
    // Calls the binding's static inflate(LayoutInflater) by reflection and shows its root view
    override fun invoke(): LoginBinding =
        (LoginBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as LoginBinding).also { binding ->
            activity.setContentView(binding.root)
        }
}
