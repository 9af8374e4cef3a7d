/*
 * Shows each live-session participant as a row with a role icon and a name colour. Host, presenter
 * and assistant names get the highlight colour, and everyone else gets the normal colour.
 */
package live

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.LiveUserListItemBinding
import com.gensee.routine.UserInfo
import com.norrizo.R

class UserListAdapter(ctx: Context, list: ArrayList<*>?) : ExerciseAdapter2(ctx, list) {
    /**
     * Both colours are parsed once per adapter rather than on every getView call.
     */
    private val highlightColor = Color.parseColor("#FEAC2B")
    private val normalColor = Color.parseColor("#333333")
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // A null view inflates a new row, and otherwise the recycled row is rebound and
        // overwritten.
        val binding = if(null == view) LiveUserListItemBinding.inflate(LayoutInflater.from(parent.context)) else LiveUserListItemBinding.bind(view)
        val user = modelList?.get(position) as UserInfo?
        binding.name.text = user?.name
        // The branches are checked in order, so a user flagged as both presenter and assistant
        // gets the teacher icon. A null user falls through to the student icon with a null name.
        when {
            user?.isHost == true || user?.isPresenter == true -> {
                binding.icon.setImageResource(R.mipmap.live_icon_teacher)
                binding.name.setTextColor(highlightColor)
            }
            user?.isAssistant == true -> {
                binding.icon.setImageResource(R.mipmap.live_icon_teacher_agent)
                binding.name.setTextColor(highlightColor)
            }
            else -> {
                binding.icon.setImageResource(R.mipmap.live_icon_student)
                binding.name.setTextColor(normalColor)
            }
        }
        return binding.root
    }

}
