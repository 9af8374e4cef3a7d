/*
 * Shows a discernment material built from a VocabularyGrammar: one inflated row per word with its
 * pinyin and text, a highlighted explanation and translation, and a paged sentence view. showModel
 * rebuilds all of this from the model. It stores the row bindings and the sentence adapter, which
 * setPinyinShown and setTranslationShown use later, so those toggles act only on what the most
 * recent showModel call built.
 */
package com.norrizo.passhsk.fragment

import android.view.LayoutInflater
import android.view.View
import app.material.BaseMaterialFragment
import app.binding.MaterialDiscernBinding
import app.binding.MaterialDiscernItemBinding
import app.section.SentencePagerAdapter
import com.norrizo.bean.Sentence
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.setOnClick
import com.norrizo.comm.show2
import util.UserPrefs
import com.norrizo.comm.showPopMenu
import view.click.DebouncedClickListener

class MaterialDiscernFragment : BaseMaterialFragment<MaterialDiscernBinding> (bindingInflater = MaterialDiscernBinding::inflate) {

    private var currentModel: VocabularyGrammar? = null
    private val itemBindings = mutableListOf<MaterialDiscernItemBinding>()

    override fun showModel(model: VocabularyGrammar?) {
        if (context == null || model == null) {
            return
        }
        // Clearing the views and bindings first stops repeated calls from stacking rows or keeping
        // stale bindings that the pinyin toggle would still touch.
        requireBinding().itemLayout.removeAllViews()
        itemBindings.clear()
        var wordsStr = ""
        model.words?.forEach {
            wordsStr += it.text
        }
        // The font size depends on the combined length of all word texts. For example, words "ab"
        // and "c" join to length 3 and get 22f, while a single two-character word gets 30f.
        val textSize = if (wordsStr.length >= 3) 22f else 30f
        model.words?.forEachIndexed { index, grammar ->
            MaterialDiscernItemBinding.inflate(LayoutInflater.from(requireBinding().itemLayout.context), requireBinding().itemLayout, false)
                .run {
                requireBinding().itemLayout.addView(root)
                // The connector and the vsView are shown only from the second word on, so they
                // appear between words and never before the first one.
                if (index > 0) {
                    and.setTextSize(textSize)
                    vsView.show2()
                }
                itemBindings += this
                pinyin.setText(grammar.pinyin)
                word.setText(grammar.text)
                word.setTextSize(textSize)
                // Initial pinyin visibility comes from the "bngPinYin" preference, which defaults
                // to true; setInvisible keeps the row height unchanged.
                if (UserPrefs.getBoolean2("bngPinYin", true)) pinyin.show2() else pinyin.setInvisible()
            }
        }

        currentModel = model

        if (!model.explain.isNullOrEmpty()) {
            requireBinding().explain.show2()
            // Every match of hintsPattern is wrapped in a colored font tag, because $0 stands for
            // the whole match.
            requireBinding().explain.setHtmlText(model.explain?.replace(Regex(model.hintsPattern.toString()), "<font color='#38A0FE'>$0</font>"))
        }
        if (!model.trans?.explain.isNullOrEmpty()) {
            requireBinding().explainTr.show2()
            requireBinding().explainTr.setHtmlText(model.trans?.explain?.replace(Regex(model.hintsPattern.toString()), "<font color='#38A0FE'>$0</font>"))
        }

        if(model.sentences.isNotEmpty()) {
            requireBinding().sentenceView.show2()
            // Sentences sharing a group end up on the same page
            val group = arrayListOf<ArrayList<Sentence>>()
            // Each sentence joins the first page that already holds a sentence with the same
            // group, and otherwise starts a new page. Pages keep first-appearance order, so groups
            // A, B, A produce pages [A, A] and [B].
            model.sentences.forEach {
                var check = false
                group.forEach { gs ->
                    if(!check) {
                        val s = arrayListOf<Sentence>()
                        gs.forEach { i ->
                            if (i.group == it.group && !check) {
                                s.add(it)
                                check = true
                            }
                        }
                        if (s.isNotEmpty()) {
                            gs.addAll(s)
                        }
                    }
                }
                if(!check) {
                    val s = arrayListOf(it)
                    group.add(s)
                }
            }
            val sentenceAdapter = SentencePagerAdapter(requireContext(), group, model.hintsPattern.toString(), "", model.explains, true, materialType, materialTag)

            // The adapter is stored so the pinyin and translation toggles can reach it.
            this.sentenceAdapter = sentenceAdapter

            requireBinding().sentenceViewPager.setAdapter(sentenceAdapter)
            requireBinding().indicatorView.simple = true
            requireBinding().indicatorView.setViewPager(requireBinding().sentenceViewPager)
            // The page indicator appears only when there is more than one page.
            if(sentenceAdapter.count > 1){
                requireBinding().indicatorView.show2()
            }else{
                requireBinding().indicatorView.setGone()
            }
        }

        requireBinding().explain.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The popup gets the unhighlighted explanation, with null passed as an empty
                // string.
                showPopMenu(requireBinding().explain.context, model.explain.orEmpty(), requireBinding().explain)
            }
        })
    }

    override fun setPinyinShown(isShow: Boolean) {
        sentenceAdapter?.reloadPinyinSetting()
        itemBindings.forEach {
            if(isShow){
                it.pinyin.show2()
            }else{
                it.pinyin.setInvisible()
            }
        }
    }

    override fun setTranslationShown(isShow: Boolean) {
        sentenceAdapter?.setShowTranslation(isShow)
        // The translation is shown only when requested and when it holds text; in every other case
        // it is gone.
        requireBinding().explainTr.takeIf { isShow && !(it.text.isNullOrEmpty()) }?.show2() ?: requireBinding().explainTr.setGone()
    }

}
