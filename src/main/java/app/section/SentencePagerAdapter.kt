/*
 * Pager adapter that builds one page per inner list of sentences: first an optional explanation
 * block from the explains entries whose group matches the page's first sentence, then one row per
 * sentence with text, pinyin, translation, image and audio. Matches of a highlight pattern, which
 * is key by default or the item's hint list, are colored in explanation texts and passed down to
 * the word views. The pinyin and translation flags are read from UserPrefs once at construction.
 * The setters change them and call notifyDataSetChanged, and because getItemPosition returns
 * POSITION_NONE, the pager rebuilds every page so the change shows.
 */
package app.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.AdapterBngSentenceBinding
import app.binding.SentenceItemBinding as AdapterBngSentenceItemBinding
import app.binding.HzVocBinding
import com.norrizo.bean.ExplainsModel
import com.norrizo.bean.Sentence
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import dialog.WordPopupHelper
import util.UserPrefs
import util.addVocabularyViews
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.showPopMenu
import view.click.DebouncedClickListener

class SentencePagerAdapter(
    private val context: Context,
    private val list: List<List<Sentence>>,
    private val key: String,
    private val pageKey: String?,
    private val explains: List<ExplainsModel>?,
    private var audioEnabled: Boolean?,
    private var audioKey: String?,
    private var imageKey: String?
) : PagerAdapter() {

    /**
     * Both flags are read only while a page is built, so a change needs the notifyDataSetChanged
     * done in the setters.
     */
    private var showPinyin: Boolean
    private var showTranslation: Boolean

    init {
        showPinyin = UserPrefs.getBoolean2("bngPinYin", true)
        showTranslation = UserPrefs.getBoolean2("bngTr", true)
    }


    /**
     * Changes the flag for this adapter only; unlike reloadPinyinSetting, it neither reads nor
     * writes UserPrefs.
     */
    fun setShowTranslation(show: Boolean) {
        showTranslation = show
        notifyDataSetChanged()
    }

    fun reloadPinyinSetting() {
        showPinyin = UserPrefs.getBoolean2("bngPinYin", true)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Returning POSITION_NONE marks every page as gone, so notifyDataSetChanged destroys and
     * re-inflates them instead of keeping views built with old flags.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val binding = AdapterBngSentenceBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        // The root is added by hand because inflate was told not to attach it; destroyItem removes
        // it again, and isViewFromObject compares against this same root.
        container.addView(binding.root)

        // Errors while building the explanation block are printed and skipped, so the sentence
        // rows below are still built.
        try {
            if (explains.isNullOrEmpty().not()) {
                val group = list[position][0].group

                // Every entry of the matching group is applied in turn, so when several entries
                // share a group, later ones can overwrite the views filled by earlier ones.
                explains?.forEach { expItem ->
                    if (expItem.group == group) {
                        var k = key
                        if (!expItem.explain.isNullOrEmpty()) {
                            if (!expItem.hints.isNullOrEmpty()) {
                                // Hints become a regex alternation: hints "好 很" give "好|很", and
                                // replace wraps each match ($0 is the whole match) in a blue font
                                // tag.
                                k = expItem.hints!!.replace(" ", "|")
                            }

                            binding.explain.setHtmlText(expItem.explain?.replace(Regex(k), "<font color='#38A0FE'>$0</font>"))
                            binding.explain.show2()
                            binding.explain.setOnClick(ExplainClickListener(expItem, binding))
                        }

                        if (expItem.trans?.explain.isNullOrEmpty().not()) {
                            if (!expItem.hints.isNullOrEmpty()) {
                                k = expItem.hints!!.replace(" ", "|")
                            }
                            binding.explainTr.setHtmlText(expItem.trans?.explain?.replace(Regex(k), "<font color='#38A0FE'>$0</font>"))
                        }

                        // The translated explanation is shown whenever a trans object exists and
                        // translations are on, even if its explain text is empty.
                        if (showTranslation && expItem.trans != null) {
                            binding.explainTr.show2()
                        } else {
                            binding.explainTr.setGone()
                        }

                        if (!expItem.composition.isNullOrEmpty()) {
                            // Line breaks become <br> after highlighting, since the text is
                            // rendered as HTML.
                            binding.composition.setHtmlText(expItem.composition?.replace(Regex(k), "<font color='#38A0FE'>$0</font>")?.replace("\n", "<br>"))
                            binding.compositionLayout.show2()
                        }

                        if (!expItem.image.isNullOrEmpty()) {
                            binding.imageExplain.loadImageOrIgnore(expItem.image)
                            binding.imageExplain.show2()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.sentencesLayout.removeAllViews()
        list[position].forEachIndexed { index, sentence ->
            val ItemBinding = AdapterBngSentenceItemBinding.inflate(
                LayoutInflater.from(binding.sentencesLayout.context),
                binding.sentencesLayout,
                false
            )

            binding.sentencesLayout.addView(ItemBinding.root)

            // Only the last row, where index equals size minus one, hides its divider; with three
            // sentences, that is the row at index 2.
            if (list[position].size - 1 <= index) {
                ItemBinding.line.setInvisible()
            }

            var k = key
            if (sentence.hints.isNullOrEmpty().not()) {
                k = sentence.hints!!.replace(" ", "|")
            }

            // With participle data, the sentence is drawn as word chips in the flow layout, and
            // tapping a chip opens the word popup with audioKey and imageKey; otherwise the plain
            // sentence layout is used.
            if (sentence.participles?.text.isNullOrEmpty().not()) {
                sentence.participles?.text?.let {
                    ItemBinding.sentenceLayout.setGone()
                    ItemBinding.recyclerFlowLayout.setParticipleData(
                        participleList = it,
                        showPinyin = showPinyin,
                        key = k,
                        itemClickListener = { view, data ->
                            WordPopupHelper.showFlowWordPopup(
                                view,
                                data = data,
                                audioKey,
                                imageKey
                            )
                        }
                    )
                }
            } else {
                ItemBinding.sentenceLayout.show2()
                ItemBinding.recyclerFlowLayout.setGone()

                if (showPinyin && !sentence.pinyin.isNullOrEmpty()) {
                    // Text and pinyin are joined by a caret into one string for
                    // addVocabularyViews.
                    context.addVocabularyViews(
                        container = ItemBinding.sentenceLayout,
                        text = sentence.text + "^" + sentence.pinyin,
                        highlightKey = k,
                        pageKey = pageKey,
                        adapter = true,
                        audioEnabled = audioEnabled
                    )

                    ItemBinding.sentenceLayout.setOnClick(
                        SentenceClickListener(
                            sentence= sentence,
                            binding= ItemBinding
                        )
                    )
                } else {
                    context.addVocabularyViews(
                        container = ItemBinding.sentenceLayout,
                        text = sentence.text.toString(),
                        highlightKey = k,
                        pageKey = pageKey,
                        adapter = true,
                        audioEnabled = audioEnabled
                    )

                    // Binds the first child that addVocabularyViews added, so this relies on that
                    // call having put the character view at index 0.
                    HzVocBinding.bind(ItemBinding.sentenceLayout.getChildAt(0)).apply {
                        hz.setOnClick(HanziClickListener(sentence, this))
                    }
                }
            }

            if (sentence.trans == null) {
                ItemBinding.sentenceTr.setGone()
            }

            // The sentence text is handed over on every row, before any translate() call below; a
            // null text becomes an empty string.
            ItemBinding.sentenceTranslationLayout.setValue(sentence.text ?: "")
            ItemBinding.sentenceTr.setTextOrHide(sentence.trans?.text)

            // With translations on but no translated text, translate() is called on
            // sentenceTranslationLayout and the plain translation view stays gone; with
            // translations off, that view is always gone.
            if (showTranslation) {
                if (sentence.trans?.text.isNullOrEmpty().not()) {
                    ItemBinding.sentenceTr.show2()
                } else {
                    ItemBinding.sentenceTranslationLayout.translate()
                    ItemBinding.sentenceTr.setGone()
                }
            } else {
                ItemBinding.sentenceTr.setGone()
            }

            if (sentence.image.isNullOrEmpty().not()) {
                ItemBinding.image.show2()
                ItemBinding.image.loadImageOrIgnore(sentence.image)
            } else {
                ItemBinding.image.setGone()
            }

            if (sentence.audio.isNullOrEmpty().not()) {
                ItemBinding.audioLayoutSentence.show2()
                // Audio paths go through getReplaceUrl before being handed to the player view.
                ItemBinding.audioLayoutSentence.setUrl(getReplaceUrl(sentence.audio.toString()))
            } else {
                ItemBinding.audioLayoutSentence.setGone()
            }
        }

        return binding.root
    }

    /**
     * All three listeners act the same way: onDebouncedClick opens a popup menu anchored on the
     * tapped view with the full text, and a null explanation falls back to an empty string.
     */
    class ExplainClickListener(
        private val model: ExplainsModel,
        private val binding: AdapterBngSentenceBinding
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            showPopMenu(binding.explain.context, model.explain ?: "", binding.explain)
        }
    }

    class HanziClickListener(
        private val sentence: Sentence,
        private val binding: HzVocBinding
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            showPopMenu(binding.hz.context, sentence.text, binding.hz)
        }
    }

    class SentenceClickListener(
        private val sentence: Sentence,
        private val binding: AdapterBngSentenceItemBinding
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            showPopMenu(binding.sentenceLayout.context, sentence.text, binding.sentenceLayout)
        }
    }
}
