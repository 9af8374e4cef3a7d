/*
 * Shows one lesson unit's sections in a list and routes each tap to the right study screen. The
 * "model" argument fills the adapter, and then either an explanation recording or a live item is
 * attached to that same adapter. A tap passes through analytics, the lock and access checks and a
 * conflict check against the stored unfinished task, then opens a deep link, an update screen,
 * SectionListActivity or SectionStartActivity with a Bundle built from the fragment arguments. A
 * live item in play state 3 starts a once-per-second countdown job, which onDestroyView cancels.
 */
package com.norrizo.systemclass.fragment

import com.norrizo.comm.showFragmentToastRes
import app.systemclass.ui.LessonAdapter2
import app.systemclass.ui.LiveSectionAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.bean.UnitLesson
import com.norrizo.bean.UnitLessonSection
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import app.binding.FSystemLessonBinding
import com.norrizo.home.UpdateVersionActivity
import com.norrizo.passhsk.SectionListActivity
import com.norrizo.passhsk.SectionStartActivity
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.live.list.LiveListBinder
import study.LearnDurationManager
import util.SectionDataStore
import com.norrizo.comm.goToController

class SystemLessonFragment :
    BaseBindingFragment<FSystemLessonBinding>(FSystemLessonBinding::inflate) {

    /**
     * Missing string arguments become "" and a missing unitType becomes -1, so the Bundle built
     * later never receives null for these keys.
     */
    private val unitId by lazy { arguments?.getString("unit_id") ?: "" }
    private val location by lazy { arguments?.getString("key_location") ?: "" }
    private val location2 by lazy { arguments?.getString("key_location2") ?: "" }
    private val unitType by lazy { arguments?.getInt("unitType", -1) ?: -1 }
    /**
     * This is a nullable Boolean because arguments itself may be null, and it is handed to
     * LiveSectionAdapter unchanged.
     */
    private val activityFlag by lazy { arguments?.getBoolean("activity", false) }
    /**
     * Holds the live countdown coroutine so a new initLive call or onDestroyView can cancel it.
     */
    private var liveJob: Job? = null

    /**
     * Nothing is set up when the "model" argument is missing or is not a UnitLesson.
     */
    override fun initView(view: View) {
        (arguments?.getSerializable("model") as? UnitLesson)?.let { model ->
            resetFontScale()
            initReviewButton(model)
            // setupSections must run before initLiveRecord or initLive, because both read the
            // adapter back from the RecyclerView and set nothing while it is still null.
            setupSections(model)

            // The explanation recording takes precedence, and the "live" argument is read only
            // when explainLesson is null.
            model.explainLesson?.let {
                initLiveRecord(it)
            } ?: run {
                (arguments?.getSerializable("live") as? LiveListItem)?.let { initLive(it) }
            }
        }
    }

    private fun setupSections(model: UnitLesson) {
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        requireBinding().recyclerView.adapter =
            LiveSectionAdapter(context, model.sections, activityFlag).apply {
                listener = object : LiveSectionAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, progress: String) {
                        // The position indexes model.sections, the same list the adapter was
                        // given.
                        val section = model.sections[position]

                        // The analytics event is logged before any lock check, so locked sections
                        // are counted too.
                        when (section.type) {
                            "word" -> logAnalyticsEventFragment("Courses_ClickVocab")
                            "grammar", "discern" -> logAnalyticsEventFragment("Courses_ClickGrammar")
                            "complex" -> logAnalyticsEventFragment("Courses_ClickCoursesplexTraining")
                            else -> logAnalyticsEventFragment("Courses_ClickSpecialTraining")
                        }

                        // Sections with access go through the learning-duration check here, while
                        // sections without access skip it here and meet it later in
                        // handleSectionClick, so a normal start passes that check once either way.
                        if (section.access) {
                            context?.let {
                                LearnDurationManager.runIfWithinLimit(it) {
                                    if (section.unlock) {
                                        onSectionSelected(position, section, progress)
                                    } else {
                                        showFragmentToastRes(R.string.tips_lock_message_lesson)
                                    }
                                }
                            }
                        } else if (section.unlock) {
                            onSectionSelected(position, section, progress)
                        } else {
                            showFragmentToastRes(R.string.tips_lock_message_lesson)
                        }
                    }
                }
            }
    }

    private fun onSectionSelected(
        position: Int, section: UnitLessonSection, progress: String
    ) {
        val currentUnfinished = SectionDataStore.findCurrentUnfinished()
        val sectionAdapter = requireBinding().recyclerView.adapter

        // isLastItem is true only for the final adapter row with no previous accuracy. For
        // example, with 5 items, position 4 and a null lastAccuracy it is true. If the adapter is
        // null, the count defaults to 1, so only position 0 qualifies.
        val noLastAccuracy = section.userTask?.lastAccuracy == null
        // Handle unfinished task conflict
        if (currentUnfinished != null) {
            // A different section is tapped while another task is unfinished. A stored index of 0
            // or less is discarded silently, and a higher index asks for confirmation first. Both
            // paths pass "" as progress, so the old progress is not carried over.
            if (section.userTask?.task_id != currentUnfinished.task_id) {
                if (currentUnfinished.index <= 0) {
                    SectionDataStore.deleteUserUnfinished()
                    handleSectionClick(
                        section,
                        position == (sectionAdapter?.itemCount ?: 1) - 1 && noLastAccuracy,
                        ""
                    )
                } else {
                    DialogHelper.showMessageDialog(
                        context,
                        getString(R.string.change_study),
                        object : DialogHelper.ItemSelectListener {
                            // The listener ignores which and discards the stored unfinished task
                            // before starting the tapped section.
                            override fun onItemSelected(which: Int) {
                                SectionDataStore.deleteUserUnfinished()
                                handleSectionClick(
                                    section,
                                    position == (sectionAdapter?.itemCount ?: 1) - 1 && noLastAccuracy,
                                    ""
                                )
                            }
                        })
                }
            } else {
                // Current section matches unfinished, start it
                handleSectionClick(
                    section,
                    position == (sectionAdapter?.itemCount ?: 1) - 1 && noLastAccuracy,
                    progress
                )
            }
        } else {
            // No unfinished task, start normally
            handleSectionClick(
                section,
                position == (sectionAdapter?.itemCount ?: 1) - 1 && noLastAccuracy,
                progress
            )
        }
    }

    private fun handleSectionClick(
        section: UnitLessonSection, isLastItem: Boolean, progress: String
    ) {
        // A section with a non-empty action is opened through goToController as a deep link,
        // skipping the type whitelist and the duration check.
        if (section.action.isNotEmpty()) {
            // Sections with an action are opened as a deep link
            val uri = Uri.parse(section.action)
            goToController(section.action, uri, context)
        } else {
            // Normal section handling
            if (section.access) {
                startSection(section, isLastItem, progress)
            } else {
                context?.let {
                    LearnDurationManager.runIfWithinLimit(it) {
                        startSection(section, isLastItem, progress)
                    }
                }

            }

        }
    }

    private fun startSection(section: UnitLessonSection, isLastItem: Boolean, progress: String) {

        // Only these types can be started. Any other type opens UpdateVersionActivity and returns
        // before any analytics or Bundle work.
        when (section.type) {
            "word", "grammar", "discern", "wordexercise", "exercise", "subjective", "sprint", "complex" -> {}
            else -> {
                openActivity(UpdateVersionActivity::class.java)
                return
            }
        }

        val locationPref = location2
        // Types other than word, grammar and discern are logged by type_alias. An alias outside
        // the three listed values logs nothing.
        when (section.type) {
            "word" -> {
                logAnalyticsEventFragment("Courses_StartStudying_${locationPref}_Vocab")
            }

            "grammar", "discern" -> {
                logAnalyticsEventFragment("Courses_StartStudying_${locationPref}_Grammer")
            }

            else -> {
                when (section.type_alias) {
                    "exercise_read" -> {
                        logAnalyticsEventFragment("Courses_StartStudying_${locationPref}_SpecialReading")
                    }

                    "exercise_listen" -> {
                        logAnalyticsEventFragment("Courses_StartStudying_${locationPref}_SpecialListening")
                    }

                    "exercise_write" -> {
                        logAnalyticsEventFragment("Courses_StartStudying_${locationPref}_SpecialWriting")
                    }

                }
            }
        }

        val bundle = Bundle()
        if (section.type == "subjective") {
            bundle.putBoolean("isSubjective", true)
        }
        bundle.putString("type", section.type)
        bundle.putInt("unitType", unitType)
        // The duration is 0 when the section has no data.
        bundle.putInt("duration", section.data?.duration ?: 0)
        bundle.putString("type_alias", section.type_alias ?: "")
        bundle.putString("location", location)
        bundle.putString("location2", location2)
        bundle.putString("sid", section.id)
        bundle.putString("mid", section.materialId)
        bundle.putString("lid", section.lessonId)
        bundle.putString("unit_id", unitId)
        bundle.putString("data_ver", section.data_ver)
        bundle.putBoolean("isLastItem", isLastItem)
        bundle.putString("sectionTitle", section.title)

        // task_id is added only when it is non-empty, so the started screen can tell a fresh start
        // from a resumed task.
        if (!section.userTask?.task_id.isNullOrEmpty()) {
            bundle.putString("task_id", section.userTask?.task_id)
        }
        if (section.userTask?.highAccuracy != null) {
            // Unlike the review path, which passes its highAccuracy as given, this stores the
            // string of the toInt() value.
            bundle.putString("highAccuracy", section.userTask?.highAccuracy?.toInt().toString())
        }

        // After the whitelist, only word, grammar and discern can reach SectionListActivity, and
        // only with a previous accuracy and a unitType other than 1. Progress is put in the Bundle
        // only on this branch.
        if (section.userTask?.lastAccuracy != null && unitType != 1 && section.type != "exercise" && section.type != "subjective" && section.type != "wordexercise" && section.type != "sprint" && section.type != "complex") {
            bundle.putString("progress", progress)
            openActivityWithBundle(SectionListActivity::class.java, bundle)
        } else {
            // Every other case opens SectionStartActivity through the login-gated opener.
            openActivityWithBundleIfLoggedIn(SectionStartActivity::class.java, bundle)
        }
    }

    private fun initReviewButton(model: UnitLesson) {
        // The button is hidden first and shown only when reviews is non-null.
        requireBinding().rlReviewView.setGone()
        if (model.reviews == null) return // Return early if no review model

        requireBinding().rlReviewView.show2()
        requireBinding().rlReviewView.setOnClickListener {
            // reviews is read again at click time, and a delayed review ignores the click.
            val review = model.reviews ?: return@setOnClickListener
            if (review.delayed) return@setOnClickListener

            val bundle = Bundle().apply {
                putBoolean("isReview", true)
                putString("task_id", review.taskId)
                putString("lid", review.lessonId)
                putString("data_ver", review.data_ver)
                putString("sectionTitle", review.title)
                // highAccuracy is added only when present, as the string given, with no
                // conversion.
                review.highAccuracy?.let { putString("highAccuracy", it) }
            }
            openActivityWithBundle(SectionStartActivity::class.java, bundle)
        }
    }

    private fun initLive(liveModel: LiveListItem, ) {
        // Any earlier countdown is cancelled so two jobs never update the same item.
        liveJob?.cancel()
        val activity = requireBinding().recyclerView.adapter

        if (activity is LiveSectionAdapter) {
            activity.liveListItem = liveModel
        } else if (activity is LessonAdapter2) {
            activity.liveListItem = liveModel
        }

        // The countdown runs only when leftTimeBegin is set and the play state is 3. Otherwise the
        // item stays attached without a timer.
        liveModel.leftTimeBegin?.let { startSystemTime ->
            val liveState = LiveListBinder.getPlayState(liveModel)
            if (liveState != 3) return

            val localSystemTime = (System.currentTimeMillis() / 1000).toInt()
            val duration = liveModel.left ?: 0
            // This gives the remaining seconds with the time already elapsed removed. For example,
            // left 600, leftTimeBegin 1000 and a local time of 1030 give 570.
            val realDuration = duration - (localSystemTime - startSystemTime)

            // Count down the remaining seconds once per second
            liveJob = GlobalScope.launch(Dispatchers.Main) {
                var i = realDuration
                // Each tick writes i to the item and redraws, counting down to 2. A realDuration
                // of 1 or less skips the loop and goes straight to 0.
                while (i > 1) {

                    // The adapter is read again on each tick rather than captured once.
                    val activity = requireBinding().recyclerView.adapter
                    if (activity is LiveSectionAdapter) {
                        activity.liveListItem?.left = i
                        activity.notifyDataSetChanged()
                    } else if (activity is LessonAdapter2) {
                        activity.liveListItem?.left = i
                        activity.notifyDataSetChanged()
                    }

                    delay(1000)
                    i--
                }

                // Once the loop ends, left is forced to 0 so the item shows the countdown as
                // finished.
                val activity = requireBinding().recyclerView.adapter
                if (activity is LiveSectionAdapter) {
                    activity.liveListItem?.left = 0
                    activity.notifyDataSetChanged()
                } else if (activity is LessonAdapter2) {
                    activity.liveListItem?.left = 0
                    activity.notifyDataSetChanged()
                }
            }

        }
    }

    private fun initLiveRecord(liveRecordModel: LiveRecordItemBean) {
        // Only the two known adapter types receive the recording, and any other adapter is left
        // untouched.
        val activity = requireBinding().recyclerView.adapter

        if (activity is LiveSectionAdapter) {
            activity.liveRecordItem = liveRecordModel
            activity.notifyDataSetChanged()
        } else if (activity is LessonAdapter2) {
            activity.liveRecordItem = liveRecordModel
            activity.notifyDataSetChanged()
        }
    }


    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the countdown from calling requireBinding after the view has been
        // destroyed.
        liveJob?.cancel()
    }
}
