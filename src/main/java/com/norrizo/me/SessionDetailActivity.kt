/*
 * Shows the message thread of one session and lets the user send text or image messages. initPage
 * reads the title and the "csc" and "sid" extras from the intent, wires the input, the attach
 * panel and pull-to-refresh, and then loads the messages and a tip. loadMessages sends the stored
 * firstTimestamp with each request; the first load replaces the list, and each refresh inserts its
 * results at the top. sendMessage adds the row to the adapter before the request is sent and
 * removes it again in showError. Images go through uploadImage and are sent as type "1" with the
 * uploaded path.
 */
package com.norrizo.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.BasePhotoActivity
import app.binding.SessionDetailBinding as ActivitySessionDetailBinding
import adapter.NotifyDetailAdapter
import dialog.KeyboardUtil
import dialog.OnRefreshListener
import http.HttpCallback
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.bean.NotifyDetail
import com.norrizo.bean.Tip
import com.norrizo.bean.UploadFile
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setupRefresh
import com.norrizo.http.HttpUtil
import `in`.srain.cube.views.ptr.PtrFrameLayout
import java.io.File

class SessionDetailActivity : BasePhotoActivity() {

    // Inflates the view binding reflectively and sets its root as the content view
    private val binding by lazy {
        val inflated = ActivitySessionDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySessionDetailBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Set to true only when the "csc" extra equals "1"; the value is passed to both getMessages
     * and sendMessage.
     */
    private var isCustomerService = false

    /**
     * Read once when the activity is constructed and used as the sender id of rows added locally.
     */
    private val userId = UserPrefs.getString2("uid")

    /**
     * True while a getMessages request is outstanding; a pull refresh in that time only closes the
     * indicator.
     */
    private var isMessagesLoading = false
    /**
     * Holds the timestamp of the first item in the latest non-empty result and is sent with the
     * next getMessages call; it stays empty until such a result arrives.
     */
    private var firstTimestamp = ""
    private var lastTimestamp = ""

    /**
     * Stays empty when the intent carries no "sid"; the same value is used for messages, tips and
     * sends.
     */
    private var sessionId = ""

    /**
     * Created with the activity and attached to the list in initPage; every load, optimistic add
     * and removal goes through this one instance.
     */
    val messageAdapter = NotifyDetailAdapter(this@SessionDetailActivity, ArrayList<NotifyDetail>())

    override fun needsEventBus(): Boolean {
        return false
    }

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("My_Myssage_Detail")
        if (intent.stringExtra("title").isEmpty()) {
            initToolbarTitle("",binding.tooBarLayout.iconBack,binding.tooBarLayout.iconRight,binding.tooBarLayout.toolBarTitle)
        }else{
            initToolbarTitle(intent.stringExtra("title"),binding.tooBarLayout.iconBack,binding.tooBarLayout.iconRight,binding.tooBarLayout.toolBarTitle)
        }

        if ("1" == intent.stringExtra("csc")) {
            this.isCustomerService = true
        }

        if (intent.stringExtra("sid").isNotEmpty()) {
            sessionId = intent.stringExtra("sid")
        }

        binding.listView.adapter = messageAdapter

        val ptrFl = binding.ptrFrame
        setupRefresh(this@SessionDetailActivity, ptrFl, object : OnRefreshListener {
            override fun onRefresh(frame: PtrFrameLayout) {
                if (!isMessagesLoading) {
                    loadMessages(false)
                } else {
                    // A refresh during a running load is not queued; the indicator is simply
                    // closed.
                    binding.ptrFrame.refreshComplete()
                }
            }
        })

        binding.sendView.setOnClickListener {
            // The input is trimmed, so whitespace-only input sends nothing and leaves the text in
            // place.
            val content = binding.contentView.text.toString().trim()
            if (content.isNotEmpty()){
                KeyboardUtil.hideKeyboard(this@SessionDetailActivity)
                // The input is cleared before the request; sendMessage puts the text back on error
                // or when offline.
                binding.contentView.setText("")

                // Builds a local row with the current user's id, avatar and nickname. Its sixth
                // argument is 0 here and 1 in uploadImage, matching the type string passed to
                // sendMessage.
                val detail = NotifyDetail(userId, "", UserPrefs.getString2("local_avatar"), UserPrefs.getString2("nickname"), content, 0, "", "", "", 0)
                sendMessage(content, detail, "0")
            }
        }

        binding.contentAdd.setOnClickListener {
            KeyboardUtil.hideKeyboard(this@SessionDetailActivity)
            if (binding.selectImageLayout.visibility == View.GONE) {
                binding.selectImageLayout.visibility = View.VISIBLE
            } else {
                binding.selectImageLayout.visibility = View.GONE
            }
        }

        // Touching the list hides the keyboard and the attach panel, then hands the event to the
        // activity's onTouchEvent, whose result decides whether the touch is consumed.
        binding.listView.setOnTouchListener { view, motionEvent ->
            KeyboardUtil.hideKeyboard(this@SessionDetailActivity)
            if (binding.selectImageLayout.visibility == View.VISIBLE) {
                binding.selectImageLayout.visibility = View.GONE
            }
            super@SessionDetailActivity.onTouchEvent(motionEvent)
        }

        binding.selectImageView.setOnClickListener {
            actionPhoto(0)
        }

        binding.selectImageCamera.setOnClickListener {
            actionPhoto(1)
        }

        // The first load passes true to replace the list and jump to the end; pull refreshes pass
        // false to prepend results instead.
        loadMessages(true)

        loadTip()
    }

