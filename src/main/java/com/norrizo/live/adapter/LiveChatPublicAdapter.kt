/*
 * Feeds a live-chat list through the player library's AbstractAdapter. createView inflates each
 * row, and createViewHolder wraps it in a MessageViewHolder that binds one message per position.
 * Public and private messages get different name, role and receiver layouts, chosen by comparing
 * the sender with the player's own user id. The sender name view carries the message as its tag
 * only for others' messages shown by plain name. A click on that view reaches the listener only
 * when such a tag is present.
 */
package com.norrizo.live.adapter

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
import com.gensee.player.IPlayerModule
import com.gensee.view.MyTextViewEx
import com.norrizo.R
import util.DensityUtil

/**
 * 直播聊天列表适配器
 */
class LiveChatPublicAdapter(
    var player: IPlayerChat?
) : AbstractAdapter() {

    /**
     * Receives the message whose sender name was clicked; rows without a name tag never call it.
     */
    interface OnMessageClickListener {
        /** 点击发送者名称 */
        fun onMessageClick(msg: AbsChatMessage)
    }

    var listener: OnMessageClickListener? = null

    val colorNameMe by lazy { Color.parseColor("#999999") }
    val colorNameStudent by lazy { Color.parseColor("#43A5FE") }

    override fun createView(context: Context): View {
        // Inflated with no parent; the holder finds its child views by id in initView.
        return LayoutInflater.from(context).inflate(R.layout.item_live_chat_pubilc, null)
    }

    override fun createViewHolder(view: View): AbstractViewHolder {
        return MessageViewHolder(view)
    }

    inner class MessageViewHolder(itemView: View) : AbstractViewHolder(itemView) {

        private var rootView: View? = null
        private var timeView: TextView? = null
        private var nameView: TextView? = null
        private var contentView: MyTextViewEx? = null
        private var roleIconView: TextView? = null
        private var bubbleView: View? = null
        private var receiverNameView: TextView? = null

        /**
         * Runs once per holder, so the name click listener is set only here and reads the tag at
         * click time, following whatever message the row is later rebound to.
         */
        override fun initView(view: View?) {
            rootView = view
            timeView = view?.findViewById(R.id.item_chat_time)
            nameView = view?.findViewById(R.id.item_chat_name)
            bubbleView = view?.findViewById(R.id.item_chat_arrow)
            receiverNameView = view?.findViewById(R.id.item_chat_name_receiver)
            roleIconView = view?.findViewById(R.id.item_chat_role)
            contentView = view?.findViewById(R.id.item_chat_content)
            nameView?.setOnClickListener { onItemClick(it) }
        }

        override fun initValue(point: Int) {
            // Items must be AbsChatMessage or the cast throws; because rows are reused, every
            // optional view is hidden and the tag cleared first, and a message that is neither
            // public nor private leaves the whole row hidden.
            val msg = getItem(point) as AbsChatMessage
            // 重置可见性
            rootView?.visibility = View.GONE
            receiverNameView?.visibility = View.GONE
            bubbleView?.visibility = View.GONE
            nameView?.visibility = View.GONE
            roleIconView?.visibility = View.GONE
            nameView?.tag = null

            // The chat player is read through IPlayerModule for selfInfo, whose user id decides
            // whether the local user sent the message.
            val playerModule: IPlayerModule? = player
            when (msg) {
                is PublicMessage -> {
                    // The millisecond time is cut to whole seconds before the offset is added, so
                    // 1,700,000 ms becomes 1,700 s and then 30,500.
                    rootView?.visibility = View.VISIBLE
                    // 秒级时间戳加 28800 秒（8 小时）时差
                    timeView?.text = DensityUtil.formatTime((msg.time / 1000L + 28800).toInt())
                    contentView?.setRichText(msg.rich)
                    val isSelf = playerModule?.selfInfo?.userId == msg.sendUserId
                    when {
                        isSelf -> {
                            nameView?.apply {
                                visibility = View.VISIBLE
                                text = "我"
                                setTextColor(colorNameMe)
                            }
                        }
                        // Presenters and panelists are shown by the role view with an icon instead
                        // of the name view, so their rows keep no tag and ignore name clicks.
                        RoleType.isPanelist(msg.senderRole) || RoleType.isPresentor(msg.senderRole) -> {
                            roleIconView?.apply {
                                visibility = View.VISIBLE
                                text = msg.sendUserName
                                setCompoundDrawablesWithIntrinsicBounds(
                                    if (RoleType.isPresentor(msg.senderRole)) R.mipmap.icon_present else R.mipmap.icon_panelist,
                                    0, 0, 0
                                )
                            }
                        }
                        else -> {
                            nameView?.apply {
                                visibility = View.VISIBLE
                                text = msg.sendUserName
                                setTextColor(colorNameStudent)
                            }
                            nameView?.tag = msg
                        }
                    }
                }
                is PrivateMessage -> {
                    rootView?.visibility = View.VISIBLE
                    // 秒级时间戳加 28800 秒（8 小时）时差
                    timeView?.text = DensityUtil.formatTime((msg.time / 1000L + 28800).toInt())
                    contentView?.setRichText(msg.rich)
                    // Private rows always show sender, bubble and receiver, with the local user
                    // shown as "我" on whichever side they are.
                    receiverNameView?.visibility = View.VISIBLE
                    bubbleView?.visibility = View.VISIBLE
                    nameView?.visibility = View.VISIBLE
                    // When the local user sent it, the receiver's name is shown and no tag is set;
                    // otherwise the sender's name is shown and tagged for clicks.
                    if (playerModule?.selfInfo?.userId == msg.sendUserId) {
                        nameView?.apply {
                            text = "我"
                            setTextColor(colorNameMe)
                        }
                        receiverNameView?.apply {
                            text = msg.receiveName
                            setTextColor(colorNameStudent)
                        }
                    } else {
                        receiverNameView?.apply {
                            text = "我"
                            setTextColor(colorNameMe)
                        }
                        nameView?.apply {
                            text = msg.sendUserName
                            setTextColor(colorNameStudent)
                        }
                        nameView?.tag = msg
                    }
                }
            }
        }

        /**
         * An untagged name, or a null listener, makes the click do nothing.
         */
        private fun onItemClick(v: View) {
            (v.tag as? AbsChatMessage)?.let { listener?.onMessageClick(it) }
        }
    }
}
