/*
 * Shows a list of graded essays as rows, each with its title, content, creation date and either a
 * waiting view or a score bar; tapping a row marks it read and opens EssayActivity for it. The
 * rows come from items, which replaceItems or addItems fill, and both end in one full refresh;
 * bindItem reads it by position. Colours follow a night-mode flag read once at construction, and
 * onBindingCreated sets the corner radius in pixels before rows are bound. The click handler calls
 * readAction the first time an unread row is opened.
 */
package com.norrizo.essay.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.drawable.DrawableHelper
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.EssayItem
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import app.binding.EssayItemBinding as AdapterEssayListBinding
import com.norrizo.essay.EssayActivity
import util.UserPrefs
import util.DensityUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class EssayListAdapter(private val readAction: () -> kotlin.Unit) :
    ViewBindingAdapter<AdapterEssayListBinding>({ i, p, a -> AdapterEssayListBinding.inflate(i, p, a) }) {
    private val items = ArrayList<EssayItem>()
    // Starts as 13 and is replaced in onBindingCreated by 13dp in pixels, so bindItem uses the
    // pixel value once any row view has been created.
    private var cornerRadius = 13
    // Read once here, so a change of night mode after the adapter is built does not recolour its
    // rows.
    private val darkMode = UserPrefs.isNightMode()
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)

    override fun getItemCount(): Int = items.size

    override fun onBindingCreated(binding: AdapterEssayListBinding, parent: ViewGroup) {
        val context = parent.context
        cornerRadius = DensityUtil.dpToPx(context, 13)
        // The bar only displays a score, so touches on it are turned off.
        binding.essayItemSeekBar.isEnabled = false
        binding.readView.background = DrawableHelper.roundedSolidInt(
            if (darkMode) "#60FF666A" else "#FF666A",
            100
        )
    }

    override fun bindItem(binding: AdapterEssayListBinding, position: Int) {
        try {
            val item = items[position]
            binding.essayItemLayout.background = DrawableHelper.roundedSolidInt(if (darkMode) "#1E262F" else "#FFFFFF", cornerRadius)
            binding.essayItemTitleView.setTextOrHide(item.title)
            binding.essayItemContentView.setTextOrHide(item.content)
            binding.essayItemLayout.setOnClickListener {
                // readAction fires only on the first open of an unread item; the flag is set to 1
                // right after, so later taps on the same item skip it.
                if (item.read != 1) {
                    readAction.invoke()
                }
                item.read = 1
                binding.readView.setGone()
                val bundle = Bundle()
                bundle.putString("esy_id", item.id.toString())
                bundle.putString("exr_id", item.exrId.toString())
                it.context.startActivityWithBundle(EssayActivity::class.java, bundle)
            }
            // Status 3 means graded and shows the score bar; any other status shows the waiting
            // view and hides the unread marker.
            if (item.status == 3) {
                binding.essayItemWaitView.setGone()
                binding.essayItemSeekBar.show2()
            } else {
                binding.essayItemWaitView.show2()
                binding.essayItemSeekBar.setGone()
                binding.readView.setGone()
            }
            if (item.status == 3) {
                binding.readView.setVisibleIf(item.read != 1)
                val total_score = item.total_score ?: 0
                if (total_score > 0) {
                    // Integer percentage, truncated: a score of 45 out of 60 gives 75 and the
                    // success drawables, while 11 out of 20 gives 55 and the error ones.
                    val progress = 100 * item.score / total_score
                    binding.essayItemSeekBar.max = 100
                    binding.essayItemSeekBar.progress = progress
                    if (progress < 60) {
                        binding.essayItemSeekBar.progressDrawable =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.seekbar_error
                            )
                        binding.essayItemSeekBar.thumb =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.bg_progress_error
                            )
                    } else {
                        binding.essayItemSeekBar.progressDrawable =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.seekbar_success
                            )
                        binding.essayItemSeekBar.thumb =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.bg_progress_success
                            )
                    }
                } else {
                    // A missing or non-positive total gives no percentage, so the bar is shown
                    // empty in the error style.
                    binding.essayItemSeekBar.max = 100
                    binding.essayItemSeekBar.progress = 0
                    binding.essayItemSeekBar.progressDrawable =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.seekbar_error)
                    binding.essayItemSeekBar.thumb =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.bg_progress_error)
                }
            }
            // createdAt is in seconds; it is widened to Long before multiplying so that values
            // like 1,700,000,000 do not overflow Int on the way to milliseconds.
            binding.essayItemTimeView.text =
                dateFormat.format(Date(item.createdAt.toLong() * 1000))
        } catch (e: Exception) {
            // Any failure while binding is only printed, leaving the row with whatever was set
            // before it.
            e.printStackTrace()
        }
    }

    // Clears first and then reuses addItems, so only one refresh is sent.
    fun replaceItems(items: ArrayList<EssayItem>) {
        this.items.clear()
        addItems(items)
    }

    fun addItems(items: ArrayList<EssayItem>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
