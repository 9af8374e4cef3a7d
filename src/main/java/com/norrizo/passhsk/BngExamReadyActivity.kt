/*
 * Prepares one exam section before it starts. The category extra picks listening (1), reading (2)
 * or writing (3), which sets the title, the hint and a level-specific table, and listening also
 * plays an intro audio clip. Any category or level without a table opens UpdateVersionActivity and
 * finishes. Playback progress reported through onProgress drives a countdown bar, and either the
 * end of the audio or a tap on the start view leads through goToExam to BngExamActivity with this
 * screen's extras. The audio path is cached per level in UserPrefs, so later visits can play the
 * local file.
 */
package com.norrizo.passhsk

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import app.base.BasePlayActivity
import app.binding.BngExamReadyBinding as ActivityBngExamReadyBinding
import com.norrizo.R
import com.norrizo.bean.ExamAudio
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logScreenView
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setGone
import com.norrizo.comm.postEvent
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.home.UpdateVersionActivity
import com.norrizo.http.HttpUtil
import http.HttpCallback
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.getReplaceUrl
import java.io.File

class BngExamReadyActivity : BasePlayActivity() {
    // Inflates the view binding reflectively and makes its root the content view
    private val binding by lazy {
        val inflated = ActivityBngExamReadyBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBngExamReadyBinding
        setContentView(inflated.root)
        inflated
    }


    override fun initPage(savedInstanceState: Bundle?) {
        when (intent.stringExtra("type")) {
            "1" -> logScreenView("Companion_UnitTest_Audio")
            "2" -> logScreenView("Companion_PastExams_Audio")
            else -> {

            }
        }
        initToolbarTitle(
            intent.stringExtra("title"),
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )
        // The animation is set as background before any branch so onResume can cast it to
        // AnimationDrawable; reading and writing hide the image but keep that background.
        binding.playingImage.setBackgroundResource(R.drawable.anim_audio_playing)
        when (intent.stringExtra("category")) {
            "1" -> {
                binding.typeTitle.text = getString(R.string.listen)
                // Listening has tables for levels 1 to 6; any other level opens
                // UpdateVersionActivity and finishes.
                when (UserPrefs.getInt2("local_current_level", 1)) {
                    1 -> binding.tableContent.addView(
                        LayoutInflater.from(this)
                            .inflate(R.layout.start_table_1, null)
                    )

                    2 -> binding.tableContent.addView(
                        LayoutInflater.from(this)
                            .inflate(R.layout.start_table_2, null)
                    )

                    3 -> binding.tableContent.addView(
                        LayoutInflater.from(this)
                            .inflate(R.layout.start_table_3, null)
                    )

                    4 -> binding.tableContent.addView(
                        LayoutInflater.from(this)
                            .inflate(R.layout.start_table_4, null)
                    )

                    5 -> binding.tableContent.addView(
                        LayoutInflater.from(this)
                            .inflate(R.layout.start_table_5, null)
                    )

                    6 -> binding.tableContent.addView(
                        LayoutInflater.from(this)
                            .inflate(R.layout.start_table_6, null)
                    )

                    else -> {
                        startActivity(UpdateVersionActivity::class.java)
                        finish()
                    }
                }
                // Only listening loads audio; the other categories hide the progress bar and never
                // start playback.
                loadAudio()
            }

            "2" -> {
                binding.typeTitle.text = getString(R.string.read)
                binding.progress.setInvisible()
                binding.playingImage.setGone()
                binding.typeImage.setImageResource(R.mipmap.icon_end_listen)
                binding.message.text = getString(R.string.msg_exam_main_ready_read)
                when (UserPrefs.getInt2("local_current_level", 1)) {
                    1 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_listen_1, null)
                    )

                    2 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_listen_2, null)
                    )

