/*
 * Renders one vocabulary entry: pinyin, word, part of speech, translation, audio and example
 * sentences grouped into pager pages. showModel fills the views and builds a SentencePagerAdapter,
 * kept as sentenceAdapter so later pinyin and translation toggles reach the sentences as well.
 * Saved preferences set the first pinyin and translation visibility. The stored audioUrl lets an
 * AutoPlayEvent for this fragment's index play the entry's audio.
 */
package com.norrizo.passhsk.fragment

import com.norrizo.bean.Sentence
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.event.AutoPlayEvent
import com.norrizo.passhsk.SectionStartActivity
import app.material.BaseMaterialFragment
import app.binding.FMaterialWordBinding
import app.section.SentencePagerAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.UserPrefs

class MaterialWordFragment :
    BaseMaterialFragment<FMaterialWordBinding>(FMaterialWordBinding::inflate) {
    private var model: VocabularyGrammar? = null
    /**
     * Stays empty unless a shown model carries audio, and an empty value makes AutoPlayEvent do
     * nothing.
     */
    private var audioUrl: String = ""

    override fun showModel(model: VocabularyGrammar?) {
        if (context != null && model != null) {
            this.model = model

            val binding = requireBinding()
            binding.pinyin.setTextOrHide(model.pinyin)
            binding.word.setTextOrHide(model.text)
            // prop is shown only when non-empty; nothing here hides it otherwise.
            if (model.prop != null && model.prop!!.isNotEmpty()) {
                binding.prop.show2()
                binding.prop.text = model.prop
            }

            binding.tr.setTextOrHide(model.trans?.text)

            // Hidden pinyin is made invisible rather than gone, so the row keeps its space; both
            // preferences default to shown.
            if (UserPrefs.getBoolean2("bngPinYin", true)) {
                binding.pinyin.show2()
            } else {
                binding.pinyin.setInvisible()
            }

            // Even with the preference on, the translation shows only when a trans object exists.
            if (UserPrefs.getBoolean2("bngTr", true) && model.trans != null) {
                binding.tr.show2()
            } else {
                binding.tr.setGone()
            }

            if (!model.audio.isNullOrEmpty()) {
                binding.audioView.show2()
                binding.audioView.setUrl(model.audio)
                audioUrl = model.audio ?: ""
            }

            val modelList: MutableList<Sentence?> = model.sentences.toMutableList<Sentence?>()
            if (modelList.isEmpty() == false) {
                binding.sentenceView.show2()
                val sentenceList: MutableList<MutableList<Sentence?>> =
                    ArrayList<MutableList<Sentence?>>()
                // Groups sentences by their group value in order of first appearance, skipping
                // null or empty text. Each sentence joins the first list holding a member with the
                // same group, or starts a new list: groups A, B, A give [[s1, s3], [s2]].
                for (sentence in modelList) {
                    if (sentence!!.text == null || sentence.text!!.isEmpty()) continue

                    //this group has exist
                    var isGroupSave = false
                    for (sub in sentenceList) {
                        if (isGroupSave) break
                        val temp: MutableList<Sentence?> = ArrayList<Sentence?>()
                        for (sub2 in sub) {
                            if (isGroupSave) break
                            if (sub2!!.group == sentence.group && !isGroupSave) {
                                temp.add(sentence)
                                isGroupSave = true
                                break
                            }
                        }

                        if (temp.isEmpty() == false) {
                            sub.addAll(temp)
                        }
                    }

                    //this group hasn't exist, should create new group
                    if (isGroupSave == false) {
                        val temp: MutableList<Sentence?> = ArrayList<Sentence?>()
                        temp.add(sentence)
                        sentenceList.add(temp)
                    }
                }

                // The grouped lists go to the adapter with the entry's hints pattern, pinyin and
                // explanations.
                val pagerAdapter: SentencePagerAdapter = SentencePagerAdapter(
                    requireContext(),
                    sentenceList as List<List<Sentence>>,
                    model.hintsPattern.toString(),
                    model.pinyin,
                    model.explains,
                    true,
                    materialType,
                    materialTag
                )
                this.sentenceAdapter = pagerAdapter
                binding.sentenceViewPager.setAdapter(pagerAdapter)

                binding.indicatorView.simple = true
                binding.indicatorView.setViewPager(binding.sentenceViewPager)

                // The indicator appears only when the adapter reports more than one page.
                if (pagerAdapter.getCount() > 1) {
                    binding.indicatorView.show2()
                } else {
                    binding.indicatorView.setGone()
                }
            }
        }

        // This sits outside the null check, so inside SectionStartActivity the translation is
        // hidden even when no model was given.
        if (context is SectionStartActivity) {
            setTranslationShown(false)
        }

    }

    override fun setPinyinShown(isShow: Boolean) {
        sentenceAdapter?.reloadPinyinSetting()

        if (isShow) {
            requireBinding().pinyin.show2()
        } else {
            requireBinding().pinyin.setInvisible()
        }
    }

    override fun setTranslationShown(isShow: Boolean) {
        sentenceAdapter?.setShowTranslation(isShow)

        // Empty translation text stays gone even when showing is requested.
        if (isShow && requireBinding().tr.length() > 0) {
            requireBinding().tr.show2()
        } else {
            requireBinding().tr.setGone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AutoPlayEvent) {
        // Plays only on the resumed fragment whose currentIndex matches the event's index, and
        // only when audio was stored; currentIndex -1 never plays.
        if (isResumed && currentIndex != -1 && event.index == currentIndex && audioUrl.length > 0) {
            requireBinding().audioView.loadAudio(audioUrl)
        }
    }
}
