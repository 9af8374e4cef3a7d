/*
 * Shows one lesson of a course unit and routes the learner into the next screen. The lesson is
 * fetched from the server by the unit_id and lesson_id intent extras each time the activity
 * resumes. renderLesson splits the result: lessons of type 1 or 2 get an exam card with a single
 * action button, and other types get a clickable section list. Either kind may carry a live item
 * whose countdown fetches the lesson again when it runs out. Before an exam or section opens, it
 * is compared with the unfinished local record in SectionDataStore, which is either discarded or
 * kept until the user confirms. Coroutines run in a MainScope that onDestroy cancels.
 */
package com.norrizo.systemclass

import com.norrizo.comm.showToastRes
import app.systemclass.ui.LessonAdapter2
import app.systemclass.ui.LiveSectionAdapter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.UnitLesson
import com.norrizo.bean.UnitLessonSection
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import app.binding.SystemLessonBinding as ActivitySystemLessonBinding
import com.norrizo.db.bean.SectionUserData
import com.norrizo.home.UpdateVersionActivity
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.BngExamMainActivity
import com.norrizo.passhsk.BngExamReadyActivity
import com.norrizo.passhsk.SectionListActivity
import com.norrizo.passhsk.SectionStartActivity
import dialog.DialogHelper
import http.HttpCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.live.list.LiveListBinder
import study.LearnDurationManager
import util.SectionDataStore
import util.UserPrefs.getString2
import com.norrizo.comm.goToController

class SystemLessonActivity : BaseActivity(), CoroutineScope {

    /**
     * initPage reads binding, so this first access inflates the layout and sets it as the content
     * view before the toolbar views are handed to initToolbarTitle with an empty title.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitle(
            "",
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )
    }

    // 通过反射调用 inflate，并设置为内容视图
    private val binding by lazy {
        // Looks up the static inflate(LayoutInflater) method of the binding class and invokes it
        // with a null receiver; because the lazy block also calls setContentView, whichever code
        // first touches binding decides when the layout is attached.
        val inflated = ActivitySystemLessonBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySystemLessonBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * MainScope dispatches on the main thread, so the countdown in renderLive may touch views
     * directly; the activity exposes this scope's context as its own, which is why launch and
     * cancel() below need no receiver.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Indexed by the lesson number in renderLesson, wrapping around every ten lessons.
     */
    private val lessonBackgrounds = arrayOf(
        R.drawable.system_lesson_bg_1,
        R.drawable.system_lesson_bg_2,
        R.drawable.system_lesson_bg_3,
        R.drawable.system_lesson_bg_4,
        R.drawable.system_lesson_bg_5,
        R.drawable.system_lesson_bg_6,
        R.drawable.system_lesson_bg_7,
        R.drawable.system_lesson_bg_8,
        R.drawable.system_lesson_bg_9,
        R.drawable.system_lesson_bg_10
    )

    private val unitId: String by lazy { intent.stringExtra("unit_id") }
    private val lessonId: String by lazy { intent.stringExtra("lesson_id") }
    private val location: String by lazy { intent.stringExtra("key_location") }
    private val location2: String by lazy { intent.stringExtra("key_location2") }
    /**
     * Defaults to -1 when the extra is absent, which startSectionActivity treats like any value
     * other than 1.
     */
    private val unitType: Int by lazy { intent.getIntExtra("key_unit_type", -1) }
    /**
     * Passed to LiveSectionAdapter and checked in renderExamCard, where an active lesson shows the
     * avatar only when this is true.
     */
    private val isFromActivity: Boolean by lazy { intent.getBooleanExtra("activity", false) }
    /**
     * Holds the current countdown so renderLive can cancel it before starting another; without
     * that, each onResume fetch would add a parallel ticker.
     */
    private var liveJob: Job? = null

    /**
     * Confirmation callback for switching tasks: whatever item is picked, it deletes the
     * unfinished local record first, then opens the lesson held in lesson1.
     */
    inner class ChangeStudyConfirm(val lesson1: UnitLesson) : DialogHelper.ItemSelectListener {
        override fun onItemSelected(position: Int) {
            SectionDataStore.deleteUserUnfinished()
            openLesson(lesson1)
        }
    }

