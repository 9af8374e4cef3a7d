/*
 * Shows one exam lesson: it reads a serialized UnitLesson and an optional live item from the
 * arguments, binds the exam header, action button, review row and question list, and sends clicks
 * to the matching exam screen. initView drives the order: bindExamView sets the button and the
 * list adapter, bindContinueText may relabel the button, bindReviewView sets the review row, and
 * then updateLiveRecord or initLive pushes live data into whichever adapter is set. Unfinished
 * progress saved in SectionDataStore decides the avatar, the continue percentage, a confirm dialog
 * and which exam activity openExam starts. A main-thread countdown job ticks the live item's
 * remaining seconds.
 */
package com.norrizo.systemclass.fragment

import com.norrizo.comm.showFragmentToastRes
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.SystemLessonExamBinding
import app.live.list.LiveListBinder
import app.systemclass.ui.LessonAdapter2
import app.systemclass.ui.LiveSectionAdapter
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.bean.UnitLesson
import com.norrizo.comm.loadImageFragment
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.db.bean.SectionUserData
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.BngExamMainActivity
import com.norrizo.passhsk.BngExamReadyActivity
import com.norrizo.passhsk.SectionStartActivity
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import study.LearnDurationManager
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.goToController

class SystemLessonExamFragment : BaseBindingFragment<SystemLessonExamBinding>(SystemLessonExamBinding::inflate) {


    /**
     * Countdown coroutine started by initLive; kept so it can be cancelled before a new one starts
     * and when the view is destroyed.
     */
    private var job : Job? = null


    /**
     * Each value is read from the arguments on first use; a missing key gives an empty string, -1
     * or false.
     */
    private val unitId by lazy { readUnitIdArg() }
    private val location by lazy { readLocationArg() }
    private val location2 by lazy { readLocation2Arg() }
    private val unitType by lazy { readUnitTypeArg() }
    /**
     * When true, bindExamView also shows the avatar for an active lesson that has no matching
     * unfinished record.
     */
    private val activity  by lazy { readActivityArg() }
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * Checked in order: a non-empty action link always wins, then access opens the exam directly,
     * otherwise the exam opens only inside LearnDurationManager's limit; with no context nothing
     * happens.
     */
    private fun handleLessonClick(model: UnitLesson) {
        if (!model.action.isNullOrEmpty()) {
            goToController(model.action.toString(), Uri.parse(model.action.toString()), context, "companion_courseUnitTest")
            return
        }

        if (model.access) {
            openExam(model)
            return
        }

        context?.let {
            LearnDurationManager.runIfWithinLimit(it) {
                openExam(model)
            }
        }
    }

