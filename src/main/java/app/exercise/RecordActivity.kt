/*
 * Base activity for practice screens that record speech: it measures foreground time, asks for
 * microphone permission and starts uploads of recorded audio. onResume stamps lastResumeMillis,
 * and onPause calls submitAnswers, which adds the capped time since that stamp to both totals.
 * When a subclass turns isRecordingEnabled on, onCreate sets up speech and upload auth before
 * super.onCreate, and onDestroy releases SpeechManager. prepareLocalAudio writes a remote path
 * into the exercise, and ExerciseAudioCallback then overwrites or clears it when the upload ends.
 */
package app.exercise

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.PracticeActivity2
import app.speech.MicroSpeechUtil
import com.norrizo.hskk.util.OssHelper
import app.speech.SpeechManager
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Exercise
import dialog.DialogHelper2

abstract class RecordActivity : PracticeActivity2() {
    private var totalMillis: Long = 0
    /**
     * Grows alongside totalMillis but can be replaced through setSessionMillis, so a caller can
     * restart it while totalMillis keeps growing.
     */
    private var sessionMillis: Long = 0
    private var lastResumeMillis: Long = System.currentTimeMillis()

    private var requestCodeAudio = 103
    private var requestCodeSettings = 104


    /**
     * Called from the dialog callback; the system permission prompt opens only when the dialog
     * reports 1, and any other value does nothing.
     */
    private fun requestRecordPermission(activity: RecordActivity, requestCode: Int, grantResult: Int) {
        if (grantResult == 1) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), requestCode)
        }
    }


    override fun submitAnswers() {
        // Time since the last resume, capped at five minutes
        var ms = System.currentTimeMillis() - lastResumeMillis
        // Example: a pause 420000 ms after resume adds only 300000; a zero or negative span adds
        // nothing and leaves lastResumeMillis as it was.
        if (ms > 300000L) ms = 300000L
        if (ms > 0) {
            totalMillis += ms
            sessionMillis += ms
            lastResumeMillis = System.currentTimeMillis()
        }
    }


    /**
     * Returns true at once when RECORD_AUDIO is granted; otherwise it shows the explanation dialog
     * and returns false, so the caller must wait for the permission result that arrives with
     * requestCode.
     */
    fun checkRecordPermission(requestCode: Int): Boolean {
        val cancel = getString(R.string.cancel)
        val title = getString(R.string.request_permissions_record2)
        val msg = getString(R.string.request_permissions_record2_msg)
        val settings = getString(R.string.do_settings)

        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            DialogHelper2.showMessageDialog(
                this,
                title = title,
                message = msg,
                left = cancel,
                right = settings
            ) {
                requestRecordPermission(this, requestCode, it)
            }
            false
        } else {
            true
        }
    }

    fun getTotalMillis(): Long {
        return totalMillis
    }

    fun getSessionMillis(): Long {
        return sessionMillis
    }

    fun getRequestCodeSettings(): Int {
        return requestCodeSettings
    }

    fun getRequestCodeAudio(): Int {
        return requestCodeAudio
    }

    open fun isRecordingEnabled(): Boolean = false

    fun setSessionMillis(sessionMillis: Long) {
        this.sessionMillis = sessionMillis
    }

    fun setLastResumeMillis(lastResumeMillis: Long) {
        this.lastResumeMillis = lastResumeMillis
    }

    /**
     * Returns early when the exercise has no recorded audio path; it also skips the upload when
     * user_audio already holds a value, so repeated calls do not upload twice.
     */
    fun prepareLocalAudio(exercise: Exercise) {
        val file = exercise.recordInfo?.audio
        if (file.isNullOrEmpty()) return

        if (exercise.localUserRecord?.user_audio.isNullOrEmpty()) {
            // The remote path is set before the upload starts, so the exercise carries a value
            // while the upload runs; if localUserRecord is null, this assignment is skipped but
            // the upload still starts.
            exercise.localUserRecord?.user_audio = App.instance.ossHelper.getRemotePath(file)

            App.instance.ossHelper.upload(
                file,
                ExerciseAudioCallback(exercise)
            )
        }
    }

    /**
     * Auth is set up before super.onCreate; any exception is printed and creation continues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isRecordingEnabled()) {
            try {
                if (isExternal) {
                    MicroSpeechUtil.setAuth(getAccessToken(), getUid(), getApiUrl())
                    App.instance.ossHelper
                        .setAuth(getAccessToken(), getUid(), getApiUrl())
                } else {
                    App.instance.ossHelper.examAuth = null
                    App.instance.ossHelper.fetchToken()
                }

                SpeechManager.initialize()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (isRecordingEnabled()) {
            SpeechManager.release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Counting time here, paired with the stamp in onResume, limits the totals to spans when
        // the screen was in the foreground.
        submitAnswers()
        super.onPause()
    }

    override fun onResume() {
        lastResumeMillis = System.currentTimeMillis()
        super.onResume()
    }

    class ExerciseAudioCallback(private val exercise: Exercise) : OssHelper.UploadListener {
        /**
         * The path reported on success replaces the value set before the upload. Failure clears
         * it so a later call uploads again; progress leaves the exercise untouched.
         */
        override fun onSuccess(localFile: String, path: String) {
            exercise.localUserRecord?.user_audio = path
        }

        override fun onProgress(localFile: String, currentSize: Long, totalSize: Long) {

        }

        override fun onFailure(
            localFile: String,
            msg: String,
            path: String
        ) {
            exercise.localUserRecord?.user_audio = ""
        }

    }
}
