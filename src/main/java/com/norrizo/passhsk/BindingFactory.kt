package com.norrizo.passhsk

import android.app.Activity
import android.view.LayoutInflater
import app.binding.MaterialListBinding

/**
 * This is a function type so that lazy() can take it directly as the initializer.
 */
class BindingFactory(private val activity: Activity): () -> MaterialListBinding
{
    override fun invoke(): MaterialListBinding
    {
        // Calls the generated static inflate(LayoutInflater) reflectively, then shows the root view
        val binding = MaterialListBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as MaterialListBinding
        // Setting the content view here means that inflation and display happen together on the
        // first access.
        activity.setContentView(binding.root)
        return binding
    }
}
