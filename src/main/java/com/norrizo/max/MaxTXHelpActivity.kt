/*
 * Shows a help screen: it sets up the toolbar with a title, back icon and title colour, then
 * requests the help entries and, on success, hands them to an adapter on the recycler view. The
 * binding is created lazily, and that first access also sets the content view. Because of this,
 * initPage's first use of binding is what puts the layout on screen.
 */
package com.norrizo.max

import android.os.Bundle
import android.view.LayoutInflater
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.MaxTXHelp
import com.norrizo.comm.setTextColorRes
import app.binding.MaxTxHelpBinding as ActivityMaxTxHelpBinding
import com.norrizo.max.adapter.MaxTXHelpAdapter
import http.ApiCalls
import http.HttpCallback

class MaxTXHelpActivity : BaseActivity() {

    // Inflates the view binding reflectively and sets it as the content view
    private val binding by lazy {
        val inflated = ActivityMaxTxHelpBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMaxTxHelpBinding
        setContentView(inflated.root)
        inflated
    }
    override fun initPage(savedInstanceState: Bundle?) {

        initToolbarIcon(getString(R.string.about_tx), binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle, R.mipmap.icon_back_gray2)

        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)

        // Only onSuccess2 is overridden, so the recycler view gets an adapter only when the
        // request succeeds.
        ApiCalls.fetchRules(object : HttpCallback<ArrayList<MaxTXHelp>>() {
            override fun onSuccess2(t: ArrayList<MaxTXHelp>) {
                binding.chaoTxHelpRecyclerView.adapter = MaxTXHelpAdapter(this@MaxTXHelpActivity, t)
            }
        })
    }

}
