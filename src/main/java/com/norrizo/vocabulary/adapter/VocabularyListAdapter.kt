/*
 * Shows each VocabularyGrammar as a row with its text, pinyin and translation prop and text, on
 * alternating backgrounds. There is no stage field and no checkbox. Views are recycled through a
 * HolderView kept in the tag, so every field is rewritten on each call.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.getColorCompat
import java.util.ArrayList

class VocabularyListAdapter(ctx: Context, ms: ArrayList<VocabularyGrammar>?) : BaseAdapter<VocabularyGrammar>(ctx, ms) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        //holderView
        val h: HolderView
        val v: View
        // Only new rows are inflated and have their children looked up; convertView carries the
        // holder that was set earlier.
        if (convertView == null) {
            h = HolderView()
            v = LayoutInflater.from(context).inflate(R.layout.adapter_vocabulary_list, null)
            h.pinyin = v.findViewById(R.id.pinyin) as TextView
            h.value = v.findViewById(R.id.value) as TextView
            h.type = v.findViewById(R.id.type) as TextView
            h.msg = v.findViewById(R.id.msg) as TextView

            v.tag = h
        } else {

            v = convertView
            h = v.tag as HolderView
        }

        //setValue
        if (position % 2 == 0)
            // The background is reset on each bind because a recycled view may come from a row of
            // the other parity.
            v.setBackgroundColor(context.getColorCompat(R.color.bg_item))
        else
            v.setBackgroundColor(context.getColorCompat(R.color.day_night_white))

        // When models is null, the safe calls below set every field to null, which leaves it empty
        // instead of throwing.
        val model = models?.get(position)

        h.value.text = model?.text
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
    }
}
