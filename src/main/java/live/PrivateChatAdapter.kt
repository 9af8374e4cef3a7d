/*
 * Shows private chat messages from an IPlayerChat in a list built on AbstractAdapter. createView
 * inflates each row and createViewHolder wraps it in a PrivateViewHolder, which caches child views
 * in initView and fills them per position in initValue. Items that are not a PrivateMessage leave
 * the row hidden. The current user's own messages show their text on the right with the time on
 * the left. Other messages show the sender name on the left, the time on the right and the text on
 * the left.
 */
package live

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

class PrivateChatAdapter(val chat:IPlayerChat?) : AbstractAdapter() {

    override fun createView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.item_live_chat_private,null)
    }

    override fun createViewHolder(view: View): AbstractViewHolder {
        return PrivateViewHolder(view)
    }

    inner class PrivateViewHolder(view: View?) : AbstractViewHolder(view){
        private var leftNameView: TextView? = null
        private var rightNameView: TextView? = null
        private var leftContentView: MyTextViewEx? = null
        private var rightContentView: MyTextViewEx? = null
        private var rootView:View? = null

        override fun initValue(position: Int) {
            val item = getItem(position) as AbsChatMessage
            // Everything starts hidden so a recycled row shows nothing left over. Only a
            // PrivateMessage makes the row and exactly one content view visible again.
            rootView?.visibility = View.GONE
            leftContentView?.visibility = View.GONE
            rightContentView?.visibility = View.GONE
            if (item is PrivateMessage){
                rootView?.visibility = View.VISIBLE
                val messasge: AbsChatMessage = item
                // message time shown as hh:mm:ss in UTC+8
                val second = messasge.time / 1000
                // The hour of day is shifted by 8 and wrapped. For example, 3,600,000 ms gives
                // second 3600 and hour (8+1)%24 = 9, while 57,600 s gives (8+16)%24 = 0. Minutes
                // and seconds come from the remainder within the hour, so 3725 s reads 09:02:05.
                val hour = (8 + second / 3600 % 24) % 24
                val hourText: String = String.format("%02d", hour)
                val minuts = second % 3600
                val minutText: String = String.format("%02d", minuts / 60)
                val sencutTxet: String = String.format("%02d", minuts % 60)
                val dateText = "$hourText:$minutText:$sencutTxet"

                val selfInfo = chat?.selfInfo
                // When there is no chat or no self info, every message is laid out as coming from
                // someone else.
                if (null != selfInfo && selfInfo.userId == messasge.sendUserId) {
                    leftNameView?.text = dateText
                    rightNameView?.text = "我"
                    rightContentView?.visibility = View.VISIBLE
                    rightContentView?.setRichText(messasge.getRich())
                } else {
                    leftNameView?.text = messasge.sendUserName
                    rightNameView?.text = dateText
                    leftContentView?.visibility = View.VISIBLE
                    leftContentView?.setRichText(messasge.getRich())
                }
            }
        }

        /**
         * Caches the child views that initValue reads. While these fields are still null, the safe
         * calls in initValue skip their updates.
         */
        override fun initView(view: View?) {
            rootView = view
            leftNameView = view?.findViewById<TextView>(R.id.tv_left)
            rightNameView = view?.findViewById<TextView>(R.id.tv_right)
            leftContentView = view?.findViewById<MyTextViewEx>(R.id.tv_content)
            rightContentView = view?.findViewById<MyTextViewEx>(R.id.tv_content_right)
        }
    }
}
