/*
 * Renders Gensee private chat messages in a list. The adapter inflates item_live_chat_private for
 * each row, and the holder binds the message at a position. Messages the current user sent put the
 * clock time on the left and the rich text in the right-hand content view. Other messages put the
 * sender's name on the left and the time on the right. The IPlayerChat passed in is read only to
 * learn the user's own id.
 */
package com.norrizo.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.gensee.adapter.AbstractAdapter
import com.gensee.adapter.AbstractViewHolder
import com.gensee.entity.chat.AbsChatMessage
import com.gensee.entity.chat.PrivateMessage
import com.gensee.player.IPlayerChat
import com.gensee.view.MyTextViewEx
import com.norrizo.R

/**
 * play may be null; then no message counts as the user's own, so every row uses the incoming
 * layout.
 */
class LiveChatPrivateAdapter(var play: IPlayerChat?) : AbstractAdapter() {

    override fun createView(ctx: Context): View {
        return LayoutInflater.from(ctx).inflate(R.layout.item_live_chat_private, null)
    }

    override fun createViewHolder(view: View): AbstractViewHolder {
        return ChatPublicViewHolder(view)
    }

    inner class ChatPublicViewHolder(view: View) : AbstractViewHolder(view) {

        private var view: View? = null
        private var tvLeft: TextView? = null
        private var tvContent: MyTextViewEx? = null
        private var tvRight: TextView? = null
        private var tvContentRight: MyTextViewEx? = null
        override fun initView(view: View?) {
            this.view = view
            tvLeft = view?.findViewById(R.id.tv_left)
            tvRight = view?.findViewById(R.id.tv_right)
            tvContent = view?.findViewById(R.id.tv_content)
            tvContentRight = view?.findViewById(R.id.tv_content_right)
        }

        override fun initValue(pos: Int) {
            val msg = getItem(pos) as AbsChatMessage
            // Everything starts hidden because holders are reused, so a row left over from an
            // earlier message shows nothing stale; only PrivateMessage items are made visible
            // again.
            view?.setVisibility(View.GONE)
            tvContent?.setVisibility(View.GONE)
            tvContentRight?.setVisibility(View.GONE)
            if (msg is PrivateMessage) {
                view?.setVisibility(View.VISIBLE)
                // Worked example: a time of 3,661,000 is 3661 after division, which gives the hour
                // (1 + 8) % 24 = 9, 1 minute and 1 second, so "09:01:01"; the hour offset is whole
                // hours, so minutes and seconds need no change.
                val currentTime = msg.time / 1000
                // hour of day shifted to UTC+8
                val currentTimeH = (String.format("%02d", ((currentTime / 3600) % 24 + 8) % 24))
                val currentTimeM = (String.format("%02d", ((currentTime % 3600) / 60)))
                val currentTimeS = (String.format("%02d", (currentTime % 3600) % 60))
                val currentTimeStr = "$currentTimeH:$currentTimeM:$currentTimeS"
                val selfInfo = play?.getSelfInfo()
                // The sender counts as the current user only when getSelfInfo returns non-null and
                // its userId equals the message's sendUserId.
                if (selfInfo != null && selfInfo.userId == msg.sendUserId) {
                    tvLeft?.setText(currentTimeStr)
                    tvRight?.setText("我")
                    tvContentRight?.setVisibility(View.VISIBLE)
                    tvContentRight?.setRichText(msg.rich)
                } else {
                    tvLeft?.setText(msg.sendUserName)
                    tvRight?.setText(currentTimeStr)
                    tvContent?.setVisibility(View.VISIBLE)
                    tvContent?.setRichText(msg.rich)
                }
            }
        }
    }
}
