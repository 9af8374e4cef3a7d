/*
 * Loads one essay by exam and essay ids and shows it in one of two layouts: a plain essay view, or
 * a detail page with the student's text or photo, the teacher's review and revision, and a reply
 * thread. initPage reads the intent extras, wires pull-to-refresh to loadEssay and loads once; the
 * response's type picks the layout. A reply is either typed text or a photo from the base class:
 * onPhotoReady uploads the file, then sendCorrection posts the returned path. Every sent reply is
 * inserted at the top of the shared replyAdapter. The switch flips viewMode and refreshes, so the
 * next request asks for the other mode.
 */
package com.norrizo.essay

import essay.EssayReplyAdapter
import android.os.Bundle
import android.text.Html
import android.view.View
import app.base.BasePhotoActivity
import http.HttpCallback
import com.bumptech.glide.Glide
import com.norrizo.R
import com.norrizo.bean.EssayItem
import com.norrizo.bean.Reply
import com.norrizo.bean.UploadFile
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.removeMarkup
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.show2
import com.norrizo.http.HttpUtil
import app.binding.EssayBinding
import `in`.srain.cube.views.ptr.PtrFrameLayout
import java.io.File
import dialog.KeyboardUtil
import dialog.OnRefreshListener
import util.NetworkUtils
import com.norrizo.comm.formatTimeInYMd
import com.norrizo.comm.htmlFormat

/**
 * 作文
 */
class EssayActivity : BasePhotoActivity() {

    /**
     * Read from the "exr_id" extra; when empty, initViews shows the example title and the mode
     * switch instead of the wait-for-teacher notice.
     */
    private var examId = ""
    /**
     * Keeps its empty default unless the intent carries an "esy_id" extra.
     */
    private var essayId = ""

    /**
     * Holds "1" or "2" and is sent with every detail request; only the switch click changes it.
     */
    private var viewMode = "1"

    /**
     * A value of "Chat" turns on hintBtn in the essay view layout.
     */
    private var source = ""

