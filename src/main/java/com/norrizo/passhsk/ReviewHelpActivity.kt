/*
 * Shows a static review help screen with an empty toolbar title and a black back icon.
 */
package com.norrizo.passhsk

import android.os.Bundle
import com.norrizo.BaseActivity
import com.norrizo.R
import app.binding.ActivityReviewHelpBinding

class ReviewHelpActivity : BaseActivity() {


    private val binding: ActivityReviewHelpBinding by lazy { ActivityReviewHelpBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initPage(bundle: Bundle?) {
        initToolbarIcon("", binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight,  binding.tooBarLayout.toolBarTitle, R.mipmap.back_black)
    }

    /**
     * Returns false; this screen has no event subscribers.
     */
    override fun needsEventBus(): Boolean {
        return false
    }

}
