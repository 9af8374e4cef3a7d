/*
 * Collects feedback text, an optional contact and an optional image, and posts them through
 * HttpUtil.sendFeedback. Adding an image opens a choice dialog and hands the chosen position to
 * actionPhoto. The resulting file path arrives in onPhotoReady, which uploads the file and keeps
 * the returned server path in imagePath for the later submit. Each request shows the loading
 * dialog and closes it in its callback's onFinish.
 */
package com.norrizo.me

import android.os.Bundle
import android.view.LayoutInflater
import app.base.BasePhotoActivity
import app.binding.FeedbackBinding
import com.norrizo.R
import com.norrizo.bean.UploadFile
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import http.HttpCallback
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import util.NetworkUtils
import java.io.File

class FeedBackActivity : BasePhotoActivity() {

    // Inflates the binding through its static inflate(LayoutInflater) and sets it as content view
    private val binding by lazy {
        val feedbackBinding = FeedbackBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FeedbackBinding
        setContentView(feedbackBinding.root)
        feedbackBinding
    }
    /**
     * Empty until an upload succeeds. Submit sends whatever is here, so feedback without an image
     * sends an empty value, and a new upload replaces the earlier path.
     */
    var imagePath = ""

    override fun needsEventBus(): Boolean {
        return false
    }

    private fun submitFeedback(content: String, contact: String) {
        // Empty content or a failed checkNetwork returns silently before showLoadingDialog, so no
        // dialog is opened for a request that never starts.
        if (content.isEmpty() || !NetworkUtils.checkNetwork(this))
            return

        showLoadingDialog()
        HttpUtil.sendFeedback("",content, contact, imagePath, "", "", object : HttpCallback<Any?>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(data: Any?) {
                logAnalyticsEvent("My_Feedback_Success")
                // The screen closes only in onSuccess2; nothing else in this callback finishes it.
                finish()
            }

        })
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // The screen view is logged only when the caller supplies a non-empty screenName.
        if(intent.stringExtra("screenName").isNotEmpty()){
            logScreenView(intent.stringExtra("screenName"))
        }
        initToolbarTitleRes(R.string.about_item_feedback, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight,binding.tooBarLayout.toolBarTitle)
        binding.submit.setOnClickListener {
            submitFeedback(binding.contentView.text.toString(), binding.contactView.text.toString())
        }
        binding.addImage.setOnClickListener {
            DialogHelper.showItemChoiceDialog(this, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(pos: Int) {
                    actionPhoto(pos)
                }
            })
        }

    }

    override fun onPhotoReady(path: String) {
        uploadImage(path)
    }

    private fun uploadImage(imageFilePath: String){
        showLoadingDialog()
        HttpUtil.uploadFile(
            File(imageFilePath),object : HttpCallback<Any?>(this) {
                override fun onFinish() {
                    dismissLoadingDialog()
                }
                override fun onSuccess2(data: Any?) {
                    (data as UploadFile).run {
                        // Stores the path returned by the upload, not the local file path, so
                        // submit refers to the uploaded copy. The preview in addImage is also
                        // loaded from that returned path.
                        imagePath = path
                        loadImage(path,binding.addImage)
                    }
                }

            }
        )
    }
}
