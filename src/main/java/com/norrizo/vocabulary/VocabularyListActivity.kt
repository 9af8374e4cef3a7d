/*
 * Fetches one vocabulary list from the server and shows its words, then opens detail or practice
 * screens from the list, a study button or a test button. initPage reads the strategy extra,
 * styles the header for non-VIP users and starts loadData; its callback stores the list, posts
 * every audio URL for download and passes the list to showVocabulary, which fills the views and
 * wires the clicks. Each click first goes through checkVipAccess, which may divert to the purchase
 * page. The activity also opts into the event bus, so collected-state changes made on other
 * screens update the stored list.
 */
package com.norrizo.vocabulary

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.adapter.VocabularyWordAdapter
import app.binding.VocabularyListBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.postEvent
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.event.VocabularyCollectedEvent
import com.norrizo.http.HttpUtil
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtil
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.htmlFormat
import view.click.DebouncedClickListener

class VocabularyListActivity : BaseActivity() {

    private var vocabularyList: VocabularyList? = null
    /**
     * The first access inflates the layout and calls setContentView, so the first use of binding
     * in initPage is what puts the layout on screen.
     */
    private val binding: VocabularyListBinding by lazy {
        val binding = VocabularyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return@lazy binding
    }
    /**
     * Stays empty until initPage reads the "strategy" extra, and checkVipAccess compares against
     * it later.
     */
    private var strategy = "";

