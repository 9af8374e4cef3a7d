/*
 * Renders collected VocabularyGrammar entries as list rows on alternating backgrounds, showing the
 * text, stage, pinyin and the translation's prop and text. A single showCheckBox flag switches
 * every row between plain and selectable modes. updateCheckBox sets the flag and triggers a
 * redraw, after which each row shows a checked or unchecked icon taken from its model's checked
 * field. Row views are recycled through a HolderView stored in the view's tag.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.getColorCompat
import java.util.ArrayList

class VocabularyCollectedListAdapter(ctx: Context, ms: ArrayList<VocabularyGrammar>?) : BaseAdapter<VocabularyGrammar>(ctx, ms) {

    /**
     * Read on every getView call; change it through updateCheckBox so the visible rows refresh.
     */
    var showCheckBox = false

    fun updateCheckBox(showCheckBox: Boolean) {
        this.showCheckBox = showCheckBox
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        //holderView
        val h: HolderView
        val v: View

        // A new row is inflated and its child views are cached in the tag once. Recycled rows
        // reuse that holder instead of looking up their children again.
        if (convertView == null) {
            h = HolderView()

            v = LayoutInflater.from(context).inflate(R.layout.adapter_vocabulary_list_collected, null)
            h.pinyin = v.findViewById(R.id.pinyin) as TextView
            h.value = v.findViewById(R.id.value) as TextView
            h.type = v.findViewById(R.id.type) as TextView
            h.msg = v.findViewById(R.id.msg) as TextView
            h.stage = v.findViewById(R.id.stage) as TextView
            h.checkBox = v.findViewById(R.id.checkBox) as ImageView

            v.tag = h
        } else {

            v = convertView
            h = v.tag as HolderView
        }

        val model = models?.get(position)

        //setValue
        if (position % 2 == 0)
            // Even positions get bg_item and odd ones day_night_white; for example, position 3 is
            // white. The color is set on every bind because a recycled row keeps its previous
            // color.
            v.setBackgroundColor(context.getColorCompat(R.color.bg_item))
        else
            v.setBackgroundColor(context.getColorCompat(R.color.day_night_white))

        if (showCheckBox) {

            // Icon and visibility are both rewritten each time, so a reused row never keeps
            // another model's checked state.
            h.checkBox.visibility = View.VISIBLE

            if (model != null && model.checked) {
                h.checkBox.setImageResource(R.mipmap.check_pressed)
            } else {
                h.checkBox.setImageResource(R.mipmap.checked_normal)
            }
        } else {
            h.checkBox.visibility = View.GONE
        }

        h.value.text = model?.text
        // With a null model this shows the text "null", because toString is called on the null
        // result of the safe call.
        h.stage.text = model?.stage.toString()
        h.pinyin.text = model?.pinyin
        h.type.text = model?.trans?.prop
        h.msg.text = model?.trans?.text

        return v
    }

    class HolderView {

        lateinit var pinyin: TextView
        lateinit var value: TextView
        lateinit var type: TextView
        lateinit var msg: TextView
        lateinit var stage: TextView
        lateinit var checkBox: ImageView
    }
}
