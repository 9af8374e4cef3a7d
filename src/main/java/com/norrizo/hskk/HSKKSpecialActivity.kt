/*
 * Runs one HSKK special practice session: it asks the server to create a special, fetches that
 * special's exercises, shows one exercise per ViewPager page, and submits the scores before
 * opening the report screen. isExternal picks the API on every call: ExternalHskkApi with level,
 * token, uid and API URL, or HskkApi. Control runs from initPage to loadSpecialExercise, then the
 * create callback, which stores hskkId and starts the fetch, then SpecialExerciseCallback, which
 * fills specialExercise and the adapter. The exercise listener moves page by page, and after the
 * last page finishAndReport submits everything and opens HSKKSpecialReportActivity.
 */
package com.norrizo.hskk

import com.norrizo.comm.showToastRes
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.HskSpecialBinding
import app.exercise.RecordActivity
import app.speech.ExerciseListener
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.ExamSubmit
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseUserRecord
import com.norrizo.bean.Special
import com.norrizo.bean.SpecialExercise
import com.norrizo.comm.logObject
import com.norrizo.comm.stringExtra
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.showToast
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.toJsonString
import com.norrizo.db.bean.ApiCache
import dialog.SimpleOnPageChangeListener
import http.ExamApi as ExternalHskkApi
import http.HskkApi
import http.HttpCallback
import report.LessonPagerAdapter
import util.UserPrefs

