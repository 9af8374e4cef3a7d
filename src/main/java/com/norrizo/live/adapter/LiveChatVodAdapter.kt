/*
 * Binds recorded-playback ChatMsg items to list rows. Each row shows the rich text and a time
 * label. The label is the message timestamp divided by 1000, plus the adapter's startTime offset,
 * formatted by getTimeFormate. Presenters and panelists are shown in a separate name view with a
 * role icon, and everyone else in the plain sender-name view. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.norrizo.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gensee.common.RoleType
import com.gensee.entity.ChatMsg
import com.gensee.holder.chat.ExpressionResource
import com.gensee.view.MyTextViewEx
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.comm.setGone
import com.norrizo.comm.getTimeFormate
import com.norrizo.comm.show2

class LiveChatVodAdapter(ctx: Context, ms: ArrayList<ChatMsg>?) : BaseAdapter<ChatMsg?>(ctx, ms) {
    /**
     * Offset added to each message's seconds before formatting; with startTime 120 and a timeStamp
     * of 5000, getTimeFormate receives 5 + 120 = 125.
     */
    var startTime = 0

    init {
        // Runs in init, so the Gensee expression resources are set up before any getView call
        // binds rich text.
        ExpressionResource.initExpressionResource(getContext())
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_chat_pubilc, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // A recycled view always carries the ViewHolder set in the branch above, so the cast
            // relies on every row coming from this adapter.
            holder = view.tag as ViewHolder
        }
        var msg: ChatMsg? = null
        val models = getModels()
        if (models != null) {
            msg = models.get(position)
        }
        if (msg != null) {
            holder.tvContent?.setRichText(msg.richText)
            val time = (msg.timeStamp / 1000).toInt()
            holder.tvTime?.text = getTimeFormate(time + startTime)

            // Presenter and panelist both use the teacher-style name view, and only the icon tells
            // them apart. Both name views are toggled in every branch, so a recycled row never
            // shows both.
            if (RoleType.isPanelist(msg.senderRole) || RoleType.isPresentor(
                    msg.senderRole
                )
            ) {
                holder.tvNameSend?.let { it.setGone() }
                holder.tvNameTeacherAgent?.let { it.show2() }
                if (RoleType.isPresentor(msg.senderRole)) {
                    holder.tvNameTeacherAgent?.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.live_icon_teacher,
                        0,
                        0,
                        0
                    )
                } else {
                    holder.tvNameTeacherAgent?.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.live_icon_teacher_agent,
                        0,
                        0,
                        0
                    )
                }
                holder.tvNameTeacherAgent?.text = msg.sender
            } else {
                holder.tvNameSend?.let { it.show2() }
                holder.tvNameTeacherAgent?.let { it.setGone() }
                holder.tvNameSend?.text = msg.sender
            }
        }
        return view
    }

    /**
     * Looks up all child views once per inflated row; each may be null if the layout lacks that
     * id, which is why every use goes through ?.
     */
    inner class ViewHolder(view: View) {
        var tvTime: TextView?
        var tvNameSend: TextView?
        var line: View?
        var tvNameReceive: TextView?
        var tvNameTeacherAgent: TextView?
        var tvContent: MyTextViewEx?

        init {
            tvTime = view.findViewById(R.id.tv_time)
            tvNameSend = view.findViewById(R.id.tv_name_send)
            line = view.findViewById(R.id.line)
            tvNameReceive = view.findViewById(R.id.tv_name_receive)
            tvNameTeacherAgent = view.findViewById(R.id.tv_name_teacher_agent)
            tvContent = view.findViewById(R.id.tv_content)
        }
    }
}
