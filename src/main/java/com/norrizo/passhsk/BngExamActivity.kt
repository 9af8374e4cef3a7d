/*
 * Runs a timed, multi-section exam whose exercises are grouped by category 1, 2 or 3, then saves
 * the answers locally and uploads them. initPage either restores a saved exam from
 * SectionDataStore by task id or fetches one over HTTP; both paths end in startExam, which
 * flattens the sections into per-category lists, and startSession then picks a category, works out
 * its remaining seconds and fills the pager. Page changes, a one-second countdown and the
 * lifecycle callbacks all call submitAnswers and saveProgress, which credit time to the page being
 * left and write the exam JSON plus a SectionUserData record. Submitting, or running out of time
 * in the last section, leads through saveExamData to the result screen. These methods share
 * currentCategory, pageIndex, startTime, remainingTime, and the saving and submitted flags.
 */
package com.norrizo.passhsk

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import app.base.PracticeActivity2
import app.binding.EndExamDialogBinding
import app.binding.ExamActivityBinding
import adapter2.ExercisePagerAdapter
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.norrizo.R
import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.Section
import com.norrizo.comm.getDownloadDir
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.db.bean.SectionUserData
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.CardClickEvent
import com.norrizo.event.ExamLastPageEvent
import com.norrizo.event.FileCacheEvent
import com.norrizo.event.IsExamEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.NextNowEvent
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import dialog.ExamSession
import dialog.TimerUtil
import study.LearnDurationManager
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.viewToImage
import com.norrizo.comm.changeTextSizeReset
import com.norrizo.comm.cacheFilePathFromString

/**
 * playerService, pageIndex, startTime, lastPosition, autoPlayNext, isOffline, audioEnabled,
 * examFinished and playerCallback are not declared here, so they come from PracticeActivity2; the
 * methods below read and write them as shared state.
 */
class BngExamActivity : PracticeActivity2() {
    /**
     * Reading binding for the first time also calls setContentView, because BindingInflater sets
     * the inflated root as the content view.
     */
    private val binding by lazy(BindingInflater(this))

    /**
     * This is assigned only in startExam. saveProgress returns while exercises is empty, so a
     * pause or destroy before the exam loads never reads it.
     */
    lateinit var model: Exam

    /**
     * Holds every exercise of every section in section order. The three lists below hold the same
     * Exercise instances again, split by category, so an answer or duration written through one
     * list is also seen through the others.
     */
    private var exercises = java.util.ArrayList<Exercise>()
    private var listeningExercises = java.util.ArrayList<Exercise>()
    private var readingExercises = java.util.ArrayList<Exercise>()
    private var writingExercises = java.util.ArrayList<Exercise>()
    /**
     * Chooses the active list and section. Any value other than 2 or 3 falls back to the listening
     * list in currentExercises.
     */
    private var currentCategory = 1

    /**
     * Seconds left in the current section. -1 means no section has started yet; startExam passes
     * remainingTime == -1 as isInit, and the timer does not count down until the value is
     * positive.
     */
    var remainingTime = -1
    private var lessonId: String = ""
    /**
     * Key of the locally stored SectionUserData. It is empty until it comes from the intent or
     * from the server's exam.
     */
    private var taskId: String = ""

	override fun initPage(bundle: Bundle?) {
		// analytics
		val type = intent.stringExtra("type")
		if (type == "1") {
			this.logScreenView("Companion_UnitTest_Do")
		} else if (type == "2") {
			this.logScreenView("Companion_PastExams_Do")
		}

        // The timer starts before any exam is loaded. It stays idle because remainingTime is still
        // -1.
        startProgressTimer()

		// Makes the next getResources call apply the saved text size once.
		isOffline = true
		autoPlayNext = true
		lessonId = intent.stringExtra("lesson_id")
		taskId = intent.stringExtra("task_id")
        binding.iconBack.setOnClickListener {
            showExitDialog()
        }
        // Pausing the exam stops audio and sets examFinished so the countdown stops. When the
        // continue dialog is dismissed, the start time is reset so that the paused period is not
        // credited to the current page.
        binding.stopExam.setOnClickListener {
            playerService?.pause()
            examFinished = true
            DialogHelper.showContinueExamDialog(this).setOnDismissListener {
                recordStartTime()
                examFinished = false
                playerService?.resume()
            }
        }
        binding.cardExam.setOnClickListener {
            this.logAnalyticsEvent("Courses_ClickAnswerSheet")
            // Selecting an item on the answer sheet goes straight to the completeness check and
            // submit flow.
            DialogHelper.showExamCardDialog(this, model, currentCategory, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(pos: Int) {
                    this@BngExamActivity.logAnalyticsEvent("Courses_AnswerSheet_Submit")
                    checkAndSubmit()
                }
            })
        }
        binding.submit.setOnClickListener {
            checkAndSubmit()
        }
        binding.error.setOnClickListener {
            this.logAnalyticsEvent("Courses_QuizCorrection_HSK" + UserPrefs.getInt2("local_current_level", 1))
            shareScreenshot()
        }

