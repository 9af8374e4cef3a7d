/*
 * Displays one vocabulary entry passed in the fragment arguments: its audio, word, pinyin,
 * meaning, example sentences and related past links. initView reads the "index" and "model"
 * arguments and binds the header, then bindSentences rebuilds the sentence and past-link rows. The
 * VocabularyGrammar model is shared state: onNextButtonClick sets its showTrans flag, and the
 * write handlers store fetched stroke data in its svgData. The action button first reveals the
 * translations and then asks the host VocabularyDetailActivity to move on. Event bus handlers
 * re-render the page when the pinyin setting changes, and autoplay audio when the page index
 * matches.
 */
package com.norrizo.vocabulary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base.BaseBindingFragment
import app.binding.VocabularyPastlinkItemBinding as AdapterVocabularyPastlinkBinding
import app.binding.AdapterVocabularySentenceBinding
import app.binding.FVocabularyDetailBinding
import app.binding.LinePastLinksBinding as LinePastlinksBinding
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseList
import com.norrizo.bean.PastLink
import com.norrizo.bean.Sentence
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.WordCharacter
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.setGone
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.openVipBuyFragment
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.PracticeActivity
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.PinYinEvent
import com.norrizo.http.HttpUtil
import com.norrizo.view.flow.RecyclerFlowLayout
import com.norrizo.vocabulary.VocabularyDetailActivity
import dialog.DialogHelper
import dialog.WordPopupHelper
import org.greenrobot.eventbus.Subscribe
import hanzi.write.HanziWriteDialog
import http.HttpCallback
import org.greenrobot.eventbus.ThreadMode
import util.AnalyticsUtils
import util.UserPrefs
import util.addVocabularyViewsDefault
import com.norrizo.comm.dip2px
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.showPopMenu

/**
 * The host must be a VocabularyDetailActivity, because the action-button code casts activity to
 * that class directly.
 */
class VocabularyDetailFragment : BaseBindingFragment<FVocabularyDetailBinding>(FVocabularyDetailBinding::inflate) {

    /*** 音频url */
    private var audioUrl = ""
    /*** 词汇的下标 */
    private var index = -1
    /** 拼音模式：true显示拼音 | false隐藏拼音 */
    private var localPinyin = UserPrefs.getBoolean2("local_pinyin_setting", true)

    /**
     * 当前显示的词汇模型
     */
    private var grammar: VocabularyGrammar? = null
    
    /*** 监听自动播放事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AutoPlayEvent) {
        // Only a resumed page reacts, and only when the event carries this page's index. A page
        // that never read its arguments keeps index -1 and so never autoplays.
        if (isResumed) {
            if (index != -1 && event.index == index) {
                if (audioUrl.isNotEmpty()) {
                    binding.audioLayoutView.loadAudio(audioUrl)
                }
            }
        }
    }

    /*** 监听拼音设置修改事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PinYinEvent) {
        // The setting is re-read from preferences, not from the event. initView then rebinds the
        // existing root. bindSentences clears both containers first, so repeated events do not
        // duplicate rows.
        localPinyin = UserPrefs.getBoolean2("local_pinyin_setting", true)
        initView(binding.root)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initView(v: View) {
        // Without arguments, the layout keeps its inflated defaults and index stays -1.
        if (arguments == null) {
            return
        }

        if (UserPrefs.isNightMode()) {
            binding.btnWrite.alpha = 0.8f
        }

        // This is the word's position in the activity's word list. It is compared with wordCount -
        // 1 to detect the last word.
        index = requireArguments().getInt("index", -1)
        // If "model" is not a VocabularyGrammar, the safe cast yields null and nothing below is
        // bound.
        if(requireArguments().getSerializable("model") != null) {
            requireArguments().getSerializable("model").let {
                val m = it as? VocabularyGrammar?
                m?.let {
                    grammar = m
                    // The resolved URL is kept in audioUrl for the autoplay handler. An empty
                    // value means autoplay does nothing.
                    audioUrl =getReplaceUrl(m.audio)
                    binding.audioLayoutView.setUrl(audioUrl)

                    /*** 添加笔顺按钮，用于显示汉字书写方法 */
                    binding.btnWrite.show2()
                    binding.btnWrite.setOnClickListener { onWriteButtonClick(this, m, it) }

                    // Tapping the word itself opens the same stroke-order dialog as the write
                    // button.
                    binding.value.setOnClickListener { onValueClick(this, m, it) }

                    binding.value.text = m.text
                    binding.pinyin.text = m.pinyin

                    if(localPinyin) {
                        binding.pinyin.show2()
                    } else {
                        binding.pinyin.setGone()
                    }

