/*
 * Shows chat messages in a list, one row per ChatMsg, on top of ExerciseAdapter2. getView inflates
 * a row only when no recycled view is passed in, and keeps a LiveChatVodViewHolder in the view's
 * tag so later calls reuse its cached child views. Each row gets the message's rich text and a
 * time built from its timestamp in seconds plus the offset from setTimeOffset. Panelists and
 * presenters are named in the teacher-name view with a role icon, and everyone else in the sender
 * view. Expression resources are set up at construction, before any row is bound.
 */
package live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.ExerciseAdapter2
import com.gensee.common.RoleType
import com.gensee.entity.ChatMsg
import com.gensee.holder.chat.ExpressionResource
import com.gensee.view.MyTextViewEx
import com.norrizo.R
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.getTimeFormate

class LiveChatVodAdapter(ctx: Context, list:ArrayList<*>?) : ExerciseAdapter2(ctx,list) {
    /**
     * Seconds added to every message time before formatting. It stays 0 until setTimeOffset is
     * called, and a new value only shows in rows bound after the change.
     */
    private var timeOffset = 0

    init {
        ExpressionResource.initExpressionResource(context2)
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val vh:LiveChatVodViewHolder
        var convertView = view
        // A null view means there is no recycled row, so one is inflated and gets a new holder
        // through its tag. Otherwise the holder stored in the tag is reused.
        if (null == convertView) {
            convertView =  LayoutInflater.from(context2).inflate(R.layout.item_live_chat_pubilc,null);
            vh = LiveChatVodViewHolder(convertView);
            convertView.tag = vh;
        } else {
            vh = convertView.tag as LiveChatVodViewHolder;
        }
        val list = modelList
        if (null != list) {
            var pos = position
            // The cast allows a null element, and a null message leaves whatever the recycled row
            // last showed.
            val msg = list[pos] as ChatMsg?
            if (null != msg){
                vh.getContentView()?.setRichText(msg.getRichText());
                // pos is reused for the message time in whole seconds. For example, timeStamp
                // 125000 ms gives 125, and with an offset of 3600 getTimeFormate receives 3725.
                pos = (msg.timeStamp / 1000).toInt();
                vh.getTimeView()?.text = getTimeFormate(pos + timeOffset)
                // Both name views get their visibility set in each branch, so a recycled row never
                // keeps the previous message's layout. Presenters get one icon and other panelists
                // another.
                if (RoleType.isPanelist(msg.senderRole) || RoleType.isPresentor(msg.senderRole)) {
                    vh.getSendNameView()?.let {  it.setGone() }
                    vh.getTeacherNameView()?.let {  it.show2() }
                    if (RoleType.isPresentor(msg.senderRole)) {
                        vh.getTeacherNameView()?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_icon_teacher,0,0,0);
                    } else {
                        vh.getTeacherNameView()?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_icon_teacher_agent,0,0,0);
                    }
                    vh.getTeacherNameView()?.text = msg.sender;
                } else {
                    vh.getSendNameView()?.let {  it.show2() }
                    vh.getTeacherNameView()?.let {  it.setGone() }
                    vh.getSendNameView()?.text = msg.sender;
                }
            }
        }
        return convertView!!
    }

    fun setTimeOffset(timeOffset:Int){
        this.timeOffset = timeOffset
    }
    
    /**
     * Finds the row's child views once, when the row is inflated. The line and receive-name views
     * are looked up but no getter exposes them.
     */
    inner class LiveChatVodViewHolder(view: View){
        private val timeView:TextView? = view.findViewById<TextView?>(R.id.tv_time)
        private val sendNameView:TextView? = view.findViewById<TextView>(R.id.tv_name_send)
        private val lineView: View? = view.findViewById<View>(R.id.line)
        private val receiveNameView:TextView? = view.findViewById<TextView>(R.id.tv_name_receive)
        private val teacherNameView:TextView? = view.findViewById<TextView>(R.id.tv_name_teacher_agent)
        private val contentView:MyTextViewEx? = view.findViewById<MyTextViewEx>(R.id.tv_content)

        fun getContentView(): MyTextViewEx? {
            return contentView
        }

        fun getSendNameView(): TextView? {
            return sendNameView
        }

        fun getTeacherNameView(): TextView? {
            return teacherNameView
        }

        fun getTimeView(): TextView? {
            return timeView
        }

    }
}
