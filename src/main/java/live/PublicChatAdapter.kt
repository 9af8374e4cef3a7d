/*
 * Shows public and private chat messages in one list on top of AbstractAdapter. Each
 * PublicViewHolder finds its child views and wires a tap on the sender name in initView, then
 * resets and refills them per position in initValue. Times are the message milliseconds turned
 * into seconds, plus 28800, formatted by getTimeFormate. A sender name is tagged with its message
 * only when the sender is another user and not a panelist or presenter, or when the message is a
 * private one from another user. Tapping a tagged name passes that message to listener. Any other
 * item type leaves the row hidden.
 */
package live

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.gensee.adapter.AbstractAdapter
import com.gensee.adapter.AbstractViewHolder
import com.gensee.common.RoleType
import com.gensee.entity.chat.AbsChatMessage
import com.gensee.entity.chat.PrivateMessage
import com.gensee.entity.chat.PublicMessage
import com.gensee.player.IPlayerChat
import com.gensee.view.MyTextViewEx
import com.norrizo.R
import com.norrizo.comm.getTimeFormate

class PublicChatAdapter(val chat:IPlayerChat?) : AbstractAdapter() {
    /**
     * Receives taps on a tagged sender name; while it is null, taps are ignored.
     */
    var listener:ChatClickListener? = null
    /**
     * Gray marks the current user's own label, and blue marks other users' names. Each colour is
     * parsed once, on first use.
     */
    val grayColor:Int by lazy {
        Color.parseColor("#999999")
    }
    val blueColor:Int by lazy {
        Color.parseColor("#43A5FE")
    }

    override fun createView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.item_live_chat_pubilc,null)
    }

    override fun createViewHolder(view: View): AbstractViewHolder {
        return PublicViewHolder(view)
    }

    inner class PublicViewHolder(view: View?) : AbstractViewHolder(view){
        private var timeView:TextView? = null
        private var sendNameView:TextView? = null
        private var lineView:View? = null
        private var receiveNameView:TextView? = null
        private var teacherNameView:TextView? = null
        private var contentView:MyTextViewEx? = null
        private var rootView:View? = null

        override fun initValue(position: Int) {
            val item = getItem(position) as AbsChatMessage
            // Rows are recycled, so visibility and the tag are reset first. Without this, a row
            // could keep the previous message's line, receiver or teacher view, or a clickable
            // tag.
            rootView?.visibility = View.GONE
            receiveNameView?.visibility = View.GONE
            lineView?.visibility = View.GONE
            sendNameView?.visibility = View.GONE
            teacherNameView?.visibility = View.GONE
            sendNameView?.tag = null

            if (item is PublicMessage){
                rootView?.visibility = View.VISIBLE
                val message: AbsChatMessage = item
                // 28800 seconds is 8 hours, so a time of 0 ms reaches getTimeFormate as 28800.
                val second = message.time / 1000 + 28800
                timeView?.text = getTimeFormate(second.toInt())
                contentView?.setRichText(message.getRich())

                val selfInfo = chat?.selfInfo
                // Own messages show only "我" in gray and get no tag, so tapping them does nothing.
                if (null != selfInfo && selfInfo.userId == message.sendUserId) {
                    sendNameView?.visibility = View.VISIBLE
                    sendNameView?.text = "我"
                    sendNameView?.setTextColor(grayColor)
                } else {
                    // Panelists and presenters are named in the teacher-name view with a role icon
                    // and stay untagged. Other senders are shown in blue and tagged, so a tap
                    // reaches listener.
                    if (RoleType.isPanelist(message.getSenderRole()) || RoleType.isPresentor(message.getSenderRole())) {
                        teacherNameView?.visibility = View.VISIBLE
                        teacherNameView?.text = message.sendUserName
                        if (RoleType.isPresentor(message.getSenderRole())) {
                            teacherNameView?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_icon_teacher,0,0,0)
                        } else {
                            teacherNameView?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_icon_teacher_agent,0,0,0)
                        }
                    } else {
                        sendNameView?.visibility = View.VISIBLE
                        sendNameView?.text = message.sendUserName
                        sendNameView?.setTextColor(blueColor)
                        sendNameView?.tag = message
                    }
                }
            }else if (item is PrivateMessage){
                rootView?.visibility = View.VISIBLE
                val message: PrivateMessage = item
                val second = message.time / 1000 + 28800
                timeView?.text = getTimeFormate(second.toInt())
                contentView?.setRichText(message.getRich())
                
                receiveNameView?.visibility = View.VISIBLE
                lineView?.visibility = View.VISIBLE
                sendNameView?.visibility = View.VISIBLE
                val selfInfo = chat?.selfInfo
                if (null != selfInfo && selfInfo.userId == message.sendUserId) {
                    sendNameView?.text="我"
                    sendNameView?.setTextColor(grayColor)
                    receiveNameView?.text = message.getReceiveName()
                    receiveNameView?.setTextColor(blueColor)
                } else {
                    receiveNameView?.text="我";
                    receiveNameView?.setTextColor(grayColor)
                    sendNameView?.text = message.getSendUserName()
                    sendNameView?.setTextColor(blueColor)
                    sendNameView?.tag = message
                }
            }
        }

        override fun initView(view: View?) {
            rootView = view
            timeView = view?.findViewById<TextView>(R.id.tv_time)
            sendNameView = view?.findViewById<TextView>(R.id.tv_name_send)
            lineView = view?.findViewById<View>(R.id.line)
            receiveNameView = view?.findViewById<TextView>(R.id.tv_name_receive)
            teacherNameView = view?.findViewById<TextView>(R.id.tv_name_teacher_agent)
            contentView = view?.findViewById<MyTextViewEx>(R.id.tv_content)
            
            // listener is read at tap time, so assigning it later still takes effect. The tag
            // check skips names left untagged by initValue.
            sendNameView?.setOnClickListener {
                if (it.tag is AbsChatMessage) {
                    listener?.onMessageClick(it.tag as AbsChatMessage)
                }
            }
        }
    }

    /**
     * Implemented by the owner to react to a tapped sender name; this adapter only ever passes the
     * tagged, non-null message.
     */
    interface ChatClickListener{
        fun onMessageClick(message: AbsChatMessage?)
    }
}
