package com.norrizo.guide

import android.app.Activity
import android.view.LayoutInflater
import app.binding.GuideInfoBinding

class GuideInfoBindingInflater(
    private val activity: Activity
) : () -> GuideInfoBinding {

    // Inflates the binding through its static inflate(LayoutInflater) and makes its root the content view
    override fun invoke(): GuideInfoBinding {
        val inflater = activity.layoutInflater
        val method = GuideInfoBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // inflate is static, so invoke gets null as its receiver; the cast fails fast on any other
        // return type.
        val binding = method.invoke(null, inflater) as GuideInfoBinding
        activity.setContentView(binding.root)
        return binding
    }
}
