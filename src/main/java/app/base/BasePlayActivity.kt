/*
 * Binds to AudioPlayerService and plays a playlist of AudioItem entries, copying the service's
 * play state back onto the current item. Status changes arrive as PlayServiceEvent on the main
 * thread. On completion the handler repeats the track, moves to the next one, or runs a one-shot
 * end callback. A 50 ms timer started in onResume polls the service's position and duration into
 * onProgress. Exam mode records played paths so each plays once, and the class also launches essay
 * submission, feedback, rating and pay-recommendation screens and plays short asset sounds.
 */
package app.base

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.AssetFileDescriptor
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import adapter2.ExercisePagerAdapter
import audio.AudioItem
import com.norrizo.BaseActivity
import com.norrizo.bean.EssayItem
import com.norrizo.bean.Exercise
import com.norrizo.bean.MarkPopup
import com.norrizo.bean.PayRecommendModel
import com.norrizo.bean.User
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.essay.EssayActivity
import com.norrizo.event.AudioUpdateEvent
import com.norrizo.event.EssayEvent
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.PlayServiceEvent
import com.norrizo.event.PlaySpeedEvent
import com.norrizo.event.UpdateSpeed
import com.norrizo.exam.ExamActivity
import com.norrizo.http.HttpUtil
import com.norrizo.me.FeedBackStarActivity
import com.norrizo.me.IssueSubmitActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity
import com.norrizo.pay.PayRecommendActivity
import com.norrizo.service.AudioPlayerService
import dialog.AppStoreHelper
import dialog.DialogHelper2
import dialog.UserHolder
import http.HttpCallback
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import util.UserPrefs
import com.norrizo.comm.getReplaceUrl
import java.util.concurrent.TimeUnit

abstract class BasePlayActivity : BaseActivity() {
    /**
     * Set to true in runWithPayCheck's onFinish whatever the outcome, after which runWithPayCheck
     * runs its action at once without a request.
     */
    var payChecked: Boolean = false
    /**
     * The item whose start, pause, stop and progress follow the service. updateAudio, playFile and
     * playDescriptor replace it, while play, playSystem, playAnswerSound and clearPlayback set it
     * to null.
     */
    @get:JvmName("currentTrackItem")
    var currentTrack: AudioItem? = null
        private set            // 播放列表里的当前音频项
    var playerCallback: ExercisePagerAdapter? = null

    /**
     * Pending repeat or auto-next start; updateAudio and onDestroy cancel it so a stale delayed
     * start cannot fire.
     */
    private var delayJob: Job? = null      // 延迟播放的 Job
    private var timerSubscription: Subscription? = null
    var submitting = false
    @get:JvmName("autoRepeatOn") @set:JvmName("autoRepeatOn")
    var autoRepeat = false
    /**
     * Only ever set to true here, by a PayStatusEvent with status 1 or by a positive vip or
     * vip_plus on the refreshed user.
     */
    @get:JvmName("paidOn")
    var paid: Boolean = false
        private set
    /**
     * When false, onDestroy unbinds without stopping the service, so audio can outlive the
     * activity.
     */
    var stopOnDestroy = true
    var isPlaying = false

    private var endCallback: (() -> Unit)? = null      // 播放结束回调
    /**
     * While true, syncProgress returns early; it starts true so nothing is polled before the first
     * status-1 event.
     */
    private var idle = true         // 本地播放状态

    /**
     * Index into playlist. playNextTrack increments it before checking bounds, so it can pass the
     * end, and every later read first compares it to playlist.size.
     */
    private var currentIndex = 0

