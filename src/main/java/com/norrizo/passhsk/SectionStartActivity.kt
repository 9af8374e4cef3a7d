/*
 * Runs one study section from loading to the result screen, showing one item at a time as a
 * fragment in contentLayout and saving progress after every move. Items come from a saved
 * unfinished record in loadSectionData, from the server in fetchSection, or by unit in
 * fetchSectionByUnit. All three fill sectionItems, and the flow then goes onItemsLoaded →
 * startSession → showFragment → createFragment → showItem. NextEvent, NextNowEvent and the next,
 * skills and skip buttons then lead through showBuyView to goToNextItem, and past the last item to
 * submitAndFinish. The methods share currentIndex4, savedIndex, taskId, the item lists and the
 * time fields, which recordElapsedTime keeps current between onResume and each step. Sprint and
 * unitType 1 sections also run a per-second countdown that submits when it reaches zero.
 */
package com.norrizo.passhsk

import com.norrizo.comm.startActivityWithBundle
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.base.BasePlayActivity
import app.binding.ActivitySectionStartBinding
import com.norrizo.home.fragment.SectionEmptyFragment
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.CollectStatus
import com.norrizo.bean.SectionItem
import com.norrizo.bean.SectionStart
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.getDownloadDir
import com.norrizo.comm.getIntExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.comm.startActivity
import com.norrizo.comm.stringExtra
import com.norrizo.db.bean.SectionUserData
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.BeginCheckTaskEvent
import com.norrizo.event.FileCacheEvent
import com.norrizo.event.FileCacheReadyEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.NextNowEvent
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.event.ShowPinYinEvent
import com.norrizo.event.ShowTrEvent
import com.norrizo.home.UpdateVersionActivity
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.fragment.MaterialDiscernFragment
import com.norrizo.passhsk.fragment.MaterialGrammarFragment
import com.norrizo.passhsk.fragment.MaterialWordFragment
import com.norrizo.passhsk.fragment.WordLinkFragment
import com.norrizo.vocabulary.fragment.VocabularyCombinationFragment
import com.norrizo.vocabulary.fragment.VocabularyCombinationPDTFragment
import com.norrizo.vocabulary.fragment.VocabularyFragment
import com.norrizo.vocabulary.fragment.VocabularyPXTFragment
import dialog.DialogHelper
import dialog.ExamSession
import dialog.RemoteLogger
import dialog.TimerUtil
import dialog.ViewAnimations
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.ThreadMode
import quiz.QuizBuilder
import study.LearnDurationManager
import com.norrizo.comm.getTemplate
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.viewToImage
import com.norrizo.comm.cacheFilePathFromString
import com.norrizo.comm.timeFormatHsm

class SectionStartActivity : BasePlayActivity() {
    /**
     * Index into sectionItems of the item on screen, and the index every save passes to
     * SectionDataStore.finishSection. showItem sets it to position minus skipCount and clamps it
     * at 0.
     */
    var currentIndex4 = 0
        private set
    /**
     * Set to sectionItems.size only inside startSession's delayed block, so it stays 0 until that
     * block runs. goToNextItem and the skip button compare against it.
     */
    private var totalCount = 0
    /**
     * Taken from the "isTest" extra. When set, only section.test items are shown, after the
     * pageLayout title.
     */
    var testMode = false
        private set
    /**
     * Taken from the "isReview" extra. When set, section.items are shown and the skip button stays
     * hidden on word items.
     */
    var reviewMode = false
        private set
    /**
     * Stops a second submit when the countdown, the last item, the skip button and onDestroy all
     * reach submitAndFinish.
     */
    private var isSubmitted = false
    /**
     * Whole seconds banked by recordElapsedTime. A resumed record restores it from its saved
     * duration.
     */
    var durationSeconds = 0
        private set
    /**
     * The last word, grammar or discern item bound with a non-null collectId. The collect button
     * acts on it before it falls back to sectionItems[currentIndex4].
     */
    private var currentCollectItem: SectionItem? = null
    /**
     * The raw position given to showItem, not reduced by skipCount. The exit dialog's feedback
     * option reads the item at this index.
     */
    private var savedIndex = 0
    /**
     * Built once by showExitDialog and shown again on later back presses.
     */
    private var exitDialog: Dialog? = null
    /**
     * Start of the interval not yet banked, in epoch milliseconds. While it is 0,
     * recordElapsedTime adds nothing, so time starts counting only after onResume.
     */
    private var lastResumeTime = 0L
    /**
     * Seconds left on the countdown, from the "duration" extra or a saved record. Any value of 0
     * or below, including the -1 default, stops onNext from counting.
     */
    private var durationTime = -1
    /**
     * Taken from the "isMistakes" extra. It sends loading to fetchSectionByUnit and makes
     * onDestroy submit once the user is past the first item.
     */
    private var isMistakesMode = false
    /**
     * The pending delayed advance from the latest NextEvent. It is cancelled before a new one is
     * scheduled, so only the most recent event moves the page.
     */
    private var pendingJob: Job? = null

