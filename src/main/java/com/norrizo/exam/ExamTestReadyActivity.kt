/*
 * Prepares a timed competition exam: it reads CompetitionData from the intent, fetches the exam
 * archive or reuses a cached one, unzips it, and runs a one-second timer. The timer shows first
 * the time left until the start and then the exam time remaining. The action button's tag is the
 * state shared by the download path, the timer and the click handler, which branches on it to
 * retry the download, leave, or open ExamTestActivity. The timer subscription is released in
 * onDestroy.
 */
package com.norrizo.exam

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.BasePlayActivity
import app.binding.ExamTestReadyBinding
import com.norrizo.R
import com.norrizo.bean.CompetitionData
import com.norrizo.comm.DownloadCallBack
import com.norrizo.comm.showToast
import com.norrizo.comm.stringExtra
import dialog.TimerUtil
import util.FileDownloader
import util.StorageUtils
import util.UserPrefs
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.getReplaceUrl
import java.io.File

class ExamTestReadyActivity : BasePlayActivity() {

    private val binding: ExamTestReadyBinding by lazy(BindingInflater(this))

    /**
     * Set in initPage before bindData runs; every later use goes through a null-safe let.
     */
    var competition: CompetitionData? = null

    /**
     * Seconds until the exam starts; the timer decrements it every tick, so once negative its
     * magnitude is the number of seconds since the start.
     */
    var countdownSeconds = -1

    private var timerAction: TimerUtil.TimerSubscriber<Long>? = null
    private var downloading = false

    private fun startProgressTimer() {
        timerAction = TimerUtil.startTimerSeconds(1L, object : TimerUtil.TimerSubscriber<Long>() {
            override fun onNext(time: Long) {
                // The exam has started: remaining time is duration plus the negative countdown,
                // e.g. duration 600 and countdownSeconds -30 give 570 seconds.
                if (countdownSeconds < 0) {
                    binding.timerView.text = timeFormatHsm(0)
                    // Switches the button to "take exam" only if the archive is downloaded (tag
                    // 1); after the exam ends the tag is -2, so later ticks leave the ended text
                    // in place.
                    if (binding.actionBtn.tag != null && 1 == binding.actionBtn.tag.toString().toInt()) {
                        binding.actionBtn.text = competition?.messages?.takeExam
                        binding.topMessage.text = competition?.messages?.takeTitle
                    }
                    competition?.let {
                        val durationTime = it.duration + countdownSeconds
                        if (durationTime >= 0) {
                            binding.timerView.text = timeFormatHsm(durationTime)
                        } else {
                            binding.timerView.text = timeFormatHsm(0)
                            binding.actionBtn.text = competition?.messages?.back
                            binding.topMessage.text = competition?.messages?.ended
                            // Marks the exam as ended so a tap finishes the screen.
                            binding.actionBtn.setTag(-2)
                        }
                    }
                } else {
                    // At countdownSeconds 0 this shows zero, and the next tick takes the started
                    // branch.
                    binding.timerView.text = timeFormatHsm(countdownSeconds)
                }
                countdownSeconds--
            }
        }) as TimerUtil.TimerSubscriber<Long>
    }

    private fun downloadFile(fileUrl: String) {
        // Stops a second download from starting while one is running; updateDownloadState clears
        // the flag.
        if (downloading) return
        downloading = true
        val localFileUrl = UserPrefs.getString2("localExamTestFileUrl")
        val localFileDir = UserPrefs.getString2("localExamTestFilePath")
        // The stored path is the unzipped folder, so ".zip" is appended to get back the archive's
        // path.
        val localFilePath = "$localFileDir.zip"

        val localFile = File(localFilePath)
        // The cached archive is reused only for the same URL and only while it still exists. It is
        // unzipped again each time; one that can't be unzipped is deleted, so the next try
        // downloads it again.
        if (localFileUrl == fileUrl && localFile.exists()) {
            val exerciseZipFolder = localFile.absolutePath.replace(".zip", "")
            try {
                StorageUtils.unzip(localFile, exerciseZipFolder)
                updateDownloadState(true)
            } catch (e: Exception) {
                localFile.delete()
                updateDownloadState(false)
            }
        } else {
            // The archive goes in the app's "examTest" external files folder and is named from the
            // URL's tail after its last slash.
            val exerciseZipFile = "${getExternalFilesDir("examTest")?.absolutePath}${File.separator}" +
                    fileUrl.substring(fileUrl.lastIndexOf("/"))
            FileDownloader.download(this, fileUrl, File(exerciseZipFile), DownloadCallback(fileUrl))
        }
    }

