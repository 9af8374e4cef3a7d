/*
 * Inflates a login panel and fills its otherLoginLayout row with one icon button per supported
 * OAuth entry, with equal-weight spacers between them; a tap hands that entry back to the caller's
 * callback.
 */
package com.norrizo.me.view

import util.DensityUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.OtherLoginBinding
import com.norrizo.bean.OauthData
import com.norrizo.comm.loadImageOrIgnore

class OtherAuthLoginLayout : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private lateinit var binding: OtherLoginBinding

    init {
        OtherLoginBinding.inflate(LayoutInflater.from(context), this, false).apply {
            binding = this
            addView(root)
        }
    }

    /**
     * Only entries whose type is in this list get a button; null, empty or unknown types are
     * skipped without notice.
     */
    private val authTypes = arrayListOf("google", "facebook", "wechat", "line", "naver", "vk")

    private fun addSpacer() {
        val space = View(context)
        val layoutParams = LinearLayout.LayoutParams(1, 1)
        layoutParams.weight = 1f
        binding.otherLoginLayout.addView(space, layoutParams)
    }

    fun showOauthButtons(data: ArrayList<OauthData>, clickCallBack: (v: OauthData) -> Unit) {
        // Each spacer is a 1x1 view with weight 1; with two accepted entries the row is spacer,
        // icon, spacer, icon, spacer, so three equal gaps share the leftover width.
        addSpacer()
        val size = DensityUtil.dpToPx(context, 60)
        val pad = DensityUtil.dpToPx(context, 10)
        data.forEach {
            if (it.type.isNullOrEmpty() || !authTypes.contains(it.type)) return@forEach
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            val layoutParams = LinearLayout.LayoutParams(size, size)
            // A 60dp square with 10dp padding on each side leaves a 40dp area for the image.
            imageView.setPadding(pad, pad, pad, pad)
            binding.otherLoginLayout.addView(imageView, layoutParams)

            imageView.loadImageOrIgnore(it.icon)

            imageView.setOnClickListener { _ ->
                clickCallBack(it)
            }
            addSpacer()
            // Becomes visible only once an entry is accepted; if none pass the filter, its
            // visibility is left as it was.
            if (binding.otherLoginView.visibility != View.VISIBLE) {
                binding.otherLoginView.visibility = View.VISIBLE
            }
        }
    }
}
