/*
 * Shows one lesson's exam screen. It reads a UnitLesson and an optional LiveListItem from the
 * fragment arguments, then draws the star rating, the avatar, the title, the duration, the action
 * button and the list of exam children. Tapping the action button does one of three things: it
 * follows the lesson's action URI, opens an exam activity picked from the progress saved in
 * SectionDataStore, or opens the VIP purchase screen. For a live item in play state 3, a repeating
 * timer counts the remaining seconds down in the shared LiveListItem and posts SectionSubmitEvent
 * when it runs out. refreshContinueState re-reads saved progress to show a "continue (N%)" label;
 * it runs on resume and at several points in initView.
 */
package com.norrizo.passhsk.fragment

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.LessonExamBinding as FLessonExamBinding
import app.live.list.LiveListBinder
import app.section.ExamChildAdapter
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.bean.UnitLesson
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.openVipBuyFragment
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.BngExamMainActivity
import com.norrizo.passhsk.BngExamReadyActivity
import dialog.DialogHelper
import rx.Subscription
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.goToController
import com.norrizo.comm.isNewVip
import com.norrizo.comm.isNewVipPlus

class LessonExamFragment: BaseBindingFragment<FLessonExamBinding>(FLessonExamBinding::inflate) {
    private var lesson: UnitLesson? = null
    /**
     * Kept so the running timer can be cancelled when a new countdown starts, when time runs out,
     * and in onDestroyView.
     */
    private var countdown: Subscription? = null
    /**
     * Created in initView; startCountdown writes the remaining time into this adapter's
     * liveListItem.
     */
    var adapter: ExamChildAdapter? = null
        private set

