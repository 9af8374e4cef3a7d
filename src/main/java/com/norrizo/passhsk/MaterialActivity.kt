/*
 * Shows the prep materials fetched from the server and routes a tap on each one. initPage sets up
 * the toolbar and calls HttpUtil.getMaterials. onSuccess2 rebuilds itemLayout with one inflated
 * card per Material, sizing its image and setting its title and click handler. A tap follows the
 * item's action link when it has one. Otherwise it logs a type-specific event and opens
 * MaterialGuideActivity for the guide type or MaterialListActivity for any other type, passing
 * access, title and type in a Bundle.
 */
package com.norrizo.passhsk

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ActivityMaterialBinding
import app.binding.MaterialItemBinding
import http.HttpCallback
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Material
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.http.HttpUtil
import com.norrizo.comm.goToController

class MaterialActivity : BaseActivity() {

    // region UI Views
    private val binding by lazy {
        ActivityMaterialBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    // endregion

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("Courses_ContentBank")

        initToolbarIcon(
            getString(R.string.pass_file),
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            R.mipmap.back_black
        )

        // 获取考前资料
        HttpUtil
            .getMaterials(object : HttpCallback<ArrayList<Material>>(this@MaterialActivity) {
                override fun onSuccess2(t: ArrayList<Material>) {
                    // Clearing first keeps a repeated success from stacking duplicate cards.
                    binding.itemLayout.removeAllViews()
                    t.forEach {
                        val item = MaterialItemBinding.inflate(
                            LayoutInflater.from(binding.itemLayout.context),
                            binding.itemLayout,
                            false
                        )
                        binding.itemLayout.addView(item.root)
                        // The height keeps a 360:134 width-to-height ratio in integer math; for
                        // example, a 1080 px wide screen gives 1080 * 134 / 360 = 402 px.
                        item.image.layoutParams.height = App.screenWidth * 134 / 360
                        item.image.loadImageOrIgnore(it.btnImage)
                        item.title.text = it.title

                        // Inside this listener, it is still the Material from forEach, because the
                        // listener's own parameter is named view.
                        item.root.setOnClickListener { view ->
                            if (it.action.isNullOrEmpty().not()) {
                                goToController(it.action, Uri.parse(it.action), this@MaterialActivity)
                            } else {
                                // Types other than word, grammar and guide log nothing here but
                                // still open MaterialListActivity.
                                when (it.type) {
                                    "word" -> this@MaterialActivity.logAnalyticsEvent("Courses_ContentBank_ClickVocab"
                                    )
                                    "grammar" -> this@MaterialActivity.logAnalyticsEvent("Courses_ContentBank_ClickGrammar"
                                    )
                                    "guide" -> this@MaterialActivity.logAnalyticsEvent("Courses_ContentBank_ClickExamTips"
                                    )
                                }

                                val bundle = Bundle().apply {
                                    // access is passed to both target screens.
                                    putBoolean("access", it.access)
                                }
                                when {
                                    it.type == "guide" ->
                                        bundle.run {
                                            putString("title", it.title.toString())
                                            putString("type", it.type)
                                            this@MaterialActivity.startActivityWithBundle(MaterialGuideActivity::class.java,
                                            bundle
                                        ) }

                                    else ->
                                        bundle.run {
                                            // The list screen gets the title with a leading dash,
                                            // unlike the guide screen.
                                            putString("title", "-" + it.title)
                                            putString("type", it.type)
                                            this@MaterialActivity.startActivityWithBundle(MaterialListActivity::class.java,
                                            bundle
                                        ) }
                                }

                            }
                        }
                    }
                }
            })
    }

    override fun needsStatusBar(): Boolean = false
}