    private val startTime = System.currentTimeMillis()
    private var timerAction: TimerUtil.TimerSubscriber<Long>? = null
    /**
     * The first access inflates the layout and calls setContentView, so the first binding use in
     * initPage also installs the screen.
     */
    private val binding: ActivitySectionStartBinding by lazy { ActivitySectionStartBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Index of the last study item before the test items begin, or -1 when there is none. When
     * currentIndex4 equals it, goToNextItem shows the pageLayout title before the next item.
     */
    var testStartIndex = -1
    /**
     * Milliseconds the pageLayout title stays visible before it animates out. startSession waits
     * the same time when that title is showing.
     */
    var transitionDelay = 2000L
        private set
    /**
     * The ordered items actually paged through. Entries flagged isErrorData are removed before the
     * list is saved or shown.
     */
    val sectionItems = ArrayList<SectionItem>()
    /**
     * Every study and items entry collected by mergeSectionStart. It goes to finishSection
     * alongside sectionItems.
     */
    val studyItems = ArrayList<SectionItem>()
    private val wordSeeds = ArrayList<VocabularyGrammar>()
    /**
     * Positions of "word" items in sectionItems, plus the test boundary when one was computed.
     * Stored as JSON in the user record's wordIndex.
     */
    val wordIndexes = ArrayList<Int>()
    var taskId = ""
    private val progressStep = 100 // 每个item的进度单位
    /**
     * While true, getResources applies the saved text size as the font scale.
     */
    private var customFontScale = true
    /**
     * Read once when the activity is constructed. When true, initPage enables JavaScript in the
     * skills WebView.
     */
    private val jsEnabled = UserPrefs.isNightMode()

    /**
     * Keeps the tortoise icon in step with the saved slow-audio setting.
     */
    override fun onAudioChanged() {
        if (UserPrefs.isSpeedOpen()) {
            binding.tortoise.setImageResource(R.drawable.anim_tortoise_theme)
        } else {
            binding.tortoise.setImageResource(R.mipmap.icon_tortoise)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        // Time is banked first, so the current item's duration ends at the event and leaves out
        // the delay that follows.
        recordElapsedTime()
        // Cancelling the previous job means that with two NextEvents in a row only the second one,
        // after its own delay, advances the page.
        pendingJob?.cancel()
        pendingJob = this@SectionStartActivity.runAfterDelay(event.time) {
            showBuyView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextNowEvent) {
        // Same as NextEvent, but showBuyView runs at once and any pending delayed advance is left
        // alone.
        recordElapsedTime()
        showBuyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileCacheReadyEvent) {
        // Fired once the files collected in onItemsLoaded are cached, so startSession builds the
        // current item a second time with the files available.
        dismissLoadingDialog()
        startSession()
    }

    /**
     * Builds the page for the item at arg and binds the surrounding views through showItem, even
     * when building failed. Explain, skills, unknown types and any exception fall back to
     * SectionEmptyFragment.
     */
    private fun createFragment(arg: Int, section: Int): Fragment {
        var newInstance: Fragment? = null
        try {
            val item1 = sectionItems[arg]
            val bundle = Bundle()
            // The fragment gets its own position, the same index that AutoPlayEvent and
            // ShowTrEvent carry.
            bundle.putInt("index", arg)
            bundle.putBoolean("mustShowAnalyze", true)
            bundle.putString("sid", intent.stringExtra("sid"))
            bundle.putString("mid", intent.stringExtra("mid"))
            // entityType chooses the page class, and with it whether the whole item or only one of
            // its entities is passed as "model".
            when (item1.entityType) {
                "word" -> {
                    newInstance = MaterialWordFragment()
                    bundle.putSerializable("model", item1)
                }
                "grammar" -> {
                    newInstance = MaterialGrammarFragment()
                    bundle.putSerializable("model", item1)
                }
                "discern" -> {
                    newInstance = MaterialDiscernFragment()
                    bundle.putSerializable("model", item1)
                }
                "subjective", "exercise" -> {
                    // Exercise pages receive only exerciseEntity, not the whole SectionItem.
                    bundle.putSerializable("model", item1.exerciseEntity)
                    bundle.putString("baseUrl", "")
                    bundle.putBoolean("isAnalysis", false)
                    bundle.putBoolean("isExam", false)
                    bundle.putString("baseImageUrl", "")
                    // getTemplate picks the page by typeAdapter. A null result opens
                    // UpdateVersionActivity, and this item falls back to the empty fragment.
                    newInstance = getTemplate(item1.exerciseEntity?.typeAdapter)
                    if (newInstance == null) {
                        startActivity(UpdateVersionActivity::class.java)
                    }
                }
                "wordexercise", "wordLinkExercise" -> {
                    bundle.putSerializable("model", item1.wordExerciseAuto)
                    bundle.putBoolean("hintTitle", true)
                    // The wordExerciseAuto type picks the class. 1, 2, 3, 5 and any unlisted or
                    // null type go to VocabularyFragment, 4 to VocabularyCombinationFragment, 6 to
                    // VocabularyPXTFragment, 9 to VocabularyCombinationPDTFragment, and 7 and 8 to
                    // WordLinkFragment.
                    newInstance = when (item1.wordExerciseAuto?.type) {
                        1, 2, 3, 5 -> VocabularyFragment()
                        4 -> VocabularyCombinationFragment()
                        6 -> VocabularyPXTFragment()
                        9 -> VocabularyCombinationPDTFragment()
                        7, 8 -> WordLinkFragment()
                        else -> VocabularyFragment()
                    }
                }
                "explain" -> {
                }
                "skills" -> {
                    // Skills content is drawn in the skillsPageLayout overlay, and the empty
                    // fragment sits under it.
                    this.logScreenView("Companion_Lesson_StudyTips")
                    binding.skillsPageLayout.animation =
                        AnimationUtils.loadAnimation(this, R.anim.page_title_enter)
                    // The overlay is shown in a posted call, after the enter animation has been
                    // attached.
                    binding.skillsPageLayout.post { binding.skillsPageLayout.show2() }
                    binding.toolBarSkillsTitle.text = item1.skillsEntity?.title
                    binding.skillsWebView.loadData(
                        item1.skillsEntity?.content ?: "",
                        "text/html; charset=UTF-8",
                        null
                    )
                }
                else -> startActivity(UpdateVersionActivity::class.java)
            }
            // Arguments are attached only when a page was built. The empty fallback gets none.
            newInstance?.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // showItem runs whether or not building worked, so progress, toolbars and the saved record
        // move to this position even for an empty page.
        val fragment = newInstance ?: SectionEmptyFragment()
        showItem(arg, section)
        return fragment
    }

    private fun submitAndFinish() {
        // Guarded by isSubmitted, so saving, uploading and opening the result screen happen at
        // most once.
        if (isSubmitted) return
        isSubmitted = true
        // Banks the last interval before finishSection reads durationSeconds.
        recordElapsedTime()
        val bundle = Bundle()
        // The incoming extras are copied for SectionResultActivity. A copy failure is logged, and
        // the result screen opens with whatever was copied.
        intent.extras?.let {
            try {
                bundle.putAll(it)
            } catch (e: Exception) {
                RemoteLogger.logError("SectionStartActivity", "设置Extras出错:" + e.localizedMessage)
                e.printStackTrace()
            }
        }
        try {
            // Runs the same save as showItem with a trailing true. The SectionStart it returns
            // becomes the result handed to ExamSession.
            val sectionStart = SectionDataStore.finishSection(
                intent.stringExtra("type"),
                reviewMode,
                taskId,
                sectionItems,
                studyItems,
                currentIndex4,
                durationSeconds,
                durationTime,
                true
            )
            sectionStart.type = intent.stringExtra("type")
            sectionStart.location = intent.stringExtra("location")
            sectionStart.wordSeedList = wordSeeds
            // Other screens read the result from ExamSession. initPage clears it to null when a
            // section starts.
            ExamSession.setSectionStartResult(sectionStart)
            postEvent(BeginCheckTaskEvent())
            //上传本地记录
            val unfinishedData =
                if (taskId.isEmpty()) null
                else SectionDataStore.findByTaskId(taskId)
            if (unfinishedData != null) {
                uploadUserData(unfinishedData)
            }
        } catch (e: Exception) {
            RemoteLogger.logError("SectionStartActivity", "保存本地记录出错:" + e.localizedMessage)
            e.printStackTrace()
        }

        // Subjective sections finish without opening the result screen.
        if (!this.intent.getBooleanExtra("isSubjective", false)) {
            startActivityWithBundle(SectionResultActivity::class.java, bundle)
        }
        val str = intent.stringExtra("location2")
        // Word, grammar and discern types log and finish here, so type_alias is checked only for
        // other types. For example, type "word" with location2 "A" logs
        // Courses_CoursespleteStudy_A_Vocab.
        when (this.intent.stringExtra("type")) {
            "word" -> {
                this.logAnalyticsEvent("Courses_CoursespleteStudy_${str}_Vocab")
                this.logAnalyticsEvent("Courses_CompleteStudy_ClickComplexTraining")
                this.finish()
                return
            }
            "grammar", "discern" -> {
                this.logAnalyticsEvent("Courses_CoursespleteStudy_${str}_Grammer")
                this.logAnalyticsEvent("Courses_CompleteStudy_ClickComplexTraining")
                this.finish()
                return
            }
            else -> {}
        }
        when (this.intent.stringExtra("type_alias")) {
            "exercise_listen" -> {
                this.logAnalyticsEvent("Courses_CoursespleteStudy_${str}_SpecialListening")
            }
            "exercise_read" -> {
                this.logAnalyticsEvent("Courses_CoursespleteStudy_${str}_SpecialReading")
            }
            "exercise_write" -> {
                this.logAnalyticsEvent("Courses_CoursespleteStudy_${str}_SpecialWriting")
            }
            else -> {}
        }
        this.logAnalyticsEvent("Courses_CompleteStudy_ClickComplexTraining")
        this.finish()
    }

    /**
     * Counts exercises at positions up to index, inclusive, or over the whole list when index is
     * -1. Exercise and wordexercise count 1 each, wordLinkExercise counts its knowlIds, and other
     * types count 0. For [word, exercise, wordLinkExercise with 3 ids, wordexercise], index 2
     * gives 4 and -1 gives 5.
     */
    private fun countExercises(sectionItems: ArrayList<SectionItem>, index: Int): Int {
        var count = 0
        sectionItems.forEachIndexed { i, sectionItem ->
            if (i <= index || index == -1) {
                when (sectionItem.entityType) {
                    "exercise" -> count++
                    "wordLinkExercise" -> count += sectionItem.knowlIds?.size ?: 0
                    "wordexercise" -> count++
                }
            }
        }
        return count
    }

    private fun showItem(position: Int, skipCount: Int) {
        recordElapsedTime()
        // The exercise counter is updated only for sprint sections and unitType 1.
        if (intent.stringExtra("type") == "sprint" || intent.getIntExtra("unitType") == 1) {
            binding.currentIndexView.text = countExercises(sectionItems, position).toString()
        }
        bindItemView(sectionItems[position])
        // skipCount comes from startSession's answerNum, or 0 when moving forward. Position 5 with
        // skipCount 2 gives currentIndex4 3, while savedIndex keeps 5.
        currentIndex4 = position - skipCount
        savedIndex = position
        if (currentIndex4 < 0) {
            currentIndex4 = 0
        }
        updateProgress()
        // Stops the previous item's audio. The AutoPlayEvent half a second later lets the new page
        // start its own playback.
        playerService?.stop()
        postEventDelayed(AutoPlayEvent(position), 500L)
        // Progress is saved to the local record after every page change, so an interrupted session
        // resumes at this index.
        SectionDataStore.finishSection(
            intent.stringExtra("type"),
            reviewMode,
            taskId,
            sectionItems,
            studyItems,
            currentIndex4,
            durationSeconds,
            durationTime
        )
    }

    /**
     * Starts the session at once, then serialises this.sectionItems on a background thread to
     * collect referenced files. A FileCacheEvent is posted only when there are files; its ready
     * event makes startSession run again.
     */
    private fun onItemsLoaded(sectionItems: ArrayList<SectionItem>) {
        dismissLoadingDialog()
        startSession()
        // 收集需缓存的文件
        Thread {
            val jsonStr = JSON.toJSONString(this.sectionItems)
            val files = cacheFilePathFromString("", jsonStr)
            if (files.size > 0) {
                postEvent(FileCacheEvent(files, null))
            }
        }.start()
    }

    private fun showExitDialog() {
        // An existing dialog is shown again instead of building a new one.
        if (exitDialog != null) {
            exitDialog!!.show()
            return
        }

        exitDialog = DialogHelper.showLessonBackDialog(this, object : DialogHelper.ItemSelectListener {
            override fun onItemSelected(type: Int) {
                when (type) {
                    // Option 0 exits. When the local_dialogDelStudyRecordCheckBox preference is
                    // set it finishes at once; otherwise a confirmation dialog finishes only when
                    // its position 1 is chosen.
                    0 -> {
                        if (UserPrefs.getBoolean2("local_dialogDelStudyRecordCheckBox", false)
                        ) {
                            finish()
                        } else {
                            DialogHelper.showDelStudyRecordDialog(this@SectionStartActivity,
                                getString(R.string.save_user_data_time_message),
                                getString(R.string.continue_study), getString(R.string.ok_exit), true,
                                object : DialogHelper.ItemSelectListener {
                                    override fun onItemSelected(position: Int) {
                                        if (position == 1) finish()
                                    }
                                })
                        }
                    }
                    // Option 1 sends feedback. It saves a screenshot of contentView as a
                    // timestamped PNG in the download directory, then passes the item at
                    // savedIndex as JSON. Any failure is only printed.
                    1 -> {
                        try {
                            val sectionItem = sectionItems[savedIndex]
                            val screenshotPath = viewToImage(binding.contentView, this@SectionStartActivity.getDownloadDir() + System.currentTimeMillis() + ".png").absolutePath
                            feedBack(screenshotPath, sectionItem.location, JSON.toJSONString(sectionItem), sectionItem.entityType, sectionItem.entityId.toString()
                            )
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                }
            }
        })

        exitDialog?.setOnDismissListener { }
    }

    private fun bindItemView(item: SectionItem) {
        // The tortoise icon is reset to the plain image on every item, whatever the slow-audio
        // setting.
        binding.tortoise.setImageResource(R.mipmap.icon_tortoise)
        //skipView 跳过按钮显示和隐藏
        if (item.entityType == "word") {
            if (this.reviewMode) {
                binding.skipView.setGone()
            } else {
                binding.skipView.show2()
            }
        } else {
            binding.skipView.setGone()
        }
        //收藏View显示和隐藏
        when (item.entityType) {
            "word", "grammar", "discern" -> {
                binding.trView.show2()
                if (item.entityType == "word") {
                    binding.showTr.show2()
                    binding.nextLayout.setGone()
                } else {
                    binding.showTr.setGone()
                    binding.nextLayout.show2()
                }
                binding.titlePage.setInvisible()
                ViewAnimations.slideUpIn(binding.bottomAction)
                binding.alphaLine.show2()
                binding.topAction.show2()
                // The collect button appears only when the item carries a collectId. A value above
                // 0 draws it as collected.
                if (item.collectId != null) {
                    currentCollectItem = item
                    binding.collectView.show2()
                    if (item.collectId!! > 0) {
                        binding.collectView.setImageResource(R.mipmap.bng_collect_y)
                    } else {
                        binding.collectView.setImageResource(R.mipmap.bng_collect_n)
                    }
                } else {
                    binding.collectView.setGone()
                }
            }
            "exercise" -> {
                // setTextOrHide takes the exercise's typeName, so the title line depends on what
                // the exercise supplies.
                binding.titleView.setTextOrHide(item.exerciseEntity?.typeName)
                binding.titlePage.show2()
            }
            "wordexercise", "wordLinkExercise" -> {
                // Word exercise types 1 to 9 map to voc_title1 to voc_title9. Any other type gives
                // an empty title.
                val titleText = when (item.wordExerciseAuto?.type) {
                    1 -> getString(R.string.voc_title1)
                    2 -> getString(R.string.voc_title2)
                    3 -> getString(R.string.voc_title3)
                    4 -> getString(R.string.voc_title4)
                    5 -> getString(R.string.voc_title5)
                    6 -> getString(R.string.voc_title6)
                    7 -> getString(R.string.voc_title7)
                    8 -> getString(R.string.voc_title8)
                    9 -> getString(R.string.voc_title9)
                    else -> ""
                }
                binding.titleView.setTextOrHide(titleText)
                binding.titlePage.show2()
            }
            else -> {
                binding.titlePage.setInvisible()
            }
        }
        // Every type other than the three material types hides the bottom toolbar, the divider and
        // the top actions.
        if (item.entityType != "word" &&
            item.entityType != "grammar" &&
            item.entityType != "discern") {
            ViewAnimations.slideDownOut(binding.bottomAction)
            binding.alphaLine.setGone()
            binding.topAction.setGone()
        }
    }

    /**
     * Replaces the page with a right-enter, left-out animation. Any exception is printed, and the
     * previous page stays.
     */
    private fun showFragment(pos: Int, length: Int) {
        try {
            val fragment = createFragment(pos, length)
            val fm = supportFragmentManager.beginTransaction()
            fm.setCustomAnimations(R.anim.right_enter, R.anim.left_out)
            fm.replace(R.id.contentLayout, fragment)
            fm.commit()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * On success it stores the returned collectId, shows any server message, marks the icon as
     * collected and saves the record.
     */
    private fun collectItem(sectionItem: SectionItem) {
        HttpUtil.bngCollectAdd(
            intent.stringExtra("sid"),
            sectionItem.knowlType.toString(),
            sectionItem.knowlId.toString(),
            object : HttpCallback<CollectStatus>(this@SectionStartActivity) {
                override fun onSuccess2(status: CollectStatus) {
                    if (status.collectId != null) {
                        sectionItem.collectId = status.collectId!!
                    }
                    if (!TextUtils.isEmpty(status.message)) {
                        this@SectionStartActivity.showToast(status.message)
                    }
                    binding.collectView.setImageResource(R.mipmap.bng_collect_y)
                    SectionDataStore.finishSection(
                        intent.stringExtra("type"),
                        reviewMode,
                        taskId,
                        sectionItems,
                        studyItems,
                        currentIndex4,
                        durationSeconds,
                        durationTime
                    )
                }
            })
    }

    /**
     * 更新进度条
     */
    private fun updateProgress() {
        // The bar's max is totalCount × progressStep. With 10 items, moving to index 3 animates
        // from the current value to 300 of 1000.
        val pb = binding.seekBar
        if (pb.progress >= pb.max) {
            pb.progress = pb.max
        }
        ViewAnimations.animateProgress(pb, pb.progress, currentIndex4 * progressStep)
    }

    /**
     * The server's test and items lists are shuffled on every fetch. applyUseResult is applied
     * with true to test and items and with false to study.
     */
    private fun fetchSection(sid: String) {
        HttpUtil.fetchSectionFromServer(sid, taskId, reviewMode, object : HttpCallback<SectionStart>(this@SectionStartActivity) {
            override fun onSuccess2(section: SectionStart) {
                section.test = section.test.shuffled()
                section.items = section.items.shuffled()
                QuizBuilder.applyUseResult(section.test, true)
                QuizBuilder.applyUseResult(section.items, true)
                QuizBuilder.applyUseResult(section.study, false)

                // A null taskId becomes an empty string, and later lookups by taskId are then
                // skipped.
                taskId = section.taskId ?: ""
                sectionItems.clear()
                wordIndexes.clear()
                mergeSectionStart(section)
                // This local marks the first test item and goes into wordIndexes, while the field
                // gets the last study item for goToNextItem. With 4 study items the local is 4 and
                // the field is 3.
                var testStartIndex = -1
                if (reviewMode) {
                    sectionItems.addAll(section.items)
                } else {
                    // Test mode shows the pageLayout title for transitionDelay, then hides it.
                    // Only test items are loaded.
                    if (testMode) {
                        binding.pageLayout.animation =
                            AnimationUtils.loadAnimation(this@SectionStartActivity, R.anim.page_title_enter)
                        binding.pageLayout.show2()
                        this.runAfterDelay(transitionDelay) {
                            binding.pageLayout.animation =
                                AnimationUtils.loadAnimation(this@SectionStartActivity, R.anim.page_title_out)
                            binding.pageLayout.setGone()
                        }
                        sectionItems.addAll(section.test)
                    } else {
                        // Complex, sprint and unitType 1 sections load only test items. Others
                        // load the study items, tagged modelType "study", followed by any test
                        // items.
                        when (intent.stringExtra("type")) {
                            "complex" -> {
                                sectionItems.addAll(section.test)
                            }
                            "sprint" -> {//冲刺，等同测试处理
                                sectionItems.addAll(section.test)
                            }
                            else -> {
                                if (intent.getIntExtra("unitType") == 1) {
                                    sectionItems.addAll(section.test)
                                } else {
                                    for (item in section.study) {
                                        item.modelType = "study"
                                    }
                                    sectionItems.addAll(section.study)
                                    //测试模式开始索引
                                    testStartIndex = sectionItems.size
                                    if (!section.test.isNullOrEmpty()) {
                                        this@SectionStartActivity.testStartIndex =
                                            sectionItems.size - 1
                                        sectionItems.addAll(section.test)
                                    }
                                }
                            }
                        }
                    }
                }

                // wordIndexes is rebuilt from the final order, before error items are removed.
                sectionItems.forEachIndexed { index, it ->
                    if (it.entityType == "word") {
                        wordIndexes.add(index)
                    }
                }
                if (testStartIndex != -1) {
                    wordIndexes.add(testStartIndex)
                }
                // Exercises are filled in before filtering, so items that fillExercises marks
                // isErrorData are dropped.
                QuizBuilder.fillExercises(section, sectionItems)

                val removeItems = sectionItems.filter { it.isErrorData == true }
                for (item in removeItems) {
                    sectionItems.remove(item)
                }

                // The new local record is created with the final items and wordIndexes before the
                // first page is shown.
                SectionDataStore.createSectionDataWithStart(
                    testMode,
                    reviewMode,
                    intent.stringExtra("unit_id"),
                    sid,
                    intent.stringExtra("lid"),
                    section.data_ver,
                    section.extras,
                    section.taskId ?: "",
                    section,
                    sectionItems,
                    wordIndexes
                )

                onItemsLoaded(sectionItems)
                // With more than two items and an explain entity at position 1, skillsContinue
                // reads next_step. The first tap then shows that explain page.
                if (sectionItems.size > 2 && sectionItems[1].explainEntity != null) {
                    binding.skillsContinue.text = getString(R.string.next_step)
                }
            }
        })
    }

    /**
     * Ticks once per second. Any earlier subscription is dropped first, so repeated startSession
     * calls leave a single countdown.
     */
    private fun startProgressTimer() {
        binding.timerLayout.show2()
        timerAction?.unsubscribe()
        timerAction = TimerUtil.startTimerSeconds(1, object : TimerUtil.TimerSubscriber<Long>() {
            // Counts down only while durationTime is positive and the screen is resumed. With the
            // -1 default the label never changes and the timer never submits. The label shows the
            // value before the decrement: with 90 left it shows timeFormatHsm(90), and the tick that
            // reaches 0 shows "00:00" and submits.
            override fun onNext(t: Long) {
                if (durationTime > 0 && this@SectionStartActivity.audioEnabled) {
                    binding.timerView.text = timeFormatHsm(durationTime)
                    durationTime--
                    if (durationTime <= 0) {
                        binding.timerView.text = "00:00"
                        this@SectionStartActivity.submitAndFinish()
                    }
                }
            }
        }) as TimerUtil.TimerSubscriber<Long>
    }

    private fun startSession() {
        binding.tortoise.setImageResource(R.mipmap.icon_tortoise)
        try {
            dismissLoadingDialog()
            // Waits for the pageLayout title to finish when it is on screen, so the first page
            // does not slide in under it.
            val delay = if (binding.pageLayout.visibility == View.VISIBLE) transitionDelay else 0L
            this.runAfterDelay(delay) {
                // totalCount and the bar max are set here, after loading, because the list can
                // change between initPage and this point.
                totalCount = sectionItems.size
                binding.seekBar.max = totalCount * progressStep
                if (sectionItems.size > 0) {
                    // The current item's stored answer is cleared, so a resumed session asks it
                    // again.
                    val item = sectionItems[currentIndex4]
                    if (item.entityType == "exercise") {
                        sectionItems[currentIndex4].exerciseEntity?.userAnswer = null
                    } else if (item.entityType == "wordexercise") {
                        sectionItems[currentIndex4].wordExerciseAuto?.ans = null
                        sectionItems[currentIndex4].wordEntity?.ans = null
                    }
                    // Counts skills and explain items after the current one and passes the count
                    // as skipCount. Index 0 in [exercise, skills, explain, exercise] gives 2, and
                    // showItem then clamps 0 − 2 to 0.
                    var answerNum = 0
                    sectionItems.forEachIndexed { index, sectionItem ->
                        if (currentIndex4 < index) {
                            if (sectionItem.entityType == "skills" || sectionItem.entityType == "explain") {
                                answerNum += 1
                            }
                        }
                    }
                    bindItemView(sectionItems[currentIndex4])

                    //速学/测试显示题数
                    if (intent.stringExtra("type") == "sprint"
                        || intent.getIntExtra("unitType") == 1) {
                        binding.currentIndexView.text =
                            countExercises(sectionItems, currentIndex4).toString()
                        // The total uses -1, so it counts exercises across the whole list.
                        binding.totalIndexView.text = "/" + countExercises(sectionItems, -1)
                    }
                    showFragment(currentIndex4, answerNum)
                    // Playback for the first page is requested after one second, not the 500 ms
                    // that showItem uses.
                    postEventDelayed(AutoPlayEvent(currentIndex4), 1000L)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Starts outside the delayed block, so the countdown begins before the first page appears.
        if (intent.stringExtra("type") == "sprint" || intent.getIntExtra("unitType") == 1) {
            startProgressTimer()
        }
    }

    /**
     * The skillsContinue label acts as state. next_step loads the explain page at position 1 and
     * relabels the button _continue, while _continue hides the overlay. Both paths also call
     * showBuyView.
     */
    private fun setupSkillsLayout() {
        binding.iconSkillsBack.setOnClickListener {
            showExitDialog()
        }
        binding.skillsContinue.setOnClickListener {
            if (binding.skillsContinue.text == getString(R.string._continue)) {
                binding.skillsPageLayout.animation =
                    AnimationUtils.loadAnimation(this, R.anim.page_title_out)
                binding.skillsPageLayout.setGone()
                showBuyView()
            } else if (binding.skillsContinue.text == getString(R.string.next_step)) {
                binding.skillsContinue.text = getString(R.string._continue)
                binding.tvTitle.text = sectionItems[1].explainEntity?.title
                binding.skillsPageLayout.animation =
                    AnimationUtils.loadAnimation(this, R.anim.page_title_enter)
                binding.skillsPageLayout.show2()
                binding.toolBarSkillsTitle.text = sectionItems[1].explainEntity?.title
                binding.skillsWebView.loadData(
                    sectionItems[1].explainEntity?.content ?: "",
                    "text/html; charset=UTF-8",
                    null
                )
                showBuyView()
            }
        }
        //标题大小
        val app = App.state
        // Sizes scale from a 360-unit reference width. On a 720-pixel screen the title box is 402
        // × 120 with margins of 208 at the top and 56 on the left.
        binding.skillsTitleLayout.layoutParams.width = app.screenWidth * 201 / 360
        binding.skillsTitleLayout.layoutParams.height = app.screenWidth * 60 / 360
        (binding.skillsTitleLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
            app.screenWidth * 104 / 360
        (binding.skillsTitleLayout.layoutParams as RelativeLayout.LayoutParams).leftMargin =
            app.screenWidth * 28 / 360
        //老师图标
        binding.skillsTeacher.layoutParams.width = app.screenWidth * 103 / 360
        binding.skillsTeacher.layoutParams.height = app.screenWidth * 117 / 360
        (binding.skillsTeacher.layoutParams as RelativeLayout.LayoutParams).topMargin =
            app.screenWidth * 64 / 360
        (binding.skillsTeacher.layoutParams as RelativeLayout.LayoutParams).leftMargin =
            app.screenWidth * 231 / 360
        //内容大小
        (binding.skillsWebViewLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
            app.screenWidth * 164 / 360
    }

    /**
     * Appends to studyItems and wordSeeds without clearing them. Null or empty lists are skipped.
     */
    private fun mergeSectionStart(section: SectionStart) {
        if (section.study != null && section.study.isNotEmpty()) {
            this.studyItems.addAll(section.study)
        }
        if (section.items != null && section.items.isNotEmpty()) {
            this.studyItems.addAll(section.items)
        }
        if (section.word_seeds != null && section.word_seeds.isNotEmpty()) {
            this.wordSeeds.addAll(section.word_seeds)
        }
    }

    /**
     * Mistakes mode fetches by unit. Otherwise the unfinished record for taskId is used when its
     * data_ver matches the extra and it has a start file; if not, the lesson's records are deleted
     * and the section is fetched again.
     */
    private fun loadSectionData() {
        showLoadingDialog()
        if (isMistakesMode) {
            fetchSectionByUnit()
        } else {
            val sid = intent.stringExtra("sid")
            val version = intent.stringExtra("data_ver")
            val sectionUserData: SectionUserData? = (if (taskId.isEmpty()) null else SectionDataStore.findUnfinishedByTaskId(taskId))
            if (sectionUserData == null || version != sectionUserData.data_ver || sectionUserData.sectionStartFile.isNullOrEmpty()) {
                SectionDataStore.deleteByLessonId(intent.stringExtra("lid"))
                fetchSection(sid)
            } else if (sectionUserData.finish_at != null && sectionUserData.finish_at.length > 1) {
                submitAndFinish()
            } else {
                // Restores the countdown left in the record before the items are rebuilt.
                durationTime = sectionUserData.durationTime
                val sectionStartContent = SectionDataStore.readSectionStartFile(sectionUserData)
                if (sectionStartContent.isNullOrEmpty()) {
                    SectionDataStore.deleteByLessonId(intent.stringExtra("lid"))
                    fetchSection(sid)
                    return
                }
                // The saved start file is parsed with Gson. A null result throws at !!.
                val section = Gson().fromJson(sectionStartContent, SectionStart::class.java)!!
                mergeSectionStart(section)
                val sectionContent = SectionDataStore.readJsonFile(sectionUserData)
                // The saved item list is reused only when its test flag matches testMode and the
                // list is not empty. Index and duration are then restored too.
                if (sectionUserData.isTest == testMode && !sectionContent.isNullOrEmpty()) {
                    sectionItems.clear()
                    wordIndexes.clear()
                    sectionItems.addAll(JSON.parseArray(sectionContent, SectionItem::class.java))
                    wordIndexes.addAll(JSON.parseArray(sectionUserData.wordIndex, Int::class.java))
                    currentIndex4 = sectionUserData.index
                    savedIndex = sectionUserData.index
                    durationSeconds = sectionUserData.duration.toInt()
                } else {
                    // Otherwise the list is rebuilt from the saved start data, as in fetchSection
                    // but without shuffling, applyUseResult or the "study" tag.
                    sectionItems.clear()
                    wordIndexes.clear()
                    var testStartIndex = -1
                    if (reviewMode) {
                        sectionItems.addAll(section.items)
                    } else {
                        if (testMode) {
                            binding.pageLayout.animation =
                                AnimationUtils.loadAnimation(this, R.anim.page_title_enter)
                            binding.pageLayout.show2()
                            this.runAfterDelay(transitionDelay) {
                                binding.pageLayout.animation =
                                    AnimationUtils.loadAnimation(this, R.anim.page_title_out)
                                binding.pageLayout.setGone()
                            }
                            sectionItems.addAll(section.test)
                        } else {
                            when (intent.stringExtra("type")) {
                                "complex" -> {
                                    sectionItems.addAll(section.test)
                                }
                                "sprint" -> {//冲刺，等同测试处理
                                    sectionItems.addAll(section.test)
                                }
                                else -> {
                                    if (intent.getIntExtra("unitType") == 1) {
                                        sectionItems.addAll(section.test)
                                    } else {
                                        sectionItems.addAll(section.study)
                                        //测试模式开始索引
                                        testStartIndex = sectionItems.size
                                        if (!section.test.isNullOrEmpty()) {
                                            this.testStartIndex = sectionItems.size - 1
                                            sectionItems.addAll(section.test)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    sectionItems.forEachIndexed { index, it ->
                        if (it.entityType == "word") {
                            wordIndexes.add(index)
                        }
                    }
                    if (testStartIndex != -1) {
                        wordIndexes.add(testStartIndex)
                    }
                    QuizBuilder.fillExercises(section, sectionItems)

                    val removeItems = sectionItems.filter { it.isErrorData == true }
                    for (item in removeItems) {
                        sectionItems.remove(item)
                    }

                    // The rebuilt list replaces the saved one. The record's index, countdown and
                    // duration reset to 0, -1 and "0".
                    val itemsJson = Gson().toJson(sectionItems)
                    SectionDataStore.saveJsonFile(sectionUserData, itemsJson)
                    sectionUserData.wordIndex = Gson().toJson(this.wordIndexes)
                    sectionUserData.isTest = testMode
                    sectionUserData.isReview = reviewMode
                    sectionUserData.index = 0
                    sectionUserData.durationTime = -1
                    sectionUserData.duration = "0"
                    sectionUserData.lessonId = intent.stringExtra("lid")
                    sectionUserData.unit_id = intent.stringExtra("unit_id")
                    SectionDataStore.saveSectionUserData(sectionUserData)
                }
                onItemsLoaded(sectionItems)
            }
        }
    }

    private fun goToNextItem() {
        binding.tortoise.setImageResource(R.mipmap.icon_tortoise)
        // Advances by one position. At the last index it submits instead; with totalCount 10,
        // index 9 submits.
        if (currentIndex4 < totalCount - 1) {
            // Leaving the last study item shows the test title first and loads the next page after
            // transitionDelay.
            if (currentIndex4 == testStartIndex) {
                binding.pageLayout.animation =
                    AnimationUtils.loadAnimation(this, R.anim.page_title_enter)
                binding.pageLayout.show2()
                this.runAfterDelay(transitionDelay) {
                    binding.pageLayout.animation =
                        AnimationUtils.loadAnimation(this, R.anim.page_title_out)
                    binding.pageLayout.setGone()
                    showFragment(currentIndex4 + 1, 0)
                }
            } else {
                showFragment(currentIndex4 + 1, 0)
            }
        } else {
            submitAndFinish()
        }
    }

    /**
     * On success collectId is set to 0, which the collect button reads as not collected, and the
     * record is saved again.
     */
    private fun cancelCollect(sectionItem: SectionItem) {
        HttpUtil.bngCollectRemove(
            sectionItem.collectId.toString(),
            object : HttpCallback<String>(this@SectionStartActivity) {
                override fun onSuccess2(t: String) {
                    sectionItem.collectId = 0
                    binding.collectView.setImageResource(R.mipmap.bng_collect_n)
                    SectionDataStore.finishSection(
                        intent.stringExtra("type"),
                        reviewMode,
                        taskId,
                        sectionItems,
                        studyItems,
                        currentIndex4,
                        durationSeconds,
                        durationTime
                    )
                }
            })
    }

    fun recordElapsedTime() {
        // Banks whole seconds since lastResumeTime into durationSeconds, the global learn counter
        // and the current item's own duration. For example, 65,400 ms adds 65 seconds.
        if (lastResumeTime > 0L) {
            val elapsed = ((System.currentTimeMillis() - lastResumeTime) / 1000).toInt()
            durationSeconds += elapsed
            LearnDurationManager.setCount(LearnDurationManager.getCount() + elapsed)
            // Moving the mark to now means each interval is counted once, even when several events
            // bank time in a row.
            lastResumeTime = System.currentTimeMillis()
            if (currentIndex4 >= 0 && currentIndex4 < sectionItems.size) {
                val item = sectionItems[currentIndex4]
                // Only exercise and wordexercise items keep a per-item duration. Other types add
                // to the totals only.
                if (item.entityType == "exercise") {
                    val exerciseEntity = item.exerciseEntity
                    if (exerciseEntity != null) {
                        exerciseEntity.answerDur += elapsed
                    }
                } else if (item.entityType == "wordexercise") {
                    if (item.wordExerciseAuto != null) {
                        item.wordExerciseAuto!!.duration += elapsed
                    }
                }
            }
        }
    }

    /**
     * Saves the setting, logs the change and swaps the tortoise image between animated and plain.
     */
    private fun setSlowAudio(isOpen: Boolean) {
        UserPrefs.setSpeedOpen(isOpen)
        if (isOpen) {
            this.logAnalyticsEvent("Courses_Learn_SlowAudio")
            binding.tortoise.setImageResource(R.drawable.anim_tortoise_theme)
        } else {
            this.logAnalyticsEvent("Courses_Learn_CancelSlowAudio")
            binding.tortoise.setImageResource(R.mipmap.icon_tortoise)
        }
    }

    /**
     * The local record is deleted only after a successful upload, together with a
     * SectionSubmitEvent.
     */
    private fun uploadUserData(userData: SectionUserData) {
        HttpUtil.submitSection(userData, object : HttpCallback<String>(this@SectionStartActivity) {
            override fun onSuccess2(t: String) {
                postEvent(SectionSubmitEvent())
                SectionDataStore.getSectionUserDataDao()?.delete(userData)
            }
        })
    }

    /**
     * Records for the new taskId are deleted first. Only section.items are shown, with no
     * shuffling and no test boundary.
     */
    private fun fetchSectionByUnit() {
        val unitId = intent.stringExtra("unit_id")
        HttpUtil.fetchSectionByUnit(
            unitId,
            intent.stringExtra("type"),
            object : HttpCallback<SectionStart>(this@SectionStartActivity) {
                override fun onSuccess2(section: SectionStart) {
                    try {
                        taskId = section.taskId ?: ""
                        SectionDataStore.deleteByTaskId(taskId)

                        sectionItems.clear()
                        wordIndexes.clear()
                        mergeSectionStart(section)
                        QuizBuilder.applyUseResult(section.items, true)
                        sectionItems.addAll(section.items)

                        sectionItems.forEachIndexed { index, it ->
                            if (it.entityType == "word") {
                                wordIndexes.add(index)
                            }
                        }

                        QuizBuilder.fillExercises(section, sectionItems)

                        val removeItems = sectionItems.filter { it.isErrorData == true }
                        for (item in removeItems) {
                            sectionItems.remove(item)
                        }

                        SectionDataStore.createSectionDataWithStart(
                            testMode,
                            reviewMode,
                            "",
                            "",
                            "",
                            section.data_ver,
                            section.extras,
                            section.taskId ?: "",
                            section,
                            sectionItems,
                            wordIndexes
                        )

                        onItemsLoaded(sectionItems)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Shows the viewBuy overlay and asks LearnDurationManager to run the advance. When its check
     * lets the block run, the page moves on and the overlay is hidden; otherwise the overlay
     * stays, and tapping it tries again.
     */
    private fun showBuyView() {
        binding.viewBuy.show2()
        binding.viewBuy.setOnClickListener {
            showBuyView()
        }
        LearnDurationManager.runIfWithinLimit(this) {
            goToNextItem()
            binding.viewBuy.setOnClickListener(null)
            binding.viewBuy.setGone()
        }
    }

    override fun initPage(bundle: Bundle?) {
        // Clears any previous section's result so that other screens cannot read a stale one.
        ExamSession.setSectionStartResult(null)
        this.reviewMode = this.intent.getBooleanExtra("isReview", false)
        durationTime = this.intent.getIntExtra("duration")
        val screenName = this.intent.stringExtra("screenName")
        if (screenName.isNotEmpty()) {
            this.logScreenView(screenName)
        } else {
            when (this.intent.stringExtra("type")) {
                "word" -> {
                    this.logScreenView("Companion_Lesson_DoVocab")
                }
                "grammar" -> {
                    this.logScreenView("Companion_Lesson_DoGrammar")
                }
                "discern" -> {
                    this.logScreenView("Companion_Lesson_DoGrammar")
                }
                "exercise" -> {
                    this.logScreenView("Companion_Lesson_DoSpecialTraining")
                }
            }
        }
        this.logAnalyticsEvent("Courses_StartStudying_ClickComplexTraining")
        // The test title's translation line is hidden when the saved LAUNAGE preference is "zh".
        if (UserPrefs.getString2("LAUNAGE") == "zh") {
            binding.pageTestTr.setGone()
        } else {
            binding.pageTestTr.show2()
        }
        // The WebView client is set only together with JavaScript.
        if (jsEnabled) {
            binding.skillsWebView.settings.javaScriptEnabled = true
            binding.skillsWebView.webViewClient = object : WebViewClient() {}
        }
        setupSkillsLayout()
        binding.iconBack.setOnClickListener {
            showExitDialog()
        }
        // Page image height is 209/360 of the screen width, so a 720-pixel screen gives 418.
        binding.pageImage.layoutParams.height = App.screenWidth * 209 / 360
        // Position, taskId and modes come from extras. A failure leaves the defaults, and
        // loadSectionData at the end depends on these values.
        try {
            this.currentIndex4 = this.intent.getIntExtra("index")
            this.savedIndex = this.intent.getIntExtra("index")
            this.taskId = this.intent.stringExtra("task_id")
            this.testMode = this.intent.getBooleanExtra("isTest", false)
            this.isMistakesMode = this.intent.getBooleanExtra("isMistakes", false)
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        //下一个按钮
        binding.nextAction.setOnClickListener {
            this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_Continue")
            showBuyView()
        }
        //拼音显示隐藏切换
        var showPinYin = UserPrefs.getBoolean2("bngPinYin", true)
        if (showPinYin) {
            binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
        } else {
            binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
        }
        binding.pinYinView.setOnClickListener {
            showPinYin = !showPinYin
            UserPrefs.putBoolean2("bngPinYin", showPinYin)
            postEvent(ShowPinYinEvent(showPinYin))
            if (showPinYin) {
                this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_ShowPinyin")
                binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
            } else {
                this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_HidePinyin")
                binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
            }
        }
        //翻译显示隐藏切换
        var showTr = UserPrefs.getBoolean2("bngTr", true)
        if (showTr) {
            binding.trView.setImageResource(R.mipmap.icon_tr_y)
        } else {
            binding.trView.setImageResource(R.mipmap.icon_tr_n)
        }
        binding.trView.setOnClickListener {
            showTr = !showTr
            UserPrefs.putBoolean2("bngTr", showTr)
            postEvent(ShowTrEvent(showTr))
            if (showTr) {
                this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_ShowTranslation")
                binding.trView.setImageResource(R.mipmap.icon_tr_y)
            } else {
                this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_HideTranslation")
                binding.trView.setImageResource(R.mipmap.icon_tr_n)
            }
        }
        // Reveals the explanation on the current word page with an indexed ShowTrEvent, then swaps
        // showTr for the next button.
        binding.showTr.setOnClickListener { view ->
            this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_ShowVocabExplanation")
            try {
                postEvent(ShowTrEvent(true, currentIndex4))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.showTr.setGone()
            binding.nextLayout.show2()
        }
        binding.collectView.setOnClickListener { view ->
            val sectionItem = currentCollectItem ?: sectionItems[currentIndex4]
            if (sectionItem.collectId != null) {
                if (sectionItem.collectId!! > 0) {
                    this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_CancelCollect")
                    this@SectionStartActivity.cancelCollect(sectionItem)
                } else {
                    this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_Collect")
                    this@SectionStartActivity.collectItem(sectionItem)
                }
            }
        }
        binding.skipView.setOnClickListener {
            this@SectionStartActivity.logAnalyticsEvent("Courses_Learn_IKnowThis")
            // Finds the first item after the current one whose type is not "wordexercise",
            // skipping that word's drills. From index 2, with wordexercise at 3 and 4 and an
            // exercise at 5, the target is 5.
            var correctItemIndex = 0//当前之后第一个非单词练习的索引
            var i = 0
            while (i < sectionItems.size) {
                if (i > currentIndex4) {
                    if (sectionItems[i].entityType != "wordexercise") {
                        correctItemIndex = i
                        break
                    }
                }
                i++
            }
            // If no target was found, correctItemIndex stays 0 and the section is submitted. A
            // target right after testStartIndex gets the test title first.
            if (correctItemIndex in 1..(totalCount - 1)) {
                if (correctItemIndex - 1 == testStartIndex) {
                    binding.pageLayout.animation =
                        AnimationUtils.loadAnimation(this@SectionStartActivity, R.anim.page_title_enter)
                    binding.pageLayout.show2()
                    this@SectionStartActivity.runAfterDelay(transitionDelay) {
                        binding.pageLayout.animation =
                            AnimationUtils.loadAnimation(this@SectionStartActivity, R.anim.page_title_out)
                        binding.pageLayout.setGone()
                        this@SectionStartActivity.showFragment(correctItemIndex, 0)
                    }
                } else {
                    this@SectionStartActivity.showFragment(correctItemIndex, 0)
                }
            } else {
                this@SectionStartActivity.submitAndFinish()
            }
        }
        // Applies the saved slow-audio setting once at start. Each tortoise tap then inverts it.
        setSlowAudio(UserPrefs.isSpeedOpen())
        binding.tortoise.setOnClickListener {
            setSlowAudio(!UserPrefs.isSpeedOpen())
        }
        if (this.sectionItems.size > 2 && this.sectionItems[1].explainEntity != null) {
            binding.skillsContinue.text = getString(R.string.next_step)
        }
        // Runs last, once taskId, testMode, reviewMode and isMistakesMode have been read from the
        // extras.
        loadSectionData()
    }

    override fun getResources(): Resources {
        // Every call writes the saved local_text_size (default 1.0) into the configuration's
        // fontScale and updates it. The plain resources are returned if that throws.
        try {
            val res = super.getResources()
            if (customFontScale) {
                val config = res.configuration
                config.fontScale =
                    UserPrefs.getFloat2("local_text_size", 1.0f)
                res.updateConfiguration(config, res.displayMetrics)
            }
            return res
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.getResources()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it cannot tick after the screen is gone.
        timerAction?.unsubscribe()
        // In mistakes mode, leaving after moving past the first item still submits the progress.
        if (isMistakesMode && currentIndex4 > 0) {
            submitAndFinish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back opens the exit dialog instead of closing the screen.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Disabling audio also pauses the countdown, because the timer tick checks audioEnabled.
     * The time up to the pause is banked before leaving.
     */
    override fun onPause() {
        super.onPause()
        audioEnabled = false
        recordElapsedTime()
    }

    override fun onResume() {
        super.onResume()
        // Re-enabling audio resumes the countdown, and a fresh interval starts for
        // recordElapsedTime.
        audioEnabled = true
        lastResumeTime = System.currentTimeMillis()
    }
}