    /**
     * Each path delivered here is uploaded and then sent as an image message.
     */
    override fun onPhotoReady(path: String) {
        uploadImage(path)
    }

    private fun uploadImage(tempPath: String) {
        // When offline, nothing is uploaded and no dialog is shown.
        if (NetworkUtils.checkNetwork(this@SessionDetailActivity)) {
            showLoadingDialog()
            HttpUtil.uploadFile(File(tempPath), object : HttpCallback<UploadFile>(this@SessionDetailActivity) {
                override fun onFinish() {
                    dismissLoadingDialog()
                }

                override fun onSuccess2(t: UploadFile) {
                    // After a successful upload the attach panel closes, and the server path, not
                    // the local file, is sent as the message content.
                    binding.selectImageLayout.visibility = View.GONE

                    val detail = NotifyDetail(userId, "", UserPrefs.getString2("local_avatar"), UserPrefs.getString2("nickname"), t.path, 1, "", "", "", 0)
                    sendMessage(t.path, detail, "1")
                }
            })
        }
    }

    private fun loadTip() {
        if (NetworkUtils.checkNetwork(this@SessionDetailActivity)) {
            HttpUtil.getTip(sessionId, object : HttpCallback<Tip>(this@SessionDetailActivity) {
                override fun onSuccess2(t: Tip) {
                    // The tip view is filled and shown only for a non-empty tip; otherwise it
                    // keeps its layout state.
                    if (t.tip.isNotEmpty()) {
                        binding.messageView.text = t.tip
                        binding.messageView.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    private fun loadMessages(needScrollToBottom: Boolean) {
        if (NetworkUtils.checkNetwork(this@SessionDetailActivity)) {
            // Set before the request and cleared in onFinish or in the offline branch, so it never
            // stays true after a finished attempt.
            isMessagesLoading = true

            HttpUtil.getMessages(isCustomerService, "", sessionId, firstTimestamp, object : HttpCallback<ArrayList<NotifyDetail>>(this@SessionDetailActivity) {
                override fun onSuccess2(t: ArrayList<NotifyDetail>) {
                    // An empty result leaves both timestamps unchanged, so the next refresh sends
                    // the same firstTimestamp.
                    if (t.size > 0) {
                        firstTimestamp = t[0].timestamp.toString()
                    }
                    if (t.size > 0) {
                        lastTimestamp = t[t.size - 1].timestamp.toString()
                    }

                    if (needScrollToBottom) {
                        // Example: a first load of 20 rows replaces the list and selects position
                        // 20, the end. A refresh returning 10 rows inserts them at index 0 and
                        // selects position 10, which is the row that was on top before.
                        messageAdapter.setModels(t)
                        binding.listView.setSelection(messageAdapter.count)
                    } else {
                        messageAdapter.insertAllModels(t, 0)
                        binding.listView.setSelection(t.size)
                    }
                }

                override fun onFinish() {
                    binding.ptrFrame.refreshComplete()
                    dismissLoadingDialog()
                    isMessagesLoading = false
                }
            })
        } else {
            binding.ptrFrame.refreshComplete()
            dismissLoadingDialog()
            isMessagesLoading = false
        }
    }

    private fun sendMessage(content: String, detail: NotifyDetail, type: String) {
        // The event is logged on every call, even when the network check then fails.
        this.logAnalyticsEvent("SendMessage_ContactService")
        if (NetworkUtils.checkNetwork(this@SessionDetailActivity)) {
            // The row appears and the list scrolls to the end before the server answers; showError
            // below undoes this.
            messageAdapter.addModel(detail)
            binding.listView.setSelection(messageAdapter.count)

            HttpUtil.sendMessage(isCustomerService, sessionId, type, content, object : HttpCallback<String>(this@SessionDetailActivity) {
                override fun showError(code: Int, msg: String) {
                    // On error, the optimistic row is removed and, for a text message, the text is
                    // put back into the input so it can be resent.
                    messageAdapter.removeModel(detail)

                    if (type == "0") {
                        binding.contentView.setText(content)
                    }
                }
            })
        } else if (type == "0") {
            // When offline no row is added, and a text message goes back into the input.
            binding.contentView.setText(content)
        }
    }


}
