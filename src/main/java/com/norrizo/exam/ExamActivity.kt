/*
 * Runs a timed, sectioned exam screen on a ViewPager2. An Exam arrives from the server through
 * ExamApi or HttpUtil, or, when getAutoRepeat() is true, from a stored JSON file. Its sections are
 * flattened into one combined exercise list plus one list per section number 1 to 3. A one-second
 * ticker counts down either the section's remainingDuration or, in exam mode, the server's end_at.
 * At zero, showEndDialog moves to the next section or submits the exam. Progress is saved by
 * saveRecord: external lessons post it to the server and cache it in the database on failure, and
 * other lessons write an OffExamRecord. currentSection, remainingDuration, submitState and
 * isTimeUp are shared by the timer, the dialogs and the save path, so their order of updates
 * matters.
 */
package com.norrizo.exam

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.PracticeActivity2
import app.binding.ActivityExamBinding
import app.binding.EndExamDialogBinding
import util.DensityUtil as DimenUtil
import app.drawable.DrawableHelper
import com.google.gson.Gson
import com.alibaba.fastjson.JSON
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExaminationData
import com.norrizo.bean.Record
import com.norrizo.bean.RecordModel
import com.norrizo.bean.Section
import com.norrizo.bean.UserAnswer
import com.norrizo.comm.getDownloadDir
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.postEvent
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.comm.toJsonString
import com.norrizo.db.bean.ApiCache
import com.norrizo.db.bean.ExamLessonExerciseRecord
import com.norrizo.db.bean.OffExamRecord
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.CardClickEvent
import com.norrizo.event.ExamLastPageEvent
import com.norrizo.event.ExamLocalSubmitEvent
import com.norrizo.event.IsExamEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.NextNowEvent
import com.norrizo.event.UpdateExamList
import com.norrizo.http.HttpUtil
import adapter2.ExercisePagerAdapter
import dialog.DialogHelper
import dialog.TimerUtil
import http.ExamApi
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.NetworkUtils
import util.SectionDataStore
import util.StorageUtils
import util.UserPrefs
import com.norrizo.comm.viewToImage
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.initUserAnswerModels
import com.norrizo.comm.changeTextSizeReset
import java.util.HashMap

