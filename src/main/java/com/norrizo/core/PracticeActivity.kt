/*
 * Runs one practice session over a list of exercises, shown one per page in a ViewPager2. The list
 * comes from the launching intent, from one of two HttpUtil calls, or, for external launches, from
 * ExamApi using credentials in the intent. prepareAudio then decides whether the pager is built at
 * once or after a FileCacheReadyEvent. EventBus events and page changes move the pager, and each
 * move first calls submitAnswers, which adds the time spent to the current exercise and resets
 * startTime. finishPractice submits external answers or stores the others in the local database,
 * then opens PracticeResultActivity for a manual finish; onDestroy runs it with isAuto = true if
 * nothing was submitted.
 */
package com.norrizo.core

import adapter2.ExercisePagerAdapter
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import http.ExamApi
import http.HttpCallback
import app.base.PracticeActivity2
import app.binding.PracticeBinding
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseList
import com.norrizo.comm.*
import com.norrizo.db.bean.ApiCache
import com.norrizo.db.bean.ApiExercise
import com.norrizo.event.AnalysisEvent
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.BeginCheckTaskEvent
import com.norrizo.event.CardClickEvent
import com.norrizo.event.FileCacheEvent
import com.norrizo.event.FileCacheReadyEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.NextNowEvent
import com.norrizo.event.ShowOrHintAnalysisEvent
import com.norrizo.http.HttpUtil
import com.norrizo.utils.ApiTaskManager
import exercise.ui.ExercisePagerFragment
import dialog.DialogHelper
import dialog.ExamSession
import dialog.KeyboardUtil
import view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.*

class PracticeActivity : PracticeActivity2(), View.OnClickListener {

    // Inflated through the binding's static inflate method and set as the content view on first use
    private val binding: PracticeBinding by lazy {
        // inflate is found by reflection and invoked with a null receiver, so it must be static.
        // setContentView runs inside the lazy block, so the first access to binding (in initPage)
        // also installs the layout.
        val inflated = PracticeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as PracticeBinding
        setContentView(inflated.root)
        inflated
    }
    // Set from the intent's model extra, a network response or saved state, and null until then;
    // most reads use safe calls, so handlers run before loading do little.
    var exerciseList: ExerciseList? = null
    // 1 for lesson, intent-model and external lists, 2 for wrong-exercise lists. setupViewPager
    // passes autoRepeat to the adapter only when this is not 1.
    var mode: Int = 0
    // Makes setupViewPager build the adapter once; restoreState clears it to allow a rebuild.
    private var titleLoaded = false
    // Read in onClick: the vertical guide follows the horizontal one only when this is true and
    // the vertical guide has never been shown.
    var canShowVertical = false
    // Milliseconds at the last submitAnswers call; its difference from startTime is the time spent
    // on the current page.
    private var endTime: Long = 0

