/*
 * Shows CountrySortModel entries grouped by the first character of sortLetters and implements
 * SectionIndexer for index jumps. It works like a country list, but also marks one entry. Each
 * row's name is colored by comparing the entry's id with the id field: a match gets the theme
 * color and every other entry gets black. A row shows its letter header and divider only when
 * getPositionForSection, given that row's section code from getSectionForPosition, returns the
 * row's own position. Grouping is continuous only when the list is ordered by sortLetters.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_language_id
import com.norrizo.utils.country.CountrySortModel

import java.util.Locale

class CountryLanguageAdapter(ctx : Context , ms : ArrayList<CountrySortModel>) : BaseAdapter<CountrySortModel>(ctx, ms), SectionIndexer {
    class HolderView {
        lateinit var name : TextView
        lateinit var tag : TextView
        lateinit var line : View
    }

    /**
     * Read once when the adapter is built, so a later change to the stored value shows only after
     * a new adapter is created.
     */
    val id = getLocalString(local_language_id)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view : View
        val holderView : HolderView
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_country, null)
            holderView.name = view.findViewById(R.id.name)
            holderView.tag = view.findViewById(R.id.tagView)
            holderView.line = view.findViewById(R.id.line)
            view.tag = holderView
        } else {
            view = convertView
            holderView = view.getTag() as HolderView
        }
        try {
            val t = models?.get(position) as CountrySortModel
            // Color is set in both branches because a recycled row keeps the text color of the
            // item it showed before.
            if(t.id == id) {
                holderView.name.setTextColor(context.getColorCompat(R.color.text_theme))
            } else {
                holderView.name.setTextColor(context.getColorCompat(R.color.text_black))
            }

            holderView.name.text = t.countryName

            // 根据position获取分类的首字母的Char ascii值
            val section = getSectionForPosition(position)

            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                holderView.tag.visibility = View.VISIBLE
                holderView.line.visibility = View.VISIBLE
                holderView.tag.text = t.sortLetters
            } else {
                holderView.tag.visibility = View.GONE
                holderView.line.visibility = View.GONE
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

        return view
    }

    override fun getSections(): Array<Any>? {
        return null
    }

    override fun getPositionForSection(section: Int): Int {
        // The '*' code maps straight to the first row without scanning.
        if(section == '*'.code) {
            return 0
        }
        val count = count
        // Scans from the top and returns the first match. Example: with sortLetters A, B, B and
        // section 'B'.code, it returns 1, so only row 1 shows the B header; a section with no
        // match returns -1.
        for(i in 0 until count) {
            val t = models?.get(i) as CountrySortModel
            val sortStr = t.sortLetters
            val firstChar = sortStr.toUpperCase(Locale.CHINESE)
            if (firstChar[0].code == section) {
                return i
            }
        }

        return -1
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    override fun getSectionForPosition(position: Int): Int {
        val t = models?.get(position)
        // The !! throws when the item or sortLetters is null, and get(0) throws on an empty
        // string; getView catches both.
        return t?.sortLetters?.get(0)?.code!!
    }
}
