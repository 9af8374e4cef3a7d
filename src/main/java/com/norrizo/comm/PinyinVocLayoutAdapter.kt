package com.norrizo.comm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.norrizo.R
import com.norrizo.view.flowlayout.FlowLayout
import com.norrizo.view.flowlayout.FlowAdapter
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

/**
 * 词汇使用的自适应拼音
 */
class PinyinVocLayoutAdapter(private val context: Context , private val littleFont :Boolean?, private val keyWordRef: Ref.ObjectRef<String>,private val hz:List<String>,private val showLine:Boolean,private val key: String,private val isAnalysis:Boolean,private val py:List<String>,data:List<String>):FlowAdapter<String>(data) {
        /**
         * keyWordRef is read at each getView, so a change made through the shared Ref shows once the items
         * are rebuilt.
         */
        override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val itemView = LayoutInflater.from(context).inflate(R.layout.pinyin_voc , null)
                // A null littleFont counts as false and gets the larger sizes.
                if (littleFont==true) {
                        itemView.pyVoc.textSize = 14f
                        itemView.hzVoc.textSize = 17f
                }else{
                        itemView.pyVoc.textSize = 15f
                        itemView.hzVoc.textSize = 20f
                }
                // The item equal to keyWordRef is drawn in the theme colour.
                if (keyWordRef.element == hz[position]) {
                        itemView.hzVoc.setTextColor(context.getColorCompat(R.color.text_theme))
                        itemView.pyVoc.setTextColor(context.getColorCompat(R.color.text_theme))
                }

                // With showLine the word equal to keyWordRef is hidden behind a blank, and its pinyin is
                // cleared below.
                if(showLine && keyWordRef.element == hz[position]){
                        itemView.hzVoc.text = " ____ "
                }else{
                        // key is compiled as a regex, so its metacharacters act as patterns; $0
                        // wraps each whole match in the highlight colour.
                        itemView.hzVoc.setHighlightHtml(hz[position].replace(Regex(key), "<font color='#38A0FE'>$0</font>") , isAnalysis)
                }
                // py may be shorter than hz; items beyond it keep the pinyin view hidden.
                if (position < py.size) {
                        if (showLine && keyWordRef.element == hz[position]) {
                                itemView.pyVoc.text = ""
                        }else{
                                itemView.pyVoc.setHighlightHtml(py[position] , isAnalysis)
                        }

                        itemView.pyVoc.show2()
                }
                return itemView
        }

}

private val View.hzVoc: TextView get() = findViewById(R.id.hzVoc)
private val View.pyVoc: TextView get() = findViewById(R.id.pyVoc)
