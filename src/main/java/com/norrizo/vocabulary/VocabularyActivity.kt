/*
 * Runs a vocabulary quiz as a paged run of tests built from the VocabularyList passed in the
 * intent, and sorts word ids into success and error lists as the user moves on. initPage wires the
 * listeners and fills testList. Each NextEvent schedules goToNextQuestion, which records the
 * answer, appends one retry copy of a wrongly answered test, and then advances the page, shows the
 * trial lock, or calls finishTest. finishTest adds up foreground time, uploads the tallies and
 * opens the result screen. pageIndex, startTime and totalTime live on the base class and are
 * reached through the extension properties at the end.
 */
package com.norrizo.vocabulary

import com.norrizo.comm.umEvent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast
import app.adapter.VocabularyTestPagerAdapter
import app.base.PracticeActivity2
import androidx.core.app.ActivityCompat
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.bean.VocabularyTest
import com.norrizo.comm.setGone
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.postEvent
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import app.binding.VocabularyActivityBinding as ActivityVocabularyBinding
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.UpdateWord
import com.norrizo.event.VocabularyCollectedEvent
import com.norrizo.http.HttpUtil
import dialog.ActivityStack
import dialog.DialogHelper
import dialog.SimpleOnPageChangeListener
import dialog.ViewAnimations
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import quiz.QuizBuilder
import util.DensityUtil
import com.norrizo.comm.changeTextSizeReset
import view.PageTransformer

