/*
 * Shows a pre-exam screen for one level: it adds that level's table layout, plays an intro audio
 * clip and, once playback reports the clip's length, starts a countdown sized to it. The clip's
 * URL comes from a per-lesson cache entry, or else from one of two network requests whose success
 * handler plays it, caches it and posts a download event. Either the skip button or the countdown
 * ending calls goToExam, which stops playback, forwards all intent extras to ExamActivity and
 * closes this screen. The countdown is paused and resumed with the activity, and onResume restarts
 * the playing animation.
 */
package com.norrizo.exam

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.BasePlayActivity
import app.binding.ActivityExamReadyBinding
import com.norrizo.R
import com.norrizo.bean.ExamAudio
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.http.HttpUtil
import com.norrizo.view.TimerView
import http.ExamApi
import http.HttpCallback
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.getReplaceUrl

class ExamReadyActivity : BasePlayActivity() {

    /**
     * The lazy delegate runs BindingInflater on first access, which also calls setContentView, so
     * the binding must be touched before any view is expected on screen; in initPage that happens
     * when the title is set.
     */
    private val binding: ActivityExamReadyBinding by lazy(BindingInflater(this))

    /**
     * Falls back to the stored "local_current_level" value, and to 1 if that is also absent.
     */
    private val level: Int by lazy {
        intent.getIntExtra("level", UserPrefs.getInt2("local_current_level", 1))
    }

    /**
     * Makes onProgress start the countdown only once, although it is called repeatedly during
     * playback.
     */
    private var timerStarted = false
    private var lessonId = ""

    override fun initPage(bundle: Bundle?) {
        val screenName = intent.stringExtra("screenName")
        if (screenName.isNotEmpty()) {
            logScreenView(screenName)
        }
        lessonId = intent.stringExtra("lesson_id")

        binding.topTitleView.setText(intent.stringExtra("title"))

        binding.iconBack.setOnClickListener { finish() }

        binding.playingImage.setBackgroundResource(R.drawable.anim_audio_playing)

        // A level outside 1 to 6 adds no table and leaves the container empty.
        when (level) {
            1 -> binding.tableContent.addView(LayoutInflater.from(this).inflate(R.layout.start_table_1, null))
            2 -> binding.tableContent.addView(LayoutInflater.from(this).inflate(R.layout.start_table_2, null))
            3 -> binding.tableContent.addView(LayoutInflater.from(this).inflate(R.layout.start_table_3, null))
            4 -> binding.tableContent.addView(LayoutInflater.from(this).inflate(R.layout.start_table_4, null))
            5 -> binding.tableContent.addView(LayoutInflater.from(this).inflate(R.layout.start_table_5, null))
            6 -> binding.tableContent.addView(LayoutInflater.from(this).inflate(R.layout.start_table_6, null))
        }

        loadExamAudio()

        binding.startView.setOnClickListener {
            logAnalyticsEvent("Self_Test_SkipAudio")
            goToExam()
        }

        binding.actionTimerView.setCompleteListener(object : TimerView.CompleteListener {
            override fun onComplete() {
                // goToExam hides the timer first, so a completion that arrives after the user
                // skipped does not open the exam a second time.
                if (binding.actionTimerView.visibility == View.VISIBLE) {
                    binding.actionTimerView.setGone()
                    goToExam()
                }
            }
        })
    }

    private fun loadExamAudio() {
        // The cache key is per lesson, and the stored value is the URL after getReplaceUrl, not
        // the raw one.
        val cachedAudio = UserPrefs.getString2("local_exam_audio" + lessonId)
        if (cachedAudio.isNotEmpty()) {
            runAfterDelay(300) { play(cachedAudio) }
        } else {
            // With no cache and no network nothing plays and the countdown never starts, so only
            // the skip button leads on.
            if (NetworkUtils.checkNetwork(this)) {
                val httpCallback = object : HttpCallback<ExamAudio>(this) {
                    override fun onSuccess2(examAudio: ExamAudio) {
                        // The raw URL is played right away, while the download and the cache both
                        // use the replaced URL.
                        play(examAudio.audio)
                        val paths = arrayListOf<String>()
                        paths.add(getReplaceUrl(examAudio.audio))
                        postEvent(AudioDownloadEvent(paths))
                        UserPrefs.putString2("local_exam_audio" + lessonId, getReplaceUrl(examAudio.audio))
                    }
                }
                if (isExternal()) {
                    ExamApi.requestExamLessonAudio(lessonId, level.toString(),
                        intent.stringExtra("access_token"),
                        intent.stringExtra("uid"),
                        intent.stringExtra("api_url"),
                        httpCallback)
                } else {
                    HttpUtil.getExamAudio(lessonId, httpCallback)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.actionTimerView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.actionTimerView.resume()

        // The background was set to an animation drawable in initPage; it is started only if it is
        // not already running.
        val animation = binding.playingImage.background as AnimationDrawable
        if (!animation.isRunning) {
            animation.start()
        }
    }

    override fun onProgress(total: Int, current: Int, complete: Boolean) {
        // Start the countdown once, as soon as the audio length is known
        if (!timerStarted && total > 0) {
            timerStarted = true
            binding.actionTimerView.show2()
            // Converts milliseconds to seconds and adds one, e.g. total 4500 gives 4500 / 1000 + 1
            // = 5 seconds, and total 4000 also gives 5.
            binding.actionTimerView.startCountdown(total / 1000 + 1)
        }
    }

    private fun goToExam() {
        binding.actionTimerView.setGone()
        stopPlayback()
        clearPlayback()
        val bundle = Bundle()
        // Every extra this screen received is passed on, so ExamActivity sees the same lesson,
        // title and credentials.
        intent.extras?.let { bundle.putAll(it) }
        if (isExternal()) {
            bundle.putInt("level", level)
        }
        startActivityWithBundle(ExamActivity::class.java, bundle)
        finish()
    }

    // Inflates the view binding by reflection and sets it as the content view
    class BindingInflater(private val activity: Activity) : Function0<ActivityExamReadyBinding> {
        /**
         * The generated binding's static inflate(LayoutInflater) is looked up and called with a
         * null receiver because it is static.
         */
        override operator fun invoke(): ActivityExamReadyBinding {
            val inflate = ActivityExamReadyBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, activity.layoutInflater) as ActivityExamReadyBinding
            activity.setContentView(inflate.root)
            return inflate
        }
    }
}
