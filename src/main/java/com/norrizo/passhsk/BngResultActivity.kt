package com.norrizo.passhsk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ActivityBngResultBinding
import app.binding.FootBngResultBinding
import app.binding.HeaderResultBinding
import app.binding.ItemExamCardBinding
import app.section.SectionExpandAdapter
import adapter2.ExerciseNumberAdapter
import ad.fill.AdManager
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.MedalModel
import com.norrizo.bean.Section
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.event.LastItemEvent
import com.norrizo.event.UpdateQSGListEvent
import com.norrizo.http.HttpUtil
import com.norrizo.medal.MedalDetailActivity
import dialog.ExamSession
import dialog.ImageLoader
import exercise.ui.ExercisePagerFragment
import http.HttpCallback
import util.SectionDataStore
import com.norrizo.comm.getStarByAccuracy

/**
 * Result page for unit tests and past exams.
 */
class BngResultActivity : BngResultBaseActivity() {

    /**
     * Reading this property for the first time inflates the layout and calls setContentView, so
     * the first access in initPage is what puts the screen on display.
     */
    private val activityBinding: ActivityBngResultBinding by lazy {
        ActivityBngResultBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * The header is inflated without a parent. setupLayout sizes it and attaches it to the result
     * list as a header view.
     */
    private val headerBinding: HeaderResultBinding by lazy {
        HeaderResultBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * This stays null until setupLayout inflates the footer. Section cards are added to it, so
     * calls made before then add nothing.
     */
    private var examCardContainer: LinearLayout? = null
    private var exam: Exam? = null
    /**
     * This holds every exercise in depth-first order: a section's own exercises come before those
     * of its sub-items. The answer-sheet pager receives the whole list, and each parentIndex is a
     * position in it.
     */
    private val allExercises = ArrayList<Exercise>()
    /**
     * buildSectionCards clears this and refills it with exercises that are unanswered, or whose
     * children include an unanswered one.
     */
    private val wrongExercises = ArrayList<Exercise>()

    override fun initPage(savedInstanceState: Bundle?) {
        // Ask the QSG list to refresh
        postEvent(UpdateQSGListEvent())

        // Tracking event
        val type = intent.stringExtra("type")
        // "1" is tracked as a unit-test report and "2" as a past-exam report. Any other value logs
        // no screen view.
        when (type) {
            "1" -> this.logScreenView("Companion_UnitTest_Report")
            "2" -> this.logScreenView("Companion_PastExams_Report")
        }

        activityBinding.continueView.setOnClickListener {
            this.logAnalyticsEvent("Courses_TestReport_Next")
            // finish() runs only from the ad callback, so the page closes after the ad flow
            // instead of behind it.
            AdManager.showAd(this) { finish() }
        }

        // This event is posted only when the caller set the flag; it defaults to false.
        if (getIntent().getBooleanExtra("isLastItem", false)) {
            postEvent(LastItemEvent())
        }

        // These calls run in order: the medal request, the ad preload for the report slot, an
        // analytics event 3000 ms later, and finally the layout build that renders the result.
        fetchMedalAndShow()
        AdManager.loadAdInfo("qsg_exam_report", null)
        this.runAfterDelay(3000) { logAnalyticsEvent("bng_report") }
        setupLayout()
    }

    private fun fetchMedalAndShow() {
        HttpUtil.bngMedalMy(object : HttpCallback<MedalModel>(this@BngResultActivity) {
            override fun onSuccess2(t: MedalModel) {
                super.onSuccess2(t)
                val mData = t.mData
                // The medal detail page opens only when the medal exists and its read value is
                // exactly 0. A null read value or any other number leaves the user on this page.
                if (mData != null && mData.read != null && mData.read == 0) {
                    val b = Bundle()
                    b.putSerializable("model", t.mData)
                    this@BngResultActivity.startActivityWithBundle(MedalDetailActivity::class.java, b)
                }
            }
        })
    }

    override fun onDestroy() {
        // Clearing the shared exam here means a later screen cannot pick up this report's exam
        // from ExamSession.
        ExamSession.setExam(null)
        super.onDestroy()
    }

    private fun setupLayout() {
        // The header is scaled from a 360-wide design with integer arithmetic. On a 720 px screen,
        // for example, the content area becomes 664 × 836 px.
        headerBinding.contentLayout.layoutParams.width = App.screenWidth * 332 / 360
        headerBinding.contentLayout.layoutParams.height = App.screenWidth * 418 / 360
        // The header and footer are both attached before showResult sets the list adapter.
        activityBinding.examResultListView.addHeaderView(headerBinding.root)

        val footer = FootBngResultBinding.inflate(LayoutInflater.from(this))
        examCardContainer = footer.examCardContent
        activityBinding.examResultListView.addFooterView(footer.root)

        // If the session holds no exam, only the empty header and footer are shown, and no stars,
        // totals or cards are built.
        ExamSession.getExam()?.let { showResult(it) }
    }

    private fun showResult(exam: Exam) {
        this.exam = exam
        val accuracyAll = intent.stringExtra("highAccuracy")
        val model = SectionDataStore.buildAnswerModel(exam)
        // Integer division truncates the result. For example, 7 right out of 9 gives 700 / 9 = 77,
        // and an empty model gives 0 without dividing.
        val accuracy: Int = if (model.size > 0) model.right * 100 / model.size else 0
        // Stars are only animated when there is something to score
        if (model.size > 0) {
            // Full stars appear time1 apart. Empty stars after a full one wait time2, and
            // three empty stars are spaced time2 apart.
            when (getStarByAccuracy(accuracy)) {
                3 -> {
                    headerBinding.msgImage.setImageResource(R.mipmap.result_3)
                    // Each branch assigns the three inherited job fields. The delayed actions play
                    // a sound and then show either a full star image or the empty-star icon.
                    job1 = this.runAfterDelay(timeStart) { playBuiltInAsset("star.mp3"); ImageLoader.loadResource(this, R.drawable.star1, headerBinding.star1, 1, null) }
                    job2 = this.runAfterDelay(timeStart + time1) { playBuiltInAsset("star.mp3"); ImageLoader.loadResource(this, R.drawable.star2, headerBinding.star2, 1, null) }
                    job3 = this.runAfterDelay(timeStart + time1 * 2) { playBuiltInAsset("star.mp3"); ImageLoader.loadResource(this, R.drawable.star3, headerBinding.star3, 1, null) }
                }
                2 -> {
                    headerBinding.msgImage.setImageResource(R.mipmap.result_2)
                    job1 = this.runAfterDelay(timeStart) { playBuiltInAsset("star.mp3"); ImageLoader.loadResource(this, R.drawable.star1, headerBinding.star1, 1, null) }
                    job2 = this.runAfterDelay(timeStart + time1) { playBuiltInAsset("star.mp3"); ImageLoader.loadResource(this, R.drawable.star2, headerBinding.star2, 1, null) }
                    job3 = this.runAfterDelay(timeStart + time1 * 2) { playBuiltInAsset("star_empty.mp3"); headerBinding.star3.setImageResource(R.mipmap.favourites_no_max) }
                }
                1 -> {
                    headerBinding.msgImage.setImageResource(R.mipmap.result_1)
                    job1 = this.runAfterDelay(timeStart) { playBuiltInAsset("star.mp3"); ImageLoader.loadResource(this, R.drawable.star1, headerBinding.star1, 1, null) }
                    job2 = this.runAfterDelay(timeStart + time1) { playBuiltInAsset("star_empty.mp3"); headerBinding.star2.setImageResource(R.mipmap.favourites_no_max) }
                    job3 = this.runAfterDelay(timeStart + time1 + time2) { playBuiltInAsset("star_empty.mp3"); headerBinding.star3.setImageResource(R.mipmap.favourites_no_max) }
                }
                else -> {
                    headerBinding.msgImage.setImageResource(R.mipmap.result_1)
                    job1 = this.runAfterDelay(timeStart) { playBuiltInAsset("star_empty.mp3"); headerBinding.star1.setImageResource(R.mipmap.favourites_no_max) }
                    job2 = this.runAfterDelay(timeStart + time2) { playBuiltInAsset("star_empty.mp3"); headerBinding.star2.setImageResource(R.mipmap.favourites_no_max) }
                    job3 = this.runAfterDelay(timeStart + time2 * 2) { playBuiltInAsset("star_empty.mp3"); headerBinding.star3.setImageResource(R.mipmap.favourites_no_max) }
                }
            }
        }
        headerBinding.accuracy.text = "$accuracy%"
        // An empty extra hides the best-accuracy line. Otherwise the line shows the larger of the
        // stored best and the current score, so a stored "60" with a current 77 shows "77%".
        if (accuracyAll.isNotEmpty()) {
            var replaceString = accuracyAll
            if (accuracyAll.toInt() < accuracy) replaceString = "$accuracy"
            headerBinding.mostAccuracy.text = String.format(getString(R.string.section_result_mast_accuracy), "$replaceString%")
            headerBinding.mostAccuracy.show2()
        }
        // This flattening has to run before the empty check below. With no exercises at all, the
        // totals, the list adapter and the answer cards are all skipped.
        for (s in exam.sections) {
            searchExercise(s, s.name, "")
        }
        if (allExercises.size == 0) {
            return
        }
        // Answers with res 1 or 2 count toward ansRights
        for (s in exam.sections) {
            // Right-answer counts roll up three levels: leaf item, then item, then section. Each
            // leaf item's counters are reset first, so running this again does not double-count.
            var ansRights = 0
            for (it in s.items) {
                var ansRights2 = 0
                for (j in it.items) {
                    j.ansRights = 0
                    j.exrTotal = 0
                    // Suppose an exercise has 3 children, 2 of them answered with res 1 or 2. Its
                    // leaf item gains 3 in exrTotal and 2 in ansRights, plus 1 more right if the
                    // parent's own res is 1 or 2. An exercise without children adds 1 to exrTotal.
                    if (j.exercises != null && j.exercises.isNotEmpty()) {
                        for (e in j.exercises) {
                            if (e.userAnswer?.res == 1) {
                                j.ansRights++
                            } else if (e.userAnswer?.res == 2) {
                                j.ansRights++
                            }
                            if (!e.children.isNullOrEmpty()) {
                                j.exrTotal = j.exrTotal + (e.children?.size ?: 0)
                                if (e.children != null) {
                                    for (x in e.children.orEmpty()) {
                                        if (x.userAnswer?.res == 1) {
                                            j.ansRights++
                                        } else if (x.userAnswer?.res == 2) {
                                            j.ansRights++
                                        }
                                    }
                                }
                            } else {
                                j.exrTotal = j.exrTotal + 1
                            }
                        }
                    }
                    ansRights2 += j.ansRights
                }
                it.ansRights = ansRights2
                ansRights += ansRights2
            }
            s.ansRights = ansRights
        }
        // The adapter is built only after ansRights has been written at every level, so the list
        // shows the fresh totals.
        val adapter = SectionExpandAdapter(this, exam.sections)
        activityBinding.examResultListView.adapter = adapter
        buildSectionCards(exam)
    }

    /**
     * parentName is always the top section's name, and name is the immediate parent's name.
     * Tracing a top section "Reading" with item "Part A": its own exercises get "Reading - ", the
     * item's exercises get "Reading - Reading", and the exercises of Part A's sub-items get
     * "Reading - Part A".
     */
    private fun searchExercise(s: Section, parentName: String?, name: String) {
        if (s.exercises != null && s.exercises.isNotEmpty()) {
            for (e in s.exercises) e.titleMessage = "$parentName - $name"
            allExercises.addAll(s.exercises)
        }
        if (s.items != null && s.items.isNotEmpty()) {
            for (it in s.items) {
                searchExercise(it, parentName, s.name.toString())
            }
        }
    }

    /**
     * This walks the sections in the same order as searchExercise, so parentIndex always equals an
     * exercise's position in allExercises. Only exercises on the third level receive a parentIndex
     * and appear in the grids.
     */
    private fun buildSectionCards(exam: Exam) {
        wrongExercises.clear()
        val sections = exam.sections ?: return
        // index is the display number of each grid's first cell, and it carries over between
        // cards. If the first grid holds 5 entries, the next one starts at 6.
        var index = 1
        var parentIndex = 0
        for (section in sections) {
            val cardBinding = ItemExamCardBinding.inflate(LayoutInflater.from(this))
            cardBinding.itemExamCardTitle.text = section.name
            cardBinding.itemExamCardTitle.show2()
            examCardContainer?.addView(cardBinding.root)
            // Exercises held directly by the section come first in allExercises.
            parentIndex += section.exercises?.size ?: 0
            // A section without items gets only its title card.
            if (section.items.isNullOrEmpty()) continue
            for (items in section.items) {
                val sectionBinding = ItemExamCardBinding.inflate(LayoutInflater.from(this))
                sectionBinding.itemExamCardSectionName.text = items.name
                sectionBinding.itemExamCardSectionName.visibility = View.VISIBLE
                examCardContainer?.addView(sectionBinding.root)

                val exercises = ArrayList<Exercise>()
                // Exercises held directly by this item precede its sub-items in allExercises.
                parentIndex += items.exercises?.size ?: 0
                if (!items.items.isNullOrEmpty()) {
                    for (i in items.items) {
                        if (i.exercises != null && i.exercises.isNotEmpty()) {
                            for (e in i.exercises) {
                                // A child is given its parent's index because children are not in
                                // allExercises. Tapping a child therefore opens the pager at its
                                // parent.
                                e.parentIndex = parentIndex
                                if (!e.children.isNullOrEmpty()) {
                                    // A parent counts as wrong if any child is unanswered or wrong
                                    var x = false
                                    if (e.children != null) {
                                        for (c in e.children.orEmpty()) {
                                            c.parentIndex = parentIndex
                                            exercises.add(c)
                                            // An answer counts as missing when res is absent or 0,
                                            // or when ans is null or empty.
                                            if ((c.userAnswer?.res ?: 0) == 0 || c.userAnswer?.ans.isNullOrEmpty()) {
                                                x = true
                                            }
                                        }
                                    }
                                    if (x) {
                                        wrongExercises.add(e)
                                    }
                                } else {
                                    exercises.add(e)
                                    if ((e.userAnswer?.res ?: 0) == 0 || e.userAnswer?.ans.isNullOrEmpty()) {
                                        wrongExercises.add(e)
                                    }
                                }
                                // The counter advances once per third-level exercise, whatever its
                                // child count, to match how allExercises was filled.
                                parentIndex++
                            }
                        }
                    }
                }
                val exercises1: MutableList<Exercise> = ArrayList()
                for (e in exercises) {
                    if (e.userAnswer != null) exercises1.add(e)
                }
                // Only exercises with a recorded answer are marked notEdit. Exercises with no
                // userAnswer keep their current flag.
                for (e in exercises1) e.notEdit = true
                // The grid uses the expanded list, so each child takes its own numbered cell,
                // numbered from index onward.
                val adapter = ExerciseNumberAdapter(this, exercises, false, index)
                sectionBinding.itemExamCardGridView.setAdapter(adapter)
                sectionBinding.itemExamCardGridView.visibility = View.VISIBLE
                sectionBinding.itemExamCardGridView.setOnItemClickListener { parent, view, position, id ->
                    this@BngResultActivity.logAnalyticsEvent("Courses_TestReport_AnswerSheet")
                    val fragment = ExercisePagerFragment()
                    fragment.setExercises(allExercises)
                    val bundle = Bundle()
                    // The tapped cell's parentIndex becomes the pager's start position within
                    // allExercises, and the exam's title and base URLs go along in the arguments.
                    bundle.putInt("index", exercises[position].parentIndex)
                    bundle.putString("title", this@BngResultActivity.exam?.title)
                    bundle.putString("baseUrl", this@BngResultActivity.exam?.baseUrl)
                    bundle.putString("baseImageUrl", this@BngResultActivity.exam?.baseImageUrl)
                    fragment.setArguments(bundle)
                    fragment.show(supportFragmentManager, "")
                }
                // This advances the numbering by the cells just shown, children included, so the
                // next grid continues the sequence.
                index += exercises.size
            }
        }
    }
}
