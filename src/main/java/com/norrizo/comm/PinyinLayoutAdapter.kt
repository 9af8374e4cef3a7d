/*
 * Builds one view per flow-layout position, with the characters at that index of hz on top and the
 * pinyin at the same index of py below. Each text goes through the same rewrite before it reaches
 * setHighlightHtml with isAnalysis: every run of one or more underscores becomes a blue
 * four-underscore blank, and "()" becomes "(  )". For example, "a___b" is shown as "a____b" with
 * the blank in blue.
 */
package com.norrizo.comm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.R
import com.norrizo.view.flowlayout.FlowLayout
import com.norrizo.view.flowlayout.FlowAdapter

class PinyinLayoutAdapter(private val hz:List<String>,private val py:List<String>,private val empty:String?,data:List<String>,private val isShowPinyin:Boolean,private val isAnalysis:Boolean,private val highColor:String?,private val context: Context,private val contentLayout: LinearLayout,private val color:Int):FlowAdapter<String>(data) {
        override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val itemView = LayoutInflater.from(context).inflate(R.layout.pinyin , null)
                // A color of 0 keeps the text colour set in the layout.
                if (color!=0) {
                        itemView.findViewById<TextView>(R.id.hz).setTextColor(color)
                }
                // The position must also be a valid index into hz, not only into the adapter's
                // data.
                itemView.hz.setHighlightHtml(hz[position].replace("__*".toRegex() , "<font color='#2E8BFF'>____</font>").replace("()" , "(  )") , isAnalysis)
                // Pinyin is filled in and show2 is called only when py has an entry at this
                // position, so a py list shorter than hz leaves the later items without pinyin.
                if (position < py.size) {
                        if (color!=0) {
                                itemView.findViewById<TextView>(R.id.py).setTextColor(color)
                        }
                        // 带全角冒号的词条在拼音前补上占位文本
                        if (hz[position].contains("：")) {
                                // The empty text is put in front of the pinyin so that it lines up
                                // with a word that has a full-width colon.
                                itemView.py.setHighlightHtml(empty + py[position].replace("__*".toRegex() , "<font color='#2E8BFF'>____</font>").replace("()" , "(  )") , isAnalysis)
                        } else {
                                itemView.py.setHighlightHtml(py[position].replace("__*".toRegex() , "<font color='#2E8BFF'>____</font>").replace("()" , "(  )") , isAnalysis)
                        }


                        itemView.py.show2()
                }
                return itemView
        }

}

/**
 * Each access looks the view up by id again.
 */
private val View.hz: TextView get() = findViewById(R.id.hz)
private val View.py: TextView get() = findViewById(R.id.py)
