/*
 * Loads a live-lesson homework over HTTP and flattens its sections into one exercise list. If the
 * response already holds the user's task data, it hands off to the result screen; otherwise it
 * shows the exercises in a ViewPager2 for answering. Every page change, whether from a swipe or
 * from a NextEvent/NextNowEvent, stops playback and credits elapsed time to the page being left.
 * It then refreshes the counter and title and schedules an AutoPlayEvent for the new page. The
 * submit button shows only on the last page; it posts all answers as Gson JSON with taskId, then
 * opens the result screen and finishes.
 */
package com.norrizo.live

import com.norrizo.comm.umEvent
import adapter2.ExercisePagerAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import app.base.PracticeActivity2
import app.binding.LiveHomeworkBinding
import view.click.DebouncedClickListener
import com.google.gson.Gson
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseList
import com.norrizo.bean.LiveHomework
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.NextNowEvent
import com.norrizo.http.HttpUtil
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.UserPrefs
import com.norrizo.comm.getBeiKaoUrl

class LiveHomeworkActivity : PracticeActivity2() {

    /**
     * Stays null until the homework response arrives, so readers mostly use safe calls.
     */
    var exerciseList: ExerciseList? = null
    private var lessonId: String? = ""
    private var homeworkType: String = ""
    var taskId: String = ""

