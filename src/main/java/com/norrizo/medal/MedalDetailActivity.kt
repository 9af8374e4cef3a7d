/*
 * Shows one medal passed in through the intent's "model" extra, with its icon, congratulation
 * text, study totals, expiry and study history, and lets the user share the page as an image.
 * Sharing calls show2 on shareLayout, waits 300 ms, draws the whole scroll content into a bitmap,
 * passes a re-decoded copy to the share dialog, then calls setGone on shareLayout again.
 */
package com.norrizo.medal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.core.widget.NestedScrollView
import app.base.BaseShareActivity
import app.binding.MedalDetailBinding
import com.norrizo.R
import com.norrizo.bean.MedalModelData
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.loadImage
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logScreenView
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.medal.adapter.MedalStudyHistoryAdapter
import util.AppState
import java.io.ByteArrayOutputStream

class MedalDetailActivity : BaseShareActivity() {
    private val binding: MedalDetailBinding by lazy { MedalDetailBinding.inflate(layoutInflater).apply { setContentView(root) } }

    override fun initPage(savedInstanceState: Bundle?) {
        logScreenView("COM_MyMedal")
        initToolbarTitleRes(R.string.my_medal, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        // 设置二维码
        loadImage("@cdn/res/qrcode/auto-android.png", binding.shareQr)
        // 分享
        binding.tooBarLayout.iconRight.setImageResource(R.mipmap.share_white)
        binding.tooBarLayout.iconRight.show2()
        binding.tooBarLayout.iconRight.setOnClickListener {
            logAnalyticsEvent( "Courses_MyMedal_Share")
            binding.shareLayout.show2()
            showLoadingDialog()

            // The capture runs inside this delay, after show2 on shareLayout and before setGone,
            // so the layout's state at that moment is what gets drawn.
            runAfterDelay(300) {
                // 截取滚动内容并分享
                val height = (0 until binding.scrollView.childCount).sumOf { binding.scrollView.getChildAt(it).height }
                val bitmap = Bitmap.createBitmap(binding.scrollView.width, height, Bitmap.Config.ARGB_8888)
                binding.scrollView.draw(Canvas(bitmap))
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()
                // The PNG round trip yields a separate bitmap b, which lets the original be
                // recycled right after the dialog receives b.
                val b = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                showShareDialogWithImage(b)
                dismissLoadingDialog()
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                binding.shareLayout.setGone()
            }
        }

        binding.scrollView.setOnScrollChangeListener { it: NestedScrollView, scrollX: Int, scrollY: Int, _: Int, _: Int ->
            if (binding.topAlpha.height > 0) {
                // Fades the top overlay in as the page scrolls: at scrollY 150 with a 300 px head
                // image, alpha is 0.5.
                binding.topAlpha.alpha = scrollY.toFloat() / binding.headImage.height
            }
        }

        // as? yields null when the extra is missing or is not a MedalModelData, and then none of
        // the medal fields are filled.
        val model = intent.getSerializableExtra("model") as? MedalModelData
        model?.let { medal ->
            val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
            binding.lightView.startAnimation(rotateAnimation)

            binding.medalIcon.loadImageOrIgnore(medal.medal?.icon)
            binding.contentText.text = medal.medal?.congratulate
            // Any missing link in the chain sets the text to null, which leaves the TextView
            // empty.
            binding.studyResultNum1.text = medal.mData?.study?.answer_total?.toString()
            binding.studyResultNum2.text = medal.mData?.study?.grammar_total?.toString()
            binding.studyResultNum3.text = medal.mData?.study?.word_total?.toString()
            binding.studyResultNum4.text = medal.mData?.study?.essay?.toString()

            medal.expired_at?.toLong()?.let {
                // 有效期
                val date = AppState.dateFormat.format(it * 1000)
                binding.timeText.text = getString(R.string.my_medal_time).format(date)
            }
            medal.mData?.experience?.let { list ->
                if (list.isNotEmpty()) {
                    binding.studyHistoryLayout.show2()
                    binding.recyclerView.adapter = MedalStudyHistoryAdapter(this, list)
                }
            }
        }
    }
}