    /**
     * Returns false to the base class's event bus hook; the fragment still posts
     * SectionSubmitEvent through postEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * remaining is captured by the listener and decremented before each check. Example: time 5
     * gives ticks that set left to 4, 3 and 2; on the fourth tick remaining reaches 1, so the
     * submit event is posted and the timer stops.
     */
    private fun startCountdown(time: Int) {
        var remaining = time
        // Cancels any earlier subscription so two timers never decrement the same item.
        countdown?.unsubscribe()
        countdown = timerInterval(1, object : TimerListener {
            override fun onNext() {
                binding.recyclerView.run {
                    if (--remaining <= 1) {
                        postEvent(SectionSubmitEvent())
                        countdown?.unsubscribe()
                    } else {
                        // Writes into the same LiveListItem instance that initView hands to the
                        // adapter, then rebinds every row. The countdown is started before the
                        // adapter is assigned, so the ?. calls skip the update until it exists.
                        this@LessonExamFragment.adapter?.liveListItem?.left = remaining
                        this@LessonExamFragment.adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks once the view is gone, since each tick touches binding.recyclerView.
        countdown?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()

        // Re-reads saved progress from SectionDataStore every time the fragment resumes.
        refreshContinueState()

    }
    override fun initView(v: View) {
        context?:return
        lesson = arguments?.getSerializable("model") as? UnitLesson
        // The store's current unfinished record. It decides whether the avatar is shown and
        // whether tapping start needs a confirmation.
        val unfinished = SectionDataStore.findCurrentUnfinished()

        lesson?.run {
            // A non-null star marks a lesson the user already has a task record for. Without one,
            // the button reads "start" and the stars are hidden.
            if (userTask?.star != null) {
                // Stays true only if every child has category 3, which includes null or empty
                // children. Example: categories [3, 3, 1] set it false, so the stars are shown.
                var allCategory3 = true
                lesson?.exam?.children?.forEach {
                    if (allCategory3 && it.category == 3) {
                    } else {
                        allCategory3 = false
                    }
                }
                if (allCategory3.not()) {
                    binding.star1.show2()
                    binding.star2.show2()
                    binding.star3.show2()
                }

                // The avatar appears when the unfinished record belongs to this task, or when the
                // lesson is active and the "active" argument is true. A stored local_avatar path
                // is loaded; if that string is empty, the default mipmap is used instead.
                if (unfinished?.task_id != null && unfinished?.task_id == lesson?.userTask?.task_id) {
                    binding.avatarView.show2()
                    if (UserPrefs.getString2("local_avatar").isEmpty()) {
                        binding.avatarView.setImageResource(R.mipmap.avatar)
                    } else {
                        context?.let { context->
                            context.loadImage(UserPrefs.getString2("local_avatar"), binding.avatarView)
                        }
                    }
                } else if (this.active && arguments?.getBoolean("active", false) == true) {
                    binding.avatarView.show2()
                    if (UserPrefs.getString2("local_avatar").isEmpty()) {
                        binding.avatarView.setImageResource(R.mipmap.avatar)
                    } else {
                        context?.let { context->
                            context.loadImage(UserPrefs.getString2("local_avatar"), binding.avatarView)
                        }
                    }
                } else {
                    binding.avatarView.setGone()
                }


                // star_status 0 draws earned stars with start_over; any other value, null
                // included, draws them with star_y.
                val start = when (userTask?.star_status) {
                    0 -> R.mipmap.start_over
                    else -> R.mipmap.star_y
                }

                // Stars fill from the left. For example, star 2 gives two earned images and one
                // star_n. Values outside 1..3 show three empty stars.
                when (userTask?.star) {
                    1 -> {
                        binding.star1.setImageResource(start)
                        binding.star2.setImageResource(R.mipmap.star_n)
                        binding.star3.setImageResource(R.mipmap.star_n)
                    }

                    2 -> {
                        binding.star1.setImageResource(start)
                        binding.star2.setImageResource(start)
                        binding.star3.setImageResource(R.mipmap.star_n)
                    }

                    3 -> {
                        binding.star1.setImageResource(start)
                        binding.star2.setImageResource(start)
                        binding.star3.setImageResource(start)
                    }

                    else -> {
                        binding.star1.setImageResource(R.mipmap.star_n)
                        binding.star2.setImageResource(R.mipmap.star_n)
                        binding.star3.setImageResource(R.mipmap.star_n)
                    }
                }

                if (allCategory3.not()) {
                    binding.star1.show2()
                    binding.star2.show2()
                    binding.star3.show2()
                }

                // lastAccuracy marks a lesson taken before, so the label becomes retest. The
                // refreshContinueState call that follows can replace it with the continue label.
                if (this.userTask?.lastAccuracy != null) {
                    binding.actionMessage.text = getString(R.string.btn_start_retest)
                }

                refreshContinueState()

            } else {
                binding.actionMessage.text = getString(R.string.start)
                refreshContinueState()


                binding.star1.setGone()
                binding.star2.setGone()
                binding.star3.setGone()
            }

            binding.title.setHtmlText(exam?.title + " <font color='#38A0FE'>${exam?.exrTotal} ${getString(R.string.subject)}</font>")
            // exam.duration is divided by 60 with integer division, e.g. 1800 gives 30 and 90
            // gives 1.
            binding.time.text = String.format(getString(R.string.min), exam?.duration?.div(60))
            // unlock chooses between a working start button and the locked look that leads to VIP
            // purchase.
            if (unlock) {
                binding.actionView.setBackgroundResource(R.drawable.btn)
                binding.actionLock.setGone()
                binding.actionMessage.show2()
                binding.actionView.setOnClickListener {
                    if (lesson?.userTask?.lastAccuracy != null) {
                        this@LessonExamFragment.logAnalyticsEventFragment("Courses_ClickBottom_TestAgain")
                    } else {
                        this@LessonExamFragment.logAnalyticsEventFragment("Courses_ClickBottom_StartTest")
                    }
                    // Starts straight away when there is no unfinished record or it belongs to
                    // this task. Otherwise the other task's record must be discarded first.
                    if (unfinished == null || lesson?.userTask?.task_id == unfinished.task_id) {
                        startLesson()
                    } else {
                        // An unfinished record whose index is 0 or less is deleted without asking.
                        if (unfinished.index!! <= 0) {
                            SectionDataStore.deleteUserUnfinished()
                            startLesson()
                            return@setOnClickListener
                        }
                        // Any selection in the dialog deletes the other record and starts; the
                        // index i is not examined.
                        DialogHelper.instance.showMessageDialog(context, getString(R.string.change_study), object : DialogHelper.ItemSelectListener {
                            override fun onItemSelected(i: Int) {
                                SectionDataStore.deleteUserUnfinished()
                                startLesson()
                            }
                        })
                    }
                }
                refreshContinueState()
            } else {
                binding.actionView.setOnClickListener {
                    // Only users that are neither new VIP nor new VIP plus are sent to purchase;
                    // for others the tap does nothing.
                    if (!isNewVipPlus() && !isNewVip()) {
                        this@LessonExamFragment.openVipBuyFragment(true,"companion_courseUnitTest")
                    }
                }
                binding.actionView.setBackgroundResource(R.drawable.lesson_action_lock)
                binding.actionLock.show2()
                binding.actionMessage.setGone()
            }




            // initRecyclerView
            val ctx = context
            val layoutManager = LinearLayoutManager(ctx)
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            binding.recyclerView.layoutManager = layoutManager
            val liveListItem = arguments?.getSerializable("live") as? LiveListItem
            // The countdown applies only to items that have leftTimeBegin and play state 3. The
            // remaining time is left minus the seconds elapsed since beginTime. Example: left 600
            // with beginTime 100 seconds ago gives 500, and the timer starts from 500. If 1 or
            // fewer seconds remain, the submit event is posted at once instead.
            liveListItem?.leftTimeBegin?.also { beginTime ->
                if (LiveListBinder.getPlayState(liveListItem) == 3) {
                    // 本地比较 当前时间 减去开始时间
                    val current = (System.currentTimeMillis() / 1000).toInt()
                    // 剩余 秒
                    val seconds = (liveListItem.left ?: 0) - (current - beginTime)
                    when {
                        seconds <= 1 -> {
                            // 倒计时到了
                            postEvent(SectionSubmitEvent())
                        }
                        else -> {
                            // 更新倒计时
                            liveListItem.left = seconds
                            // 启动定时器
                            startCountdown(seconds)
                        }
                    }
                }
            }
            // The adapter receives liveListItem after left has been adjusted above, so rows first
            // bind with the corrected remaining time.
            adapter = ExamChildAdapter(ctx, lesson?.exam?.children)
            adapter?.liveListItem = liveListItem
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * A non-empty action string is opened through goToController as a URI. Otherwise the lesson
     * needs access, or the user is sent to VIP purchase.
     */
    private fun startLesson() {
        if (lesson?.action.isNullOrEmpty().not()) {
            goToController(lesson?.action.toString(), Uri.parse(lesson?.action.toString()), activity, "companion_courseUnitTest")
        } else {
            if (lesson?.access == true) {
                val location2 = arguments?.getString("location2")
                when (lesson?.type) {
                    // Only types 1 and 2 have an analytics event; other types log nothing here.
                    1 -> this@LessonExamFragment.logAnalyticsEventFragment("Courses_StartStudying_${location2}_UnitTest")
                    2 -> this@LessonExamFragment.logAnalyticsEventFragment("Courses_StartStudying_${location2}_PastExams")
                }
                val bundle = Bundle()
                bundle.putString("title", lesson?.exam?.title.toString())
                bundle.putString("lesson_id", lesson?.id)
                bundle.putString("num", lesson?.num)
                bundle.putString("location", arguments?.getString("location", ""))
                bundle.putString("location2", arguments?.getString("location2", ""))
                bundle.putString("type", lesson?.type.toString())
                // The category comes from the first child only, and is omitted when there are no
                // children.
                if (lesson?.exam?.children.isNullOrEmpty().not()){
                    bundle.putString("category", lesson?.exam?.children?.get(0)?.category.toString())
                }
                bundle.putString("unit_id",arguments?.getString("unit_id"))
                // Saved progress is looked up only for a non-empty task id. A null result leads to
                // the start screens below.
                val sectionData = if (lesson?.userTask?.task_id.isNullOrEmpty().not()) {
                    SectionDataStore.findByTaskId(lesson?.userTask?.task_id)
                } else {
                    null
                }
                if (lesson?.userTask?.task_id != null) {
                    bundle.putString("task_id", lesson?.userTask?.task_id.toString())
                }
                // A known highAccuracy logs Courses_ContinueTest and passes the value converted
                // with toInt().
                if (lesson?.userTask?.highAccuracy != null) {
                    this@LessonExamFragment.logAnalyticsEventFragment("Courses_ContinueTest")
                    bundle.putString("highAccuracy", lesson?.userTask?.highAccuracy?.toInt().toString())
                }
                bundle.putBoolean("isLastItem",true)
                // With no progress or a wordIndex of "0", type 2 opens BngExamMainActivity and
                // other types open BngExamReadyActivity. Otherwise progress is wordIndex * 100 /
                // pageSize: for example, 3 of 10 gives 30 and resumes in BngExamActivity.
                when {
                    sectionData?.wordIndex == null || sectionData.wordIndex == "0" -> {
                        if (lesson?.type == 2) openActivityWithBundle(BngExamMainActivity::class.java, bundle) else openActivityWithBundle(BngExamReadyActivity::class.java, bundle)
                    }
                    else -> {
                        val accuracy = try {
                            sectionData.wordIndex.toString().toInt() * 100 / sectionData.pageSize.toString().toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                        if (accuracy <= 0) {
                            if (lesson?.type == 2) openActivityWithBundle(BngExamMainActivity::class.java, bundle) else openActivityWithBundle(BngExamReadyActivity::class.java, bundle)
                        } else {
                            openActivityWithBundle(BngExamActivity::class.java, bundle)
                        }
                    }
                }
            } else {
                this@LessonExamFragment.openVipBuyFragment(true,"companion_courseUnitTest")
            }
        }
    }

    /**
     * Acts only for unlocked lessons with a task id. When saved progress exists, it shows or hides
     * the avatar depending on whether the record's task_id matches, and sets the label to continue
     * with a percentage. Example: wordIndex 7 and pageSize 20 give "(35%)". Any exception from
     * parsing or a zero pageSize is caught and printed, leaving the label unchanged.
     */
    private fun refreshContinueState() {
        try {
            if (lesson?.unlock == true && lesson?.userTask?.task_id != null) {
                val sectionData = SectionDataStore.findByTaskId(lesson?.userTask?.task_id)
                if (sectionData?.wordIndex == null || sectionData?.wordIndex == "0") {
                } else {
                    // 根据进度显示继续
                    if (sectionData?.task_id!= null && sectionData?.task_id == lesson?.userTask?.task_id){
                        binding.avatarView.show2()
                        if (UserPrefs.getString2("local_avatar").isEmpty()) {
                            binding.avatarView.setImageResource(R.mipmap.avatar)
                        } else {
                            context?.let { context ->
                                context.loadImage(UserPrefs.getString2("local_avatar"), binding.avatarView)
                            }
                        }
                    }  else {
                        // This can hide an avatar that initView showed for an active lesson,
                        // because the saved record belongs to a different task.
                        binding.avatarView.setGone()
                    }
                    val accuracy = sectionData?.wordIndex.toString().toInt() * 100 / sectionData?.pageSize.toString().toInt()

                    binding.actionMessage.text = getString(R.string._continue) + "(${accuracy}%)"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
