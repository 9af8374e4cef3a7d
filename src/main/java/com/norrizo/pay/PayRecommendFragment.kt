/*
 * Shows one recommendation picture as a single page. The picture is either loaded from the image
 * string stored in the arguments or, when that is empty, taken from one of three bundled pictures
 * chosen by index. The factory writes both values into the arguments, and initView reads them
 * back.
 */
package com.norrizo.pay

import android.os.Bundle
import android.view.View
import app.base.BaseBindingFragment
import app.binding.PayRecommendFragmentBinding
import com.norrizo.R
import com.norrizo.comm.loadImageOrIgnore

class PayRecommendFragment : BaseBindingFragment<PayRecommendFragmentBinding>(PayRecommendFragmentBinding::inflate) {

    companion object Factory {
        fun create(index: Int, image: String? = null): PayRecommendFragment {
            val fragment = PayRecommendFragment()
            val args = Bundle()
            args.putInt("index", index)
            // A null image is stored as an empty string, so initView's isNullOrEmpty check sends
            // it down the bundled-picture path.
            args.putString("image", image ?: "")
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(v: View) {
        val image = arguments?.getString("image")
        if (!image.isNullOrEmpty()) {
            binding.img.loadImageOrIgnore(image)
        }
        else {
            // No image given: fall back to a built-in picture chosen by index
            val index = arguments?.getInt("index")?:0
            // Any index outside 0..2 gets the same picture as 0; for example, 5 shows
            // icon_pay_recommend_3.
            when(index) {
                0 -> binding.img.setBackgroundResource(R.mipmap.icon_pay_recommend_3)
                1 -> binding.img.setBackgroundResource(R.mipmap.icon_pay_recommend_4)
                2 -> binding.img.setBackgroundResource(R.mipmap.icon_pay_recommend_5)
                else -> binding.img.setBackgroundResource(R.mipmap.icon_pay_recommend_3)
            }
        }
    }

    override fun isEventBusEnabled(): Boolean = false
}
