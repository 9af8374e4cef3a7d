/*
 * Shows a download progress bar for a list of cache files and downloads them one at a time when
 * tapped. setData keeps only entries whose downloadPath does not end in "/". If none remain, it
 * shows the finished state at once. Each tap starts a chain: downloadNext fetches the first
 * pending item, marks it done on success and calls itself again, while updateProgress redraws the
 * bar. When every item is done, updateProgress hides the bar, shows finishedView and calls
 * allDownloadBack.
 */
package com.norrizo.exam.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.binding.ExamResStatusBinding
import util.DensityUtil
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.CacheFile
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.utils.ApiTaskManager
import kotlin.math.max

class ExamResStatusView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * This can fire inside setData, so assign it before calling setData.
     */
    var allDownloadBack: () -> Unit = {}

    inner class DownloadItem(
        val file: CacheFile,
        var status: Int = 0
    )

    private val binding = ExamResStatusBinding.inflate(
        android.view.LayoutInflater.from(context), this, false
    )

    private val format by lazy {
        context.getString(R.string.downloading_format)
    }

    private val minWidth by lazy {
        DensityUtil.dpToPx(context, 14)
    }

    private val items = arrayListOf<DownloadItem>()

    /**
     * Set for the length of a chain, so repeated taps do not start overlapping downloads.
     */
    private var downloading = false

    init {
        addView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        ApiTaskManager.instance.register()
        binding.textView.text = context.getString(R.string.exam_download)
        binding.textView.background = DrawableHelper.roundedSolidInt("#333FA2FB", DensityUtil.dpToPx(context, 14))
        binding.bgView.background = DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(context, 14))
        binding.textView.setOnClickListener {
            if (downloading) return@setOnClickListener
            downloading = true
            // Draws the starting state before the first download; with 0 of 4 finished this shows
            // "0%" and a bar at minWidth.
            updateProgress()
            downloadNext()
        }
    }

    // Downloads pending files one after another, refreshing the progress after each success.
    private fun downloadNext() {
        // Status 0 means pending, 1 finished. A failed file keeps 0 and ends the chain, so it is
        // picked again on the next tap.
        val item = items.firstOrNull { it.status == 0 }
        if (item == null) {
            downloading = false
            updateProgress()
            return
        }
        ApiTaskManager.instance.downloadCacheFile(item.file) { ok ->
            if (ok) {
                item.status = 1
                // When nothing is pending, downloadNext's null branch does the final refresh, so
                // the finished state is not applied twice.
                if (items.any { it.status == 0 }) updateProgress()
                downloadNext()
            } else {
                // The chain stops here. The failed item keeps status 0 and the bar stays where it
                // was.
                downloading = false
            }
        }
    }

    private fun updateProgress() {
        // Read at call time; it is 0 before layout, in which case max keeps the bar at minWidth.
        val totalWidth = binding.root.width
        val total = items.size
        val finished = items.count { it.status == 1 }
        // With an empty list, 0 equals 0 and this branch runs, so the division below never sees a
        // zero total.
        if (finished == total) {
            binding.textView.setGone()
            binding.bgView.setGone()
            binding.finishedView.show2()
            allDownloadBack()
        } else {
            // Integer division rounds down: with 1 of 3 finished this gives 33%, and a 300 px root
            // gives a 100 px bar.
            val percent = finished * 100 / total
            binding.textView.text = String.format(format, "${percent}%")
            binding.bgView.layoutParams.width = max(minWidth, totalWidth * finished / total)
            binding.bgView.requestLayout()
        }
    }

    fun setData(list: ArrayList<CacheFile>) {
        for (file in list) {
            if (!file.downloadPath.endsWith("/")) {
                // Items are appended, so calling setData twice accumulates both lists.
                items.add(DownloadItem(file))
            }
        }
        if (items.isEmpty()) {
            binding.textView.setGone()
            binding.bgView.setGone()
            binding.finishedView.show2()
            allDownloadBack()
        }
        this.show2()
    }
}
