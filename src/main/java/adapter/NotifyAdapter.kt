/*
 * Lists notifications as rows showing icon, title, summary, a formatted date and a badge. A null
 * entry blanks every field instead of leaving what a recycled view last showed.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.NotifyItemBinding
import com.norrizo.bean.Notify
import com.norrizo.comm.loadImage
import com.norrizo.comm.formatTimeInYMd

class NotifyAdapter(
    ctx: Context,
    list: ArrayList<*>?
) : ExerciseAdapter2(ctx, list) {

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val binding: NotifyItemBinding = if (convertView == null) {
            NotifyItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            NotifyItemBinding.bind(convertView)
        }

        // The cast accepts null, so a null list item reaches the blank-row branch below.
        val notify = if (modelList != null) modelList!![position] as Notify? else null

        if (notify != null) {
            // timestamp is in seconds
            binding.time.text = formatTimeInYMd(notify.timestamp.toLong() * 1000)
            // The badge appears only for status 0; INVISIBLE rather than GONE keeps its layout
            // space either way.
            if (notify.status == 0){
                binding.notifyCount.visibility = View.VISIBLE
            }else{
                binding.notifyCount.visibility = View.INVISIBLE
            }

            context2.loadImage(notify.icon.toString(), binding.avatar)
            binding.title.text = notify.title
            binding.message.text = notify.summary

        }else{
            binding.time.text = ""
            binding.notifyCount.visibility = View.INVISIBLE
            context2.loadImage(null.toString(), binding.avatar)
            binding.title.text = ""
            binding.message.text = ""
        }

        return binding.root
    }
}
