/*
 * Runs the adaptive level test one exercise at a time. loadQuestion sends the previous exercise's
 * answers and the testing key through HttpUtil.fetchQuickStart; the reply either ends the test,
 * opening HSKTestResultActivity with the result, or goes to showQuestion, which swaps in the
 * exercise fragment, stores the new testing key, starts the clock and, for timed exercises, the
 * countdown. nextQuestion is reached from TestItemEndEvent or from the countdown and records time
 * and answers before loading the next one. isLoading keeps the two triggers from requesting twice
 * while a request is open.
 */
package com.norrizo.hsktest

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.PracticeActivity2
import app.binding.HskTestBinding
import com.google.gson.Gson
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.QuickStart
import com.norrizo.comm.postEventDelayed
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.http.HttpUtil
import com.norrizo.view.TimerView
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.TopicFragmentFactory

/**
 * The level test: the server (fetchQuickStart) picks each next exercise from the answers so far;
 * an exercise ends when its template is answered or its time runs out. When the server reports
 * the test finished, HSKTestResultActivity shows the level.
 */
class HSKTestActivity : PracticeActivity2() {
    private val binding: HskTestBinding by lazy {
        HskTestBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Counts the exercises shown so far; it goes into the fragment's "index" argument and the
     * AutoPlayEvent before being incremented.
     */
    private var questionIndex = 0
    private var currentFragment: Fragment? = null
    private var currentExercise: Exercise? = null
    /**
     * Gson JSON of the last exercise's answers, sent with the following request; it keeps its old
     * value when there is no current exercise.
     */
    private var answerJson = ""
    /**
     * Taken from each reply and sent back with the next request, so the server can continue the
     * same test.
     */
    private var testingKey = ""
    /**
     * True from the start of a request until its onFinish, on success and on failure alike.
     */
    private var isLoading = false
    /**
     * Stays 0 until the first exercise is shown, and submitAnswers records no duration while it is
     * 0.
     */
    private var startedAt = 0L
    private var hasTimeLimit = false

    override fun initPage(savedInstanceState: Bundle?) {
        binding.iconBack.setOnClickListener { finish() }
        // The bar only shows the server's progress value, on a 0 to 100 scale, and cannot be
        // dragged.
        binding.seekBar.isEnabled = false
        binding.seekBar.max = 100
        binding.actionTimerView.setCompleteListener(object : TimerView.CompleteListener {
            override fun onComplete() {
                // A countdown left running from an earlier timed exercise must not end an untimed
                // one, so completions are ignored while hasTimeLimit is false.
                if (!hasTimeLimit) return
                nextQuestion()
            }
        })
        loadQuestion()
    }

    private fun nextQuestion() {
        // The countdown and TestItemEndEvent can both fire for one exercise; while a request is
        // open the second call is dropped.
        if (isLoading) return
        // Must run before the answers are serialized so answerDur is already set on the exercise
        // when collectAnswers reads it.
        submitAnswers()
        currentExercise?.let { answerJson = Gson().toJson(collectAnswers(it)) }
        loadQuestion()
    }

    private fun loadQuestion() {
        // Set before the request starts and cleared only in onFinish, so nextQuestion is blocked
        // for the whole round trip.
        isLoading = true
        clearPlayback()
        showLoadingDialog()
        HttpUtil.fetchQuickStart(answerJson, testingKey, object : HttpCallback<QuickStart>(this) {
            override fun onSuccess2(t: QuickStart) {
                binding.seekBar.progress = t.progress
                // Only the value 1 ends the test; the launching intent's extras are forwarded
                // together with the reply as "model".
                if (t.finished == 1) {
                    startActivity(Intent(this@HSKTestActivity, HSKTestResultActivity::class.java)
                        .putExtras(intent.extras ?: Bundle()).putExtra("model", t))
                    // Finishing removes the test from the back stack, so going back from the
                    // result screen does not return to it.
                    finish()
                    return
                }
                showQuestion(t)
            }

            override fun onFinish() {
                isLoading = false
                dismissLoadingDialog()
            }
        })
    }

    private fun showQuestion(t: QuickStart) {
        // The fragment class is chosen from the exercise's typeAdapter value.
        val fragment = TopicFragmentFactory.create(t.exercise.typeAdapter)
        fragment.arguments = Bundle().apply {
            putSerializable("model", t.exercise)
            putString("baseUrl", "")
            putInt("index", questionIndex)
            putBoolean("isAnalysis", false)
            putBoolean("isExam", true)
            putString("baseImageUrl", "")
        }
        currentExercise = t.exercise
        testingKey = t.testing
        val transaction = supportFragmentManager.beginTransaction()
        // The previous fragment is removed in the same transaction that adds the new one, so only
        // one exercise is on screen at a time.
        currentFragment?.let { if (it.isAdded) transaction.remove(it) }
        currentFragment = fragment
        // commitAllowingStateLoss lets the swap go through even if the reply arrives after the
        // activity's state was saved, where commit would throw.
        transaction.add(R.id.mainContent, fragment).commitAllowingStateLoss()
        // Posted half a second later, with the same index the fragment received, before the
        // counter moves on.
        postEventDelayed(AutoPlayEvent(questionIndex), 500L)
        questionIndex++
        startedAt = System.currentTimeMillis()
        hasTimeLimit = t.duration > 0
        // Exercises with a duration of 0 or less get no countdown and end only through
        // TestItemEndEvent.
        if (t.duration > 0) binding.actionTimerView.startCountdown(t.duration)
    }

    override fun submitAnswers() {
        // Whole seconds since the exercise was shown: 12,500 ms gives 12.
        if (startedAt > 0) currentExercise?.answerDur = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TestItemEndEvent) {
        nextQuestion()
    }

    override fun onPause() {
        super.onPause()
        // The countdown is paused while the activity is in the background and resumed in onResume,
        // so time away does not count against the exercise.
        binding.actionTimerView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.actionTimerView.resume()
    }
}
