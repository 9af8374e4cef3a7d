/*
 * Acts as a function that inflates the live play layout and makes its root the activity's content
 * view.
 */
package com.norrizo.live

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.ActivityLivePlayBinding

class LivePlayBindingInflater(private val activity: Activity): () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // Reflective call to the static inflate, so the receiver is null.
        val binding = ActivityLivePlayBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ActivityLivePlayBinding
        activity.setContentView(binding.root)
        return binding
    }
}
