/*
 * Runs a device check before the exam. It plays lesson audio fetched for "lesson_id", lets the
 * user record a fixed sample sentence and play it back, then opens HSKKExamActivity. Both the
 * continue and record buttons go through checkRecordPermission, each with its own request code.
 * When a dialog was needed, onRequestPermissionsResult resumes the matching action. stopRecording
 * starts a SpeechManager recording with recordListener, and tapping recordingView requests the
 * stop. onRecordFinished then shows the user's playback view. Opening the page also posts a
 * FileCacheEvent for the current exam.
 */
package com.norrizo.hskk

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.HskExamDeviceTestBinding as ActivityHskkExamDeviceTestBinding
import util.DensityUtil
import app.drawable.DrawableHelper
import app.exercise.RecordActivity
import app.speech.ExamSessionHolder
import app.speech.RecordCallback
import app.speech.SpeechManager
import com.alibaba.fastjson.JSON
import com.norrizo.R
import com.norrizo.bean.ExamAudio
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.RecordSTInfo
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import com.norrizo.comm.stringExtra
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.FileCacheEvent
import com.norrizo.http.HttpUtil
import http.HttpCallback
import com.norrizo.comm.cacheFilePathFromString

class HSKKExamDeviceTestActivity : RecordActivity() {

    // Inflates the view binding reflectively and sets it as the content view
    private val binding by lazy {
        val inflated = ActivityHskkExamDeviceTestBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHskkExamDeviceTestBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(savedInstanceState: Bundle?) {
        val title = intent.stringExtra("title")
        initToolbar(
            title,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            R.mipmap.icon_back_gray3,
            0
        )
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)


        // The four panels share the same 13 dp rounded shape. continueView gets the opaque colour
        // string, and the others get the same hex with an extra leading alpha byte.
        binding.messageLayout.setBackground(
            DrawableHelper.roundedSolidInt(
                "#1A3FA2FB",
                DensityUtil.dpToPx(this, 13)
            )
        )
        binding.continueView.setBackground(
            DrawableHelper.roundedSolidInt(
                "#3FA2FB",
                DensityUtil.dpToPx(this, 13)
            )
        )
        binding.audioStartView.setBackground(
            DrawableHelper.roundedSolidInt(
                "#1A3FA2FB",
                DensityUtil.dpToPx(this, 13)
            )
        )
        binding.audioUserView.setBackground(
            DrawableHelper.roundedSolidInt(
                "#1A3FA2FB",
                DensityUtil.dpToPx(this, 13)
            )
        )

        binding.recordStartView.setBackground(
            DrawableHelper.roundedSolidInt(
                "#1A3FA2FB",
                DensityUtil.dpToPx(this, 13)
            )
        )

        binding.audioStartView.setSize(37)
        binding.audioStartView.setAnimationJson("svga_json/play_blue.json")

        // Only success is handled here, so audioStartView has no audio URL until the response
        // arrives.
        HttpUtil.getLessonAudio(intent.stringExtra("lesson_id"), object : HttpCallback<ExamAudio>() {
            override fun onSuccess2(e: ExamAudio) {
                binding.audioStartView.setAudioUrl(e.audio)
            }
        })

        binding.continueView.setOnClickListener {
            // Granted permission continues at once. Otherwise getRequestCodeSettings() routes the
            // dialog result to navigateToExam.
            if (checkRecordPermission(getRequestCodeSettings())) {
                navigateToExam()
            }
        }


        binding.recordStartView.setOnClickListener {
            // getRequestCodeAudio() routes the dialog result to stopRecording, which starts the test
            // recording.
            if (checkRecordPermission(getRequestCodeAudio())) {
                stopRecording()
            }

        }

        // Swaps back to the start button and only asks SpeechManager to stop. The result of the
        // recording arrives later in recordListener.onRecordFinished.
        binding.recordingView.setOnClickListener {
            binding.recordingView.setGone()
            binding.recordStartView.show2()
            SpeechManager.requestStop()

        }

        // Runs on every initPage, before any permission or button interaction.
        uploadCachedExam()
    }

    override fun isRecordingEnabled(): Boolean {

        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code picks which action resumes after the permission dialog; the test
        // recording starts only when the permission was granted.
        if (requestCode == getRequestCodeSettings()) {
            // This branch does not look at grantResults, so the exam opens after the dialog
            // whatever the user chose.
            navigateToExam()
        } else if (requestCode == getRequestCodeAudio() && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            stopRecording()
        }
    }

    private fun uploadCachedExam() {
        // A null exam does nothing. Otherwise the exam is serialized with fastjson and handed to
        // cacheFilePathFromString. The event is posted only when that yields a non-null, non-empty
        // list.
        val exam = ExamSessionHolder.currentExam()
        if (exam != null) {
            val cache = JSON.toJSONString(exam)
            val files = cacheFilePathFromString("", cache)
            if (files != null && files.isNotEmpty()) {
                postEvent(FileCacheEvent(files, null))
            }
        }
    }

    private fun navigateToExam() {
        // Cleared before finish() so the flag is already false when this activity is torn down.
        stopOnDestroy = false
        finish()
        // Forwards this activity's "from" extra unchanged to the exam screen.
        this@HSKKExamDeviceTestActivity.startActivityWithExtra(HSKKExamActivity::class.java,
            "from", intent.stringExtra("from")
        )

    }

    private val recordListener: RecordCallback = object : RecordCallback {
        // Left empty because stopRecording already switched the buttons when the recording began.
        override fun onRecordStarted(recordInfo: RecordInfo) {

        }

        override fun onRecordFinished(
            recordInfo: RecordInfo,
            part: RecordSTInfo?,
            sst: ArrayList<*>?
        ) = runOnUiThread {


            binding.audioUserView.setSize(37)
            binding.audioUserView.setAnimationJson("svga_json/play_user_blue.json")
            binding.audioUserView.setAudioUrl(recordInfo.audio)
            binding.audioUserView.show2()
        }
    }

    private fun stopRecording() {
        // Stops this activity's playback and both audio views first, so nothing plays while the
        // microphone records.
        stopPlayback()

        binding.audioStartView.stop()
        binding.audioUserView.stop()
        // Records against the fixed sample text.
        SpeechManager.startRecording(
            "", "李明是工程师",
            false, recordListener
        )

        binding.recordingView.show2()
        binding.recordStartView.setGone()


        // The previous user playback stays hidden until onRecordFinished shows the new one.
        binding.audioUserView.setGone()

    }
}
