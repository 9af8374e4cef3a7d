/*
 * Serves as the function handed to lazy for the level info screen's binding, so inflation and
 * setContentView happen together on the binding's first use.
 */
package com.norrizo.guide

import android.app.Activity
import android.view.LayoutInflater
import app.binding.ActivityGuideLevelInfoBinding

class GuideLevelInfoBindingInflater(
    private val activity: Activity
) : () -> ActivityGuideLevelInfoBinding {

    // Inflates the binding through its static inflate(LayoutInflater) and makes its root the content view
    override fun invoke(): ActivityGuideLevelInfoBinding {
        val inflater = activity.layoutInflater
        val inflate = ActivityGuideLevelInfoBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // The receiver is null because inflate is looked up as a static method.
        val binding = inflate.invoke(null, inflater) as ActivityGuideLevelInfoBinding
        activity.setContentView(binding.root)
        return binding
    }
}
