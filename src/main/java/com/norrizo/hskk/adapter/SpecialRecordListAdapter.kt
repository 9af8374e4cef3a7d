/*
 * Lists SpecialRecord entries as rows with a title and commit date. A scored record shows a
 * percentage bar coloured against a 60% line, and any other record shows a waiting view.
 * setRecords replaces the private list and appendRecords extends it, and each redraws everything.
 * onBindingCreated sets per-row styling once per created binding, and bindItem fills data by
 * position. A tap hides the unread dot and opens HSKKSpecialReportActivity with the record's id,
 * title and duration.
 */
package com.norrizo.hskk.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.SpecialRecordListBinding
import app.drawable.DrawableHelper
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.SpecialRecord
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.hskk.HSKKSpecialReportActivity
import util.DensityUtil
import util.UserPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SpecialRecordListAdapter : ViewBindingAdapter<SpecialRecordListBinding>({ inflater, parent, attachToParent ->
        SpecialRecordListBinding.inflate(inflater, parent, attachToParent)
}) {

    // Starts as 13 raw pixels until initItemView stores the 13dp conversion.
    private var cornerRadius: Int = 13

    private val records = ArrayList<SpecialRecord>()
    // A fixed Locale.ENGLISH keeps the dotted year.month.day output from following the device
    // locale.
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
    private val darkMode = UserPrefs.isNightMode()

    // Clears first and reuses appendRecords, so a replacement causes one notifyDataSetChanged.
    fun setRecords(items: ArrayList<SpecialRecord>) {
        records.clear()
        appendRecords(items)
    }

    fun appendRecords(items: ArrayList<SpecialRecord>) {
        records.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindingCreated(binding: SpecialRecordListBinding, parent: ViewGroup) {
        initItemView(binding, parent)
    }

    override fun bindItem(binding: SpecialRecordListBinding, position: Int) {
        try {
            val record = records[position]
            // 设置背景：根据是否开启夜间模式动态设置
            binding.recordItemLayout.background =
                DrawableHelper.roundedSolidInt(if (darkMode) "#1E262F" else "#FFFFFF", cornerRadius)
            binding.recordItemTitleView.setTextOrHide(record.lesson_title)
            binding.recordItemLayout.setOnClickListener {
                onRecordClick(binding, record, it)
            }
            // Status 1 means a score exists; every other status shows only the waiting view.
            when (record.status) {
                1 -> {
                    binding.recordItemWaitView.setGone()
                    binding.recordItemSeekBar.show2()
                    // The dot shows unless read is exactly 1, so a null read counts as unread.
                    binding.readView.setVisibleIf(record.read != 1)
                    val total = record.total_score ?: 0.0
                    // A total of zero or less skips the division and leaves the bar untouched.
                    if (total > 0) {
                        // This is the percentage of the total: 45 of 60 gives 75 and the success
                        // drawables. Below 60 the error drawables are used, and toInt truncates,
                        // so 59.9 shows as 59.
                        val script = (record.answer_score ?: 0.0) * 100 / total
                        binding.recordItemSeekBar.max = 100
                        binding.recordItemSeekBar.progress = script.toInt()
                        if (script < 60) {
                            binding.recordItemSeekBar.progressDrawable = ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.seekbar_error
                            )
                            binding.recordItemSeekBar.thumb = ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.bg_progress_error
                            )
                        } else {
                            binding.recordItemSeekBar.progressDrawable = ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.seekbar_success
                            )
                            binding.recordItemSeekBar.thumb = ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.bg_progress_success
                            )
                        }
                    }
                }
                else -> {
                    binding.recordItemWaitView.show2()
                    binding.recordItemSeekBar.setGone()
                    binding.readView.setGone()
                }
            }
            // Date takes milliseconds, so commit_at is multiplied by 1000; null becomes 0, the
            // epoch.
            binding.recordItemTimeView.text = dateFormat.format(Date((record.commit_at ?: 0L) * 1000L))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initItemView(binding: SpecialRecordListBinding, parent: ViewGroup) {
        cornerRadius = DensityUtil.dpToPx(parent.context, 13)
        // A disabled SeekBar ignores touch, so the bar only displays the score.
        binding.recordItemSeekBar.isEnabled = false
        // Set once per created row because it depends only on darkMode; the night colour is the
        // same red with 80 alpha.
        binding.readView.background = app.drawable.DrawableHelper.roundedSolidInt(if (darkMode) "#80FF666A" else "#FF666A", 100)
    }

    private fun onRecordClick(binding: SpecialRecordListBinding, record: SpecialRecord, it: View) {
        // Only this view's dot is hidden and record.read is not changed, so a later rebind decides
        // visibility again from the record.
        binding.readView.setGone()
        Bundle().apply {
            putString("hskk_id", record.hskk_id ?: "")
            putString("title", record.lesson_title ?: "")
            // Multiplied by 1000 before sending, e.g. 90 becomes 90000; a null duration sends 0.
            putLong("duration", (record.duration ?: 0L) * 1000)
            putBoolean("isHistory", true)
            it.context.startActivityWithBundle(HSKKSpecialReportActivity::class.java, this)
        }
    }
}
