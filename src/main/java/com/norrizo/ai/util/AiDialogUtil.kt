/*
 * Builds a bottom-anchored chat dialog around a QaChatView. It inflates the layout, wires the
 * close and help buttons, starts the chat view's session with the caller's arguments, and gives
 * the view callbacks to dismiss the dialog and hide the keyboard. Any dismissal calls release() on
 * the chat view. The dialog is returned whether or not it was shown.
 */
package com.norrizo.ai.util

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.ai.view.QaChatView
import app.speech.MicroSpeechUtil
import dialog.DialogHelper
import com.norrizo.comm.goToController

object AiDialogUtil {

    fun createQaChatDialog(
        context: Context,
        type: String,
        sessionId: String = "",
        targetId: String,
        autoQuestionContent: String = "",
        image: String = "",
        lessonEntity: String = "",
        isAutoQuestion: Boolean = false,
        back: (sessionId: String) -> Unit = {}
    ): Dialog {
        val rootView = LayoutInflater.from(context).inflate(R.layout.ai_qa_chat_layout, null, false)
        val dialog = Dialog(context).apply {
            // Adjust-resize makes the window shrink above the soft keyboard rather than be covered
            // by it.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // Every dismissal passes through this listener: both close buttons and the chat view's
            // own dismissDialog callback.
            setOnDismissListener {
                rootView.findViewById<QaChatView>(R.id.aiQaChatView).release()
            }
        }

        rootView.findViewById<View>(R.id.aiChatEmptyClose).setOnClickListener {
            dialog.dismiss()
        }
        rootView.findViewById<ImageView>(R.id.aiChatHelp).setOnClickListener {
            val url = MicroSpeechUtil.helpUrl
            goToController(url, Uri.parse(url), context)
        }
        rootView.findViewById<ImageView>(R.id.aiChatClose).setOnClickListener {
            dialog.dismiss()
        }
        rootView.findViewById<QaChatView>(R.id.aiQaChatView).apply {
            this.startSession(type, sessionId, targetId, autoQuestionContent, image, lessonEntity, isAutoQuestion, back)
        }

        val screenHeight = App.screenHeight

        rootView.findViewById<QaChatView>(R.id.aiQaChatView).apply {
            dismissDialog = {
                dialog.dismiss()
            }
            // The token comes from the dialog's decor view because the focused input lives in the
            // dialog's window, not the activity's.
            dismissSoftKeyboard = {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(dialog.window?.decorView?.windowToken, 0)
            }
        }

        DialogHelper.applyDialogWindow(context, dialog, rootView, R.style.BySlideDialog, screenHeight, 0, Gravity.BOTTOM, true)

        // The dialog is shown only for a BaseActivity that is not finishing. For any other context
        // the caller gets back an unshown dialog and must call show() itself.
        if (context is BaseActivity) {
            if (!context.isFinishing) {
                dialog.show()
            }
        }
        return dialog
    }
}
