/*
 * Binds a mixed list of study entries into rows, each holding three alternative layouts; the
 * entry's entityType picks the word, grammar or discern layout and hides the other two. Entries
 * arrive through appendItems or replaceItems, each followed by a full redraw. In mode -1, bindItem
 * compares an entry's group with the previous entry's to decide whether a group heading shows.
 * Word rows share the pinyin and translation flags, and taps go by position to one optional
 * listener.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.view.View
import app.binding.MaterialBaseListItemBinding
import binding.ViewBindingAdapter
import com.norrizo.bean.SectionItem
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import util.addContentViewsSimpleDefault
import util.UserPrefs.getBoolean2

/**
 * mode -1, the default, is the only value that computes group headings; setMode does not redraw,
 * so the change shows only after a later notify or append.
 */
class MaterialBaseAdapter(
    private val context: Context?,
    private var mode: Int = -1
) :
    ViewBindingAdapter<MaterialBaseListItemBinding>(MaterialBaseListItemBinding::inflate) {
    /**
     * JvmName renames the generated JVM getter so it does not clash with the explicit getItems()
     * below, which returns this same list.
     */
    @get:JvmName("itemList") val items = ArrayList<SectionItem>()

    /**
     * Read once at construction; afterwards only setPinyinVisible and setTrVisible change these,
     * and they also redraw.
     */
    private var pinyinVisible = getBoolean2("bngPinYin", true) //正文中是否显示汉字注音
    private var trVisible = getBoolean2("bngTr", true) //正文中是否显示翻译


    fun appendItems(list: ArrayList<SectionItem>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun replaceItems(list: ArrayList<SectionItem>) {
        items.clear()
        appendItems(list)
    }

    /**
     * Returns the live list, so caller edits change what is bound without any notify call.
     */
    fun getItems(): java.util.ArrayList<SectionItem> {
        return items

    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun bindItem(binding: MaterialBaseListItemBinding, position: Int) {
        // Any other entityType changes no layout visibility and only gets the click listener.
        when (items[position].entityType) {

            "word" -> {
                binding.wordLayout.show2()
                binding.grammarLayout.setGone()
                binding.discernLayout.setGone()
                items[position].wordEntity?.let {
                    binding.word.text = it.text
                    binding.pinyin.text = it.pinyin
                    binding.wordTag.setTextOrHide(it.trans?.prop)
                    binding.tr.text = it.trans?.text
                    binding.audioView.setUrl(it.audio ?: "")

                    //每组第一项显示分组标题
                    if (mode == -1) {
                        // Position 0 always shows the heading; later rows show it only when their
                        // group differs from the previous entry's. Groups A, A, B give headings at
                        // positions 0 and 2, hidden at 1.
                        if (position == 0) {

                            binding.title.text = items[position].group
                            binding.title.show2()
                        } else {
                            if (items[position].group!=items[position-1].group)
                            {
                                binding.title.text = items[position].group
                                binding.title.show2()
                            } else {
                                binding.title.setGone()
                            }
                        }

                    }

                    // These flags are applied only to word rows.
                    if (pinyinVisible) binding.pinyin.show2() else binding.pinyin.setGone()
                    if (trVisible) binding.tr.show2() else binding.tr.setGone()
                }
            }
            //语法格式
            "grammar" -> {
                binding.wordLayout.setGone()
                binding.grammarLayout.show2()
                binding.discernLayout.setGone()
                items[position].grammarEntity?.let {
                    // This writes into the entity itself, so the empty pinyin persists for later
                    // binds.
                    if (it.pinyin == null) it.pinyin = ""
                    addContentViewsSimpleDefault(
                        context,
                        binding.titleSubLayout,
                        it.text ?: "",
                        false,
                        true
                    )
                    var explains = ""
                    // When explain is empty but explains is not, the first non-empty explain in
                    // the list is used: explains "", "X", "Y" yield "X", and all-empty yields an
                    // empty string.
                    if ((it.explain.isNullOrEmpty())&&(!it.explains.isNullOrEmpty())) {
                        it.explains?.forEach { explain ->
                            if (!explain.explain.isNullOrEmpty() && explains.isEmpty()) {
                                explains = explain.explain.toString()
                            }
                        }
                        binding.content.setTextOrHide(explains)
                    } else {
                        binding.content.setTextOrHide(it.explain)
                    }
                    if (mode == -1) {
                        if (position == 0) {

                            binding.title.text = items[position].group
                            binding.title.show2()
                        } else {
                            if (items[position].group!=items[position-1].group)
                            {
                                binding.title.text = items[position].group
                                binding.title.show2()
                            } else {
                                binding.title.setGone()
                            }
                        }

                    }
                }

            }
            //常用词/句区分比较
            "discern" -> {
                binding.wordLayout.setGone()
                binding.grammarLayout.setGone()
                binding.discernLayout.show2()
                items[position].discernEntity?.let {
                    var word = ""
                    // Puts " | " after every text but the last, so texts a, b, c become "a | b |
                    // c".
                    it.words?.forEachIndexed { index, vocabularyGrammar ->
                        word += if (index + 1 == it.words?.size) {
                            vocabularyGrammar.text
                        } else {
                            "${vocabularyGrammar.text} | "
                        }
                    }
                    binding.discernWord.text = word
                    var explains = ""
                    if ((it.explain.isNullOrEmpty())&&(!it.explains.isNullOrEmpty())) {
                        it.explains?.forEach { explain ->
                            if (!explain.explain.isNullOrEmpty() && explains.isEmpty()) {
                                explains = explain.explain.toString()
                            }
                        }
                        binding.discernExplain.setTextOrHide(explains)
                    } else {
                        binding.discernExplain.setTextOrHide(it.explain)
                    }

                    if (mode == -1) {
                        if (position == 0) {
                            binding.title.text = items[position].group
                            binding.title.show2()
                        } else {
                            if (items[position].group!=items[position-1].group)
                            {
                                binding.title.text = items[position].group
                                binding.title.show2()
                            } else {
                                binding.title.setGone()
                            }
                        }
                    }
                }
            }
        }
        // The listener receives the position captured when this row was bound.
        binding.root.setOnClickListener { notifyItemClick(position, it) }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Only one listener is held; passing null to setListener stops click forwarding.
     */
    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun notifyItemClick(position: Int, containerView: View) {
        listener?.onItemClick(position)
    }

    //控制开关
    fun setPinyinVisible(visible: Boolean) {
        // Every word row depends on this flag, hence the full redraw.
        pinyinVisible = visible
        notifyDataSetChanged()
    }

    fun setTrVisible(visible: Boolean) {
        trVisible = visible
        notifyDataSetChanged()
    }
}