    /**
     * A non-empty action string wins and is handed to goToController both raw and parsed as a Uri;
     * otherwise the exam starts directly when access is true, or only through
     * LearnDurationManager.runIfWithinLimit when it is false.
     */
    private fun openLesson(lesson: UnitLesson) {
        if (lesson.action.isNullOrEmpty().not()) {
            goToController(lesson.action.toString(), Uri.parse(lesson.action.toString()), this, "companion_courseUnitTest")
        } else {
            if (lesson.access) {
                startBngExam(lesson)
            } else {
                LearnDurationManager.runIfWithinLimit(this) { startBngExam(lesson) }
            }
        }
    }

    /**
     * 从服务器拉取本课
     */
    private fun fetchLesson() {
        // Called from onResume and again when a live countdown ends; the loading dialog opened
        // here is closed in the callback's onFinish, while rendering happens only in onSuccess2.
        showLoadingDialog()
        HttpUtil.getUnitLesson(unitId, lessonId, object : HttpCallback<UnitLesson>(this) {
            override fun onSuccess2(data: UnitLesson) {
                super.onSuccess2(data)
                renderLesson(data)
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
            }
        })
    }

    private fun renderLesson(data: UnitLesson) {
        // An empty or null num counts as 0; coerceAtLeast(1) then maps both 0 and 1 to the first
        // background, and 12 becomes (12 - 1) % 10 = 1, the second drawable.
        val num = if (data.num.isNullOrEmpty()) 0 else data.num?.toInt() ?: 0
        binding.viewBg.setBackgroundResource(lessonBackgrounds[(num.coerceAtLeast(1) - 1) % lessonBackgrounds.size])
        binding.tvTitle.text = data?.title
        binding.tvStatrGet.text = data?.star.toString()
        // A star count of exactly 0 is drawn white, any other count yellow.
        binding.tvStatrGet.setTextColor(Color.parseColor(if (data?.star?.equals(0) == true) "#FFFFFF" else "#FFE71F"))
        binding.tvStatrTotal.text = "/${data?.starTotal.toString()}"

        renderReview(data)

        // Types 1 and 2 use the exam card with LessonAdapter2; every other type lists sections
        // through LiveSectionAdapter.
        if (data.type == 1 || data.type == 2) {
            renderExamCard(data)
        } else {
            renderSections(data)
        }

        // Must run after the adapter is installed above, because renderLive finds that adapter on
        // the RecyclerView to attach the live item.
        renderLive(data)
    }