                    3 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_listen_3, null)
                    )

                    4 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_listen_4, null)
                    )

                    5 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_listen_5, null)
                    )

                    6 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_listen_6, null)
                    )

                    else -> {
                        startActivity(UpdateVersionActivity::class.java)
                        finish()
                    }
                }
            }

            "3" -> {
                binding.typeTitle.text = getString(R.string.write)
                binding.progress.setInvisible()
                binding.playingImage.setGone()
                binding.typeImage.setImageResource(R.mipmap.icon_end_read)
                binding.message.text = getString(R.string.msg_exam_main_ready_write)
                // Writing has tables only from level 3 up, so levels 1 and 2 also go to
                // UpdateVersionActivity.
                when (UserPrefs.getInt2("local_current_level", 1)) {
                    3 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_read_3, null)
                    )

                    4 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_read_4, null)
                    )

                    5 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_read_5, null)
                    )

                    6 -> binding.tableContent.addView(
                        LayoutInflater.from(this).inflate(R.layout.end_read_6, null)
                    )

                    else -> {
                        startActivity(UpdateVersionActivity::class.java)
                        finish()
                    }
                }
            }

            else -> {
                startActivity(UpdateVersionActivity::class.java)
                finish()
            }
        }
        // Tapping lets the user skip the rest of the audio, since goToExam stops playback before
        // leaving.
        binding.startView.setOnClickListener {
            goToExam()
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast relies on the background set in initPage being an AnimationDrawable; start is
        // skipped while it is already running, so repeated resumes don't restart it.
        val anim = binding.playingImage.background as AnimationDrawable
        if (!anim.isRunning) {
            anim.start()
        }
    }

    private fun loadAudio() {
        // One preference key per level, so level 4 reads local_exam_audio_bng4.
        val path = "local_exam_audio_bng${UserPrefs.getInt2("local_current_level", 1)}"
        val audio = UserPrefs.getString2(path)
        // A stored path whose file no longer exists counts as missing and triggers a new request;
        // offline with no file nothing plays, and the user has to tap start.
        if (audio.isNullOrEmpty() || !File(audio).exists()) {
            if (NetworkUtils.checkNetwork(this)) {
                HttpUtil.getExamAudio("", object : HttpCallback<ExamAudio>(this) {
                    override fun onSuccess2(t: ExamAudio) {
                        // The first play uses the returned address. The resolved local path is
                        // stored straight away, so later visits at this level skip the request
                        // once that file exists.
                        playFile(null, t.audio)
                        val list = ArrayList<String>()
                        val localPath = getReplaceUrl(t.audio)
                        list.add(localPath)
                        // The local path goes out as a one-item AudioDownloadEvent list and is
                        // saved before the file exists; the exists check above covers the case
                        // where it never arrives.
                        postEvent(AudioDownloadEvent(list))
                        UserPrefs.putString2(path, localPath)
                    }
                })
            }
        } else {
            // Playback of the cached file starts 300 ms after loadAudio runs.
            runAfterDelay(300) {
                playFile(null, audio)
            }
        }
    }


    override fun onProgress(duration: Int, current: Int, isFinished: Boolean) {
        if (isFinished) {
            // On completion the bar is reset to 0 of 10 before leaving for the exam.
            binding.progress.setProgress(0f)
            binding.progress.setMax(10f)
            goToExam()
        } else {
            // The bar shows remaining time: a duration of 60000 and a current position of 15000
            // give 45000 of 60000, so the bar empties as the audio plays.
            binding.progress.setProgress((duration - current).toFloat())
            binding.progress.setMax(duration.toFloat())
        }
    }

    private fun goToExam() {
        // Stopping and clearing playback first keeps the audio from running on after this screen
        // finishes.
        stopPlayback()
        clearPlayback()
        Bundle().apply {
            // The also call hangs off the result of the safe let, so the exam starts even when
            // there are no extras; this inside it is the new Bundle from apply.
            intent.extras?.let { putAll(it) }
                .also { startActivityWithBundle(BngExamActivity::class.java, this) }
        }
        finish()
    }


}
