package dialog

import android.app.Dialog
import android.view.View

/** A dialog button that reports choice 0 to the listener and closes the dialog. */
class DismissingClickListener(private val listener: DialogHelper.ItemSelectListener?, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onItemSelected(0)
        dialog.dismiss()
    }
}