    // Inflates the binding on first use and sets it as the content view
    private val binding by lazy {
        val inflated = LiveHomeworkBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LiveHomeworkBinding
        // Because setContentView runs inside the lazy block, the first access to binding in
        // initPage is what attaches the layout.
        setContentView(inflated.root)
        inflated
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        // Waits one second before advancing, whereas NextNowEvent posts the move without a delay.
        Handler().postDelayed({ advanceToNextPage() }, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextNowEvent) {
        Handler().post { advanceToNextPageNow() }
    }

    private fun advanceToNextPage() {
        // The bound is the last index, or 0 when the list is null; with 5 items, page 3 moves to 4
        // but page 4 stays. Changing the page fires onPageSelected, which does the bookkeeping.
        if (binding.viewPager.currentItem < (exerciseList?.items?.size?.minus(1) ?: 0)) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
    }

    private fun advanceToNextPageNow() {
        if (binding.viewPager.currentItem < (exerciseList?.items?.size?.minus(1) ?: 0)) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
    }

    private fun updateSubmitButton() {
        // True only on the last page, e.g. index 4 of 5 items gives 4 + 1 == 5.
        if (exerciseList?.items != null && getPageIndex() + 1 == exerciseList!!.items!!.size) {
            binding.submit.show2()
        } else {
            binding.submit.setGone()
        }
    }

    private fun loadHomework() {
        showLoadingDialog()
        // The loading dialog is closed in onFinish rather than in onSuccess2.
        HttpUtil.getLiveHomework(lessonId, homeworkType, object : HttpCallback<LiveHomework>(this@LiveHomeworkActivity) {
            override fun onSuccess2(t: LiveHomework) {
                handleHomework(t)
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    private fun handleHomework(t: LiveHomework) {
        // A missing task id becomes an empty string, which submitHomework later sends as is.
        taskId = t.taskId ?: ""
        exerciseList = buildExerciseList(t)

        // Stored answers mean the homework is already done: the result screen opens with the list
        // and the paid flag, and this activity finishes. If the intent has no extras, bundle is
        // null and nothing is added.
        if (t.myTask != null && t.myTask!!.data != null) {
            // Answers already present — show result
            val items = exerciseList?.items
            attachUserAnswers(items, t.myTask!!.data!!)
            val bundle = intent.extras
            bundle?.putSerializable("model", exerciseList)
            bundle?.putBoolean("isVip", paid)
            startActivityWithBundle(LiveHomeworkResultActivity::class.java, bundle)
            logAnalyticsEvent("Courses_Course_Click_ViewWork")
            finish()
            return
        }

        // Interactive mode
        logAnalyticsEvent("Courses_Course_Click_FinishWork")
        // The adapter is also kept in playerCallback, a member shown here only by assignment.
        playerCallback = ExercisePagerAdapter(this, false, exerciseList!!.items, "", "", false, false, -1, null)
        binding.viewPager.adapter = playerCallback
        binding.duration.text = "${getPageIndex() + 1}/${exerciseList?.items?.size}"
        // Title reads "listTitle-typeName", or just the type name when the list title is empty.
        if (exerciseList?.title.toString().isEmpty()) {
            binding.practiceTitle.text = "${exerciseList?.items?.get(getPageIndex())?.typeName}"
        } else {
            binding.practiceTitle.text = "${exerciseList?.title}-${exerciseList?.items?.get(getPageIndex())?.typeName}"
        }
        updateSubmitButton()
        // Starts playback for the first page after 300 ms, matching the 500 ms delay used on later
        // page changes.
        postEventDelayed(AutoPlayEvent(0), 300)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.iconBack.setOnClickListener { ActivityCompat.finishAfterTransition(this) }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    // submitAnswers must run before setPageIndex so the elapsed time is credited
                    // to the page being left, not to the new one.
                    playerService?.stop()
                    submitAnswers()
                    binding.duration.text = "${position + 1}/${exerciseList?.items?.size}"
                    if (exerciseList?.title.toString().isEmpty()) {
                        binding.practiceTitle.text = "${exerciseList?.items?.get(position)?.typeName}"
                    } else {
                        binding.practiceTitle.text = "${exerciseList?.title}-${exerciseList?.items?.get(position)?.typeName}"
                    }
                    setPageIndex(position)
                    updateSubmitButton()
                    postEventDelayed(AutoPlayEvent(position), 500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        lessonId = intent.stringExtra("lesson_id")
        // Falls back to "2" when no homework type is passed.
        homeworkType = intent.getStringExtra("homework_type") ?: "2"
        val token = UserPrefs.getString2("access_token")
        val language = UserPrefs.getString2("LAUNAGE")

        binding.practiceBeiKao.setOnClickListener {
            // Guards only against an empty list; the current page's lessonId and sectionId become
            // the eid and cid of the explanation URL.
            if (exerciseList?.items?.size != 0) {
                logAnalyticsEvent("Self_Learn_ClickTopicExplanation")
                umEvent(this, "um_beikao_item")
                val eid = exerciseList?.items?.get(getPageIndex())?.lessonId.toString()
                val cid = exerciseList?.items?.get(getPageIndex())?.sectionId.toString()
                startActivityWithExtra(WebActivity::class.java, "url", getBeiKaoUrl(eid, cid, token, language))
            }
        }

        binding.submit.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                submitHomework()
            }
        })

        loadHomework()
    }

    private fun submitHomework() {
        val allAnswers = collectAllAnswers(exerciseList?.items)
        showLoadingDialog()
        // Falls back to "1" when the caller does not say where the homework came from.
        val fromType = intent.getStringExtra("key_homework_come_from") ?: "1"
        val resultJson = Gson().toJson(allAnswers)
        HttpUtil.submitLiveHomework(fromType, taskId, lessonId, resultJson, object : HttpCallback<String>(this@LiveHomeworkActivity) {
            override fun onSuccess2(t: String) {
                handleSubmitResult(t)
            }

            // On error only the dialog closes, so the user stays on the page and can tap submit
            // again.
            override fun showError(code: Int, msg: String) {
                dismissLoadingDialog()
            }
        })
    }

    private fun handleSubmitResult(t: String) {
        val bundle = intent.extras
        bundle?.putSerializable("model", exerciseList)
        bundle?.putBoolean("isVip", paid)
        startActivityWithBundle(LiveHomeworkResultActivity::class.java, bundle)
        finish()
    }

    /**
     * Converts the time since the last start mark into whole seconds and adds it to the current
     * item's answerDur. A visit of 1–999 ms counts as one second, and longer ones truncate, e.g.
     * 2500 ms adds 2. Child items copy the parent's running total. Exceptions are only printed,
     * and the start mark is always reset so the next page's interval starts now.
     */
    override fun submitAnswers() {
        try {
            setLastPosition(System.currentTimeMillis())
            var timeInterval = getLastPosition() - getStartTime()
            val item = exerciseList?.items?.get(getPageIndex())
            // Items marked notEdit get no time added.
            if (!item?.notEdit!!) {
                if (timeInterval in 1..999) {
                    timeInterval = 1000
                }
                item.answerDur = if (item.answerDur == null) (timeInterval / 1000).toInt()
                else item.answerDur!! + (timeInterval / 1000).toInt()

                if (item.children != null) {
                    item.children?.forEach { child ->
                        child.answerDur = exerciseList?.items?.get(getPageIndex())?.answerDur!!
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setStartTime(System.currentTimeMillis())
    }

    private fun buildExerciseList(homework: LiveHomework): ExerciseList {
        val exercises = ArrayList<Exercise>()
        // Sections without an exerciseEntity are skipped, so the pager count can be lower than the
        // section count.
        homework.list.forEach { section ->
            section.exerciseEntity?.let { exercises.add(it) }
        }
        // The title comes from a string resource; the other text fields are left blank and the
        // last list starts empty.
        return ExerciseList(
            getString(R.string.btn_wrong_test),
            "",
            "",
            "",
            exercises,
            ArrayList()
        )
    }

    override fun needsEventBus() = true
}
