/*
 * Renders a row of part boxes for a result screen and colours each one by its state. updateStates
 * fills partStates from the result list and the chosen answer, then redraws. getView paints the
 * first empty part as current, then green for state 1, red for 0 and neutral for any other value
 * or a missing state. The four rounded backgrounds are built once per adapter with 12dp corners,
 * using the night-mode setting read at construction.
 */
package adapter2

import app.binding.PxtBoxBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrizo.R
import com.norrizo.comm.setTextColorRes
import app.base.ExerciseAdapter2
import util.DensityUtil
import util.UserPrefs
import app.drawable.DrawableHelper
import java.util.ArrayList

class PartResultAdapter constructor(private val context7: Context, private val parts: ArrayList<String>) : ExerciseAdapter2(context7, parts) {

    private val isDarkMode: Boolean = UserPrefs.isNightMode()

    private val defaultBackground: Drawable =
        DrawableHelper.roundedSolid(if (isDarkMode) "#1E262F" else "#E5E9EB",
            DensityUtil.dpToPx(context7, 12f).toFloat())
    private val currentBackground: Drawable =
        DrawableHelper.roundedSolid(if (isDarkMode) "#4D3FA2FB" else "#C8E2F9",
            DensityUtil.dpToPx(context7, 12f).toFloat())
    private val correctBackground: Drawable =
        DrawableHelper.roundedSolid("#5CD47A", DensityUtil.dpToPx(context7, 12f).toFloat())
    private val wrongBackground: Drawable =
        DrawableHelper.roundedSolid("#F76B7B", DensityUtil.dpToPx(context7, 12f).toFloat())

    private val partStates = ArrayList<Int>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val binding: PxtBoxBinding = if (convertView == null) {
            PxtBoxBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            PxtBoxBinding.bind(convertView)
        }

        // Only the first empty string counts as the current part; if there is none, indexOfFirst
        // returns -1 and no row matches.
        val index = parts.indexOfFirst { it == "" }
        if (position == index) {
            binding.title.background = currentBackground
            binding.title.setTextColorRes(R.color.text_theme)
        } else {
            // Positions past the recorded states fall back to -1 and the neutral style, as happens
            // after a null answer or an empty result list.
            val status = if (position < partStates.size) partStates.get(position) else -1
            when (status) {
                1 -> {
                    binding.title.setTextColorRes(R.color.white)
                    binding.title.background = correctBackground
                }
                0 -> {
                    binding.title.setTextColorRes(R.color.white)
                    binding.title.background = wrongBackground
                }
                else -> {
                    binding.title.background = defaultBackground
                    binding.title.setTextColorRes(R.color.text_theme)
                }
            }
        }
        binding.title.text = this.modelList?.get(position) as String?
        return binding.root
    }

    fun updateStates(resultList: List<String>, partResult: String?) {
        partStates.clear()
        partResult?.let {
            // An answer equal to any entry of resultList marks every part correct, adding one
            // state per entry of parts.
            if (resultList.contains(it)) {
                parts.forEach { _ ->
                    partStates.add(1)
                }
            } else if (resultList.isNotEmpty()) {
                // Otherwise the answer and the first result are split on '-' and compared piece by
                // piece: answer 'a-c' against 'a-b-c' gives states 1, 0, 0, one per piece of the
                // first result.
                val parts = it.split("-")
                val rights = resultList[0].split("-")
                rights.forEachIndexed { index, ch ->
                    if (index < parts.size && ch == parts[index]) {
                        partStates.add(1)
                    } else {
                        partStates.add(0)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
