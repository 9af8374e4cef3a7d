/*
 * Hosts an AI question-and-answer chat: it opens or creates a session, loads paged history and
 * tips, sends typed or tapped questions, and renders a streamed reply into the adapter's latest AI
 * message. startSession must be called first, because it stores the session parameters that
 * sendMessage reads. sendMessage either uses the given session id or obtains one from
 * AiSessionApi.generateSession, then loads messages and tips. requestAnswer records the last
 * question so onStatusChanged can stop, retry or ask again. onAiData consumes each streamed chunk
 * and updates the stop button through updateSendButton. The generating and stopped flags are
 * shared by the send path, the stream callback and the stop control.
 */
package com.norrizo.ai.view

import com.norrizo.comm.showToastRes
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import app.binding.LayoutQaChatBinding
import com.norrizo.App
import com.norrizo.R
import com.norrizo.ai.adapter.QAChatTipsAdapter
import com.norrizo.ai.adapter.QaChatAdapter
import com.norrizo.bean.AiData
import com.norrizo.bean.ChatMessageContent
import com.norrizo.bean.ChatMessageModel
import com.norrizo.bean.ContentData
import com.norrizo.bean.SessionGenerate
import com.norrizo.bean.User
import com.norrizo.comm.logObject
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import dialog.KeyboardUtil
import dialog.SimpleTextWatcher
import http.AiSessionApi
import http.HttpCallback
import com.norrizo.hskk.util.OssHelper
import app.speech.SpeechManager
import util.UserPrefs
import disposable.DisposableData
import java.io.File
import java.util.UUID
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.toast
import org.json.JSONObject

/**
 * Needs an Activity context, since bindListeners and the send methods cast context to Activity.
 */