    // Only events with tag 2 move the pager; other tags are ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CardClickEvent) {
        if (event.tag == 2) {
            binding.viewPager.setCurrentItem(event.index)
        }
    }

    // Records the current page's time, then after one second advances a page, or finishes on the
    // last page. Example with 5 items: index 3 is below 4 and moves to 4; index 4 finishes. With a
    // null list the bound is 1 - 1 = 0, so finishPractice is called and returns early.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        submitAnswers()
        Handler().postDelayed({
            if (binding.viewPager.currentItem < (exerciseList?.items?.size
                    ?: 1) - 1
            ) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                finishPractice(false)
            }
        }, 1000)
    }

    // Same as the NextEvent handler, without the one-second delay.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextNowEvent) {
        submitAnswers()
        if (binding.viewPager.currentItem < (exerciseList?.items?.size
                ?: 1) - 1
        ) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            finishPractice(false)
        }
    }

    // Opens only the event's exercise in an ExercisePagerFragment shown through the fragment
    // manager. Its arguments carry the current pageIndex plus the list's title and base URLs.
    // Answers are recorded first, so the time spent counts before the dialog appears.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AnalysisEvent) {
        if (event.model != null) {
            submitAnswers()
            val dialog = ExercisePagerFragment()
            val bundle = Bundle()
            val list = ArrayList<Exercise>()
            list.add(event.model!!)
            dialog.setExercises(list)
            bundle.putInt("index", pageIndex)
            bundle.putString("title", exerciseList?.title)
            bundle.putString("baseUrl", exerciseList?.baseUrl)
            bundle.putString("baseImageUrl", exerciseList?.baseImageUrl)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "")
        }
    }

    // prepareAudio hands this event to FileCacheEvent when the first audio file is among the files
    // to cache. Receiving it hides the loading dialog and builds the pager, which happens once
    // while titleLoaded is set.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileCacheReadyEvent) {
        dismissLoadingDialog()
        setupViewPager()
    }

    // Readable from outside but set only here: from the intent, from the current exercise when the
    // study-guide button is tapped, or from saved state.
    var lessonId = ""
        private set
    private var sectionId = ""
    // Seconds since the epoch when this activity object was created; sent as begin_at with
    // external submissions.
    private val beginAt = (System.currentTimeMillis() / 1000).toString()

    override fun initPage(savedInstanceState: Bundle?) {
        ApiTaskManager.register()
        // Clears any list left from an earlier session; finishPractice sets it again before
        // opening the result screen.
        ExamSession.setExerciseList(null)

        val screenName = intent.stringExtra("screenName")
        if (screenName.length > 0) this.logScreenView(screenName)
        UserPrefs.setSpeedOpen(false, false)
        // With this set, the next getResources call writes the saved text size into this
        // activity's configuration.
        isOffline = true

        // The horizontal guide shows on the first launch only, because the flag is stored as soon
        // as it is shown.
        if (!UserPrefs.getBoolean2("local_ydHorizontal", false)) {
            binding.ydHorizontal.show2()
            UserPrefs.putBoolean2("local_ydHorizontal", true)
        }

        binding.iconBack.setOnClick(this)
        binding.error.setOnClick(this)
        binding.analysis.setOnClick(this)
        binding.datika.setOnClick(this)
        binding.edit.setOnClick(this)
        binding.more.setOnClick(this)
        binding.planSpeed.setOnClick(this)
        binding.ydVertical.setOnClick(this)
        binding.ydHorizontal.setOnClick(this)
        // Uses a debounced listener rather than this activity's onClick. A tap shows the loading
        // dialog and finishes with isAuto = false, which opens the result screen unless noResult
        // or exam mode stops it.
        binding.submit.setOnClick(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showLoadingDialog()
                finishPractice(false)
            }
        })

        mixType = intent.getIntExtra("mix", 0)
        // Starting page; setupViewPager jumps to it after the adapter is set.
        pageIndex = intent.getIntExtra("index", 0)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    playerService?.stop()
                    // Runs before pageIndex is updated below, so the elapsed time is added to the
                    // page being left.
                    submitAnswers()
                    // A 1-based page number, shown beside maxNum's "/total".
                    binding.duration.text = "${position + 1}"
                    // With no list title, only the page's type name is shown; otherwise
                    // "title-typeName".
                    if (TextUtils.isEmpty(exerciseList?.title)) {
                        binding.practiceTitle.text =
                            exerciseList?.items?.get(position)?.typeName.toString()
                    } else {
                        binding.practiceTitle.text =
                            exerciseList?.title + "-" + exerciseList?.items?.get(position)?.typeName
                    }
                    pageIndex = position
                    // The new page is asked to play 300 ms later. An exception, such as a position
                    // outside the list, is printed and the rest of the update is skipped.
                    postEventDelayed(AutoPlayEvent(position), 300L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        // Launches carrying a URI hide the note, more and spacer views. The lesson id comes from
        // the URI's lesson_id query parameter and the credentials from extras, and ExamApi loads
        // the list.
        if (isExternal) {
            binding.edit.setGone()
            binding.more.setGone()
            binding.editSpaceView.setGone()
            lessonId = intent.data?.getQueryParameter("lesson_id") ?: ""
            val accessToken = intent.stringExtra("access_token")
            val uid = intent.stringExtra("uid")
            val apiUrl = intent.stringExtra("api_url")
            loadExerciseList(lessonId, accessToken, uid, apiUrl)
        } else {
            // A serialized ExerciseList passed as "model" is used directly with mode 1; without
            // one, the lesson is fetched.
            val model = intent.getSerializableExtra("model")
            lessonId = intent.stringExtra("lesson_id")
            sectionId = intent.stringExtra("section_id")
            if (model == null) {
                loadLesson(lessonId, sectionId)
            } else {
                mode = 1
                exerciseList = model as ExerciseList?
                setupViewPager()
            }
        }

        binding.practiceBeiKao.setOnClick {
            // Does nothing when the list is known to be empty.
            if (this.exerciseList?.items != null && this.exerciseList?.items!!.size == 0) return@setOnClick
            this.logAnalyticsEvent("Self_Learn_ClickTopicExplanation")
            AnalyticsUtils.logAnalyticsEvent(this, "um_beikao_item")
            val exercise = this.exerciseList?.items?.get(pageIndex)
            // Replaces the activity's ids with the current exercise's values; toString on a null
            // value gives the text "null". The web page is opened with the stored token and
            // language.
            this.lessonId = exercise?.lessonId.toString()
            this.sectionId = exercise?.sectionId.toString()
            startActivityWithExtra(WebActivity::class.java, "url", getBeiKaoUrl(lessonId, sectionId, UserPrefs.getString2("access_token"), UserPrefs.getString2("LAUNAGE")))
        }
    }

    // Left empty; page changes are handled by the callback registered in initPage.
    override fun onPageChanged(pageIndex: Int) {

    }

    // On success the list is stored with mode 1 and passed to prepareAudio, which decides when the
    // pager is built. On error only the loading dialog closes, so the pager stays empty.
    private fun loadExerciseList(lessonId: String, accessToken: String, uid: String, apiUrl: String) {
        ExamApi.requestAssignmentLessonExercises(lessonId, accessToken, uid, apiUrl, object : HttpCallback<ExerciseList>(this) {
            override fun onSuccess2(t: ExerciseList) {
                exerciseList = t
                mode = 1

                if (newSession) {
                    prepareAudio(t)
                } else {
                    dismissLoadingDialog()
                    setupViewPager()
                }
            }

            override fun showError(errorNo: Int, strMsg: String) {
                super.showError(errorNo, strMsg)
                dismissLoadingDialog()
            }
        })
    }

    // Does nothing without a network connection. sessionId gets the current time in seconds, which
    // finishPractice stores as the first field of the ApiExercise record. With isWrong, the
    // wrong-exercise call returns a bare list, which is wrapped in an ExerciseList titled with the
    // wrong-test string and given mode 2. Otherwise the lesson call returns a full list with mode
    // 1.
    private fun loadLesson(lessonId: String, sectionId: String) {
        if (NetworkUtils.checkNetwork(this)) {
            showLoadingDialog()
            sessionId = (System.currentTimeMillis() / 1000).toString()
            if (intent.getBooleanExtra("isWrong", false)) {
                HttpUtil.wrongExercises(lessonId, sectionId, object : HttpCallback<ArrayList<Exercise>>(this) {
                    override fun onSuccess2(t: ArrayList<Exercise>) {
                        exerciseList = ExerciseList(this@PracticeActivity.getString(R.string.btn_wrong_test), "", "", "", t, ArrayList())
                        mode = 2

                        if (newSession) {
                            prepareAudio(exerciseList!!)
                        } else {
                            dismissLoadingDialog()
                            setupViewPager()
                        }
                    }

                    override fun showError(errorNo: Int, strMsg: String) {
                        super.showError(errorNo, strMsg)
                        dismissLoadingDialog()
                    }
                })
            } else {
                HttpUtil.lessonExercises(lessonId, sectionId, object : HttpCallback<ExerciseList>(this) {
                    override fun onSuccess2(t: ExerciseList) {
                        exerciseList = t
                        mode = 1

                        if (newSession) {
                            prepareAudio(exerciseList!!)
                        } else {
                            dismissLoadingDialog()
                            setupViewPager()
                        }
                    }

                    override fun showError(errorNo: Int, strMsg: String) {
                        super.showError(errorNo, strMsg)
                        dismissLoadingDialog()
                    }
                })
            }
        }
    }

    // titleLoaded is set before the empty check, so a list with zero items leaves the pager empty
    // and later calls return at once. Mode 1 adds the list title only when one exists and passes
    // false as the adapter's second argument; other modes always prefix the title and pass
    // autoRepeat. The adapter is kept in playerCallback. startTime is reset so time counts from
    // when the pager appears, then the pager moves to pageIndex.
    private fun setupViewPager() {
        if (titleLoaded) return
        titleLoaded = true

        if (exerciseList?.items != null && exerciseList?.items!!.size == 0) return

        if (mode == 1) {
            if (TextUtils.isEmpty(exerciseList?.title)) {
                binding.practiceTitle.text = exerciseList?.items?.get(0)?.typeName.toString()
            } else {
                binding.practiceTitle.text = exerciseList?.title + "-" + exerciseList?.items?.get(0)?.typeName
            }
            playerCallback = ExercisePagerAdapter(this, false, exerciseList!!.items, "", "", false, false, -1, null)
            binding.viewPager.adapter = playerCallback
        } else {
            binding.practiceTitle.text = exerciseList?.title + "-" + exerciseList?.items?.get(0)?.typeName
            playerCallback = ExercisePagerAdapter(this, autoRepeat, exerciseList!!.items, "", "", false, false, -1, null)
            binding.viewPager.adapter = playerCallback
        }

        binding.maxNum.text = "/" + exerciseList?.items?.size
        binding.duration.text = 1.toString()

        startTime = System.currentTimeMillis()
        binding.viewPager.setCurrentItem(pageIndex)
    }

    // Looks for the first exercise with a non-empty audio value. With none, the pager is built at
    // once. Otherwise every item is serialized with JSON.toJSONString, and cacheFilePathFromString
    // returns the files to cache; if it returns none, the pager is also built at once.
    private fun prepareAudio(model: ExerciseList) {
        var audio: String? = ""

        if (model.items != null) for (exercise: Exercise? in model.items!!) {
            if (exercise?.audio != null && exercise.audio!!.isNotEmpty()) {
                audio = exercise.audio
                break
            }
        }

        if (audio == "") {
            dismissLoadingDialog()
            setupViewPager()
        } else {
            val json = JSON.toJSONString(model.items)
            val list = cacheFilePathFromString("", json)

            if (list.size == 0) {
                dismissLoadingDialog()
                setupViewPager()
            } else {
                // Only the first "|"-separated part is compared; for "a.mp3|b.mp3" that is
                // "a.mp3", mapped by getReplaceUrl. If it equals the first cache entry's
                // downloadPath, the pager waits for the FileCacheReadyEvent carried in the
                // FileCacheEvent. Otherwise caching is requested without a ready event and the
                // pager is built now.
                val localPath = getReplaceUrl("", audio!!.split("|")[0])
                if (localPath == list[0].downloadPath) {
                    postEvent(FileCacheEvent(list, FileCacheReadyEvent(1)))
                } else {
                    dismissLoadingDialog()
                    postEvent(FileCacheEvent(list, null))
                    setupViewPager()
                }
            }
        }
    }

    // Dispatches by comparing the clicked view with the binding's views; submit is handled by its
    // own listener.
    override fun onClick(v: View) {
        if (v == binding.iconBack) {
            ActivityCompat.finishAfterTransition(this)
        } else if (v == binding.error) {
            reportError()
        } else if (v == binding.datika) {
            AnalyticsUtils.logAnalyticsEvent(this, "btn_card")
            if (exerciseList?.items != null) {
                // Any item picked in the card dialog shows the loading dialog and finishes the
                // practice with isAuto = false.
                DialogHelper.showPracticeCardDialog(this, exerciseList?.items!!, object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(index: Int) {
                        showLoadingDialog()
                        finishPractice(false)
                    }
                })
            }
        } else if (v == binding.analysis) {
            logAnalyticsEvent("Self_Learn_TopExplanation")
            AnalyticsUtils.logAnalyticsEvent(this, "btn_analysis")
            try {
                if (exerciseList?.items != null) {
                    // pageIndex must be inside the list before ShowOrHintAnalysisEvent is posted
                    // with that index to the pages.
                    if ((exerciseList?.items?.size ?: 0) > pageIndex) {
                        val exercise = exerciseList?.items?.get(pageIndex)
                        if (exercise != null) {
                            postEvent(ShowOrHintAnalysisEvent(pageIndex))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (v == binding.edit) {
            this.logAnalyticsEvent("Self_Learn_TakeMyNote")
            AnalyticsUtils.logAnalyticsEvent(this, "btn_note")
            // pageIndex is read when the dialog returns, so the note goes to the exercise on
            // screen at that moment.
            DialogHelper.showNoteDialog(this) { content: String ->
                val exercise = exerciseList?.items?.get(pageIndex)
                submitNote(exercise?.id.toString(), content)
            }
        } else if (v == binding.planSpeed) {
            // The view's tag holds the toggle: 1 means slow audio is on. Any other tag, including
            // none, counts as off, so that tap turns it on.
            if (binding.planSpeed.tag == 1) {
                this.logAnalyticsEvent("Self_Learn_CancelSlowAudio")
                binding.planSpeed.setImageResource(R.mipmap.icon_tortoise_n)
                binding.planSpeed.tag = 0
            } else {
                this.logAnalyticsEvent("Self_Learn_SlowAudio")
                binding.planSpeed.setImageResource(R.mipmap.icon_tortoise_y)
                binding.planSpeed.tag = 1
            }
            UserPrefs.setSpeedOpen(binding.planSpeed.tag == 1)
        } else if (v == binding.more) {
            AnalyticsUtils.logAnalyticsEvent(this, "btn_more")
            try {
                var collected = 0
                // Defaults to 0 when the exercise or its flag is missing; the same value goes to
                // the dialog and to collectExercise.
                if (exerciseList?.items?.get(pageIndex)?.collected != null) {
                    collected = exerciseList?.items?.get(pageIndex)?.collected!!
                }
                DialogHelper.showCollectionDialog(collected, this, 180f, object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(index: Int) {
                        // Index 0 toggles collection, 1 reports an error, and other indexes do
                        // nothing.
                        when (index) {
                            0 -> {
                                logAnalyticsEvent("Self_Learn_Collect")
                                collectExercise(collected, exerciseList?.items?.get(pageIndex)?.id.toString())
                            }

                            1 -> {
                                logAnalyticsEvent("Self_EnterQuizCorrection")
                                reportError()
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (v == binding.ydVertical) {
            // Tapping the vertical guide hides both guides.
            binding.ydVertical.setGone()
            binding.ydHorizontal.setGone()
        } else if (v == binding.ydHorizontal) {
            binding.ydHorizontal.setGone()
            if (!UserPrefs.getBoolean2("local_ydVertical", false) && canShowVertical) {
                binding.ydVertical.show2()
                UserPrefs.putBoolean2("local_ydVertical", true)
            }
        }
    }

    // b is sent unchanged. On success, a b of 1 sets the current exercise's collected to 0 and any
    // other value sets it to 1. onFinish closes the loading dialog whatever the result.
    private fun collectExercise(b: Int, id: String) {
        showLoadingDialog()
        HttpUtil.requestCollectExercise(b, id, object : HttpCallback<String>(this) {
            override fun onSuccess2(t: String) {
                if (b == 1) {
                    exerciseList?.items?.get(pageIndex)?.collected = 0
                } else {
                    exerciseList?.items?.get(pageIndex)?.collected = 1
                }
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    // Needs pageIndex inside the list; a null items list gives size -1, so nothing happens. A
    // screenshot of contentView is saved as a millisecond-timestamped PNG in the download dir, and
    // its path goes to feedBack with the exercise id. Failures are printed and ignored.
    private fun reportError() {
        AnalyticsUtils.logAnalyticsEvent(this, "btn_jiucuo")
        try {
            if (exerciseList != null && (exerciseList?.items?.size ?: -1) > pageIndex) {
                val exercise = exerciseList!!.items?.get(pageIndex)
                if (exercise != null) {
                    feedBack(exercise.id.toString(), false, file =
                            viewToImage(binding.contentView, this.getDownloadDir() + "${System.currentTimeMillis()}.png").absolutePath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only onFinish is overridden, so whatever the result, the loading dialog closes and the
    // keyboard is hidden.
    private fun submitNote(id: String, content: String) {
        showLoadingDialog()
        HttpUtil.noteSubmit(id, content, object : HttpCallback<String>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
                KeyboardUtil.hideKeyboard(this@PracticeActivity)
            }
        })
    }

    // Turning exam mode off means finishPractice will open the result screen; the submit button is
    // relabelled to match.
    fun showContinuePractice() {
        setExamMode(false)
        binding.submit.text = getText(R.string.btn_continue_practice)
    }

    // Playback stops even when there is no list, which then returns before anything is recorded.
    private fun finishPractice(isAuto: Boolean) {
        stopPlayback()

        if (exerciseList == null) {
            return
        }

        // Set before the early returns below, so onDestroy will not run finishPractice again once
        // this line is reached.
        submitted = true
        submitAnswers()
        val records = collectAllAnswers(exerciseList?.items)

        try {
            // With no answer records, nothing is stored and the result screen is not opened.
            if (records.size == 0) {
                dismissLoadingDialog()
                return
            }

            // loadLesson sets sessionId; if it is still unset, it gets the current time in seconds
            // here.
            if (sessionId == null) {
                sessionId = (System.currentTimeMillis() / 1000).toString()
            }

            // External answers go to ExamApi as Gson JSON with beginAt and the intent's
            // credentials. On error a toast shows, and the same fields are kept as an ApiCache row
            // of type ExternalAssignmentLessonSubmit through insertOrReplace.
            if (isExternal) {
                val accessToken = intent.stringExtra("access_token")
                val uid = intent.stringExtra("uid")
                val apiUrl = intent.stringExtra("api_url")
                val json = Gson().toJson(records)
                ExamApi.requestAssignmentLessonSubmit(beginAt, lessonId, accessToken, uid, apiUrl, json, object : HttpCallback<String>() {
                    override fun showError(errorNo: Int, strMsg: String) {
                        val toast = Toast.makeText(this@PracticeActivity, R.string.error_network, Toast.LENGTH_SHORT)
                        toast.show()

                        val map = HashMap<String, Any>()
                        map["begin_at"] = beginAt
                        map["lessonId"] = lessonId
                        map["accessToken"] = accessToken
                        map["uid"] = uid
                        map["apiUrl"] = apiUrl
                        map["records"] = json

                        val apiCache = ApiCache()
                        apiCache.type = "ExternalAssignmentLessonSubmit"
                        apiCache.content = map.toJsonString()
                        val daoSession = App.instance.daoSession
                        daoSession?.apiCacheDao?.insertOrReplace(apiCache)
                    }
                })
            } else {
                // Other answers are not sent here. They are stored as an ApiExercise built from
                // sessionId, the records JSON, the stored uid, the list's taskId and the current
                // level (default 1), all as strings. Nothing is stored if the session or its dao
                // is null.
                val daoSession = App.instance.daoSession
                daoSession?.apiExerciseDao?.also { dao ->
                    val item = ApiExercise(sessionId, Gson().toJson(records), UserPrefs.getString2("uid"), exerciseList?.taskId.toString(), UserPrefs.getInt2("local_current_level", 1).toString())
                    dao.insertOrReplace(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With noResult the method ends here, before the result screen and before the loading
        // dialog is dismissed.
        if (intent.getBooleanExtra("noResult", false)) {
            return
        }

        // An automatic finish (from onDestroy) only stores answers. A manual finish marks the
        // activity inactive and, outside exam mode, hands the list to ExamSession. It then opens
        // PracticeResultActivity with the intent's extras plus isVip and isExternal, and finishes.
        if (!isAuto) {
            isActive = false
            val bundle = intent.extras
            if (!getExamMode()) {
                logAnalyticsEvent("Self_Learn_SpecialTraining_ViewReport")
                ExamSession.setExerciseList(exerciseList)
                bundle?.putBoolean("isVip", paid)
                bundle?.putBoolean("isExternal", isExternal)
                startActivityWithBundle(PracticeResultActivity::class.java, bundle)
            }
            finish()
        }

        dismissLoadingDialog()
    }

    val newSession = true
    // Set by finishPractice; while it is false, onDestroy saves the answers automatically.
    private var submitted = false

    // Unsubmitted answers are stored with isAuto = true, so no screen opens during teardown. Then
    // the text size is reset and BeginCheckTaskEvent is posted before the base class is destroyed.
    override fun onDestroy() {
        if (!submitted) {
            finishPractice(true)
        }
        changeTextSizeReset(this)

        postEvent(BeginCheckTaskEvent())
        super.onDestroy()
    }

    // Reads the keys written in onSaveInstanceState, with empty ids as the default. The pager
    // rebuild waits 500 ms and runs in restoreState.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        mixType = savedInstanceState.getInt("mix", 0)
        pageIndex = savedInstanceState.getInt("index", 0)

        exerciseList = savedInstanceState.getSerializable("model") as? ExerciseList
        this.lessonId = savedInstanceState.getString("lesson_id") ?: ""
        this.sectionId = savedInstanceState.getString("section_id") ?: ""

        this.runAfterDelay(500L) { restoreState(savedInstanceState) }
    }

    // Reads the index and list again; this cast is not safe-cast, so a missing model throws, and
    // the exception is printed. The pager moves to the index, and titleLoaded is cleared so
    // setupViewPager builds a new adapter and jumps to pageIndex.
    private fun restoreState(savedInstanceState: Bundle) {
        try {
            pageIndex = savedInstanceState.getInt("index", 0)
            exerciseList = savedInstanceState.getSerializable("model") as ExerciseList

            binding.viewPager.currentItem = savedInstanceState.getInt("index", 0)
            titleLoaded = false
            setupViewPager()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The whole ExerciseList is saved, so answerDur and collected values survive recreation. The
    // ids are put as Serializable and read with getString; a String is both, so the values
    // round-trip.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("mix", mixType)
        outState.putInt("index", pageIndex)
        outState.putSerializable("model", exerciseList)
        outState.putSerializable("lesson_id", this.lessonId)
        outState.putSerializable("section_id", this.sectionId)
    }

    // Adds whole seconds since startTime to the current exercise's answerDur, unless the exercise
    // is marked notEdit. A null exercise passes the check, but the run blocks then do nothing.
    // startTime is reset after the try block even if something throws, so each interval is counted
    // at most once.
    override fun submitAnswers() {
        try {
            endTime = System.currentTimeMillis()
            var delta: Long = endTime - startTime
            val exercise = exerciseList?.items?.get(pageIndex)
            if (exercise == null || !exercise.notEdit) {
                // a time under one second still counts as one second
                if (delta in 1..999) {
                    delta = 1000
                }
                // Example: 2.5 s gives delta 2500, and 2500 / 1000 adds 2; a delta of exactly 0
                // adds 0.
                exerciseList?.items?.get(pageIndex)?.run {
                    answerDur = if (exerciseList?.items?.get(pageIndex)?.answerDur == null) {
                        (delta / 1000).toInt()
                    } else {
                        exerciseList?.items?.get(pageIndex)?.answerDur!! + (delta / 1000).toInt()
                    }
                }
                // Every child gets the parent's running total, not its own time.
                exerciseList?.items?.get(pageIndex)?.children?.run {
                    for (i: Exercise in exerciseList?.items?.get(pageIndex)?.children!!) {
                        i.answerDur = exerciseList?.items?.get(pageIndex)?.answerDur!!
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startTime = System.currentTimeMillis()
    }

    override fun isFontScaleAdaptive(): Boolean = true

    // If reading preferences or updating the configuration throws, the unmodified resources are
    // returned.
    override fun getResources(): Resources {
        return try {
            // isOffline is cleared before the font scale from preferences (default 1.0) is
            // applied, so the scale is written once per request. initPage sets the flag again.
            val res: Resources = if (isOffline) {
                isOffline = false
                val updated = super.getResources()
                val configuration = updated.configuration
                configuration.fontScale = UserPrefs.getFloat2("local_text_size", 1F)
                updated.updateConfiguration(configuration, updated.displayMetrics)
                updated
            } else {
                super.getResources()
            }
            res
        } catch (e: Exception) {
            e.printStackTrace()
            super.getResources()
        }
    }
}
