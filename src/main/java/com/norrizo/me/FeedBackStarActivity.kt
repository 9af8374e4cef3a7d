/*
 * Collects a feedback message, optional contact text, a 1–5 star rating and one optional uploaded
 * image, then sends them with the comment id taken from the launching intent. The starting rating
 * arrives as the "star" extra and is drawn by the same updateStars routine that star taps use, so
 * once a star is set starRating matches the filled icons. A picked photo is uploaded at once, and
 * only the server path it returns is kept for the later submit. A successful submit closes the
 * screen.
 */
package com.norrizo.me

import android.os.Bundle
import android.widget.ImageView
import app.base.BasePhotoActivity
import http.HttpCallback
import com.norrizo.R
import com.norrizo.bean.UploadFile
import com.norrizo.comm.stringExtra
import com.norrizo.comm.getTrimmedText
import com.norrizo.comm.loadImage
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setTextColorRes
import com.norrizo.http.HttpUtil
import app.binding.FeedbackStarBinding
import dialog.DialogHelper
import dialog.SimpleTextWatcher
import java.io.File
import util.NetworkUtils

class FeedBackStarActivity : BasePhotoActivity() {
    /**
     * The first access inflates the layout and calls setContentView, so the first binding use in
     * initPage is what puts the views on screen.
     */
    private val binding by lazy { FeedbackStarBinding.inflate(layoutInflater).also {  setContentView(it.root) } }
    private val commentId: String by lazy { intent.stringExtra("comment_id") }
    private val starViews = ArrayList<ImageView>()
    private var imagePath = ""
    /**
     * Stays -1 when no rating was passed or tapped; submit then sends an empty star string instead
     * of a number.
     */
    private var starRating = -1
    override fun initPage(bundle: Bundle?) {
        val screenName = intent.stringExtra("screenName")
        if (screenName.isNotEmpty()) {
            logScreenView(screenName)
        }
        initToolbarWithRes(R.string.about_item_feedback, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle, R.mipmap.icon_back_gray, 0)
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)


        starRating = intent.getIntExtra("star",-1)
        
        // 初始化星星视图
        starViews.clear()
        starViews.add(binding.star1View)
        starViews.add(binding.star2View)
        starViews.add(binding.star3View)
        starViews.add(binding.star4View)
        starViews.add(binding.star5View)
        
        starViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                updateStars(index)
            }
        }
        binding.contentView.addTextChangedListener(object : SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.contentView.getTrimmedText().isNullOrEmpty()){
                    binding.submit.alpha = 0.3F
                }else{
                    binding.submit.alpha = 1F
                }
            }
        })
        binding.submit.setOnClickListener {
            // The alpha doubles as the enabled flag: the watcher above sets exactly 1F only when
            // the trimmed content is non-empty, so taps on the faded button do nothing.
            if (binding.submit.alpha == 1F) {
                val starNum = if (starRating >= 0) starRating.toString() else ""
                submitFeedback(binding.contentView.getTrimmedText(), binding.contactView.getTrimmedText(),starNum)
            }
        }
        binding.addImage.setOnClickListener {
            DialogHelper. showItemChoiceDialog(this, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    actionPhoto(position)
                }
            })

        }
        // The stored rating is 1-based and updateStars takes a 0-based index. An extra of 3 gives
        // index 2, which fills the first three stars and keeps starRating at 3. The default -1
        // gives -2, which fills none and leaves starRating unchanged.
        updateStars(starRating-1)

    }
    
    private fun updateStars(selectedIndex: Int) {
        // 更新星星显示
        starViews.forEachIndexed { index, imageView ->
            if (index <= selectedIndex) {
                imageView.setImageResource(R.mipmap.feedback_star_y)
            } else {
                imageView.setImageResource(R.mipmap.feedback_star_n)
            }
        }
        
        // 保存评分（1-5）
        if (selectedIndex >= 0) {
            // Negative indexes only clear the icons and never overwrite the rating. Tapping index
            // 4 yields 5, and no tap resets the rating back to -1.
            starRating = selectedIndex + 1
        }
    }

    override fun onPhotoReady(picturePath: String) {
        uploadImage(picturePath)
    }

    private fun uploadImage(picturePath:String) {
        showLoadingDialog()
        HttpUtil.uploadFile(File(picturePath), object : HttpCallback<UploadFile>(this) {
            override fun onSuccess2(data: UploadFile) {
                // Only the server path is kept. A later upload replaces it, and a failed upload
                // leaves the previous value, empty if there was none, to be sent.
                imagePath = data.path
                this@FeedBackStarActivity.loadImage(data.path, binding.addImage)
            }

            override fun onFinish() {
                dismissLoadingDialog()

            }
        })
    }

    
    private fun submitFeedback(message: String, contact: String,star:String) {
        // The message is checked again here as a second guard besides the alpha. With no network
        // nothing is sent and no loading dialog appears.
        if (message.isNotEmpty() && NetworkUtils.checkNetwork(this)) {
            showLoadingDialog()
            HttpUtil.sendFeedback(
                "",
                message,
                contact,
                imagePath,
                star,
                commentId,
                object : HttpCallback<String>(this) {
                    override fun onSuccess2(data: String) {
                        finish()
                    }

                    override fun onFinish() {
                        dismissLoadingDialog()
                    }
                }
            )
        }
    }
    
    override fun needsEventBus(): Boolean = false
}
