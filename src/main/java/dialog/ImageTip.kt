/*
 * Shows a banner image that Glide loads from the string given to bind. createView must run before
 * bind, because bind loads into the imageView that createView stores, so each instance serves one
 * view.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.binding.ItemHomeBannerBinding
import app.ui.bridge.ViewBinder
import com.bumptech.glide.Glide

class ImageTip : ViewBinder<String> {
    private lateinit var imageView: ImageView

    override fun bind(context: Context, pos: Int, data: String) {
        Glide.with(context)
            .load(data)
            .into(imageView)
    }

    override fun createView(context: Context): View {
        val binding = ItemHomeBannerBinding.inflate(LayoutInflater.from(context))
        imageView = binding.image
        return binding.root
    }
}