        // Order matters here. submitAnswers runs while pageIndex still points at the page being
        // left, so its elapsed time goes to that page; only then is pageIndex moved to the new
        // position.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    playerService?.stop()
                    submitAnswers()
                    var max = 0
                    when (currentCategory) {
                        1 -> max = listeningExercises.size
                        2 -> max = readingExercises.size
                        3 -> max = writingExercises.size
                    }
                    // A position at or past the category's exercise count hides the question
                    // header.
                    if (position >= max) {
                        binding.headerLayout.setGone()
                    } else {
                        binding.headerLayout.show2()
                    }
                    super@BngExamActivity.pageIndex = position
                    // The submit button appears only in the section that comes last in
                    // model.sections, and only on its final page. For example, with 10 exercises
                    // it shows at position 9, because 9 + 1 >= 10.
                    if (model.sections[model.sections.size - 1].category == currentCategory) {
                        if (position + 1 >= max) {
                            binding.submit.show2()
                            postEvent(ExamLastPageEvent(true))
                        } else {
                            binding.submit.setGone()
                            postEvent(ExamLastPageEvent(false))
                        }
                    } else {
                        binding.submit.setGone()
                    }
                    postEventDelayed(AutoPlayEvent(position), 500)
                    val model = when (currentCategory) {
                        2 -> readingExercises[position]
                        3 -> writingExercises[position]
                        else -> listeningExercises[position]
                    }
                    // The exercise's own category, set while collecting it, overrides
                    // currentCategory.
                    if (model.category != null) {
                        currentCategory = model.category!!
                    }
                    binding.examTitle.text = model.titleMessage