class HSKKSpecialActivity : RecordActivity() {
    // 通过反射调用inflate创建布局，并设置为当前页面内容
    private val binding by lazy {
        val viewBinding = HskSpecialBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as HskSpecialBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * pagerAdapter's lazy block reads lessonId when it runs, so lessonId must be assigned before
     * pagerAdapter is first used; initPage does this before it sets the adapter.
     */
    private var lessonId = ""
    
    /**
     * 是否正在自动滚动到下一个exercise
     */
    private var autoAdvancing = false
    /**
     * This comes from the create response, with "" if the server sent null. It is then passed to
     * the fetch, the adapter, the submit and the report bundle.
     */
    private var hskkId = ""
    private var specialExercise: SpecialExercise? = null
    private var currentExercise: Exercise? = null
    /**
     * In external mode the adapter also gets the same auth parameters the activity sends with its
     * own requests.
     */
    private val pagerAdapter by lazy {
        LessonPagerAdapter(this, lessonId, false, exerciseListener).apply {
            if (isExternal) {
                setAuthParams(
                    getLevel().toString(),
                    getAccessToken(),
                    getUid(),
                    getApiUrl()
                )
            }
        }
    }
    /**
     * This listener links the adapter's pages back to the activity's timing, submission and paging
     * logic.
     */
    private val exerciseListener: ExerciseListener = object : ExerciseListener {
        override fun onStart() {
            // do nothing
        }

        override fun onRecordUpdated(exercise: Exercise) {
            submitAnswers()
            // Whole seconds of session time are added to the stored duration. For example, 5
            // stored plus a session of 12,345 ms gives 5 + 12 = 17, because the division drops the
            // remainder.
            exercise.localUserRecord?.duration = (exercise.localUserRecord?.duration ?: 0) +
                    (getSessionMillis() / 1000).toInt()
            this.logObject("updateRecord:${exercise.localUserRecord?.toJsonString()}")
            prepareLocalAudio(exercise)
            // Resetting the session clock means the next update counts only the time spent after
            // this one.
            setSessionMillis(0)
        }

        override fun onExerciseFinished(exercise: Exercise?) {
            // Only a null exercise or the exercise on the current page moves the pager on; a
            // finish event from any other page is ignored.
            if (exercise == null || currentExercise == exercise) {
                moveToNextExercise()
            }
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // External launches read lesson_id from the URI query and fall back to the string extra.
        // Internal launches take it from the serialized Special, or use "" if that is missing.
        lessonId = if (isExternal) {
            val data: Uri? = intent.data
            data?.getQueryParameter("lesson_id") ?: intent.stringExtra("lesson_id")
        } else {
            val special = intent.getSerializableExtra("model") as? Special
            special?.lesson_id ?: ""
        }
        binding.iconBack.setOnClickListener { finish() }
        binding.planSpeed.setOnClickListener {
            // A tag of 1 means slow mode is on. Any other tag, including the initial null, counts
            // as off, so the first tap turns it on.
            if (binding.planSpeed.tag == 1) {
                binding.planSpeed.setImageResource(R.mipmap.icon_tortoise_n)
                binding.planSpeed.tag = 0
            } else {
                binding.planSpeed.setImageResource(R.mipmap.icon_tortoise_y)
                binding.planSpeed.tag = 1
            }
            UserPrefs.setSpeedOpen(binding.planSpeed.tag == 1)
        }
        // This holds the page selected before the current one and is shared only with the listener
        // below.
        var prevSeekPosition = 0
        binding.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                stopPlayback()
                // If items is null, the title and counter keep their old values, but pausing and
                // seek updates still run.
                val exercise = specialExercise?.items?.get(position)
                if (exercise != null) {
                    currentExercise = exercise
                    binding.exrTitleView.text = specialExercise?.title + "\n" + (exercise.type?.name ?: "")
                    binding.exrCurrentView.text = (position + 1).toString()
                    // On a manual swipe, playPageAt gets the previous position. When
                    // moveToNextExercise has flagged an automatic advance, this call is skipped.
                    if (!autoAdvancing) {
                        pagerAdapter.playPageAt(prevSeekPosition)
                    }
                }
                pagerAdapter.pausePageAt(position)
                prevSeekPosition = position
                // The flag clears on every selection, so it only ever affects the single page
                // change that set it.
                autoAdvancing = false
                // The seek bar's max is items × 100, so selecting the third page (position 2) sets
                // progress to 200.
                binding.seekBar.progress = position * 100
            }
        })
        // Up to 20 pages on each side of the current one stay alive, along with their listener
        // callbacks.
        binding.viewPager.offscreenPageLimit = 20
        binding.viewPager.adapter = pagerAdapter
        loadSpecialExercise()
    }

    /**
     * The data loads in two steps: first create the special to get hskkId, then fetch its
     * exercises with that id.
     */
    private fun loadSpecialExercise() {
        showLoadingDialog()
        val callback: HttpCallback<ExamSubmit> = object : HttpCallback<ExamSubmit>() {
            // A failure in the create step dismisses the dialog here; in the fetch step,
            // SpecialExerciseCallback.onFinish dismisses it instead.
            override fun showError(error_code: Int, reason: String) {
                this@HSKKSpecialActivity.showToastRes(R.string.error_network)
                dismissLoadingDialog()
            }

            override fun onSuccess2(t: ExamSubmit) {
                hskkId = t.hskk_id ?: ""
                val callback = SpecialExerciseCallback(this@HSKKSpecialActivity)
                if (this@HSKKSpecialActivity.isExternal) {
                    ExternalHskkApi.requestHskkSpecialData(
                        this@HSKKSpecialActivity.lessonId,
                        this@HSKKSpecialActivity.hskkId,
                        this@HSKKSpecialActivity.getLevel().toString(),
                        this@HSKKSpecialActivity.getAccessToken(),
                        this@HSKKSpecialActivity.getUid(),
                        this@HSKKSpecialActivity.getApiUrl(),
                        callback
                    )
                } else {
                    HskkApi.getSpecialData(
                        this@HSKKSpecialActivity.lessonId,
                        this@HSKKSpecialActivity.hskkId, callback
                    )
                }
            }
        }
        if (isExternal) {
            ExternalHskkApi.requestHskkSpecialCreate(
                lessonId,
                getLevel().toString(),
                getAccessToken(),
                getUid(),
                getApiUrl(),
                callback
            )
        } else {
            HskkApi.createSpecial(lessonId, callback)
        }
    }

    /**
     * Answers are submitted and the session clock is reset before each move, so every exercise's
     * time is counted apart from the others.
     */
    private fun moveToNextExercise() {
        submitAnswers()
        setSessionMillis(0)
        val size = specialExercise?.items?.size ?: 0
        // With 5 items, positions 0 to 3 advance and position 4 finishes. With no items, size - 1
        // is -1, so the session finishes at once.
        if (binding.viewPager.currentItem < size - 1) {
            // 标记为自动切题，onPageSelected中不再处理上一题
            autoAdvancing = true
            binding.viewPager.currentItem++
        } else {
            finishAndReport()
        }
    }

    private fun submitRecords() {
        var totalScore = 0.0
        var answerScore = 0.0
        var totalAnswer = 0
        // 同时上传的习题记录
        val records = ArrayList<ExerciseUserRecord>()
        // Only exercises with a local record count. With 5 items and 3 records scored 80, 70 and
        // 90, totalScore is 240.0, totalAnswer is 3 and totalExercise is 5.
        specialExercise?.items?.forEach { exercise ->
            if (exercise.localUserRecord != null) {
                val record = exercise.localUserRecord
                if (record != null) {
                    totalAnswer++
                    totalScore += record.total_score
                    answerScore += record.ai_data?.answer_score ?: 0.0
                    records.add(record)
                }
            }
        }
        val totalExercise = specialExercise?.items?.size ?: 0
        if (isExternal) {
            ExternalHskkApi.requestHskkSpecialSubmit(
                hskkId, lessonId, totalScore.toString(), answerScore.toString(),
                totalExercise.toString(), totalAnswer.toString(), (getTotalMillis() / 1000).toString(),
                records.toJsonString(), getLevel().toString(), getAccessToken(), getUid(), getApiUrl(),
                object : HttpCallback<Any>() {
                    // In external mode a failed submit saves every request parameter as JSON in an
                    // ApiCache row of type ExternalHSKKSpecialSubmit. If daoSession is null,
                    // nothing is saved. Internal-mode failures are not cached.
                    override fun showError(error_code: Int, reason: String) {
                        val map = HashMap<String, Any>().apply {
                            put("hskkId", hskkId)
                            put("lessonId", lessonId)
                            put("totalScore", totalScore.toString())
                            put("answerScore", answerScore.toString())
                            put("totalExercise", (specialExercise?.items?.size ?: 0).toString())
                            put("totalAnswer", totalAnswer.toString())
                            put("duration", (getTotalMillis() / 1000).toString())
                            put("records", records.toJsonString())
                            put("level", getLevel().toString())
                            put("accessToken", getAccessToken())
                            put("uid", getUid())
                            put("apiUrl", getApiUrl())
                        }
                        val cache = ApiCache().apply {
                            type = "ExternalHSKKSpecialSubmit"
                            content = map.toJsonString()
                        }
                        App.instance.daoSession?.apiCacheDao?.insertOrReplace(cache)
                    }
                })
        } else {
            HskkApi.submitSpecial(
                hskkId, lessonId, totalScore.toString(), answerScore.toString(),
                totalExercise.toString(), totalAnswer.toString(), (getTotalMillis() / 1000).toString(),
                records.toJsonString(),
                object : HttpCallback<Any>() {})
        }
    }

    /**
     * submitRecords is fired without waiting for its result; the report opens after a fixed 2000
     * ms whether or not the upload has finished.
     */
    private fun finishAndReport() {
        submitAnswers()
        showLoadingDialog()
        submitRecords()
        runAfterDelay(2000, action = {
            dismissLoadingDialog()
            val bundle = Bundle()
            if (isExternal) {
                // The original launch extras are copied so the report receives the same external
                // parameters, with level added to them.
                val extras = intent.extras
                if (extras != null) {
                    bundle.putAll(extras)
                }
                bundle.putString("level", getLevel().toString())
            } else {
                bundle.putSerializable("model", intent.getSerializableExtra("model"))
            }
            bundle.putString("title", specialExercise?.title ?: "")
            bundle.putLong("duration", getTotalMillis())
            bundle.putString("hskk_id", hskkId)
            startActivityWithBundle(HSKKSpecialReportActivity::class.java, bundle)
            finish()
        })
    }

    /**
     * This callback is a named class that holds the activity, and it writes the activity's private
     * state directly.
     */
    class SpecialExerciseCallback(private val activity: HSKKSpecialActivity) : HttpCallback<SpecialExercise>() {
        override fun onSuccess2(t: SpecialExercise) {
            activity.specialExercise = t
            // The header texts and seek range are set only when there is at least one item; with
            // an empty list they keep their layout defaults.
            if ((t.items?.size ?: 0) > 0) {
                activity.binding.exrCurrentView.text = "1"
                activity.binding.exrTotalView.text = "/" + (t.items?.size ?: 0)
                activity.binding.exrTitleView.text = t.title + "\n" + (t.items?.get(0)?.type?.name ?: "")
                activity.binding.seekBar.max = (t.items?.size ?: 0) * 100
            }
            val items = t.items
            if (items != null) {
                activity.currentExercise = items.firstOrNull()
                // hskkId was already assigned in the create callback before this fetch started, so
                // the adapter gets the real id.
                activity.pagerAdapter.updateExercises(activity.hskkId, items, t.vc_config)
            }
        }

        override fun showError(error_code: Int, reason: String) {
            activity?.showToastRes(R.string.error_network)
        }

        override fun onFinish() {
            activity.dismissLoadingDialog()
        }
    }

    /**
     * The recording base class is told that recording is on for this screen.
     */
    override fun isRecordingEnabled(): Boolean = true

    override fun onPause() {
        // Answers are submitted before the base class handles the pause.
        submitAnswers()
        super.onPause()
    }

    override fun onResume() {
        // The resume time is stored before the base class's onResume runs.
        setLastResumeMillis(System.currentTimeMillis())
        super.onResume()
    }
}
