/*
 * Shows the medal introduction page: a fixed background, a top overlay that fades in as the page
 * scrolls, and FAQ content fetched once through HttpUtil.getMedalFaq. On success, the how and
 * validity texts are set, the FAQ list fills recyclerView, and the course and effect sections
 * appear only when the response carries them.
 */
package com.norrizo.medal

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import app.base.BaseShareActivity
import app.binding.MedalInfoBinding2
import com.norrizo.R
import com.norrizo.bean.MedalFAQ
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setImageResource
import com.norrizo.comm.show2
import com.norrizo.http.HttpUtil
import com.norrizo.medal.adapter.MedalInfoAdapter
import http.HttpCallback

class MedalInfoActivity : BaseShareActivity() {
    private val binding: MedalInfoBinding2 by lazy { MedalInfoBinding2.inflate(layoutInflater).apply { setContentView(root) } }

    override fun initPage(savedInstanceState: Bundle?) {
        logScreenView("COM_MedalIntroduction")
        initToolbarTitleRes(R.string.medal_info, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        binding.bgImage.setImageResource(R.mipmap.bg_medal_info)
        binding.scrollView.setOnScrollChangeListener { it: NestedScrollView, scrollX: Int, scrollY: Int, _: Int, _: Int ->
            if (binding.topAlpha.height > 0) {
                // Alpha is the scroll offset divided by the overlay's own height, with the check
                // above guarding against zero; scrolling 100 px over a 200 px overlay gives 0.5.
                binding.topAlpha.alpha = scrollY.toFloat() / binding.topAlpha.height
            }
        }
        loadFaq()
    }

    private fun loadFaq() {
        HttpUtil.getMedalFaq(object : HttpCallback<MedalFAQ>(this) {
            override fun onSuccess2(t: MedalFAQ) {
                // Inside apply, this is the MedalFAQ, so the adapters take this@MedalInfoActivity
                // as their Context.
                t.apply {
                    binding.howContent.text = how
                    binding.timeContent.text = whatValid
                    list?.let {
                        binding.recyclerView.adapter = MedalInfoAdapter(this@MedalInfoActivity, it)
                    }
                    course?.let {
                        binding.courseLayout.show2()
                        // A null title becomes an empty string, and the same holds for the effect
                        // title and content below.
                        binding.courseTitle.text = it.title ?: ""
                        it.list?.let { l ->
                            binding.courseRecyclerView.adapter = MedalInfoAdapter(this@MedalInfoActivity, l)
                        }
                    }

                    effect?.let {
                        binding.effectLayout.show2()
                        binding.effectTitle.text = it.title ?: ""
                        binding.effectContent.text = it.content ?: ""
                    }
                }
            }
        })
    }
}