                    if (model.pastName != null) {
                        binding.examTitle.text = model.titleMessage + "\n" + model.pastName
                    }
                    // Grouped exercises show a number range. For example, with number 5 and
                    // children numbered 1 to 3, the text is (1 + 5 - 1) to (5 + 3 - 1), which
                    // gives "5-7".
                    var iNum = 0
                    val numberText =
                        if (model.children == null || model.children!!.isEmpty()) {
                            model.number.toString()
                        } else {
                            iNum = model.children!!.get(0).number
                            "" + (iNum + model.number - 1) + "-" + (model.number + model.children!!.get(
                                model.children!!.size - 1
                            ).number - 1)
                        }
                    binding.duration.text = numberText
                    // Every page change autosaves. The saving flag makes this a no-op while
                    // another save is in progress.
                    saveProgress(true)
                } catch (ignore: java.lang.Exception) {
                    ignore.printStackTrace()
                }
            }
        }
        )

        // A saved exam is resumed only when a task id was given and its JSON file is non-empty.
        // data.index restores the category, and data.duration, the total seconds used as written
        // by saveExamData, becomes the time passed to startSession.
        val data = if (taskId.isEmpty()) null else SectionDataStore.findByTaskId(taskId)
        val json = SectionDataStore.readJsonFile(data)
        if (data == null || json == null || json.isEmpty()) {
            loadExamFromServer()
        } else {
            currentCategory = data.index
            val examModel = Gson().fromJson(json, Exam::class.java)
            startExam(examModel, data.duration.toInt())
        }
	}

	/**
	 * Fetches the exam for the lesson. On success it starts in the first section's category,
	 * creates a local record and takes taskId from the response, so later saves find that record.
	 */
	private fun loadExamFromServer() {
		this@BngExamActivity.showLoadingDialog()
		HttpUtil.fetchExam(intent.stringExtra("lesson_id"),
			object : HttpCallback<Exam>(this@BngExamActivity) {
				override fun onFinish() {
					this@BngExamActivity.dismissLoadingDialog()
				}

				override fun onSuccess2(t: Exam) {
					if (t.sections.size > 0) {
                        currentCategory = t.sections[0].category
					}
					val unitId = intent.stringExtra("unit_id")
					val lessonId = intent.stringExtra("lesson_id")
					SectionDataStore.createSectionData(unitId, lessonId, t)
					taskId = t.taskId
					// Time 0 means the section starts with its full duration.
					startExam(t, 0)
				}
			})
	}

	/**
	 * Credits the seconds since startTime to the current page and to LearnDurationManager's
	 * running count, then restarts the clock. Any gap of 1 to 999 ms counts as one second; longer
	 * gaps are truncated, so 2500 ms adds 2. A gap of 0 adds nothing. Callers must run this before
	 * they change pageIndex or currentCategory.
	 */
	public override fun submitAnswers() {
		try {
			if (startTime <= 0) {
				startTime = System.currentTimeMillis()
			}
			lastPosition = System.currentTimeMillis()
			var diffTime = lastPosition - startTime
			if (diffTime in 1..999) {
				diffTime = 1000
			}
            val exercises = currentExercises()
            LearnDurationManager.setCount(LearnDurationManager.getCount() + (diffTime / 1000).toInt())
            exercises[pageIndex].answerDur += (diffTime / 1000).toInt()
            // The children of a grouped exercise copy the parent's accumulated total instead of
            // keeping their own.
            if (exercises[pageIndex].children != null) {
                for (i in exercises[pageIndex].children!!.indices) {
                    exercises[pageIndex].children!![i].answerDur = exercises[pageIndex].answerDur
                }
            }
		} catch (ignore: Exception) {
			ignore.printStackTrace()
		}
		// This runs even when crediting failed, so a failure never carries time over to the next
		// page.
		startTime = System.currentTimeMillis()
	}

    private fun currentExercises(): java.util.ArrayList<Exercise> = when (currentCategory) {
        2 -> readingExercises
        3 -> writingExercises
        else -> listeningExercises
    }

    /**
     * 1 marks the exam as submitted. saveProgress forwards this as isSubmit, and the timer and
     * onDestroy stop autosaving once it is set.
     */
    var submitted = 0

    /**
     * The saving flag blocks overlapping saves and is cleared at the end of saveExamData. The time
     * passed on is the seconds spent in the current section: a duration of 1800 with 1500
     * remaining gives "300". If several sections share the category, the last one's duration is
     * used; if none matches, the first section's duration is used.
     */
    private fun saveProgress(isAuto: Boolean) {
        if (saving || exercises.size <= 0) return
        saving = true
        submitAnswers()

        var duration = model.sections[0].duration
        for (s in model.sections) {
            if (s.category == currentCategory) {
                duration = s.duration
            }
        }
        val time = (duration - remainingTime).toString()
        saveExamData(isAuto, time, submitted == 1)
    }

    /**
     * Counts leaf questions in the current category. An exercise with children contributes each
     * child, other exercises contribute themselves, and a question counts as done when
     * userAnswer.ans is non-empty. With everything done, the last section submits and any earlier
     * section moves straight to the next section; otherwise a confirmation dialog reports the
     * counts.
     */
    fun checkAndSubmit() {
        val exercises = currentExercises()
        val showSubmit =
            model.sections[model.sections.size - 1].category == currentCategory
        var count = 0
        var doneCount = 0
        for (item in exercises) {
            if (item.children != null) {
                if (item.children != null) {
                    for (t2 in item.children!!) {
                        count++
                        if (!t2.userAnswer?.ans.isNullOrEmpty()) {
                            doneCount++
                        }
                    }
                }
            } else {
                count++
                if (!item.userAnswer?.ans.isNullOrEmpty()) {
                    doneCount++
                }
            }
        }
        if (count == doneCount && showSubmit) {
            submitExam()
        } else if (count == doneCount && !showSubmit) {
            // index ends as the last section whose category matches, and the next section in list
            // order supplies the next category.
            var index = 0
            for (i in model.sections.indices) {
                val s = model.sections[i]
                if (s.category == currentCategory) {
                    index = i
                }
            }
            if (index < model.sections.size - 1) {
                val next = model.sections[index + 1].category
                startSession(next, true)
            }
        } else {
            var s: String
            if (showSubmit) {
                // For example, 10 questions with 7 answered fill the message with 10, 7 and 3.
                s =  String.format(getString(R.string.msg_submit_exam),count.toString(),doneCount.toString(),(count - doneCount).toString())
            }else{
                when(currentCategory){
                    1-> s =  String.format(getString(R.string.msg_submit_exam_1),(count - doneCount).toString())
                    2-> s =  String.format(getString(R.string.msg_submit_exam_2),(count - doneCount).toString())
                    else -> {
                        s =  String.format(getString(R.string.msg_submit_exam_3),(count - doneCount).toString())
                    }
                }

            }
            DialogHelper.showSubmitExamDialog(this,s, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(pos: Int) {
                    // Position 1 confirms. Any other position only logs the cancel event and
                    // leaves the exam as it is.
                    if (pos == 1) {
                        if (showSubmit) {
                            this@BngExamActivity.logAnalyticsEvent("Courses_Test_SubmitAnswer_Confirm")
                            submitExam()
                        } else {
                            when(currentCategory){
                                1-> this@BngExamActivity.logAnalyticsEvent("Courses_Test_ListeningSubmitPopup_Confirm")
                                2-> this@BngExamActivity.logAnalyticsEvent("Courses_Test_ReadingSubmitPopup_Confirm")
                                else -> {
                                    this@BngExamActivity.logAnalyticsEvent("Courses_Test_WritingSubmitPopup_Confirm")
                                }
                            }
                            var index = 0
                            for (i in model.sections.indices) {
                                val s = model.sections[i]
                                if (s.category == currentCategory) {
                                    index = i
                                }
                            }
                            // If no later section exists, the current category restarts. Passing 0
                            // as the time gives the section its full duration.
                            var next = currentCategory
                            if (index < model.sections.size - 1) {
                                next = model.sections[index + 1].category
                            }
                            startSession(next, true, 0)
                        }
                    } else {
                        if (showSubmit) {
                            this@BngExamActivity.logAnalyticsEvent("Courses_Test_SubmitAnswer_Cancel")
                        }else{
                            when(currentCategory){
                                1-> this@BngExamActivity.logAnalyticsEvent("Courses_Test_ListeningSubmitPopup_Cancel")
                                2-> this@BngExamActivity.logAnalyticsEvent("Courses_Test_ReadingSubmitPopup_Cancel")
                                else -> {
                                    this@BngExamActivity.logAnalyticsEvent("Courses_Test_WritingSubmitPopup_Cancel")
                                }
                            }
                        }
                    }


                }
            } )
        }
    }

    /**
     * Renders contentView to a PNG in the download directory, named by the current milliseconds,
     * and passes its path to feedBack along with the current exercise as JSON and its entity type
     * and id.
     */
    private fun shareScreenshot() {
        try {
            val data: Exercise = currentExercises()[pageIndex]
            val parent = binding.contentView
            val file = viewToImage(parent, this.getDownloadDir() + System.currentTimeMillis() + ".png")
            feedBack(file.absolutePath, "", JSON.toJSONString(data), data.entity_type, data.entity_id.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

	/**
	 * Writes the whole model, answers included, as JSON through the found or newly created record,
	 * and updates that record's category, timestamps and answer summary before storing it. When
	 * isAuto is false, it also uploads the record and opens the result screen. The saving flag is
	 * cleared at the end even if an exception occurred.
	 */
	private fun saveExamData(isAuto: Boolean, duration: String, isSubmit: Boolean) {
		try {
            var data = SectionDataStore.findByTaskId(taskId)
				?: run {
					val unitId = intent.stringExtra("unit_id")
					val lessonId = intent.stringExtra("lesson_id")
					SectionDataStore.createSectionData(unitId, lessonId, model)
				}
			try {
				// Time used so far: full durations of earlier sections plus the elapsed part of the current one
				var dur = 0
                var complete = false
                for (s in model.sections) {
                    if (!complete) {
                        if (s.category == currentCategory) {
                            dur += duration.toInt()
                            complete = true
                        } else {
                            dur += s.duration
                        }
                    }
                }
				data.duration = dur.toString()
			} catch (e: java.lang.Exception) {
				e.printStackTrace()
				data.duration = "0"
			}
			val dataJson = Gson().toJson(model)
			SectionDataStore.saveJsonFile(data, dataJson)
			data.index = currentCategory
			// Timestamps here are in seconds, not milliseconds.
			data.updateTime = System.currentTimeMillis() / 1000
            val answerModel = SectionDataStore.buildAnswerModel(model)
            data.wordIndex = answerModel.ans.toString()
            if (isSubmit) {
                data.finish_at = (System.currentTimeMillis() / 1000).toString()
                if (answerModel.size > 0) {
                    // Integer percentage. For example, 7 right out of 9 gives 700 / 9 = 77.
                    data.accuracy = (answerModel.right * 100 / answerModel.size).toString()
                }
                data.details = Gson().toJson(answerModel.list)
            }

			val dao = SectionDataStore.getSectionUserDataDao()
			dao?.insertOrReplace(data)
			if (!isAuto) {
                submitSectionData(data)
				openResultAndFinish()
			}
		} catch (ignore: java.lang.Exception) {
			ignore.printStackTrace()
		}
		saving = false
	}

    private var saving = false

    /**
     * Sets submitted before saving so saveExamData receives isSubmit true. The false isAuto
     * argument makes it upload and open the results.
     */
    private fun submitExam() {
        if (!saving) {
            this@BngExamActivity.showLoadingDialog()
            submitted = 1
            saveProgress(false)
        }
    }

    /**
     * The local record is deleted only in the success callback, so it stays stored when the upload
     * does not succeed.
     */
    private fun submitSectionData(h: SectionUserData?) {
        if (h == null) {
            this.showToast("model == null")
            return
        }
        HttpUtil.submitSection(h,
            object : HttpCallback<String>(this@BngExamActivity) {
                override fun onSuccess2(t: String) {
                    postEvent(SectionSubmitEvent())
                    val dao = SectionDataStore.getSectionUserDataDao()
                    dao?.delete(h)
                }
            })
    }

    /**
     * The exam is handed over through ExamSession rather than the bundle. Only the type,
     * highAccuracy and isLastItem extras are forwarded.
     */
    private fun openResultAndFinish() {
        val bundle = Bundle()
        ExamSession.setExam(model)
        bundle.putString("type", intent.stringExtra("type"))
        bundle.putString("highAccuracy", intent.stringExtra("highAccuracy"))
        bundle.putBoolean("isLastItem", intent.getBooleanExtra("isLastItem", false))
        startActivityWithBundle(BngResultActivity::class.java, bundle)

        val location2 = intent.stringExtra("location2")
        val type = intent.stringExtra("type")
        if (type == "1") {
            this.logAnalyticsEvent("Courses_CoursespleteStudy_" + location2 + "_UnitTest")
        } else if (type == "2") {
            this.logAnalyticsEvent("Courses_CoursespleteStudy_" + location2 + "_PastExams")
        }

        finish()
    }

    /**
     * Sets remainingTime to the duration of the last section matching currentCategory, or to the
     * first section's duration when none matches, without any resume adjustment.
     */
    fun initializeTimer() {
        remainingTime = model.sections[0].duration
        for (s in model.sections) {
            if (s.category == currentCategory) {
                remainingTime = s.duration
            }
        }
    }

    /**
     * The pay-origin preference is chosen from the exam type; types other than 1 and 2 leave it
     * unchanged. Every section is walked twice: once into the combined list and once into its
     * category list. Sections of any other category appear only in the combined list.
     */
    private fun startExam(t: Exam, time: Int) {
		if (t.type == 1) {
			UserPrefs.putString2("orderPayFrom", "companion_unitTest")
		}
		if (t.type == 2) {
			UserPrefs.putString2("orderPayFrom", "companion_pastExams")
		}
        model = t
		binding.btnLayout.show2()
        for (s in t.sections) {
            collectSectionExercises(s, s.name ?: "", "")
            when (s.category) {
                1 -> collectExercisesInto(
                    listeningExercises,
                    s,
                    s.name ?: "",
                    ""
                )
                2 -> collectExercisesInto(readingExercises, s, s.name ?: "", "")
                3 -> collectExercisesInto(writingExercises, s, s.name ?: "", "")
            }
        }
        // With no exercises at all, no session starts and the cache thread never runs.
        if (exercises.size == 0) return
        // isInit is true only on first start, while remainingTime is still -1, so the stored time
        // trims the section's duration only then.
        startSession(currentCategory,remainingTime == -1,time)

        // Serialising and caching all exercises runs off the main thread. The result is announced
        // with FileCacheEvent.
        Thread {
            val data = JSON.toJSONString(exercises)
            val files = cacheFilePathFromString("", data)
            postEvent(FileCacheEvent(files, null))
        }.start()
    }

    /**
     * Stops audio and credits the page being left before pageIndex and currentCategory change. On
     * init, remainingTime is the section's duration minus any time beyond the sections before it.
     * With durations [1800, 2400, 600], the second section and time 2100: dur is 1800 and
     * remainingTime is 2400 - 300 = 2100. A time of dur or less leaves the full duration.
     */
    fun startSession(sessionIndex: Int,isInit:Boolean,time: Int=0){
        playerService?.stop()
        submitAnswers()
        pageIndex = 0
        this.currentCategory = sessionIndex
        try {
            var complete = false
            if (isInit) {
                remainingTime = model.sections[0].duration
                var dur = 0
                for (s in model.sections) {
                    if (s.category == sessionIndex) {
                        remainingTime = s.duration
                        complete = true
                    } else {
                        if(!complete){
                            dur += s.duration
                        }
                    }
                }
                // Resume: subtract the time already spent in this section
                if(time>dur){
                    remainingTime -= time-dur
                }
            }
            // A category other than 1, 2 or 3 switches the state but sets up no pager.
            when(sessionIndex){
                1->{
                    this.logAnalyticsEvent("Courses_Test_ListeningIntroduction")
                    setupExamPager(model, listeningExercises)
                }
                2->{
                    this.logAnalyticsEvent("Courses_Test_ReadingIntroduction")
                    setupExamPager(model, readingExercises)
                }
                3->{
                    this.logAnalyticsEvent("Courses_Test_WritingIntroduction")
                    setupExamPager(model, writingExercises)
                }
            }


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks a section tree depth first. Each exercise gets the title "tag - title", where tag is
     * the top section's name and title is the name of its direct parent section, so top-level
     * exercises end in "- ". It also takes the category and pastName of the section that holds it.
     */
    private fun collectSectionExercises(s: Section, tag: String, title: String) {
        if (s.exercises != null && !s.exercises.isEmpty()) {
            for (e in s.exercises!!) {
                e.titleMessage = "$tag - $title"
				e.category = s.category
            }
            for (e in s.exercises!!) {
                e.pastName = s.pastName
            }
            exercises.addAll(s.exercises!!)
        }
        if (s.items == null || s.items.isEmpty()) {
        } else {
            for (child in s.items!!) {
                collectSectionExercises(child, tag, s.name.toString())
            }
        }
    }
    /**
     * Does the same walk as collectSectionExercises for one category list but leaves pastName
     * alone. Both walks set identical titles and categories on the same objects, so their order
     * does not change the result.
     */
    private fun collectExercisesInto(
        models: java.util.ArrayList<Exercise>,
        s: Section,
        tag: String,
        title: String
    ) {
        if (s.exercises != null && !s.exercises.isEmpty()) {
            for (e in s.exercises!!) {
                e.titleMessage = "$tag - $title"
				e.category = s.category
            }
            models.addAll(s.exercises!!)
        }
        if (s.items == null || s.items.isEmpty()) {
        } else {
            for (child in s.items!!) {
                collectExercisesInto(models, child, tag, s.name.toString())
            }
        }
    }

    override fun isFontScaleAdaptive(): Boolean {
        return true
    }

    /**
     * While isOffline is set, the saved text size is applied as the font scale and the flag is
     * cleared, so the update happens once per set. Later calls, and any failure, return the
     * unchanged resources.
     */
    override fun getResources(): Resources {
        return try {
            if (isOffline) {
                isOffline = false
                val resources = super.getResources()
                val configuration = resources.configuration
                val textSize =
                    UserPrefs.getFloat2("local_text_size", 1.0f)
                configuration.fontScale = textSize
                resources.updateConfiguration(configuration, resources.displayMetrics)
                resources
            } else {
                super.getResources()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.getResources()
        }
    }
    /**
     * Created on first use and reused afterwards, so its listener is attached only once.
     */
    private var exitDialog: Dialog? = null
    private fun showExitDialog() {
        if (exitDialog != null) {
            exitDialog!!.show()
        } else {
            exitDialog = DialogHelper
                .showLessonBackDialog(this, object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(pos: Int) {
                        // Position 0 exits. It finishes at once if the stored checkbox preference
                        // is set, and otherwise asks first. Position 1 sends screenshot feedback.
                        if (pos == 0) {
                            if (UserPrefs.getBoolean2("local_dialogDelStudyRecordCheckBox", false)) {
                                finish()
                            } else {
                                DialogHelper.showDelStudyRecordDialog(
                                    this@BngExamActivity, getString(R.string.save_user_data_time_message),
                                    getString(R.string.continue_study), getString(R.string.ok_exit),true,
                                    ExitDialogListener(this@BngExamActivity)
                                )
                            }
                        } else if (pos == 1) {
                            shareScreenshot()
                        }
                    }
                })
            exitDialog?.setOnDismissListener { dialog -> onExitDialogDismiss(dialog) }
        }
    }

    private fun onExitDialogDismiss(dialog: DialogInterface) {

    }
    /**
     * Only position 1 of the confirmation dialog finishes the activity; any other choice keeps the
     * exam open.
     */
    private class ExitDialogListener(
        private val activity: BngExamActivity
    ) : DialogHelper.ItemSelectListener {
        override fun onItemSelected(pos: Int) {
            if (pos == 1) {
                activity.finish()
            }
        }
    }

    private lateinit var timerAction: TimerUtil.TimerSubscriber<Long>
    /**
     * Ticks every second but counts down only while time is left, the activity is resumed
     * (audioEnabled) and the exam is not paused (examFinished). The label shows the value before
     * the decrement. Autosave fires when the new value is a multiple of 20, so from 1800 the first
     * save is at 1780. When the value reaches 0, it also saves, and the end dialog opens once
     * because later ticks fail the remainingTime > 0 check.
     */
    private fun startProgressTimer() {
        timerAction = TimerUtil.startTimerSeconds(1, object : TimerUtil.TimerSubscriber<Long>() {
            override fun onNext(t: Long) {
                if (remainingTime > 0 && audioEnabled && !examFinished) {
                    // Count down the remaining time while the exam is running
                    binding.timerView.text = timeFormatHsm(remainingTime)
                    remainingTime--

                    // Auto-save progress every 20 seconds while the exam remains active
                    if (submitted != 1 && remainingTime % 20 == 0) {
                        saveProgress(true)
                    }

                    if (remainingTime <= 0) {
                        binding.timerView.text = "00:00"
                        // Time is up: show the end-of-section dialog
                        this@BngExamActivity.showEndExamDialog()
                    }
                }
            }
        }) as TimerUtil.TimerSubscriber<Long>
    }


    /**
     * Stops both timers before the last save so that no tick can run during teardown. A submitted
     * exam is not saved again.
     */
    override fun onDestroy() {
        changeTextSizeReset(this)
        timerAction.unsubscribe()
        endTimer?.unsubscribe()
        if (submitted != 1) {
            saveProgress(true)
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through the exit dialog instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops the countdown, tells subscribers the exam is not in the foreground and saves progress.
     */
    override fun onPause() {
        super.onPause()
        audioEnabled = false
        postEvent(IsExamEvent(false))
        saveProgress(true)
    }

    override fun onResume() {
        super.onResume()
        audioEnabled = true
        // The timer is restarted only if it was unsubscribed, so resuming never starts a second
        // one.
        if (timerAction.isUnsubscribed) {
            startProgressTimer()
        }
        postEvent(IsExamEvent(true))
    }

    /**
     * Credits time to the current page and shows viewBuy with a tap-to-advance listener. The
     * automatic advance after one second and the hiding of viewBuy both happen only inside the
     * runIfWithinLimit block, so when that block is not run the view stays shown. The upper bound
     * uses the combined exercises list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        submitAnswers()
        binding.viewBuy.show2()
        binding.viewBuy.setOnClickListener {
            LearnDurationManager.runIfWithinLimit(this) {
                if (binding.viewPager.currentItem < exercises.size - 1) {
                    binding.viewPager.currentItem += 1
                }
            }
        }
        LearnDurationManager.runIfWithinLimit(this) {
            Handler().postDelayed({
                if (binding.viewPager.currentItem < exercises.size - 1) {
                    binding.viewPager.currentItem += 1
                }
            }, 1000)
            binding.viewBuy.setGone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextNowEvent) {
        submitAnswers()
        binding.viewBuy.show2()
        binding.viewBuy.setOnClickListener {
            LearnDurationManager.runIfWithinLimit(this) {
                if (binding.viewPager.currentItem < exercises.size - 1) {
                    binding.viewPager.currentItem += 1
                }
            }
        }
        LearnDurationManager.runIfWithinLimit(this) {
            Handler().postDelayed({
                if (binding.viewPager.currentItem < exercises.size - 1) {
                    binding.viewPager.currentItem += 1
                }
            }, 1000)
            binding.viewBuy.setGone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CardClickEvent) {
        // Only tag 1 jumps the pager to the tapped question.
        if(event.tag==1){
            LearnDurationManager.runIfWithinLimit(this) {
                this.logAnalyticsEvent("Courses_ClickAnswerSheetQ")
                binding.viewPager.currentItem = event.index
            }
        }
    }
    /**
     * The title combines the section name and its first item's pastName. If the first item's first
     * child has a pastName, the item's name is used instead, with that pastName on a second line.
     * A missing item throws, the error is printed and the title is left as it was.
     */
    private fun setupExamPager(
        t: Exam?,
        models: java.util.ArrayList<Exercise>
    ) {
        if (t != null) {
            try {
                if (t.sections != null) {
                    for (i in t.sections.indices) {
                        if (t.sections[i].category == currentCategory) {
                            binding.examTitle.text =
                                t.sections[i].name + " - " + t.sections[i].items[0].pastName
                            val pastName = t.sections[i].items[0].items[0].pastName ?: ""
                            if (pastName != "") {
                                binding.examTitle.text = (t.sections[i].name + " - " +
                                        t.sections[i].items[0].name) + "\n" + t.sections[i].items[0].items[0].pastName
                            }
                        }
                    }
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
        binding.headerLayout.show2()
        playerCallback = ExercisePagerAdapter(
            this@BngExamActivity,
            autoRepeat,
            models,
            t?.baseUrl ?: "",
            t?.baseImageUrl ?: "",
            false,
            true,
            currentCategory,
            model.sections.size
        )
        binding.viewPager.adapter = playerCallback
        // Open at the first question that still has an unanswered part
        var pageDefault = models.size
        for (i in models.indices) {
            val it = models[i]
            if (it.userAnswer?.ans.isNullOrEmpty()) {
                if (it.children.isNullOrEmpty()) {
                    pageDefault = i
                    break
                }
                var visit = false
                for (t2 in it.children!!) {
                    if (t2.userAnswer?.ans.isNullOrEmpty()) {
                        visit = true
                        break
                    }
                }
                if (visit) {
                    pageDefault = i
                    break
                }
            }
        }
        if (pageDefault == models.size) {
            pageDefault = models.size - 1
        }
        binding.viewPager.currentItem = pageDefault
        val current = models[pageDefault]
        val numberText = if (current.children == null || current.children!!.isEmpty()) {
            current.number.toString()
        } else {
            val iNum = current.children!![0].number
            "" + (iNum + current.number - 1) + "-" + (current.number + current.children!!.get(
                current.children!!.size - 1
            ).number - 1)
        }
        // exrTotal comes from the exam itself, not from the size of this list.
        binding.maxNum.text = "/" + t?.exrTotal
        binding.duration.text = numberText

        // Auto-play the selected question once the pager is set up
        postEventDelayed(AutoPlayEvent(pageDefault), 1500)
    }

    private var endTimer: TimerUtil.TimerSubscriber<Long>? = null

    /**
     * In the last section, the exam is marked submitted and saved as an autosave. That save
     * records the finish time and accuracy but neither uploads nor opens results, which the
     * countdown below does. In an earlier section, the countdown starts the next section with its
     * full duration. The message shows 3 - t, and once t reaches 3 the dialog closes and the
     * chosen action runs.
     */
    private fun showEndExamDialog() {
        val viewBinding = EndExamDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogHelper.showViewDialog(this, viewBinding.root)

        val showSubmit = model.sections[model.sections.size - 1].category == currentCategory
        var msg = this.getString(R.string.dialog_end_exam_msg3)
        if (showSubmit) {
            submitted = 1
            if (currentCategory == 2) {
                msg = this.getString(R.string.dialog_end_exam_msg22)
            }
            saveProgress(true)
        } else {
            when (currentCategory) {
                1 -> msg = this.getString(R.string.dialog_end_exam_msg1)
                2 -> msg = this.getString(R.string.dialog_end_exam_msg2)
            }
        }

        viewBinding.endExamMessage.text = String.format(msg, 3)
        TimerUtil.startTimer(0, 1, object : TimerUtil.TimerSubscriber<Long>() {
            public override fun onNext(t: Long) {
                if (t >= 3) {
                    dialog.dismiss()
                    unsubscribe()
                    viewBinding.endExamMessage.text = String.format(msg, 0)
                    if (showSubmit) {
                        openResultAndFinish()
                    } else {
                        var index = 0
                        for (i in model.sections.indices) {
                            val s = model.sections[i]
                            if (s.category == currentCategory) {
                                index = i
                            }
                        }
                        if (index < model.sections.size - 1) {
                            val next = model.sections[index + 1].category
                            startSession(next, true)
                        } else {
                            submitted = 1
                            saveProgress(true)
                        }
                    }
                } else {
                    viewBinding.endExamMessage.text = String.format(msg, 3 - t)
                }
            }
        }.also { endTimer = it })
    }

    /**
     * Calls the binding's static inflate(LayoutInflater) method by reflection, sets the returned
     * root as the content view and returns the binding. A null result raises NullPointerException.
     */
    class BindingInflater(private val activity: Activity) : () -> ExamActivityBinding {
        override fun invoke(): ExamActivityBinding {
            val method = ExamActivityBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            return ((method.invoke(null, activity.layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.norrizo.databinding.ActivityBngExamBinding"))
                    as ExamActivityBinding)
                .also { activity.setContentView(it.root) }
        }
    }
}
