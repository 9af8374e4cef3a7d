/*
 * Binds each recorded lesson into a list row, showing its 1-based number, intro, duration, title
 * and a play icon. The icon's look and the row's click target depend on the lesson's state. Locked
 * lessons (visible not 1) show a lock and open the VIP purchase. Unlocked ones open the record
 * player with source, highlight the last-played lesson, and may reveal a homework button. Rows are
 * recycled, so every bind resets the parts that vary.
 */
package com.norrizo.live.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.live.LiveRecordActivity
import app.binding.LiveRecordItemBinding
import util.UserPrefs
import com.norrizo.comm.isNewVipPlus

class LiveRecordListAdapter(private val ctx: Context, ms: ArrayList<LiveRecordItemBean>) :
    ViewBindingAdapter<LiveRecordItemBinding>(LiveRecordItemBinding::inflate) {

    private var items: ArrayList<LiveRecordItemBean> = ms

    private var source: String = ""

    /**
     * Orange marks the last-played lesson; normalColor is picked once, when the adapter is built,
     * from the night-mode setting.
     */
    private val highlightColor = Color.parseColor("#FF7527")
    private val normalColor = Color.parseColor(
        if (UserPrefs.isNightMode()) "#3FA2FB" else "#274157"
    )

    /**
     * A lesson counts as last played when its lessonId equals the id stored under
     * local_live_record_history_id.
     */
    private val LiveRecordItemBean.isLastPlayed: Boolean
        get() = UserPrefs.getString2("local_live_record_history_id") == lessonId

    private val LiveRecordItemBean.isDemo: Boolean
        get() = audition_status == 1

    override fun bindItem(binding: LiveRecordItemBinding, i: Int) {
        val bean = items[i]
        binding.tvPosition.text = "${i + 1}"
        binding.tvContent.text = bean.intro
        binding.tvTime.text = bean.videoDuration
        // Reset on every bind because views are reused; only unlocked lessons with workable equal
        // to 1 show it again.
        binding.imageHomework.setGone()
        binding.imageHomework.setOnClickListener {//作业详情
            val bundle = Bundle()
            bundle.putString("lesson_id", bean.lessonId.toString())//课节id
            bundle.putString("key_homework_come_from", "2")//来源
            it.context.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
        }

        if (bean.isDemo) {
            val string = ctx.getString(R.string.live_record_demo)
            binding.tvTagDemo.text = string
            binding.tvTagDemo.show2()
            // The text is a space, the demo label, four spaces, then the title. The spans cover
            // the leading space, the label and one following space, so a 2-character label gives
            // indices 0 to 4 exclusive, drawn white at 12dp.
            val spannableStringBuilder = SpannableStringBuilder(" $string    ${bean.title}")
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                0,
                1 + string.length + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(12, true), 0, 1 + string.length + 1, Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = spannableStringBuilder
        } else {
            binding.tvTagDemo.setGone()
            binding.tvTitle.text = bean.title
        }

        if (bean.visible != 1) {//不可见则需要解锁，跳转VIP页面
            // Locked rows always use the normal color and lock icon, even for the last-played
            // lesson.
            binding.tvTitle.setTextColor(normalColor)
            binding.imagePlay.setImageResource(R.mipmap.icon_live_record_list_lock)

            binding.root.setOnClickListener {
                it.context.openVipBuy(false, "VideoCourse", "VideoCourse")
                // The enter-course event is logged only when isNewVipPlus is false, the same rule
                // the unlocked branch uses.
                if (!isNewVipPlus()) it.context.logAnalyticsEvent("VideoCourse_EnterCourse${bean.lessonId}")
            }
        } else {//可见即可观看，跳转播放页
            when {
                bean.isLastPlayed -> {
                    binding.imagePlay.setImageResource(R.mipmap.icon_live_record_list_play_history)
                    binding.tvTitle.setTextColor(highlightColor)
                }

                else -> {
                    binding.imagePlay.setImageResource(R.mipmap.icon_live_record_list_play)
                    binding.tvTitle.setTextColor(normalColor)
                }
            }
            // The click lambda captures this row's bean and replaces any listener left on the
            // reused view by an earlier item.
            binding.root.setOnClickListener {
                LiveRecordActivity.start(it.context, bean, source)
                if (!isNewVipPlus()) it.context.logAnalyticsEvent("VideoCourse_EnterCourse${bean.lessonId}")
            }

            if (bean.workable == 1) {
                binding.imageHomework.show2()
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
