/*
 * Shows a full-screen, title-less dialog with one text field that takes focus and raises the soft
 * keyboard 300 ms after the view is built or the dialog is shown. Either the keyboard's send
 * action or the send text hands the trimmed text to the send listener, clears the field and
 * dismisses. Tapping the view with id view also dismisses, and each dismissal hides the keyboard
 * before calling the dismiss listener.
 */
package app.live

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norrizo.R
import dialog.KeyboardUtil

class LiveInputDialog : DialogFragment() {

    private var inputField: EditText? = null
    private var onSendListener: ((String?) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_live_input, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        inputField = view.findViewById(R.id.et_full_input)
        inputField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitInput()
            }
            // Returning true consumes every editor action, so actions other than send do nothing.
            true
        }

        val sendText = view.findViewById<TextView>(R.id.tv_send)
        sendText.setOnClickListener {
            submitInput()
        }
        val outside = view.findViewById<View>(R.id.view)
        outside.setOnClickListener {
            dismissAllowingStateLoss()
        }
        requestFocusDelayed()
        return view
    }

    override fun onStart() {
        super.onStart()
        // A null background drops the default dialog frame, so the MATCH_PARENT size below fills
        // the whole window.
        dialog?.window?.setBackgroundDrawable(null)
        val params = dialog?.window?.attributes
        params?.width  = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // If the view has not been created yet, inputField is null and this does nothing; the call
        // in onCreateView covers that case.
        requestFocusDelayed()
    }

    private fun submitInput() {
        // The text is trimmed, so "  hi " is sent as "hi". An empty field still sends "", and null
        // is passed only when the field is missing.
        onSendListener?.invoke(inputField?.text?.toString()?.trim())
        inputField?.setText("")
        dismissAllowingStateLoss()
    }

    fun setOnSendListener(listener: ((String?) -> Unit)?) {
        onSendListener = listener
    }

    private fun requestFocusDelayed() {
        inputField?.postDelayed({ focusInputAndShowKeyboard() }, 300)
    }

    private fun focusInputAndShowKeyboard() {
        inputField?.isFocusable = true
        inputField?.isFocusableInTouchMode = true
        inputField?.requestFocus()
        context?.let { KeyboardUtil.showKeyboard(it) }
    }

    override fun dismissAllowingStateLoss() {
        // The keyboard is hidden from the field's window before the dialog is dismissed.
        inputField?.let { input ->
            val imm = input.context
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(input.windowToken, 0)
        }
        super.dismissAllowingStateLoss()
        onDismissListener?.invoke()
    }
}
