/*
 * Runs one homework session: it fetches the homework by id, flattens its exercises into a pager,
 * restores earlier answers from the server record or else from a stored offline record, and lets
 * the user page through, answer and submit. Every page change or move goes through submitAnswers,
 * which charges the time spent on the page being left to elapsedMs and to that exercise's
 * answerDur. While mode is not 1, each forward move also saves the record locally. An explicit
 * submit sets mode to 1, saves locally, then uploads; on success it deletes the local copy and
 * opens the result screen, and submitting2 keeps saves from overlapping.
 */
package com.norrizo.homework

import adapter2.ExercisePagerAdapter
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.PracticeActivity2
import base.openExercise
import app.binding.ActivityExamBinding
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.HomeworkListItem
import com.norrizo.bean.HomeworkSubmitBean
import com.norrizo.bean.Record
import com.norrizo.bean.UserAnswer
import com.norrizo.comm.stringExtra
import com.norrizo.comm.postEvent
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.db.bean.OffHomeWorkRecord
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.CardClickEvent
import com.norrizo.event.FileCacheEvent
import com.norrizo.event.IsExamEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.NextNowEvent
import com.norrizo.event.UpdateHomeworkList
import com.norrizo.event.UpdateHomeworkOffList
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.NetworkUtils
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.cacheFilePathFromString
import com.norrizo.comm.initUserAnswerModelsForHomework
import com.norrizo.comm.changeTextSizeReset