    override fun initPage(savedInstance: Bundle?) {
        this.logScreenView("Self_VocabTraining_List")
        strategy = intent.stringExtra("strategy")
        binding.headPlusView.setVisibleIf(strategy == "0" || strategy == "2")
        val newVipType = UserPrefs.getString2("hsk_vip_new_type")
        // Only users without a "vip" or "vip_plus" type see a promo view: strategy "2" gets the
        // try-study badge and "0" gets the plus button, while other strategies get nothing.
        if (newVipType != "vip" && newVipType != "vip_plus") {
            if (strategy == "2") {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.parseColor("#FD6A00"))
                val dpToPx12 = DensityUtil.dpToPx(this, 12).toFloat();
                val dpToPx2 = DensityUtil.dpToPx(this, 2).toFloat();
                // GradientDrawable takes four x/y radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so the badge has 12dp corners except a 2dp
                // bottom-left corner.
                val radii = floatArrayOf(
                    dpToPx12, dpToPx12, dpToPx12, dpToPx12,
                    dpToPx12, dpToPx12, dpToPx2, dpToPx2
                )
                gradientDrawable.cornerRadii = radii
                binding.tryStudyView.background = gradientDrawable
                binding.tryStudyView.show2()
            } else if (strategy == "0") {
                binding.plusBtnView.show2()
            }
        }
        binding.iconBack.setOnClickListener { v: View? ->
            finish()
        }
        val headTitle = binding.headTitle
        // The count shows 0 until showVocabulary rewrites this header with the real number of
        // words.
        headTitle.text = htmlFormat(getString(R.string.msg_head_vocabulary_list_title).format(0))
        showLoadingDialog()
        binding.headTitle.loadData()
    }

    /**
     * This is an extension on TextView so that the header it is called on can be passed to
     * showVocabulary as the view to update.
     */
    private fun TextView.loadData() {
        if (NetworkUtils.checkNetwork(this@VocabularyListActivity)) {
            val vid = intent.stringExtra("vid")
            HttpUtil.getVocabularyList(
                vid,
                intent.stringExtra("stage"),
                object : HttpCallback<Any?>(this@VocabularyListActivity) {
                    // onFinish closes the loading dialog started in initPage.
                    override fun onFinish() {
                        dismissLoadingDialog()
                    }

                    override fun onSuccess2(data: Any?) {
                        val vocabularyList = data as VocabularyList
                        val level: Int? = vocabularyList.level
                        // A missing level is stored as 1.
                        UserPrefs.putInt2("local_current_test_level", level ?: 1)
                        val audios: ArrayList<String> =
                            collectAudioUrls(vocabularyList.words)
                        postEvent(AudioDownloadEvent(audios))
                        showVocabulary(vocabularyList, this@loadData)
                    }
                })
        } else {
            // Without a network the dialog is closed and the request is not sent, so the list
            // stays empty.
            dismissLoadingDialog()
        }
    }

    // Strategy "0" lists are only open to VIP users; others are sent to the purchase page.
    private fun checkVipAccess(): Boolean {
        val vipType = UserPrefs.getString2("hsk_vip_new_type")
        return if (strategy == "0" && vipType != "vip" && vipType != "vip_plus") {
            this.openVipBuy(false, "VocabularyList", "VocabularyList")
            false
        } else {
            true
        }
    }

    private fun showVocabulary(vocabularyList: VocabularyList, headTitle: TextView) {
        this.vocabularyList = vocabularyList
        // An empty list name falls back to the title string formatted with the stage extra.
        if (vocabularyList.name.isNotEmpty()) {
            binding.topTitleView.text = vocabularyList.name
        } else {
            binding.topTitleView.text = getString(R.string.title_vocabulary_list).format(intent.stringExtra("stage"))
        }

        headTitle.text = htmlFormat(getString(R.string.msg_head_vocabulary_list_title).format(vocabularyList.words.size))

        binding.listView.setAdapter(VocabularyWordAdapter(this, vocabularyList.words))
        val vid = intent.stringExtra("vid")
        val stage = intent.stringExtra("stage")
        val stageCount = intent.stringExtra("stageCount")
        // One bundle is shared by all three click handlers, so "index" keeps whatever value the
        // last item click or study click put into it, and the test button does not set it.
        val bundle = Bundle()
        bundle.putSerializable("model", vocabularyList)
        bundle.putString("vid", vid)
        bundle.putString("level", intent.stringExtra("level"))
        bundle.putString("stage", stage)
        bundle.putString("stageCount", stageCount)
        bundle.putString("strategy", strategy)
        bundle.putString("strategyStages", intent.stringExtra("strategyStages"))
        // The try position defaults to 50 when the intent lacks it.
        bundle.putInt("try_position", intent.getIntExtra("try_position", 50))
        binding.listView.setOnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
            if (checkVipAccess()) {
                bundle.putInt("index", position)
                this@VocabularyListActivity.startActivityWithBundle(VocabularyDetailActivity::class.java, bundle)
            }
        }
        binding.btnLayout.show2()
        binding.startTest.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (checkVipAccess()) {
                    this@VocabularyListActivity.logAnalyticsEvent("HSK" +  intent.stringExtra("level") + "_Self_Vocab_Practice" + stage)
                    this@VocabularyListActivity.startActivityWithBundle(VocabularyActivity::class.java, bundle)
                }
            }
        })
        binding.startStudy.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (checkVipAccess()) {
                    this@VocabularyListActivity.logAnalyticsEvent("HSK" + intent.stringExtra("level") + "_Self_Vocab_Learn" + stage)
                    bundle.putInt("index", 0)
                    this@VocabularyListActivity.startActivityWithBundle(VocabularyDetailActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * URLs are gathered in word order, with each word's own audio followed by its sentences'
     * audio, and null audio is skipped. For example, a word with audio and two voiced sentences
     * followed by a word with no audio and null sentences gives 3 URLs.
     */
    fun collectAudioUrls(vocabularyList: ArrayList<VocabularyGrammar>): ArrayList<String> {
        val audios = ArrayList<String>()
        for (grammar in vocabularyList) {
            if (grammar.audio != null) {
                audios.add(getReplaceUrl(grammar.audio))
            }
            // The `?.isEmpty() != false` test is true both when sentences is null and when it is
            // empty, so either case skips the inner loop.
            if (grammar.sentences?.isEmpty() != false) {
                continue
            }
            for (sentence in grammar.sentences) {
                if (sentence.audio != null) {
                    audios.add(getReplaceUrl(sentence.audio))
                }
            }
        }
        return audios
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread and copies the collected flag onto every word whose id matches.
     * Events that arrive before the list has loaded are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyCollectedEvent) {
        val vocabularyList = this.vocabularyList
        if (vocabularyList == null || vocabularyList.words == null) return
        for (grammar in vocabularyList.words) {
            if (event.m.id == grammar.id) {
                grammar.collected = event.m.collected
            }
        }
    }
}
