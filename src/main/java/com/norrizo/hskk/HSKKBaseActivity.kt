/*
 * Base activity for screens that record audio and track study time. onResume sets the start point.
 * onPause adds the capped time since then to both the total and the session counters. Subclasses
 * that return true from shouldUseOss get speech and OSS token setup before super.onCreate, and
 * speech is released in onDestroy. The class also checks the record permission behind an
 * explanation dialog and downloads an exercise's recorded audio into a local path.
 */
package com.norrizo.hskk

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norrizo.App
import com.norrizo.AudioBaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.hskk.util.OssHelper
import com.norrizo.utils.HSKKDialog
import kotlin.math.min
import app.speech.SpeechManager

abstract class HSKKBaseActivity : AudioBaseActivity() {

    /**
     * Fills localUserRecord.user_audio from recordInfo.audio. Nothing happens when there is no
     * remote audio or a local path is already set. On success, the path the download reports
     * replaces the provisional one.
     */
    fun downloadUserAudio(exercise: Exercise) {
        val standardAudio = exercise.recordInfo?.audio
        if (standardAudio.isNullOrEmpty()) {
            return
        }
        val existingPath = exercise.localUserRecord?.user_audio
        if (!existingPath.isNullOrEmpty()) {
            return
        }
        // The local path is stored before the download starts, so a repeat call returns early at
        // the check above even while the download runs. If the download fails, that path is
        // cleared so a later call can try again.
        val cachedFile = App.instance.ossHelper.getLocalPath(standardAudio)
        exercise.localUserRecord?.user_audio = cachedFile
        App.instance.ossHelper.download(standardAudio, object : OssHelper.UploadListener {
            override fun onProgress(localFile: String, currentSize: Long, totalSize: Long) {}

            override fun onSuccess(localFile: String, path: String) {
                exercise.localUserRecord?.user_audio = path
            }

            override fun onFailure(localFile: String, msg: String, path: String) {
                // The path is cleared only if it still holds the provisional value, so a path
                // written by another call is kept.
                if (exercise.localUserRecord?.user_audio == cachedFile) {
                    exercise.localUserRecord?.user_audio = ""
                }
            }
        })
    }

    /**
     * 是否在 Activity 生命周期中进行 OSS 初始化与资源释放，默认不启用。
     * 子类可覆写以启用。
     */
    open fun shouldUseOss(): Boolean = false

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it shows the dialog and
     * returns false at once. The system request is made only if the user's choice comes back as 1,
     * and its result arrives later with requestCode.
     */
    fun checkRecordPermission(requestCode: Int): Boolean {
        val cancelText = this.getString(R.string.cancel)
        val tipsText = this.getString(R.string.request_permissions_record2)
        val contentText = this.getString(R.string.request_permissions_record2_msg)
        val settingsText = this.getString(R.string.do_settings)
        val permissions = Manifest.permission.RECORD_AUDIO
        if (ContextCompat.checkSelfPermission(this, permissions) != PackageManager.PERMISSION_GRANTED) {
            HSKKDialog.showMessageDialog(this, tipsText, contentText, cancelText, settingsText) {
                if (it == 1) {
                    ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        requestCode
                    )
                }
            }
            return false
        } else {
            return true
        }
    }

    val permissionRequestCode = 103
    val settingsRequestCode = 104

    var totalStudyMillis: Long = 0
        private set
    /**
     * Unlike totalStudyMillis, this counter has a public setter, so callers can reset the session
     * count while the total keeps growing.
     */
    var sessionStudyMillis: Long = 0
    private var lastResumeTime: Long = System.currentTimeMillis()

    /**
     * Lets callers move the start point, for example after a pause inside the screen, so the
     * skipped span is not counted.
     */
    fun updateLastResumeTime(time: Long) {
        lastResumeTime = time
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so speech and token setup begin before the base class's
        // creation logic.
        if (shouldUseOss()) {
            // 初始化开始
            SpeechManager.initialize()
            App.instance.ossHelper.fetchToken()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        // 退出后台暂停计时
        accumulateStudyTime()
        super.onPause()
    }

    override fun onResume() {
        // 回到前台开始计时
        lastResumeTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun onDestroy() {
        if (shouldUseOss()) {
            SpeechManager.release()
        }
        super.onDestroy()
    }

    /**
     * 累加当前片段的学习时长（单次最多 5 分钟）并重置计时点
     */
    fun accumulateStudyTime() {
        val now = System.currentTimeMillis()
        val delta = now - lastResumeTime
        // Each span is capped at 300,000 ms (5 minutes). A 720,000 ms span adds 300,000, and a
        // 90,000 ms span adds all 90,000.
        val cappedDelta = min(delta, 300_000L)
        // A zero or negative delta, from an unchanged or backward clock, adds nothing and leaves
        // the start point where it was.
        if (cappedDelta > 0) {
            totalStudyMillis += cappedDelta
            sessionStudyMillis += cappedDelta
            // The clock is read again instead of reusing now, so the new start point can land a
            // few milliseconds after the counted span ends.
            lastResumeTime = System.currentTimeMillis()
        }
    }
}
