/*
 * Renders one grammar item: showModel fills the word, pinyin, part of speech, composition,
 * explanations, translations, image and audio, wrapping each match of the item's hint pattern in
 * blue HTML, then groups example sentences into pager pages. Pinyin and translation visibility
 * start from stored preferences and are later changed by setPinyinShown and setTranslationShown,
 * which also pass the change to the sentence adapter kept in sentenceAdapter. The audio URL saved
 * by showModel is replayed when an AutoPlayEvent carrying this page's index arrives while the
 * fragment is resumed, so auto-play only has a URL once showModel has run with audio.
 */
package com.norrizo.passhsk.fragment

import android.view.View
import app.section.SentencePagerAdapter
import app.material.BaseMaterialFragment
import com.norrizo.bean.Sentence
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import app.binding.FMaterialGrammarBinding
import com.norrizo.event.AutoPlayEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.UserPrefs
import com.norrizo.comm.showPopMenu
import view.click.DebouncedClickListener

class MaterialGrammarFragment : BaseMaterialFragment<FMaterialGrammarBinding>(FMaterialGrammarBinding::inflate) {
    private var grammar: VocabularyGrammar? = null
    /**
     * Set only when the model has non-empty audio; onMessageEvent falls back to an empty string
     * while it is null.
     */
    private var audioUrl: String? = null

    /**
     * Returns the hint pattern with its alternatives reordered longest first, so where one keyword
     * is a prefix of another the regex tries the longer one first: "a|abc" becomes "abc|a" and
     * highlights all of "abc" instead of only its "a". Returns "" for null or empty, which callers
     * take as no highlighting.
     */
    private fun buildHintPattern(model: VocabularyGrammar): String {
        val matchPattern = model.hintsPattern
        if (matchPattern == null || matchPattern == "") {
            return ""
        }
        return if (matchPattern.contains("|")) {
            // Longest keywords first in the alternation
            val keywords = matchPattern.split("|")
            // The sort is stable, so keywords of equal length keep their original order.
            val sortedKeywords = keywords.sortedByDescending { it.length }
            sortedKeywords.joinToString("|")
        } else {
            matchPattern
        }
    }

