/*
 * Lists language choices as plain text rows and reuses rows through a HolderView kept in the view
 * tag. A name is drawn in the theme colour when its code matches the local_lang value read once at
 * construction, and in black otherwise.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_lang
import java.util.ArrayList

class LanguageStartAdapter(ctx: Context, ms: ArrayList<String>) : BaseAdapter<String>(ctx, ms) {
    private var lang = getLocalString(local_lang)

    class HolderView {
        lateinit var name: TextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_language_start, null)
            holder.name = view.findViewById(R.id.name)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        // Each entry is "code|display name"
        val t = this@LanguageStartAdapter.models?.get(position)
        // An entry without "|" leaves only one element after split, so get(1) below throws.
        val array = t?.split("|")
        val code = array?.get(0)
        holder.name.text = array?.get(1)
        // Both colours are set explicitly, so a recycled row drops any earlier highlight. With
        // lang "fr", only the "fr|French" row is themed and all others are black.
        if (lang == code)
            holder.name.setTextColor(context.getColorCompat(R.color.text_theme))
        else
            holder.name.setTextColor(context.getColorCompat(R.color.text_black))
        return view
    }
}