    // Inflating the binding also sets it as the content view
    private val binding by lazy { EssayBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * A single adapter for the page's life: showEssayDetail attaches it and fills it, and
     * sendCorrection inserts into it.
     */
    private val replyAdapter = EssayReplyAdapter(this, null)

    override fun initPage(savedInstanceState: Bundle?) {
        source = getStringExtra(intent, "from")
        if (source == "Chat") {
            binding.essayViewLayout.hintBtn = true
        }
        // The entry slides up from the bottom; finish and onBackPressed pair it with the
        // bottom_out exit.
        overridePendingTransition(R.anim.bottom_enter, 0)
        val screenName = getStringExtra(intent, "screenName")
        if (screenName.isNotEmpty()) {
            this.logScreenView(screenName)
        }
        examId = getStringExtra(intent, "exr_id")
        if (intent.getStringExtra("esy_id") != null)
            essayId = getStringExtra(intent, "esy_id")
        // Set up before the first load, so a pull retries a load that failed or found no network.
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                loadEssay()
            }
        })

        // Dismissed by loadEssay, either in its no-network branch or in the request's onFinish.
        showLoadingDialog()
        loadEssay()
    }

    override fun needsEventBus() = false

    override fun finish() {
        super.finish()
        // Set after super.finish so that the exit uses the bottom_out animation.
        overridePendingTransition(0, R.anim.bottom_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.bottom_out)
    }

    override fun onPhotoReady(photoPath: String) {
        uploadImage(photoPath)
    }

    /**
     * The upload is the first of two requests: its path becomes the image of a correction reply
     * with empty text.
     */
    private fun uploadImage(imagePath: String) {
        showLoadingDialog()
        val picture = File(imagePath)
        HttpUtil.uploadFile(picture, object : HttpCallback<UploadFile>(this) {
            override fun onSuccess2(data: UploadFile) {
                // The picker panel is hidden only once the upload succeeds; on failure it stays
                // open for another try.
                binding.selectImageLayout.visibility = View.GONE
                sendCorrection("", data.path)
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * The callers shown pass either text with an empty image or an image with empty text.
     */
    private fun sendCorrection(reply: String, image: String) {
        this.logAnalyticsEvent("SendMessage_TeacherCorrection")
        showLoadingDialog()
        HttpUtil.essayReply(essayId, examId, reply, image, object : HttpCallback<Reply>(this) {
            override fun onSuccess2(data: Reply) {
                // Position 0 puts the newest reply on top. The replies layout is made visible
                // because it stays hidden when the essay loaded with no replies.
                replyAdapter.insertModel(data, 0)
                binding.replyContent.setText("")
                binding.repliesLayout.visibility = View.VISIBLE
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Runs on every detail load, so its listeners and title are set again on each refresh.
     */
    private fun initViews() {
        binding.oldLayout.show2()
        binding.teacherMsg.text = Html.fromHtml(getString(R.string.msg_wait_teacher))

        if (examId.isEmpty()) {
            initToolbarTitleRes(R.string.btn_essay_example, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
            binding.waitTeacher.visibility = View.GONE
            binding.switchLayout.visibility = View.VISIBLE
        } else {
            initToolbarTitleRes(R.string.me_essay, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        }

        // Each click toggles the icon, label and mode between the two values, then reloads with
        // the new mode.
        binding.switchLayout.setOnClickListener {
            if (viewMode == "1") {
                binding.switchImage.setImageResource(R.mipmap.icon_phone_white)
                binding.switchText.text = getString(R.string.btn_text_view)
                viewMode = "2"
            } else if (viewMode == "2") {
                binding.switchImage.setImageResource(R.mipmap.icon_camera_white)
                binding.switchText.text = getString(R.string.btn_photo_view)
                viewMode = "1"
            }
            // autoRefresh goes through the listener set in initPage, which calls loadEssay.
            binding.ptrFrame.autoRefresh()
        }

        binding.contentAdd.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            // The add button toggles the image picker panel and hides the keyboard first.
            if (binding.selectImageLayout.visibility == View.GONE) {
                binding.selectImageLayout.visibility = View.VISIBLE
            } else {
                binding.selectImageLayout.visibility = View.GONE
            }
        }

        binding.selectImageView.setOnClickListener {
            // The picked or captured photo comes back through onPhotoReady.
            actionPhoto(0)
        }
        binding.selectImageCamera.setOnClickListener {
            actionPhoto(1)
        }
    }

    private fun loadEssay() {
        // Without a network no request is made, but the dialog and refresh spinner are still
        // stopped so the page does not hang.
        if (!NetworkUtils.checkNetwork(this)) {
            dismissLoadingDialog()
            binding.ptrFrame.refreshComplete()
            return
        }
        HttpUtil.essayDetail(viewMode, essayId, examId, object : HttpCallback<EssayItem>(this) {
            override fun onSuccess2(data: EssayItem) {
                // A type other than "1" or "2" leaves the screen unchanged.
                when (data.type) {
                    "1" -> showEssayDetail(data)
                    "2" -> showEssay(data)
                }
            }

            override fun onFinish() {
                dismissLoadingDialog()
                binding.ptrFrame.refreshComplete()
            }
        })
    }

    private fun showEssay(data: EssayItem) {
        setStatusBarDarkMode(true)
        binding.essayViewLayout.show2()
        binding.essayViewLayout.showTopBar()
        // A reload from inside the essay view runs the same load as a pull.
        binding.essayViewLayout.reloadListener = {
            loadEssay()
        }
        binding.essayViewLayout.showEssay(data, true)
    }

    private fun showEssayDetail(data: EssayItem) {
        initViews()
        // Markup is stripped from the texts before the "|" split and keyword highlighting below.
        data.content = data.content?.removeMarkup().orEmpty()
        data.review = data.review.removeMarkup()
        data.revised = data.revised?.removeMarkup().orEmpty()
        // Split on "、" with empties dropped, e.g. "a、、b" gives ["a", "b"]; a null keywords field
        // gives no highlights.
        val keywords = (data.keywords.orEmpty()).split("、").filter { it.isNotEmpty() }

        if (data.contentType == "image") {
            this@EssayActivity.loadImage(data.content.orEmpty(), binding.studentContentImage)
            binding.studentContentImage.visibility = View.VISIBLE
            binding.studentContent.visibility = View.GONE
            binding.studentContentImage.setOnClickListener {
                this@EssayActivity.openImageViewer(data.content.orEmpty(), binding.studentContentImage)
            }
        } else {
            binding.studentContentImage.visibility = View.GONE
            binding.studentContent.visibility = View.VISIBLE
            var url = when {
                // Exactly one "|" splits a title from the body: "Title|Body" shows title "Title"
                // and body "Body". With more, e.g. "a|b|c", only "a" is shown and no title.
                data.content.toString().contains("|") -> data.content.toString().split("|").let {
                    if(it.size == 2) {
                        binding.studentTitle.text = it[0]
                        binding.studentTitle.visibility = View.VISIBLE
                        it[1]
                    }
                    else {
                        it[0]
                    }
                }
                else -> data.content
            }

            // Every occurrence of each keyword is wrapped in a blue font tag, which htmlFormat
            // then renders.
            keywords.forEach {
                url = url.orEmpty().replace(it, "<font color='#2E8BFF'>$it</font>")
            }
            binding.studentContent.text = htmlFormat(url.orEmpty())
        }

        if (!data.review.isNullOrEmpty()) {
            // Scales the score to five stars: score 80 of fullScore 100 gives 80 / 20 = 4.
            binding.ratingbar.rating = data.score.toFloat() / (data.fullScore / 5f)
            binding.reviewLayout.visibility = View.VISIBLE
            binding.waitTeacher.visibility = View.GONE
            Glide.with(this).load(data.reviser.avatar).into(binding.teacherAvatar)
            binding.teacherName.text = data.reviser.nickname
            // revisedAt is multiplied by 1000 to turn seconds into milliseconds.
            binding.teacherCreate.text = formatTimeInYMd((data.revisedAt * 1000))
            binding.teacherReview.text = data.review
        }

        // A revision, like a review, replaces the wait-for-teacher notice.
        if (!data.revised.isNullOrEmpty()) {
            binding.revisedLayout.visibility = View.VISIBLE
            binding.waitTeacher.visibility = View.GONE

            if (data.revisedType == "image") {
                this@EssayActivity.loadImage(data.revised.orEmpty(), binding.teacherContentImage)
                binding.teacherContentImage.visibility = View.VISIBLE
                binding.teacherContent.visibility = View.GONE
                binding.teacherContentImage.setOnClickListener {
                    this@EssayActivity.openImageViewer(data.revised.orEmpty(), binding.teacherContentImage)
                }
            } else {
                binding.teacherContentImage.visibility = View.GONE
                binding.teacherContent.visibility = View.VISIBLE
               // Uses the same one-"|" title split and keyword highlighting as the student's text.
               var url = when {
                    data.revised.toString().contains("|") -> data.revised.toString().split("|").let {
                        if(it.size == 2) {
                            binding.teacherTitle.text = it[0]
                            binding.teacherTitle.visibility = View.VISIBLE
                            it[1]
                        }
                        else {
                            it[0]
                        }
                    }
                    else -> data.revised.orEmpty()
                }
                keywords.forEach {
                    url = url.replace(it, "<font color='#2E8BFF'>$it</font>")
                }
                binding.teacherContent.text = htmlFormat(url)
            }
        }

        // The adapter holds the replies, none or more, whether or not any exist, since a sent reply goes into them.
        binding.repliesListView.adapter = replyAdapter
        replyAdapter.setModels(data.replies)
        // Only a non-empty list reveals the thread; an empty one stays hidden until a reply is
        // sent.
        if (data.replies.isNotEmpty()) {
            binding.repliesLayout.visibility = View.VISIBLE
            binding.waitTeacher.visibility = View.GONE
        }

        // Replies are allowed only when disallow is 0; any other value hides the input.
        if (data.disallow == 0) {
            binding.replyLayout.visibility = View.VISIBLE
            binding.replySubmit.setOnClickListener {
                KeyboardUtil.hideKeyboard(this)
                val reply = binding.replyContent.text.toString()
                // An empty input sends nothing, though the keyboard is still hidden.
                if (reply.isNotEmpty())
                    sendCorrection(reply, "")
            }
        } else {
            binding.replyLayout.visibility = View.GONE
        }
    }
}