                    // When trans is null, msg and prop are not touched and keep whatever text they
                    // already hold.
                    if(m.trans != null) {
                        binding.msg.text = m.trans?.text
                        binding.prop.setTextOrHide(m.trans?.prop)
                    }
                    // showTrans lives on the model object, and onNextButtonClick sets it there. So
                    // a re-render after a pinyin change keeps the meaning and the action button in
                    // their revealed state.
                    if (m.showTrans) {
                        binding.msg.show2()
                        // Example: wordCount 5 and index 4 make this the last word. Outside search
                        // mode the button reads title_vocabulary, and in search mode it is hidden.
                        // For index 0 to 3 it reads btn_next_word.
                        if ((activity as VocabularyDetailActivity).wordCount - 1 == index) {
                            if (!(activity as VocabularyDetailActivity).isSearchMode())
                            {
                                binding.btnAction.text =  getString(R.string.title_vocabulary)
                                binding.btnAction.show2()
                            }
                            else {
                                binding.btnAction.setGone()
                            }
                        } else {
                            binding.btnAction.text = getString(R.string.btn_next_word)
                            binding.btnAction.show2()
                        }

                        binding.btnAction.setBackgroundResource(R.drawable.btn_voc)
                        binding.btnAction.setTextColor(getFragmentColor(R.color.text_blue_bg))
                    }