class HomeworkActivity : PracticeActivity2() {
    /**
     * The lazy inflate also calls setContentView, so the layout is attached on first access, which
     * happens in initPage when the back button listener is set.
     */
    private val binding: ActivityExamBinding by lazy {
        ActivityExamBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Flat list of top-level exercises, filled by initHomework; the pager, timing, counts and
     * saved records all index into it by page position.
     */
    private var exercises = ArrayList<Exercise>()
    private var homeworkId = ""
    private var homeworkItem: HomeworkListItem? = null

    // 跟踪练习时间
    private var elapsedMs: Long = 0L

    /**
     * 0 while practising; forceSubmit sets 1, which is stored as the record's hand and stops the
     * move handlers from autosaving.
     */
    private var mode = 0

    /**
     * Records time on the current page, then after one second moves forward one page and
     * autosaves; on the last page nothing moves and nothing is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        submitAnswers()
        Handler().postDelayed({
            if (binding.viewPager.currentItem < exercises.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                if(mode != 1) submitHomework(true)
            }
        }, 1000)
    }

    /**
     * Same as the NextEvent handler but moves at once, without the one-second delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextNowEvent) {
        submitAnswers()
        if (binding.viewPager.currentItem < exercises.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            if(mode != 1) submitHomework(true)
        }
    }

    /**
     * Only tag 2 events jump, and their index is used directly as the pager position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CardClickEvent) {
        if (event.tag == 2) {
            binding.viewPager.currentItem = event.index
        }
    }

    /**
     * Set by submitHomework and cleared when a save ends: at once for autosaves or thrown
     * exceptions, in the upload's onFinish otherwise.
     */
    var submitting2 = false
    /**
     * Reuses the offline record stored for homeworkId or creates one, and overwrites all its
     * fields. Each child counts as one exercise and its parent is not counted; e.g. A with 3
     * children (2 answered) plus childless answered B gives exr_total 4, ans_total 3. rights
     * counts recordList entries with res == 1. A non-numeric lesson_id makes toLong throw, which
     * the catch handles by clearing submitting2.
     */
    private fun saveRecord(isAuto: Boolean, lesson_id: String, exam_id: String, hand: Int, duration: String, userExamData: ArrayList<UserAnswer>, records: String, recordList: ArrayList<UserAnswer>) {
        try {
            var localRecord = SectionDataStore.findOffHomeWorkRecord("$homeworkId")
            if(localRecord == null) {
                localRecord = OffHomeWorkRecord()
            }
            localRecord.id = lesson_id.toLong()
            localRecord.uid = UserPrefs.getString2("uid")
            localRecord.level =
                UserPrefs.getInt2("local_current_level", 1).toString()
            localRecord.hand = hand
            // Stored in seconds since the epoch.
            localRecord.updatedAt = (System.currentTimeMillis() / 1000).toInt()
            localRecord.lesson_id = lesson_id
            localRecord.exam_id = exam_id
            var ans_total = 0
            var exr_total = 0
            for (ex in exercises) {
                if (!ex.children.isNullOrEmpty()) {
                    for (c in ex.children.orEmpty()) {
                        if (c.userAnswer != null && !c.userAnswer?.ans.isNullOrEmpty()) {
                            ++ans_total
                        }
                        ++exr_total
                    }
                } else {
                    if (ex.userAnswer != null && !ex.userAnswer?.ans.isNullOrEmpty()) {
                        ++ans_total
                    }
                    ++exr_total
                }
            }
            localRecord.exr_total = exr_total
            localRecord.ans_total = ans_total
            localRecord.userExamData = Gson().toJson(userExamData)
            localRecord.duration = try { duration.toString() } catch (e: Exception) { e.printStackTrace(); "0" }
            localRecord.recentCategory = "0"
            localRecord.recentDuration = duration
            localRecord.index = pageIndex.toString()
            localRecord.records = records

            localRecord.isAsync = false

            var rights = 0
            for(ua in recordList) {
                if(ua.res == 1) {
                    ++rights
                }
            }
            localRecord.rights = rights

           // insertOrReplace on the same id means repeated autosaves keep overwriting one local
           // row.
           App.instance.daoSession?.offHomeWorkRecordDao?.insertOrReplace(localRecord)

            postEvent(UpdateHomeworkOffList())

            // Only a manual submission uploads; the time is sent in whole seconds, e.g. elapsedMs
            // 125400 becomes 125.
            if (!isAuto) {

                homeworkItem?.let {
                   showLoadingDialog()
                    HttpUtil.submitHomeworkRecord(it.id, userExamData, rights, exr_total, (elapsedMs/1000).toInt(), object : HttpCallback<String>(this) {

                        override fun onSuccess2(t: String) {
                            // Once the server has the record, the local copy is removed and the
                            // homework list is told to refresh.
                            App.instance.daoSession?.offHomeWorkRecordDao?.delete(localRecord)
                           postEvent(UpdateHomeworkList())
                            openResult()
                        }

                        override fun showError(e: Int, msg: String) {
                            super.showError(e, msg)
                            showToast(msg)
                        }

                        override fun onFinish() {
                            super.onFinish()
                            dismissLoadingDialog()
                            submitting2 = false
                        }

                    })
                }
            } else {
                submitting2 = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            submitting2 = false
        }
    }

    /**
     * Finishing after starting the result screen keeps Back from returning to the submitted
     * homework.
     */
    private fun openResult() {
        val bundle = Bundle()
        bundle.putString("homeworkId", homeworkId)
        this@HomeworkActivity.startActivityWithBundle(HomeworkResultActivity::class.java, bundle)
        finish()
    }

    /**
     * Without a network only the loading dialog is dismissed, so the pager stays empty.
     */
    private fun loadHomework() {
        if(NetworkUtils.checkNetwork(this)) {
            showLoadingDialog()
            HttpUtil.getHomework(homeworkId, object : HttpCallback<HomeworkListItem>(this) {
                override fun onSuccess2(t: HomeworkListItem) {
                    super.onSuccess2(t)
                    initHomework(t)
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoadingDialog()
                }
            })
        } else {
            dismissLoadingDialog()
        }
    }

    private fun initHomework(item: HomeworkListItem) {
        // Serializes the homework on a background thread and posts the file paths found in it, so
        // caching runs without blocking the UI.
        Thread {
            var dataStr = JSON.toJSONString(item)
            val files = cacheFilePathFromString("",dataStr)
            postEvent(FileCacheEvent(files, null))
        }.start()


        binding.btnLayout.show2()
        homeworkItem = item
        // Each wrapper's nested exercise and its children take the wrapper's exerciseId; wrappers
        // with no nested exercise are skipped.
        for (hi in item.exercises) {
            hi.exercises?.let {
                it.exerciseId = hi.exerciseId
                it.children?.let {
                    for (ex in it) {
                        ex.exerciseId = hi.exerciseId
                    }
                }
                exercises.add(it)
            }
        }
        // With nothing to show, the pager and header are never set up.
        if (exercises.size == 0) {
            return
        }

        //  如果 网络 有 record 数据 直接无视  本地的数据
        // 如果 网络没有 record 数据 需要把本地的数据添加进去
        val localRecord = item.user_exercise
        // The local record's userExamData holds the JSON records written by submitHomework, and
        // its duration holds elapsedMs as a string, so both can be read back here; a duration that
        // is not a number restarts timing at 0.
        if(localRecord?.items.isNullOrEmpty()) {
            val localRecord = SectionDataStore.findOffHomeWorkRecord("$homeworkId")
            val records = ArrayList<Record>()
            if(localRecord != null) {
                Log.e("devTest", "HomeworkActivity - initHomework \r\n id为 $homeworkId" + " 有本地记录" );
                elapsedMs = try { localRecord.duration.toLong() } catch (e: Exception) { 0 }
                if(localRecord.userExamData != null && localRecord.userExamData.isNotEmpty()) {
                    val list = JSON.parseArray(localRecord.userExamData, Record::class.java)
                    for (l in list) {
                        records.add(l)
                    }
                }
            }
            Log.e("devTest", "HomeworkActivity - initHomework \r\n " + Gson().toJson(records) );
            // Wrapping the local records in a HomeworkSubmitBean lets the server and local cases
            // share the restore step below.
            item.user_exercise = HomeworkSubmitBean(null, null, null, null, null, null, null, null, records, null)
        }
        if(!autoRepeat) {
            val audios = collectExerciseAudios(exercises)
            postEvent(AudioDownloadEvent(audios))
        }
        item.user_exercise?.let {
            if (!it.items.isNullOrEmpty()) {
                initUserAnswerModelsForHomework(it.items, exercises, recordMap)
            }
        }
        // Playback is stopped and submitAnswers resets startTime before the pager is built, so
        // timing starts fresh on the opening page.
        playerService?.stop()
        submitAnswers()
        setupViewPager(exercises)
    }

    /**
     * Opens on the first page not fully answered. A childless page needs its own answer; a page
     * with children is skipped if it has its own answer, else all children need one. E.g.
     * [answered, 1 of 2 children answered, unanswered] opens page 1; all answered opens the last
     * page.
     */
    private fun setupViewPager(results: ArrayList<Exercise>) {
        var unAnsweredPage = -1
        binding.headerLayout.visibility = View.VISIBLE
        playerCallback = ExercisePagerAdapter(this, autoRepeat, results, homeworkItem?.baseUrl, homeworkItem?.baseImageUrl, false, true, -1, null)
        binding.viewPager.adapter = playerCallback
        for ((idx, exercise) in results.withIndex()) {
            var flag = false
            if (exercise.userAnswer != null && !exercise.userAnswer!!.ans.isNullOrEmpty()) {
                continue
            }
            if (exercise.children.isNullOrEmpty()) {
                unAnsweredPage = idx
                break
            } else {
                for (c in exercise.children.orEmpty()) {
                    if (c.userAnswer == null || c.userAnswer!!.ans.isNullOrEmpty()) {
                        flag = true
                        break
                    }
                }
                if (flag) {
                    unAnsweredPage = idx
                    break
                }
            }
        }
        if (unAnsweredPage == -1) {
            unAnsweredPage = results.size - 1
        }
        // Posted so the page is set after the pager has taken the new adapter.
        binding.viewPager.post {
            binding.viewPager.currentItem = unAnsweredPage!!
        }
        binding.maxNum.text = "/" + results.size
        // Header shows a 1-based position, e.g. page index 1 of 3 shows "2" and "/3".
        binding.duration.text = "" + (unAnsweredPage + 1)
        binding.examTitle.text = results[unAnsweredPage].typeName
        val i = unAnsweredPage
        postEventDelayed(AutoPlayEvent(i), 1500)

        // The submit button only appears on the last page, matching onPageSelected.
        if (unAnsweredPage == results.size - 1) {
            binding.submit.show2()
        } else {
            binding.submit.setGone()
        }
    }

    /**
     * Returns while a save is still running. The collected answers serve both as the JSON records
     * string and as the source for the rights count.
     */
    private fun submitHomework(isAuto: Boolean) {
        if (submitting2) return
        if (exercises.size > 0) {
            submitting2 = true
            submitAnswers()

            val list = collectAllAnswers(exercises)
            val records = collectAllAnswers(exercises)
            saveRecord(isAuto = isAuto, homeworkId, homeworkId, mode, elapsedMs.toString(), records, Gson().toJson(list), list)
        }
    }

    /**
     * mode 1 is set before saving so it is stored as the record's hand and autosaves stop from
     * here on.
     */
    private fun forceSubmit() {
        if(submitting2) {
            return
        }
        showLoadingDialog()
        mode = 1
        submitHomework(false)
    }

    /**
     * Counts answered exercises the same way as saveRecord. When all are answered it submits
     * directly; otherwise it asks, e.g. 10 total and 7 done fill the message with "10", "7" and
     * "3", and only choice 1 submits.
     */
    fun checkAndSubmit() {

        var total = 0
        var done = 0
        for(e in exercises) {
            if(e.children?.isNotEmpty() == true) {
                for(c in e.children.orEmpty()) {
                    if(c.userAnswer != null && !c.userAnswer?.ans.isNullOrEmpty()) {
                        ++done
                    }
                    ++total
                }
            } else {
                if(e.userAnswer != null && !e.userAnswer?.ans.isNullOrEmpty()) {
                    ++done
                }
                ++total
            }
        }
        if(total == done) {
            forceSubmit()
        } else {
            val msg = java.lang.String.format(getString(R.string.msg_submit_exam), total.toString(), done.toString(), (total - done).toString())
            DialogHelper.showSubmitExamDialog(this, msg
            ) { index ->
                if (index == 1) {
                    forceSubmit()
                }
            }
        }
    }

    public override fun initPage(savedInstanceState: Bundle?) {
        // Makes the next getResources call apply the stored font scale once.
        isOffline = true
        setAutoPlayNext(true)

        val intent = intent
        //课程id
        homeworkId = getStringExtra(intent, "homeworkId")
        binding.iconBack.setOnClickListener {
            finish()
        }

        binding.stopExam.setGone()
        //点击暂停考试
        binding.stopExam.setOnClickListener {
            playerService?.pause()
            examFinished = true
            DialogHelper.showContinueExamDialog(this)
                .setOnDismissListener {
                    recordStartTime()
                    examFinished = false
                    playerService?.resume()
                }
        }
        binding.cardExam.setOnClickListener {
            DialogHelper.showPracticeCardDialogFull(this,
                exercises
            ) {

                checkAndSubmit()


            }
        }
        binding.submit.setOnClickListener {
            checkAndSubmit()
        }
        // Opens the current page's exercise by id; any exception is printed and ignored.
        binding.error.setOnClickListener {
            try {
                if (exercises.size > pageIndex && exercises[pageIndex] != null) {
                    openExercise(
                        exercises[pageIndex].id.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // submitAnswers runs before pageIndex is updated, so the elapsed time goes to the page
            // being left; then the new page's title, number and delayed autoplay are set.
            override fun onPageSelected(position: Int) {
                try {
                    playerService?.stop()
                    submitAnswers()
                    if (position >= exercises!!.size - 1) {
                        binding.submit.visibility = View.VISIBLE
                    } else {
                        binding.submit.visibility = View.GONE
                    }
                    pageIndex = position
                    postEventDelayed(AutoPlayEvent(position), 500)
                    binding.examTitle.text = exercises!![position].typeName
                    binding.duration.text = "" + (position + 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        loadHomework()
    }

    /**
     * Adds the time since startTime to elapsedMs and to the current exercise. Any positive time
     * under one second counts as 1000 ms, e.g. 400 ms adds 1000 ms and one second; 2750 ms adds
     * 2750 ms and two seconds. Children copy the parent's total. An out-of-range pageIndex is
     * caught, and startTime is reset either way.
     */
    override fun submitAnswers() {
        try {
            lastPosition = System.currentTimeMillis()
            // 计算当前页面交互时长
            var currentDuration = lastPosition - startTime
            if (currentDuration in 1..999) {
                currentDuration = 1000
            }
            elapsedMs += currentDuration

            exercises[pageIndex].answerDur += (currentDuration/1000).toInt()
            exercises[pageIndex].children?.forEach { it.answerDur = exercises[pageIndex].answerDur
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startTime = System.currentTimeMillis()
    }

    override fun isFontScaleAdaptive(): Boolean {
        return true
    }

    /**
     * While isOffline is set, applies the stored text size as the font scale once and clears the
     * flag; later calls return the plain resources.
     */
    override fun getResources(): Resources {
        return try {
            if (isOffline) {
                // 还原
                isOffline = false
                val resources = super.getResources()
                val configuration = resources.configuration
                configuration.fontScale = UserPrefs.getFloat2("local_text_size", 1.0f)
                resources.updateConfiguration(
                            configuration,
                            resources.displayMetrics
                        )
                resources

            } else {
                super.getResources()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.getResources()
        }
    }

    override fun onDestroy() {
        // Text size is reset before super.onDestroy runs.
        changeTextSizeReset(this)
        super.onDestroy()
    }

    /**
     * Audio is turned off and an IsExamEvent(false) is posted while the screen is paused; onResume
     * turns them back on.
     */
    override fun onPause() {
        super.onPause()
        setAudioEnabled(false)
        postEvent(IsExamEvent(false))
    }

    override fun onResume() {
        super.onResume()
        setAudioEnabled(true)
        postEvent(IsExamEvent(true))
    }

    companion object
}
