/*
 * Provides a base activity that binds to AudioPlayerService and plays a list of audio items
 * delivered by EventBus, keeping the current AudioItem in step with the service's status. An
 * AudioUpdateEvent fills playList and calls updateAudio, which parses the item's play spec and
 * hands the path to the service through playByNum. PlayServiceEvent updates playState and
 * playbackStopped, and on completion it either repeats, schedules the next item, or advances at
 * once. A 50 ms timer started in onResume polls duration and position while playback runs and
 * pushes them to onProgressUpdated and the item. Every play entry point first clears the shared
 * handler, so a queued repeat cannot fire over newly started audio.
 */
package com.norrizo

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.logAnalyticsEvent
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.AssetFileDescriptor
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import com.norrizo.bean.EssayItem
import com.norrizo.bean.Exercise
import com.norrizo.bean.PayRecommendModel
import com.norrizo.bean.User
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.event.AudioUpdateEvent
import com.norrizo.event.EssayEvent
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.PlayServiceEvent
import com.norrizo.event.PlaySpeedEvent
import com.norrizo.event.UpdateSpeed
import com.norrizo.essay.EssayActivity
import com.norrizo.me.IssueSubmitActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity
import com.norrizo.pay.PayRecommendActivity
import com.norrizo.service.AudioPlayerService
import audio.AudioItem
import http.HttpCallback
import com.norrizo.http.HttpUtil
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import util.DensityUtil
import util.UserPrefs
import com.norrizo.playui.PlayListener as PlaybackListener
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Subclasses hook in through onServiceBound, onProgressUpdated and onSpeedChanged. playerService
 * stays null until the bind completes, so every service call is null-safe and is skipped before
 * then.
 */