    /**
     * 展示考卷卡片
     */
    private fun renderExamCard(data: UnitLesson) {
        binding.llExamTop.show2()
        binding.actionView.show2()
        // Read once per render, so the click handler below compares against the record as it was
        // when the card was drawn, not at click time.
        val localSectionData = SectionDataStore.findCurrentUnfinished()
        // The avatar shows when the unfinished local record belongs to this lesson's task, or,
        // without that match, when the lesson is active and the page was opened with the activity
        // flag; the local_avatar preference supplies the image, falling back to the bundled avatar
        // when empty.
        if (data.userTask?.star != null) {
            if (localSectionData?.task_id != null && localSectionData.task_id == data.userTask?.task_id) {
                binding.avatarView.show2()
                if (getString2("local_avatar").isEmpty()) {
                    binding.avatarView.setImageResource(R.mipmap.avatar)
                } else {
                    this@SystemLessonActivity.loadImage(getString2("local_avatar"), binding.avatarView)
                }
            } else {
                if (data.active && isFromActivity) {
                    binding.avatarView.show2()
                    if (getString2("local_avatar").isEmpty()) {
                        binding.avatarView.setImageResource(R.mipmap.avatar)
                    } else {
                        this@SystemLessonActivity.loadImage(getString2("local_avatar"), binding.avatarView)
                    }
                } else {
                    binding.avatarView.setGone()
                }
            }
            // With a star value present, the label becomes the retest text only if lastAccuracy
            // exists and otherwise keeps what it held; without a star value it reads the start
            // text.
            if (data.userTask?.lastAccuracy != null) {
                binding.actionMessage.text = getString(R.string.btn_start_retest)
            }
        } else {
            binding.actionMessage.text = getString(R.string.start)
        }
        // Unlocked lessons get a working button; locked ones only show a toast, itself gated by
        // runIfWithinLimit.
        if (data.unlock) {
            binding.actionView.setBackgroundResource(R.drawable.btn)
            binding.actionLock.setGone()
            binding.actionMessage.show2()
            binding.actionView.setOnClickListener {
                if (data.userTask?.lastAccuracy != null) {
                    this@SystemLessonActivity.logAnalyticsEvent("Courses_Course_ClickBottom_TestAgain")
                } else {
                    this@SystemLessonActivity.logAnalyticsEvent("Courses_Course_ClickBottom_StartTest")
                }
                // An unfinished record for another task is dropped silently when its index is 0 or
                // less; a higher index asks first through ChangeStudyConfirm.
                if (localSectionData != null && localSectionData.task_id != data.userTask?.task_id) {
                    if (localSectionData.index!! <= 0) {
                        // 删除本地数据
                        SectionDataStore.deleteUserUnfinished()
                        openLesson(data)

                    } else {
                        val hint = getString(R.string.change_study)
                        DialogHelper.showMessageDialog(this@SystemLessonActivity, hint, ChangeStudyConfirm(data))
                    }
                } else {
                    openLesson(data)
                }
            }
            // Runs after the label is set above, so a saved progress percentage replaces the start
            // or retest text and may override the avatar visibility chosen earlier.
            renderContinueProgress(data)
        } else {
            binding.actionView.setBackgroundResource(R.drawable.lesson_action_lock)
            binding.actionLock.show2()
            binding.actionMessage.setGone()
            binding.actionView.setOnClickListener {
                LearnDurationManager.runIfWithinLimit(this) {
                    showToastRes(R.string.tips_lock_message_lesson)
                }
            }
        }
        // Exam title followed by the question count in blue, rendered as HTML.
        binding.tvExamTitle?.setHtmlText(
            "${data.exam?.title} <font color='#38A0FE'>${data.exam?.exrTotal} ${getString(
                R.string.subject
            )}</font>"
        )
        // The exam duration is divided by 60 before it fills the R.string.min format.
        binding.tvExamTime.text = String.format(getString(R.string.min), data.exam?.duration?.div(60))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = LessonAdapter2(this, data?.exam?.children)
    }

    /**
     * 展示课节列表
     */
    private fun renderSections(data: UnitLesson) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The listener is set on the new adapter at each render, so clicks resolve against the
        // latest lesson data.
        binding.recyclerView.adapter = LiveSectionAdapter(this, data?.sections, isFromActivity).apply {
            listener = SectionClickListener(data)
        }
    }

    inner class SectionClickListener(val data: UnitLesson) : LiveSectionAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, sectionLocation: String) {
            // The clicked position indexes data.sections directly, so the adapter's positions must
            // match that list one to one.
            val section = data.sections[position]
            when (section.type) {
                "word" -> logAnalyticsEvent("Courses_ClickVocab")
                "grammar" -> logAnalyticsEvent("Courses_ClickGrammar")
                "complex" -> logAnalyticsEvent("Courses_ClickCoursesplexTraining")
                "discern" -> logAnalyticsEvent("Courses_ClickGrammar")
                else -> logAnalyticsEvent("Courses_ClickSpecialTraining")
            }
            // When section.access is true, the unlock check is routed through
            // LearnDurationManager.runIfWithinLimit; otherwise it runs at once, and in both cases
            // a locked section only shows a toast.
            if (section.access) {
                LearnDurationManager.runIfWithinLimit(this@SystemLessonActivity) {
                    if (section.unlock) {
                        openSection(position, section, sectionLocation)
                    } else {
                        showToastRes(R.string.tips_lock_message_lesson)
                    }
                }
            } else {
                if (section.unlock) {
                    openSection(position, section, sectionLocation)
                } else {
                    showToastRes(R.string.tips_lock_message_lesson)
                }
            }
        }
    }

    private fun renderLive(data: UnitLesson) {
        // Cancelled before the early returns, so a lesson that no longer has a live item also
        // stops the old countdown.
        liveJob?.cancel()
        // Returns when there is no live item; otherwise the item goes to whichever adapter
        // renderLesson installed, and only one of the two casts below succeeds.
        val liveListItem = data.live ?: return

        (binding.recyclerView.adapter as? LiveSectionAdapter)?.liveListItem = liveListItem
        (binding.recyclerView.adapter as? LessonAdapter2)?.liveListItem = liveListItem

        // The countdown needs the server's reference time; without it the live item is shown but
        // never ticks.
        val leftTimeBegin = liveListItem.leftTimeBegin ?: return
        val playState = LiveListBinder.getPlayState(liveListItem)
        if (playState == 3) {
            // Remaining seconds are the server's left value minus the time since leftTimeBegin:
            // left 120, leftTimeBegin 1000 and now 1030 give 120 - 30 = 90.
            val now = (System.currentTimeMillis() / 1000L).toInt()
            var remaining = (liveListItem.left ?: 0) - (now - leftTimeBegin.toInt())
            // 每秒刷新剩余时间，倒计时结束后重新拉取本课
            liveJob = launch {
                // Stops once remaining reaches 1: starting from 90, the loop writes 90 down to 2
                // over 89 ticks, then fetchLesson renders again, which reruns this method with
                // fresh values.
                while (remaining > 1) {
                    val sectionAdapter = binding.recyclerView.adapter as? LiveSectionAdapter
                    if (sectionAdapter != null) {
                        sectionAdapter.liveListItem?.left = remaining
                        sectionAdapter.notifyDataSetChanged()
                    } else {
                        val examAdapter = binding.recyclerView.adapter as? LessonAdapter2
                        if (examAdapter != null) {
                            examAdapter.liveListItem?.left = remaining
                            examAdapter.notifyDataSetChanged()
                        }
                    }
                    delay(1000L)
                    remaining--
                }
                fetchLesson()
            }
        }
    }

    private fun renderReview(data: UnitLesson) {
        // Hidden first, so a later fetch whose lesson has no reviews hides the entry again.
        binding.rlReview.setGone()
        if (data.reviews == null) return
        binding.rlReview.show2()
        binding.rlReview.setOnClickListener {
            val reviews = data.reviews
            // The click re-reads data.reviews and does nothing when the review is delayed;
            // highAccuracy goes into the bundle only when present.
            if (reviews != null && !reviews.delayed) {
                val bundle = Bundle()
                bundle.putBoolean("isReview", true)
                bundle.putString("task_id",reviews?.taskId)
                bundle.putString("lid",reviews?.lessonId)
                bundle.putString("data_ver",reviews?.data_ver)
                bundle.putString("sectionTitle",reviews?.title)
                if (reviews.highAccuracy != null) {
                    bundle.putString("highAccuracy",reviews?.highAccuracy)
                }
                startActivityWithBundle(SectionStartActivity::class.java, bundle)
            }
        }
    }

    private fun openSection(position: Int, b: UnitLessonSection, sectionLocation: String) {
        val localSectionData = SectionDataStore.findCurrentUnfinished()
        // True when the section has no lastAccuracy yet; it travels on as isLastItem to
        // startSectionActivity.
        val z = (b.userTask?.lastAccuracy == null)
        // Same rule as the exam button: a record for another task is deleted outright at index 0
        // or below, and otherwise the user confirms; both switching paths pass an empty progress
        // string instead of sectionLocation.
        if (localSectionData != null && b.userTask?.task_id != localSectionData.task_id) {
            if (localSectionData.index!! <= 0) {
                // 删除本地数据
                SectionDataStore.deleteUserUnfinished()
                enterSection(b, z,"")
            } else {
                val hint = getString(R.string.change_study)
                DialogHelper.showMessageDialog(this, hint, object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        SectionDataStore.deleteUserUnfinished()
                        enterSection(b, z,"")
                    }
                })
            }
        } else {
            enterSection(b, z,sectionLocation)
        }
    }

    private fun startBngExam(lesson: UnitLesson) {
        // location2 becomes part of each analytics event name, so a location2 of X on a type 1
        // lesson logs Courses_StartStudying_X_UnitTest.
        val typeKey = location2
        when (lesson.type) {
            1 -> { logAnalyticsEvent("Courses_StartStudying_${typeKey}_UnitTest") }
            2 -> { logAnalyticsEvent("Courses_StartStudying_${typeKey}_PastExams") }
            else -> {}
        }


        val bundle = Bundle()
        bundle.putString("title", "${lesson.exam?.title}")
        bundle.putString("lesson_id", lesson.id)
        bundle.putString("num", lesson.num)
        bundle.putString("location", location)
        bundle.putString("location2", location2)
        bundle.putString("type", "${lesson.type}")
        // category comes from the first exam child only and is left out when there are no
        // children.
        if (lesson.exam?.children?.isNullOrEmpty() == false) {
            bundle.putString("category", lesson.exam?.children?.get(0)?.category.toString())
        }
        bundle.putString("unit_id", unitId)
        var sectionData: SectionUserData? = null
        // The local record is looked up only for a non-empty task id, but task_id goes into the
        // bundle whenever it is non-null, even when empty.
        if (!lesson.userTask?.task_id.isNullOrEmpty()) {
            sectionData = SectionDataStore.findByTaskId(lesson.userTask?.task_id)
        }
        if (lesson.userTask?.task_id != null) {
            bundle.putString("task_id", "${lesson.userTask?.task_id}")
        }
        if (lesson.userTask?.highAccuracy != null) {
            logAnalyticsEvent("Courses_ContinueTest")
            bundle.putString("highAccuracy", "${lesson.userTask?.highAccuracy?.toInt()}")
        }
        bundle.putBoolean("isLastItem", true)
        // Resume progress is wordIndex * 100 / pageSize in integer math: 3 of 50 gives 6 and opens
        // BngExamActivity directly, while 1 of 200 gives 0 and falls back to a fresh start; a
        // non-numeric value or a pageSize of 0 throws, is caught, and counts as 0.
        if (sectionData?.wordIndex != null && sectionData.wordIndex != "0") {
            val rate = try {
                sectionData.wordIndex.toString().toInt() * 100 / sectionData.pageSize.toString().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            if (rate > 0) {
                // 继续当前处理
                startActivityWithBundle(BngExamActivity::class.java, bundle)
            } else {
                // Fresh starts go to BngExamMainActivity for type 2 and to BngExamReadyActivity
                // for every other type.
                if (lesson.type == 2) {
                    startActivityWithBundle(BngExamMainActivity::class.java, bundle)
                } else {
                    startActivityWithBundle(BngExamReadyActivity::class.java, bundle)
                }
            }
        } else {
            if (lesson.type == 2) {
                startActivityWithBundle(BngExamMainActivity::class.java, bundle)
            } else {
                startActivityWithBundle(BngExamReadyActivity::class.java, bundle)
            }
        }
    }

    private fun startSectionActivity(item: UnitLessonSection, isLastItem: Boolean,section_location:String) {


        // Any type outside these eight sends the user to UpdateVersionActivity instead of a study
        // screen.
        if (!(item.type == "word" || item.type == "grammar" || item.type == "discern" || item.type == "wordexercise" || item.type == "exercise" || item.type == "subjective" || item.type == "sprint" || item.type == "complex")) {
            startActivity(UpdateVersionActivity::class.java)
        } else {
            val typeKey = location2
                when (item.type) {
                    "word" -> { logAnalyticsEvent("Courses_StartStudying_${typeKey}_Vocab") }
                    "grammar", "discern" -> { logAnalyticsEvent("Courses_StartStudying_${typeKey}_Grammer") }
                    else -> {
                        // Other types log an event only for these three aliases; any other alias
                        // logs nothing.
                        when (item.type_alias) {
                            "exercise_listen" -> { logAnalyticsEvent("Courses_StartStudying_${typeKey}_SpecialListening") }
                            "exercise_read" -> { logAnalyticsEvent("Courses_StartStudying_${typeKey}_SpecialReading") }
                            "exercise_write" -> { logAnalyticsEvent("Courses_StartStudying_${typeKey}_SpecialWriting") }
                        }
                    }
                }
            val bundle = Bundle()
            if (item.type == "subjective") {
                bundle.putBoolean("isSubjective", true)
            }
            bundle.putString("type", item.type)
            bundle.putInt("unitType", unitType)
            bundle.putInt("duration", item.data?.duration ?: 0)
            bundle.putString("type_alias", item.type_alias ?: "")
            bundle.putString("location", location)
            bundle.putString("location2", location2)
            bundle.putString("sid", item.id)
            bundle.putString("mid", item.materialId)
            bundle.putString("lid", item.lessonId)
            bundle.putString("unit_id", unitId)
            bundle.putString("data_ver", item.data_ver)
            bundle.putBoolean("isLastItem", isLastItem)
            bundle.putString("sectionTitle", item?.title)
            // task_id goes in only when non-empty, unlike startBngExam, which also passes an empty
            // one.
            if (item.userTask?.task_id?.isNotEmpty() == true) {
                bundle.putString("task_id", "${item.userTask?.task_id}")
            }
            if (item.userTask?.highAccuracy != null) {
                bundle.putString("highAccuracy", "${item.userTask?.highAccuracy?.toInt()}")
            }
            // Of the allowed types, only word, grammar and discern can reach SectionListActivity,
            // and only when they have a lastAccuracy and unitType is not 1; that path also
            // receives the progress string, and everything else opens SectionStartActivity.
            if (item.userTask?.lastAccuracy != null
                && unitType != 1
                && item.type != "exercise"
                && item.type != "subjective"
                && item.type != "wordexercise"
                && item.type != "sprint"
                && item.type != "complex") {
                bundle.putString("progress", "${section_location}")
                startActivityWithBundle(SectionListActivity::class.java, bundle)
            } else {
                startActivityWithBundle(SectionStartActivity::class.java, bundle)
            }
        }
    }

    private fun enterSection(section: UnitLessonSection, isLastItem: Boolean, progress: String) {
        // A non-empty action bypasses the type routing; otherwise access decides whether the
        // runIfWithinLimit gate is skipped or applied, as in openLesson.
        if (section.action.length > 0) {
            goToController(section.action, Uri.parse(section.action), this)
        } else if (section.access) {
            startSectionActivity(section, isLastItem, progress)
        } else {
            LearnDurationManager.runIfWithinLimit(this) { startSectionActivity(section, isLastItem, progress) }
        }
    }

    private fun renderContinueProgress(lesson: UnitLesson) {
        // The number parsing and division below can throw, and the catch then leaves the button
        // label as renderExamCard set it.
        try {
            if (lesson.unlock && lesson.userTask?.task_id != null) {
                val userData = SectionDataStore.findByTaskId(lesson.userTask?.task_id)
                // Only a saved wordIndex other than "0" counts as progress: 15 of 40 gives 1500 /
                // 40 = 37, and the label reads the continue text followed by (37%).
                if (userData?.wordIndex != null && userData.wordIndex != "0") {
                    if (userData.task_id != null && userData.task_id == lesson.userTask?.task_id) {
                        binding.avatarView.show2()
                        if (getString2("local_avatar").isEmpty()) {
                            binding.avatarView.setImageResource(R.mipmap.avatar)
                        } else {
                            this@SystemLessonActivity.loadImage(getString2("local_avatar"), binding.avatarView)
                        }
                    } else {
                        binding.avatarView.setGone()
                    }
                    val progress = (userData.wordIndex.toString().toInt() * 100 / userData.pageSize.toString().toInt())
                    binding.actionMessage.text = getString(R.string._continue) + "(${progress}%" + ")"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume makes the stars, locks and progress reflect what was done
        // in the exam or section screen just closed.
        fetchLesson()
        LearnDurationManager.syncLearnDuration(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which also stops any running liveJob countdown.
        cancel()
    }

    companion object
}
