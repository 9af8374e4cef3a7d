/*
 * Gives a view a rounded-rectangle outline covering its full width and height, with the corner
 * radius from DensityUtil.dpToPx(context, 5f).
 */
package com.norrizo.live.view

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import util.DensityUtil

class DrawPlayOutlineProvider(private val context: Context) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, DensityUtil.dpToPx(context, 5f).toFloat())
    }
}
