/*
 * Shows one lesson's sections in a vertical list and drives a single bottom button whose label and
 * action come from the learner's progress: start learning, do it again, start review, or continue
 * an unfinished task. initView reads the lesson, the locked-section fallback and an optional live
 * item from the arguments, builds the adapter and then calls setupAdapter. setUserVisibleHint
 * repeats setupAdapter whenever the page becomes visible. List taps and button taps both pass
 * through handleSectionClick, then startSection, which settles any stored unfinished task, and
 * finally openSectionActivity, which picks the screen to launch. A live countdown, when running,
 * keeps the adapter's remaining seconds current and posts SectionSubmitEvent near zero.
 */
package com.norrizo.passhsk.fragment

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.LessonFragmentBinding
import app.live.list.LiveListBinder
import app.section.LessonSectionAdapter
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLesson
import com.norrizo.bean.UnitLessonSection
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.openVipBuyFragment
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.show2
import com.norrizo.event.ReviewUIEvent
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.home.UpdateVersionActivity
import com.norrizo.passhsk.SectionListActivity
import com.norrizo.passhsk.SectionStartActivity
import com.norrizo.passhsk.UnitActivity
import dialog.DialogHelper
import rx.Subscription
import util.SectionDataStore
import com.norrizo.comm.goToController
import view.click.DebouncedClickListener

class LessonFragment: BaseBindingFragment<LessonFragmentBinding>(LessonFragmentInflater) {
    /**
     * Page index of this lesson, sent with every ReviewUIEvent so listeners can tell which lesson
     * switched mode; 0 when absent.
     */
    private val lessonPosition by lazy { arguments?.getInt("lessonPosition", 0) ?: 0 }

    /**
     * Set only in initView after the context check; together with lesson it gates the refresh in
     * setUserVisibleHint.
     */
    private var rootView: View? = null
    private var lesson: UnitLesson? = null
    /**
     * Section opened from the locked-section dialog in handleSectionClick in place of the tapped
     * one.
     */
    private var lastSection: UnitLessonSection? = null
    /**
     * Its itemCount decides in startSection whether a section is the last one; a null adapter is
     * treated as holding a single item.
     */
    var adapter: LessonSectionAdapter? = null
        private set

    /**
     * Live countdown created by startCountdown; cancelled before a new one starts and when the
     * view is destroyed, so ticks stop touching the binding once the view is gone.
     */
    private var timerSubscription: Subscription? = null

    override fun isEventBusEnabled(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        timerSubscription?.unsubscribe()
    }

