/*
 * Bundles a main flag, an audio string, an ImageView and its progress ring, plus a separate
 * tortoise ImageView with its own ring.
 */
package com.norrizo.event

import android.widget.ImageView
import com.timqi.sectorprogressview.ColorfulRingProgressView

class AudioImage(val isMain: Boolean, val audio: String, val ani: ImageView, val progress: ColorfulRingProgressView, val tortoise:ImageView, val tortoiseProgress: ColorfulRingProgressView) {
}
