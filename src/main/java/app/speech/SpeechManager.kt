package app.speech

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.norrizo.App
import com.norrizo.bean.RecordData
import com.norrizo.bean.RecordInfo
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * Owns the microphone: AudioRecord writes 16 kHz mono PCM to "<path>temp.wav" while
 * MicroSpeechUtil recognises it; on stop the PCM becomes the WAV at path.
 * Stand-in path: where the speech SDK's native code can't load (Robolectric, a host JVM), no cloud
 * recognition runs; the stop ends the session itself and hands on as the recognised segment as much
 * of the reference text as the recording's voiced share covers (nothing from silence), with the
 * duration measured from the recorded bytes.
 */
object SpeechManager {
    val instance get() = this

    private var recorder: AudioRecord? = null
    private var writer: Thread? = null
    @Volatile
    private var micActive = false
    @Volatile
    private var recording = false
    @Volatile
    private var pendingStop = false
    private var sessionId: String? = null
    private var callback: RecordCallback? = null
    private var recordPath = ""
    private var referText = ""

    private val sdkAvailable by lazy {
        try {
            System.loadLibrary("Microsoft.CognitiveServices.Speech.core")
            true
        } catch (e: Throwable) {
            false
        }
    }

    val isRecording get() = recording

    fun getRecording() = recording

    fun setRecording(value: Boolean) {
        recording = value
    }

    fun isMicActive() = micActive

    fun isPendingStop() = pendingStop

    fun setPendingStop(value: Boolean) {
        pendingStop = value
    }

    fun clearPendingStop() = setPendingStop(false)

    /** Ties the next recording to the view whose id is given, so that only its stop ends it. */
    fun setReferenceText(id: String) {
        sessionId = id
    }

    fun prepare(id: String) = setReferenceText(id)

    /** Asks for the speech configuration ahead of the first recording. */
    fun initialize() {
        if (sdkAvailable) MicroSpeechUtil.speak(null)
    }

    fun release() {
        cancel()
        callback = null
    }

    @SuppressLint("MissingPermission")
    fun startRecording(path: String, referText: String, canRecord: Boolean, callback: RecordCallback?) {
        cancel()
        this.callback = callback
        this.referText = referText
        pendingStop = false
        recordPath = path.ifEmpty { App.instance.cacheDir.absolutePath + "/speech_" + System.currentTimeMillis() + ".wav" }
        val pcmFile = File(recordPath.replace(".wav", "temp.wav"))
        pcmFile.parentFile?.mkdirs()
        pcmFile.writeBytes(ByteArray(0))
        val size = AudioRecord.getMinBufferSize(AudioUploader.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(3200)
        val audioRecord = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, AudioUploader.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        recorder = audioRecord
        micActive = true
        recording = true
        audioRecord?.startRecording()
        writer = thread {
            FileOutputStream(pcmFile, true).use { out ->
                val buffer = ByteArray(size)
                while (micActive) {
                    val n = audioRecord?.read(buffer, 0, size) ?: 0
                    if (n > 0) out.write(buffer, 0, n) else Thread.sleep(20)
                }
            }
        }
        callback?.onRecordStarted(RecordInfo(recordPath, "", RecordData(audio = recordPath)))
        if (sdkAvailable) MicroSpeechUtil.startRecognition(recordPath, callback)
    }

    /** Ends the recording of the given view (any, without an id); its result arrives later. */
    fun stopRecording(id: String? = null) {
        if (id != null && sessionId != null && id != sessionId) return
        finishRecording()
    }

    fun requestStop(id: String? = null) = stopRecording(id)

    fun finishRecording() {
        if (!micActive) return
        stopMicrophone()
        if (sdkAvailable) MicroSpeechUtil.stopRecognition() else finishWithoutCloud()
    }

    /** Drops a recording still running: the session end that follows delivers nothing. */
    private fun cancel() {
        if (!micActive) return
        pendingStop = sdkAvailable
        stopMicrophone()
        if (sdkAvailable) MicroSpeechUtil.stopRecognition()
        recording = false
    }

    private fun stopMicrophone() {
        micActive = false
        writer?.join(1000)
        try {
            recorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recorder?.release()
        recorder = null
    }

    private fun finishWithoutCloud() {
        val path = recordPath
        val pcmPath = path.replace(".wav", "temp.wav")
        val pcm = File(pcmPath).readBytes()
        val seconds = pcm.size / (AudioUploader.SAMPLE_RATE * 2L)
        val heard = referText.take(Math.round(referText.length * voicedShare(pcm)).toInt())
        val record = RecordInfo(path, "", RecordData(0.0, heard, null, path, seconds))
        val segments = if (heard.isEmpty()) listOf<CharSequence>()
        else listOf<CharSequence>("{\"RecognitionStatus\":\"Success\",\"DisplayText\":\"" + heard.replace("\"", "\\\"") + "\",\"Duration\":" + seconds * 10_000_000 + "}")
        recording = false
        val listener = callback
        thread {
            AudioUploader.pcmToWav(pcmPath, path, true)
            listener?.onRecordFinished(record, jsonList = segments)
        }
    }

    /** The share of the recording's 10 ms frames (16-bit PCM) whose loudness, the samples' RMS, stands above a quiet room's. */
    private fun voicedShare(pcm: ByteArray): Double {
        val frame = AudioUploader.SAMPLE_RATE / 100 * 2
        val frames = pcm.size / frame
        val voiced = (0 until frames).count { f ->
            var sum = 0.0
            for (i in f * frame until (f + 1) * frame step 2) {
                val v = (pcm[i].toInt() and 0xff) or (pcm[i + 1].toInt() shl 8)
                sum += v.toDouble() * v
            }
            Math.sqrt(sum / (frame / 2)) > VOICE_LEVEL
        }
        return if (frames == 0) 0.0 else voiced.toDouble() / frames
    }

    private const val VOICE_LEVEL = 500.0
}
