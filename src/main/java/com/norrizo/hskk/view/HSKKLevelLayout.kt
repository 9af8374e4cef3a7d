/*
 * Builds a vertical picker with a header followed by one rounded row per HSKKLevel, each holding
 * an icon, a title and a check image. The selection lives in UserPrefs under the key
 * local_hskk_level: a row gets the selected check image when the stored value equals the level's
 * id. Clicking a row writes that level's id to the same key and then hands the level to the
 * caller's callback.
 */
package com.norrizo.hskk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.norrizo.R
import com.norrizo.bean.HSKKLevel
import com.norrizo.comm.loadImageOrIgnore
import util.DensityUtil
import util.TextViewFactory
import util.UserPrefs
import app.drawable.DrawableHelper

class HSKKLevelLayout(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {



    init {
        setVertical()
    }
    /**
     * vertical direction
     */
    private fun setVertical() {
        setOrientation(VERTICAL)
    }

    /**
     * The id is stored before itemClick runs, so the callback already sees the new selection in
     * UserPrefs; a null id is stored as an empty string. Rows are not rebuilt here, so the check
     * images change only when populateLevels runs again.
     */
    private fun onLevelClicked(level: HSKKLevel, itemClick: (HSKKLevel) -> Unit, v: View?){
        UserPrefs.putString2("local_hskk_level", level.id?:"")
        itemClick.invoke(level)
    }

    /**
     * Delegates directly to populateLevels with the same arguments.
     */
    fun setLevels(levels: ArrayList<HSKKLevel>, itemClick: (HSKKLevel) -> Unit) = populateLevels(levels, itemClick)

    fun populateLevels(levels: ArrayList<HSKKLevel>, itemClick: (HSKKLevel) -> Unit) {
        // Clearing first makes a repeated call replace the list instead of appending a second
        // header and duplicate rows. Night mode is read once per call, so colors follow a mode
        // change only on the next call.
        removeAllViews()
        val isNight = UserPrefs.isNightMode()

        val header = TextViewFactory.createTextView(
            context, 16f,
            Color.parseColor(if (isNight) "#4DFFFFFF" else "#989EA4") // 30% alpha white
        ).apply {
            text = context.getString(R.string.select_hskk_level)

        }
        val itemPaddingH = DensityUtil.dpToPx(context, 19)
        val itemPaddingV = DensityUtil.dpToPx(context, 14)
        val itemRadius = DensityUtil.dpToPx(context, 13)
        val iconSize = DensityUtil.dpToPx(context, 42)

        val headerLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = DensityUtil.dpToPx(context, 23)
        }
        addView(header, headerLp)

        // Populate items
        levels.forEach { level ->
            val row = LinearLayout(context).apply {
                background = DrawableHelper.roundedSolidInt(if (isNight) "#1E262F" else "#F7F8F8", itemRadius)
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(itemPaddingH, itemPaddingV, itemPaddingH, itemPaddingV)
                val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = DensityUtil.dpToPx(context, 10)
                }
                layoutParams = lp
            }

            // Left icon
            val iconView = ImageView(context).apply {
                val lpIcon = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                    rightMargin = itemPaddingV
                }
                layoutParams = lpIcon

            }
            row.addView(iconView)
            iconView.loadImageOrIgnore(level.icon)

            // Center title
            val title = TextViewFactory.createTextView(
                context, 16f,
                Color.parseColor(if (isNight) "#CCFFFFFF" else "#2D363E") // 80% alpha white
            )
            // Weight 1 gives the title all remaining row width, which pushes the check image to
            // the row's right end.
            val lpText = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                rightMargin = itemPaddingV
                weight = 1f
            }
            row.addView(title, lpText)
            title.text = level.title?:""

            // Right check icon
            val checkView = ImageView(context).apply {
                // The check image is square with the 19dp horizontal padding as its side, while
                // the icon and title right margins reuse the 14dp vertical padding.
                val lpCheck = LayoutParams(itemPaddingH, itemPaddingH)
                layoutParams = lpCheck
            }
            row.addView(checkView)
            // The stored selection is read again for every row; if two levels share the stored id,
            // both rows get the selected image.
            val id = UserPrefs.getString2("local_hskk_level")
            if (id== level.id) {
                checkView.setImageResource(R.mipmap.select1_y)
            }else{
                checkView.setImageResource(R.mipmap.select1_n)
            }

            addView(row)
            row.setOnClickListener {
                onLevelClicked(level, itemClick, it)
            }
        }
    }


}
