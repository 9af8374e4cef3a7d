/*
 * Lists past exam submissions, each with its date and either a score or a marking message, and
 * opens the report screen for the tapped entry. The texts are read from string resources when a
 * row view is created and kept in fields that bindItem reuses for every row. setItems replaces the
 * whole list and redraws all rows.
 */
package com.norrizo.hskk.adapter

import com.norrizo.comm.formatDouble
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.HskkExamHistoryItemBinding as AdapterHskkExamHistoryBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.HSKKExamHistory
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.hskk.HSKKExamReportActivity
import binding.ViewBindingAdapter
import util.DensityUtil
import util.UserPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExamHistoryAdapter :
    ViewBindingAdapter<AdapterHskkExamHistoryBinding>(AdapterHskkExamHistoryBinding::inflate) {

    private val dateFormat = SimpleDateFormat("yyyy.MM.dd ", Locale.ENGLISH)
    private var markFormatText = "%s分"
    private var markingMsg: String = "批改中"
    private val dataList = ArrayList<HSKKExamHistory>()

    override fun onBindingCreated(binding: AdapterHskkExamHistoryBinding, parent: ViewGroup) {
        markFormatText = parent.context.getString(R.string.score_format)
        markingMsg = parent.context.getString(R.string.correct_loading)

        val bgColor = if (UserPrefs.isNightMode()) "#1E262F" else "#FFFFFF"
        binding.examItemView.background = DrawableHelper.roundDrawable(
            bgColor, DensityUtil.dpToPx(parent.context, 13)
        )
    }

    override fun bindItem(binding: AdapterHskkExamHistoryBinding, position: Int) {
        try {
            val item = dataList[position]
            // commit_at holds seconds and Date takes milliseconds, so 1,700,000,000 becomes
            // 1,700,000,000,000; a null value falls back to 0, the epoch.
            val date = Date((item.commit_at ?: 0L) * 1000L)
            binding.historyItemTimeView.text = dateFormat.format(date)
            // Only status 1 shows scores; null or any other status blanks the answer score and
            // puts the marking message where the total would go. The total text is "/" followed by
            // score_format filled with the formatted total.
            if (item.status != null && item.status == 1) {
                binding.historyItemAnswerScoreView.text = formatDouble(item.answer_score).toString()
                binding.historyItemTotalScoreView.text =
                    "/" + markFormatText.format(formatDouble(item.total_score))
            } else {
                binding.historyItemAnswerScoreView.text = ""
                binding.historyItemTotalScoreView.text = markingMsg
            }

            // The listener is reset on every bind, so a recycled view opens the report of the item
            // it now shows.
            binding.examItemView.setOnClickListener { view ->
                openReport(item, view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openReport(item: HSKKExamHistory, view: View) {
        val bundle = Bundle()
        bundle.putString("hskk_id", item.hskk_id)
        bundle.putString("exam_id", item.exam_id)
        view.context.startActivityWithBundle(HSKKExamReportActivity::class.java, bundle)
    }

    fun setItems(items: ArrayList<HSKKExamHistory>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size
}
