/*
 * Shows a version-update screen with a toolbar. Its single button calls the base class's
 * checkAppVersion(true).
 */
package com.norrizo.home

import android.os.Bundle
import android.view.LayoutInflater
import com.norrizo.BaseActivity
import com.norrizo.R
import app.binding.UpdateVersionBinding as ActivityUpdateVersionBinding

class UpdateVersionActivity : BaseActivity() {
    // 通过反射调用 inflate，并设置为页面内容
    private val binding: ActivityUpdateVersionBinding by lazy {
        val inflated = ActivityUpdateVersionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUpdateVersionBinding
        setContentView(inflated.root)
        inflated
    }
    override fun initPage(savedInstanceState: Bundle?) {
        // Hands the toolbar's back icon, right icon and title view to the base class, which sets
        // up the title.
        initToolbarTitle(getString(R.string.btn_version_update), binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)


        binding.updateNow.setOnClickListener {
            checkAppVersion(true)
        }
    }
}
