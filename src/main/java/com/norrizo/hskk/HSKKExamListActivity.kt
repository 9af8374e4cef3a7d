/*
 * Shows the exam list fetched by HskkApi.listExams. initPage sets up the toolbar, attaches the
 * adapter and calls loadExamList. The success callback then hands the response items to the
 * adapter.
 */
package com.norrizo.hskk

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ActivityHskkExamListBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.HSKKExamList
import com.norrizo.comm.setTextColorRes
import com.norrizo.hskk.adapter.ExamAdapter
import http.HskkApi
import http.HttpCallback

class HSKKExamListActivity : BaseActivity() {

    // Inflates the view binding reflectively and sets it as the content view
    private val binding by lazy {
        val inflated = ActivityHskkExamListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHskkExamListBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * The adapter exists before the request, so the RecyclerView starts empty and fills once data
     * arrives.
     */
    private val adapter = ExamAdapter(true)

    override fun needsEventBus(): Boolean {
        return false
    }

    private fun loadExamList() {
        HskkApi.listExams(object : HttpCallback<HSKKExamList>() {
            override fun onSuccess2(e: HSKKExamList) {
                // A null items field leaves the adapter unchanged, and failures are not handled
                // here, so the list stays as it was.
                e.items?.let { adapter.setItems(it) }
            }
        })
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarWithRes(
            R.string.exam_list2,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            R.mipmap.icon_back_gray3,
            0
        )
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)
        binding.examListRecyclerView.setAdapter(adapter)
        loadExamList()
    }
}
