package com.norrizo.vocabulary

import android.app.Activity
import android.view.LayoutInflater
import app.binding.WriteCollectBinding

// Inflates the binding through its static inflate method and makes it the content view.
class WriteCollectBindingInflater(private val activity: Activity): () -> WriteCollectBinding{
    override  fun invoke(): WriteCollectBinding {
        // "inflate" is found by reflection, so a changed signature fails only at run time, with
        // NoSuchMethodException.
        val binding = WriteCollectBinding::class.java.getMethod("inflate",LayoutInflater::class.java)
            .invoke(null,activity.layoutInflater) as WriteCollectBinding
        activity.setContentView(binding.root)
        return binding
    }
}
