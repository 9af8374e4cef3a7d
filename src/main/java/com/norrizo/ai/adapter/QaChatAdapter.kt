/*
 * Shows a chat between the current user and an assistant in a RecyclerView, keeping every message
 * in one list that starts with the oldest. Each row is drawn as a right-hand bubble when the
 * sender's uid matches the stored "uid" preference, and as a left-hand bubble otherwise. Incoming
 * messages are merged by ticker or id, and each change re-runs the timestamp pass and rebinds the
 * list. A streaming answer lives in aiMessage and gets its text pushed straight into aiContentView
 * until it is completed, cancelled, failed or removed. Votes go to AiSessionApi, and retry taps go
 * back to the host through tryAction.
 */
package com.norrizo.ai.adapter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.QaChatItemBinding as AdapterQaChatBinding
import app.dialog.TimeFormatter
import app.dialog.ZanPopupHelper
import app.drawable.DrawableHelper
import binding.ViewBindingAdapter
import com.norrizo.BaseActivity
import com.norrizo.ImageViewActivity
import com.norrizo.R
import com.norrizo.ai.QaChatActivity
import com.norrizo.bean.ChatMessageContent
import com.norrizo.bean.ChatMessageModel
import com.norrizo.bean.User
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.essay.EssayActivity
import exercise.ui.ExercisePagerFragment
import http.AiSessionApi
import http.HttpCallback
import util.UserPrefs
import com.norrizo.comm.dip2px
import com.norrizo.comm.goToController

/**
 * The host supplies tryAction, which receives either the stored tryIndex or the fixed value 2, and
 * dismissDialog, which is called instead of opening an essay when the adapter's context is not a
 * QaChatActivity.
 */
