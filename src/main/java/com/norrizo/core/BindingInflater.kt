/*
 * Lazily builds the practice screen's binding: invoking it calls the static
 * inflate(LayoutInflater) through reflection, sets the root as the activity's content view and
 * returns the binding.
 */
package com.norrizo.core

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.ActivityPracticeMainBinding

class BindingInflater(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflateMethod =
            ActivityPracticeMainBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val binding = inflateMethod.invoke(null, activity.layoutInflater) as ActivityPracticeMainBinding
        activity.setContentView(binding.root)
        return binding
    }
}