    private fun bindData() {
        competition?.let {
            countdownSeconds = it.countdown
            binding.testAudio.text = it.messages.testDevice
            binding.actionBtn.text = it.messages.download
            // A countdown of zero or less means the exam is already open, so the tips text is
            // shown instead of the countdown text.
            if (countdownSeconds <= 0) {
                binding.topMessage.text = it.messages.takeTips
            } else {
                binding.topMessage.text = it.messages.countdown
            }
            // The download starts before the timer, and both run at once.
            downloadFile(getReplaceUrl(it.fileUrl))
            startProgressTimer()
        }
    }

    // Button tag: 1 = downloaded, -1 = download failed, -2 = exam ended
    private fun updateDownloadState(complete: Boolean) {
        // Clearing the flag on both outcomes allows a retry after a failure.
        this@ExamTestReadyActivity.downloading = false
        competition?.let {
            if (complete) {
                this@ExamTestReadyActivity.binding.actionBtn.text = it.messages.downloaded
                this@ExamTestReadyActivity.binding.actionBtn.tag = 1
                this@ExamTestReadyActivity.binding.actionBtn.setBackgroundResource(R.drawable.exam_test_download_success)
                this@ExamTestReadyActivity.binding.downloadedImage.visibility = View.VISIBLE
            } else {
                this@ExamTestReadyActivity.binding.actionBtn.text = it.messages.downloadAgain
                this@ExamTestReadyActivity.binding.actionBtn.tag = -1
                showToast(it.messages.downloadError)
                this@ExamTestReadyActivity.binding.downloadedImage.visibility = View.GONE
            }
        }
        // The button is shown on success and on failure alike; if competition is null only this
        // step has any effect.
        this@ExamTestReadyActivity.binding.actionBtn.visibility = View.VISIBLE
    }

    override fun initPage(bundle: Bundle?) {
        // The cast is to a non-null type, so a missing "model" extra throws here.
        competition = intent.getSerializableExtra("model") as CompetitionData

        bindData()

        binding.actionBtn.setOnClickListener {
            competition?.let {
                // The tag stays null until the first download succeeds or fails, so taps before
                // then do nothing.
                if (binding.actionBtn.tag == null) return@setOnClickListener
                when (binding.actionBtn.tag.toString().toInt()) {
                    -1 -> {
                        downloadFile(getReplaceUrl(it.fileUrl))
                    }
                    -2 -> {
                        finish()
                    }
                    1 -> {
                        it.exam?.let { exam ->
                            if (countdownSeconds > 0) {
                                showToast(it.messages.notStarted)
                                return@setOnClickListener
                            }
                            val data = Bundle()
                            data.putString("id", intent.stringExtra("id"))
                            data.putSerializable("model", exam)
                            data.putSerializable("messages", competition?.messages)
                            // Passes the seconds left at the moment of the tap, e.g. duration 600
                            // and countdownSeconds -30 give 570.
                            data.putInt("durationTime", it.duration + countdownSeconds)
                            startActivityWithExtras(ExamTestActivity::class.java, data)
                        }
                    }
                }
            }
        }

        binding.testAudio.setOnClickListener { playFile(null, "test_audio.m4a") }
    }

    /**
     * Keeps the requested URL so success can record it, and downloadFile can later match it to
     * reuse the archive.
     */
    inner class DownloadCallback(private val fileUrl: String) : DownloadCallBack() {

        override fun progress(read: Long, count: Long) {}

        override fun error(e: Throwable?) {
            e?.printStackTrace()
            updateDownloadState(false)
        }

        override fun success(file: File, length: Long) {
            val exerciseZipFolder = file.absolutePath.replace(".zip", "")
            StorageUtils.unzip(file, exerciseZipFolder)
            // Both values are saved after unzipping, so the next downloadFile call for the same
            // URL takes the cached branch.
            UserPrefs.putString2("localExamTestFileUrl", fileUrl)
            UserPrefs.putString2("localExamTestFilePath", exerciseZipFolder)
            updateDownloadState(true)
        }
    }

    override fun onDestroy() {
        // Unsubscribing before super stops further ticks from updating views of a destroyed
        // activity.
        if (timerAction != null && !timerAction!!.isUnsubscribed) {
            timerAction!!.unsubscribe()
        }
        super.onDestroy()
    }

    // Inflates the view binding by reflection and sets it as the content view
    class BindingInflater(private val activity: Activity) : Function0<ExamTestReadyBinding> {
        /**
         * Same reflective call as in the other binding inflater: the static inflate method is
         * invoked with a null receiver.
         */
        override operator fun invoke(): ExamTestReadyBinding {
            val inflate = ExamTestReadyBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, activity.layoutInflater) as ExamTestReadyBinding
            activity.setContentView(inflate.root)
            return inflate
        }
    }
}
