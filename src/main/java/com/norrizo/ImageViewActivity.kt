package com.norrizo

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import app.binding.ImageViewBinding
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImage

class ImageViewActivity : BaseActivity() {
    // Inflates the layout through the binding's static inflate method and sets it as the content view
    private val binding by lazy {
        val viewBinding = ImageViewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ImageViewBinding
        // Runs on the first access of binding, so the layout is installed when initPage first
        // touches binding, not when the activity is constructed.
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun needsEventBus(): Boolean {
        return false
    }

    override fun initPage(savedInstanceState: Bundle?) {
        this.loadImage(intent.stringExtra("image"), binding.imageView)
        // Any tap on the whole content area calls ActivityCompat.finishAfterTransition with this activity.
        binding.mainContent.setOnClickListener {
            ActivityCompat.finishAfterTransition(this)
        }
    }
}