    /**
     * The avatar is considered only when the user task has a star. It shows when the current
     * unfinished record has this lesson's task id, or when the lesson is active and the activity
     * flag is set. With no star the label is the start text. With a star and a last accuracy it
     * becomes the retest text; otherwise the layout's text stays.
     */
    private fun bindExamView(t: UnitLesson) {
        bindingOrNull?.run {
            examTopView.show2()
            actionView.show2()
            // Looked up once per bind and captured by the click listener, so later changes to the
            // store are not seen until the view is bound again.
            val data = SectionDataStore.findCurrentUnfinished()
            if (t.userTask?.star != null) {
                if (data?.task_id != null && data?.task_id == t.userTask?.task_id) {
                    avatarView.show2()
                    if (UserPrefs.getString2("local_avatar").isEmpty()) {
                        avatarView.setImageResource(R.mipmap.avatar)
                    } else {
                        this@SystemLessonExamFragment.loadImageFragment(UserPrefs.getString2("local_avatar") ?: "", avatarView)
                    }
                } else if (t.active && activity) {
                    avatarView.show2()
                    if (UserPrefs.getString2("local_avatar").isEmpty()) {
                        avatarView.setImageResource(R.mipmap.avatar)
                    } else {
                        this@SystemLessonExamFragment.loadImageFragment(UserPrefs.getString2("local_avatar") ?: "", avatarView)
                    }
                } else {
                    avatarView.setGone()
                }
                if (t.userTask?.lastAccuracy != null) {
                    actionMessage.text = getString(R.string.btn_start_retest)
                }
            } else {
                actionMessage.text = getString(R.string.start)

            }

            if (t.unlock) {
                actionView.setBackgroundResource(R.drawable.btn)
                actionLock.setGone()
                actionMessage.show2()
                actionView.setOnClickListener {
                    if (t.userTask?.lastAccuracy != null) {
                        this@SystemLessonExamFragment.logAnalyticsEventFragment("Courses_Course_ClickBottom_TestAgain")
                    } else {
                        this@SystemLessonExamFragment.logAnalyticsEventFragment("Courses_Course_ClickBottom_StartTest")
                    }

                    // An unfinished record for a different task must be cleared before this lesson
                    // opens. With index at zero or below it is deleted without asking; otherwise a
                    // dialog asks first. The callback does not check which item was chosen.
                    if (data != null && t.userTask?.task_id != data.task_id) {
                        if (data?.index!!<=0){
                            SectionDataStore.deleteUserUnfinished()
                            handleLessonClick(t)
                        }else{
                            DialogHelper.showMessageDialog(
                                context, getString(R.string.change_study),
                                object : DialogHelper.ItemSelectListener {
                                    override fun onItemSelected(select: Int) {
                                        SectionDataStore.deleteUserUnfinished()
                                        handleLessonClick(t)
                                    }
                                })
                        }
                      return@setOnClickListener
                    }
                    handleLessonClick(t)
                }
                // Runs after the label is set so it can replace it with the continue percentage.
                bindContinueText(t)
            } else {
                actionView.setBackgroundResource(R.drawable.lesson_action_lock)
                actionLock.show2()
                actionMessage.setGone()
                // A locked lesson only shows the lock toast, and only inside the learning-time
                // limit.
                actionView.setOnClickListener {
                    context?.let { ctx ->
                        LearnDurationManager.runIfWithinLimit(ctx) {
                            showFragmentToastRes(R.string.tips_lock_message_lesson)
                        }
                    }
                }
            }
            // For example, title "Unit 1" with exrTotal 20 renders "Unit 1" followed by a blue "20
            // " and the subject string.
            tvExamTitleView.setHtmlText(t.exam?.title + " <font color='#38A0FE'>" + t.exam?.exrTotal + " " + getString(R.string.subject) + "</font>")
            // The exam duration is divided by 60 for the minutes format, so 1800 gives 30.
            tvExamTimeView.text = String.format(getString(R.string.min), t.exam?.duration?.div(60))
            recyclerView.layoutManager = LinearLayoutManager(context)
            // initLive and updateLiveRecord find this adapter later, so it must be set before they
            // run.
            recyclerView.adapter = LessonAdapter2(context, t.exam?.children)
        }
    }

