/*
 * Binds image choices: each row shows a title tag and an image loaded from baseImageUrl and the
 * model's string form. getView reuses recycled rows through the HolderView tag, then sets only the
 * tag background, using three modes. Analysis marks the answer green and a wrong selection red.
 * Exam marks the selection green without judging it. Practice marks the selection green or red by
 * comparing it with answer.
 */
package com.norrizo.core.adapter

import com.norrizo.comm.loadImageWithBase
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.norrizo.R
import com.norrizo.comm.loadImage

import java.util.ArrayList

class ChoiceImageAdapter(ctx: Context, private val isAnalysis: Boolean, private val isExam: Boolean, private val answer: Int, private val titles: ArrayList<String>, ms: ArrayList<String>, private val baseImageUrl: String) : ChoiceBaseAdapter(ctx, isAnalysis, isExam, answer, titles, ms, baseImageUrl) {

    class HolderView {
        lateinit var title: TextView
        lateinit var image: ImageView
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var holderView: HolderView
        var view: View? = null
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_choice_image, null)
            holderView.image = view.findViewById(R.id.image)
            holderView.title = view.findViewById(R.id.title)
            view.tag = holderView
        } else {
            holderView = convertView.tag as HolderView
            view = convertView
        }
        holderView.title.text = titles[position]
        // The image is requested on every bind, so a recycled row is pointed at its new position's
        // image.
        context.loadImageWithBase(baseImageUrl, models?.get(position).toString(), holderView.image)
        if (isAnalysis) {
            if (position == answer) {
                holderView.title.setBackgroundResource(R.mipmap.biaoqian_green)
            } else if (selectedIndex == position) {
                holderView.title.setBackgroundResource(R.mipmap.biaoqian_red)
            } else {
                holderView.title.setBackgroundResource(R.mipmap.biaoqian)
            }
        } else if (isExam) {
            if (selectedIndex == position) {
                holderView.title.setBackgroundResource(R.mipmap.biaoqian_green)
            } else {
                holderView.title.setBackgroundResource(R.mipmap.biaoqian)
            }
        } else {
            // For example, answer 2 and selectedIndex 1 leave rows 0 and 2 plain and mark row 1
            // red, since practice never highlights an unselected answer.
            if (selectedIndex == position) {
                if (selectedIndex == answer) {
                    holderView.title.setBackgroundResource(R.mipmap.biaoqian_green)
                } else {
                    holderView.title.setBackgroundResource(R.mipmap.biaoqian_red)
                }
            } else {
                holderView.title.setBackgroundResource(R.mipmap.biaoqian)
            }
        }
        return view!!
    }
}
