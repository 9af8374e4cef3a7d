package com.norrizo.me

import android.app.Activity
import android.view.LayoutInflater
import app.binding.ActivityIssueSubmitBinding

/**
 * Used as a lazy initializer, so inflation and setContentView run only once, on the first read of
 * binding.
 */
class IssueSubmitBindingInflater(private val activity: Activity) :
    () -> ActivityIssueSubmitBinding {
    // Calls the binding's static inflate(LayoutInflater) by reflection and shows its root view
    override fun invoke(): ActivityIssueSubmitBinding =
        (ActivityIssueSubmitBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityIssueSubmitBinding).also { binding ->
            activity.setContentView(binding.root)
        }
}
