package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding.PopZanBinding

/**
 * The like / dislike menu that a long press on an AI reply opens just below it; the choice goes
 * to onVote as 1 (like) or 2 (dislike).
 */
object ZanPopupHelper {
    fun showZanPopup(anchor: View, onVote: (Int) -> Unit) {
        val binding = PopZanBinding.inflate(LayoutInflater.from(anchor.context))
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        binding.popZanTagBottom.visibility = View.GONE
        binding.popZan1.setOnClickListener {
            popup.dismiss()
            onVote(1)
        }
        binding.popZan2.setOnClickListener {
            popup.dismiss()
            onVote(2)
        }
        popup.showAsDropDown(anchor)
    }
}
