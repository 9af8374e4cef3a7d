/*
 * Returns a new ImageViewHolder on every createHolder call.
 */
package com.norrizo.utils

import com.norrizo.view.banner.holder.CBViewHolderCreator

class ImageViewHolderCreator : CBViewHolderCreator<ImageViewHolder> {
    override fun createHolder(): ImageViewHolder {
        return ImageViewHolder()
    }
}
