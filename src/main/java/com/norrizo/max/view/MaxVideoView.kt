/*
 * Wraps an ExoPlayer inside a FrameLayout with its own play mark, seek bar, time labels and volume
 * toggle. play() stores the URL and an optional directory, then builds an HLS or progressive
 * source from the getReplaceUrl path and prepares it without starting. restart() hides the
 * overlays, starts a 50 ms polling runnable that updates the seek bar and times, and begins
 * playback. Touching the video pauses it and shows the overlays again. onDetachedFromWindow stops
 * and releases the player and removes the runnable.
 */
package com.norrizo.max.view

import util.DensityUtil
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.SimpleExoPlayer
import com.norrizo.App
import com.norrizo.R
import com.norrizo.comm.setGone
import app.binding.VideoViewBinding
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.norrizo.comm.show2
import kotlinx.coroutines.Job
import com.norrizo.comm.getReplaceUrl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MaxVideoView  constructor(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {
    /**
     * The static inflate(LayoutInflater, ViewGroup, boolean) is called by reflection with
     * attachToParent false, so init must add the root itself.
     */
    internal val binding = VideoViewBinding::class.java.getMethod("inflate",*arrayOf(LayoutInflater::class.java,ViewGroup::class.java,Boolean::class.java))
        .invoke(null,LayoutInflater.from(context),this,false) as VideoViewBinding
    /**
     * Although the player is lazy, init assigns it to playerView, so it is built during
     * construction.
     */
    internal val playerLazy = lazy { SimpleExoPlayer.Builder(context).build() }
    private val player by playerLazy
    internal val runnableLazy = lazy{createRunnable()}
    private val runnable by runnableLazy
    /**
     * The path is recomputed from dirPath and videoUrl on every read.
     */
    private val playPath: String
        get() = getReplaceUrl(dirPath,videoUrl)
    private var dirPath = ""
    private var videoUrl = ""
    /**
     * atStart stays true until the first restart() call.
     */
    internal var atStart = true
    /**
     * This flag gates both the touch-to-pause handler and the seek to zero on the first restart.
     */
    internal var controlsEnabled = true
    /**
     * For example, 75,000 ms formats as "01:15".
     */
    private val timeFormat= SimpleDateFormat("mm:ss",Locale.ENGLISH)
    /**
     * The listener is added in play() and removed on detach.
     */
    private val playerListener = VideoPlayerListener(this)
    internal var hideJob: Job?=null
    /**
     * The callbacks default to no-ops, so callers set only the ones they need.
     */
    var progressUpdate:(Long)->Unit={}
    var playFinished:()->Unit={}
    var playClickListener:OnClickListener?=null

    init {
        addView(binding.root)
        // video area keeps a 322:190 aspect ratio
        val width= App.state.screenWidth-DensityUtil.dpToPx(context,40)
        // For example, 1080 − 120 (40dp at density 3) = 960, and 960 × 190 / 322 = 566 after
        // integer division.
        val height=width*190/322
        binding.videoLayout.layoutParams.width=width
        binding.videoLayout.layoutParams.height=height
        binding.playerView.player=player
        binding.playerView.resizeMode= RESIZE_MODE_ZOOM
        binding.playerView.useController=false
        // The player is prepared but never starts by itself; restart() starts it.
        player.setPlayWhenReady(false)
        binding.playMarkImage.setOnClickListener {
            restart()
            playClickListener?.onClick(this)
        }
        binding.appCompatSeekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        // Returning false leaves the touch unconsumed, so PlayerView still receives it.
        binding.playerView.setOnTouchListener { _, _ ->
            if(controlsEnabled){
                hideJob?.cancel()
                try{
                    binding.playerView.hideController()
                    player.setPlayWhenReady(false)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                binding.playMarkImage.setImageResource(R.mipmap.video_start)
                binding.playMarkImage.show2()
                binding.mediaControllerLayout.show2()
            }
            false
        }
        binding.volumeView.setOnClickListener {
            // The tag starts as null, so the first tap takes the else branch and mutes. The next
            // tap unmutes.
            if(binding.volumeView.tag==1){
                setVolume(1.0f)
                binding.volumeView.setImageResource(R.mipmap.volume_y)
                binding.volumeView.tag=0
            }else{
                setVolume(0.0f)
                binding.volumeView.setImageResource(R.mipmap.volume_n)
                binding.volumeView.tag=1
            }
        }
    }

    private fun createRunnable(): Runnable = object : Runnable {
        override fun run() {
            try{
                // The seek bar and times update only when player.isPlaying() is true, but the loop below
                // keeps reposting either way.
                if(player.isPlaying()){
                    // The seek bar's max and progress are both in milliseconds.
                    binding.appCompatSeekBar.max = player.duration.toInt()
                    binding.appCompatSeekBar.progress = player.currentPosition.toInt()
                    binding.currentTime.text=timeFormat.format(Date(player.currentPosition))
                    binding.durationTime.text=timeFormat.format(Date(player.duration))
                    progressUpdate(player.currentPosition)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            postDelayed(this,50)
        }
    }

    fun setVideoWidth(w:Int){
        binding.videoLayout.layoutParams.width=w
        // Float division is truncated, so 990 gives 584.
        binding.videoLayout.layoutParams.height=(w*190f/322).toInt()
        // This is needed for the changed layout params to take effect.
        requestLayout()
    }

    private fun setVolume(volume:Float){
        player.setVolume(volume)
    }

    fun restart(){
        binding.playMarkImage.setGone()
        binding.mediaControllerLayout.setGone()
        // player.seekTo(0) runs only on the first restart while controls are enabled, because atStart
        // is cleared right after.
        if(atStart&&controlsEnabled){
            player.seekTo(0)
        }
        atStart=false
        // Removing the runnable before posting stops repeated restarts from stacking several
        // update loops.
        removeCallbacks(runnable)
        post(runnable)
        binding.playerView.showController()
        player.seekTo(player.currentPosition)
        player.setPlayWhenReady(true)
    }

    override fun onDetachedFromWindow() {
        hideJob?.cancel()
        // The runnable is removed after release so its loop stops posting.
        player.removeListener(playerListener)
        player.stop()
        player.release()
        removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    fun setBgView(path:String){
        binding.playerView.setGone()
        binding.videoBackground.setGone()
    }

    fun play(url:String?,autoPlay:Boolean=false, dir:String?=null){
        try{
            // A null dir keeps the dirPath from a previous call.
            dir?.run { dirPath=this }
            videoUrl = url.orEmpty()
            player.addListener(playerListener)
            val mediaSource = createMediaSource(playPath)
            player.setMediaSource(mediaSource)
            player.prepare()
            binding.videoBackground.setGone()
            if(autoPlay)restart()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun createMediaSource(path:String):MediaSource{
        val dataSourceFactory = DefaultDataSourceFactory(context, "markVideo")
        // Any path containing ".m3u8" is treated as HLS, and all other paths use a progressive
        // source.
        val mediaSource = if(path.contains(".m3u8")){
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path))!!
        }else{
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path))!!
        }
        return mediaSource
    }
}
