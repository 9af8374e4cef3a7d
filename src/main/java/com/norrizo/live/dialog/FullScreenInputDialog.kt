/*
 * Shows a borderless text field filling the whole window, requests the soft keyboard after a short
 * delay, and passes the trimmed text to sendAction when the user taps send or presses the
 * keyboard's send key. onCreateView builds the view and wires the listeners, and onStart stretches
 * the window to full size. Both onCreateView and show schedule the keyboard. sendDanmu clears the
 * field and closes through dismissAllowingStateLoss, which hides the keyboard, dismisses the
 * dialog, then runs dismissAction.
 */
package com.norrizo.live.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norrizo.R
import com.norrizo.utils.SoftKeyboardUtil

/**
 * Full-screen text entry sheet. The caller sets sendAction and dismissAction before showing it,
 * and every close path, back through onCancel, runs dismissAction.
 */
class FullScreenInputDialog : DialogFragment() {
    /**
     * Called once per send with the trimmed field text: an empty string for blank input, and null
     * only if etFullInput was never set.
     */
    var sendAction : ((text : String?) -> Unit)? = null
    var dismissAction : (() -> Unit)? = null
    /**
     * Null until onCreateView inflates the layout, so every access goes through safe calls.
     */
    var etFullInput : EditText? = null
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(null)
        val wl = dialog?.window?.attributes
        // Both sizes are set to MATCH_PARENT and then assigned back to the window, so the window
        // applies the new layout.
        wl?.width = WindowManager.LayoutParams.MATCH_PARENT
        wl?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = wl
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        showSotfKeyword()
    }

    private fun showSotfKeyword(){
        // Runs 300 ms later through the field's post queue, and does nothing if etFullInput is
        // still null when called.
        etFullInput?.postDelayed({
            etFullInput?.isFocusable = true
            etFullInput?.isFocusableInTouchMode = true
            etFullInput?.requestFocus()
            context?.let {
                SoftKeyboardUtil.showSoftInput(it)
            }
        }, 300)
    }

    override fun dismissAllowingStateLoss() {
        etFullInput?.let {
            // The keyboard is hidden using the field's window token before super dismisses the
            // window that owns that token.
            val imm = it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
        super.dismissAllowingStateLoss()
        // Runs after dismissal, so a send also triggers dismissAction, right after sendAction.
        dismissAction?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissAction?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_live_input, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        etFullInput = root.findViewById(R.id.et_full_input)
        // The listener returns true for every action, so keyboard actions other than send are
        // consumed without effect.
        etFullInput?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendDanmu()
            }
            true
        }
        showSotfKeyword()
        root.findViewById<TextView>(R.id.tv_send).setOnClickListener {
            sendDanmu()
        }
        // Tapping this view closes the dialog without calling sendAction.
        root.findViewById<View>(R.id.view).setOnClickListener {
            dismissAllowingStateLoss()
        }
        return root
    }

    private fun sendDanmu() {
        // For input "  hi  ", sendAction gets "hi". The field is then cleared and the dialog
        // closed.
        sendAction?.invoke(etFullInput?.text?.toString()?.trim())
        etFullInput?.setText("")
        dismissAllowingStateLoss()
    }
}
