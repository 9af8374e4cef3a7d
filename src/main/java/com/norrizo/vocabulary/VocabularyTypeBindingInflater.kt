package com.norrizo.vocabulary

import android.app.Activity
import android.view.LayoutInflater
import app.binding.VocabularyTypeBinding

// Inflates the binding through its static inflate method and makes it the content view.
class VocabularyTypeBindingInflater(private val activity: Activity): () -> VocabularyTypeBinding{
    override  fun invoke(): VocabularyTypeBinding {
        // "inflate" is found by reflection, so a changed signature fails only at run time, with
        // NoSuchMethodException.
        val binding = VocabularyTypeBinding::class.java.getMethod("inflate",LayoutInflater::class.java)
            .invoke(null,activity.layoutInflater) as VocabularyTypeBinding
        activity.setContentView(binding.root)
        return binding
    }
}
