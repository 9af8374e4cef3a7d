/*
 * Binds a nullable list of SectionItem entries into one row layout that holds word, grammar and
 * discern sub-layouts, choosing among them by each item's entityType string. Each bind helper
 * switches the sub-layouts with show2 and setGone and fills text from the item's
 * VocabularyGrammar. When selectedPosition is -1, a helper shows a group title only where the
 * group changes from the previous row. Otherwise the word or grammar row at selectedPosition gets
 * the box drawable and tag icon. Pinyin and translation visibility start from UserPrefs, and
 * setters can change them later, which rebinds every row.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.SectionItem
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.getColorCompat as getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import app.binding.SectionListItemBinding as AdapterSectionListBinding
import util.UserPrefs
import util.addContentViewsSimpleDefault

/**
 * A selectedPosition of -1 turns on group titles; any other value leaves titles untouched and
 * marks the row at that position as selected.
 */
class SectionListAdapter(private val context: Context, private val sectionItems: ArrayList<SectionItem>?, private val selectedPosition: Int) :
    ViewBindingAdapter<AdapterSectionListBinding>(AdapterSectionListBinding::inflate){

    /**
     * Read from UserPrefs in init with a default of true; only word rows consult this and
     * showTranslation.
     */
    private var showPinyin = true
    private var showTranslation = true

    private val clearColor: Int

    init {
        // Resolved once, so every unselected row reuses the same color int.
        clearColor = context.getColorCompat(R.color.clear)
        showPinyin = UserPrefs.getBoolean2("bngPinYin", true)
        showTranslation = UserPrefs.getBoolean2("bngTr", true)
    }

    override fun bindItem(binding: AdapterSectionListBinding, position: Int) {
        // A null list, or an entityType other than the three strings handled, changes no
        // sub-layout visibility for that row.
        val item = sectionItems?.get(position)
        when (item?.entityType) {
            "word" -> {
                bindWordItem(binding, item.wordEntity, position)
            }
            "grammar" -> {
                bindGrammarItem(binding, item.grammarEntity, position)
            }
            "discern" -> {
                bindDiscernItem(binding, item.discernEntity, position)
            }
        }

        //点击
        binding.root.setOnClickListener {
            // The listener field is read at click time, so one set after binding still gets the
            // call, with the position captured when this row was bound.
            listener?.onItemClick(position)
        }
    }

    /**
     * 绑定单个 discern 类型 Item。
     */
    private fun bindDiscernItem(
        binding: AdapterSectionListBinding,
        grammar: VocabularyGrammar?, position: Int
    ) {
        //切换布局显隐
        binding.boxLayout.setGone()
        // boxLayout stays hidden for discern rows, so they never show the selection box that the
        // other two kinds use.
        binding.wordItem.setGone()
        binding.grammarItem.setGone()
        binding.discernItem.show2()

        grammar?.let {
            var wordStr = ""
            var explainStr = it.explain ?: ""
            var count = 0
            //提取words
            it.words?.let { words ->
                for (vocabulary in words) {
                    count += 1
                    // Words are joined by counting against the list size, with " | " after every
                    // word but the last: texts a, b, c give "a | b | c".
                    val partStr = vocabulary.text + if(count == it.words?.size ) "" else " | "
                    wordStr += partStr
                }
            }
            //提取explains
            it.explains?.let { explains ->
                for (model in explains) {
                    // Each entry is appended straight after explain with no separator: explain "x"
                    // with entries "y" and "z" gives "xyz".
                    explainStr += model.explain
                }
            }
            //回显
            binding.discernWord.text = wordStr
            binding.discernWordPinyin.setGone()
            binding.discernExplain.text = explainStr

            //分组标题
            if(selectedPosition == -1){
                if(position == 0){
                    binding.title.text = it.group
                    binding.title.show2()
                }else{
                    // The title shows only when the group differs from the previous row's
                    // discernEntity group, so groups A, A, B give titles at rows 0 and 2 and none
                    // at row 1.
                    if(it.group != sectionItems?.get(position-1)?.discernEntity?.group){
                        binding.title.text = it.group
                        binding.title.show2()
                    }else{
                        binding.title.setGone()
                    }
                }
            }
        }

    }

    /**
     * 绑定单个语法 Item。
     */
    private fun bindGrammarItem(
        binding: AdapterSectionListBinding,
        grammar: VocabularyGrammar?, position: Int
    ) {
        //切换布局显隐
        binding.wordItem.setGone()
        binding.grammarItem.show2()
        binding.boxLayout.show2()
        binding.discernItem.setGone()

        grammar?.let {
            // An item with no text passes an empty string here rather than null.
            addContentViewsSimpleDefault(context, binding.grammarTitleSubLayout, it.text ?: "", false, true)
            //回显
            var text = it.explain ?: ""
            it.explains?.let { explains ->
                for (model in explains) {
                    text += model.explain
                }
            }
            binding.grammarContent.text = text

            //分组标题
            if(selectedPosition == -1){
                if(position == 0){
                    binding.title.text = it.group
                    binding.title.show2()
                }else{
                    // Same header rule as discern rows, but compared against the previous row's
                    // grammarEntity.
                    if(it.group != sectionItems?.get(position-1)?.grammarEntity?.group){
                        binding.title.text = it.group
                        binding.title.show2()
                    }else{
                        binding.title.setGone()
                    }
                }
            }

            //选择框
            if(position == selectedPosition){
                // With selectedPosition at -1 no row matches, so every grammar row takes the
                // clearColor background.
                binding.boxLayout.setBackgroundResource(R.drawable.word_list_box)
                binding.boxTagIcon.show2()
            }else{
                binding.boxLayout.setBackgroundColor(clearColor)
                binding.boxTagIcon.setGone()
            }

        }
    }

    /**
     * 绑定单个单词 Item。
     */
    private fun bindWordItem(binding: AdapterSectionListBinding, grammar: VocabularyGrammar?, position: Int) {
        //切换布局显隐
        binding.boxLayout.show2()
        binding.wordItem.show2()
        binding.grammarItem.setGone()
        binding.discernItem.setGone()

        grammar?.let {
            //属性
            binding.word.text = it.text
            binding.wordPinyin.text = it.pinyin
            binding.wordTag.setTextOrHide(it.trans?.prop)
            binding.wordTr.text = it.trans?.text
            // The audio value goes to wordAudioView on every bind, even when it is null.
            binding.wordAudioView.setUrl(it.audio)

            //分组标题
            if(selectedPosition == -1){
                if(position == 0){
                    binding.title.text = it.group
                    binding.title.show2()
                }else{
                    if(it.group != sectionItems?.get(position-1)?.wordEntity?.group){
                        binding.title.text = it.group
                        binding.title.show2()
                    }else{
                        binding.title.setGone()
                    }
                }
            }

            //选择框
            if(position == selectedPosition){
                binding.boxLayout.setBackgroundResource(R.drawable.word_list_box)
                binding.boxTagIcon.show2()
            }else{
                binding.boxLayout.setBackgroundColor(clearColor)
                binding.boxTagIcon.setGone()
            }

            // 拼音显隐
            if (showPinyin){
                // Visibility is reapplied on each bind, so after setShowPinyin rows already on
                // screen pick up the new flag.
                binding.wordPinyin.show2()
            }else{
                binding.wordPinyin.setGone()
            }

            //翻译显隐
            if (showTranslation){
                binding.wordTr.show2()
            }else{
                binding.wordTr.setGone()
            }
        }
    }

    /**
     * 设置拼音的显示状态
     */
    fun setShowPinyin(showPinyin: Boolean) {
        this.showPinyin = showPinyin
        // Every row is rebound because the flag is only read inside bindWordItem and is not stored
        // per row.
        notifyDataSetChanged()
    }

    /**
     * 设置翻译的显示状态
     */
    fun setShowTranslation(showTranslation: Boolean) {
        this.showTranslation = showTranslation
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return sectionItems?.size ?: 0
    }

    // --- Click Listener Implementation ---

    private var listener: OnItemClickListener? = null

    /**
     * Row tap callback; it receives the position captured when the row was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // Passing null clears the callback, so taps then reach no listener.
        this.listener = listener
    }
}