                    bindSentences(v,m)
                }
            }
        }
    }

    /**
     * 请求笔顺数据，保存到词汇模型后显示书写对话框
     */
    private fun fetchSvgAndShow(model: VocabularyGrammar) {
        // The progress dialog opens before the request, and onFinish closes it whether or not data
        // arrives.
        showDialog()
        HttpUtil.getWordCharacters(model.text ?: "", object : HttpCallback<ArrayList<WordCharacter>>(context) {
            override fun onFinish() {
                dismissDialog()
            }

            // The strokes are stored on the model, so later taps on the button or the word open
            // the dialog without a network request. isFromCache is not consulted.
            override fun onPage(data: ArrayList<WordCharacter>, isFromCache: Boolean) {
                model.svgData = data
                showWriteDialog(data)
            }
        })
    }

    /**
     * 设置笔顺按钮点击事件处理
     */
    private fun onWriteButtonClick(
        fragment: VocabularyDetailFragment,
        m: VocabularyGrammar,
        it: View
    ) {
        // Two analytics events are logged before the dialog opens. The cached-or-fetch branch
        // below is the same one used by onValueClick.
        fragment.logAnalyticsEventFragment("Self_Learn_WriteCharacter")
        AnalyticsUtils.logAnalyticsEvent(fragment.context, "um_write_btn_click")

        if (m.svgData != null) {
            fragment.showWriteDialog(m.svgData!!)
        } else {
            fragment.fetchSvgAndShow(m)
        }
    }

    /**
     * 汉字值点击事件处理
     */
    private fun onValueClick(
        fragment: VocabularyDetailFragment,
        m: VocabularyGrammar,
        it: View
    ) {
        AnalyticsUtils.logAnalyticsEvent(fragment.context, "um_write_text_click")


        if (m.svgData != null) {
            fragment.showWriteDialog(m.svgData!!)
        } else {
            fragment.fetchSvgAndShow(m)
        }
    }

    /**
     * The stroke list travels under the key "datas". The dialog is shown through
     * childFragmentManager, so it belongs to this fragment rather than to the activity.
     */
    private fun showWriteDialog(list: ArrayList<WordCharacter>) {
        val write = HanziWriteDialog()
        val bundle = Bundle()
        bundle.putSerializable("datas", list)
        write.arguments = bundle
        write.show(childFragmentManager, "")
    }

    /**
     * 绑定并显示例句列表
     * - 每个例句显示汉字、拼音、翻译
     * - 显示过去的学习链接(pastLinks)
     */
    private fun bindSentences(v: View, g: VocabularyGrammar) {
        // With no context the method returns before any row is built and before the action button
        // gets its click listener.
        if (context == null) {
            return
        }

        // This collects every sentence row binding, so the action button can later reveal
        // translations on the existing rows without inflating them again.
        val list = ArrayList<AdapterVocabularySentenceBinding>()
        list.clear()

        /*** 添加例句列表及过去的链接 */
        binding.sentencesLayout.removeAllViews()
        for (b in g.sentences) {
            val sentewnceLayout = binding.sentencesLayout
            val sentenceBinding =
                AdapterVocabularySentenceBinding.inflate(
                    LayoutInflater.from(sentewnceLayout.context),
                    sentewnceLayout,
                    false
                )
            sentewnceLayout.addView(sentenceBinding.root)

            list.add(sentenceBinding)

            // With participle text, each word is rendered in the flow layout and can open a word
            // popup. Otherwise the plain sentence text is rendered, with its pinyin appended after
            // a ^ separator when pinyin is on and present.
            if (!b.participles?.text.isNullOrEmpty()) { /*** 有分词数据时使用流式布局显示 */

                b.participles?.text?.let {
                    sentenceBinding.sentenceFlowLayout.setParticipleData(
                        it
                        , true, localPinyin) { it, b->
                            onFlowItemRendered(it, b)
                        }
                }
            } else {
                /*** 无分词数据时，按例句文本（及拼音）添加默认视图 */
                if (localPinyin && !b.pinyin.isNullOrEmpty()) {
                    addVocabularyViewsDefault(
                        context,
                        sentenceBinding.sentenceLayout,
                        "${b.text}^${b.pinyin}",
                        g.text?: "",
                        g.pinyin,
                        true
                    )
                }
                else {
                    addVocabularyViewsDefault(
                        context,
                        sentenceBinding.sentenceLayout,
                        b.text.toString(),
                        g.text?: "",
                        g.pinyin,
                        true
                    )
                }
            }

            /*** 设置默认翻译 */
            sentenceBinding.sentenceTranslationLayout.value = b.text ?: ""
            // The tag keeps the stored translation text, or an empty string when there is none.
            // onNextButtonClick reads this tag to choose between showing the text and calling
            // translate().
            sentenceBinding.sentenceSimpleValue.setTextOrHide(b.trans?.text)
            sentenceBinding.sentenceSimpleValue.tag = b.trans?.text ?: ""

            /*** 已显示释义时显示例句翻译 */
            if (g.showTrans) {
                // A sentence with no stored translation calls translate() on the translation
                // layout and hides the empty simple value.
                if(b.trans?.text.isNullOrEmpty()) {
                    sentenceBinding.sentenceTranslationLayout.translate()
                    sentenceBinding.sentenceSimpleValue.setGone()
                }
                else {
                    sentenceBinding.sentenceSimpleValue.show2()
                }
            } else {
                sentenceBinding.sentenceSimpleValue.setGone()
            }

            /*** 添加例句音频地址 */
            sentenceBinding.audioLayoutSentence.setUrl(
                getReplaceUrl(b.audio.toString())
            )

            sentenceBinding.root.setOnClickListener { onSentenceClick(b, sentenceBinding, it)}

            // A width of 0 with weight 1 makes the main area take the remaining width of its
            // LinearLayout row. It also gets 10dp margins above and below.
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            layoutParams.setMargins(0, dip2px(10f), 0, dip2px(10f))
            sentenceBinding.main.layoutParams = layoutParams
        }//end for

        // The listener is attached after the loop, so the list it captures holds every sentence
        // row.
        binding.btnAction.setOnClickListener { onNextButtonClick(g, this, list, it) }

        /*** 显示相关学习链接列表 */
        if (g.pastLinks != null && g.pastLinks!!.isNotEmpty()) {
            binding.pastLinksLayout.show2()
            binding.pastLinks.removeAllViews()
            // This local index shadows the page index field and only counts links in this loop.
            var index = 0
            for (link in g.pastLinks!!) {
                val pastlinksLayout = binding.pastLinks
                var pastLinkBinding =
                    AdapterVocabularyPastlinkBinding.inflate(
                        LayoutInflater.from(pastlinksLayout.context),
                        pastlinksLayout,
                        false
                    )
                pastlinksLayout.addView(pastLinkBinding.root)

                /*** 相邻的学习链接之间添加分隔视图 */
                if (index < g.pastLinks!!.size - 1) {
                    // This local binding shadows the fragment's binding inside this block only.
                    val binding =
                        LinePastlinksBinding.inflate(
                            LayoutInflater.from(pastlinksLayout.context),
                            pastlinksLayout,
                            false
                        )
                    pastlinksLayout.addView(binding.root)
                }

                /*** 按链接文本（及拼音）添加默认视图 */
                if (localPinyin && !link.pinyin.isNullOrEmpty()) {
                    addVocabularyViewsDefault(

                        context,
                        pastLinkBinding.pastlinkLayout,
                        "${link.text}^${link.pinyin}",
                        g.text?: "",
                        g.pinyin,
                        true
                    )
                }
                else {
                    addVocabularyViewsDefault(
                        context,
                        pastLinkBinding.pastlinkLayout,
                        link.text.toString(),
                        g.text?: "",
                        g.pinyin,
                        true
                    )
                }
                // Each row's click handler captures its own PastLink, whose eid is used to load
                // the exercise.
                pastLinkBinding.root.setOnClickListener { onPastLinkClick(this, link, it) }
                index += 1
            }//end for
        }//end if
    }

    private fun onFlowItemRendered(it: View, d: RecyclerFlowLayout.FlowData) {
        // This is called back for each word rendered in the flow layout, so that word can open its
        // popup.
        WordPopupHelper.showFlowWordPopup(it, d)
    }

    private fun onSentenceClick(
        b: Sentence,
        sentenceBinding: AdapterVocabularySentenceBinding,
        it: View
    ) {
        val text = b.text
        // The menu is built from the sentence text and anchored to the row's sentence layout.
        showPopMenu(sentenceBinding.sentenceLayout.context, text, sentenceBinding.sentenceLayout)
    }

    /**
     * 操作按钮的点击事件处理：未显示释义时显示释义，否则进入下一个词汇
     */
    private fun onNextButtonClick(
        m: VocabularyGrammar,
        fragment: VocabularyDetailFragment,
        list: ArrayList<AdapterVocabularySentenceBinding>,
        it: View
    ) {
        // The first tap, with showTrans false, reveals the translations. Later taps navigate: on
        // the last word outside search mode they call startStudy, and on any earlier word they
        // call showNextWord. On the last word in search mode the button is already hidden.
        if (m.showTrans) {
            fragment.logAnalyticsEventFragment("Self_Vocab_NextVocab")
            if ((fragment.activity as VocabularyDetailActivity).wordCount - 1 == index) {
                if (!(fragment.activity as VocabularyDetailActivity).isSearchMode()) {
                    (fragment.activity as VocabularyDetailActivity).startStudy()
                }
            } else {
                (fragment.activity as VocabularyDetailActivity).showNextWord()
            }
        } else {
            fragment.logAnalyticsEventFragment("Self_Vocab_ClickVocabExplanation")
            // Setting the flag on the shared model keeps the revealed state when initView runs
            // again.
            m.showTrans = true
            binding.msg.show2()

            /*** 显示各例句的翻译 */
            for (b in list) {
                if (m.showTrans) {
                    // A non-empty tag means a stored translation exists and is shown. Otherwise
                    // translate() is asked to produce one.
                    val tag = b.sentenceSimpleValue.tag?.toString()
                    if (!tag.isNullOrEmpty()) {
                        b.sentenceSimpleValue.show2()
                    } else {
                        b.sentenceTranslationLayout.translate()
                    }

                } else {
                    b.sentenceSimpleValue.setGone()
                }
            }

            binding.btnAction.setBackgroundResource(R.drawable.btn_voc)
            binding.btnAction.setTextColor(fragment.getFragmentColor(R.color.text_blue_bg))

            // The button gets the same label and visibility as the showTrans branch of initView,
            // so both paths end in the same state.
            if ((fragment.activity as VocabularyDetailActivity).wordCount - 1 == index) {
                if (!(fragment.activity as VocabularyDetailActivity).isSearchMode()) {
                    binding.btnAction.text =  getString(R.string.title_vocabulary)
                    binding.btnAction.show2()
                }
                else {
                    binding.btnAction.setGone()
                }
            } else {
                binding.btnAction.text = getString(R.string.btn_next_word)
                binding.btnAction.show2()
            }
        }
    }

    private fun onPastLinkClick(
        c: VocabularyDetailFragment,
        link: PastLink,
        it: View
    ) {
        // The "vip" preference gates past links. Other users get a two-button dialog, in which
        // selection index 1 opens the purchase screen and any other selection does nothing.
        if (UserPrefs.getBoolean2("vip", false)) {
            c.loadExercise(link.eid)
        } else {
            DialogHelper.showMessageTwoButtonDialog(
                c.context,
                c.getString(R.string.msg_pastlinks_vip),
                c.getString(R.string.cancel),
                c.getString(R.string.msg_view_vip),
                object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(index: Int) {
                        if (index == 1) {
                            c.openVipBuyFragment(false, "selfStudy_vocab")
                        }
                    }
                })
        }
    }

    /**
     * The fetched exercise is wrapped alone in an ExerciseList with empty strings. It is passed as
     * "model" with noResult true to PracticeActivity through openActivityWithBundleIfLoggedIn.
     */
    private fun loadExercise(id: String) {
        showDialog()
        HttpUtil.getExercise(id, object : HttpCallback<Exercise>(context) {
            override fun onFinish() {
                dismissDialog()
            }

            override fun onSuccess2(data: Exercise) {
                val list: ArrayList<Exercise> = ArrayList()
                list.add(data)
                val exerciseList = ExerciseList("", "", "", "", list)
                val bundle = Bundle()
                bundle.putSerializable("model", exerciseList)
                bundle.putBoolean("noResult", true)
                openActivityWithBundleIfLoggedIn(PracticeActivity::class.java, bundle)
            }
        })
    }
}
