/*
 * Draws a numbered grid of boxes, each showing zero to three stars and a normal or hot look. The
 * item count comes from size rather than from the list passed in, and the two strings value and
 * hot are read one character per position. In value, a digit 0 to 3 gives that box's star count,
 * and any other character or a missing one marks the box as having no stars. In hot, a character
 * equal to hotTag marks the box as hot. Row views are recycled through a HolderView stored in the
 * view's tag.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R

/**
 * getCount returns size, so the number of boxes depends only on size. Positions beyond the end of
 * value or hot are handled in getView.
 */
class VocabularyMainAdapter(ctx: Context, var size: Int, val value: String, val hot: String, ms: ArrayList<String>) : BaseAdapter<String>(ctx, ms) {
    override fun getCount(): Int {
        return size
    }

    /**
     * A box is hot when the character of hot at its position equals this value.
     */
    val hotTag = '1'
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val h: HolderView
        val v: View
        if (null === convertView) {
            h = HolderView()
            v = LayoutInflater.from(context).inflate(R.layout.adapter_vocabulary_main, null)
            h.number = v.findViewById(R.id.number)
            h.boxImageView = v.findViewById(R.id.boxImageView)
            h.star1 = v.findViewById(R.id.star1)
            h.star2 = v.findViewById(R.id.star2)
            h.star3 = v.findViewById(R.id.star3)
            h.starLayout = v.findViewById(R.id.starLayout)
            v.tag = h
        } else {
            v = convertView
            h = v.tag as HolderView
        }

        // Boxes are numbered from 1, so position 0 shows "1".
        h.number.text = "" + (position + 1)
        // Each character of value is the star count (0-3) of the box at that position
        if (value.length > position) {
            // A digit picks the plain or hot box image and lights that many yellow stars, with the
            // rest blue; for example, '2' gives yellow, yellow, blue. Each branch sets all three
            // stars and makes the layout visible, because a recycled row may still show another
            // box's state. Each branch then returns early.
            when (value[position].toString()) {
                "3" -> {
                    // hot is bounds-checked on its own, so a hot string shorter than value leaves
                    // the later boxes not hot.
                    if (hot.length > position && hot[position] == hotTag) {
                        h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                    } else {
                        h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                    }
                    h.starLayout.visibility = View.VISIBLE
                    h.star1.setImageResource(R.mipmap.icon_star_yellow)
                    h.star2.setImageResource(R.mipmap.icon_star_yellow)
                    h.star3.setImageResource(R.mipmap.icon_star_yellow)
                    return v
                }
                "2" -> {
                    if (hot.length > position && hot[position] == hotTag) {
                        h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                    } else {
                        h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                    }
                    h.starLayout.visibility = View.VISIBLE
                    h.star1.setImageResource(R.mipmap.icon_star_yellow)
                    h.star2.setImageResource(R.mipmap.icon_star_yellow)
                    h.star3.setImageResource(R.mipmap.icon_star_blue)
                    return v
                }
                "1" -> {
                    if (hot.length > position && hot[position] == hotTag) {
                        h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                    } else {
                        h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                    }
                    h.starLayout.visibility = View.VISIBLE
                    h.star1.setImageResource(R.mipmap.icon_star_yellow)
                    h.star2.setImageResource(R.mipmap.icon_star_blue)
                    h.star3.setImageResource(R.mipmap.icon_star_blue)
                    return v
                }
                "0" -> {
                    if (hot.length > position && hot[position] == hotTag) {
                        h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                    } else {
                        h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                    }
                    h.starLayout.visibility = View.VISIBLE
                    h.star1.setImageResource(R.mipmap.icon_star_blue)
                    h.star2.setImageResource(R.mipmap.icon_star_blue)
                    h.star3.setImageResource(R.mipmap.icon_star_blue)
                    return v
                }
                else -> {
                }
            }
        }
        // Reached when value has no character at this position or holds anything other than 0 to
        // 3. For example, value "302" with size 5 sends positions 3 and 4 here. These boxes use
        // the "no" images, and the hot flag still applies to them.
        if (hot.length > position && hot[position] == hotTag) {
            h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_no_hot)
        } else {
            h.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_no)
        }
        // The stars must be hidden here, because a recycled row may have had them made visible by
        // an earlier box.
        h.starLayout.visibility = View.GONE

        return v
    }

    /**
     * Holds the row's child views. It is filled once when the row is inflated and read back from
     * the view tag when the row is reused.
     */
    class HolderView {
        lateinit var number: TextView
        lateinit var boxImageView: ImageView
        lateinit var star1: ImageView
        lateinit var star2: ImageView
        lateinit var star3: ImageView
        lateinit var starLayout: LinearLayout
    }
}