    /**
     * The live item goes to a LiveSectionAdapter if one is set, else to a LessonAdapter2. A
     * countdown starts only when leftTimeBegin is present and the play state is 3.
     */
    private fun initLive(liveModel: LiveListItem) {
        job?.cancel()
        (requireBinding().recyclerView.adapter as? LiveSectionAdapter)?.apply {
            this.liveListItem = liveModel
        } ?: (requireBinding().recyclerView.adapter as? LessonAdapter2)?.apply {
            this.liveListItem = liveModel
        }


        liveModel.leftTimeBegin?.let { leftTimeBegin ->
            if (LiveListBinder.getPlayState(liveModel) == 3) {
                // Remaining seconds are the stored left minus the seconds since leftTimeBegin:
                // left 600, begin 1000, now 1090 gives 510.
                var left  = (liveModel.left ?: 0) - ((System.currentTimeMillis()/1000).toInt()-leftTimeBegin.toInt())
                // GlobalScope is not tied to the view, and each tick calls requireBinding, so the
                // job must be cancelled in onDestroyView.
                job = GlobalScope.launch(Dispatchers.Main){
                    // Starting at 3 it publishes 3 and then 2, leaves the loop at 1 and publishes
                    // 0. A value of 1 or below goes straight to 0.
                    while (left>1){
                        (requireBinding().recyclerView.adapter as? LiveSectionAdapter)?.apply {
                            this.liveListItem?.left = left
                            this.notifyDataSetChanged()
                        } ?: (requireBinding().recyclerView.adapter as? LessonAdapter2)?.apply {
                            this.liveListItem?.left = left
                            this.notifyDataSetChanged()
                        }
                        delay(1000)
                        left -= 1
                    }
                    (requireBinding().recyclerView.adapter as? LiveSectionAdapter)?.apply {
                        this.liveListItem?.left = 0
                        this.notifyDataSetChanged()
                    } ?: (requireBinding().recyclerView.adapter as? LessonAdapter2)?.apply {
                        this.liveListItem?.left = 0
                        this.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Sets the recorded item on the same adapter choice as initLive and redraws the list.
     */
    private fun updateLiveRecord(liveRecordModel: LiveRecordItemBean){
        (requireBinding().recyclerView.adapter as? LiveSectionAdapter)?.apply {
            this.liveRecordItem = liveRecordModel
            this.notifyDataSetChanged()
        } ?:(requireBinding().recyclerView.adapter as? LessonAdapter2)?.apply {
            this.liveRecordItem = liveRecordModel
            this.notifyDataSetChanged()
        }
    }


    /**
     * The row is hidden first and shown only when the lesson has reviews. A click does nothing
     * when delayed is true; otherwise it starts SectionStartActivity in review mode with the
     * review's ids and title.
     */
    private fun bindReviewView(t: UnitLesson) {
        bindingOrNull?.run {
            rlReviewView.setGone()
            t.reviews ?: return

            rlReviewView.show2()
            rlReviewView.setOnClickListener {
                if (t.reviews == null){
                    return@setOnClickListener
                }

                if (t.reviews?.delayed ==  true){
                    return@setOnClickListener
                }
                val bundle = Bundle()
                bundle.putBoolean("isReview", true)
                bundle.putString("task_id", t.reviews!!.taskId)
                bundle.putString("lid", t.reviews!!.lessonId)
                bundle.putString("data_ver", t.reviews!!.data_ver)
                bundle.putString("sectionTitle", t.reviews!!.title)
                // highAccuracy is added only when present, so the next screen can tell it is
                // missing.
                if (t.reviews?.highAccuracy != null) {
                    bundle.putString("highAccuracy", t.reviews!!.highAccuracy)
                }
                openActivityWithBundle(SectionStartActivity::class.java, bundle)
            }
        }
    }

    /**
     * Stops the countdown so it no longer touches the view after it is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }


    /**
     * Without a "model" argument nothing is bound. explainLesson takes priority: the "live"
     * argument and its countdown are used only when explainLesson is null.
     */
    override fun initView(v: View) {
        val lesson = arguments?.getSerializable("model") as? UnitLesson ?: return
        resetFontScale()
        bindExamView(lesson)
        bindReviewView(lesson)
        if (lesson.explainLesson != null){
            updateLiveRecord(lesson.explainLesson!!)
        }else{
            (arguments?.getSerializable("live") as? LiveListItem)?.let {
                initLive(liveModel = it)
            }
        }

    }

    private fun readActivityArg(): Boolean {
        return arguments?.getBoolean("activity") ?: false
    }

    private fun readLocation2Arg(): String {
        return arguments?.getString("key_location2") ?: ""
    }

    private fun readLocationArg(): String {
        return arguments?.getString("key_location") ?: ""
    }

    /**
     * Logs an event for type 1 or 2, fills the bundle, then picks the screen. A saved record with
     * wordIndex other than "0" and a rate above 0 resumes in BngExamActivity. Every other case
     * opens BngExamMainActivity for type 2 and BngExamReadyActivity for any other type.
     */
    private fun openExam(model: UnitLesson?) {

        when (model?.type) {
            1 -> this.logAnalyticsEventFragment("Courses_StartStudying_${location2}_UnitTest")
            2 -> this.logAnalyticsEventFragment("Courses_StartStudying_${location2}_PastExams")
        }


        val bundle = Bundle()
        bundle.putString("title", model?.exam?.title.toString())
        bundle.putString("lesson_id", model?.id)
        bundle.putString("num", model?.num)
        bundle.putString("location", location)
        bundle.putString("location2", location2)
        bundle.putString("type", model?.type.toString())
        // category is taken from the first child only, and only when the list is non-empty.
        if (model?.exam?.children != null && model.exam?.children!!.isNotEmpty()) {
            bundle.putString("category", model.exam?.children?.get(0)?.category.toString())
        }
        bundle.putString("unit_id", unitId)


        val taskId = model?.userTask?.task_id
        var bean: SectionUserData? = null


        // The store is searched only for a non-empty id, but task_id is still added to the bundle
        // whenever it is non-null.
        if (!taskId.isNullOrEmpty()) {

            bean = SectionDataStore.findByTaskId(taskId)
        }
        if (taskId != null) {
            bundle.putString("task_id", taskId.toString())

        }

        if (model?.userTask?.highAccuracy != null) {
            this.logAnalyticsEventFragment("Courses_ContinueTest")

            bundle.putString("highAccuracy", model.userTask?.highAccuracy?.toInt().toString())
        }
        bundle.putBoolean("isLastItem", true)

        if (bean?.wordIndex != null && bean.wordIndex != "0") {

            // Integer percent: wordIndex 3 of pageSize 20 gives 15, and 1 of 200 gives 0. A parse
            // failure or a zero pageSize is caught and gives 0, which falls through to the start
            // screens.
            val rate = try {
                bean.wordIndex.toString().toInt() * 100 / bean.pageSize.toString().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            if (rate > 0) {
                openActivityWithBundle(BngExamActivity::class.java, bundle)
            } else {
                if (model?.type == 2) {
                    openActivityWithBundle(BngExamMainActivity::class.java, bundle)

                } else {
                    openActivityWithBundle(BngExamReadyActivity::class.java, bundle)
                }
            }
        } else {
            if (model?.type == 2) {
                openActivityWithBundle(BngExamMainActivity::class.java, bundle)

            } else {
                openActivityWithBundle(BngExamReadyActivity::class.java, bundle)
            }
        }

    }

    /**
     * An empty string is passed as unit_id when the argument is missing.
     */
    private fun readUnitIdArg(): String {
        return arguments?.getString("unit_id") ?: ""
    }

    /**
     * -1 marks a missing unitType argument.
     */
    private fun readUnitTypeArg(): Int {
        return arguments?.getInt("unitType", -1) ?: -1
    }





    /**
     * Replaces the label with the continue text only for an unlocked lesson whose saved record has
     * a wordIndex other than "0". For example, 5 of 10 shows "(50%)". Parse errors or a zero
     * pageSize are caught, which leaves the earlier label in place.
     */
    private fun bindContinueText(model: UnitLesson) {
        bindingOrNull?.run {
            try {
                if (model.unlock) {
                    if (model.userTask?.task_id != null) {
                        val bean = SectionDataStore.findByTaskId(model.userTask?.task_id)
                        if (bean?.wordIndex != null && bean.wordIndex != "0") {

                            // The avatar shows only when the found record's task id equals the
                            // lesson's; otherwise it is hidden.
                            if (bean.task_id != null && bean.task_id == model.userTask?.task_id) {
                                avatarView?.show2()
                                if (UserPrefs.getString2("local_avatar").isEmpty()) {
                                    avatarView?.setImageResource(R.mipmap.avatar)
                                } else {
                                    this@SystemLessonExamFragment.loadImageFragment(UserPrefs.getString2("local_avatar")
                                            ?: "", avatarView)
                                }
                            } else {
                                avatarView?.setGone()
                            }

                            val rate = bean.wordIndex.toString().toInt() * 100 / bean.pageSize.toString().toInt()
                            actionMessage.text = "${getString(R.string._continue)}(${rate}%)"
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