class QaChatAdapter(
    private val action: (Int, ChatMessageModel) -> Unit = { _, _ -> },
    private val tryAction: (position: Int) ->Unit = {},
    private val dismissDialog: () -> Unit) : ViewBindingAdapter<AdapterQaChatBinding>(AdapterQaChatBinding::inflate) {
    // Older history is inserted at index 0 and new messages are appended, so position 0 is the
    // oldest message and the last position is the newest.
    private val messages = ArrayList<ChatMessageModel>()
    // This is captured from the parent in setupViews, so it stays null until the first row binding
    // is created and every string lookup before that yields null.
    private var context: Context? = null
    // This is filled from the first left-side message that has a sender, and it becomes the sender
    // of new streaming answer placeholders.
    var otherUser: User? = null
    private val textType = "text"
    private val imageType = "image"
    private val actionType = "action"
    private val essayType = "essay"
    private val exerciseType = "exercise"
    // Read once when the adapter is built, so a theme change later does not recolour the action
    // card background.
    private val darkMode = UserPrefs.isNightMode()
    // Filled in setupViews and used as the String.format pattern for the free-dialogue counter.
    private var freeDialogueFormat: String = ""
    private var tryMessage: String = ""
    // A value of -1 means no retry prompt is pending; setTryMessage sets a real index.
    private var tryIndex = -1

    override fun bindItem(
        binding: AdapterQaChatBinding,
        position: Int
    ) {
        bindMessage(binding, position)
    }

    override fun onBindingCreated(
        binding: AdapterQaChatBinding,
        parent: ViewGroup
    ) {
        setupViews(binding, parent)
    }

    // A message with no id is always appended as a local echo. A message with a ticker updates an
    // existing message that has the same ticker, unless its id is "-1". For example, a local
    // message with ticker "t1" is added without an id; a server copy with id "42" and ticker "t1"
    // then only copies its id and created_at onto the existing message, so no second bubble
    // appears. Without a ticker, a repeated id is dropped, except "-1", which is always appended.
    fun addMessage(m: ChatMessageModel) {
        if (m.id.isNullOrEmpty()) {
            messages.add(m)
            recomputeTimestamps()
            return
        }
        if (!m.ticker.isNullOrEmpty()) {
            val cacheMessage = messages.firstOrNull { it.ticker == m.ticker }
            if (cacheMessage != null && m.id != "-1") {
                cacheMessage.id = m.id
                cacheMessage.created_at = m.created_at
                recomputeTimestamps()
                return
            }
            messages.add(m)
            recomputeTimestamps()
            return
        }
        val duplicate = messages.firstOrNull { it.id == m.id }
        if (duplicate != null && m.id != "-1") {
            return
        }
        messages.add(m)
        recomputeTimestamps()
    }

    // Items whose id already exists in the list are skipped, with a null id matching a stored null
    // id. The rest are prepended in their given order, but duplicates within items itself are not
    // checked against each other.
    fun addHistory(items: ArrayList<ChatMessageModel>) {
        val unique =
            items.filter { item ->
                messages.none { it.id == item.id }
            }
        messages.addAll(0, unique)
        recomputeTimestamps()
    }

    // Any exception while binding is printed and swallowed, so a failure can leave a recycled row
    // partly bound.
    fun bindMessage(binding: AdapterQaChatBinding, i: Int) {
        try {
            val message = messages[i]
            bindTimeView(message, i, binding.chatTimeView)
            if (message.fromUser?.uid == UserPrefs.getString2("uid")) {
                //self message
                binding.freeDialogueNumView.setGone()
                binding.leftChatLayout.setGone()
                binding.rightChatLayout.show2()
                if (message.fromUser?.avatar.isNullOrEmpty()) {
                    binding.rightAvatarView.setImageResource(R.mipmap.avatar)
                } else {
                    binding.rightAvatarView.loadImageOrIgnore(message.fromUser?.avatar)
                }
                // Self rows handle only essay, exercise, text and image types; each branch hides
                // the sibling views of the other branches because rows are recycled.
                when (message.type) {
                    essayType, exerciseType -> {
                        binding.leftUpdateLayout.setGone()
                        binding.rightImageView.setGone()
                        binding.rightContentLayout.setGone()
                        binding.rightClickLayout.show2()
                        // The content is rendered as HTML, so line breaks become <br/>; for
                        // example "a\r\nb" turns into "a<br/><br/>b" because \n is replaced before
                        // \r.
                        binding.rightClickView.setHtmlText(
                            message.data_json?.content?.replace("\n", "<br/>")?.replace("\r", "<br/>") ?: ""
                        )
                        if (message.type == essayType) {
                            binding.rightClickIconView.setImageResource(R.mipmap.write)
                            binding.rightClickMsgView.text = context?.getString(R.string.write)
                        } else if (message.type == exerciseType) {
                            binding.rightClickIconView.setImageResource(R.mipmap.exercise)
                            binding.rightClickMsgView.text = context?.getString(R.string.exercise_view)
                        }
                        binding.rightClickLayout.setOnClickListener {
                            openLinkedContent(message, this, it)
                        }
                    }
                    textType -> {
                        binding.rightClickLayout.setGone()
                        binding.leftUpdateLayout.setGone()
                        binding.rightImageView.setGone()
                        binding.rightContentLayout.show2()
                        binding.rightContentView.setHtmlText(
                            message.data_json?.content?.replace("\n", "<br/>")?.replace("\r", "<br/>") ?: ""
                        )
                    }
                    imageType -> {
                        binding.rightClickLayout.setGone()
                        binding.leftUpdateLayout.setGone()
                        binding.rightContentLayout.setGone()
                        binding.rightImageView.show2()
                        binding.rightImageView.loadImageOrIgnore(message.data_json?.content ?: "")
                        binding.rightImageView.setOnClickListener {
                            openImage(this, message, it)
                        }
                    }
                }
            } else {
                //other message
                if (this.otherUser == null && message.fromUser != null) {
                    this.otherUser = message.fromUser
                }
                binding.leftChatLayout.setOnLongClickListener {
                    showVoteMenu(message, this, it)
                }
                binding.zan1View.setOnClickListener {
                    likeMessage(this, message, it)
                }
                binding.zan2View.setOnClickListener {
                    dislikeMessage(this, message, it)
                }
                // The vote bar is hidden for unsaved messages and for those flagged
                // not_allow_think "1". Otherwise the newest finished row always offers voting,
                // while older rows show the bar only to display a vote already cast.
                if (message.id.isNullOrEmpty() || message.data_json?.not_allow_think == "1") {
                    binding.zanLayout.setGone()
                } else if (i == itemCount - 1 && message.is_ai_content != true) {
                    //最后一个消息显示点赞
                    binding.zanLayout.show2()
                    // think_status holds the vote passed to voteMessage: 1 was sent as "zan" and 2
                    // as "cai", so a voted row shows only the matching single icon.
                    if (message.think_status == 1) {
                        //赞
                        binding.zan1View.setImageResource(R.mipmap.zan_ai_1_y)
                        binding.zan2View.setGone()
                        binding.zan1View.show2()
                    } else if (message.think_status == 2) {
                        //踩
                        binding.zan1View.setImageResource(R.mipmap.zan_ai_2_n)
                        binding.zan1View.show2()
                        binding.zan2View.setGone()
                    } else {
                        //默认
                        binding.zan1View.setImageResource(R.mipmap.zan_ai_1)
                        binding.zan2View.setImageResource(R.mipmap.zan_ai_2)
                        binding.zan1View.show2()
                        binding.zan2View.show2()
                    }
                } else {
                    if (message.think_status == 1) {
                        //赞
                        binding.zanLayout.show2()
                        binding.zan1View.setImageResource(R.mipmap.zan_ai_1_y)
                        binding.zan1View.show2()
                        binding.zan2View.setGone()
                    } else if (message.think_status == 2) {
                        //踩
                        binding.zanLayout.show2()
                        binding.zan1View.setImageResource(R.mipmap.zan_ai_2_n)
                        binding.zan1View.show2()
                        binding.zan2View.setGone()
                    } else {
                        //默认
                        binding.zanLayout.setGone()
                    }
                }
                //问答支持重试
                if (this.tryIndex != -1 && i == itemCount - 1 && message.is_ai_content != true) {
                    // The retry prompt needs a tryIndex from setTryMessage and appears only on the
                    // last row once it is no longer streaming.
                    binding.tryLayout.show2()
                    binding.tryMessageView.text = tryMessage
                } else {
                    binding.tryLayout.setGone()
                }
                //free_dialogue_num
                if (i == itemCount - 1 && message.is_ai_content != true && (message.free_dialogue_num ?: -1) >= 0) {
                    //最后一个消息显示剩余免费次数
                    binding.freeDialogueNumView.setHtmlText(String.format(freeDialogueFormat, "<font color='#FF7527'>" + message.free_dialogue_num + "</font>"))
                    // A null count is treated as -1 and hidden, while 0 is still shown; a count of
                    // 3 becomes "<font color='#FF7527'>3</font>" inside the format string.
                    binding.freeDialogueNumView.show2()
                } else {
                    binding.freeDialogueNumView.setGone()
                }
                // A failed row, a streaming row and a finished row are mutually exclusive. A
                // failed row shows the try_msg text and a retry button, and a streaming row shows
                // aiContentView with a loading indicator.
                if (message.isRetry == true) {
                    binding.leftContentLayout.show2()
                    binding.leftContentView.show2()
                    binding.leftContentTrView.setGone()
                    binding.leftTrLoadingView.setGone()
                    binding.leftTrView.setGone()
                    binding.aiContentView.setGone()
                    binding.leftLoadingView.setGone()
                    binding.leftContentView.text = context?.getString(R.string.try_msg) ?: ""
                    binding.msgTryView.show2()
                    // Tapping retry removes this failed message before the host is asked to
                    // resend.
                    binding.msgTryView.setOnClickListener {
                        dismissFailedMessage(this, message, it)
                    }
                } else if (message.is_ai_content == true) {
                    binding.msgTryView.setGone()
                    binding.leftContentLayout.show2()
                    binding.leftContentView.setGone()
                    binding.leftContentTrView.setGone()
                    binding.leftTrLoadingView.setGone()
                    binding.leftTrView.setGone()
                    binding.aiContentView.show2()
                    binding.leftLoadingView.show2()
                    // Streaming text is read from the adapter's current aiMessage, not from the
                    // bound message, so it is empty when no answer is in progress.
                    aiMessage?.data_json?.content?.let {
                        binding.aiContentView.setHtmlText(it)
                    }
                    // The view is remembered so that showStreamingAnswer can update the text
                    // directly without rebinding the row.
                    aiContentView = binding.aiContentView
                } else {
                    binding.msgTryView.setGone()
                    binding.leftContentView.show2()
                    binding.aiContentView.setGone()
                    binding.leftLoadingView.setGone()
                    if (message.type == essayType || message.type == exerciseType) {
                        binding.leftActionLayout.setGone()
                        binding.leftUpdateLayout.setGone()
                        binding.leftImageView.setGone()
                        binding.leftContentLayout.setGone()
                        binding.leftClickLayout.show2()
                        binding.leftClickView.setHtmlText(
                            message.data_json?.content?.replace("\n","<br/>")?.replace("\r","<br/>") ?: ""
                        )
                        if (message.type == essayType) {
                            binding.leftClickIconView.setImageResource(R.mipmap.write)
                            binding.leftClickMsgView.text = context?.getString(R.string.write)
                        } else if (message.type == exerciseType) {
                            binding.leftClickIconView.setImageResource(R.mipmap.exercise)
                            binding.leftClickMsgView.text = context?.getString(R.string.exercise_view)
                        }
                        binding.leftClickLayout.setOnClickListener {
                            openClickTarget(message, this, it)
                        }
                    } else if (message.type == textType) {
                        binding.leftContentLayout.show2()
                        binding.leftActionLayout.setGone()
                        binding.leftUpdateLayout.setGone()
                        binding.leftImageView.setGone()
                        binding.leftClickLayout.setGone()
                        binding.leftContentView.setHtmlText(message.data_json?.content?.replace("\n","<br/>")?.replace("\r","<br/>") ?: "")
                    } else if (message.type == imageType) {
                        binding.leftUpdateLayout.setGone()
                        binding.leftContentLayout.setGone()
                        binding.leftActionLayout.setGone()
                        binding.leftContentTrView.setGone()
                        binding.leftTrLoadingView.setGone()
                        binding.leftClickLayout.setGone()
                        binding.leftTrView.setGone()
                        binding.leftImageView.show2()
                        binding.leftImageView.loadImageOrIgnore(message.data_json?.content ?: "")
                        binding.leftImageView.setOnClickListener {
                            openImageLeft(this, message, it)
                        }
                    } else if (message.type == actionType) {
                        binding.leftImageView.setGone()
                        binding.leftUpdateLayout.setGone()
                        binding.leftContentLayout.setGone()
                        binding.leftContentTrView.setGone()
                        binding.leftTrLoadingView.setGone()
                        binding.leftClickLayout.setGone()
                        binding.leftTrView.setGone()
                        binding.leftActionLayout.show2()
                        // The action card shows plain text, an icon loaded from icon_url, and an
                        // icon label that falls back to "MAX".
                        binding.leftActionContentView.text = message.data_json?.content ?: ""
                        binding.leftActionIconView.loadImageOrIgnore(message.data_json?.icon_url)
                        binding.leftActionIconNameView.text = message.data_json?.icon_name ?: "MAX"
                        binding.leftActionLayout.setOnClickListener {
                            openActionUrl(message, it)
                        }
                    } else {
                        // Any unrecognised message type shows leftUpdateLayout instead of content.
                        binding.leftImageView.setGone()
                        binding.leftContentLayout.setGone()
                        binding.leftClickLayout.setGone()
                        binding.leftUpdateLayout.show2()
                    }
                }
                binding.leftChatLayout.show2()
                binding.rightChatLayout.setGone()
                // Without a sender avatar, left rows fall back to max_icon and right rows to the
                // avatar mipmap.
                if (message.fromUser?.avatar.isNullOrEmpty()) {
                    binding.leftAvatarView.setImageResource(R.mipmap.max_icon)
                } else {
                    binding.leftAvatarView.loadImageOrIgnore(message.fromUser?.avatar)
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    // Returns null when the list is empty or its oldest message has no id.
    fun getFirstMessageId(): String? {
        return messages.firstOrNull()?.id
    }

    // Returns -1 when there are no messages.
    fun getLastPosition() = messages.size - 1

    // These wrappers forward to the streaming methods below; is_try is passed through as
    // loadContent.
    fun updateAiMessage(html: String, complete: Boolean, messageId: String? = null, is_try: Boolean = true, free_dialogue_num: Int? = null) =
        showStreamingAnswer(html, complete, messageId, is_try, free_dialogue_num)

    fun removeLoadingMessages() = removePendingAnswer()

    fun markLastRetry() = markAiAnswerFailed()

    fun cancelAiReplies() = cancelAiAnswer()

    fun getMessageCount(): Int {
        return messages.size
    }

    /**
     * 获取最后一条未发送的消息（id 为空）
     */
    fun getLastUnsentMessage(): ChatMessageModel? {
        return messages.lastOrNull { it.id.isNullOrEmpty() }
    }

    // Points at the TextView of the streaming row bound most recently, and is never cleared here.
    private var aiContentView: TextView? = null
    // The in-progress answer, or null when none is streaming; completion, removal, cancel and
    // failure all reset it.
    private var aiMessage: ChatMessageModel? = null

    // A non-blank chunk creates and appends a placeholder only if no message is currently flagged
    // is_ai_content. Later chunks overwrite aiMessage's content, so each chunk must carry the full
    // text so far. The new HTML goes straight to aiContentView, and the free count is replaced
    // every time. A blank chunk changes nothing but can still complete the answer.
    fun showStreamingAnswer(html: String, complete: Boolean, messageId: String? = null, loadContent: Boolean = true, freeDialogueNum: Int? = null) {
        if (html.isNotBlank()) {
            val cacheMessage = messages.firstOrNull { it.is_ai_content == true }
            if (cacheMessage == null) {
                aiMessage = ChatMessageModel()
                aiMessage?.type = textType
                aiMessage?.created_at = null
                aiMessage?.fromUser = otherUser
                aiMessage?.is_ai_content = true
                aiMessage?.free_dialogue_num = freeDialogueNum
                aiMessage?.data_json = ChatMessageContent(content = html)
                aiMessage?.let {
                    messages.add(it)
                    notifyItemInserted(messages.size - 1)
                }
            }
            aiMessage?.isLoadContent = loadContent
            aiMessage?.data_json?.content = html
            aiMessage?.free_dialogue_num = freeDialogueNum
            aiContentView?.setHtmlText(html)
        }
        // Completion clears the streaming flag and sets the server id, then refreshes only the
        // last position, which relies on the streaming message being the newest. Clearing
        // aiMessage makes the next answer create a fresh placeholder.
        if (complete) {
            aiMessage?.is_ai_content = false
            aiMessage?.id = messageId
            notifyItemChanged(messages.size - 1)
            aiMessage = null
        }
    }

    // Shows a timestamp only when more than 600 seconds passed since the last shown one
    private fun recomputeTimestamps() {
        // For example, created_at values 1000, 1300, 1700 and 1800 show stamps at 1000 and 1700
        // only, since 1300 and 1800 fall within 600 of the last shown time. A null created_at
        // counts as 0. A shown time of 0 keeps lastShownAt at 0, so the next message is shown as
        // well.
        var lastShownAt = 0L
        for (message in messages) {
            val createdAt = message.created_at ?: 0L
            if (lastShownAt != 0L && createdAt - lastShownAt <= 600L) {
                message.show_created_at = 0
                continue
            }
            message.show_created_at = 1
            lastShownAt = createdAt
        }
        // Every add triggers a full list refresh because any message's flag may have changed.
        notifyDataSetChanged()
    }

    // This runs for each new row binding, so the context and format string are refreshed each time
    // and the retry click is wired once per view holder.
    fun setupViews(binding: AdapterQaChatBinding, parent: ViewGroup) {
        this.context = parent.context
        this.freeDialogueFormat = parent.context.getString(R.string.free_dialogue_num_format)
        binding.tryLayout.setOnClickListener {
            onTryClick(this, binding, it)
        }
        // The action card gets a 12dp rounded background in a colour chosen by dark mode.
        val leftBg = if (darkMode) "#1E262F" else "#F8F9FA"
        binding.leftActionLayout.background = DrawableHelper.roundedSolidInt(leftBg, dip2px(parent.context, 12f))
    }

    // Removes the first streaming or loading message, then the last message whose content is null
    // or empty, which can be a different message. It then drops the streaming reference and
    // rebinds everything.
    fun removePendingAnswer() {
        val pendingMessage = messages.firstOrNull { it.is_ai_content == true || it.isLoading == true }
        if (pendingMessage != null) {
            messages.remove(pendingMessage)
        }
        val emptyMessage = messages.lastOrNull { it.data_json?.content.isNullOrEmpty() }
        if (emptyMessage != null) {
            messages.remove(emptyMessage)
        }
        aiMessage = null
        notifyDataSetChanged()
    }

    // If partial text had already arrived (isLoadContent true), the cancel notice is appended
    // after it; otherwise the notice replaces the content. Only the last row is refreshed.
    fun cancelAiAnswer() {
        aiMessage = null
        val aiMessages = messages.filter { it.is_ai_content == true }
        for (message in aiMessages) {
            message.is_ai_content = false
            if (message.isLoadContent == true) {
                message.data_json?.let {
                    it.content = it.content + " " + context?.getString(R.string.qa_answer_ai_cancel)
                }
                continue
            }
            message.data_json?.content = context?.getString(R.string.qa_answer_ai_cancel)
        }
        notifyItemChanged(messages.size - 1)
    }

    // The first streaming or loading message becomes a retry row, and bindMessage then draws it
    // with the retry button.
    fun markAiAnswerFailed() {
        val pendingMessage = messages.firstOrNull { it.is_ai_content == true || it.isLoading == true }
        if (pendingMessage != null) {
            pendingMessage.isRetry = true
            pendingMessage.is_ai_content = false
            pendingMessage.isLoading = false
        }
        aiMessage = null
        notifyDataSetChanged()
    }

    // A flagged stamp is still hidden when its formatted relative time equals that of the message
    // just before it, even if that earlier stamp is itself hidden.
    private fun bindTimeView(message: ChatMessageModel, i: Int, timeView: TextView) {
        if (message.show_created_at != 1) {
            timeView.setGone()
            return
        }
        val prevTime = TimeFormatter.formatTimeAgo((message.created_at ?: 0L), timeView.context)
        if (i > 0) {
            val lastTime = TimeFormatter.formatTimeAgo((messages[i - 1].created_at ?: 0L), timeView.context)
            if (prevTime != lastTime) {
                timeView.setTextOrHide(prevTime)
            } else {
                timeView.setGone()
            }
        } else {
            timeView.setTextOrHide(prevTime)
        }
    }

    // The stored tryIndex is passed on without being reset, so the prompt comes back on the next
    // bind unless setTryMessage changes it.
    private fun onTryClick(
        adapter: QaChatAdapter,
        binding: AdapterQaChatBinding,
        it: View
    ) {
        adapter.tryAction(adapter.tryIndex)
        binding.tryLayout.setGone()
    }

    // Only the last row is refreshed, because the retry prompt can appear only there.
    fun setTryMessage(msg: String, position: Int) {
        this.tryMessage = msg
        this.tryIndex = position
        notifyItemChanged(itemCount - 1)
    }

    // Calls tryAction with the fixed value 2 rather than a row position.
    private fun dismissFailedMessage(
        adapter: QaChatAdapter,
        message: ChatMessageModel,
        it: View
    ) {
        // 重试时，先把当前失败的消息移除掉
        adapter.messages.remove(message)
        adapter.notifyDataSetChanged()
        adapter.tryAction(2)
    }

    private fun likeMessage(
        adapter: QaChatAdapter,
        message: ChatMessageModel,
        it: View
    ) {
        voteMessage(message, 1)
    }

    private fun dislikeMessage(
        adapter: QaChatAdapter,
        message: ChatMessageModel,
        it: View
    ) {
        voteMessage(message, 2)
    }

    // Always returns true so that the long press is consumed, even when voting is not allowed and
    // no popup is shown.
    private fun showVoteMenu(message: ChatMessageModel, adapter: QaChatAdapter, anchor: View): Boolean {
        if (message.id.isNullOrEmpty())
            return true
        if (message.data_json?.not_allow_think == "1")
            return true
        ZanPopupHelper.showZanPopup(anchor) { vote ->
            adapter.voteMessage(message, vote)
        }
        return true
    }

    // A message can be voted on only once: it needs an id, and think_status must be null or 0. The
    // loading dialog appears only when the context is a BaseActivity. callbackContext is captured
    // so the same activity dismisses it in onFinish, and think_status is set only when the call
    // succeeds.
    private fun voteMessage(message: ChatMessageModel, vote: Int) {
        if (message.id.isNullOrEmpty() || (message.think_status != 0 && message.think_status != null)) {
            return
        }
        (context as? BaseActivity)?.showLoadingDialog()
        val callbackContext = context
        // A vote of 1 is sent as "zan"; any other value is sent as "cai".
        AiSessionApi.thinkMessage(message.id ?: "", if (vote == 1) "zan" else "cai", object : HttpCallback<String>(callbackContext) {
            override fun onSuccess2(t: String) {
                message.think_status = vote
                notifyDataSetChanged()
            }

            override fun onFinish() {
                (callbackContext as? BaseActivity)?.dismissLoadingDialog()
            }
        })
    }

    // --- Click helpers ---
    private fun openImage(adapter: QaChatAdapter, message: ChatMessageModel, it: View) {
        // The image URL stored in the message content is passed under the "image" extra.
        adapter.context?.startActivityWithExtra(ImageViewActivity::class.java, "image", message.data_json?.content ?: "")
    }

    // Used by right-side cards; openClickTarget applies the same dispatch to left-side cards.
    private fun openLinkedContent(message: ChatMessageModel, adapter: QaChatAdapter, it: View) {
        if (message.type == adapter.essayType) {
            adapter.openEssay(message.target_id)
        } else if (message.type == adapter.exerciseType) {
            adapter.openExercise(message, it.context)
        }
    }

    private fun openClickTarget(message: ChatMessageModel, adapter: QaChatAdapter, it: View) {
        if (message.type == adapter.essayType) {
            adapter.openEssay(message.target_id)
        } else if (message.type == adapter.exerciseType) {
            adapter.openExercise(message, it.context)
        }
    }

    private fun openImageLeft(adapter: QaChatAdapter, message: ChatMessageModel, it: View) {
        adapter.context?.startActivityWithExtra(ImageViewActivity::class.java, "image", message.data_json?.content ?: "")
    }

    private fun openActionUrl(message: ChatMessageModel, it: View) {
        // The same action string serves as both the route path and the parsed Uri, with "wenda" as
        // the source label.
        val path = message.data_json?.action ?: ""
        val uri = Uri.parse(message.data_json?.action ?: "")
        goToController(path, uri, it.context, "wenda")
    }

    // Outside a QaChatActivity no navigation happens and only dismissDialog runs. A null eid is
    // sent as the string "null".
    private fun openEssay(eid: String?) {
        if (context !is QaChatActivity) {
            dismissDialog.invoke()
            return
        }
        val bundle = Bundle()
        bundle.putString("esy_id", eid.toString())
        bundle.putString("from", "Chat")
        context?.startActivityWithBundle(EssayActivity::class.java, bundle)
    }

    // Nothing happens when exercise_entity is null. Otherwise the single exercise is wrapped in a
    // one-item list and shown as a dialog fragment at index 0. The context must be a BaseActivity
    // for the cast to succeed.
    private fun openExercise(message: ChatMessageModel, context: Context) {
        //write exercise
        if (message.type == exerciseType) {
            message.data_json?.exercise_entity?.let { exercise ->
                val exercisePagerFragment = ExercisePagerFragment()
                val exerciseList = arrayListOf<com.norrizo.bean.Exercise>()
                exerciseList.add(exercise)
                exercisePagerFragment.setExercises(exerciseList)
                val bundle = Bundle()
                bundle.putInt("index", 0)
                bundle.putString("title", "")
                bundle.putString("baseUrl", "")
                bundle.putString("baseImageUrl", "")
                exercisePagerFragment.arguments = bundle
                exercisePagerFragment.show(
                    (context as BaseActivity).supportFragmentManager,
                    ""
                )
            }
        }
    }

}