    override fun showModel(model: VocabularyGrammar?) {
        // Returns without touching any view when detached or given no model.
        if (context == null || model == null) return
        grammar = model
        binding.pinyin.setTextOrHide(model.pinyin)
        binding.word.setTextOrHide(model.text)
        if (!model.text.isNullOrEmpty()) {
            // Texts of three or more characters get the smaller size: a four-character item is
            // drawn at 22, a two-character item at 30.
            if ((model.text?.length ?: 0) >= 3) {
                binding.word.textSize = 22f
            } else {
                binding.word.textSize = 30f
            }
        }
        // These optional views are only shown here, never hidden, so when a field is empty the
        // visibility set in the layout stays.
        if (!model.prop.isNullOrEmpty()) {
            binding.prop.show2()
            binding.prop.text = model.prop
        }
        if (!model.composition.isNullOrEmpty()) {
            binding.compositionLayout.show2()
            val pattern = buildHintPattern(model)
            if (pattern != "") {
                val compRegex = pattern.toRegex()
                // $0 inserts the whole match, so each matched keyword is wrapped in a blue font
                // tag; newlines become <br> because the result is rendered as HTML.
                val tempText = compRegex.replace(model.composition.orEmpty(), "<font color='#38A0FE'>$0</font>")
                binding.composition.setHtmlText(tempText.replace("\n", "<br>"))
            } else {
                binding.composition.setHtmlText(model.composition.orEmpty().replace("\n", "<br>"))
            }
        }
        binding.tr.setTextOrHide(model.trans?.text)
        if (!model.explain.isNullOrEmpty()) {
            val pattern = buildHintPattern(model)
            if (pattern != "") {
                val compRegex = pattern.toRegex()
                val tempText = compRegex.replace(model.explain.orEmpty(), "<font color='#38A0FE'>$0</font>")
                binding.explain.setHtmlText(tempText)
            } else {
                // Without a pattern the explanation is set as plain text rather than HTML.
                binding.explain.text = model.explain
            }
            binding.explain.show2()
        }
        if (!model.trans?.explain.isNullOrEmpty()) {
            val pattern = buildHintPattern(model)
            if (pattern != "") {
                val compRegex = pattern.toRegex()
                val tempText = compRegex.replace(model.trans?.explain.orEmpty(), "<font color='#38A0FE'>$0</font>")
                binding.explainTr.setHtmlText(tempText)
            } else {
                // Whatever visibility this sets is overridden by the translation preference block
                // below.
                binding.explainTr.setTextOrHide(model.trans?.explain)
            }
        }
        // Both preferences default to true; hidden pinyin is made invisible rather than gone, so
        // it keeps its space in the layout.
        val bngPinYin = UserPrefs.getBoolean2("bngPinYin", true)
        if (bngPinYin) binding.pinyin.show2() else binding.pinyin.setInvisible()
        val bngTr = UserPrefs.getBoolean2("bngTr", true)
        // Translation views stay gone when the model has no trans object, even with the preference
        // on.
        if (bngTr && model.trans != null) {
            binding.tr.show2()
            if (model.trans?.explain.isNullOrEmpty()) {
                binding.explainTr.setGone()
            } else {
                binding.explainTr.show2()
            }
        } else {
            binding.tr.setGone()
            binding.explainTr.setGone()
        }
        if (!model.image.isNullOrEmpty()) {
            binding.image.loadImageOrIgnore(model.image)
            binding.image.show2()
        }
        val audio = model.audio
        if (!audio.isNullOrEmpty()) {
            binding.audioView.show2()
            binding.audioView.setAudioUrl(audio)
            audioUrl = model.audio
        }
        if (model.sentences.isNotEmpty()) {
            binding.sentenceView.show2()
            // Group sentences that share the same group value into one page
            val list = ArrayList<ArrayList<Sentence>>()
            // Each sentence joins the first page already holding a sentence of the same group, or
            // starts a new page; groups A, B, A give pages [A, A] and [B], in first-seen order,
            // and isAdded keeps a sentence from being added twice.
            model.sentences.forEach { s ->
                var isAdded = false
                list.forEach { children ->
                    if (!isAdded) {
                        val ss = ArrayList<Sentence>()
                        children.forEach {
                            if (it.group == s.group && !isAdded) {
                                ss.add(s)
                                isAdded = true
                            }
                        }
                        if (ss.isNotEmpty()) {
                            children.addAll(ss)
                        }
                    }
                }
                if (!isAdded) {
                    val children = ArrayList<Sentence>()
                    children.add(s)
                    list.add(children)
                }
            }
            val adapter = SentencePagerAdapter(context!!, list, "${model.hintsPattern}", model.pinyin, model.explains, true, materialType, materialTag)
            // Kept so the pinyin and translation toggles can reach the sentence pages.
            sentenceAdapter = adapter
            binding.sentenceViewPager.adapter = adapter
            binding.indicatorView.simple = true
            binding.indicatorView.setViewPager(binding.sentenceViewPager)
            // The page indicator is only shown when there is more than one page.
            if (adapter.count > 1) {
                binding.indicatorView.show2()
            } else {
                binding.indicatorView.setGone()
            }
        }
        // Replaced on each showModel call and bound to that model, so the popup shows the latest
        // explanation, or empty content when it is null.
        binding.explain.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val content = model.explain ?: ""
                showPopMenu(binding.explain.context, content, binding.explain)
            }
        })
    }

    override fun setPinyinShown(isShow: Boolean) {
        // The adapter rereads the pinyin setting itself instead of being passed isShow; the header
        // pinyin then switches between visible and invisible.
        sentenceAdapter?.reloadPinyinSetting()
        if (isShow) {
            binding.pinyin.show2()
        } else {
            binding.pinyin.setInvisible()
        }
    }

    override fun setTranslationShown(isShow: Boolean) {
        sentenceAdapter?.setShowTranslation(isShow)
        binding.tr.apply {
            // A view is shown only when enabled and holding text, so an empty translation stays
            // gone.
            if (isShow && this.text.isNullOrEmpty().not()) {
                show2()
            } else {
                setGone()
            }
        }
        binding.explainTr.apply {
            if (isShow && this.text.isNullOrEmpty().not()) {
                show2()
            } else {
                setGone()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AutoPlayEvent) {
        // Only the page whose index matches the event plays, and only when showModel made the
        // audio view visible.
        if (!isResumed || currentIndex == -1) return
        if (event.index == currentIndex) {
            if (binding.audioView.visibility == View.VISIBLE) {
                binding.audioView.playAudio(audioUrl ?: "")
            }
        }
    }
}