class QaChatView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private val binding: LayoutQaChatBinding = LayoutQaChatBinding.inflate(LayoutInflater.from(getContext()), this, false)
    /**
     * Set by the stop action or release; while true, onAiData no longer renders incoming content
     * chunks.
     */
    private var stopped = false
    /**
     * Handle of the in-flight streaming request, disposed before a new request, on stop and on
     * release.
     */
    private var chatRequest: DisposableData? = null
    private var rootView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Stays empty until startSession supplies an id or generateSession returns one; requestAnswer
     * will not send while it is empty.
     */
    private var sessionId = ""
    private var targetId = ""
    private var type = ""
    private val adapter: QaChatAdapter
    /**
     * Only the first successful history load may auto-send the image and scroll to the end; later
     * loads keep the reader near the rows just loaded.
     */
    private var initialLoad = true

    var dismissDialog : () -> Unit = {}
    var dismissSoftKeyboard : () -> Unit = {}

    /**
     * True from requestAnswer until a final chunk, an error or a stop; tip taps are ignored while
     * it is true.
     */
    private var generating: Boolean = false
    /**
     * Appended only to unfinished reply text so it reads like a typing cursor; the final text is
     * rendered without it.
     */
    private val cursorHtml = "<font color='#19B0F8'>|</font>"
    private var autoQuestionContent: String = ""
    private var lessonEntity = ""
    private var image = ""
    /**
     * These three hold the last request's arguments so retry (status 2) and ask-again (status 3)
     * can replay them.
     */
    private var lastContent = ""
    private var lastType = ""
    private var lastAutoFlag = ""
    private var autoQuestion = true
    init {
        addView(binding.root)
        // The dismissDialog lambda reads the property when called, so a value assigned after
        // construction still takes effect.
        adapter = QaChatAdapter(tryAction = { status -> onStatusChanged(status) }, dismissDialog = { dismissDialog() })
        bindListeners(context)
    }

    private fun bindListeners(context: Context) {
        rootView = (context as Activity).window.decorView.rootView
        var isKeyboardOpen = false
        // Shows the tap-to-close overlay while the soft keyboard takes up the screen
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView?.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView?.height ?: 0
            val keypadHeight = screenHeight - r.bottom
            // Example: root height 2000 and visible bottom 1400 give 600 > 300, so the keyboard
            // counts as open; a bottom of 1900 gives 100, which counts as closed.
            val newKeyboardState = keypadHeight > screenHeight * 0.15
            // Acts only on a change of state, so the overlay is not re-shown on every layout pass.
            if (newKeyboardState != isKeyboardOpen) {
                isKeyboardOpen = newKeyboardState
                if (isKeyboardOpen) {
                    binding.qaChatClickView.show2()
                } else {
                    binding.qaChatClickView.setGone()
                }
            }
        }
        // Kept so onDetachedFromWindow can remove it from the decor view's observer, which
        // outlives this view.
        layoutListener = listener
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)

        binding.qaChatClickView.setOnClickListener {
            this.logObject("关闭键盘")
            binding.qaChatClickView.setGone()
            KeyboardUtil.hideKeyboard(context)
            dismissSoftKeyboard()
        }

        binding.qaChatEditView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any character, even whitespace, shows the active icon, while sendEditText trims
                // before deciding to send.
                if ((s?.length ?: 0) > 0) {
                    binding.qaChatSendView.setImageResource(R.mipmap.chat_send_y)
                } else {
                    binding.qaChatSendView.setImageResource(R.mipmap.chat_send_n)
                }
            }
        })
        binding.qaChatSendView.setOnClickListener {
            sendEditText()
        }
        // Pull-to-refresh reloads history through loadMessages, which anchors the request on the
        // adapter's first message id.
        binding.qaChatRefreshLayout.setOnRefreshListener {
            loadMessages()
        }
        binding.qaChatRecyclerView.adapter = adapter
        // The stop button hides itself and then follows the same path as the adapter's status 1.
        binding.qaChatSendStopView.setOnClickListener {
            binding.qaChatSendStopView.setGone()
            onStatusChanged(1)
        }
    }

    private var firstLaunch = true

    // Local user built from the stored uid and avatar
    private val user: User by lazy { createLocalUser() }

    private fun createLocalUser(): User {
        val loginInfo = User(
            uid = UserPrefs.getString2("uid"),
            avatar = UserPrefs.getString2("local_avatar")
        )
        return loginInfo
    }

    private fun loadTips() {
        AiSessionApi.fetchExerciseTips(
            sessionId,
            call = object : HttpCallback<ArrayList<ContentData>>() {
                override fun onSuccess2(t: ArrayList<ContentData>) {
                    if (t.isNotEmpty()) {
                        binding.qaChatAssistRecyclerView.show2()
                        binding.qaChatAssistRecyclerView.adapter = QAChatTipsAdapter(t){
                            // Ignores taps while a reply is generating or when the tip has no
                            // text.
                            if (!generating && !it.content.isNullOrEmpty()) {
                                sendUserMessage(it.content ?: "")
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Adds the user bubble locally before requesting an answer, so the question shows even when no
     * session exists; the result is always true.
     */
    private fun sendUserMessage(text: String, chatType: String = "text"): Boolean {
        val id = UUID.randomUUID().toString()
        val msg = ChatMessageModel (
            session_id = sessionId,
            id = id,
            data_json = ChatMessageContent(content = text),
            type = chatType,
            fromUser = user,
            )
        adapter.addMessage(msg)
        binding.qaChatRecyclerView.smoothScrollToPosition(adapter.getLastPosition())
        requestAnswer(text, type = chatType)
        KeyboardUtil.hideKeyboard(context as Activity)
        return true
    }

    /**
     * Sends when content is non-blank, or when is_auto is "1", which lets empty content through. A
     * loading placeholder is shown before the session id is checked.
     */
    private fun requestAnswer(content: String, is_auto: String? = null, type: String = "text", isTry: String = "0", is_again: String? = null) {
        this.logObject("====sendAi:$type is_auto:$is_auto content:$content")
        if (content.trim().isNotEmpty() || is_auto == "1") {
            generating = true
            lastContent = content
            lastType = type
            lastAutoFlag = is_auto ?: "0"
            stopped = false
            val payload = JSONObject()
            payload.put("content", content)
            // A fresh buffer per request, captured by the stream callback, so each update renders
            // all text received so far.
            val sb = StringBuffer()
            adapter.updateAiMessage(
                context.getString(R.string.loading),
                false,
                is_try = false
            )
            binding.qaChatRecyclerView.smoothScrollToPosition(adapter.getLastPosition())
            if (sessionId.isNotEmpty()){
                updateSendButton(1)
                // Disposes any previous stream so two replies cannot write into the same message.
                chatRequest?.dispose()
                chatRequest = null
                AiSessionApi.sendMessageWithCallback(
                    sessionId,
                    payload.toString(),
                    type,
                    is_auto,
                    null,
                    isTry,
                    isAgain = is_again,
                    callBack = { chunk -> onAiData(chunk, sb, is_auto) },
                    disposableBack = { call -> chatRequest = call }
                )
            }
            else{
                // With no session it shows an error, calls sendMessage to try to create one, and
                // shows the retry prompt through status 2.
                context?.showToastRes(R.string.network_error)
                sendMessage()
                updateSendButton(2)
                generating = false
            }
        }
    }


    /**
     * Each chunk is checked in order: a complete message object, then an error status, then
     * streamed content.
     */
    private fun onAiData(m: AiData, sb: StringBuffer, is_auto: String?) {
        context.runOnUiThread {
            if (m.message != null) {
                val msg = m.message
                if (msg != null){
                    adapter.removeLoadingMessages()
                    adapter.addMessage(msg)
                    updateSendButton(-1)
                }
                generating = false
            }
            else if (!m.error_status.isNullOrEmpty()){
                context?.showToast(m.error_message ?: context.getString(R.string.network_error), Toast.LENGTH_SHORT)
                // Error status "1" marks the last message for retry; any other non-empty status
                // removes the loading placeholder.
                if (m.error_status == "1"){
                    adapter.markLastRetry()
                }
                else{
                    adapter.removeLoadingMessages()
                }
                generating = false
                return@runOnUiThread
            }
            else{
                // Replies are rendered as HTML, so line breaks become tags; "a\r\nb" becomes
                // "a<br/><br/>b".
                sb.append((m.content ?: "").replace("\n", "<br/>").replace("\r", "<br/>"))
                if (!m.message_id.isNullOrEmpty()){
                    // A message id from the stream is copied onto the adapter's last unsent
                    // message.
                    adapter.getLastUnsentMessage()?.id = m.message_id
                }
                if (!stopped){
                    if (m.done){
                        // Status 3 shows the ask-again prompt for user questions; status 0 falls
                        // into updateSendButton's default branch.
                        if (is_auto != "1") updateSendButton(3) else updateSendButton(0)
                        adapter.updateAiMessage(sb.toString(), true, m.last_message_id, free_dialogue_num = m.free_dialogue_num)
                        generating = false
                    }
                    else{
                        adapter.updateAiMessage(sb.toString() + cursorHtml, false, free_dialogue_num = m.free_dialogue_num)
                    }
                }
                else{
                    // After a stop, chunks that still arrive are dropped without rendering.
                    generating = false
                }
            }
            // Reached by the message and content branches only, because the error branch returns
            // early.
            binding.qaChatRecyclerView.smoothScrollToPosition(adapter.getLastPosition())
        }
    }

    /**
     * The image bubble uses adapter.otherUser, not the local user, and the upload runs
     * asynchronously while the list scrolls.
     */
    private fun sendImageMessage(text: String, callback: () -> Unit): Boolean {
        val id = UUID.randomUUID().toString()
        val msg = ChatMessageModel(
            session_id = sessionId,
            id = id,
            data_json = ChatMessageContent(content = text),
            type = "image",
            fromUser = adapter.otherUser,
        )
        adapter.addMessage(msg)
        uploadImage(text, callback)
        binding.qaChatRecyclerView.smoothScrollToPosition(adapter.getLastPosition())
        KeyboardUtil.hideKeyboard(context as Activity)
        return true
    }

    /**
     * Deletes the local file at the image path given to startSession, if that file exists.
     */
    fun deleteImageFile(){
        if (image.isNotEmpty()){
            val file = File(image)
            if (file.exists()){
                file.delete()
            }
        }
    }

    private fun sendEditText() {
        val text = binding.qaChatEditView.text.toString().trim()
        if (text.isNotEmpty()) {
            sendUserMessage(text)
            binding.qaChatEditView.setText("")
        }
    }

    /**
     * Status 1 stops the reply, 2 retries with isTry "1", and 3 asks again with is_again "1". Both
     * 2 and 3 replay the last content, auto flag and type; other values do nothing.
     */
    private fun onStatusChanged(status: Int) {
        if (status == 1){
            stopped = true
            adapter.cancelAiReplies()
            updateSendButton(2)
            chatRequest?.dispose()
            generating = false
        }
        else if (status == 2){
            requestAnswer(lastContent, lastAutoFlag, lastType, isTry = "1")
        }
        else if (status == 3){
            requestAnswer(lastContent, lastAutoFlag, lastType, is_again = "1")
        }
    }

    /**
     * Status 1 shows the stop button. Any other value hides it and sets the adapter's prompt: 2
     * uses qa_try, 3 uses qa_try_question, and anything else uses qa_try with -1.
     */
    private fun updateSendButton(status: Int) {
        if (status == 1){
            binding.qaChatSendStopView.show2()
        }
        else{
            binding.qaChatSendStopView.setGone()
            if (status == 2){
                adapter.setTryMessage(context.getString(R.string.qa_try), 2)
            }
            else if (status == 3){
                adapter.setTryMessage(context.getString(R.string.qa_try_question), 3)
            }
            else{
                adapter.setTryMessage(context.getString(R.string.qa_try), -1)
            }
        }
    }

    /** Ends the reply being streamed when the screen or dialog that holds the chat closes. */
    fun release() {
        stopped = true
        chatRequest?.dispose()
        chatRequest = null
    }

    /**
     * All fields are stored before sendMessage reads them. back receives the session id at once
     * when one is given, or after generateSession succeeds; it is not called if generation fails.
     */
    fun startSession(type: String, sessionId: String, targetId: String, autoQuestionContent: String, image: String, lessonEntity: String, isAutoQuestion: Boolean, back: (String) -> Unit) {
        this.sessionId = sessionId
        this.type = type
        this.targetId = targetId
        this.image = image
        this.lessonEntity = lessonEntity
        this.autoQuestionContent = autoQuestionContent
        this.autoQuestion = isAutoQuestion
        sendMessage(back)
        onSessionReady()
    }

    private fun onSessionReady() {
    }

    /**
     * Every outcome ends by invoking callback on the UI thread: send success, send error, or
     * upload failure. Progress is ignored.
     */
    private fun uploadImage(image: String, callback: () -> Unit) {
        val uploader = App.instance.ossHelper
        uploader.upload(image, object : OssHelper.UploadListener {
            override fun onSuccess(localFile: String, path: String) {
                val payload = JSONObject()
                payload.put("content", path)
                AiSessionApi.sendMessage(sessionId, payload.toString(), "image", "0", "1", object : HttpCallback<Any>() {
                    override fun onSuccess2(t: Any) {
                        this@QaChatView.context.runOnUiThread {
                            callback.invoke()
                        }
                    }

                    override fun showError(code: Int, msg: String) {
                        this@QaChatView.context.runOnUiThread {
                            callback.invoke()
                        }
                    }
                })
            }

            override fun onProgress(localFile: String, progress: Long, total: Long) {
            }

            override fun onFailure(localFile: String, msg: String, path: String) {
                context.runOnUiThread {
                    callback.invoke()
                }
            }
        })
    }

    /**
     * Given a session id, it loads history and tips right away; otherwise it creates a session
     * first and does the same in the success callback.
     */
    private fun sendMessage(callback: (String) -> Unit = {}) {
        if (sessionId.isNotEmpty()){
            callback.invoke(sessionId)
            loadMessages()
            binding.qaChatSendLayout.show2()
            loadTips()
        }
        else{
            AiSessionApi.generateSession(type, targetId, sessionId, lessonEntity, call = object : HttpCallback<SessionGenerate>() {
                override fun showError(code: Int, msg: String) {
                    context?.showToastRes(R.string.network_error)
                }

                override fun onSuccess2(t: SessionGenerate) {
                    val session = t
                    // A null id is stored as empty, which leaves requestAnswer on its no-session
                    // path.
                    sessionId = session.session_id ?: ""
                    loadTips()
                    callback.invoke(sessionId)
                    session.targetUser?.let {
                        // Sets the other participant before history loads, so later image bubbles
                        // use this user.
                        adapter.otherUser = it
                    }
                    loadMessages(session)
                    binding.qaChatSendLayout.show2()
                }
            })
        }
    }

    private fun loadMessages(generate: SessionGenerate? = null) {
        // Speech is prepared once per view, with whatever session id is set at that moment.
        if (firstLaunch){
            firstLaunch = false
            SpeechManager.instance.prepare(sessionId)
        }
        AiSessionApi.loadMessages(
            1,
            sessionId,
            adapter.getFirstMessageId(),
            call = object : HttpCallback<ArrayList<ChatMessageModel>>() {
                override fun onSuccess2(t: ArrayList<ChatMessageModel>) {
                    adapter.addHistory(t)
                    if (initialLoad) {
                        initialLoad = false
                        if (autoQuestion) {
                            if (image.isNotEmpty()) {
                                // Auto-sends only when autoQuestion is set, an image path exists
                                // and the generated session has auto_image "1". generate is null
                                // for sessions passed to startSession, so those never auto-send.
                                if (generate?.auto_image == "1"){
                                    sendImageMessage(image) {
                                    }
                                }
                            }
                        }
                        binding.qaChatRecyclerView.smoothScrollToPosition(adapter.getLastPosition())
                    } else {
                        // Later loads scroll to the position equal to the number of rows just
                        // loaded.
                        binding.qaChatRecyclerView.scrollToPosition(t.size)
                    }
                    // The refresh indicator is cleared on both success and error.
                    binding.qaChatRefreshLayout.isRefreshing = false
                }

                override fun showError(code: Int, msg: String) {
                    binding.qaChatRefreshLayout.isRefreshing = false
                }
            }
        )
    }

    override fun onDetachedFromWindow() {
        // Removes the listener from the decor view, which would otherwise keep calling into this
        // view after it is detached.
        layoutListener?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }
}