class VocabularyActivity : PracticeActivity2() {
    // Inflates the view binding reflectively and sets it as the content view on first access
    private val binding by lazy {
        // invoke receives a null target because inflate is static. Calling setContentView inside
        // the lazy block means the first access to binding also attaches the layout, and initPage
        // always makes that access.
        val viewBinding = ActivityVocabularyBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVocabularyBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    private var vocabularyList: VocabularyList? = null
    private var reported = false
    /**
     * Each test takes 100 units on seekBar. With 12 tests the max is 1200, and selecting page 3
     * animates the bar to 300.
     */
    private val progressPerItem = 100
    /**
     * This is the percentage of tests a non-VIP user may take when strategy is "2". It is read
     * from the intent and defaults to 50.
     */
    private var tryPosition = 50
    private var strategy = ""
    private val errorList = ArrayList<Int>()
    private val successList = ArrayList<Int>()
    private val testList = ArrayList<VocabularyTest>()
    /**
     * Delayed page advances are posted here. The queue is cleared on back-exit and in onDestroy so
     * that no advance runs after the screen closes.
     */
    private val nextHandler = Handler()

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("Self_VocabTraining_Do")
        tryPosition = intent.getIntExtra("try_position", 50)
        strategy = intent.stringExtra("strategy")
        // In trial mode the marker is placed at tryPosition percent of the screen width, shifted
        // left by half of 21dp. For example, on a 1080px screen with 50 the marker starts at 540px
        // minus that half width.
        if (strategy == "2" && !isVip) {
            val pWidth = App.screenWidth
            val x =
                pWidth * tryPosition / 100 - DensityUtil.dpToPx(this, 21) / 2
            val layoutParams: RelativeLayout.LayoutParams? =
                binding.plusProgressView.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.leftMargin = x
            binding.plusProgressView.requestLayout()
            binding.plusProgressView.show2()
            binding.allLessonView.show2()
        }
        binding.iconBack.setOnClickListener {
            DialogHelper.showLessonBackDialog(this, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    // Position 0 leaves the screen. Position 1 sends feedback for the current
                    // test's subject, or for its first item when there is no subject. Errors such
                    // as a bad index are printed and swallowed.
                    if (position == 0) {
                        nextHandler.removeCallbacksAndMessages(null)
                        ActivityCompat.finishAfterTransition(this@VocabularyActivity)
                    } else if (position == 1) {
                        try {
                            umEvent(this@VocabularyActivity, "btn_jiucuo_word")
                            val item = testList[pageIndex].subject
                            feedBack((item ?: testList[pageIndex].items.get(0)).id.toString(), true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
        binding.lockView.setOnClickListener {
            // Once paid, strategy is cleared so the trial-limit check in goToNextQuestion no
            // longer applies. The trial views are then hidden and the pager moves one page on.
            if (paid) {
                strategy = ""
                binding.lockView.setGone()
                binding.plusProgressView.setGone()
                binding.allLessonView.setGone()
                binding.viewPager.currentItem++
            } else {
                DialogHelper.showTryPlusDialog(this, "VocabularyTest")
            }
        }
        binding.allLessonView.setOnClickListener {
            this.openVipBuy(false, "VocabularyTest", "VocabularyTest")
        }
        if (intent.getSerializableExtra("model") != null) {
            vocabularyList = intent.getSerializableExtra("model") as VocabularyList
            val words = vocabularyList?.words
            if (words != null) {
                // Answers are reset to null so that setAnswer starts from an unanswered state for
                // every word.
                words.forEach { it.ans = null }
                binding.viewPager.setPageTransformer(true, PageTransformer())
                binding.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        pageIndex = position
                        playerService?.stop()
                        // The player is stopped first, and AutoPlayEvent is posted 200 ms later
                        // for the newly selected page.
                        postEventDelayed(AutoPlayEvent(position), 200L)
                        refreshCollectIcon()
                        updateProgress()
                    }
                })
                testList.clear()
                vocabularyList?.let {
                    val dataList = QuizBuilder.buildTests(it)
                    testList.addAll(dataList)
                }
                val adapter = VocabularyTestPagerAdapter(testList, supportFragmentManager)
                binding.viewPager.offscreenPageLimit = 2
                binding.viewPager.adapter = adapter
                binding.seekBar.max = testList.size * progressPerItem
                // ViewPager does not report the initial page through onPageSelected, so the first
                // page's AutoPlayEvent is posted here.
                postEventDelayed(AutoPlayEvent(0), 1000L)
                binding.collected.setOnClickListener {
                    try {
                        val item = testList[pageIndex].subject
                        // This adds the word when it is not collected (collected != 1) and removes
                        // it otherwise. The button is hidden by refreshCollectIcon when there is
                        // no subject.
                        toggleCollect(item, item?.id.toString(), item?.collected != 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                refreshCollectIcon()
            }
        }
    }

    override fun isFontScaleAdaptive(): Boolean {
        return true
    }

    /**
     * The body is empty. Results are sent through reportResults, called from finishTest.
     */
    override fun submitAnswers() {
    }

    fun getTestList(): ArrayList<VocabularyTest> {
        return testList
    }

    fun finishTest() {
        this.logAnalyticsEvent("Self_Learn_Vocab_ViewReport")
        // Only the span since the last onResume is added, and only if a resume has set startTime.
        if (startTime > 0) {
            totalTime += (System.currentTimeMillis() - startTime)
        }
        reportResults(true)
        val b = Bundle()
        b.putSerializable("model", vocabularyList)
        b.putBoolean("isVip", paid)
        // Elapsed time is passed in whole seconds; 65400 ms becomes 65.
        b.putInt("timeCount", (totalTime / 1000).toInt())
        b.putSerializable("errorList", errorList)
        b.putSerializable("successList", successList)
        b.putString("level", intent.stringExtra("level"))
        b.putString("vid", intent.stringExtra("vid"))
        b.putString("stage", intent.stringExtra("stage"))
        b.putString("stageCount", intent.stringExtra("stageCount"))
        b.putString("strategyStages", intent.stringExtra("strategyStages"))
        b.putInt("try_position", intent.getIntExtra("try_position", 50))
        fetchRecords((totalTime / 1000).toInt())
        this.startActivityWithBundle(VocabularyResultActivity::class.java, b)
        // Open VocabularyDetailActivity instances are closed so they are not left under the result
        // screen.
        ActivityStack.instance.finishActivitiesOfClass(VocabularyDetailActivity::class.java)
        finish()
    }

    fun setAnswer(id: Int, result: Boolean) {
        val item = vocabularyList?.words?.firstOrNull { it.id == id }
        // Once a word's answer is false it stays false. A true can still be replaced by false, so
        // any wrong attempt marks the word wrong.
        if (item != null && item.ans != false) {
            item.ans = result
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause adds the foreground span and onResume restarts the clock, so totalTime counts
        // only time on screen.
        if (startTime > 0) {
            totalTime += System.currentTimeMillis() - startTime
        }
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        changeTextSizeReset(this)
        nextHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        // event.time is the delay in milliseconds before the next question is shown.
        nextHandler.postDelayed({
            goToNextQuestion()
        }, event.time)
    }

    private fun goToNextQuestion() {
        stopPlayback()
        val item = testList[pageIndex]
        // Only original tests have tryCount 0. Retry copies carry tryCount 1, so each original
        // test is tallied exactly once.
        if (item.tryCount <= 0) {
            collectAnswer(item)
        }
        // A wrong original gets its tryCount raised and a copy with cleared answers appended at
        // the end. With 10 tests and test 3 wrong, the list grows to 11 and the retry sits at
        // index 10.
        if (item.ans == false && item.tryCount <= 0) {
            item.tryCount ++
            val tryMore = item.copy()
            tryMore.ans = null
            tryMore.subject?.ans = null
            tryMore.items?.forEach {
                it.ans = null
            }
            testList.add(tryMore)
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
        val last = testList.size - 1
        // Reaching the last page ends the test. Otherwise, for a non-VIP in strategy "2", moving
        // past tryPosition percent of the current size shows the lock. For example, with 10 tests
        // and 50, leaving page 5 gives 6 > 5, so the lock appears. Appended retries raise that
        // limit.
        if (last == pageIndex) {
            finishTest()
        } else if (binding.viewPager.currentItem < last) {
            if (!isVip && strategy == "2" && pageIndex + 1 > (testList.size * tryPosition / 100)) {
                DialogHelper.showTryPlusDialog(this, "VocabularyTest")
                binding.lockView.show2()
            } else {
                binding.viewPager.currentItem++
            }
        }
    }

    /**
     * 上传答题结果
     */
    private fun reportResults(auto: Boolean) {
        // In collect mode nothing is uploaded, and reported stays false.
        if (intent.getBooleanExtra("isCollect", false)) {
            return
        }
        reported = true
        // Ids are joined with "-" and the trailing dash is dropped, so ids 3 and 7 give "3-7".
        val nos = StringBuffer()
        errorList.forEach {
            nos.append("${it}-")
        }
        val yeses = StringBuffer()
        successList.forEach {
            yeses.append("${it}-")
        }
        var rds = yeses.toString()
        var wds = nos.toString()
        if (rds.endsWith("-")) {
            rds = rds.substring(0, rds.lastIndex)
        }
        if (wds.endsWith("-")) {
            wds = wds.substring(0, wds.lastIndex)
        }
        // Nothing is uploaded when both lists are empty. The size argument is the total count of
        // tallied ids.
        if (rds.isNotEmpty() || wds.isNotEmpty()) {
            uploadWords(rds, wds, (errorList.size + successList.size).toString())
        }
    }

    private fun updateProgress() {
        // The max is recomputed because retries grow testList. Progress is clamped to it before
        // animating to pageIndex * 100.
        binding.seekBar.max = testList.size * progressPerItem
        if (binding.seekBar.progress >= binding.seekBar.max) {
            binding.seekBar.progress = binding.seekBar.max
        }
        ViewAnimations.animateProgress(binding.seekBar, binding.seekBar.progress, pageIndex * progressPerItem)
    }

    private fun collectAnswer(item: VocabularyTest) {
        val subject = item.subject
        // A subject whose ans is null or false counts as an error; only true counts as a success.
        subject?.run {
            if (ans == true) {
                successList.add(id)
            } else {
                errorList.add(id)
            }
        }
        // Types 7, 8 and 9 also tally every item by the same true/other rule.
        if (item.type == 7 || item.type == 8 || item.type == 9) {
            item.items.forEach {
                if (it.ans == true) {
                    successList.add(it.id)
                } else {
                    errorList.add(it.id)
                }
            }
        }
    }

    private fun toggleCollect(subject: VocabularyGrammar?, id: String, isAdd: Boolean) {
        // The loading dialog is dismissed in onFinish. On success, the subject's collected flag
        // and the icon are updated and VocabularyCollectedEvent is posted.
        showLoadingDialog()
        HttpUtil.wordAddOrDel(id, isAdd, object : HttpCallback<Msg>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }
            override fun onSuccess2(data: Msg) {
                val toast = Toast.makeText(this@VocabularyActivity, data.msg, Toast.LENGTH_SHORT)
                toast.show()
                if (isAdd) {
                    subject?.collected = 1
                    binding.collected.setImageResource(R.mipmap.icon_collect_y)
                } else {
                    subject?.collected = 0
                    binding.collected.setImageResource(R.mipmap.icon_collect_n)
                }
                subject?.let { postEvent(VocabularyCollectedEvent(it)) }
            }
        })
    }

    fun refreshCollectIcon() {
        // The collect icon is hidden for tests without a subject and filled when collected equals
        // 1.
        val subject: VocabularyGrammar? = testList[pageIndex].subject
        binding.collected.setVisibleIf(subject != null)
        if (subject != null && subject.collected == 1) {
            binding.collected.setImageResource(R.mipmap.icon_collect_y)
        } else {
            binding.collected.setImageResource(R.mipmap.icon_collect_n)
        }
    }

    private fun uploadWords(rds: String, wds: String, size: String) {
        // On success, UpdateWord is posted so other subscribers can refresh.
        HttpUtil.submitWords(intent.stringExtra("vid"), intent.stringExtra("stage"), rds, wds, size,
            object : HttpCallback<String>(this) {
                override fun onSuccess2(data: String) {
                    postEvent(UpdateWord())
                }
            })
    }

    /**
     * Every call sets fontScale to 1 on the returned resources, so the system font-size setting
     * does not enlarge text here. The isOffline flag is set and cleared around that update. Any
     * exception falls back to the plain super result.
     */
    override fun getResources(): Resources? {
        try {
            isOffline = true
            if (isOffline) {
                isOffline = false
                val res = super.getResources()
                val configuration: Configuration = res.configuration
                configuration.fontScale = 1f
                res.updateConfiguration(configuration, res.displayMetrics)
                return res
            }
            return super.getResources()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.getResources()
    }

}

/**
 * These map Kotlin property syntax onto the base class's getter and setter methods so the activity
 * can read and write the shared state directly.
 */
internal var PracticeActivity2.pageIndex: Int get() = getPageIndex(); set(value) = setPageIndex(value)
internal var PracticeActivity2.startTime: Long get() = getStartTime(); set(value) = setStartTime(value)
internal var PracticeActivity2.totalTime: Long get() = getTotalTime(); set(value) = setTotalTime(value)
internal var PracticeActivity2.isOffline: Boolean get() = isOffline(); set(value) = setOffline(value)
internal val PracticeActivity2.isVip: Boolean get() = isVip()