    /**
     * Counts down once per playByNum, so it ends up as the total number of plays: spec repeat 2
     * becomes 1 on the first play, the completion sees 1 > 0 and replays (now 0), and the next
     * completion stops; repeat 0 or 1 plays once.
     */
    private var repeatCount = 0         // 剩余重复次数
    private var playbackSpeed: Float = 1.0f
    @get:JvmName("currentPathValue")
    var currentPath = ""
        private set            // 当前正在播放的音频文件路径
    private var repeatDelay = 0L         // 每次重复播放前的延迟（毫秒）
    @get:JvmName("autoPlayNextOn") @set:JvmName("autoPlayNextOn")
    var autoPlayNext = false    // 当前音频播放完毕后是否自动播放下一首
    @get:JvmName("playStatusValue")
    var playStatus: Int = -1
        private set    // 播放状态
    @get:JvmName("audioEnabledOn") @set:JvmName("audioEnabledOn")
    var audioEnabled: Boolean = true
    /**
     * When true, onResume does not resume audio that was paused.
     */
    @get:JvmName("examFinishedOn") @set:JvmName("examFinishedOn")
    var examFinished: Boolean = false
    @get:JvmName("examModeOn") @set:JvmName("examModeOn")
    var examMode = false        // 考试模式下逻辑不一样, 另外记录一下播放数量
    /**
     * Keys are audio paths (the first playSpec field). The stored value is always 1, and only the
     * presence of a key counts.
     */
    @get:JvmName("playedKeyMap")
    val playedKeys = HashMap<String, Int>() // 播放过的key记录在这里
    var playerService: AudioPlayerService? = null       // 播放器控制器
    private val playlist = ArrayList<AudioItem>()   // 播放列表
    /**
     * Read from the launching intent's "isExternal" extra on first access, default false.
     */
    @get:JvmName("isExternalFlag")
    val isExternal by lazy { readIsExternal() }

    /**
     * Called with the path the first time isPlayLimitReached records it.
     */
    @set:JvmName("keyCallbackOf")
    var keyCallback: (path: String) -> Unit = { }

    val service: AudioPlayerService?
        get() = playerService

