/*
 * Renders each UserInfo as a list row showing the user's name plus an icon and a name colour
 * chosen by role. getView reuses a recycled row when one is passed in, finding its child views
 * through the HolderView kept in the row's tag, and inflates the layout only when there is none to
 * reuse. Host or presenter takes priority over assistant, and everyone else gets the student
 * style.
 */
package com.norrizo.live.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.gensee.routine.UserInfo
import com.norrizo.BaseAdapter
import com.norrizo.R

class LiveUserListAdapter(ctx: Context, ms: ArrayList<UserInfo>?) : BaseAdapter<UserInfo>(ctx, ms) {

    /**
     * Both colours are parsed once per adapter and shared by every row.
     */
    val teacherNameColor = Color.parseColor("#FEAC2B")
    val studentNameColor = Color.parseColor("#333333")

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_live_user_list, null)
            holder.item = view
            holder.name = view.findViewById(R.id.name)
            holder.icon = view.findViewById(R.id.icon)
            view.tag = holder
        } else {
            view = convertView
            // This cast relies on every recycled row having been built by the branch above, which
            // always sets the tag.
            holder = view.tag as HolderView
        }
        val m = models?.get(position)

        holder.name?.text = m?.name

        // Each branch sets both the icon and the colour, so a recycled row never keeps the
        // previous user's style; a null model falls through to the student branch.
        if (m?.isHost == true || m?.isPresenter == true) {
            holder.icon?.setImageResource(R.mipmap.live_icon_teacher)
            holder.name?.setTextColor(teacherNameColor)
        } else if (m?.isAssistant == true) {
            holder.icon?.setImageResource(R.mipmap.live_icon_teacher_agent)
            holder.name?.setTextColor(teacherNameColor)
        } else {
            holder.icon?.setImageResource(R.mipmap.live_icon_student)
            holder.name?.setTextColor(studentNameColor)
        }
        return view
    }


    inner class HolderView {
        lateinit var item: View
        var name: TextView? = null
        var icon: ImageView? = null
    }
}
