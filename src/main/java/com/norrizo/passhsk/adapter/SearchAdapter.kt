/*
 * Lists search results of three kinds (grammar points, discern word groups and ordinary words) in
 * a RecyclerView, with optional group headers, an HSK level badge and a multi-select mode.
 * bindItem chooses each row's layout from the SectionItem's entityType and from the adapter-wide
 * pinyin, translation and selection flags. In selection mode a row click flips the item's selected
 * flag and keeps the outside select-all ImageView in step through updateSelectAllState. Otherwise
 * the click goes to the registered OnItemClickListener. Selection lives on the SectionItem objects
 * themselves, so it survives rebinding and is read back with getSelectedItems.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.SectionItem
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import app.binding.SearchAdapterBinding as AdapterSearchBinding

/**
 * context and selectAllView may be null; a titleMode of -1 turns on group headers in bindItem, and
 * any other value leaves the header view untouched.
 */
class SearchAdapter(private val context: Context?, private val selectAllView: ImageView?, private val titleMode: Int = -1) : ViewBindingAdapter<AdapterSearchBinding>(AdapterSearchBinding::inflate) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: SectionItem)
    }

    private var selectionMode: Boolean = false
    private val items = arrayListOf<SectionItem>()
    private var listener: OnItemClickListener? = null
    /**
     * Indexed by level minus one, so only levels 1 to 6 have an icon.
     */
    private val levelIcons = intArrayOf(
        R.mipmap.hsk1, R.mipmap.hsk2, R.mipmap.hsk3,
        R.mipmap.hsk4, R.mipmap.hsk5, R.mipmap.hsk6
    )

    private var showPinyin = true
    private var showTranslation = true

    override fun getItemCount(): Int = items.size



    fun addItems(newItems: ArrayList<SectionItem>) {
        items.addAll(newItems)
        notifyDataSetChanged()
        updateSelectAllState()
    }

    override fun bindItem(binding: AdapterSearchBinding, position: Int) {
        val item = items[position]
        // These flag-driven visibilities are set first. The entityType branch below runs after
        // them and hides pinyin and translation for grammar and discern rows, whatever the flags
        // say.
        if (showPinyin) {
            binding.pinyinView.show2()
        } else {
            binding.pinyinView.setGone()
        }

        if (showTranslation) {
            binding.tr.show2()
        } else {
            binding.tr.setGone()
        }

        if (selectionMode) {
            binding.selectView.show2()
        } else {
            binding.selectView.setGone()
        }

        if (item.selected) {
            binding.selectView.setImageResource(R.mipmap.select_y)
        } else {
            binding.selectView.setImageResource(R.mipmap.select_n)
        }
        val entityType = item.entityType
        if (entityType == "grammar") {
            val grammarEntity = item.grammarEntity
            binding.titleView.setTextOrHide(grammarEntity?.text)
            binding.pinyinView.setGone()
            binding.content.setTextOrHide(grammarEntity?.explain)
            binding.tagView.setGone()
            binding.tr.setGone()
        } else if (entityType == "discern") {
            val discernEntity = item.discernEntity
            // Words are joined as " a | b |" and the last two characters are then cut, so words a
            // and b give " a | b"; with no words the title stays empty.
            var title = ""
            discernEntity?.words?.forEach { word ->
                title += " ${word.text} |"
            }
            if (title.isNotEmpty()) title = title.substring(0, title.length - 2)
            binding.titleView.setTextOrHide(title)
            binding.pinyinView.setGone()
            binding.tagView.setGone()
            binding.tr.setGone()

            // When the single explain is empty but the explains list is not, the first entry with
            // non-empty text is used.
            if (discernEntity?.explain.isNullOrEmpty() && !discernEntity?.explains.isNullOrEmpty()) {
                var explain = ""
                discernEntity?.explains?.forEach {
                    if (!it.explain.isNullOrEmpty() && explain.isEmpty()) explain = it.explain.toString()
                }
                binding.content.setTextOrHide(explain)
            } else {
                binding.content.setTextOrHide(discernEntity?.explain)
            }
        } else {
            val wordEntity = item.wordEntity
            binding.titleView.setTextOrHide(wordEntity?.text)
            binding.pinyinView.setTextOrHide(wordEntity?.pinyin)
            binding.tagView.setTextOrHide(wordEntity?.prop)
            binding.tr.setTextOrHide(wordEntity?.trans?.text)
            binding.content.setGone()
        }
        // Example: level 3 picks levelIcons[2], while 0 or 7 hides the badge.
        if (item.level in 1..6) {
            binding.hskIcon.show2()
            binding.hskIcon.setImageResource(levelIcons[item.level - 1])
        } else {
            binding.hskIcon.setGone()
        }
        binding.locationView.setTextOrHide(item.location)
        // A header shows the group name only on the first row of each run of equal groups, judged
        // against the row just above.
        if(titleMode == -1){
            if(position == 0){
                binding.title.setTextOrHide(item.group)
            }else{
                if(item.group != items[position - 1].group){
                    binding.title.setTextOrHide(item.group)
                }else{
                    binding.title.setGone()
                }
            }
        }

        binding.root.setOnClickListener {
            // The position is captured at bind time and is what the listener receives.
            onRowClick(this,item,binding, position, it)
        }
    }

    fun getSelectedItems(): List<SectionItem> {
        return items.filter { it.selected }
    }

    /**
     * Returns the backing list itself, so changes made through it reach the adapter without any
     * refresh call.
     */
    fun getItems(): ArrayList<SectionItem> {
        return items
    }

    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    /**
     * Removal goes by SectionItem equality, and the select-all icon is then recomputed for the
     * items that remain.
     */
    fun removeItems(list: List<SectionItem>) {
        items.removeAll(list)
        notifyDataSetChanged()
        updateSelectAllState()
    }

    private fun updateSelectAllState() {
        // all on an empty list is true, so an empty adapter shows select-all as checked, with tag
        // 1.
        val isAllSelected = items.all { it.selected }
        if (isAllSelected) {
            // The tag records the icon state as 1 or 0 for code that reads selectAllView.
            selectAllView?.tag = 1
            selectAllView?.setImageResource(R.mipmap.select_y)
        } else {
            selectAllView?.tag = 0
            selectAllView?.setImageResource(R.mipmap.select_n)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Unlike setSelectionMode this does not call notifyDataSetChanged(), so the rows keep their current look until
     * they are bound again.
     */
    fun setSelectionModeQuietly(enable: Boolean) {
        this.selectionMode = enable
    }

    fun setShowPinyin(show: Boolean) {
        showPinyin = show
        notifyDataSetChanged()
    }

    fun setSelectionMode(enable: Boolean) {
        this.selectionMode = enable
        notifyDataSetChanged()
    }

    fun setShowTranslation(show: Boolean) {
        showTranslation = show
        notifyDataSetChanged()
    }

    fun replaceItems(newItems: ArrayList<SectionItem>) {
        items.clear()
        addItems(newItems)
    }

    /**
     * Sets every item to the same flag and redraws the rows; the select-all icon is not updated by
     * this method.
     */
    fun selectAll(selectAll: Boolean) {
        if(selectAll){
            items.forEach {
                it.selected = true
            }
        }else{
            items.forEach {
                it.selected = false
            }
        }
        notifyDataSetChanged()
    }

    private fun onRowClick(adapter: SearchAdapter, item: SectionItem, binding: AdapterSearchBinding, position: Int, view: View) {
        if (adapter.selectionMode) {
            // Only the clicked row's icon is redrawn in place, with no adapter refresh, and then
            // the select-all state is recomputed.
            item.selected = !item.selected
            if (item.selected) {
                binding.selectView.setImageResource(R.mipmap.select_y)
            } else {
                binding.selectView.setImageResource(R.mipmap.select_n)
            }
            adapter.updateSelectAllState()
        } else {
            adapter.listener?.onItemClick(position, item)
        }
    }

}
