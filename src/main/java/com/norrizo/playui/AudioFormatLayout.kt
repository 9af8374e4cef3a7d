/*
 * Animated audio button that plays a clip through the hosting BasePlayActivity when tapped and
 * runs its animation while playing. It can also synthesize speech from text into a local mp3, show
 * it as the clip, and upload it, passing the uploaded path back to the caller. Progress and speed
 * updates are ignored. Completion, reset and stop only halt the animation.
 */
package com.norrizo.playui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BasePlayActivity
import app.binding.AudioFormatBinding
import app.speech.MicroSpeechUtil
import com.norrizo.App
import com.norrizo.comm.getRecordDir
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.AudioUpdateEvent
import org.jetbrains.anko.runOnUiThread
import util.DensityUtil

class AudioFormatLayout : BaseAudioLayout {

    private val binding: AudioFormatBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) through
        // reflection. Because attachToParent is false, the root has to be added by hand on the
        // next line.
        binding = AudioFormatBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(context), this, false) as AudioFormatBinding
        addView(binding.root)
    }

    private fun setAnimating(isStart: Boolean) {
        if (isStart) {
            binding.audio.playAnimation()
        }
        else {
            binding.audio.cancelAnimation()
        }
    }

    override fun setProgress(progress: Float) {
    }

    override fun complete() {
        reset()
    }

    override fun updateSpeed() {
    }

    fun setAudio(url: String?) = setAudioUrl(url)

    fun playAudio(url: String?) = setAudioUrl(url)

    fun setAudioUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            show2()
            // prepare puts this view in the list, which the click listener reuses for every later
            // play request.
            val speechDuration = ArrayList<BaseAudioLayout>()
            // An empty first argument and false are passed straight to the base class's prepare.
            prepare("", url, false, speechDuration)
            setOnClickListener {
                // Same audio already loaded: toggle pause/resume, otherwise start playing this one
                if ((context as? BasePlayActivity)?.getCurrentPath() == url) {
                    // Status 1 leads to pause and status 2 to resume. Any other value, including
                    // null from a non-play host, restarts this clip.
                    when ((context as? BasePlayActivity)?.getPlayStatus()) {
                        1 -> {
                            (context as BasePlayActivity).pausePlayback()
                            setAnimating(false)
                        }
                        2 -> {
                            (context as BasePlayActivity).resumePlayback()
                            setAnimating(true)
                        }
                        else -> {
                            (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, speechDuration))
                            setAnimating(true)
                        }
                    }
                }
                else {
                    (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, speechDuration))
                    setAnimating(true)
                }
            }
        }
        else {
            // An empty or null url hides the whole view instead of showing a button that cannot
            // play.
            setGone()
        }
    }

    fun playTts(text: String?, uploadBack: (url: String) -> Unit) = generateAudio(text, uploadBack)

    fun generateAudio(text: String?, uploadBack: (url: String) -> Unit) {
        if (!text.isNullOrEmpty()) {
            // The millisecond timestamp gives each synthesis its own file name inside the record
            // directory.
            val path = "${context.getRecordDir()}ai_${System.currentTimeMillis()}.mp3"
            // Spaces are stripped from the text before it is synthesized.
            MicroSpeechUtil.synthesizeToFile(text.replace(" ", ""), path, "", true, object : MicroSpeechUtil.SpeechCallback {
                override fun onSuccess(id: String, audio: String) {
                    // Moves to the UI thread before touching the view or starting the upload.
                    context.runOnUiThread {
                        setAudioUrl(audio)
                        // Only a successful upload reaches uploadBack, receiving the remote path
                        // rather than the local file.
                        App.instance.ossHelper.upload(audio, UploadFileCallback(uploadBack))
                    }
                }

                // On failure the view keeps whatever state it had, and uploadBack is never called.
                override fun onFailure(audio: String) {
                }
            })
        }
        else {
            setGone()
        }
    }

    fun setSize(dp: Int) {
        // Width and height both get the same pixel size. If the view has no layout params yet,
        // nothing changes.
        val size = DensityUtil.dpToPx(context, dp)
        binding.audio.layoutParams?.height = size
        binding.audio.layoutParams?.width = size
    }

    fun playSvga(jsonName: String) = setAnimationJson(jsonName)

    fun setAnimationJson(jsonName: String) {
        binding.audio.setAnimation(jsonName)
    }

    override fun reset() {
        setAnimating(false)
    }

    override fun stop() {
        setAnimating(false)
    }

}
