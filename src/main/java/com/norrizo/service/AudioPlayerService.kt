/*
 * Runs a bound service that plays audio through one MediaPlayer, fed either by a path or URL
 * (play) or by a range of an asset descriptor (prepare). Each state change is stored in an int
 * field and posted as a PlayServiceEvent, so clients follow playback through events rather than
 * return values. Clients bind, take the instance from the binder, and must call play or prepare
 * before pause, resume or seek do anything. Playback speed is kept in a field that PlaySpeedEvent
 * or setSpeed update, and it is applied on play, resume and setSpeed.
 */
package com.norrizo.service

import android.app.Service
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Binder
import android.os.IBinder
import com.norrizo.App
import com.norrizo.comm.logObject
import com.norrizo.comm.postEvent
import com.norrizo.event.PlayServiceEvent
import com.norrizo.event.PlaySpeedEvent
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.norrizo.comm.getReplaceUrl

class AudioPlayerService : Service() {

    /**
     * Every bind gets the same binder, and getService or service on it returns this instance.
     */
    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // Registering here and unregistering in onDestroy limits the PlaySpeedEvent subscription
        // to the service's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player = null
    }

    /**
     * Only stores the speed and does not touch the player; it takes effect at the next resume or
     * play.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlaySpeedEvent) {
        speed = event.speed
    }

    /**
     * Pitch is held at 1.0, so a speed change does not shift pitch. FAIL fallback mode makes
     * unsupported parameters raise an error instead of degrading the audio.
     */
    private fun applyPlaybackParams(player: MediaPlayer?, speed: Float) {
        player?.apply {
            val playbackParams = PlaybackParams()
            playbackParams.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL)
            playbackParams.setPitch(1.0F)
            playbackParams.setSpeed(speed)
            setPlaybackParams(playbackParams)
        }
    }

    fun resume() {
        try {
            // Acts only from STATE_PAUSE, so a stopped, completed or errored track cannot be
            // restarted here.
            if (state == STATE_PAUSE) {
                applyPlaybackParams(player, speed)
                player?.start()
                state = STATE_PLAYING
                postEvent(PlayServiceEvent(STATE_PLAYING))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the last position read while playing, so a track paused at 42000 ms keeps returning
     * 42000 until playback resumes.
     */
    private var position = 0
    fun getPosition(): Int {
        try{
            if (player != null && player?.isPlaying == true) {
                position = player?.currentPosition!!
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return position
    }

    /**
     * Returns 0 unless the player is playing, so a paused track reports a duration of 0.
     */
    fun getDuration(): Int? {
        var isPlaying = false
        try {
            if (player != null && player?.isPlaying == true) {
                isPlaying = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (player != null && isPlaying) {
            player?.duration
        } else {
            0
        }
    }

    fun pause() {
        try {
            // Acts only from STATE_PLAYING, and any exception is silently dropped.
            if (state == STATE_PLAYING) {
                player?.pause()
                state = STATE_PAUSE

                postEvent(PlayServiceEvent(STATE_PAUSE))
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Any previous player is released first. If one existed, STATE_ERROR is posted before the new
     * player is built; if none existed, the current state is reposted unchanged.
     */
    fun prepare(afd: AssetFileDescriptor, actVolume: Float) {
        try {
            try {
                player?.apply {
                    release()
                    state = STATE_ERROR
                    player = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            postEvent(PlayServiceEvent(state))
            player = MediaPlayer().apply {
                setOnCompletionListener {
                    state = STATE_COMPLETE
                    postEvent(PlayServiceEvent(state))
                }

                setAudioStreamType(AudioManager.STREAM_MUSIC)

                try {
                    //[offset, offset + length)
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    // prepareAsync returns at once, and the prepared listener below starts
                    // playback.
                    prepareAsync()
                }catch (e: IllegalArgumentException){
                    e.printStackTrace()
                }catch (e: SecurityException){
                    e.printStackTrace()
                }catch (e: IllegalStateException){
                    e.printStackTrace()
                }catch (e: IOException){
                    e.printStackTrace()
                }

                setOnPreparedListener { media ->
                    val st = try {
                        media.start()
                        // A volume of 0 or less keeps the player's default. A positive value such
                        // as 0.5 sets both channels to 0.5.
                        if(actVolume > 0) {
                            media.setVolume(actVolume, actVolume)
                        }
                        // A failed start is reported as STATE_COMPLETE, not STATE_ERROR.
                        STATE_PLAYING
                    }catch (e:Exception){
                        e.printStackTrace()
                        STATE_COMPLETE
                    }
                    state = st
                    postEvent(PlayServiceEvent(st))
                }

                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                setOnErrorListener { player, _, _ ->
                    player.release()

                    state = STATE_ERROR
                    postEvent(PlayServiceEvent(state))
                    true
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The work runs in a coroutine on the main dispatcher, so this returns before the player
     * exists; results arrive only as events.
     */
    fun play(path: String, position: Int = 0) {
        this.url = path
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (player != null) {
                    try{
                        player?.reset()
                        player?.release()
                        state = STATE_ERROR
                        player = null
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                // From here the state reads PLAYING even though preparation is still pending.
                state = STATE_PLAYING

                player = MediaPlayer()
                player?.setOnCompletionListener {
                    state = STATE_COMPLETE
                    postEvent(PlayServiceEvent(state))
                }
                player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player?.setOnPreparedListener { media ->
                    val st = try {
                        media.start()

                        // sendEvent is false because the single event for this start is posted
                        // just below. The default position of 0 starts from the beginning.
                        seekAndStart(position, false)

                        STATE_PLAYING
                    } catch (e: Exception) {
                        e.printStackTrace()
                        STATE_COMPLETE
                    }
                    state = st
                    postEvent(PlayServiceEvent(st))
                }

                player?.setOnErrorListener { mediaPlayer, what, extra ->
                    try {
                        mediaPlayer.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    state = STATE_ERROR
                    postEvent(PlayServiceEvent(STATE_ERROR))
                    // Returning false lets MediaPlayer also call the completion listener, so
                    // subscribers may see STATE_ERROR followed by STATE_COMPLETE.
                    false
                }

                try {
                    // A cached file at the path that cachedAudioPath gives is preferred. Without
                    // one, the source is getReplaceUrl applied to path.
                    val localPath = App.instance.cachedAudioPath(path)
                    val file = File(localPath)
                    if(file.exists()){
                        logObject("audio url:localPath:$localPath")
                        player?.setDataSource(localPath)
                    }else {
                        logObject("audio url:${getReplaceUrl(path)}")
                        player?.setDataSource(getReplaceUrl(path))
                    }
                    // Applied before prepareAsync so that playback begins at the stored speed.
                    applyPlaybackParams(player, speed)
                    player?.prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }catch (e: Throwable){
                e.printStackTrace()
            }
        }
    }

    fun getCurrentPosition(): Int = getPosition()

    fun playDescriptor(afd: AssetFileDescriptor, actVolume: Float) = prepare(afd, actVolume)

    /**
     * Also starts playback and sets STATE_PLAYING, even on a paused player.
     */
    fun seekTo(position: Int) = seekAndStart(position)

    /**
     * Exceptions are swallowed. Only play's prepared listener passes sendEvent as false.
     */
    fun seekAndStart(position: Int, sendEvent: Boolean = true) {
        try {
            player?.seekTo(position)
            player?.start()
            state = STATE_PLAYING
            if(sendEvent) postEvent(PlayServiceEvent(STATE_PLAYING))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            var isPlaying = false
            try {
                if (player != null && player?.isPlaying == true) {
                    isPlaying = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            state = STATE_STOP
            // A paused or idle player is neither stopped nor released here; STATE_STOP is still
            // set and posted.
            if (isPlaying) {
                player?.stop()
                player?.reset()
                player?.release()
            }
            postEvent(PlayServiceEvent(STATE_STOP))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The new speed is applied at once only while playing; otherwise it waits for the next resume
     * or play.
     */
    fun setSpeed(speed: Float) {
        this.speed = speed
        if (state == STATE_PLAYING) {
            applyPlaybackParams(player, speed)
        }
    }

    /**
     * Holds one of the STATE_ constants and starts at STATE_IDLE.
     */
    private var state = STATE_IDLE
    private var player: MediaPlayer? = null
    private var url = ""
    private var speed = 1f

    /**
     * PlayerBinder adds nothing to LocalBinder.
     */
    private val binder: LocalBinder = PlayerBinder()

    open inner class LocalBinder : Binder() {
        fun getService(): AudioPlayerService {
            return this@AudioPlayerService
        }
        // JvmName lets Java callers see this property as service() alongside getService().
        val service: AudioPlayerService @JvmName("service") get() = this@AudioPlayerService
    }

    inner class PlayerBinder : LocalBinder()

    companion object {
        const val STATE_IDLE = -1
        const val STATE_PLAYING = 1
        const val STATE_PAUSE = 2
        const val STATE_STOP = 3
        const val STATE_ERROR = 4
        const val STATE_COMPLETE = 5
        /**
         * The STATUS_ names share the STATE_ values; STATE_ERROR has no STATUS_ alias.
         */
        const val STATUS_IDLE = STATE_IDLE
        const val STATUS_PLAYING = STATE_PLAYING
        const val STATUS_PAUSED = STATE_PAUSE
        const val STATUS_STOPPED = STATE_STOP
        const val STATUS_COMPLETED = STATE_COMPLETE
    }
}
