/*
 * Shows a list of vocabulary words passed in the intent as a swipeable pager, one page per word,
 * with a progress bar, a collect toggle and switches for pinyin and slow playback. Each page
 * change goes through onPageSelected, which stops audio, schedules an auto-play event, refreshes
 * the collect icon and progress bar, and enforces a trial cutoff for non-VIP users when strategy
 * is "2". The fields pageIndex, vocabularyList and strategy are shared by the click handlers and
 * helpers, so they must be set in initPage before the pager is used. Start test opens
 * VocabularyActivity with either this list or the user's collected words, fetched from the server
 * first. Study time is added up between resume and pause and reported in seconds on destroy.
 */
package com.norrizo.vocabulary

import com.norrizo.comm.isNewVip
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import app.adapter.VocabularyDetailPagerAdapter
import app.base.PracticeActivity2
import app.binding.VocabularyDetailBinding
import view.click.DebouncedClickListener
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.PinYinEvent
import com.norrizo.event.VocabularyCollectedEvent
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import dialog.SimpleOnPageChangeListener
import dialog.ViewAnimations
import util.DensityUtil
import http.HttpCallback
import view.PageTransformer
import util.AnalyticsUtils
import util.UserPrefs
import com.norrizo.comm.changeTextSizeReset

class VocabularyDetailActivity : PracticeActivity2() {
    /**
     * Created only when the intent carries a "model" list; otherwise it stays null and the pager
     * has no adapter.
     */
    private var pagerAdapter: VocabularyDetailPagerAdapter? = null
    /**
     * Read by other classes but only assigned here, from the serialized "model" extra.
     */
    var vocabularyList: VocabularyList? = null
        private set

