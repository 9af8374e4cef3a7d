/*
 * Fills a bottom panel that explains an answer in one of three modes, chosen by which argument is
 * given: a RecyclerView of Combination items, a single VocabularyGrammar word with audio, pinyin
 * and translation, or one or more ^-separated sentences. After filling the content it sets up the
 * cancel/continue button, picks the tortoise image from a user preference, and sizes the draggable
 * area. The drag height is measured only on the first call, after layout via post, and reused on
 * later calls to size dragFirstLayout directly.
 */
package com.norrizo.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LayoutWordAnalysisBinding
import app.binding.WordAnalysisSentenceBinding as LayoutWordAnalysisSentenceBinding
import com.norrizo.R
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.vocabulary.adapter.CombinationPDTSubjectAdapter
import app.quiz.Combination
import dialog.SlideTouchListener
import util.UserPrefs
import util.addContentViewsDefault
import com.norrizo.comm.getReplaceUrl

class WordAnalysisLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Zero means not yet measured; it is set inside the post block and never reset, so later calls
     * reuse the height measured for the first call's mode.
     */
    private var dragHeight = 0
    /**
     * Inflated without attaching and then added explicitly as a child of this FrameLayout.
     */
    private val binding = LayoutWordAnalysisBinding.inflate(LayoutInflater.from(context), this, false).also { addView(it.root) }

    fun showWordAnalysis(
        model: VocabularyGrammar? = null, //可选参数 model，类型是可空的 VocabularyGrammar?
        list: ArrayList<Any>? = null, //可选参数 list，类型是可空的 ArrayList<Any>?
        sentence: String? = null,
        sentenceTranslation: String? = null,
        sentencePinyin: String? = null,
        canClose: Boolean = false,
        action: () -> Unit = {}
    ) {
        animation = AnimationUtils.loadAnimation(context, R.anim.bottom_enter)
        show2()
        // Branch order sets priority: a non-null list wins over model, and model over sentence; if
        // none applies, the content views keep their previous state.
        if (list != null) {
            binding.wordAnalysisRecyclerView.show2()
            binding.scrollContent.setGone()
            with(binding.wordAnalysisRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                val adapter = CombinationPDTSubjectAdapter(context)
                adapter.showAnalysis = true
                this.adapter = adapter
                // Only the Combination elements of list are kept; any other elements are dropped.
                adapter.setItems(ArrayList(list.filterIsInstance<Combination>()))
            }
        } else if (model != null) {
            binding.scrollContent.show2()
            binding.wordAnalysisRecyclerView.setGone()
            binding.wordAnalysisSentenceLayout.setGone()
            var realUrl = getReplaceUrl(model.audio)
            binding.audioLayoutView.setUrl(realUrl)
            binding.wordValue.text = model.text
            binding.wordPinyin.setTextOrHide(model.pinyin)
            binding.wordMsg.setTextOrHide(model.trans?.text)
            binding.wordProp.setTextOrHide(model.trans?.prop)
        } else if (!sentence.isNullOrEmpty()) {
            binding.wordAnalysisSentenceLayout.show2()
            binding.wordAnalysisSentenceContent.removeAllViews()
            // Sentences, pinyin and translations are parallel lists split on ^ and matched by
            // index; "A^B" with pinyin "a^b" gives two rows numbered 1. and 2.
            val sentenceSplit = sentence.split("^")
            val pinyinList = sentencePinyin?.split("^")
            val translationList = sentenceTranslation?.split("^")
            // A single sentence gets one row with no number label.
            if (sentenceSplit.size == 1) {
                val bind = LayoutWordAnalysisSentenceBinding.inflate(
                    LayoutInflater.from(binding.wordAnalysisSentenceContent.context),
                    binding.wordAnalysisSentenceContent,
                    false
                )
                binding.wordAnalysisSentenceContent.addView(bind.root)
                // Pinyin is appended to the sentence after a ^ only while the stored test level is
                // below 3 (default 1); at level 3 or above, the plain sentence is passed.
                if (UserPrefs.getInt2("local_current_test_level", 1) < 3 && pinyinList != null && pinyinList.isNotEmpty()) {
                    context.addContentViewsDefault(
                        bind.sentenceContent,
                        sentenceSplit[0] + "^" + pinyinList[0],
                        0,
                        pinyinShow = false,
                        textWhite = true
                    )
                } else {
                    context.addContentViewsDefault(bind.sentenceContent, sentenceSplit[0], 0, pinyinShow = false, textWhite = true)
                }
                // When translationList is null or empty, setTextOrHide is skipped, so the GONE
                // check below depends on the view's visibility as inflated.
                if ((translationList?.size ?: 0) > 0) bind.sentenceTranslation.setTextOrHide(translationList?.get(0))

                //当translationText的visibility是GONE时，就调用translate方法
                if (bind.sentenceTranslation.visibility == GONE) {
                    // The untranslated sentence goes to sentenceTranslationGoogle, which is shown
                    // and asked to translate it in place of the missing translation.
                    bind.sentenceTranslationGoogle.setValue(sentenceSplit[0])
                    bind.sentenceTranslationGoogle.translate()
                    bind.sentenceTranslationGoogle.show2()
                }
            } else {
                sentenceSplit.forEachIndexed { index, e ->
                    val bind = LayoutWordAnalysisSentenceBinding.inflate(
                        LayoutInflater.from(binding.wordAnalysisSentenceContent.context),
                        binding.wordAnalysisSentenceContent,
                        false
                    )
                    binding.wordAnalysisSentenceContent.addView(bind.root)
                    bind.sentenceNumber.setTextOrHide("${index + 1}.")
                    val pinyinSize = pinyinList?.size ?: 0
                    // The pinyinSize check covers fewer pinyin parts than sentences: with 2 pinyin
                    // parts, the third sentence gets no pinyin.
                    if (UserPrefs.getInt2("local_current_test_level", 1) < 3 && pinyinSize > index) {
                        context.addContentViewsDefault(bind.sentenceContent, "$e^${pinyinList?.get(index)}", 0, pinyinShow = false, textWhite = true)
                    } else {
                        context.addContentViewsDefault(bind.sentenceContent, e, 0, pinyinShow = false, textWhite = true)
                    }
                    // Same guard for translations; a sentence beyond the translation list falls
                    // through to the GONE check and the translate call.
                    if ((translationList?.size ?: 0) > index) bind.sentenceTranslation.setTextOrHide(translationList?.get(index))

                    //当translationText的visibility是GONE时，就调用translate方法
                    if (bind.sentenceTranslation.visibility == GONE) {
                        bind.sentenceTranslationGoogle.setValue(e)
                        bind.sentenceTranslationGoogle.translate()
                        bind.sentenceTranslationGoogle.show2()
                    }
                }
            }
            binding.wordAnalysisRecyclerView.setGone()
            binding.scrollContent.setGone()
        }
        // canClose sets both the label and the behavior: cancel hides this layout, while continue
        // runs action and leaves the layout visible.
        binding.wordBtn.setText(if (canClose) R.string.cancel else R.string._continue)
        binding.wordBtn.setOnClickListener {
            if (canClose) setGone() else action()
        }
        // Tapping the top area hides the panel only when canClose is true; otherwise the tap does
        // nothing.
        binding.dragFirstLayout.setOnClickListener {
            if (canClose) {
                setGone()
            }
        }
        // A stored speed preference switches the tortoise image to an animated drawable.
        if (UserPrefs.getBoolean2("local_open_speed", false)) {
            binding.tortoiseImg.setImageResource(R.drawable.anim_tortoise_theme)
        } else {
            binding.tortoiseImg.setImageResource(R.mipmap.icon_tortoise)
        }
        if (dragHeight == 0) {
            // post defers measuring until after layout, when the measuredHeight values have been
            // set.
            binding.mainLayout.post {
                // Scales the button height by 86/46; a 46-pixel button gives 86.0.
                val btnHeight = binding.wordBtn.measuredHeight.toFloat() * 86 / 46

                when {
                    list != null -> {
                        // In list mode the drag area is five button heights, for example 5 × 46 =
                        // 230 pixels.
                        dragHeight = binding.wordBtn.measuredHeight * 5
                    }
                    model == null && !sentence.isNullOrEmpty() -> {
                        dragHeight = binding.wordAnalysisSentenceLayout.measuredHeight
                    }
                    model != null -> {
                        // In word mode the height adds the main layout, the scaled button, the
                        // property and meaning texts, and 20 extra pixels.
                        dragHeight = binding.mainLayout.measuredHeight + btnHeight.toInt() + binding.wordProp.measuredHeight + binding.wordMsg.measuredHeight + 20
                    }
                }
                //设置dragSecondLayout的高度
                binding.dragSecondLayout.layoutParams.height = dragHeight
                //重新测量dragSecondLayout
                binding.dragSecondLayout.requestLayout()
                // The slide listener is created only in this first-call branch, so later calls
                // keep the listener built with the first dragHeight.
                val touchListener = SlideTouchListener(binding.dragLayout, binding.dragFirstLayout, binding.dragSecondLayout, dragHeight)
                //为binding的drag控件设置滑动监听事件
                binding.drag.setOnTouchListener(touchListener)
            }
        } else {
            //使用layoutParams属性获取linearParams，是允许设置LinearLayout特定的属性，如weight,gravity等
            val linearParams = binding.dragFirstLayout.layoutParams as LinearLayout.LayoutParams
            //设置linearParams的height
            linearParams.height = measuredHeight - dragHeight
            // Reassigning layoutParams applies the new height: dragFirstLayout gets this view's
            // measured height minus dragHeight, for example 1200 − 400 = 800 pixels.
            binding.dragFirstLayout.layoutParams = linearParams
            //重置滑动位置
            binding.scrollContent.scrollTo(0, 0)
        }
    }

}
