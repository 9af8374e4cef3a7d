/*
 * Checks SpeechManager's recording rules against the tone that feedMicrophone plays into the
 * microphone. record() starts a recording with a reference text and waits until the temporary file
 * holds one second of sound. It then stops the recording and waits for either callback. The
 * callbacks reduce to one string, so each test compares text alone: "count text" for a result, and
 * "failed" or "failed off the main thread" for a finished recording. The WAV checks read the
 * standard 44-byte header in little-endian order.
 */
package com.norrizo.hskk

import app.speech.RecordCallback
import app.speech.SpeechManager
import android.os.Looper
import com.norrizo.waitFor
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.RecordSTInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The microphone's rules: what is heard becomes a 16 kHz WAV; the voiced share of a recording is what is recognised of its
 *  text; a recording with nothing recognised counts as failed, told on the main thread. */
@RunWith(RobolectricTestRunner::class)
class SpeechRulesTest {
    private fun record(referText: String, voiced: Double = 1.0): Pair<File, String> {
        val path = File(RuntimeEnvironment.getApplication().cacheDir, "answer.wav").path
        var outcome = ""
        // One second at 16 kHz, 16-bit mono is 16000 samples of 2 bytes, which is 32000 bytes.
        feedMicrophone(1, voiced)
        SpeechManager.startRecording(path, referText, true, object : RecordCallback {
            override fun onRecordResult(info: RecordInfo, stInfo: RecordSTInfo?, result: ArrayList<*>?) { outcome = "${result?.size} ${info.text}" }
            override fun onRecordFinished(recordInfo: RecordInfo) { outcome = if (Looper.getMainLooper().isCurrentThread) "failed" else "failed off the main thread" }
        })
        // The recording writes "answertemp.wav" beside "answer.wav". The loop below waits for it
        // to reach 32000 bytes, giving up after five seconds so a stalled recording cannot hang
        // the test.
        val file = File(path.replace(".wav", "temp.wav"))
        val end = System.currentTimeMillis() + 5000
        while (file.length() < 32000 && System.currentTimeMillis() < end) Thread.sleep(10)
        // Stopping before the full second is written would shorten the data chunk that the header
        // checks expect.
        SpeechManager.stopRecording()
        waitFor(5000) { outcome.isNotEmpty() }
        return File(path) to outcome
    }

    @Test
    fun whatIsHeardBecomesAWaveAndItsTextGoesOn() {
        val (wav, outcome) = record("我是学生。")
        assertEquals("1 我是学生。", outcome)
        val bytes = wav.readBytes()
        assertEquals("RIFF", String(bytes, 0, 4))
        val header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // Offset 24 holds the sample rate and offset 40 the data chunk's size.
        assertEquals(16000, header.getInt(24))
        assertEquals(32000, header.getInt(40))
        assertEquals(44 + 32000, bytes.size)
        assertTrue(!File(wav.path.replace(".wav", "temp.wav")).exists())
    }

    @Test
    fun aRecordingWithNothingRecognisedFails() {
        assertEquals("failed", record("").second)
    }

    @Test
    fun silenceIsRecognisedAsNothingAndHalfASpokenRecordingAsHalfItsText() {
        assertEquals("failed", record("我每天早上七点起床。", 0.0).second)
        // The text has 10 characters counting the full stop, so half of them is 我每天早上.
        assertEquals("1 我每天早上", record("我每天早上七点起床。", 0.5).second)
    }
}
