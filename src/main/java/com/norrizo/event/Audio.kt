/*
 * Bundles a main flag, an audio string, an AnimationDrawable and a ColorfulRingProgressView, all
 * read-only and all required.
 */
package com.norrizo.event

import android.graphics.drawable.AnimationDrawable
import com.timqi.sectorprogressview.ColorfulRingProgressView

class Audio(val isMain: Boolean, val audio: String, val ani: AnimationDrawable, val progress: ColorfulRingProgressView) {
}
