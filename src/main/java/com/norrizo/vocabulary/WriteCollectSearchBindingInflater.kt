package com.norrizo.vocabulary

import android.app.Activity
import android.view.LayoutInflater
import app.binding.WriteCollectSearchBinding

// Inflates the binding through its static inflate method and makes it the content view.
class WriteCollectSearchBindingInflater(private val activity: Activity): () -> WriteCollectSearchBinding{
    override  fun invoke(): WriteCollectSearchBinding {
        // "inflate" is found by reflection, so a changed signature fails only at run time, with
        // NoSuchMethodException.
        val binding = WriteCollectSearchBinding::class.java.getMethod("inflate",LayoutInflater::class.java)
            .invoke(null,activity.layoutInflater) as WriteCollectSearchBinding
        activity.setContentView(binding.root)
        return binding
    }
}
