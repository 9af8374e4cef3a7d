/*
 * Pages through groups of sentences, one group per page, each drawn as a grammar card: first the
 * group's explanation when one matches, then one row per sentence. Each row holds highlighted
 * text, either with pinyin or as a flow of tappable words, plus optional translation, image and
 * audio. The two display flags are read from preferences at construction. refreshPinyin and
 * setTranslationShown change them and call notifyDataSetChanged, and because getItemPosition
 * returns POSITION_NONE the pager rebuilds every page through instantiateItem with the new flags.
 */
package com.norrizo.passhsk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.norrizo.R
import com.norrizo.bean.ExplainsModel
import com.norrizo.bean.Sentence
import com.norrizo.comm.*
import com.norrizo.playui.AudioWordLayout
import dialog.WordPopupHelper
import com.norrizo.view.TranslationLayout
import com.norrizo.view.flow.RecyclerFlowLayout
import listener.ClickAction
import util.UserPrefs
import com.norrizo.comm.initPinyinVocLayout
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.getReplaceUrl

class BNGSentenceAdapter(
    private val context: Context,
    private val list: List<List<Sentence>>,
    private val key: String,
    private val pyKey: String?,
    private val explains: List<ExplainsModel>?,
    private var littleFont: Boolean?,
    private var sid: String?,
    private var mid: String?
) : PagerAdapter() {

    /**
     * Defaults to true when the "bngPinYin" preference is absent; afterwards it changes only
     * through refreshPinyin.
     */
    private var pinyinEnabled = UserPrefs.getBoolean2("bngPinYin", true)
    /**
     * Read once from "bngTr"; afterwards only setTranslationShown changes it, without re-reading
     * the preference.
     */
    private var translationEnabled = UserPrefs.getBoolean2("bngTr", true)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = list.size

    override fun getItemPosition(obj: Any): Int {
        // Marks every existing page as stale, so a notifyDataSetChanged call destroys and
        // re-creates all pages instead of keeping old views.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Inflated without a parent; the page is attached by container.addView at the end.
        val groupView = LayoutInflater.from(context).inflate(R.layout.item_grammar_card, null)

        // Any exception here is printed and skipped, so the sentence rows are still built. For
        // example, an empty group makes list[position][0] throw, and a key or hint that is not a
        // valid regex does too.
        try {
            if (explains != null && explains.isNotEmpty()) {
                // The first sentence's group picks the explanation; every explanation with that
                // group is applied in turn, so a later match overwrites the views set by an
                // earlier one.
                val group = list[position][0].group
                for (explain in explains){
                    if(explain.group == group){
                        // hint words (space separated) are highlighted instead of the key
                        var s = key
                        if (!explain.explain.isNullOrEmpty()){
                            // Hints "A B" become "A|B", a regex alternation, so each hint word is
                            // wrapped; $0 in the replacement inserts the whole match.
                            if (!explain.hints.isNullOrEmpty()) s =  explain.hints!!.replace(" ", "|")
                            groupView.findViewById<TextView>(R.id.explain).setHtmlText(explain.explain?.replace(Regex(s),
                                "<font color='#38A0FE'>$0</font>"
                            ))
                            groupView.findViewById<TextView>(R.id.explain).show2()
                            groupView.findViewById<TextView>(R.id.explain).setOnClickAction(explainClick(explain,groupView))
                        }
                        if (!explain.trans?.explain .isNullOrEmpty()) {
                            if (!explain.hints.isNullOrEmpty()) s =  explain.hints!!.replace(" ", "|")
                            groupView.findViewById<TextView>(R.id.explainTr).setHtmlText(explain.trans?.explain?.replace(Regex(s),
                                "<font color='#38A0FE'>$0</font>"
                            ))
                        }

                        // The translation is shown whenever translations are on and a trans object
                        // exists, even if its explain text was empty and nothing was set.
                        if (translationEnabled && explain.trans != null) groupView.findViewById<TextView>(R.id.explainTr).show2() else groupView.findViewById<TextView>(R.id.explainTr).setViewGone()
                        if (!explain.composition.isNullOrEmpty()) {
                            // Newlines become <br> after highlighting, since HTML text ignores raw
                            // line breaks.
                            groupView.findViewById<TextView>(R.id.composition).setHtmlText(explain.composition?.replace(Regex(s),"<font color='#38A0FE'>$0</font>")?.replace("\n","<br>"))
                            groupView.findViewById<RelativeLayout>(R.id.compositionLayout).show2()
                        }
                        if(!explain.image.isNullOrEmpty()){
                            groupView.findViewById<ImageView>(R.id.imageExplain).loadImage(explain.image)
                            groupView.findViewById<ImageView>(R.id.imageExplain).show2()
                        }
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        groupView.findViewById<LinearLayout>(R.id.sentencesLayout).removeAllViews()
        for ((index,sentence) in list[position].withIndex()) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_grammar, null)
            groupView.findViewById<LinearLayout>(R.id.sentencesLayout).addView(view)
            // Hides the divider on the last row only; with 3 sentences, index 2 gives 3-1 <= 2, so
            // that row hides it.
            if (list[position].size-1 <= index) view.findViewById<View>(R.id.line).setGone()
            var s = key
            // The highlight pattern is chosen per sentence: its own hints if present, otherwise
            // the adapter's key. This applies to both the pinyin layout and the flow layout.
            if (!sentence.hints.isNullOrEmpty()) s =  sentence.hints!!.replace(" ", "|")

            if (sentence.participles?.text.isNullOrEmpty()) {
                view.findViewById<LinearLayout>(R.id.sentenceLayout).show2()
                view.findViewById<RecyclerFlowLayout>(R.id.recyclerFlowLayout).setViewGone()
                if (pinyinEnabled && !sentence.pinyin.isNullOrEmpty()) {
                    // Text and pinyin are passed as one "text^pinyin" string; in this branch the
                    // click handler goes on the whole sentence layout, while the plain branch
                    // attaches it only to the hz TextView.
                    initPinyinVocLayout(context, view.findViewById<LinearLayout>(R.id.sentenceLayout), "${sentence.text}^${sentence.pinyin}",s,pyKey, true,littleFont)
                    view.findViewById<LinearLayout>(R.id.sentenceLayout).setOnClickAction(sentencClick(sentence,view))
                }else{
                    initPinyinVocLayout(context, view.findViewById<LinearLayout>(R.id.sentenceLayout),sentence.text.toString(),s,pyKey,true,littleFont)
                    view.findViewById<LinearLayout>(R.id.sentenceLayout).findViewById<TextView>(R.id.hz).setOnClickAction(hzClick(sentence,view))
                }
            } else {
                sentence.participles?.text?.let {
                    view.findViewById<LinearLayout>(R.id.sentenceLayout).setViewGone()
                    // Tapping a word in the flow opens a popup that is passed the adapter's sid
                    // and mid.
                    view.findViewById<RecyclerFlowLayout>(R.id.recyclerFlowLayout).setUp(it, true, pinyinEnabled, key = s) { v, d ->
                        WordPopupHelper.showFlowWordPopup(v, d, sid, mid)
                    }
                }
            }

            if (sentence.trans == null) {
                view.findViewById<TextView>(R.id.sentenceTr).setViewGone()
            }

            view.findViewById<TranslationLayout>(R.id.sentenceTranslationLayout).setValue(sentence.text ?: "")
            view.findViewById<TextView>(R.id.sentenceTr).setTextOrGone(sentence.trans?.text)

            // A translation row is visible only when translations are on and its text is
            // non-empty; in the empty case the TranslationLayout is also reset.
            if (translationEnabled) {
                if (!sentence.trans?.text.isNullOrEmpty()) view.findViewById<TextView>(R.id.sentenceTr).show2() else {
                    view.findViewById<TranslationLayout>(R.id.sentenceTranslationLayout).reset()
                    view.findViewById<TextView>(R.id.sentenceTr).setViewGone()
                }
            } else {
                view.findViewById<TextView>(R.id.sentenceTr).setViewGone()
            }

            if ( !sentence.image.isNullOrEmpty()) {
                view.findViewById<ImageView>(R.id.image).show2()
                view.findViewById<ImageView>(R.id.image).loadImage(sentence.image)
            } else
                view.findViewById<ImageView>(R.id.image).setViewGone()

            if (sentence.audio.isNullOrEmpty()) view.findViewById<AudioWordLayout>(R.id.audioLayoutSentence).setViewGone() else {
                view.findViewById<AudioWordLayout>(R.id.audioLayoutSentence).show2()
                // The audio address is passed through getReplaceUrl before it is given to the
                // player layout.
                view.findViewById<AudioWordLayout>(R.id.audioLayoutSentence).setAudioSource(getReplaceUrl(sentence.audio.toString()))
            }
        }


        container.addView(groupView)
        return groupView
    }



    /**
     * instantiateItem returns the page view itself as its key, so a reference comparison matches
     * page and key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Holds the explanation and its page view; on click it passes the explanation text, or an
     * empty string when null, to setTextOrHide with the explain TextView.
     */
    class explainClick(val explain: ExplainsModel,val view : View): ClickAction() {
        override fun onClick(v: View) {
            (explain.explain?:"").setTextOrHide(view.findViewById<TextView>(R.id.explain))
        }
    }

    /**
     * Targets the whole sentence layout, whereas hzClick targets only its hz TextView.
     */
    class sentencClick(val sentence: Sentence,private val view: View): ClickAction() {
        override fun onClick(v: View) {
            sentence.text.setTextOrHide(view.findViewById<LinearLayout>(R.id.sentenceLayout))
        }
    }

    class hzClick(val sentence: Sentence,private val view: View): ClickAction() {
        override fun onClick(v: View) {
            sentence.text.setTextOrHide(view.findViewById<LinearLayout>(R.id.sentenceLayout).findViewById<TextView>(R.id.hz))
        }
    }

    fun refreshPinyin() {
        // Re-reads the preference before rebuilding, so a caller must save the new value first.
        pinyinEnabled = UserPrefs.getBoolean2("bngPinYin", true)
        notifyDataSetChanged()
    }

    fun setTranslationShown(show: Boolean) {
        // Takes the value from the caller and does not save it to preferences.
        translationEnabled = show
        notifyDataSetChanged()
    }
}