    /**
     * The first access inflates the layout and installs it as the content view, so the first touch
     * in initPage also sets up the screen.
     */
    private val binding by lazy {
        VocabularyDetailBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    /**
     * Seek bar units per word: the bar's max is wordCount * 100 and each page moves it to
     * pageIndex * 100.
     */
    private val progressPerWord = 100
    /**
     * Percentage of the list a non-VIP user may browse under strategy "2"; it also places the
     * trial marker across the screen width.
     */
    private var tryPosition = 50
    /**
     * Cleared to "" once a paid user unlocks, which turns off every later trial-cutoff check in
     * this screen.
     */
    private var strategy = ""

    override fun initPage(bundle: Bundle?) {
        this.logScreenView("Self_VocabTraining_Study")
        tryPosition = intent.getIntExtra("try_position", 50)
        strategy = intent.stringExtra("strategy")
        binding.iconBack.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Option 0 leaves the screen; option 1 sends feedback about the word on the
                // current page.
                DialogHelper.showLessonBackDialog(this@VocabularyDetailActivity,
                    object : DialogHelper.ItemSelectListener {
                        override fun onItemSelected(pos: Int) {
                            when (pos) {
                                0 -> ActivityCompat.finishAfterTransition(this@VocabularyDetailActivity)
                                1 -> try {
                                    AnalyticsUtils.logAnalyticsEvent(
                                        this@VocabularyDetailActivity,
                                        "btn_jiucuo_word"
                                    )
                                    this@VocabularyDetailActivity.feedBack(
                                        vocabularyList?.words?.get(pageIndex)?.id.toString(),
                                        true
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
            }
        })
        // The trial progress marker is positioned and shown only for strategy "2" and non-VIP
        // users.
        if (strategy == "2") {
            // The marker's left margin puts its centre at tryPosition percent of the screen width;
            // for example, a 1080 px screen at 50 gives 540 minus half the 21 dp width, about 509
            // px if 21 dp is 63 px.
            if (!isNewVip()) {
                //未购买用户展示试用进度
                val left: Int =
                    App.screenWidth * tryPosition / 100 - DensityUtil.dpToPx(this@VocabularyDetailActivity, 21) / 2
                (binding.plusProgressView.layoutParams as? RelativeLayout.LayoutParams?)?.leftMargin =
                    left
                // A changed margin only takes effect after a new layout pass.
                binding.plusProgressView.requestLayout()
                binding.plusProgressView.show2()
                binding.allLessonView.show2()
            }
        }
        binding.lockView.setOnClickListener {
            // Paid users unlock in place: trial views are hidden and the pager moves past the page
            // where the lock appeared; others get the trial upsell dialog.
            if (paid) {
                strategy = ""
                binding.lockView.setGone()
                binding.plusProgressView.setGone()
                binding.allLessonView.setGone()
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else
                DialogHelper.showTryPlusDialog(this, "VocabularyStudy")
        }
        binding.allLessonView.setOnClickListener {
            this.openVipBuy(false, "VocabularyStudy", "VocabularyStudy")
        }
        // The pinyin preference defaults to on when never set.
        if (UserPrefs.getBoolean2("local_pinyin_setting", true)) {
            binding.pinyin.setImageResource(R.mipmap.icon_pinyin_y)
        } else {
            binding.pinyin.setImageResource(R.mipmap.icon_pinyin_n)
        }
        binding.pinyin.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The icon, the stored preference and the PinYinEvent are all flipped from this
                // one reading, so they stay consistent.
                val pinyinOn = UserPrefs.getBoolean2("local_pinyin_setting", true)
                if (pinyinOn) {
                    binding.pinyin.setImageResource(R.mipmap.icon_pinyin_n)
                } else {
                    binding.pinyin.setImageResource(R.mipmap.icon_pinyin_y)
                }
                UserPrefs.putBoolean2("local_pinyin_setting", !pinyinOn)
                postEvent(PinYinEvent(!pinyinOn))
            }
        })
        // Start page comes from the intent, defaulting to the first word.
        pageIndex = intent.getIntExtra("index", 0)
        if (intent.getSerializableExtra("model") != null) {
            vocabularyList = intent.getSerializableExtra("model") as VocabularyList
            // In collected-words mode, the test button is hidden when fewer than 10 words are
            // present.
            if (intent.getBooleanExtra("isCollect", false)) {
                if ((vocabularyList?.words?.size ?: 0) < 10) {
                    binding.startTest.setGone()
                }
            }
            binding.viewPager.setPageTransformer(true, PageTransformer())
            binding.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
                // The order here is stop the current audio, then schedule auto-play for the new
                // page 300 ms later, so two clips do not overlap.
                override fun onPageSelected(i: Int) {
                    this@VocabularyDetailActivity.pageIndex = i
                    val service = playerService
                    service?.stop()
                    postEventDelayed(AutoPlayEvent(i), 300L)
                    updateCollectedIcon()
                    updateSeekBar()
                    val size = vocabularyList?.words?.size ?: 0
                    // With 20 words and tryPosition 50 the limit is 20*50/100 = 10, so landing on
                    // page 11 or later shows the dialog and the lock overlay.
                    if (!isNewVip() && strategy == "2" && pageIndex > size * tryPosition / 100) {
                        DialogHelper.showTryPlusDialog(this@VocabularyDetailActivity, "VocabularyStudy")
                        binding.lockView.show2()
                    }
                }
            })
            // For example, 20 words give a max of 2000.
            binding.seekBar.max = (vocabularyList?.words?.size ?: 0) * progressPerWord

            pagerAdapter = VocabularyDetailPagerAdapter(
                vocabularyList,
                supportFragmentManager
            )
            binding.viewPager.setAdapter(pagerAdapter)
            // Setting a non-zero index fires onPageSelected, which starts auto-play.
            binding.viewPager.currentItem = pageIndex
            // Selecting item 0 on a new pager does not change the selection, so no page callback
            // runs and auto-play must be posted by hand.
            if (pageIndex == 0) {
                postEventDelayed(AutoPlayEvent(pageIndex), 400L)
            }
            binding.startTest.setOnClick(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    startStudy()
                }
            })
            binding.collected.setOnClick(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // The third argument requests collect when the word is not yet collected
                    // (collected != 1) and uncollect otherwise.
                    val grammar = vocabularyList?.words?.get(pageIndex)
                    collectWord(
                        grammar,
                        vocabularyList?.words?.get(pageIndex)?.id.toString(),
                        (vocabularyList?.words?.get(pageIndex)?.collected ?: 0) != 1
                    )
                }
            })
            updateCollectedIcon()
        }
        // Applies the saved speed setting to the preference and the tortoise icon at start.
        setSpeed(UserPrefs.isSpeedOpen())
        binding.tortoise.setOnClickListener {
            setSpeed(!UserPrefs.isSpeedOpen())
        }
    }

    override fun submitAnswers() {

    }

    override fun isFontScaleAdaptive(): Boolean {
        return true
    }

    override fun onAudioChanged() {
        if (UserPrefs.isSpeedOpen()) {
            binding.tortoise.setImageResource(R.mipmap.icon_tortoise_y)
        } else {
            binding.tortoise.setImageResource(R.mipmap.icon_tortoise_n)
        }
    }

    /**
     * Zero when no list was passed, which makes showNextWord a no-op.
     */
    val wordCount: Int
        get() = vocabularyList?.words?.size ?: 0

    fun isSearchMode(): Boolean = intent.getBooleanExtra("isSearch", false)

    /**
     * Advances one page unless this is the last word; under the trial it blocks the move once the
     * current page is already past the cutoff.
     */
    fun showNextWord() {
        if (binding.viewPager.currentItem < wordCount - 1) {
            val size = vocabularyList?.words?.size ?: 0
            if (!isNewVip() && strategy == "2" && pageIndex > size * tryPosition / 100) {
                DialogHelper.showTryPlusDialog(this@VocabularyDetailActivity, "VocabularyStudy")
                binding.lockView.show2()
                return
            }
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    /**
     * In collected mode the word list is fetched from the server first; otherwise this list and
     * the intent's level, stage and strategy extras are forwarded as-is.
     */
    fun startStudy() {
        if (intent.getBooleanExtra("isCollect", false)) {
            openCollectedStudy()
        } else {
            val bundle = Bundle()
            bundle.putSerializable("model", vocabularyList)
            bundle.putString("level", intent.stringExtra("level"))
            bundle.putString("vid", intent.stringExtra("vid"))
            bundle.putString("stage", intent.stringExtra("stage"))
            bundle.putString("stageCount", intent.stringExtra("stageCount"))
            bundle.putBoolean("isCollect", intent.getBooleanExtra("isCollect", false))
            bundle.putString("strategy", strategy)
            bundle.putString("strategyStages", intent.stringExtra("strategyStages"))
            bundle.putInt("try_position", intent.getIntExtra("try_position", 50))
            this.startActivityWithBundle(VocabularyActivity::class.java, bundle)
        }
    }

    /**
     * A negative pageIndex is clamped to 0 before the lookup; a word with collected == 1 shows the
     * filled icon, and any other value or a missing word shows the empty one.
     */
    fun updateCollectedIcon() {
        if (pageIndex < 0) {
            pageIndex = 0
        }
        val grammar = vocabularyList?.words?.get(pageIndex)
        if (grammar != null && grammar.collected == 1) {
            binding.collected.setImageResource(R.mipmap.icon_collect_y)
        } else {
            binding.collected.setImageResource(R.mipmap.icon_collect_n)
        }
    }

    private fun updateSeekBar() {
        // Progress is capped at max before use as the animation's start value.
        if (binding.seekBar.progress >= binding.seekBar.max) {
            binding.seekBar.progress = binding.seekBar.max
        }
        // Animates from the current progress to pageIndex * 100, so page 5 goes to 500; the last
        // page of 20 stops at 1900, one word short of the max.
        ViewAnimations.animateProgress(binding.seekBar, binding.seekBar.progress, pageIndex * progressPerWord)
    }

    private fun setSpeed(isSpeed: Boolean) {
        // The preference is stored first and then read back to pick the icon, so the icon shows
        // what was actually saved.
        UserPrefs.setSpeedOpen(isSpeed)
        if (UserPrefs.isSpeedOpen()) {
            binding.tortoise.setImageResource(R.mipmap.icon_tortoise_y)
        } else {
            binding.tortoise.setImageResource(R.mipmap.icon_tortoise_n)
        }
    }

    /**
     * The local word and the icon change only after the server confirms; a failed request leaves
     * both as they were, and onFinish always closes the loading dialog.
     */
    private fun collectWord(grammar: VocabularyGrammar?, wid: String, isCollect: Boolean) {
        showLoadingDialog()
        HttpUtil.wordAddOrDel(
            wid,
            isCollect,
            object : HttpCallback<Msg>(this) {
                public override fun onSuccess2(data: Msg) {
                    this@VocabularyDetailActivity.showToast(data.msg)
                    if (isCollect) {
                        if (grammar != null) {
                            grammar.collected = 1
                        }
                        binding.collected.setImageResource(R.mipmap.icon_collect_y)
                    } else {
                        if (grammar != null) {
                            grammar.collected = 0
                        }
                        binding.collected.setImageResource(R.mipmap.icon_collect_n)
                    }
                    if (grammar != null) {
                        // Lets other screens holding the same word update their collected state.
                        postEvent(VocabularyCollectedEvent(grammar))
                    }
                }

                public override fun onFinish() {
                    dismissLoadingDialog()
                }
            })
    }

    private fun openCollectedStudy() {
        showLoadingDialog()
        HttpUtil.getCollectedVocabulary(
            intent.stringExtra("vid"),
            object : HttpCallback<ArrayList<VocabularyGrammar>>(this) {
                // Every returned word is marked collected, since the list is the user's collected
                // words, before it is wrapped in a VocabularyList.
                public override fun onSuccess2(grammarList: ArrayList<VocabularyGrammar>) {
                    for (model in grammarList) {
                        model.collected = 1
                    }
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "model", VocabularyList(
                            intent.stringExtra("level").toIntOrNull() ?: 1, "",
                            grammarList
                        )
                    )
                    bundle.putString("level", intent.stringExtra("level"))
                    bundle.putString("vid", intent.stringExtra("vid"))
                    bundle.putString("stage", intent.stringExtra("stage"))
                    bundle.putString("stageCount", intent.stringExtra("stageCount"))
                    bundle.putBoolean("isCollect", getIntent().getBooleanExtra("isCollect", false))
                    bundle.putString("strategy", strategy)
                    bundle.putString("strategyStages", intent.stringExtra("strategyStages"))
                    bundle.putInt("try_position", getIntent().getIntExtra("try_position", 50))
                    this@VocabularyDetailActivity.startActivityWithBundle(VocabularyActivity::class.java, bundle)
                }

                public override fun onFinish() {
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * When isOffline() reports true after setOffline(true), the flag is reset and the returned
     * resources have fontScale forced to 1.0, so system text scaling does not apply; on any
     * exception the default resources are returned.
     */
    override fun getResources(): Resources? {
        try {
            setOffline(true)
            return if (isOffline()) {
                setOffline(false)
                val resources: Resources? = super.getResources()
                val configuration: Configuration = resources!!.configuration
                configuration.fontScale = 1.0f
                resources.updateConfiguration(configuration, resources.getDisplayMetrics())
                resources
            } else {
                super.getResources()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return super.getResources()
        }
    }

    override fun onDestroy() {
        changeTextSizeReset(this)
        // totalTime holds milliseconds gathered across resume/pause pairs; it is reported in whole
        // seconds, so 95,500 ms becomes 95.
        fetchRecords((totalTime / 1000).toInt())
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Adds the time since the last onResume; onPause runs before onDestroy, so the last
        // stretch is counted before the report.
        totalTime += System.currentTimeMillis() - startTime
    }

    override fun onResume() {
        super.onResume()
        // Starts a new timing interval each time the screen returns to the foreground.
        startTime = System.currentTimeMillis()
    }
}