    /**
     * Rebuilds the button state each time the page becomes visible, so the button reflects
     * progress made on other screens; skipped until initView has stored both the view and the
     * lesson.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (rootView != null && lesson != null) {
                setupAdapter(rootView as View, lesson)
            }
        }
    }

    /**
     * Decides the bottom button from section progress in three passes: visibility, then label and
     * click action, then an override for a stored unfinished task. With a null lesson no section
     * is seen, the first three visibility cases all fail and the button is hidden.
     */
    private fun setupAdapter(view: View, lessonModel: UnitLesson?) {
        var isAllStarPassed = true
        val sections = lessonModel?.sections

        var hasSubjective = false
        var hasDone = false
        if (sections != null) {
            // isAllStarPassed turns false at the first non-subjective section under two stars (a
            // missing task counts as 0) and stays false; subjective sections are ignored for it.
            for (section in sections) {
                // Setting hasSubjective before the hasDone check in the same iteration lets the
                // first subjective section itself count toward hasDone.
                if (!hasSubjective && section.type == "subjective")
                    hasSubjective = true
                if (section.type != "subjective" && isAllStarPassed)
                    isAllStarPassed = (section.userTask?.star ?: 0) >= 2
                // only sections from the first subjective one on count as done
                if (hasSubjective && !hasDone && section.userTask?.lastAccuracy != null)
                    hasDone = true
            }
        }
        when {
            // The button stays visible while a review exists, any non-subjective section is under
            // two stars, or a subjective part exists with nothing attempted; for example stars 3
            // and 2, no reviews and no subjective section hide it.
            lessonModel?.reviews != null -> binding.btn.show2()
            !isAllStarPassed -> binding.btn.show2()
            hasSubjective && !hasDone -> binding.btn.show2()
            else -> binding.btn.setGone()
        }
        // Resets the background and posts a non-review event first; the branches below switch to
        // review mode only when a review is offered.
        setReviewMode(view, false)

        if (binding.btn.visibility == View.VISIBLE) {
            // Ends true only if every section has a lastAccuracy; the first unattempted section
            // sets it false and breaks. Empty or null sections leave it true.
            var isAllLearned = true
            for ( section in sections.orEmpty()) {
                if (!isAllLearned || section.userTask?.lastAccuracy != null) {
                    isAllLearned = true
                } else {
                    isAllLearned = false
                    break
                }
            }
            if (isAllLearned) {
                var hasLowStar = false
                var canReview = true
                var hasSubjectiveSection = false
                var hasDoneSubjective = false

                // Unlike the first pass, a missing star counts as -1 here and subjective sections
                // are included, so an unrated subjective section makes hasLowStar true.
                for(section in sections.orEmpty()) {
                    if (!hasLowStar)
                        hasLowStar = (section.userTask?.star ?: -1) < 2

                    // canReview needs a review object and at least two stars on every
                    // non-subjective section, and once false it stays false. A lesson with only
                    // subjective sections keeps it true even without reviews.
                    if (section.type != "subjective") {
                        if (canReview && lessonModel?.reviews != null)
                            canReview = (section.userTask?.star ?: -1) >= 2
                        else
                            canReview = false
                    }

                    if (!hasSubjectiveSection)
                        hasSubjectiveSection = section.type == "subjective"

                    if (hasSubjectiveSection && !hasDoneSubjective)
                        hasDoneSubjective = section.userTask?.lastAccuracy != null
                }

                // The do-it-again label is set first; a review label below overrides it, and the
                // review listener replaces this one.
                if (hasLowStar) {
                    binding.btn.text = getString(R.string.do_it_again)
                    binding.btnTip.show2()
                    binding.btn.setOnClick(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View?) {
                            logAnalyticsEventFragment("Courses_Course_ClickBottom_StartAgain")
                            lessonModel?.let{ mutableUnitLesson ->
                                mutableUnitLesson.sections?.let { lessonSections ->
                                    var selectSection = lessonSections.first { it.type != "subjective" }
                                    // Selection starts from the first non-subjective section
                                    // (first throws if there is none), and selectIndex is set to
                                    // its position in the list.
                                    var selectIndex: Int? = null
                                    lessonSections.forEachIndexed { index, section ->
                                        if (section == selectSection) {
                                            selectIndex = index
                                        }
                                    }
                                    // pick the non-subjective section with the lowest star
                                    lessonSections.forEachIndexed { index, section ->
                                        if (section.type != "subjective" &&
                                            (section.userTask?.star ?: 0) < (selectSection.userTask?.star
                                                ?: 0)
                                        ) {
                                            // Only a strictly lower star moves the choice, so ties
                                            // keep the earliest section: stars 2, 1, 0, 1 end at
                                            // index 2.
                                            selectIndex = index
                                            selectSection = section
                                        }
                                    }
                                    // The chosen section goes through the same lock and
                                    // unfinished-task checks as a list tap.
                                    selectIndex?.let { handleSectionClick(it, mutableUnitLesson) }
                                }
                            }
                        }
                    })
                }

                if (canReview) {
                    // With a subjective part, review is offered only once some section from the
                    // first subjective one on has been attempted; otherwise the label left by the
                    // step above remains.
                    if (hasSubjectiveSection) {
                        if (hasDoneSubjective) {
                            binding.btn.text = getString(R.string.start_review)
                            binding.btnTip.setGone()
                            setReviewMode(view, true)
                        }
                    } else {
                        binding.btn.text = getString(R.string.start_review)
                        binding.btnTip.setGone()
                        setReviewMode(view, true)
                    }
                    // Compares the current label, so the review listener is attached after either
                    // branch above has set start_review.
                    if (binding.btn.text == getString(R.string.start_review)) {
                        binding.btn.setOnClick(object : DebouncedClickListener() {
                            override fun onDebouncedClick(v: View?) {
                                logAnalyticsEventFragment("Courses_Course_ClickBottom_StartReview")
                                // Nothing happens unless the host is UnitActivity and the review
                                // is not delayed.
                                if (activity is UnitActivity) {
                                    lessonModel?.reviews?.let{ revier ->
                                        if(!revier.delayed) {

                                            // highAccuracy is added to the bundle only when
                                            // present.
                                            val bundle = Bundle().apply {
                                                putBoolean("isReview", true)
                                                putString("task_id", revier.taskId)
                                                putString("lid", revier.lessonId)
                                                putString("data_ver", revier.data_ver)
                                                putString("sectionTitle", revier.title)
                                                if (revier.highAccuracy != null) {
                                                    putString(
                                                        "highAccuracy",
                                                        revier.highAccuracy
                                                    )
                                                }
                                            }

                                            openActivityWithBundle(SectionStartActivity::class.java, bundle)
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            } else {
                // Some section is still unattempted, so the button starts learning.
                binding.btn.text = getString(R.string.start_learning)
                binding.btn.setOnClick(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        logAnalyticsEventFragment("Courses_Course_ClickBottom_StartStudy")
                        // Opens the first section without a lastAccuracy; the return exits
                        // onDebouncedClick from inside the inline forEachIndexed, so only one
                        // section opens.
                        lessonModel?.let{ mutableUnitLesson ->
                            mutableUnitLesson.sections?.forEachIndexed { index, section ->
                                if (section.userTask?.lastAccuracy == null) {
                                    handleSectionClick(index, mutableUnitLesson)
                                    return
                                }
                            }
                        }
                    }
                })
            }
        }

        // Runs after the passes above and overrides them: the section whose task matches the
        // stored unfinished task forces the button visible with a continue label.
        val unFinishedData = SectionDataStore.findCurrentUnfinished()
        if (unFinishedData != null && lessonModel != null) {
            lessonModel.sections?.forEachIndexed { index, section ->
                if (unFinishedData.task_id == section.userTask?.task_id) {
                    binding.btn.show2()
                    binding.btnTip.setGone()
                    var progress = ""
                    // The percent uses integer division: index 3 of pageSize 8 gives 300 / 8 = 37,
                    // shown as continue(37%); a zero or negative value on either side shows 0%.
                    if (unFinishedData.index.toInt() > 0 && unFinishedData.pageSize.toInt() > 0) {
                        progress =
                            (unFinishedData.index.toInt() * 100 / unFinishedData.pageSize.toInt()).toString() + "%"
                        binding.btn.text =
                            getString(R.string._continue) + "(${unFinishedData.index.toInt() * 100 / unFinishedData.pageSize.toInt()}%)"
                    } else {
                        progress = "0%"
                        binding.btn.text = "${getString(R.string._continue)}(0%)"
                    }
                    // Continuing is never review mode, even if a review label was set above.
                    setReviewMode(view, false)
                    binding.btn.setOnClick(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View?) {
                            logAnalyticsEventFragment("Courses_Course_ClickBottom_ContinueStudy")
                            // Passes the computed percent so startSection can hand it on when the
                            // stored task is this same one.
                            handleSectionClick(index, lessonModel, progress)
                        }
                    })
                }
            }
        }
    }

    /**
     * Logs a type-specific click event (discern shares the grammar event), then opens the section
     * if it is unlocked; model.sections must be non-null or the !! throws.
     */
    private fun handleSectionClick(position: Int, model: UnitLesson, c: String = "") {
        val section = model.sections!![position]
        if (section.type == "word") {
            logAnalyticsEventFragment("Courses_Course_ClickVocab")
        } else if (section.type == "grammar") {
            logAnalyticsEventFragment("Courses_Course_ClickGrammar")
        } else if (section.type == "complex") {
            logAnalyticsEventFragment("Courses_Course_ClickComplexTraining")
        } else if (section.type == "discern") {
            logAnalyticsEventFragment("Courses_Course_ClickGrammar")
        } else {
            logAnalyticsEventFragment("Courses_Course_ClickSpecialTraining")
        }
        if (section.unlock) {
            startSection(position, section, c)
        } else {
            // A locked tap offers lastSection in its place, and no dialog appears if lastSection
            // is null.
            lastSection?.let {
                DialogHelper.showLockMessageDialog(
                    context,
                    object: DialogHelper.ItemSelectListener {
                        override fun onItemSelected(which: Int) {
                            if (which == 0)
                                // Choice 0 starts lastSection with which (0) as its position, so
                                // the last-item check in startSection treats it as index 0.
                                startSection(which, it, c)
                        }
                    })
            }
        }
    }

    /**
     * isLastItem tells the next screen this is the final, never-attempted section: the position
     * must equal adapter itemCount - 1 and lastAccuracy must be null. With 4 items position 3
     * qualifies; with a null adapter only position 0 does.
     */
    private fun startSection(c: Int, b: UnitLessonSection, progress: String) {
        val isLastItem = b.userTask?.lastAccuracy == null
        var taskId = b.userTask?.task_id

        val unFinishedData = SectionDataStore.findCurrentUnfinished()
        // A stored unfinished task for a different section is deleted before opening, and an empty
        // progress is passed; the dialog asks first only when that task has progress (index above
        // 0).
        if (unFinishedData != null && taskId != unFinishedData.task_id) {
            if (unFinishedData.index.toInt() > 0) {
                DialogHelper.showMessageDialog(
                    context,
                    getString(R.string.change_study),
                    object: DialogHelper.ItemSelectListener {
                        // Any dialog choice deletes the stored task and opens the section, because
                        // which is not inspected.
                        override fun onItemSelected(which: Int) {
                            SectionDataStore.deleteUserUnfinished()
                            openSectionActivity(b, c == (adapter?.itemCount
                                ?: 1) - 1 && isLastItem, "")
                        }
                    })
            } else {
                SectionDataStore.deleteUserUnfinished()
                openSectionActivity(b, c == (adapter?.itemCount ?: 1) - 1 && isLastItem, "")
            }
        } else {
            // With no conflicting unfinished task, the caller's progress is passed through
            // unchanged.
            openSectionActivity(b, c == (adapter?.itemCount ?: 1) - 1 && isLastItem, progress)
        }
    }

    /**
     * Review mode hides the tip and uses btn_review; both modes post ReviewUIEvent with
     * lessonPosition.
     */
    private fun setReviewMode(view: View, review: Boolean) {
        if (review) {
            binding.btnTip.setGone()
            postEvent(ReviewUIEvent(true, lessonPosition))
            binding.btn.setBackgroundResource(R.drawable.btn_review)
        } else {
            postEvent(ReviewUIEvent(false, lessonPosition))
            binding.btn.setBackgroundResource(R.drawable.btn)
        }
    }

    /**
     * A missing context returns before rootView is set, which also keeps setUserVisibleHint from
     * refreshing.
     */
    override fun initView(view: View) {
        context?: return
        rootView = view
        lastSection = arguments?.getSerializable("lastSection") as? UnitLessonSection
        val model = arguments?.getSerializable("model") as? UnitLesson

        val live = arguments?.getSerializable("live") as? LiveListItem
        if (model != null) {
            live?.let { liveListItem ->
                liveListItem.leftTimeBegin?.toInt()?.let { begin ->
                    if (LiveListBinder.getPlayState(liveListItem) == 3) {
                        // Remaining seconds are left minus the seconds elapsed since
                        // leftTimeBegin: left 600, begin 1000 and now 1100 give 500. Only play
                        // state 3 is counted down.
                        val now = (System.currentTimeMillis() / 1000).toInt()
                        val left = liveListItem.left?:0
                        val remain = left - (now - begin)
                        // At one second or less the submit event is posted at once and no timer
                        // starts.
                        if(remain<=1) {
                            postEvent(SectionSubmitEvent())
                        } else {
                            liveListItem.left = remain
                            startCountdown(remain)
                        }
                    }
                }
            }

            lesson = model
            val layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            binding.recyclerView.layoutManager = layoutManager
            // The adapter holds the same live item, whose left value startCountdown updates on
            // each tick.
            adapter = LessonSectionAdapter(context, model.sections, arguments?.getBoolean("active", false))
                .apply { liveListItem= live }
            binding.recyclerView.adapter = adapter
            adapter?.listener = object : LessonSectionAdapter.ItemClickListener {
                // List taps and button taps share handleSectionClick.
                override fun onItemClick(position: Int, progress: String) {
                    handleSectionClick(position, model, progress)
                }
            }
        }
        // Runs even when model is null, in which case the button ends up hidden.
        setupAdapter(view, model)
    }

    /**
     * Each tick lowers remain by one: starting from 3, the first tick shows 2, and the second
     * reaches 1, posts SectionSubmitEvent and stops the timer.
     */
    private fun startCountdown(time: Int) {
        var remain = time
        timerSubscription?.unsubscribe()
        timerSubscription = timerInterval(1, object : TimerListener {
            override fun onNext() {
                binding.recyclerView.let {
                    val x = --remain
                    if(x <= 1) {
                        postEvent(SectionSubmitEvent())
                        timerSubscription?.unsubscribe()
                    } else {
                        // Rebinds the whole list so the remaining time is redrawn.
                        adapter?.liveListItem?.left = x
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * A non-empty action is routed through goToController and skips the access and type checks.
     * Without access the VIP purchase screen opens, and a type outside the listed ones opens
     * UpdateVersionActivity.
     */
    private fun openSectionActivity(m: UnitLessonSection, isLastItem: Boolean, progress: String) {
        if (m.action.isNotEmpty()) {
            goToController(m.action, Uri.parse(m.action), activity, "companion_course")
        } else {
            if (m.access) {
                if (m.type == "word" || m.type == "grammar" || m.type == "discern" || m.type == "wordexercise" || m.type == "exercise" || m.type == "subjective" || m.type == "sprint" || m.type == "complex") {
                    val location2 = arguments?.getString("location2", "")
                    // Start events are chosen by type for word, grammar and discern; the other
                    // listed types log only for the three exercise aliases, and any other alias
                    // logs nothing.
                    when (m.type) {
                        "word" -> {
                            logAnalyticsEventFragment("Courses_StartStudying_${location2}_Vocab")
                        }
                        "grammar", "discern" -> {
                            logAnalyticsEventFragment("Courses_StartStudying_${location2}_Grammer")
                        }
                        else -> {
                            when (m.type_alias) {
                                "exercise_read" -> {
                                    logAnalyticsEventFragment("Courses_StartStudying_${location2}_SpecialReading")
                                }
                                "exercise_write" -> {
                                    logAnalyticsEventFragment("Courses_StartStudying_${location2}_SpecialWriting")
                                }
                                "exercise_listen" -> {
                                    logAnalyticsEventFragment("Courses_StartStudying_${location2}_SpecialListening")
                                }
                            }
                        }
                    }
                    val bundle = Bundle()
                    if (m.type == "subjective") {
                        bundle.putBoolean("isSubjective", true)
                    }
                    bundle.putString("type", m.type)
                    // A missing unitType becomes -1 and a missing duration 0, so both keys always
                    // hold an int.
                    bundle.putInt("unitType", arguments?.getInt("unitType", -1) ?: -1)
                    bundle.putInt("duration", (m.data?.duration) ?: 0)
                    bundle.putString("type_alias", (m.type_alias) ?: "")
                    bundle.putString("location", arguments?.getString("location", ""))
                    bundle.putString("location2", arguments?.getString("location2", ""))
                    bundle.putString("sid", m.id)
                    bundle.putString("mid", m.materialId)
                    bundle.putString("lid", m.lessonId)
                    bundle.putString("unit_id", arguments?.getString("unit_id"))
                    bundle.putString("data_ver", m.data_ver)
                    bundle.putBoolean("isLastItem", isLastItem)
                    bundle.putString("sectionTitle", m.title)
                    // task_id is added only when it is present and non-empty.
                    if (m.userTask?.task_id != null && m.userTask?.task_id?.isNotEmpty() == true) {
                        bundle.putString("task_id", m.userTask?.task_id)
                    }
                    if (m.userTask?.highAccuracy != null) {
                        // highAccuracy is passed as the text of its toInt() value.
                        bundle.putString("highAccuracy", m.userTask?.highAccuracy?.toInt().toString())
                    }
                    // An attempted section reopens on SectionStartActivity for unit type 1 or the
                    // exercise-like types; otherwise it opens SectionListActivity with the
                    // progress text and no login check. An unattempted section always goes to
                    // SectionStartActivity.
                    if (m.userTask?.lastAccuracy != null) {
                        if (arguments?.getInt("unitType", -1) == 1 || m.type == "exercise" || m.type == "subjective" || m.type == "wordexercise" || m.type == "sprint" || m.type == "complex") {
                            openActivityWithBundleIfLoggedIn(SectionStartActivity::class.java, bundle)
                        } else {
                            bundle.putString("progress", progress)
                            openActivityWithBundle(SectionListActivity::class.java, bundle)
                        }
                    } else {
                        openActivityWithBundleIfLoggedIn(SectionStartActivity::class.java, bundle)
                    }
                } else {
                    openActivity(UpdateVersionActivity::class.java)
                }
            } else {
                this.openVipBuyFragment(true, "companion_course")
            }
        }
    }

    companion object {
        /**
         * Puts only lessonPosition into the arguments, while initView reads the model, the live
         * item and other keys from the same bundle; without a model no list is built and the
         * button is hidden.
         */
        fun newInstance(lessonPosition: Int) = LessonFragment().apply {
            arguments = Bundle().apply {
                putInt("lessonPosition", lessonPosition)
            }
        }
    }
}
