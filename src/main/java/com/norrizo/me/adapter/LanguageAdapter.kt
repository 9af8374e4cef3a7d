/*
 * Lists language choices with a checkbox. The checkbox is ticked, and the name drawn in the theme
 * colour, only for the entry whose code equals the saved local_lang value. That saved value is
 * read once when the adapter is built, and nothing here updates it afterwards.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_lang
import java.util.ArrayList

class LanguageAdapter(ctx: Context, ms: ArrayList<String>) : BaseAdapter<String>(ctx, ms) {
    private var lang = getLocalString(local_lang)

    class HolderView {
        lateinit var name: TextView
        lateinit var checkBox: CheckBox
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_language, null)
            holder.name = view.findViewById(R.id.name)
            holder.checkBox = view.findViewById(R.id.checkBox)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        // Each entry is "code|display name"
        val t = this@LanguageAdapter.models?.get(position)
        // Every entry must contain a "|"; with none, split returns one element and get(1) below
        // throws. For "en|English", code is "en" and the shown name is "English".
        val array = t?.split("|")
        val code = array?.get(0)
        // Both the check state and the colour are set on every bind, so a recycled row never keeps
        // its previous entry's selection.
        holder.checkBox.isChecked = lang == code
        holder.name.text = array?.get(1)
        // The colour follows the check state just set, so a ticked row is always the themed one.
        if (holder.checkBox.isChecked)
            holder.name.setTextColor(context.getColorCompat(R.color.text_theme))
        else
            holder.name.setTextColor(context.getColorCompat(R.color.text_black))
        return view
    }
}