abstract class AudioBaseActivity : BaseActivity() {
    /**
     * When true, onResume leaves a paused player paused instead of resuming it.
     */
    var manualPause: Boolean = false
    var playerService: AudioPlayerService? = null
    /**
     * Index into playList of the item now playing. advanceToNextAudio increments it before
     * checking bounds, so it can end up past the last item.
     */
    private var audioIndex = 0
    /**
     * Once true, runIfPurchased runs its action directly. It is set after any pay-recommend
     * request finishes.
     */
    var purchased: Boolean = false
    var currentAudio: AudioItem? = null
        private set
    var playbackListener: PlaybackListener? = null
    /**
     * Delayed advance scheduled by continuous play. updateAudio and onDestroy cancel it.
     */
    private var pendingTask: Job? = null
    private var progressTimer: Subscription? = null
    var essaySubmitting: Boolean = false
    var keepAlive: Boolean = false
    var vip: Boolean = false
    var isOffline: Boolean = false
    /**
     * Plays left for the current item. Example: the spec "a.mp3|2|500" sets 2, and playByNum drops
     * it to 1. On completion 1 > 0 replays after 500 ms and drops it to 0, and the next completion
     * stops, so there are two plays in total.
     */
    private var repeatCount = 0
    /**
     * Milliseconds waited before each repeat play.
     */
    private var repeatDelay: Long = 0
    /**
     * When no repeats remain on completion, the next item starts 10 seconds later.
     */
    var continuousPlay = false
    protected val viewCache2: MutableMap<Int, View> = mutableMapOf()
    /**
     * When false, onDestroy unbinds without stopping the service.
     */
    var stopServiceOnDestroy: Boolean = true
    /**
     * Gates updateProgress. It stays true until a STATUS_PLAYING event arrives, so the timer does
     * no work while idle, paused or stopped.
     */
    private var playbackStopped = true
    /**
     * Either 0.7f or 1.0f, set by UpdateSpeed and posted in PlaySpeedEvent before list playback.
     */
    private var playbackSpeed = 1.0f
    /**
     * Path part of the current item's play spec, without repeat fields.
     */
    var currentPath = ""
        private set
    /**
     * Last status received from the service. onPause and onResume use it to decide whether to
     * pause or resume.
     */
    var playState = AudioPlayerService.STATUS_IDLE
        private set
    var autoPlayEnabled = true
    /**
     * Queues repeat plays. Each play method calls removeCallbacksAndMessages(null) so that no
     * stale repeat survives.
     */
    private val handler = Handler()

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // playerService is assigned before the subclass hook runs, so onServiceBound can use
            // it. Exceptions from the hook are printed rather than thrown.
            playerService = (service as AudioPlayerService.PlayerBinder).getService()
            try {
                this@AudioBaseActivity.onServiceBound()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    private fun bindPlayerService() {
        val intent = Intent(baseContext, AudioPlayerService::class.java)
        // Binding is asynchronous, and BIND_AUTO_CREATE creates the service if needed.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    private fun startProgressTimer() {
        // Each tick calls updateProgress, and any exception is caught and printed within that
        // tick.
        progressTimer = timerInterval(50L, TimeUnit.MILLISECONDS, object : TimerListener {
            override fun onNext() {
                try {
                    this@AudioBaseActivity.updateProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * vip becomes true if either vip or vip_plus is above zero, and null counts as zero. This
     * never sets vip back to false.
     */
    private fun loadUserVipStatus() {
        HttpUtil.getUserInfo(object : HttpCallback<User>(this) {
            override fun onSuccess2(item: User) {
                if ((item.vip ?: 0) > 0) {
                    this@AudioBaseActivity.vip = true
                }
                if ((item.vip_plus ?: 0) > 0) {
                    this@AudioBaseActivity.vip = true
                }
            }
        })
    }

    private fun advanceToNextAudio() {
        // Past the end of the list nothing plays, and the index stays out of range.
        audioIndex++
        if (playList.size > audioIndex) {
            val audioItem = playList[audioIndex]
            updateAudio(audioItem)
        }
    }

    private val playList = ArrayList<AudioItem>()

    /**
     * offset is the start position passed to the service. Each call resets the item's progress and
     * uses up one repeat.
     */
    private fun playByNum(offset: Int = 0) {
        try {
            currentAudio?.setProgress(0f)
            repeatCount--
            playerService?.play(currentPath, offset)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateProgress() {
        if (playbackStopped) {
            //不继续运行
            return
        }
        val duration = playerService?.getDuration()
        val currentPosition = playerService?.getCurrentPosition()
        // Both are null while the service is unbound, so listeners receive zeros.
        if (duration == null || currentPosition == null) {
            this@AudioBaseActivity.onProgressUpdated(0, 0, false)
            currentAudio?.setProgress(0f)
            return
        }
        this@AudioBaseActivity.onProgressUpdated(duration, currentPosition, false)
        if (duration > 0 && currentPosition > 0) {
            // Integer percentage: position 45000 with duration 180000 gives 25.
            val progress = (100 * currentPosition) / duration
            currentAudio?.setProgress(progress.toFloat())
        } else {
            currentAudio?.setProgress(0f)
        }
        currentAudio?.onTimeUpdate(currentPosition, duration)
    }

    // The audio path may carry "|repeatCount|repeatDelay" after the file name
    private fun updateAudio(audio: AudioItem, start: Int = 0) {
        // Posts the current speed before starting, and drops any pending advance or queued repeat
        // so neither acts on the new item.
        postEvent(PlaySpeedEvent(playbackSpeed))
        pendingTask?.cancel()
        handler.removeCallbacksAndMessages(null)
        repeatCount = 0
        repeatDelay = 0
        currentAudio?.reset()
        // Example: "lesson.mp3|3|1000" gives path lesson.mp3, 3 repeats and a 1000 ms delay. A
        // non-numeric segment throws NumberFormatException out of this method.
        val urls = audio.playSpec().split("|")
        currentPath = urls[0]
        if (urls.size > 1) {
            repeatCount = urls[1].toInt()
        }
        if (urls.size > 2) {
            repeatDelay = urls[2].toLong()
        }
        currentAudio = audio
        playByNum(start)
    }

    private fun submitEssay(event: EssayEvent) {
        // The guard blocks duplicate submissions until onFinish clears it.
        if (!essaySubmitting) {
            essaySubmitting = true
            showLoadingDialog()
            HttpUtil.postEssayCorrection(event.exr_id, event.keywords, event.content, object : HttpCallback<EssayItem>(this) {
                override fun onSuccess2(item: EssayItem) {
                    // The key is chosen by the concrete activity type. The stored level is
                    // appended, defaulting to 1, so level 3 gives "..._HSK3".
                    val key = if ((this@AudioBaseActivity as Any) is SectionStartActivity || (this@AudioBaseActivity as Any) is BngExamActivity) {
                        "Courses_TeacherCorrection_SubmitSuccess_HSK"
                    } else {
                        "Self_TeacherCorrection_SubmitSuccess_HSK"
                    }
                    this@AudioBaseActivity.logAnalyticsEvent(key + UserPrefs.getInt2("local_current_level", 1))
                    val bundle = Bundle()
                    bundle.putString("esy_id", item.id.toString())
                    bundle.putString("exr_id", item.exrId.toString())
                    this@AudioBaseActivity.startActivityWithBundle(EssayActivity::class.java, bundle)
                }

                // Clears the dialog and the guard so a later submission can start.
                override fun onFinish() {
                    dismissLoadingDialog()
                    essaySubmitting = false
                }
            })
        }
    }

    /**
     * Collects URLs in order, each exercise's own audio before its children's, skipping null audio
     * and passing each through getReplaceUrl. An empty list returns an empty list.
     */
    fun collectAudioUrls(list: ArrayList<Exercise>): ArrayList<String> {
        val urls = ArrayList<String>()
        for (exercise in list) {
            exercise.audio?.let { urls.add(getReplaceUrl(it)) }
            exercise.children?.forEach { child ->
                if (child.audio != null) {
                    urls.add(getReplaceUrl(child.audio!!))
                }
            }
        }
        return urls
    }

    /**
     * Called on every timer tick with duration and position, or with zeros when unbound, and once
     * with completed true when an item finishes.
     */
    open fun onProgressUpdated(duration: Int, position: Int, completed: Boolean) {
    }

    open fun onServiceBound() {
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * Runs the action at once if purchased. Otherwise, when the server recommends payment it opens
     * PayRecommendActivity with request code 0 and does not run the action. It also runs the
     * action on no recommendation or on error.
     */
    fun runIfPurchased(action: () -> Any) {
        if (purchased) {
            action.invoke()
        } else {
            showLoadingDialog()
            HttpUtil.fetchPayRecommend(object : HttpCallback<PayRecommendModel>(this) {
                override fun onSuccess2(item: PayRecommendModel) {
                    if (item.recommend == true) {
                        val intent = Intent(this@AudioBaseActivity, PayRecommendActivity::class.java)
                        intent.putExtra("model", item)
                        startActivityForResult(intent, 0)
                    } else {
                        action.invoke()
                    }
                }

                override fun onFinish() {
                    // Set after every fetch, so later calls skip the request whatever the outcome
                    // was.
                    purchased = true
                    dismissLoadingDialog()
                }

                override fun showError(code: Int, msg: String) {
                    action.invoke()
                }
            })
        }
    }

    /**
     * Stops the service and detaches currentAudio, so no item receives progress or status for this
     * file.
     */
    fun playFile(filePath: String) {
        handler.removeCallbacksAndMessages(null)
        postEvent(PlaySpeedEvent(playbackSpeed))
        playerService?.stop()
        currentAudio?.reset()
        currentAudio?.setProgress(0f)
        currentAudio = null
        playerService?.play(filePath)
    }

    /**
     * Unlike playFile, it neither stops the service first nor posts a speed event, and it passes
     * 1.0f.
     */
    fun playAsset(audioItem: AudioItem?, assetDescriptor: AssetFileDescriptor) {
        handler.removeCallbacksAndMessages(null)
        currentAudio?.reset()
        currentAudio?.setProgress(0f)
        currentAudio = audioItem
        playerService?.playDescriptor(assetDescriptor, 1.0f)
    }

    fun playAudioFile(audioItem: AudioItem?, filePath: String) {
        handler.removeCallbacksAndMessages(null)
        currentAudio?.reset()
        currentAudio?.setProgress(0f)
        currentAudio = audioItem
        playerService?.play(filePath)
    }

    /**
     * Handler callbacks are cleared and speed 1.0 is posted even when local_audio_setting is off.
     * Playback happens only when the setting is on, which is the default.
     */
    fun playBuiltInAsset(assetName: String) {
        handler.removeCallbacksAndMessages(null)
        postEvent(PlaySpeedEvent(1.0f))
        if (UserPrefs.getBoolean2("local_audio_setting", true)) {
            playerService?.stop()
            currentAudio?.reset()
            currentAudio = null
            playerService?.playDescriptor(assets.openFd(assetName), 0.6f)
        }
    }

    fun playAnswerFeedback(correct: Boolean) {
        handler.removeCallbacksAndMessages(null)
        postEvent(PlaySpeedEvent(1.0f))
        if (UserPrefs.getBoolean2("local_audio_setting", true)) {
            playerService?.stop()
            // Calls stop on the item rather than reset, unlike playBuiltInAsset.
            currentAudio?.stop()
            currentAudio?.setProgress(0f)
            currentAudio = null
            playerService?.playDescriptor(
                if (correct) assets.openFd("right.mp3") else assets.openFd("wrong.mp3"),
                0.6f
            )
        }
    }

    fun seekTo(progress: Int) {
        playerService?.seekTo(progress)
    }

    fun stopPlayback() {
        playerService?.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        UserPrefs.setSpeedOpen(false)
        // Binding starts before super.onCreate, and the speed flag is reset so UpdateSpeed starts
        // from normal speed.
        bindPlayerService()
        loadUserVipStatus()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        UserPrefs.setSpeedOpen(false)
        // The timer, pending job and handler are cleared before the service is stopped. The
        // connection is unbound last.
        progressTimer?.unsubscribe()
        pendingTask?.cancel()
        handler.removeCallbacksAndMessages(null)
        if (stopServiceOnDestroy) {
            playerService?.stop()
        }
        unbindService(serviceConnection)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioUpdateEvent) {
        // The list is replaced and the old item reset even when the index is out of range, in
        // which case nothing new plays.
        playList.clear()
        playList.addAll(event.audios)
        currentAudio?.reset()
        audioIndex = event.index
        if (playList.size > audioIndex && audioIndex >= 0) {
            val audioItem = playList[audioIndex]
            updateAudio(audioItem, event.progress)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EssayEvent) {
        submitEssay(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Only status 1 sets vip, and nothing here revokes it.
        if (event.status == 1) {
            vip = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayServiceEvent) {
        try {
            this.playState = event.status
            if (event.status == AudioPlayerService.STATUS_PLAYING) {
                currentAudio?.start()
                playbackStopped = false
            } else if (event.status == AudioPlayerService.STATUS_PAUSED) {
                currentAudio?.pause()
                playbackStopped = true
            } else if (event.status == AudioPlayerService.STATUS_STOPPED) {
                currentAudio?.stop()
                playbackStopped = true
            } else if (event.status == AudioPlayerService.STATUS_COMPLETED) {
                // On completion, remaining repeats take priority, then continuous play, then the
                // current item's auto-next flag.
                run<Unit> {
                    this@AudioBaseActivity.onProgressUpdated(0, 0, true)
                    currentAudio?.complete()
                    playbackStopped = true
                    if (repeatCount > 0) {
                        handler.postDelayed({ playByNum() }, repeatDelay)
                    } else if (continuousPlay) {
                        this@AudioBaseActivity.pendingTask = this@AudioBaseActivity.runAfterDelay(10000L) { advanceToNextAudio() }
                    } else if (playList.size > audioIndex && playList[audioIndex].isAutoNext()) {
                        //切换至下一个
                        advanceToNextAudio()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateSpeed) {
        // Chooses between 0.7 and 1.0 from the stored flag, applies it to the service, then
        // notifies subclasses.
        playbackSpeed = if (UserPrefs.isSpeedOpen()) 0.7f else 1.0f
        playerService?.setSpeed(playbackSpeed)
        onSpeedChanged()
    }

    open fun onSpeedChanged() {
    }

    override fun onPause() {
        super.onPause()
        // Pauses only active playback. onResume later resumes it unless manualPause is set.
        if (this.playState == AudioPlayerService.STATUS_PLAYING) {
            playerService?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (playerService == null) {
            bindPlayerService()
        }
        if (playState == AudioPlayerService.STATUS_PAUSED && !manualPause) {
            playerService?.resume()
        }
        // Restarts the timer if it was never started or has been unsubscribed.
        if (progressTimer == null || progressTimer?.isUnsubscribed == true) {
            startProgressTimer()
        }
    }

    fun resetPlayer() {
        // Clears queued repeats, the list and the current item before stopping the service.
        handler.removeCallbacksAndMessages(null)
        repeatCount = 0
        playList.clear()
        currentAudio?.reset()
        currentAudio = null
        stopPlayback()
    }

    /**
     * Caches only views that were found, so ids that miss repeat findViewById on every call.
     */
    fun getViewById(id: Int): View? {
        var view = viewCache2[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache2[id] = view
            }
        }
        return view
    }

    fun pausePlayer() {
        playerService?.pause()
    }

    fun resumePlayer() {
        playerService?.resume()
    }

    /**
     * Null arguments are sent as empty strings, so IssueSubmitActivity always receives every key.
     */
    fun feedBack(file: String?, location: String?, json: String?, entityType: String?, entityId: String?, type: String = "qsg") {
        val bundle = Bundle()
        bundle.putString("file", file ?: "")
        bundle.putString("location", location ?: "")
        bundle.putString("json", json ?: "")
        bundle.putString("entity_type", entityType ?: "")
        bundle.putString("entity_id", entityId ?: "")
        bundle.putString("type", type)
        this.startActivityWithBundle(IssueSubmitActivity::class.java, bundle)
    }

    /**
     * The file key is added only when file is non-null, unlike the other overload.
     */
    fun feedBack(entityId: String?, isWord: Boolean = false, type: String = "zyx", file: String? = null) {
        val bundle = Bundle()
        bundle.putBoolean("isWord", isWord)
        bundle.putString("entity_id", entityId ?: "")
        bundle.putString("type", type)
        if (file != null) {
            bundle.putString("file", file)
        }
        this.startActivityWithBundle(IssueSubmitActivity::class.java, bundle)
    }
}
