/*
 * Builds one banner page view from a layout and loads a string image source into it with Glide.
 */
package com.norrizo.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norrizo.R
import com.norrizo.view.banner.holder.Holder

class ImageViewHolder : Holder<String> {
    /**
     * Set only by createView, so updateUI must run after it, or reading this lateinit field
     * throws.
     */
    private lateinit var imageView: ImageView

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_banner,null)
        imageView = view.findViewById<ImageView>(R.id.image)
        return  view
    }

    override fun updateUI(
        context: Context,
        position: Int,
        data: String
    ) {
        Glide.with(context).load(data).into(imageView)
    }
}
