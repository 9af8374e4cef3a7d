/*
 * Splits a space-separated hanzi string and its matching pinyin string into word pairs, inflates
 * one PinyinItemBinding per hanzi token, and passes their root views with a width to the inherited
 * layoutItems. The bindings are kept in views so setTextColor can recolor every pair after
 * setWords; calling it before any setWords call changes nothing.
 */
package com.norrizo.core.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.binding.PinyinItemBinding
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2

class PinyinLayout(context: Context, attrs: AttributeSet) : FlowLayout(context, attrs) {

    var hanzi = ""
    var pinyin = ""
    private val views = arrayListOf<PinyinItemBinding>()

    fun setWords(hanzi : String?,pinyin : String?,w : Int){
        // A null hanzi returns before removeAllViews, so the previous words stay on screen.
        if (hanzi == null) return

        removeAllViews()
        this.hanzi = hanzi
        this.pinyin = pinyin ?: ""
        this.views.clear()
        val hanziList = hanzi.trim().split(" ")
        // A null pinyin becomes the text "null" here, but this list is read only when pinyin is
        // non-empty, so a null pinyin leaves every pinyin line hidden.
        val pinyinList = pinyin.toString().trim().split(" ")

        val list = arrayListOf<View>()

        hanziList.forEachIndexed { index, s ->
            try {
                val binding = PinyinItemBinding.inflate(LayoutInflater.from(context))
                if(!TextUtils.isEmpty(pinyin)){
                    // Pinyin tokens are matched to hanzi by position; with 3 hanzi tokens and 2
                    // pinyin tokens, the third item gets an empty pinyin line.
                    if(index>=pinyinList.size){
                        binding.pinyin.text = ""
                    }else{
                        binding.pinyin.text = pinyinList[index]
                    }
                    binding.pinyin.show2()
                } else {
                    binding.pinyin.setGone()
                }
                binding.hanzi.text = s
                views.add(binding)
                list.add(binding.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        clickEnable = false

        layoutItems(list, w)
    }

    fun setTextColor(color: Int) {
        views.forEach {
            it.pinyin.setTextColorRes(color)
            it.hanzi.setTextColorRes(color)
        }
    }
}
