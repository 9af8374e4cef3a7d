/*
 * Shows a list of exams, each with its title and a max view whose visibility depends on the exam's
 * strategy, and opens the exam-ready screen when a row is tapped. setItems and setList copy the
 * given items into the adapter's own list and redraw every row. bindItem then reads that list by
 * position.
 */
package com.norrizo.hskk.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.HskkExamItemBinding as AdapterHskkExamBinding
import com.norrizo.bean.ExamList
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.hskk.HSKKExamReadyActivity
import binding.ViewBindingAdapter
import util.DensityUtil
import util.UserPrefs

class ExamAdapter(private val hasPadding: Boolean = false) :
    ViewBindingAdapter<AdapterHskkExamBinding>(AdapterHskkExamBinding::inflate) {

    private var radius = 13
    private val dataList = ArrayList<ExamList>()

    /**
     * Runs once per created row view, not on each bind, so night-mode dimming and the optional
     * 10dp padding are applied only when the view is made.
     */
    override fun onBindingCreated(binding: AdapterHskkExamBinding, parent: ViewGroup) {
        radius = DensityUtil.dpToPx(parent.context, 13)
        if (UserPrefs.isNightMode()) {
            binding.examItemBgView.alpha = 0.3f
        }
        if (hasPadding) {
            val padding = DensityUtil.dpToPx(parent.context, 10)
            binding.examItemLayout.setPadding(padding, padding, padding, padding)
        }
    }

    override fun bindItem(binding: AdapterHskkExamBinding, position: Int) {
        try {
            val exam = dataList[position]
            binding.examItemTitleView.text = exam.title ?: ""

            binding.examItemView.setOnClickListener { view ->
                openExam(exam, view)
            }

            // Strategy 0 or 2 calls show2 on the max view; any other value, including 1, calls
            // setGone, so a recycled view never keeps the previous row's state.
            if (exam.strategy == 0 || exam.strategy == 2) {
                binding.examItemMaxView.show2()
            } else {
                binding.examItemMaxView.setGone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openExam(exam: ExamList, view: View) {
        view.context.startActivityWithExtra(HSKKExamReadyActivity::class.java, "exam_id", exam.exam_id ?: "")
    }

    fun setList(items: ArrayList<ExamList>) = setItems(items)

    fun setItems(items: ArrayList<ExamList>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size
}
