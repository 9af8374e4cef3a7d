/*
 * Runs a timed exam from an Exam passed in the intent, showing one section's exercises at a time
 * in a ViewPager2 while keeping a flat list of all exercises for saving and restoring. A
 * once-per-tick countdown updates the timer, triggers periodic auto-saves and, at zero, opens a
 * three-second end dialog that submits. Answers are serialized with Gson into an ExamTestRecord
 * written through the DAO, and initExamView reads that record back to restore answers and the last
 * section. Final submission runs submitAndFinish, saveIfNeeded, saveExamRecord, submitExam, then
 * opens the result screen. The saving flag and submittedCount are shared by these steps to block
 * overlapping saves and mark the exam as submitted.
 */
package com.norrizo.exam

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.PracticeActivity2
import app.binding.ActivityExamBinding
import app.binding.EndExamDialogBinding
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.Record
import com.norrizo.bean.RecordModel
import com.norrizo.bean.Section
import com.norrizo.comm.stringExtra
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.postEvent
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.db.bean.ExamTestRecord
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.CardClickEvent
import com.norrizo.event.IsExamEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.NextNowEvent
import dialog.ActivityStack
import dialog.DialogHelper
import dialog.TimerUtil
import adapter2.ExercisePagerAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.AppState
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.initUserAnswerModels
import com.norrizo.comm.changeTextSizeReset
import java.util.ArrayList

class ExamTestActivity : PracticeActivity2() {

    /**
     * Inflated by calling the binding's static inflate(LayoutInflater) reflectively;
     * setContentView runs on first access, so the first use of binding is also what installs the
     * layout.
     */
    private val binding: ActivityExamBinding by lazy {
        (ActivityExamBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityExamBinding)
            .also { setContentView(it.root) }
    }

    lateinit var model: Exam

    /**
     * Every exercise of every section, in section order; this is the list that saves, restores and
     * the end-of-pager checks in the Next handlers use.
     */
    private var exerciseList = ArrayList<Exercise>()
    /**
     * part1List, part2List and part3List hold the exercises of the sections at index 0, 1 and 2;
     * any later section appears only in exerciseList.
     */
    private var part1List = ArrayList<Exercise>()
    private var part2List = ArrayList<Exercise>()
    private var part3List = ArrayList<Exercise>()

    /**
     * 1-based number of the section on screen; it picks the part list for the pager, the page
     * count and the submit checks.
     */
    private var currentCategory = 1
    /**
     * Seconds left; stays -1 when the intent has no durationTime, and then the countdown never
     * changes anything because onNext only acts while it is above zero.
     */
    var remainingTime = -1
    /**
     * Auto-save period in seconds: with 10, a countdown going from 600 saves when it reaches 590,
     * 580 and so on.
     */
    var saveInterval = 10
        private set
    /**
     * True while saveExamRecord runs; saveIfNeeded and submitAndFinish return early while it is
     * set.
     */
    private var saving = false
    var examId = ""
        private set
    /**
     * Debounce flag for NextEvent, cleared only when the delayed page turn has run.
     */
    private var nextPending = false

