/*
 * Opens an AI question-and-answer chat screen. On setup it posts a RefreshAiSessionEvent, reads
 * the session parameters from intent extras and passes them to the chat view's startSession with
 * an empty callback. The binding is created lazily on its first use, and that first use also sets
 * the content view. The help icon opens MicroSpeechUtil.helpUrl through goToController, back hides
 * the keyboard and finishes, and onDestroy releases the chat view before the superclass teardown.
 */
package com.norrizo.ai

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.norrizo.BaseActivity
import com.norrizo.comm.postEvent
import com.norrizo.comm.stringExtra
import app.binding.ActivityQaChatBinding
import com.norrizo.event.RefreshAiSessionEvent
import dialog.KeyboardUtil
import app.speech.MicroSpeechUtil
import com.norrizo.comm.goToController

class QaChatActivity : BaseActivity() {

    // Inflates the binding reflectively and makes it the content view on first access
    private val binding: ActivityQaChatBinding by lazy {
        val inflated = ActivityQaChatBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityQaChatBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(savedInstanceState: Bundle?) {

        postEvent(RefreshAiSessionEvent())

        val type = intent.stringExtra("type")
        val sessionId = intent.stringExtra("session_id")
        val targetId = intent.stringExtra("target_id")

        val aqc = intent.stringExtra("autoQuestionContent")
        val image = intent.stringExtra("image")
        val entity = intent.stringExtra("exercise_entity")
        // If the intent has no isAutoQuestion extra, the value defaults to true.
        val isAuto = intent.getBooleanExtra("isAutoQuestion", true)

        binding.iconRight.setOnClickListener {
            openHelpLink()
        }

        binding.back.setOnClickListener { onBackClick() }

        binding.qaChatView.startSession(
            type,
            sessionId,
            targetId,
            aqc,
            image,
            entity,
            isAuto
        ) {
        }
    }

    private fun openHelpLink() {
        val target = MicroSpeechUtil.helpUrl
        val uri = Uri.parse(target)
        goToController(target, uri, this)
    }

    private fun onBackClick() {
        KeyboardUtil.hideKeyboard(this)
        finish()
    }

    override fun onDestroy() {
        // The chat view is released while the activity is still alive, before super.onDestroy
        // runs.
        binding.qaChatView.release()
        super.onDestroy()
    }
}
