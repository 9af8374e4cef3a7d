/*
 * Shows a refreshable list of word types fetched from the server, and returns the one the user
 * taps to the calling screen. initPage wires the adapter's tap callback to onTypeSelected and
 * starts the first load, and pull-to-refresh repeats that same load. The current choice comes in
 * through the "type" extra, and the chosen type goes back as "type" and "title" extras with result
 * code 10.
 */
package com.norrizo.vocabulary

import android.content.Intent
import android.os.Bundle
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.VocabularyType
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.http.HttpUtil
import com.norrizo.vocabulary.adapter.WordTypeAdapter
import app.binding.VocabularyTypeBinding
import http.HttpCallback
import util.UserPrefs

class VocabularyTypeActivity : BaseActivity() {

    /**
     * Built on first access by the inflater, which also sets the content view, so the first use of
     * binding in initPage installs the layout.
     */
    private val binding : VocabularyTypeBinding by lazy(
        VocabularyTypeBindingInflater(this)
    )
    private val adapter = WordTypeAdapter { type ->
        onTypeSelected(type)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        if (UserPrefs.isNightMode()) {
            binding.bgView.setGone()
        }
        initToolbar(
            getString(R.string.select_word), binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle, R.mipmap.icon_back_gray, 0
        )
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)
        adapter.selectedTypeId = intent.stringExtra("type")
        binding.wordTypeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.wordTypeRecyclerView.adapter = adapter
        loadTypes()
    }

    private fun onRefresh() {
        loadTypes()
    }

    private fun onTypeSelected(type: VocabularyType) {
        val intent = Intent()
        // A type without an id falls back to "1" and a missing title to an empty string, so the
        // caller always gets both extras.
        intent.putExtra("type", type.id ?: "1")
        intent.putExtra("title", type.title ?: "")
        setResult(10, intent)
        finish()
    }

    private fun loadTypes() {
        HttpUtil.getWordTypes(object : HttpCallback<ArrayList<VocabularyType>>(this) {
            override fun onSuccess2(t: ArrayList<VocabularyType>) {
                adapter.setTypes(t)
            }

            override fun onFinish() {
                binding.wordTypeRefreshLayout.isRefreshing = false
            }
        })
    }

    companion object {
    }
}