    private var countdownAction: TimerUtil.TimerSubscriber<Long>? = null
    private var endDialogTimer: TimerUtil.TimerSubscriber<Long>? = null
    /**
     * 0 until submission starts, then 1; it becomes the record's submitted status and stops
     * further auto-saves from the timer and onDestroy.
     */
    var submittedCount = 0
        private set

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        // A NextEvent that arrives during the one-second delay is dropped, so rapid events advance
        // only one page.
        if (nextPending) return
        nextPending = true
        submitAnswers()
        Handler().postDelayed({
            if (binding.viewPager.currentItem < exerciseList.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
            nextPending = false
        }, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextNowEvent) {
        // Same as NextEvent but turns the page at once and with no debounce.
        submitAnswers()
        if (binding.viewPager.currentItem < exerciseList.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CardClickEvent) {
        // Only tag 1 events move the pager; the index is used directly as a position in the
        // current section's pager.
        if (event.tag == 1) binding.viewPager.currentItem = event.index
    }

    override fun initPage(savedInstanceState: Bundle?) {
        val id = getStringExtra(intent, "id")
        examId = id

        // The cast fails if the "model" extra is absent, since a null cannot be cast to the
        // non-null Exam type.
        val exam = intent.getSerializableExtra("model") as Exam
        model = exam
        remainingTime = intent.getIntExtra("durationTime", -1)

        // Makes the next getResources call apply the stored font scale once.
        isOffline = true
        autoPlayNext = true

        startCountdown()

        binding.iconBack.setOnClickListener { exitExam() }
        binding.cardExam.setOnClickListener {
            // Whatever position the card dialog reports, the callback runs the same section-submit
            // check.
            DialogHelper.instance.showExamCardWithStats(this, model, currentCategory, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    submitCurrentCategory()
                }
            })
        }

        binding.submit.setOnClickListener { submitCurrentCategory() }

        binding.error.visibility = View.GONE
        binding.error.setOnClickListener {
            try {
                val list = exerciseList
                // Returns early when pageIndex is past the end of exerciseList.
                if (list.size <= pageIndex || list[pageIndex] == null) return@setOnClickListener
                val typeId = list[pageIndex].typeId.toString()
                val entityId = list[pageIndex].id.toString()
                if (typeId != null) {
                    showExerciseImage(entityId, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    playerService?.stop()

                    // Size of the current section's list; a position at or past it hides the
                    // header.
                    val pageCount = when (currentCategory) {
                        1 -> part1List.size
                        2 -> part2List.size
                        3 -> part3List.size
                        else -> 0
                    }

                    if (position >= pageCount) {
                        binding.headerLayout.visibility = View.GONE
                    } else {
                        binding.headerLayout.visibility = View.VISIBLE
                    }

                    pageIndex = position

                    // The submit button shows only on the last page of the section whose number
                    // equals the section count: with 3 sections and 10 pages in section 3, it
                    // appears at position 9.
                    if (currentCategory == model.sections.size) {
                        if (position + 1 >= pageCount) {
                            binding.submit.visibility = View.VISIBLE
                        } else {
                            binding.submit.visibility = View.GONE
                        }
                    } else {
                        binding.submit.visibility = View.GONE
                    }

                    postEventDelayed(AutoPlayEvent(position), 500)

                    // An unknown category falls back to part1List.
                    val data = when (currentCategory) {
                        1 -> part1List[position]
                        2 -> part2List[position]
                        3 -> part3List[position]
                        else -> part1List[position]
                    }

                    binding.examTitle.text = data.titleMessage
                    var text = data.number.toString()
                    val children = data.children
                    if (children != null && children.isNotEmpty()) {
                        // A group's label spans its children: parent number 5 with children
                        // numbered 1 to 4 gives 5+1-1=5 and 5+4-1=8, so "5-8".
                        val start = data.number + (children[0].number) - 1
                        val end = data.number + (children[children.size - 1].number) - 1
                        text = "$start-$end"
                    }
                    binding.duration.text = text

                    // Persist the stored record every third page
                    if (position % 3 == 0) {
                        // The record is re-read from SectionDataStore and passed with no listener,
                        // so no result screen follows this save.
                        val record = SectionDataStore.findExamTestRecord(examId)
                        saveRecordThen(record, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        initExamView()
    }

    /**
     * Left empty here, so the calls from the Next handlers and showCategory do nothing in this
     * activity.
     */
    override fun submitAnswers() {}

    fun isSwipeEnabled(): Boolean = true

    /**
     * While isOffline is true, the first call clears it and writes the "local_text_size"
     * preference (default 1) into the configuration's fontScale; later calls return the resources
     * unchanged.
     */
    override fun getResources(): Resources {
        return try {
            if (isOffline) {
                isOffline = false
                super.getResources().apply {
                    val config = configuration
                    config.fontScale = UserPrefs.getFloat2("local_text_size", 1f)
                    updateConfiguration(config, displayMetrics)
                }
            } else super.getResources()
        } catch (e: Exception) {
            e.printStackTrace()
            super.getResources()
        }
    }

    override fun onDestroy() {
        // Stops both timers, then saves as an auto-save unless submission has already started.
        changeTextSizeReset(this)
        if (countdownAction?.isUnsubscribed == false) countdownAction?.unsubscribe()
        if (endDialogTimer?.isUnsubscribed == false) endDialogTimer?.unsubscribe()
        if (submittedCount != 1) {
            saveIfNeeded(true)
        }
        super.onDestroy()
    }

    private fun startCountdown() {
        // Each onNext first shows the current value, then decrements: at 1 it shows that value,
        // drops to 0, sets "00:00" and opens the end dialog once, since later ticks fail the
        // above-zero check.
        countdownAction = TimerUtil.startTimerSeconds(1, object : TimerUtil.TimerSubscriber<Long>() {
            override fun onNext(second: Long) {
                try {
                    if (remainingTime > 0) {
                        binding.timerView.text = timeFormatHsm(remainingTime)
                        remainingTime--
                        if (remainingTime <= 0) {
                            binding.timerView.text = "00:00"
                            showEndExamDialog()
                            return
                        }
                        // Auto-save periodically while the exam is still open
                        if (submittedCount != 1 && remainingTime % saveInterval == 0) {
                            saveIfNeeded(true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }) as TimerUtil.TimerSubscriber<Long>
    }

    private fun showEndExamDialog() {
        // Set before anything else so the countdown and onDestroy stop auto-saving; the save just
        // below then stores submitted status 1.
        submittedCount = 1
        val viewBinding = EndExamDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogHelper.instance.showViewDialog(this, viewBinding.root)
        val text = getString(R.string.dialog_end_exam_msg)

        saveIfNeeded(true)
        viewBinding.endExamMessage.text = String.format(text, 3)

        // Count down three seconds, then submit
        TimerUtil.startTimer(0, 1, object : TimerUtil.TimerSubscriber<Long>() {
            override fun onNext(second: Long) {
                // While second is 0, 1 or 2 the message shows 3, 2 or 1; at 3 the dialog closes,
                // this timer unsubscribes and submitExam runs.
                if (second >= 3) {
                    dialog.dismiss()
                    unsubscribe()
                    viewBinding.endExamMessage.text = String.format(text, 0)
                    submitExam()
                } else {
                    viewBinding.endExamMessage.text = String.format(text, 3 - second)
                }
            }
        }.also { endDialogTimer = it })
    }

    fun submitCurrentCategory() {
        // Counting rule: an exercise with children counts each child instead of itself, and an
        // answer counts only if its ans is non-empty; 8 plain items plus 2 parents with 3 children
        // each give totalCount 14.
        val list = when (currentCategory) {
            1 -> part1List
            2 -> part2List
            3 -> part3List
            else -> part1List
        }
        var totalCount = 0
        var answeredCount = 0
        // True only on the exam's last section: the section numbered as the section count, or section 3.
        var isEnd = currentCategory == model.sections.size || currentCategory == 3

        for (item in list) {
            val children = item.children
            if (children != null) {
                for (child in children) {
                    totalCount++
                    if (child.userAnswer != null && child.userAnswer?.ans?.isNotEmpty() == true) {
                        answeredCount++
                    }
                }
            } else {
                totalCount++
                if (item.userAnswer != null && item.userAnswer?.ans?.isNotEmpty() == true) {
                    answeredCount++
                }
            }
        }

        // All answered on the last section submits; all answered elsewhere moves to the next
        // section; otherwise a dialog shows the unanswered count and position 1 confirms the same
        // two actions.
        if (totalCount == answeredCount && isEnd) {
            submitAndFinish()
        } else if (totalCount == answeredCount && !isEnd) {
            currentCategory++
            showCategory(currentCategory)
        } else {
            val msg = getString(R.string.msg_submit_exam_3)
            var text = String.format(msg, (totalCount - answeredCount).toString())
            // Sections 1 and 2, when not last, use messages _1 and _2; section 2 as the last
            // section uses _22; every other case keeps _3.
            if (!isEnd) {
                if (currentCategory == 1) {
                    val msg2 = getString(R.string.msg_submit_exam_1)
                    text = String.format(msg2, (totalCount - answeredCount).toString())
                } else if (currentCategory == 2) {
                    val msg2 = getString(R.string.msg_submit_exam_2)
                    text = String.format(msg2, (totalCount - answeredCount).toString())
                }
            } else if (currentCategory == 2) {
                val msg2 = getString(R.string.msg_submit_exam_22)
                text = String.format(msg2, (totalCount - answeredCount).toString())
            }

            DialogHelper.instance.showSubmitExamDialog(this, text, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    if (position == 1) {
                        if (isEnd) {
                            submitAndFinish()
                        } else {
                            currentCategory++
                            showCategory(currentCategory)
                        }
                    }
                }
            })
        }
    }

    private fun exitExam() {
        // Only finishes; onDestroy then auto-saves unsubmitted progress.
        finish()
    }

    private fun submitAndFinish() {
        // Marks the exam submitted and saves with isAuto false, so saveExamRecord goes on to
        // submitExam.
        if (saving) return
        showLoadingDialog()
        submittedCount = 1
        saveIfNeeded(false)
    }

    private fun saveIfNeeded(isAuto: Boolean) {
        // Nothing is saved before exercises are loaded.
        if (!saving && exerciseList.size > 0) {
            saving = true
            saveExamRecord(isAuto, submittedCount)
        }
    }

    private fun saveExamRecord(isAuto: Boolean, status: Int) {
        try {
            // records holds the collected answers and userExamData the Record list that
            // initExamView parses back on the next start.
            val records = Gson().toJson(collectAllAnswers(exerciseList))
            val userExamData = Gson().toJson(toRecords(exerciseList))

            var record = SectionDataStore.findExamTestRecord(examId)
            if (record == null) {
                // A new record gets the stored uid, examId as its aid, and isAsync false.
                record = ExamTestRecord().apply {
                    uid = UserPrefs.getString2("uid")
                    setAid(examId)
                    setIsAsync(false)
                }
            }

            // Each field that changes resets isAsync to false, so a save with nothing changed
            // leaves the stored flag as it was.
            if (record.recentCategory != currentCategory.toString()) {
                record.recentCategory = currentCategory.toString()
                record.isAsync = false
            }
            if (record.recentIndex != pageIndex.toString()) {
                record.recentIndex = pageIndex.toString()
                record.isAsync = false
            }
            if (record.records != records) {
                record.records = records
                record.isAsync = false
            }
            // status is submittedCount, so 0 for auto-saves before submission and 1 from then on.
            if (record.submitted == null || record.submitted != status) {
                record.submitted = status
                record.isAsync = false
            }
            if (record.userExamData != userExamData) {
                record.userExamData = userExamData
                record.isAsync = false
            }

            App.instance.daoSession?.examTestRecordDao?.insertOrReplace(record)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even when the write above threw, so a manual submit still reaches submitExam.
        if (!isAuto) {
            submitExam()
        }

        // Cleared only after submitExam has been called, so submitAndFinish cannot start a second
        // save meanwhile.
        saving = false
    }

    private fun saveRecordThen(record: ExamTestRecord?, listener: BaseActivity.ExamSubmitListener?) {
        // Delegates to the inherited submitExamRecord; callers pass a null listener when no
        // follow-up is needed.
        submitExamRecord(record, listener)
    }

    private fun submitExam() {
        // Marks any stored record submitted and not synced, clears AppState.flag, and hands the
        // record on; the listener's callback opens ExamTestResultActivity with messages, id and
        // success, finishes ExamTestReadyActivity instances and then this one.
        submittedCount = 1

        val record = SectionDataStore.findExamTestRecord(examId)
        record?.submitted = 1
        record?.isAsync = false
        AppState.flag = false

        saveRecordThen(record, object : BaseActivity.ExamSubmitListener {
            override fun onExamSubmitResult(success: Boolean) {
                val params = Bundle()
                params.putSerializable("messages", intent.getSerializableExtra("messages"))
                params.putString("id", examId)
                params.putBoolean("success", success)
                this@ExamTestActivity.startActivityWithBundle(ExamTestResultActivity::class.java, params)
                ActivityStack.getInstance().finishActivitiesOfClass(ExamTestReadyActivity::class.java)
                finish()
            }
        })
    }

    private fun initExamView() {
        // The same local folder path, with a trailing slash, serves as both the page and the image
        // base.
        val baseUrl = UserPrefs.getString2("localExamTestFilePath") + "/"
        model.baseImageUrl = baseUrl
        model.baseUrl = baseUrl
        val record = SectionDataStore.findExamTestRecord(examId)
        val items = ArrayList<Record>()

        // Restores only when the stored answers are neither empty nor "[]"; recentCategory and
        // recentIndex go through toInt, which throws on non-numeric text.
        if (record != null && !TextUtils.isEmpty(record.records) && record.records != "[]") {
            if (record.userExamData != null && record.userExamData.isNotEmpty()) {
                val loaded = JSON.parseArray(record.userExamData, Record::class.java)
                items.addAll(loaded)
            }
            model.userExam = RecordModel(
                recent_category = record.recentCategory.toInt(),
                recentIndex = record.recentIndex.toInt(),
                items = items
            )
        } else if (model.userExam == null || model.userExam?.items == null) {
            model.userExam = RecordModel(items = items)
        }

        binding.btnLayout.visibility = View.VISIBLE

        // Each section is walked twice: into exerciseList, and for the first three indexes into
        // its own part list.
        for ((index, part) in model.sections.withIndex()) {
            collectAllExercises(part, part.name, "")
            when (index) {
                0 -> collectExercisesInto(part1List, part, part.name, "")
                1 -> collectExercisesInto(part2List, part, part.name, "")
                2 -> collectExercisesInto(part3List, part, part.name, "")
            }
        }

        // With no exercises no pager is set up.
        if (exerciseList.size == 0) return

        if (model.userExam != null) {
            // A stored category of 0 or less becomes 1.
            currentCategory = model.userExam?.recent_category ?: 1
            if (currentCategory <= 0) currentCategory = 1
            initUserAnswerModels(model.userExam?.items ?: arrayListOf(), exerciseList, getRecordMap())
        }

        showCategory(currentCategory)
    }

    private fun setupPager(exam: Exam?, list: ArrayList<Exercise>) {
        if (exam != null) {
            try {
                if (currentCategory > 0) {
                    // The title joins the current section's name with the name of its first item.
                    val partName = exam.sections[currentCategory - 1].name
                    val item = exam.sections[currentCategory - 1].items[0]
                    binding.examTitle.text = "$partName-${item.name}"
                } else {
                    val partName = exam.sections[0].name
                    val item = exam.sections[0].items[0]
                    binding.examTitle.text = "$partName-${item.name}"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.headerLayout.visibility = View.VISIBLE
        val baseUrl = exam?.baseUrl ?: ""
        val imageBaseUrl = exam?.baseImageUrl ?: ""
        // The adapter is kept in playerCallback as well as set on the pager.
        playerCallback = ExercisePagerAdapter(
            this, true, list, baseUrl, imageBaseUrl,
            false, true, currentCategory, model.sections.size
        )
        binding.viewPager.adapter = playerCallback

        // First exercise that still has an unanswered question, or the last one
        var index = list.indexOfFirst {
            // An exercise with a non-empty answer counts as done; one without counts as done only
            // if it has children and every child has a non-empty answer.
            if (it.userAnswer == null || it.userAnswer?.ans.isNullOrEmpty()) {
                val children = it.children
                if (children != null && children.isNotEmpty()) {
                    !children.all { child ->
                        child.userAnswer != null && child.userAnswer?.ans?.isNotEmpty() == true
                    }
                } else {
                    true
                }
            } else {
                false
            }
        }

        // When everything is answered the pager opens on the last page; for an empty list index
        // stays -1, list[-1] throws, and showCategory catches it.
        if (index == -1) index = list.size - 1

        binding.viewPager.currentItem = index

        val data = list[index]
        var text = data.number.toString()

        val children = data.children
        if (children != null && children.isNotEmpty()) {
            val start = data.number + (children[0].number) - 1
            val end = data.number + (children[children.size - 1].number) - 1
            text = "$start-$end"
        }

        binding.maxNum.text = "/${exam?.exrTotal}"
        binding.duration.text = text

        // Autoplay for the opening page waits 1.5 s, longer than the 0.5 s used on page changes.
        postEventDelayed(AutoPlayEvent(index), 1500)
    }

    private fun collectAllExercises(section: Section, mainName: String?, subName: String?) {
        // Depth-first: a section's own exercises are added before those of its items, and each
        // gets the title "main - sub" where sub is the name of the section holding it ("" at the
        // top level).
        section.exercises?.let {
            if (it.size > 0) {
                it.forEach { ex -> ex.titleMessage = "$mainName - $subName" }
                exerciseList.addAll(it)
            }
        }
        section.items?.let {
            if (it.size > 0) {
                it.forEach { child ->
                    collectAllExercises(child, mainName, section.name)
                }
            }
        }
    }

    private fun collectExercisesInto(list: ArrayList<Exercise>, section: Section, mainName: String?, subName: String?) {
        // Sets the same titleMessage on the same exercise objects as collectAllExercises, then
        // adds them to the given part list.
        section.exercises?.let {
            if (it.size > 0) {
                it.forEach { ex -> ex.titleMessage = "$mainName - $subName" }
                list.addAll(it)
            }
        }
        section.items?.let {
            if (it.size > 0) {
                it.forEach { child ->
                    collectExercisesInto(list, child, mainName, section.name)
                }
            }
        }
    }

    fun showCategory(sessionIndex: Int) {
        playerService?.stop()
        submitAnswers()
        currentCategory = sessionIndex
        try {
            // Index 0, 1 and any value other than 2 or 3 all show part1List.
            when (sessionIndex) {
                0 -> setupPager(model, part1List)
                2 -> setupPager(model, part2List)
                3 -> setupPager(model, part3List)
                else -> setupPager(model, part1List)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back leaves through exitExam and returns false instead of passing the key on.
            exitExam()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onPause() {
        super.onPause()
        // Only flags and an IsExamEvent change here; the countdown keeps running while paused.
        isPlaying = false
        postEvent(IsExamEvent(false))
    }

    override fun onResume() {
        super.onResume()
        isPlaying = true
        // Starts a countdown only when none exists or the current one was unsubscribed.
        if (countdownAction == null || countdownAction?.isUnsubscribed == true) {
            startCountdown()
        }
        postEvent(IsExamEvent(true))
    }
}
