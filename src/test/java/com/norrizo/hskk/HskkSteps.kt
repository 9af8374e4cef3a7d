package com.norrizo.hskk

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.media.AudioRecord
import android.net.InetAddresses
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.norrizo.R
import com.norrizo.home.MainActivity
import com.norrizo.service.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Clicks the HSKK tab of the main screen once its tab switch lock is released; the tab's view is there when this returns. */
fun openHskkTab(main: MainActivity): MainActivity {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    main.findViewById<View>(R.id.menuHSKKLayout).performClick()
    waitFor { main.findViewById<View>(R.id.hskkLevelLayout) != null }
    return main
}

/** Like [waitFor], but lets the clock run a frame each round, so that layout passes and the app's timers come due. */
fun waitFrames(timeoutMs: Long = 30_000, done: () -> Boolean) = waitFor(timeoutMs) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done()
}

/** Waits until [activity] shows [text]. */
fun waitForText(activity: Activity, text: String) = waitFrames { visibleTexts(activity).any { text in it } }

/** Android binds the app's player service for the play screens; Robolectric leaves that to the test. */
fun bindPlayerService() {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.setupService(AudioPlayerService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), service.onBind(Intent(app, AudioPlayerService::class.java)))
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    // every sound plays for half a second
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
}

/** The microphone hears [seconds] in which the share [voiced] of every 200 ms is a 440 Hz tone (16 kHz, 16-bit mono) and
 *  the rest silence, then silence that returns nothing. */
fun feedMicrophone(seconds: Int, voiced: Double = 1.0) = ShadowAudioRecord.setSource(speech(seconds, voiced))

/** How many recordings have heard all that [answerMicrophone] gave them. */
val heardAnswers = AtomicInteger()

/** Each recording in turn hears two seconds of which the next of [voiced] is the tone, as [feedMicrophone] gives it. */
fun answerMicrophone(vararg voiced: Double) {
    val sources = WeakHashMap<AudioRecord, ShadowAudioRecord.AudioRecordSource>()
    val next = voiced.iterator()
    heardAnswers.set(0)
    ShadowAudioRecord.setSourceProvider { record -> synchronized(sources) { sources.getOrPut(record) { speech(2, if (next.hasNext()) next.next() else 0.0, heardAnswers) } } }
}

private fun speech(seconds: Int, voiced: Double, heard: AtomicInteger? = null): ShadowAudioRecord.AudioRecordSource {
    val pcm = ByteArray(seconds * 32000)
    for (i in 0 until pcm.size / 2) {
        if (i % 3200 >= voiced * 3200) continue
        val v = (Math.sin(2 * Math.PI * 440 * i / 16000) * 8000).toInt()
        pcm[2 * i] = v.toByte(); pcm[2 * i + 1] = (v shr 8).toByte()
    }
    var pos = 0
    return object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(a: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            val n = minOf(size, pcm.size - pos)
            System.arraycopy(pcm, pos, a, offset, n); pos += n
            if (n > 0 && pos == pcm.size) heard?.incrementAndGet()
            return n
        }
    }
}

/** Robolectric answers InetAddresses.isNumericAddress by looking the name up, so that every host name that resolves counts as an
 *  IP address and the OSS client sends it no Host header; Android reads the text alone. (robolectric.properties names it.) */
@Implements(InetAddresses::class)
class ShadowInetAddresses {
    companion object {
        @JvmStatic @Implementation
        fun isNumericAddress(address: String) = address.matches(Regex("[0-9.]+|.*:.*"))
    }
}
