/*
 * Hosts HomeworkMainFragment in R.id.fragmentView and passes it the "status" intent extra as its
 * category, using "1" when the extra is missing.
 */
package com.norrizo.homework

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.HomeworkListBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.homework.fragment.HomeworkMainFragment

class HomeWorkListActivity : BaseActivity() {
    override fun needsEventBus() = false

    // Inflates the binding reflectively and installs it as the content view
    private val binding by lazy {
        val inflated = HomeworkListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as HomeworkListBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(bundle: Bundle?) {
        // The bare access forces the lazy inflation and setContentView, so the layout is installed
        // before the fragment lookup below.
        binding
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentView)
        // If the container holds no HomeworkMainFragment, no category is set.
        if (fragment is HomeworkMainFragment) {
            fragment.setCategory(intent.getStringExtra("status")?:"1")
        }
    }
}
