/*
 * Shows the purchase-success screen: an animated success image, a group QR code that can be saved
 * to the gallery, and an extra message revealed by a status flag. initPage starts two independent
 * requests through HttpUtil. Their callbacks fill in the QR image and the save button, and the
 * message view. onResume starts the frame animation whose drawable initPage sets as the image
 * background.
 */
package com.norrizo.me

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.binding.BuySuccessBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.NewVipSuccessBean
import com.norrizo.bean.WXGroup
import com.norrizo.comm.loadImage
import com.norrizo.comm.show2
import com.norrizo.http.HttpUtil
import http.HttpCallback

class BuySuccessActivity : BaseActivity() {

    override fun needsEventBus(): Boolean = false

    // Inflates the view binding reflectively and sets it as the content view
    private val binding by lazy {
        val binding = BuySuccessBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as BuySuccessBinding
        setContentView(binding.root)
        binding
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // This first use of binding is what triggers the inflation and the setContentView call in
        // the lazy block.
        initToolbarTitleRes(R.string.title_buy_success, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        binding.successImage.setBackgroundResource(R.drawable.buy_success)
        val httpUtil = HttpUtil
        httpUtil.getWxGroup(object : HttpCallback<WXGroup>(this) {
            override fun onSuccess2(t: WXGroup) {
                showGroup(t)
            }

            private fun showGroup(t: WXGroup) {
                this@BuySuccessActivity.loadImage(t.qrcode, binding.qrcode)
                binding.save.setOnClickListener {
                    saveImage(this@BuySuccessActivity, t, it)
                }
            }

            private fun saveImage(context: BuySuccessActivity, t: WXGroup, it: View) {
                // The QR snapshot is made once from the image view's drawing cache and kept in
                // qrBitmap, so later taps save the same bitmap. The cache is switched back off
                // right after copying.
                val bitmap = if (context.qrBitmap != null) {
                    context.qrBitmap
                } else {
                    context.binding.qrcode.isDrawingCacheEnabled = true
                    context.qrBitmap = Bitmap.createBitmap(context.binding.qrcode.drawingCache)
                    context.binding.qrcode.isDrawingCacheEnabled = false
                    context.qrBitmap
                }
                // The group name serves as both title and description of the gallery entry, and
                // the toast is shown without checking the insert result.
                MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, t.name, t.name)
                Toast.makeText(context, R.string.msg_save_image, Toast.LENGTH_SHORT).show()
            }
        })

        httpUtil.getNewVipSuccess(object : HttpCallback<NewVipSuccessBean>(this) {
            override fun onSuccess2(t: NewVipSuccessBean) {
                showVipStatus(t)
            }

            private fun showVipStatus(t: NewVipSuccessBean) {
                if (t.status == "1") {
                    binding.subMessageView.show2()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The cast relies on initPage having set the buy_success drawable as the background. The
        // isRunning check avoids restarting an animation that is already playing.
        val anim = binding.successImage.background as AnimationDrawable
        if (!anim.isRunning) {
            anim.start()
        }
    }

    var qrBitmap: Bitmap? = null
}
