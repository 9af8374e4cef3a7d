/*
 * A live-session chat panel that implements the Gensee IChatView callbacks, turning incoming
 * public and private ChatMsg objects into PublicMessage or PrivateMessage entries handed to
 * AbstractChatImpl.updateMessage. Two inner ChatLvView subclasses register themselves with
 * MsgQueue and repost its list callbacks as handler messages for the public and private list
 * views. Typed input is sent through IPlayerChat.chatToPublic or chatToPersion, and a successful
 * send is fed back into the same display path. setModuleHandle must run before anything is sent or
 * shown, since it stores the IPlayerChat, initializes the message database and builds both lists.
 * Mute flags, the private-chat permission and privateTarget decide whether and where input goes.
 */
package com.norrizo.live.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.FrameLayout
import app.binding.ViewGsChatCustomizeBinding
import com.gensee.entity.ChatMsg
import com.gensee.entity.chat.AbsChatMessage
import com.gensee.entity.chat.PrivateMessage
import com.gensee.entity.chat.PublicMessage
import com.gensee.holder.chat.ExpressionResource
import com.gensee.holder.chat.impl.AbstractChatImpl
import com.gensee.holder.chat.impl.MsgQueue
import com.gensee.player.IPlayerChat
import com.gensee.routine.UserInfo
import com.gensee.utils.ThreadPool
import com.gensee.view.ChatLvView
import com.gensee.view.IChatView
import com.norrizo.R
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import dialog.KeyboardUtil
import live.PrivateChatAdapter
import live.PublicChatAdapter
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class GsCustomizeChatView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IChatView {

    /**
     * Callbacks to the host: hand and voice taps, every public message reaching onChatWithPublic
     * (own sends included), and whether the public list is scrolling.
     */
    interface ChatViewListener {
        fun onHandClick()
        fun onVoiceClick()
        fun onMessageSent(msg: ChatMsg)
        fun onListScrollChanged(scrolling: Boolean)
    }

    /**
     * Inflated without attaching; the init block adds the root afterwards, and it runs after this
     * initializer because Kotlin runs initializers and init blocks in declaration order.
     */
    private val binding = ViewGsChatCustomizeBinding.inflate(LayoutInflater.from(context), this, false)

    var myListener: ChatViewListener? = null

    private var playerChat: IPlayerChat? = null
    private var publicList: PublicChatList? = null
    private var privateList: PrivateChatList? = null

    /**
     * User of the open private chat; null means the public list is shown and input goes public. It
     * is set by startPrivateChat and cleared by showPublicView.
     */
    private var privateTarget: UserInfo? = null

    /**
     * If either this or roomMuted is true, both sendInput and sendText return without sending.
     */
    private val muted = AtomicBoolean(false)
    private val roomMuted = AtomicBoolean(false)
    /**
     * Starts false, so tapping a message opens no private chat until onStuPriChat(true) arrives.
     */
    private val privateChatAllowed = AtomicBoolean(false)

    /**
     * Created on first access; if nothing touched it before release(), release() creates it just
     * to release it.
     */
    private val mChatImpl: AbstractChatImpl? by lazy {
        AbstractChatImpl()
    }

    override fun onMute(isMuted: Boolean) {
        muted.set(isMuted)
    }

    override fun onReconnection() {}

    override fun onRoomMute(isRoomMuted: Boolean) {
        roomMuted.set(isRoomMuted)
    }

    override fun updateChatTarget(target: UserInfo?, isPrivate: Boolean) {}

    /**
     * Removal runs on the thread pool rather than on the calling thread.
     */
    override fun onChatcensor(type: String?, id: String?) {
        ThreadPool.getInstance().execute { removeChatMsg(type, id) }
    }

    override fun onStuPriChat(allowed: Boolean) {
        privateChatAllowed.set(allowed)
    }

    override fun onPublish(publishing: Boolean) {}

    /**
     * Drops every pending message and callback queued on both list handlers; before
     * setModuleHandle both lists are null and only the chat impl is released.
     */
    override fun release() {
        publicList?.removeCallbacksAndMessages(null)
        privateList?.removeCallbacksAndMessages(null)
        mChatImpl?.release()
    }

    init {
        addView(binding.root)
        initListeners()
    }

    /**
     * Exactly one of the hand button and the voice view stays visible: true shows voice, false
     * shows the hand.
     */
    fun setVoiceState(vo: Boolean) {
        if (vo) {
            binding.ivHand.setGone()
            binding.viewVoice.show2()
        } else {
            binding.viewVoice.setGone()
            binding.ivHand.show2()
        }
    }

    fun setHandState(upStage: Boolean) {
        binding.ivHand.setImageResource(if (upStage) R.mipmap.live_icon_hand_up else R.mipmap.live_icon_hand)
    }

    /**
     * Order matters: playerChat is stored before the lists are built because their adapters
     * receive it in initView, and the message database is initialized before the lists register as
     * MsgQueue listeners. Calling again builds new lists that register in place of the old ones.
     */
    override fun setModuleHandle(chat: IPlayerChat?) {
        this.playerChat = chat
        MsgQueue.getIns().initMsgDb(context)
        showPublicView()
        publicList = PublicChatList().apply { bindView(this@GsCustomizeChatView) }
        privateList = PrivateChatList().apply { bindView(this@GsCustomizeChatView) }
    }

    /**
     * For type "user" the id is parsed as a Long and removal goes by that number with an empty
     * string (a null id gives 0); for any other type it goes by the string id with 0. A
     * non-numeric id throws inside the try and nothing is removed.
     */
    private fun removeChatMsg(type: String?, id: String?) {
        try {
            if ("user" == type) {
                MsgQueue.getIns().removeMsg(id?.toLong() ?: 0, "")
            } else {
                MsgQueue.getIns().removeMsg(0, id)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The host listener is told before the selfInfo check, so it hears the message even when
     * nothing is added to the list.
     */
    override fun onChatWithPublic(msg: ChatMsg?) {
        if (msg == null) return
        val senderId = msg.senderId
        val senderName = msg.sender
        val senderRole = msg.senderRole
        val message = msg.content
        var richText = msg.richText
        var chatId = msg.chatId

        myListener?.onMessageSent(msg)

        if (playerChat?.selfInfo == null) return

        val chatMsg = PublicMessage().apply {
            setRich(richText)
            setChatId(chatId)
            setText(message)
            setSendUserId(senderId)
            setSendUserName(senderName)
            setTime(msg.timeStamp)
            setSenderRole(senderRole)
            setId(msg.id)
        }
        mChatImpl?.updateMessage(chatMsg)
    }

    /**
     * The receiver fields are filled from this user's own info, since an incoming private message
     * is addressed to self; with no selfInfo the message is dropped and, unlike the public path,
     * no listener is called.
     */
    override fun onChatWithPerson(msg: ChatMsg?) {
        if (msg == null) return
        val selfInfo = playerChat?.selfInfo ?: return

        val senderId = msg.senderId
        val senderName = msg.sender
        val senderRole = msg.senderRole
        val message = msg.content
        val rich = msg.richText
        val chatId = msg.chatId

        val privateMsg = PrivateMessage().apply {
            setReceiveName(selfInfo.name)
            setReceiveUserId(selfInfo.userId)
            setRich(rich)
            setText(message)
            setSendUserId(senderId)
            setSendUserName(senderName)
            setTime(msg.timeStamp)
            setSenderRole(senderRole)
            setId(msg.id)
            setChatId(chatId)
        }

        mChatImpl?.updateMessage(privateMsg)
    }

    /**
     * The editor listener returns true for every action, so all IME actions are consumed, but only
     * SEND sends; the keyboard hide casts context to Activity, so the view must be inflated with
     * an Activity context.
     */
    private fun initListeners() {
        ExpressionResource.initExpressionResource(context)
        binding.etChat.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInput()
                KeyboardUtil.hideKeyboard(context as Activity)
            }
            true
        }

        // Tapping the private-chat label returns to the public list and clears the private target.
        binding.tvContactWith.setOnClickListener { showPublicView() }

        binding.ivHand.setOnClickListener { myListener?.onHandClick() }
        binding.viewVoice.setOnClickListener { myListener?.onVoiceClick() }
    }

    private fun showPublicView() {
        binding.tvContactWith.visibility = View.GONE
        binding.gsChatListPerson.visibility = View.GONE
        binding.gsChatListPublic.visibility = View.VISIBLE
        privateTarget = null
    }

    /**
     * Reached by tapping a public message. It builds the target UserInfo from the message's
     * sender, shows the private list with its label, then loads the latest messages between self
     * and target on the thread pool, using -1 for any missing id.
     */
    private fun startPrivateChat(msg: AbsChatMessage) {
        if (!privateChatAllowed.get()) return

        binding.tvContactWith.visibility = View.VISIBLE
        binding.gsChatListPerson.visibility = View.VISIBLE
        binding.gsChatListPublic.visibility = View.GONE

        binding.tvContactWith.text = String.format(context.getString(R.string.live_private_chat_with), msg.sendUserName)
        privateTarget = UserInfo(msg.sendUserId, msg.sendUserName, msg.senderRole, msg.chatId)

        context?.logAnalyticsEvent("Live_startPrivateChat")

        ThreadPool.getInstance().execute { MsgQueue.getIns().getPrivateLatestMsg(playerChat?.selfInfo?.userId ?: -1, privateTarget?.userId ?: -1) }
    }

    private fun sendInput() {
        // When muted, the input is left in place as well.
        if (roomMuted.get() || muted.get()) {
            return
        }
        // While a private chat is open (privateTarget set; going back to the public chat clears it),
        // input goes privately. If private chat is disallowed, the method returns before the input
        // is cleared, so the text stays.
        if (privateTarget != null) {
            if (!privateChatAllowed.get()) return
            sendPrivateMessage()
        } else {
            sendPublicMessage()
        }
        binding.etChat.setText("")
    }

    /**
     * Public-only send for callers outside the input box: it ignores privateTarget and the
     * permission flag, passes the content as both text and rich text with a random UUID id, and on
     * success shows it without the scroll-mode switch used by sendPublicMessage.
     */
    fun sendText(msgContent: String?) {
        val content = msgContent ?: return
        if (content.isEmpty()) return
        if (roomMuted.get() || muted.get()) return
        val target = playerChat ?: return
        val selfInfo = target.selfInfo ?: return
        val msgId = UUID.randomUUID().toString()
        val msg = ChatMsg(content, content, 0, msgId)
        msg.sender = selfInfo.name
        msg.senderId = selfInfo.userId
        msg.senderRole = selfInfo.role
        msg.setChatId(selfInfo.chatId)
        target.chatToPublic(msg) { success, _, _ ->
            this.onPublicSendResult(msg, success)
        }
    }

    private fun onPublicSendResult(msg: ChatMsg, success: Boolean) {
        if (success) {
            onChatWithPublic(msg)
        }
    }

    /**
     * Reads the plain and rich text from the input widget; empty text or missing selfInfo aborts,
     * though sendInput still clears the field afterwards. The message carries the sender's own
     * chatId.
     */
    private fun sendPublicMessage() {
        val target = playerChat ?: return
        val text = binding.etChat.sendText.chatText
        if (text.isNullOrEmpty() || target.selfInfo == null) return
        val richText = binding.etChat.sendText.richText
        val msgId = UUID.randomUUID().toString()
        val msg = ChatMsg(text, richText, 0, msgId)
        msg.sender = target.selfInfo.name
        msg.senderId = target.selfInfo.userId
        msg.senderRole = target.selfInfo.role
        msg.setChatId(target.selfInfo.chatId)
        target.chatToPublic(msg) { success, _, _ ->
            this.onPublicSent(msg, success)
        }
    }

    /**
     * ALWAYS_SCROLL makes the list jump to the bottom as the own message is added; 500 ms later it
     * goes back to NORMAL, where Android only follows new items if the last one is already
     * visible, so incoming messages don't yank a user who scrolled up.
     */
    private fun onPublicSent(msg: ChatMsg, success: Boolean) {
        if (success) {
            binding.gsChatListPublic.transcriptMode = AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL
            onChatWithPublic(msg)
            postDelayed({ binding.gsChatListPublic.transcriptMode = AbsListView.TRANSCRIPT_MODE_NORMAL }, 500)
        }
    }

    /**
     * sendInput only calls this while privateTarget is set. The receiver is copied to a local so
     * the callback uses the target of this send even if the user switches chats before it returns;
     * the outgoing message carries the receiver's chatId.
     */
    private fun sendPrivateMessage() {
        val target = playerChat ?: return
        val text = binding.etChat.sendText.chatText
        if (text.isNullOrEmpty() || target.selfInfo == null) return
        val richText = binding.etChat.sendText.richText
        val msgId = UUID.randomUUID().toString()
        val msg = ChatMsg(text, richText, 0, msgId)
        msg.sender = target.selfInfo.name
        msg.senderId = target.selfInfo.userId
        msg.senderRole = target.selfInfo.role
        val receiver = privateTarget!!
        msg.setChatId(receiver.chatId)
        target.chatToPersion(msg) { success, _, _ ->
            this.onPrivateSent(richText, text, target, msg, receiver, success)
        }
    }

    /**
     * The sent message is added locally with self as sender and the captured receiver as
     * recipient; here chatId is self's, while the outgoing ChatMsg carried the receiver's. The
     * same 500 ms scroll switch as the public path follows, then an analytics event.
     */
    private fun onPrivateSent(richText: String?, text: String?, target: IPlayerChat, msg: ChatMsg, receiver: UserInfo, success: Boolean) {
        if (success) {
            val privateMsg = PrivateMessage().apply {
                setReceiveName(receiver.name)
                setReceiveUserId(receiver.userId)
                setRich(richText)
                setText(text)
                setSendUserId(target.selfInfo.userId)
                setSendUserName(target.selfInfo.name)
                setTime(msg.timeStamp)
                setSenderRole(target.selfInfo.role)
                setId(msg.id)
                setChatId(target.selfInfo.chatId)
            }
            binding.gsChatListPerson.transcriptMode = AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL
            mChatImpl?.updateMessage(privateMsg)
            postDelayed({ binding.gsChatListPerson.transcriptMode = AbsListView.TRANSCRIPT_MODE_NORMAL }, 500)
            context?.logAnalyticsEvent("Live_sendChat")
        }
    }

    /**
     * Handler-backed list for public chat. Each MsgQueue public callback is reposted with a code:
     * refresh 10000, cancel 10001, pull 10002, load 10003; the self-message callbacks and the
     * new-count callback do nothing.
     */
    inner class PublicChatList : ChatLvView(), MsgQueue.OnPublicChatHolderListener {

        override fun getLvId(): Int = R.id.gs_chat_list_public

        override fun initView(rootView: View?) {
            super.initView(rootView)
            // Tapping a message opens a private chat with its sender; a null message is ignored.
            adapter = PublicChatAdapter(playerChat).apply {
                listener = object : PublicChatAdapter.ChatClickListener {
                    override fun onMessageClick(msg: AbsChatMessage?) {
                        startPrivateChat(msg ?: return)
                    }
                }
            }.also { lvChat.setAdapter(it) }
            MsgQueue.getIns().setOnPublicChatHolderListener(this)
        }

        fun bindView(root: View) {
            initView(root)
        }

        override fun isLvBottom(): Boolean = lvBottom

        /**
         * Always false, whatever the list position.
         */
        override fun isSelfLvBottom(): Boolean = false

        override fun refreshMsg(list: List<*>, latest: Boolean) {
            refreshMsg(10000, list, latest)
        }

        override fun onCancelMsg(list: List<*>, latest: Boolean) {
            refreshMsg(10001, list, latest)
        }

        override fun onLoadSelfMsg(list: List<*>?, latest: Boolean) {}

        override fun onLoadMsg(list: List<*>, latest: Boolean) {
            refreshMsg(10003, list, latest)
        }

        override fun onSelfCancelMsg(list: List<*>?, latest: Boolean) {}

        override fun refreshSelfMsg(list: List<*>?, latest: Boolean) {}

        override fun onPullMsg(list: List<*>, latest: Boolean) {
            refreshMsg(10002, list, latest)
        }

        override fun onPullSelfMsg(list: List<*>?, latest: Boolean) {}

        override fun onNewMsgCount(count: Int) {}

        /**
         * Any non-idle state, touch scroll or fling, is reported to the host as scrolling.
         */
        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
            super.onScrollStateChanged(view, scrollState)
            myListener?.onListScrollChanged(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        }

        /**
         * Runs off the calling thread; results come back through the MsgQueue listener callbacks
         * above.
         */
        override fun refresh() {
            ThreadPool.getInstance().execute { MsgQueue.getIns().onMessageFresh() }
        }

        override fun loadMore() {
            ThreadPool.getInstance().execute { MsgQueue.getIns().onMessageLoadMore() }
        }

        // Hands the list to this handler under the given message code
        private fun refreshMsg(what: Int, list: List<*>, latest: Boolean) {
            val message = Message()
            message.obj = list
            message.what = what
            val bundle = Bundle()
            // The flag travels in the data bundle under key LATEST, and the list rides as the
            // message object.
            bundle.putBoolean("LATEST", latest)
            message.data = bundle
            sendMessage(message)
        }
    }

    /**
     * Same pattern for the private list. Refresh and load-more query by self id and the current
     * privateTarget id, -1 when either is unknown, and the time arguments MsgQueue passes back are
     * dropped, so only the code, list and latest flag reach the handler.
     */
    inner class PrivateChatList : ChatLvView(), MsgQueue.OnPrivateChatHolderListener {

        override fun getLvId(): Int = R.id.gs_chat_list_person

        override fun initView(rootView: View?) {
            super.initView(rootView)
            adapter = PrivateChatAdapter(playerChat).also { lvChat.setAdapter(it) }
            MsgQueue.getIns().setOnPrivateChatHolderListener(this)
        }

        override fun isLvBottom(): Boolean = lvBottom

        override fun refresh() {
            // privateTarget is read when the pool task runs, not when refresh is called.
            ThreadPool.getInstance().execute { MsgQueue.getIns().getPrivateLatestMsg(playerChat?.selfInfo?.userId ?: -1, privateTarget?.userId ?: -1) }
        }

        override fun loadMore() {
            ThreadPool.getInstance().execute { MsgQueue.getIns().onPrivateMessageLoadMore(playerChat?.selfInfo?.userId ?: -1, privateTarget?.userId ?: -1) }
        }

        fun bindView(root: View) {
            initView(root)
        }

        override fun onPullMsg(list: List<*>, latest: Boolean, fromTime: Long) {
            refreshMsg(10002, list, latest)
        }

        override fun onLoadMsg(list: List<*>, latest: Boolean, toTime: Long) {
            refreshMsg(10003, list, latest)
        }

        override fun refreshMsg(list: List<*>, latest: Boolean, time: Long) {
            refreshMsg(10000, list, latest)
        }

        // Hands the list to this handler under the given message code
        private fun refreshMsg(what: Int, list: List<*>, latest: Boolean) {
            val message = Message()
            message.obj = list
            message.what = what
            val bundle = Bundle()
            bundle.putBoolean("LATEST", latest)
            message.data = bundle
            sendMessage(message)
        }
    }
}
