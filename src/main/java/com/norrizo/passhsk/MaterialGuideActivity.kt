/*
 * Shows the exam-tips guide list and opens the study screen for the chosen tip. The title from the
 * caller's intent seeds the toolbar. HttpUtil.getGuide then replaces that title with the server
 * title and rebuilds itemLayout with one card per item. A tap builds a Bundle from the isQSG flag,
 * all extras this screen was started with, the tapped item as model and, for categories 1 to 3, a
 * screenName. It then logs an HSK-level event and starts BeiKaoMainActivity.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.MaterialGuideBinding as ActivityMaterialGuideBinding
import app.binding.MaterialItemGuideBinding
import http.HttpCallback
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BeiKao
import com.norrizo.bean.MistakesGuide
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.core.BeiKaoMainActivity
import com.norrizo.http.HttpUtil
import util.UserPrefs

/**
 * 考前资料
 */
class MaterialGuideActivity : BaseActivity() {

    // region UI Views
    private val binding by lazy {
        // The layout is inflated and set as content on the first read of binding, here while
        // building the initToolbarIcon arguments.
        ActivityMaterialGuideBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    // endregion

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("Companion_ContentBank_ExamTipsList")

        initToolbarIcon(
            intent.stringExtra("title"),
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            R.mipmap.back_black
        )

        // 获取考前资料
        HttpUtil
            .getGuide(object : HttpCallback<MistakesGuide>(this@MaterialGuideActivity) {
                override fun onSuccess2(t: MistakesGuide) {
                    binding.itemLayout.removeAllViews()
                    // The server title replaces the one set from the intent extra.
                    binding.tooBarLayout.toolBarTitle.setTextOrHide(t.title)
                    t.items.forEach {
                        val item = MaterialItemGuideBinding.inflate(
                            LayoutInflater.from(binding.itemLayout.context),
                            binding.itemLayout,
                            false
                        )
                        binding.itemLayout.addView(item.root)
                        // This uses the same 360:134 ratio as the material list; for example, a
                        // 720 px wide screen gives 720 * 134 / 360 = 268 px.
                        item.image.layoutParams.height = App.screenWidth * 134 / 360
                        item.title.text = it.title
                        item.content.text = it.content
                        item.image.loadImageOrIgnore(it.btnImage)
                        // Here, it is the guide item from forEach, and it becomes the model extra.
                        item.root.setOnClickListener { view ->
                            val bundle = Bundle()
                            bundle.putBoolean("isQSG", true)
                            // The incoming extras are copied after isQSG, so a caller's isQSG key
                            // would replace true, while model and screenName, put later, win over
                            // any same-named extras.
                            intent.extras?.let{ ex ->
                                bundle.putAll(ex)
                            }
                            bundle.putSerializable("model", it)
                            // Level comes from the saved local_current_level, defaulting to 1, and
                            // only shapes the event name: level 4 with category 2 logs
                            // Courses_EnterExamGuide_HSK4_Reading.
                            UserPrefs.getInt2("local_current_level", 1).let { level ->
                                when (it.category) {
                                    1 -> {
                                        this@MaterialGuideActivity.logAnalyticsEvent("Courses_EnterExamGuide_HSK" + level + "_Listening"
                                        )
                                        bundle.putString(
                                            "screenName",
                                            "Companion_ContentBank_ExamTips_Listening"
                                        )
                                    }
                                    2 -> {
                                        this@MaterialGuideActivity.logAnalyticsEvent("Courses_EnterExamGuide_HSK" + level + "_Reading"
                                        )
                                        bundle.putString(
                                            "screenName",
                                            "Companion_ContentBank_ExamTips_Reading"
                                        )
                                    }
                                    3 -> {
                                        this@MaterialGuideActivity.logAnalyticsEvent("Courses_EnterExamGuide_HSK" + level + "_Writing"
                                        )
                                        bundle.putString(
                                            "screenName",
                                            "Companion_ContentBank_ExamTips_Writing"
                                        )
                                    }
                                }
                            }
                            this@MaterialGuideActivity.startActivityWithBundle(BeiKaoMainActivity::class.java,
                                bundle
                            )
                        }
                    }
                }
            })
    }
}