class ExamActivity : PracticeActivity2() {
    /**
     * Seconds left in the current section. -1 means no saved value has been applied, which makes
     * applyExam call startSection with isInit true so the full section length is loaded.
     */
    private var remainingDuration = -1
    /**
     * 1-based section number: 1, 2 and 3 select listeningExercises, readingExercises and
     * writingExercises, and the code indexes exam.sections with currentSection - 1.
     * startSection(0) can also set 0, which sectionExercises treats like 1.
     */
    private var currentSection = 1
    private var lessonId = ""
    private var examId = ""
    /**
     * The one-second ticker. startProgressTimer unsubscribes any previous one before creating it,
     * onResume recreates it when it is null or unsubscribed, and onDestroy stops it.
     */
    private var countdownTimer: TimerUtil.TimerSubscriber<Long>? = null
    /**
     * The three per-section lists are filled from the first three sections that have items, in
     * that order.
     */
    private val listeningExercises = ArrayList<Exercise>()
    private val readingExercises = ArrayList<Exercise>()
    private val writingExercises = ArrayList<Exercise>()
    /**
     * Every exercise of every kept section in document order. Submission, audio download and
     * initUserAnswerModels use this combined list, while the pager only shows one per-section
     * list.
     */
    private val allExercises = ArrayList<Exercise>()
    /**
     * The first access inflates the layout and also calls setContentView, so touching binding in
     * initPage is what puts the view on screen.
     */
    private val binding by lazy {
        ActivityExamBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * True once the whole exam ends, not just one section. saveRecord then stamps finishedAt and
     * shows the result after a successful external submit.
     */
    private var isTimeUp = false
    private var exam: Exam? = null
    /**
     * pauseStartTime, pauseCount and pauseDuration track leaving the screen in exam mode. onPause
     * counts a leave and stamps the time, onResume adds the gap in milliseconds, and both counters
     * are zeroed only when the server report succeeds.
     */
    private var pauseStartTime = 0L
    private var pauseCount = 0
    private var pauseDuration = 0L
    /**
     * 1 once a final submission has started, from autoSubmit or a time-up in showEndDialog. It
     * blocks another autoSubmit, stops the timer's negative branch from reopening the end dialog,
     * and stops onDestroy from saving again. It is also stored as offRecord.hand.
     */
    private var submitState = 0
    /**
     * Device seconds minus server seconds, so device time minus this offset gives server time.
     * Example: device 1000 and server 990 give 10; later, device 1500 means server 1490, and with
     * end_at 1600 the countdown shows 110 seconds.
     */
    private var timeOffset = 0L
    private var isSubmitting = false // 本地答案提交状态标志

    /**
     * Handed to ExercisePagerAdapter and called per answer. Only in external exam mode it sends
     * the answer at once, tagged with level, page index, section and seconds spent in the section.
     */
    private val answerCallback: (exercise: Exercise, userAnswer: UserAnswer?) -> Unit = { _, userAnswer ->
        if (isExternal() && getExamMode()) {
            // Seconds spent in this section: for example a 1800-second section with 1200 left
            // gives "600".
            val duration = (getSectionDuration() - remainingDuration).toString()
            var answerJson = ""
            if (userAnswer != null) {
                answerJson = userAnswer.toJsonString() ?: ""
            }
            ExamApi.requestExamLessonExerciseSubmit(lessonId, examId, answerJson, getLevel().toString(), getPageIndex().toString(), currentSection.toString(), duration, getAccessToken(), getUid(), getApiUrl(), object : HttpCallback<String>() {
                override fun showError(code: Int, msg: String) {
                    try {
                        // On a failed per-answer request, the same fields are stored as an
                        // ExamLessonExerciseRecord. Any exception while storing is only printed.
                        val oldRecord = ExamLessonExerciseRecord().apply {
                            this.lesson_id = this@ExamActivity.lessonId
                            this.exam_id = this@ExamActivity.examId
                            this.record = if (userAnswer != null) userAnswer.toJsonString() ?: "" else ""
                            this.level = this@ExamActivity.getLevel().toString()
                            this.recent_index =this@ExamActivity.getPageIndex().toString()
                            this.recent_category = this@ExamActivity.currentSection.toString()
                            this.recent_duration = duration
                            this.accessToken = this@ExamActivity.getAccessToken()
                            this.uid = this@ExamActivity.getUid()
                            this.apiUrl = this@ExamActivity.getApiUrl()
                        }
                        App.instance.daoSession?.examLessonExerciseRecordDao?.insertOrReplace(oldRecord)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Charges time to the current page, then advances one page after one second. The bound check
     * runs when the delay fires, so the last page stays put.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        submitAnswers()
        Handler().postDelayed({
            if (binding.viewPager.currentItem < allExercises.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }, 1000)
    }

    /**
     * Same as NextEvent but advances immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextNowEvent) {
        submitAnswers()
        if (binding.viewPager.currentItem < allExercises.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    /**
     * Only tag 1 is handled: a tap on the answer sheet jumps straight to the chosen exercise
     * index. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CardClickEvent) {
        if (event.tag == 1) {
            this.logAnalyticsEvent("Self_Test_AnswerSheetQ")
            binding.viewPager.currentItem = event.index
        }
    }

    /**
     * Callers pass isAuto as isSubmitCurrentSection. When it is true (time-up or onDestroy), the
     * local branch stores progress without posting ExamLocalSubmitEvent or opening the result.
     * Note that submitExam passes the records JSON as userExamData and the answers JSON as
     * records.
     */
    private fun saveRecord(isSubmitCurrentSection:Boolean,lessonId: String, examId: String, status: Int, duration: String, userExamData: String, records: String, savedAnsItems: java.util.ArrayList<UserAnswer>) {
        var totalDuration = 0
        try {
            // 總時长
            totalDuration = when (currentSection) {
                // Total time adds the earlier sections' full lengths: in section 3, with section
                // lengths 1800 and 3600 and duration "900", the total is 6300. A non-numeric
                // duration throws, is printed, and leaves 0.
                2 -> (exam?.sections?.get(0)?.duration ?: 0) + duration.toInt()
                3 -> (exam?.sections?.get(0)?.duration ?: 0) + (exam?.sections?.get(1)?.duration
                    ?: 0) + duration.toInt()
                else -> duration.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Counts answers whose res is 1 as right answers.
            var ansRight = 0
            savedAnsItems.forEach {
                if (it.res == 1) {
                    ansRight++
                }
            }
            if (isExternal()) {
                // The loading dialog appears only for an end-of-exam submit. onFinish dismisses it
                // whether the request succeeds or fails.
                if (isTimeUp) {
                    showLoadingDialog()
                }
                var finishedAt = ""
                // Stays empty for intermediate saves; carries the current Unix seconds only when
                // the exam has ended.
                if (isTimeUp) {
                    finishedAt = (System.currentTimeMillis() / 1000).toString()
                }
                ExamApi.requestExamLessonSubmit(lessonId, examId, finishedAt, exam?.exrTotal.toString(), savedAnsItems.size.toString(), totalDuration.toString(),
                    ansRight.toString(), getPageIndex().toString(), currentSection.toString(), duration, records, getLevel().toString(), getAccessToken(), getUid(), getApiUrl(),pauseCount.toString(),(pauseDuration / 1000).toString(), object : HttpCallback<String>() {
                        override fun onFinish() {
                            dismissLoadingDialog()
                        }
                        
                        override fun showError(code: Int, msg: String) {
                            // Shows the retry message with the HTTP code, then stores a map with
                            // the same fields as the request, in JSON under the type
                            // "ExternalExamLessonSubmit".
                            this@ExamActivity.showToast(getString(R.string.try_msg) + ":" + code)
                            // Keep the submission so it can be sent again later
                            val map = HashMap<String, String>()
                            map["lesson_id"] = lessonId
                            map["exam_id"] = examId
                            map["finish_at"] = finishedAt
                            map["exr_total"] = exam?.exrTotal.toString()
                            map["ans_total"] = savedAnsItems.size.toString()
                            map["duration"] = totalDuration.toString()
                            map["rights"] = ansRight.toString()
                            map["recent_index"] = getPageIndex().toString()
                            map["recent_category"] = currentSection.toString()
                            map["recent_duration"] = duration
                            map["records"] = records
                            map["level"] = getLevel().toString()
                            map["accessToken"] = getAccessToken()
                            map["uid"] = getUid()
                            map["apiUrl"] = getApiUrl()
                            map["cut_screen_num"] = pauseCount.toString()
                            map["cut_screen_duration"] = (pauseDuration / 1000).toString()
                            val cache = ApiCache()
                            cache.type = "ExternalExamLessonSubmit"
                            cache.content = map.toJsonString()
                            App.instance.daoSession?.apiCacheDao?.insertOrReplace(cache)
                        }
                        
                        override fun onSuccess2(data: String) {
                            if (isTimeUp) {
                                // The result screen follows only an end-of-exam submit;
                                // intermediate saves stay on this screen.
                                showResult()
                            }
                        }
                    })
                // Returning here skips the shared tail below, so for external lessons showResult,
                // UpdateExamList and the isSubmitting reset are not reached from this method.
                return
            } else {
                // Local lessons update the lesson's existing OffExamRecord, or a new one when none
                // is found, and write it with insertOrReplace.
                var offRecord = SectionDataStore.findLessonRecord(lessonId)
                if (offRecord == null) {
                    offRecord = OffExamRecord()
                }
                offRecord.uid = UserPrefs.getString2("uid")
                offRecord.level = UserPrefs.getInt2("local_current_level", 1).toString()
                offRecord.hand = status
                // Unix seconds narrowed to Int.
                offRecord.updatedAt = (System.currentTimeMillis() / 1000).toInt()
                offRecord.lesson_id = lessonId
                offRecord.exam_id = examId
                offRecord.exr_total = exam?.exrTotal ?: 0
                offRecord.ans_total = savedAnsItems.size
                offRecord.userExamData = userExamData
                offRecord.duration = totalDuration.toString()
                offRecord.recentCategory = currentSection.toString()
                offRecord.recentDuration = duration
                // Mirrors the saved position and times into the in-memory userExam, so later code
                // reading exam.userExam sees the same progress as the stored record.
                exam?.userExam?.let { it ->
                    it.recentIndex = getPageIndex()
                    it.duration = offRecord.duration.toInt()
                    it.recent_duration = duration.toInt()
                    it.recent_category = currentSection
                }
                offRecord.index = getPageIndex().toString()
                offRecord.records = records
                offRecord.isAsync = false
                offRecord.rights = ansRight
                App.instance.daoSession?.offExamRecordDao?.insertOrReplace(offRecord)
                // ExamLocalSubmitEvent is posted only for a confirmed final submit, not for
                // time-up or exit saves.
                if (!isSubmitCurrentSection) {
                    postEvent(ExamLocalSubmitEvent(offRecord))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Local saves reach this tail: a confirmed submit opens the result, and every local save
        // refreshes the exam list.
        if (!isSubmitCurrentSection) {
            showResult()
        }
        postEvent(UpdateExamList())
        isSubmitting = false
    }

    /**
     * Choosing position 1 finishes the activity. onDestroy then saves progress if no final
     * submission has started.
     */
    private fun showExitDialog() {
        val msg = getString(R.string.exam_exit_msg)
        DialogHelper.showMessageDialog(this, msg, object : DialogHelper.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                if (position == 1) {
                    finish()
                }
            }
        })
    }

    /**
     * Maps section 2 to index 1, section 3 to index 2, and any other value to index 0. A missing
     * section or exception gives 0.
     */
    private fun getSectionDuration():Int {
        var sectionIndex = when(currentSection){
            2 -> {1}
            3 -> {2}
            else -> { 0}
        }
        return try {
            exam?.sections?.get(sectionIndex)?.duration?:0
        }catch (e:Exception){
            0
        }
    }

    /**
     * In exam mode the finished overlay replaces examLayout in place, and both its buttons close
     * the screen. Otherwise it opens ExamResultActivity and finishes. The isFinishing check stops
     * a second launch once the screen is closing.
     */
    private fun showResult() {
        if (getExamMode()) {
            binding.iKnowView.background = DrawableHelper.roundedSolidInt("#3FA2FB", DimenUtil.dpToPx(this@ExamActivity,14))
            binding.iKnowView.setOnClickListener { finish() }
            binding.finishedBackView.setOnClickListener { finish() }
            binding.finishedExamTestLayout.show2()
            binding.examLayout.setGone()
            return
        }
        if (isFinishing) return
        val bundle = Bundle()
        bundle.putString("lesson_id", lessonId)
        bundle.putString("exam_id", examId)
        bundle.putBoolean("isOffline", getAutoRepeat())
        bundle.putBoolean("isVip", getPaid())
        bundle.putBoolean("showLoading", true)
        if (isExternal()) {
            val intent = intent.extras
            if (intent != null) {
                // putAll runs after the own keys, so a launching extra with the same key, such as
                // lesson_id, replaces the value set above.
                bundle.putAll(intent)
            }
        }
        this.startActivityWithBundle(ExamResultActivity::class.java, bundle)
        finish()
    }

    private fun applyExam(data: Exam) {
        // exam must be set before the timer starts, because each tick reads exam.end_at.
        exam = data
        startProgressTimer()
        // Types 1 and 2 each store their own orderPayFrom value; other types leave the stored
        // value unchanged.
        if (data.type == 1) UserPrefs.putString2("orderPayFrom", "selfStudy_pastExamsWriting")
        if (data.type == 2) UserPrefs.putString2("orderPayFrom", "selfStudy_mockExamsWriting")
        binding.btnLayout.show2()
        // The mode must be set before the external exam-mode checks below and before any tick
        // reads getExamMode().
        setExamMode(data.mode =="exam")
        if (isExternal() && getExamMode()) {
            // In external exam mode swiping is turned off, so pages change only through events and
            // the answer sheet. Audio keys already in the saved record are marked as played with
            // 1.
            binding.viewPager.isUserInputEnabled = false
            data.userExam?.audio_records?.forEach {
                getPlayedKeys()[it] = 1
            }
            ExamApi.requestExamLessonEventSubmit(examId, "enter", (System.currentTimeMillis() / 1000).toString(), getAccessToken(), getUid(), getApiUrl(), object : HttpCallback<String>() {})
            // Each audio key passed to the callback is reported as an audio_play event.
            setKeyCallback { id ->
                ExamApi.requestExamLessonEventSubmit(examId, "audio_play", id, getAccessToken(), getUid(), getApiUrl(), object : HttpCallback<String>() {})
            }
        }
        timeOffset = (System.currentTimeMillis() / 1000) - (data.server_time ?: 0L)
        // Sections without items are dropped first, so forEachIndexed counts only kept sections:
        // the first three with items become the listening, reading and writing lists, and each
        // kept section also feeds allExercises.
        data.sections.filter { it.items != null }.forEachIndexed { index, section ->
            collectExercises(section, section.name, "")
            when (index) {
                0 -> collectExercisesInto(listeningExercises, section, section.name, "")
                1 -> collectExercisesInto(readingExercises, section, section.name, "")
                2 -> collectExercisesInto(writingExercises, section, section.name, "")
            }
        }
        // With no exercises nothing more is set up: no pager adapter and no section start.
        if (allExercises.isEmpty()) return
        if (!getAutoRepeat()) {
            // Audio download is requested only for exams loaded from the server.
            postEvent(AudioDownloadEvent(getAudioList(allExercises)))
        }
        if (data.userExam != null) {
            // Resuming: a missing or non-positive recent_category falls back to section 1.
            // Remaining time is the section length minus time already spent: length 3600 with
            // recent_duration 600 gives 3000. This index uses the unfiltered data.sections.
            currentSection = data.userExam?.recent_category ?: 1
            if (currentSection <= 0) currentSection = 1
            val totalSeconds = data.sections[currentSection - 1].duration
            remainingDuration = totalSeconds - (data.userExam?.recent_duration ?: 0)
            initUserAnswerModels(data.userExam?.items ?: arrayListOf(), allExercises, getRecordMap())
        }
        // -1 means nothing was resumed, so startSection loads the full section length. Otherwise
        // the resumed remainingDuration is kept.
        if(remainingDuration==-1){
            startSection(currentSection, true)
        }else{
            startSection(currentSection, false)
        }
    }

    private fun setupPager(data: Exam?, exercises: ArrayList<Exercise>) {
        if (data != null) {
            try {
                // Section 0, set by startSection(0), also reads the first section.
                val section = if (currentSection > 0) {
                    data.sections[currentSection - 1]
                } else {
                    data.sections[0]
                }
                val name = section.items.getOrNull(0)?.pastName ?: ""
                if (name == "") {
                    binding.examTitle.text = section.name
                } else {
                    // Title as "section name - first item's pastName", then on a new line the
                    // first nested item's pastName. Missing nested items throw, and the exception
                    // is printed and the title left unchanged.
                    binding.examTitle.text = "${section.name} - ${section.items[0].pastName}\n${section.items[0].items[0].pastName}"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.headerLayout.visibility = View.VISIBLE
        var startIndex = -1
        val level = intent.getIntExtra("level", UserPrefs.getInt2("local_current_level", 1))
        // A new adapter is built on each section start and also stored as playerCallback, which
        // collectExercise and answer handling reach through the current page.
        playerCallback = ExercisePagerAdapter(this, getAutoRepeat(), exercises, data?.baseUrl
                ?: "", data?.baseImageUrl ?: "", false, true, currentSection, exam?.sections?.size, level, answerCallback)
        binding.viewPager.adapter = this.playerCallback
        // Start at the first exercise that still has an unanswered question
        for (index in exercises.indices) {
            val exercise = exercises[index]
            // An exercise with its own non-empty answer is skipped. A childless one without an
            // answer is chosen, as is one where any child is unanswered. Example: answered, then
            // children (answered, blank), then blank → index 1.
            if (!exercise.userAnswer?.ans.isNullOrEmpty()) continue
            if (exercise.children.isNullOrEmpty()) {
                startIndex = index
                break
            }
            if (exercise.children?.any { it.userAnswer?.ans.isNullOrEmpty() } == true) {
                startIndex = index
                break
            }
        }
        if (startIndex == -1) {
            // When every question is answered, the pager opens on the last exercise.
            startIndex = exercises.size - 1
        }
        // Posted so the page change runs after the new adapter is attached.
        binding.viewPager.post { binding.viewPager.currentItem = startIndex }
        // Requires a non-empty exercises list, since startIndex is size - 1 when no unanswered
        // exercise is found.
        val ex = exercises[startIndex]
        var dur = ex.number.toString()
        // A group shows its question range: number 11 with children numbered 1 to 5 gives "11-15".
        if (!ex.children.isNullOrEmpty()) dur = "${ex.number + ex.children!![0].number - 1}-${ex.number + ex.children!![ex.children!!.size - 1].number - 1}"
        binding.maxNum.text = "/${data?.exrTotal}"
        binding.duration.text = dur
        // Auto-play of the opening page is delayed 1.5 seconds.
        postEventDelayed(AutoPlayEvent(startIndex), 1500)
    }

    /**
     * Depth-first walk that appends each section's exercises to allExercises and labels them
     * "message - parent pastName\nown pastName". Example: top section name "A", pastName "T",
     * child pastName "C" → the child's exercises get "A - T\nC". A null pastName becomes the text
     * "null", which onPageSelected strips.
     */
    private fun collectExercises(section: Section, message: String?, message1: String) {
        if (!section.exercises.isNullOrEmpty()) {
            section.exercises.forEach {
                it.titleMessage = message + " - " + message1 + "\n" + section.pastName
            }
            allExercises.addAll(section.exercises)
        }
        if (!section.items.isNullOrEmpty()) {
            section.items.forEach {
                collectExercises(it, message, section.pastName.toString())
            }
        }
    }

    /**
     * Same walk and labels as collectExercises, but appends to the given per-section list. The
     * labels it writes are identical, so running both leaves one title per exercise.
     */
    private fun collectExercisesInto(target: ArrayList<Exercise>, section: Section, message: String?, message1: String) {
        if (!section.exercises.isNullOrEmpty()) {
            section.exercises.forEach {
                it.titleMessage = message + " - " + message1 + "\n" + section.pastName
            }
            target.addAll(section.exercises)
        }
        if (!section.items.isNullOrEmpty()) {
            section.items.forEach {
                collectExercisesInto(target, it, message, section.pastName.toString())
            }
        }
    }

    /**
     * type is the exercise's current collected flag. On success, 1 becomes 0 and anything else
     * becomes 1, applied to the exercise at the page index when the reply arrives.
     */
    private fun collectExercise(type: Int, exrId: String) {
        showLoadingDialog()
        HttpUtil.requestCollectExercise(type, exrId, object : HttpCallback<String>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(data: String) {
                if (type == 1) {
                    sectionExercises()[getPageIndex()].collected = 0
                } else {
                    sectionExercises()[getPageIndex()].collected = 1
                }
            }
        })
    }

    private fun startProgressTimer() {
        countdownTimer?.unsubscribe()
        countdownTimer = TimerUtil.startTimerSeconds(1, object : TimerUtil.TimerSubscriber<Long>() {
            override fun onNext(t: Long) {
                // Exam mode counts to the server end time, using timeOffset to turn device time
                // into server time; otherwise it reads the section's remaining seconds.
                var duration = if (getExamMode()) {
                    ((exam?.end_at ?: 0L) - ((System.currentTimeMillis() / 1000) - timeOffset)).toInt()
                } else {
                    getRemainingDuration()
                }
                // Counting only happens while audio is enabled and the exam is not frozen, so
                // pausing the screen or the continue dialog stops local time. Example: remaining 1
                // shows one second, becomes 0, and then "00:00" and the end dialog appear. Exactly
                // 0 takes neither branch.
                if (duration > 0 && getAudioEnabled() && !getExamFinished()) {
                    binding.timerView.text = timeFormatHsm(duration)
                    setRemainingDuration(getRemainingDuration() - 1)
                    duration--
                    if (duration <= 0) {
                        binding.timerView.text = "00:00"
                        showEndDialog()
                    }
                } else if (duration < 0 && submitState != 1) {
                    showEndDialog()
                    countdownTimer?.unsubscribe()
                }
            }
        }) as TimerUtil.TimerSubscriber<Long>
    }

    fun confirmSubmit() {
        // The last section is the section numbered as the section count, or section 3.
        var isFinished = currentSection == exam?.sections?.size || currentSection == 3
        // Unanswered count for the current section only: each child counts separately, and a
        // childless exercise counts once. An empty children list adds nothing.
        var total = 0
        var completed = 0
        val list = sectionExercises()
        list.forEach { examData ->
            examData.children?.let { childList ->
                childList.forEach { childData ->
                    if (!childData.userAnswer?.ans.isNullOrEmpty()) {
                        completed++
                    }
                    total++
                }
            } ?: {
                if (!examData.userAnswer?.ans.isNullOrEmpty()) {
                    completed++
                }
                total++
            }()
        }
        val remaining = total - completed
        // Default text is for the final submit. Sections 1 and 2 use their own texts when not
        // last, and a final submit in section 2 (a two-section exam) uses the _22 text.
        var msg = String.format(getString(R.string.msg_submit_exam_3), remaining)
        if (!isFinished) {
            when (currentSection) {
                1 -> msg = String.format(getString(R.string.msg_submit_exam_1), remaining)
                2 -> msg = String.format(getString(R.string.msg_submit_exam_2), remaining)
            }
        } else {
            if (currentSection == 2) {
                msg = String.format(getString(R.string.msg_submit_exam_22), remaining)
            }
        }
        DialogHelper.showSubmitExamDialog(this, msg, object : DialogHelper.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                if (position == 1) {
                    // Confirming a final submit marks the exam ended and saves through autoSubmit.
                    // Confirming earlier moves to the next section with a fresh duration, charging
                    // only page time through startSection.
                    if (isFinished) {
                        isTimeUp = true
                        this@ExamActivity.logAnalyticsEvent("Self_Test_SubmitAnswer_Confirm")
                        autoSubmit()
                    } else {
                        when (currentSection) {
                            1 -> this@ExamActivity.logAnalyticsEvent("Self_Test_ListeningSubmitPopup_Confirm")
                            2 -> this@ExamActivity.logAnalyticsEvent("Self_Test_ReadingSubmitPopup_Confirm")
                        }
                        startSection(currentSection + 1, true)
                    }
                } else {
                    // Cancelling only logs the choice.
                    if (isFinished) {
                        this@ExamActivity.logAnalyticsEvent("Self_Test_SubmitAnswer_Cancel")
                    } else {
                        when (currentSection) {
                            1 -> this@ExamActivity.logAnalyticsEvent("Self_Test_ListeningSubmitPopup_Cancel")
                            2 -> this@ExamActivity.logAnalyticsEvent("Self_Test_ReadingSubmitPopup_Cancel")
                        }
                    }
                }
            }
        })
    }

    private fun showEndDialog() {
        // Outside exam mode, time-up ends the whole exam only in the last section: the section
        // numbered as the section count, or section 3. In exam mode it always ends the whole exam.
        isTimeUp = if (!getExamMode()) {
            currentSection == exam?.sections?.size || currentSection == 3
        } else {
            true
        }
        // Default text is for the end of the exam; the section 1 and 2 texts replace it when time
        // runs out before the last section.
        var msg = getString(R.string.dialog_end_exam_msg3)
        if (isTimeUp) {
            // submitState is set before saving so the ticker and autoSubmit do not start a second
            // submission. Passing true saves without opening the result from the local branch.
            submitState = 1
            if (currentSection == 2) msg = getString(R.string.dialog_end_exam_msg22)
            stopPlayback()
            submitExam(true)
        } else {
            when (currentSection) {
                1 -> msg = getString(R.string.dialog_end_exam_msg1)
                2 -> msg = getString(R.string.dialog_end_exam_msg2)
            }
        }
        // Only outside exam mode, a dialog counts down: each tick s shows 3 - s, and at s of 3 or
        // more it closes and opens the result or the next section. In exam mode no dialog appears,
        // and the result comes from the server success path.
        if (!getExamMode()) {
            val binding = EndExamDialogBinding.inflate(LayoutInflater.from(this))
            val dialog = DialogHelper.showViewDialog(this, binding.root)
            binding.endExamMessage.text = String.format(msg, 3)
            TimerUtil.startTimer(0, 1, object : TimerUtil.TimerSubscriber<Long>() {
                override fun onNext(s: Long) {
                    if (s >= 3) {
                        dialog.dismiss()
                        unsubscribe()
                        binding.endExamMessage.text = String.format(msg, 0)
                        if (isTimeUp) {
                            showResult()
                        } else {
                            startSection(currentSection + 1, true)
                        }
                    } else {
                        binding.endExamMessage.text = String.format(msg, 3 - s)
                    }
                }
            })
        }
    }

    private fun autoSubmit() {
        // Nothing happens while isSubmitting is set or once a final submission has started.
        if (!isSubmitting && submitState != 1) {
            // Both flags are set before saving, so a repeated tap during the request is ignored.
            isSubmitting = true
            showLoadingDialog()
            submitState = 1
            submitExam(false)
        }
    }

    private fun submitExam(isAuto: Boolean) {
        // Nothing is saved when the exam has no exercises. submitAnswers runs first so the current
        // page's time is included.
        if (allExercises.isNotEmpty()) {
            submitAnswers()
            val allAns = collectAllAnswers(allExercises)
            var records: Any? = ""
            // The per-exercise records JSON is computed only for local lessons.
            if (!isExternal()) {
                records = collectRecordsJson(allExercises)
            }
            // Seconds spent in the current section, from its full length minus what remains.
            val duration = getSectionDuration() - remainingDuration
            saveRecord(isAuto, lessonId, examId, submitState, duration.toString(), Gson().toJson(records), Gson().toJson(allAns), allAns)
        }
    }

    fun initWritingDuration() {
        // Applies the third section's length only when at least three sections exist; otherwise
        // remainingDuration is unchanged.
        if ((exam?.sections?.size ?: 0) > 2) {
            remainingDuration = exam?.sections?.get(2)?.duration ?: 0
        }
    }

    fun startSection(sessionIndex: Int, isInit: Boolean) {
        // Time is charged to the old section's page before currentSection changes, because
        // submitAnswers reads the current section's list.
        submitAnswers()
        setPageIndex(0)
        service?.stop()
        currentSection = sessionIndex
        try {
            // Section 0 always reloads the listening length. Sections 2 and 3 reload their length
            // only when isInit is true, so a resume keeps the saved remainder. Any other value
            // goes to listening.
            if (sessionIndex == 0) {
                this.logAnalyticsEvent("Self_Test_EnterListeningIntroduction")
                remainingDuration = exam?.sections?.get(0)?.duration ?: 0
                setupPager(exam, listeningExercises)
            } else {
                if (sessionIndex == 2) {
                    if (isInit) {
                        this.logAnalyticsEvent("Self_Test_EnterReadingIntroduction")
                        remainingDuration = exam?.sections?.get(1)?.duration ?: 0
                    }
                    setupPager(exam, readingExercises)
                } else if (sessionIndex == 3) {
                    if (isInit) {
                        this.logAnalyticsEvent("Self_Test_EnterWritingIntroduction")
                        remainingDuration = exam?.sections?.get(2)?.duration ?: 0
                    }
                    setupPager(exam, writingExercises)
                } else {
                    if (isInit) {
                        this.logAnalyticsEvent("Self_Test_EnterListeningIntroduction")
                        remainingDuration = exam?.sections?.get(0)?.duration ?: 0
                    }
                    setupPager(exam, listeningExercises)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadExam(lessonId: String, examId: String) {
        // Without a network connection the loading dialog is closed and nothing is requested.
        if (!NetworkUtils.checkNetwork(this)) {
            dismissLoadingDialog()
            return
        }
        showLoadingDialog()
        val httpCallback = object : HttpCallback<Exam>(this) {
            override fun onSuccess2(data: Exam) {
                applyExam(data)
            }
            
            override fun onFinish() {
                dismissLoadingDialog()
            }
        }
        // External lessons pass level and credentials to ExamApi; others use HttpUtil with just
        // the ids. Both reach applyExam on success.
        if (isExternal()) {
            ExamApi.requestExamLessonExercises(lessonId, examId, getLevel().toString(), getAccessToken(), getUid(), getApiUrl(), httpCallback)
        } else {
            HttpUtil.requestExamExercise(lessonId, examId, httpCallback)
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Arms the one-time font-scale update in getResources.
        setOffline(true)
        setAutoPlayNext(true)
        lessonId = intent.stringExtra("lesson_id")
        examId = intent.stringExtra("exam_id")
        binding.iconBack.setOnClickListener { showExitDialog() }
        // Outside exam mode, pausing stops audio and freezes the countdown through
        // setExamFinished(true). Dismissing the dialog resets the page start time so paused time
        // is not charged, then resumes.
        binding.stopExam.setOnClickListener {
            if (!getExamMode()) {
                service?.pause()
                setExamFinished(true)
                val dialog = DialogHelper.showContinueExamDialog(this@ExamActivity)
                dialog.setOnDismissListener {
                    recordStartTime()
                    setExamFinished(false)
                    service?.resume()
                }
            }
        }
        binding.cardExam.setOnClickListener {
            this.logAnalyticsEvent("Self_Test_AnswerSheet")
            var isChoose = false
            // Audio is paused while the answer sheet is open. It is resumed on dismiss only if no
            // submit was chosen, play status is 2, and the exam is not frozen.
            if (getPlayStatus() == 1) {
                service?.pause()
            }
            val dialog = DialogHelper.showExamCardWithStats(this@ExamActivity, exam, currentSection, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    this@ExamActivity.logAnalyticsEvent("Self_Test_AnswerSheet_Submit")
                    isChoose = true
                    confirmSubmit()
                }
            })
            dialog.setOnDismissListener {
                if (!isChoose && getPlayStatus() == 2 && !getExamFinished()) {
                    service?.resume()
                }
            }
        }
        binding.submit.setOnClickListener { confirmSubmit() }
        
        binding.error.setOnClickListener {
            try {
                // Screenshots contentView into a millisecond-named PNG in the download directory
                // and passes its path with the current exercise id. The size check skips this when
                // the page index is past the section list.
                if (sectionExercises().size > getPageIndex() && sectionExercises()[getPageIndex()] != null) {
                    val fileName = System.currentTimeMillis().toString() + ".png"
                    val bitmapPath = viewToImage(binding.contentView, this.getDownloadDir() + fileName)
                    showExerciseImage(sectionExercises()[getPageIndex()].id.toString(), imagePath = bitmapPath.absolutePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // External lessons hide the menu. Otherwise, option 0 toggles collection and option 1
        // takes the same screenshot as the error button.
        if (isExternal()) {
            binding.moreView.setGone()
            binding.moreSpaceView.setGone()
        } else {
            binding.moreView.setOnClickListener {
                try {
                    val exercise = sectionExercises()[getPageIndex()]
                    val isCollected = exercise.collected
                    DialogHelper.showCollectionDialog(isCollected, this@ExamActivity, 200f, object : DialogHelper.ItemSelectListener {
                        override fun onItemSelected(position: Int) {
                            if (position == 0) {
                                this@ExamActivity.logAnalyticsEvent("Self_Learn_Collect")
                                val exercise = sectionExercises()[getPageIndex()]
                                collectExercise(isCollected, exercise?.id.toString())
                            } else if (position == 1) {
                                this@ExamActivity.logAnalyticsEvent("Self_EnterQuizCorrection")
                                try {
                                    if (sectionExercises().size > getPageIndex() && sectionExercises()[getPageIndex()] != null) {
                                        val fileName = System.currentTimeMillis().toString() + ".png"
                                        val bitmapPath = viewToImage(binding.contentView, this@ExamActivity.getDownloadDir() + fileName)
                                        showExerciseImage(sectionExercises()[getPageIndex()].id.toString(), imagePath = bitmapPath.absolutePath)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    // Each page change stops audio. In external exam mode it also fetches the
                    // server end time again, so the countdown follows server changes.
                    service?.stop()
                    if (isExternal() && getExamMode()) {
                        ExamApi.requestExamLessonExaminationView(examId, getAccessToken(), getUid(), getApiUrl(),object : HttpCallback<ExaminationData>() {
                            override fun onSuccess2(data: ExaminationData) {
                                exam?.end_at = data.end_at
                                exam?.server_time = data.server_time
                                timeOffset = (System.currentTimeMillis() / 1000) - (data.server_time ?: 0L)
                            }
                        })
                    }
                    // Must run before setPageIndex(position), so the time spent is charged to the
                    // page being left.
                    submitAnswers()
                    val count = when (currentSection) {
                        1 -> listeningExercises.size
                        2 -> readingExercises.size
                        3 -> writingExercises.size
                        else -> 0
                    }
                    // Positions at or past the section's exercise count are end pages without a
                    // question header.
                    if (position >= count) {
                        binding.headerLayout.visibility = View.GONE
                    } else {
                        binding.headerLayout.visibility = View.VISIBLE
                    }
                    setPageIndex(position)
                    // Submit appears only in the last section, from its last page on. Example: 20
                    // exercises and position 19 gives 20 >= 20, so it is visible.
                    if (currentSection == (exam?.sections?.size ?: 0)) {
                        if (position + 1 >= count) {
                            binding.submit.visibility = View.VISIBLE
                            postEvent(ExamLastPageEvent(true))
                        } else {
                            postEvent(ExamLastPageEvent(false))
                            binding.submit.visibility = View.GONE
                        }
                    } else {
                        binding.submit.visibility = View.GONE
                    }
                    postEventDelayed(AutoPlayEvent(position), 500)
                    // The page after a section's last question (its end page) has no exercise.
                    val exercise = when (currentSection) {
                        2 -> readingExercises.getOrNull(position)
                        3 -> writingExercises.getOrNull(position)
                        else -> listeningExercises.getOrNull(position)
                    } ?: return
                    binding.examTitle.text = exercise.titleMessage
                    val txt = exercise.titleMessage
                    // Removes the text left by null pastName values in the labels from
                    // collectExercises.
                    if (txt.endsWith("- null\nnull")) {
                        binding.examTitle.text = txt.replace("- null\nnull", "")
                    }
                    var dur = exercise.number.toString()
                    if (!exercise.children.isNullOrEmpty()) dur = "${exercise.number + exercise.children!![0].number - 1}-${exercise.number + exercise.children!![exercise.children!!.size - 1].number - 1}"
                    binding.duration.text = dur
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        if (!getAutoRepeat()) {
            loadExam(lessonId, examId)
        } else {
            // Local load: media base URLs point at the stored folder with a trailing slash. Saved
            // progress comes from OffExamRecord, whose numeric strings are converted with toInt
            // outside any try. No file or empty content loads nothing.
            val offExam = SectionDataStore.findOffExamByLessonId(lessonId)
            if (offExam != null) {
                val content = StorageUtils.readContentJson(offExam.fileDir)
                if (content.isNotEmpty()) {
                    val exam = Gson().fromJson(content, Exam::class.java)
                    exam.baseImageUrl = "${offExam.fileDir}/"
                    exam.baseUrl = "${offExam.fileDir}/"
                    val record = SectionDataStore.findLessonRecord(lessonId)
                    val userItems = ArrayList<Record>()
                    if (record != null) {
                        if (record.userExamData != null && record.userExamData.isNotEmpty()) {
                            userItems.addAll(JSON.parseArray(record.userExamData, Record::class.java))
                        }
                        exam.userExam = RecordModel(duration = record.duration.toInt(), recent_category = record.recentCategory.toInt(), recent_duration = record.recentDuration.toInt(), recentIndex = record.index.toInt(), items = userItems)
                    } else {
                        // Without a record userExam is still set, so applyExam takes its resume
                        // branch with RecordModel's defaults.
                        exam.userExam = RecordModel(items = userItems)
                    }
                    applyExam(exam)
                }
            }
        }
    }

    override fun submitAnswers() {
        try {
            setLastPosition(System.currentTimeMillis())
            // Before onResume has recorded a start time (0), no time is charged.
            var dur = if (getStartTime() > 0) getLastPosition() - getStartTime() else 0
            // Any stay under one second counts as a full second; longer stays drop the remainder:
            // start 10000 and now 12500 charge 2 seconds.
            if (dur in 1..999) dur = 1000
            val list = sectionExercises()
            if (getPageIndex() < list.size) {
                list[getPageIndex()].answerDur += (dur / 1000).toInt()
                // Children get the parent's running total, not just this visit's seconds.
                list[getPageIndex()].children?.forEach {
                    it.answerDur = list[getPageIndex()].answerDur
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even after an exception, so the next charge starts from now.
        setStartTime(System.currentTimeMillis())
    }

    fun getRemainingDuration(): Int {
        return remainingDuration
    }

    fun getLessonId(): String {
        return lessonId
    }

    override fun isFontScaleAdaptive(): Boolean {
        return true
    }

    /**
     * Returns the activity's own list instance, so changes by callers affect submission.
     */
    fun getAllExercises(): java.util.ArrayList<Exercise> {
        return allExercises
    }

    private fun sectionExercises(): ArrayList<Exercise> = when (currentSection) {
        2 -> readingExercises
        3 -> writingExercises
        else -> listeningExercises
    }

    fun setRemainingDuration(s: Int) {
        this.remainingDuration = s
    }

    /**
     * Closing without a final submission saves progress without opening the result. The exit event
     * is sent only if the exam had not ended.
     */
    override fun onDestroy() {
        changeTextSizeReset(this)
        countdownTimer?.unsubscribe()
        if (submitState != 1) {
            submitExam(true)
        }
        if (isExternal() && getExamMode() && !isTimeUp) {
            ExamApi.requestExamLessonEventSubmit(examId, "exit", (System.currentTimeMillis() / 1000).toString(), getAccessToken(), getUid(), getApiUrl(), object : HttpCallback<String>() {})
        }
        super.onDestroy()
    }

    override fun needsStatusBar(): Boolean {
        return true
    }

    /**
     * Back asks for confirmation instead of closing directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Outside exam mode, disabling audio also freezes the countdown, because the ticker
        // requires getAudioEnabled(). In exam mode a leave counts unless the finished overlay is
        // showing.
        if (!getExamMode()) {
            setAudioEnabled(false)
            if (!isExternal()) {
                postEvent(IsExamEvent(false))
            }
        } else {
            if (binding.finishedExamTestLayout.visibility != View.VISIBLE) {
                pauseCount++
                pauseStartTime = System.currentTimeMillis()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setAudioEnabled(true)
        setExamFinished(false)
        // Restarts the ticker after onDestroy-free stops such as the negative-time unsubscribe,
        // but only once an exam has loaded.
        if (exam != null && (countdownTimer == null || countdownTimer!!.isUnsubscribed)) {
            startProgressTimer()
        }
        if (!isExternal()) {
            postEvent(IsExamEvent(true))
        }
        // Reports screen leaves: leaving at 100000 ms and returning at 130000 ms adds 30000 ms,
        // sent as "30" seconds. The counters are zeroed only when the report succeeds.
        if (isExternal() && getExamMode() && pauseCount > 0 && binding.finishedExamTestLayout.visibility != View.VISIBLE) {
            DialogHelper.showContinueScreenDialog(this)
            pauseDuration += System.currentTimeMillis() - pauseStartTime
            pauseStartTime = System.currentTimeMillis()
            ExamApi.requestExamLessonExaminationSubmit(examId, pauseCount.toString(), (pauseDuration / 1000).toString(), getAccessToken(), getUid(), getApiUrl(), object : HttpCallback<String>() {
                override fun onSuccess2(data: String) {
                    pauseDuration = 0L
                    pauseCount = 0
                }
            })
        }
    }

    override fun getResources(): Resources {
        return try {
            // Applies the stored font scale (default 1.0) once, on the first call after
            // setOffline(true), then clears the flag so later calls return the resources
            // unchanged. Any failure falls back to the plain resources.
            if (this.isOffline()) {
                this.setOffline(false)
                val resources = super.getResources()
                val configuration = resources.configuration
                configuration.fontScale = UserPrefs.getFloat2("local_text_size", 1.0f)
                resources.updateConfiguration(configuration, resources.displayMetrics)
                resources
            } else {
                super.getResources()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            super.getResources()
        }
    }
}
