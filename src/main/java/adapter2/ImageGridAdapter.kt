/*
 * Shows a grid of titled images, each loaded from baseImageUrl plus that item's path, and toggles
 * a checked state per position on tap. checkedStates holds the toggles, and a checked cell is
 * drawn at 40% opacity. A tap reports the position, image view, path and new state to callback,
 * then stores the state and redraws.
 */
package adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.ExerciseAdapter2
import app.binding.SubjectImageItemBinding
import com.norrizo.comm.loadImageWithBase

class ImageGridAdapter(
    ctx: Context,
    private val titles: ArrayList<*>,
    ms: ArrayList<*>,
    private val baseImageUrl: String,
    private val callback: (Int, ImageView,String, Boolean) -> Unit = { _, _,_, _ -> },
) :
    ExerciseAdapter2(ctx, ms) {
    private var selectedPosition = -1
    private val checkedStates = HashMap<Int, Boolean>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View?
        val binding: SubjectImageItemBinding
        if (convertView == null) {
            binding = SubjectImageItemBinding.inflate(LayoutInflater.from(parent.context))
            v = binding.root
        } else {
            v = convertView
            binding = SubjectImageItemBinding.bind(convertView)
        }
        binding.title.text = titles[position] as CharSequence?
        val item = (modelList?.get(position) as String?).toString()
        context.loadImageWithBase(baseImageUrl, item, binding.image)

        if (checkedStates[position] == true) {
            binding.root.alpha = 0.4f
        }else{
            binding.root.alpha = 1.0f
        }

        binding.itemView.setOnClickListener {
            // A position with no entry counts as unchecked, so the first tap sends true.
            val newState = checkedStates[position] != true
            callback.invoke(position, binding.image, item,newState)
            checkedStates[position] = newState
            notifyDataSetChanged()
        }
        return v!!
    }

    fun setUnchecked(i: Int) {
        checkedStates[i] = false
        notifyDataSetChanged()
    }

    // This stores the state without notifyDataSetChanged, so the dimming shows only at the next
    // redraw.
    fun setChecked(i: Int) {
        checkedStates[i] = true
    }
}