    fun isExternal(): Boolean = isExternal
    fun getCurrentTrack() = currentTrack
    fun getAutoRepeat() = autoRepeat
    fun setAutoRepeat(autoRepeat: Boolean) { this.autoRepeat = autoRepeat }
    fun getPaid() = paid
    fun getCurrentPath() = currentPath
    fun setAutoPlayNext(autoPlayNext: Boolean) { this.autoPlayNext = autoPlayNext }
    fun getPlayStatus() = playStatus
    fun getAudioEnabled() = audioEnabled
    fun setAudioEnabled(audioEnabled: Boolean) { this.audioEnabled = audioEnabled }
    fun getExamFinished() = examFinished
    fun setExamFinished(examFinished: Boolean) { this.examFinished = examFinished }
    fun getExamMode() = examMode
    fun setExamMode(examMode: Boolean) { this.examMode = examMode }
    fun getPlayedKeys() = playedKeys
    fun setKeyCallback(keyCallback: (path: String) -> Unit) { this.keyCallback = keyCallback }
    fun getAudioList(list: ArrayList<Exercise>) = collectExerciseAudios(list)
    fun showExerciseImage(exerciseId: String?, imagePath: String?) = feedBack(exerciseId, file = imagePath)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateSpeed) {
        // 0.7 when the speed preference is on, else 1. It goes to the service directly and is also
        // posted as PlaySpeedEvent whenever updateAudio or play starts audio.
        playbackSpeed = if (UserPrefs.isSpeedOpen()) 0.7f else 1f
        playerService?.setSpeed(playbackSpeed)
        onAudioChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Any other status leaves paid as it was, so this cannot revoke it.
        if (event.status == 1)
            paid = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayServiceEvent) {
        try {
            // Stored before the branch, so unhandled codes still reach onPause and onResume.
            playStatus = event.status
            when (event.status) {
                2 -> {
                    currentTrack?.pause()
                    idle = true
                }
                1 -> {
                    currentTrack?.start()
                    idle = false
                }
                3 -> {
                    currentTrack?.stop()
                    idle = true
                }
                5 -> {
                    // Forces a zero progress so the UI does not keep the last polled position
                    // after completion.
                    onProgress(0, 0, true)
                    currentTrack?.complete()
                    // One-shot: cleared after the call so later completions do not rerun it.
                    endCallback?.invoke() // 播放结束回调
                    endCallback = null
                    idle = true
                    // Repeats replay the same currentPath through playByNum after repeatDelay ms,
                    // from position 0.
                    if (repeatCount > 0) {
                        delayJob = runAfterDelay(repeatDelay) { playByNum(0) }
                    } else {
                        // With no repeats left, autoPlayNext advances after a fixed 10000 ms.
                        // Otherwise it advances at once only if the current playlist item reports
                        // isAutoNext.
                        if (autoPlayNext)
                            delayJob = runAfterDelay(10000L) {
                                playNextTrack()
                            }
                        else if (playlist.size > currentIndex && playlist[currentIndex].isAutoNext())
                            playNextTrack()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun tickProgress() = syncProgress()

    private fun syncProgress() {
        // Skips polling unless the last status event was 1.
        if (idle)
            return
        val duration = playerService?.getDuration()
        val progress = playerService?.getPosition()
        if (duration != null && progress != null) {
            onProgress(duration, progress, false)
            // Integer percent, truncated before toFloat: position 1500 of duration 6000 gives
            // 150000 / 6000 = 25f, and a zero duration or position gives 0f.
            if (duration > 0 && progress > 0)
                currentTrack?.setProgressPercent((progress * 100 / duration).toFloat())
            else
                currentTrack?.setProgressPercent(0f)
            currentTrack?.updateTime(progress, duration)
        } else {
            onProgress(0, 0, false)
            currentTrack?.setProgressPercent(0f)
        }
    }

    /**
     * Hooks for subclasses: speed changes, each 50 ms poll (and the forced reset on completion),
     * and the moment playerService is first usable.
     */
    open fun onAudioChanged() {}
    open fun onProgress(duration: Int, position: Int, force: Boolean) {}
    open fun onServiceReady() {}

    override fun needsEventBus(): Boolean = true

    /**
     * 更新当前播放音频
     */
    private fun updateAudio(audio: AudioItem, progress: Int): Boolean {
        // 同步播放速度
        postEvent(PlaySpeedEvent(playbackSpeed))
        // 取消延迟任务
        delayJob?.cancel()
        // 默认重复次数为 0
        repeatCount = 0
        repeatDelay = 0L
        // The previous item is reset only when switching items, so replaying the same item keeps
        // its state until playByNum zeroes its percent.
        if (audio != currentTrack) {
            currentTrack?.reset()      // 重置上一个任务
        }
        // playSpec: data|repeat|delay
        val spec = audio.playSpec().split("|")
        // playSpec is split on "|": "a.mp3|3|500" gives path a.mp3, repeatCount 3 and repeatDelay
        // 500. Missing fields keep the 0 set above, and a non-numeric field throws
        // NumberFormatException here, outside any catch.
        currentPath = spec[0]
        if (spec.size > 1)
            repeatCount = spec[1].toInt()
        if(spec.size > 2)
            repeatDelay = spec[2].toLong()
        currentTrack = audio
        // False when the exam limit blocks the path; currentTrack and currentPath are already
        // updated by then.
        val result = playByNum(progress)
        return result
    }

    private fun bindAudioService() {
        // 绑定服务
        val intent = Intent(baseContext, AudioPlayerService::class.java)
        // The connection arrives asynchronously, so until onServiceConnected runs, every
        // playerService?. call in this class does nothing.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun startProgressTimer() {
        // Polls every 50 ms. Exceptions are caught per tick so one failure does not end the
        // subscription, and onPause does not stop it.
        timerSubscription = timerInterval(50L, TimeUnit.MILLISECONDS, object : TimerListener {
            override fun onNext() {
                try {
                    tickProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // playerService is left set after a disconnect.
        override fun onServiceDisconnected(name: ComponentName) {}

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Assumes the binder is the service's in-process LocalBinder; any other binder fails
            // the cast.
            playerService = (service as AudioPlayerService.LocalBinder).getService()
            try {
                // Called only after playerService is assigned, so subclasses can use the service
                // here; exceptions are logged, not rethrown.
                onServiceReady()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun readIsExternal() = intent.getBooleanExtra("isExternal", false)

    private fun subscribeUserVip() {
        UserHolder.refreshUser { user -> applyUserVip(user) }
    }

    private fun applyUserVip(t: User) {
        val vip = t.vip
        // Either field above zero marks the user as paid; a null or non-positive value leaves paid
        // unchanged.
        if (vip != null && vip.toLong() > 0L) {
            paid = true
        }
        val vipPlus = t.vip_plus
        if (vipPlus != null && vipPlus.toLong() > 0L) {
            paid = true
        }
    }

    private fun playNextTrack() {
        // Incremented even at the end of the list; then nothing plays and the index stays past the
        // end.
        currentIndex++
        if (playlist.size > currentIndex) {
            updateAudio(playlist[currentIndex], 0)
        }
    }

    /**
     * 播放器播放控制
     */
    private fun playByNum(progress: Int): Boolean {
        try {
            // A blocked path returns false before stopping anything, so current audio keeps
            // playing.
            if (isPlayLimitReached(currentPath))
                return false
            currentTrack?.setProgressPercent(0f)
            repeatCount-- // 更新重复次数
            playerService?.stop()
            // Stops first so the service starts the new path from the given position, not from
            // whatever was loaded.
            playerService?.play(currentPath, progress) // 播放声音
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 是否包含这个播放项
     */
    private fun isPlayLimitReached(key: String): Boolean {
        // Applies only when exam mode is on and the activity is an ExamActivity. The first call
        // for a path records it, fires keyCallback and allows playback, and every later call for
        // that path returns true to block it.
        if (examMode && this is ExamActivity) {  // 考试模式下, 只播放一遍
            if (null == playedKeys[key]) {
                playedKeys[key] = 1 // 记录下来, 表示播放过
                keyCallback(key)
                return false
            }
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 测速功能设置为关闭状态
        UserPrefs.setSpeedOpen(false)
        // Binding and the user refresh start before super.onCreate.
        bindAudioService()    // 绑定服务
        subscribeUserVip()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // 测速功能设置为关闭状态
        UserPrefs.setSpeedOpen(false)

        // Teardown order: stop polling, drop any pending delayed start, optionally stop audio,
        // then unbind.
        timerSubscription?.unsubscribe()
        delayJob?.cancel()
        if (stopOnDestroy)
            playerService?.stop()
        unbindService(serviceConnection)    // 解绑服务

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only pauses when the last status was playing (1).
        if (playStatus == 1) { // 正在播放
            playerService?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds if the first bind has not produced a service yet.
        if (playerService == null) {
            bindAudioService()
        }
        // Resumes only audio left paused (2), and not once the exam is finished.
        if (playStatus == 2 && !examFinished) { // 已暂停
            playerService?.resume()
        }
        // Starts the timer on first resume, or again after onDestroy-style unsubscription; an
        // active timer is kept as is.
        if (timerSubscription == null || timerSubscription?.isUnsubscribed == true) {
            startProgressTimer()
        }
    }

    /**
     * Resets repeats, the playlist and the current item before stopping, so no completion logic
     * acts on an old track.
     */
    fun clearPlayback() {
        repeatCount = 0
        playlist.clear()
        currentTrack?.reset()
        currentTrack = null
        stopPlayback()
    }

    fun resumePlayback() {
        playerService?.resume()
    }

    fun seekTo(progress: Int) {
        playerService?.seekAndStart(progress)
    }

    fun submitEssay(model: Exercise, essay: EssayEvent, successBack: () -> Unit) {
        // Ignores repeat taps while a request is in flight; onFinish clears the flag on success or
        // failure.
        if (submitting)
            return
        submitting = true
        showLoadingDialog()
        // Strips every "|null" substring from the essay text before sending.
        HttpUtil.postEssayCorrection(essay.exr_id, essay.keywords, essay.content.replace("|null", ""), object : HttpCallback<EssayItem>(this) {
            override fun onSuccess2(t: EssayItem) {
                // The event name is prefixed Courses_ for SectionStartActivity and
                // BngExamActivity, otherwise Self_, and ends with the stored level, default 1.
                if (this@BasePlayActivity is SectionStartActivity || this@BasePlayActivity is BngExamActivity) {
                    this@BasePlayActivity.logAnalyticsEvent("Courses_TeacherCorrection_SubmitSuccess_HSK${UserPrefs.getInt2("local_current_level", 1)}")
                } else {
                    this@BasePlayActivity.logAnalyticsEvent("Self_TeacherCorrection_SubmitSuccess_HSK${UserPrefs.getInt2("local_current_level", 1)}")
                }
                // Writes the new essay id onto the caller's Exercise before opening EssayActivity.
                model.esyId = "${t.id}"
                val bundle = Bundle()
                bundle.putString("esy_id", "${t.id}")
                bundle.putString("exr_id", "${t.exrId}")
                startActivityWithBundle(EssayActivity::class.java, bundle)
                successBack.invoke()
            }

            override fun onFinish() {
                dismissLoadingDialog()
                submitting = false
            }
        })
    }

    /**
     * Every null argument is sent as an empty string; type defaults to "qsg".
     */
    fun feedBack(audio: String?, location: String?, text: String?, entityType: String?, id: String?, type: String = "qsg") {
        val bundle = Bundle()
        bundle.putString("file", audio ?: "")
        bundle.putString("location", location ?: "")
        bundle.putString("json", text ?: "")
        bundle.putString("entity_type", entityType ?: "")
        bundle.putString("entity_id", id ?: "")
        bundle.putString("type", type)
        startActivityWithBundle(IssueSubmitActivity::class.java, bundle)
    }

    /**
     * 反馈功能
     */
    fun feedBack(sectionId: String?, isWord: Boolean = false, type: String = "zyx", file: String? = null) {
        // Unlike the other overload, "file" is added only when non-null; showExerciseImage passes
        // an image path through it.
        val bundle = Bundle()
        bundle.putBoolean("isWord", isWord)
        bundle.putString("entity_id", sectionId ?: "")
        bundle.putString("type", type)
        if(file != null)
            bundle.putString("file", file)
        startActivityWithBundle(IssueSubmitActivity::class.java, bundle)
    }

    fun stopPlayback() {
        playerService?.stop()
    }

    /** 处理播放列表页面的更新通知 */
    fun onAudioUpdate(event: AudioUpdateEvent): Boolean {
        // In exam mode, a target whose path was already played is refused, and the playlist and
        // index stay unchanged.
        if (examMode && event.audios.size > event.index && event.index >= 0) {
            // 考试逻辑, 如果播放过, 就不播放
            val audio = event.audios[event.index]
            val key = audio.playSpec().split("|")[0]
            if (null != playedKeys[key]) {
                return false
            }
        }
        // Any other update replaces the whole playlist with the event's list.
        playlist.clear()
        playlist.addAll(event.audios)
        currentIndex = event.index
        // An out-of-range index (for example -1, or index equal to size) resets the current item
        // and returns true without playing.
        return if (playlist.size > currentIndex && currentIndex >= 0) {
            val audio = playlist[currentIndex]
            val result = updateAudio(audio, event.progress)
            result
        } else {
            currentTrack?.reset()
            true
        }
    }

    /**
     * 提取练习题音频
     */
    fun collectExerciseAudios(list: ArrayList<Exercise>): ArrayList<String> {
        // Order is each exercise's own audio, then its children's audios; entries without audio
        // are skipped.
        val audios = ArrayList<String>()
        for (exerciseItem in list) {
            if (exerciseItem.audio != null) //非小题，存放录音的变量
                audios.add(getReplaceUrl(exerciseItem.audio!!))
            val children = exerciseItem.children
            if (children != null) { // 小题录音
                for (subExercisesItem in children)
                    if (subExercisesItem.audio != null)
                        audios.add(getReplaceUrl(subExercisesItem.audio!!))
            }
        }
        return audios
    }

    /** 显示弹窗 */
    fun showMarkPopup(position: String) {
        HttpUtil.fetchMarkPopup(position, object : HttpCallback<MarkPopup>() {
            override fun onSuccess2(t: MarkPopup) {
                // The dialog appears only when the server returns status 1.
                if (null != t.status && t.status == 1) {
                    DialogHelper2.showStarFeedbackDialog(this@BasePlayActivity, t) { star ->
                        run {
                            // The rating is always submitted first. Stars 1 to 4 then open the
                            // feedback screen, 5 opens the store rating, and 0 does nothing more.
                            HttpUtil.submitStarRating(t.data?.id ?: "", "$star", MarkPopupCallback())
                            if (star > 0) {
                                if (star < 5) {
                                    val bundle = Bundle()
                                    bundle.putInt("star", star)
                                    bundle.putString("comment_id", t.data?.id ?: "")
                                    this@BasePlayActivity.startActivityWithBundle(FeedBackStarActivity::class.java, bundle)
                                } else {
                                    AppStoreHelper.openStoreRating(this@BasePlayActivity, star)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 包含付费提醒
     */
    fun runWithPayCheck(action: () -> Unit) {
        if (payChecked) {
            action()
            return
        }
        showLoadingDialog()
        HttpUtil.fetchPayRecommend(object : HttpCallback<PayRecommendModel>(this) {
            // A failed request still runs the action, so errors never block the user.
            override fun showError(code: Int, msg: String) {
                action()
            }

            override fun onSuccess2(t: PayRecommendModel) {
                // When recommended, the pay screen opens for result with request code 0 and the
                // action is not run here.
                if (t.recommend == true) {
                    val intent = Intent(this@BasePlayActivity, PayRecommendActivity::class.java)
                    intent.putExtra("model", t)
                    startActivityForResult(intent, 0)
                } else {
                    action()
                }
            }

            override fun onFinish() {
                payChecked = true
                dismissLoadingDialog()
            }
        })
    }


    /**
     * Resume with resumePlayback; onResume also resumes while playStatus is 2.
     */
    fun pausePlayback() {
        playerService?.pause()
    }

    /**
     * 播放指定的音频文件
     */
    fun play(path: String, endPlay: (() -> Unit)? = null) {
        // Blocked exam paths return before the end callback is stored.
        if (isPlayLimitReached(path)) {
            return
        }
        // Fired and cleared on the next completion event (status 5).
        endCallback = endPlay // 播放结束回调
        postEvent(PlaySpeedEvent(playbackSpeed))
        playerService?.stop()
        currentTrack?.reset()
        currentTrack?.setProgressPercent(0f)
        // With no current item, later status events change only idle and playStatus.
        currentTrack = null

        playerService?.play(path)
    }

    /**
     * 播放 Assets 里的音频文件
     */
    fun playSystem(name: String, endPlay: () -> Unit = {}) {
        endCallback = endPlay // 播放结束回调
        // System sounds always play at speed 1, regardless of the user's speed setting.
        postEvent(PlaySpeedEvent(1f))

        // With local sound turned off, nothing plays and the end callback runs right away.
        if (!UserPrefs.getBoolean2("local_audio_setting", true)) {
            // Cleared before calling endPlay so a later completion cannot invoke it a second time.
            endCallback = null
            endPlay()
            return
        }

        // 清空本地资源信息
        currentTrack?.reset()
        currentTrack = null
        // The old item is reset and detached before stopping, so the stop's status event does not
        // touch it.
        playerService?.stop()

        // 播放本地资源到指定路径 (放在 Assets 里的语音链接)
        playerService?.prepare(assets.openFd(name), 0.6f)
    }

    /**
     * Takes over the item slot without a speed event or an exam check, then prepares the
     * descriptor with 1f where the asset-sound methods pass 0.6f.
     */
    fun playDescriptor(audio: AudioItem?, assetsFile: AssetFileDescriptor) {
        // 清空上一个音频的信息
        currentTrack?.reset()
        currentTrack?.setProgressPercent(0f)
        currentTrack = audio
        playerService?.prepare(assetsFile, 1f)
    }

    /**
     * Same as playDescriptor but plays by path, again with no speed event or exam check.
     */
    fun playFile(audio: AudioItem?, name: String) {
        // 清空上一个音频的信息
        currentTrack?.reset()
        currentTrack?.setProgressPercent(0f)
        currentTrack = audio
        playerService?.play(name)
    }

    fun playAnswerSound(correct: Boolean) {
        // Skipped entirely when local sound is off, and unlike playSystem it has no callback to
        // run.
        postEvent(PlaySpeedEvent(1f))

        if (!UserPrefs.getBoolean2("local_audio_setting", true))
            return

        playerService?.stop()
        // Stops rather than resets the old item before detaching it.
        currentTrack?.stop()
        currentTrack?.setProgressPercent(0f)
        currentTrack = null

        // 播放本地资源, 答对或答错的音效
        if (correct)
            playerService?.prepare(assets.openFd("right.mp3"), 0.6f)
        else
            playerService?.prepare(assets.openFd("wrong.mp3"), 0.6f)

    }
}
