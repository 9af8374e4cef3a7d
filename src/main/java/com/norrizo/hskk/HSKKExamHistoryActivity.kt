/*
 * Lists past results for the exam whose id comes from the "exam_id" intent extra. initPage sets up
 * the toolbar, attaches the adapter and calls loadHistory. HskkApi.getExamHistory then fills the
 * adapter when the request succeeds.
 */
package com.norrizo.hskk

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.HskkExamHistoryBinding as ActivityHskkExamHistoryBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.HSKKExamHistory as ExamHistory
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setTextColorRes
import com.norrizo.hskk.adapter.ExamHistoryAdapter
import http.HskkApi
import http.HttpCallback

class HSKKExamHistoryActivity : BaseActivity() {

    // Inflates the view binding reflectively and sets it as the content view
    private val binding by lazy {
        val inflated = ActivityHskkExamHistoryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHskkExamHistoryBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Created with the activity, so it can be attached to the RecyclerView before any data exists.
     */
    private val adapter = ExamHistoryAdapter()

    override fun needsEventBus(): Boolean {
        return false
    }

    private fun loadHistory() {
        HskkApi.getExamHistory(
            intent.stringExtra("exam_id"),
            object : HttpCallback<ArrayList<ExamHistory>>() {
                override fun onSuccess2(exams: ArrayList<ExamHistory>) {
                    // Only success replaces the items; on failure the list keeps whatever it
                    // showed before, which is nothing on first load.
                    adapter.setItems(exams)
                }
            }
        )
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarWithRes(
            R.string.title_history_exam,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
            R.mipmap.icon_back_gray3,
            0
        )
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)
        binding.examHistoryRecyclerView.setAdapter(adapter)
        loadHistory()
    }
}
