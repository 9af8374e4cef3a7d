/*
 * Fills each homework list row from a HomeworkListItem and reuses inflated rows through a
 * HolderView kept in the view's tag. Every row shows a title and a deadline. A submit time appears
 * only when createdAt is set: red when sec is negative, green otherwise. Status "2" or "3" shows
 * the accuracy group. Any other status shows the action text, plus a progress bar when a local
 * record exists for the item id.
 */
package com.norrizo.homework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.HomeworkListItem
import com.norrizo.comm.getOffHomeworkRecordNoHand
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2

class HomeworkListAdapter(ctx: Context, ms: ArrayList<HomeworkListItem>?) :
    BaseAdapter<HomeworkListItem>(ctx, ms) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: HolderView
        // On a row's first use, the layout is inflated and every child lookup is cached in a
        // holder stored as the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            holder = HolderView()
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_homework_list, null)
            holder.item = convertView
            holder.tvTitle = convertView.findViewById(R.id.tv_title)
            holder.tvDeadlineTime = convertView.findViewById(R.id.tv_deadline_time)
            holder.tvSubmitTime = convertView.findViewById(R.id.tv_submit_time)
            holder.tvLiveAction = convertView.findViewById(R.id.tv_live_action)
            holder.progress = convertView.findViewById(R.id.progress)
            holder.iconRight = convertView.findViewById(R.id.icon_right)
            holder.tvAnswerPercent = convertView.findViewById(R.id.tv_answer_percent)
            holder.tvAnswerPercentIcon = convertView.findViewById(R.id.tv_answer_percent_icon)
            holder.tvAnswerContent = convertView.findViewById(R.id.tv_answer_content)
            holder.groupAnswer = convertView.findViewById(R.id.group_answer)
            convertView.tag = holder
        } else {
            holder = convertView.getTag() as HolderView
        }
        // If models is null, item is null and the row falls to the else branch below with no
        // progress bar.
        val item = models?.get(position)
        holder.tvTitle.text = item?.title
        holder.tvDeadlineTime.text = String.format(
            context.getString(R.string.homework_dead_line) ?: "",
            item?.endTime
        )

        //作业过期
        holder.tvSubmitTime.setGone()
        // The submit time was hidden just above, so a recycled row stays hidden when this item has
        // no createdAt.
        if (item != null) {
            if (item.createdAt != null) {
                holder.tvSubmitTime.show2()
                // For example, sec = -5 picks the red template, while sec = 0 or 120 picks the
                // green one.
                if ((item.sec < 0)) {
                    holder.tvSubmitTime.setHtmlText(
                        String.format(
                            context.getString(R.string.homework_submit_time_red) ?: "",
                            item.createdAt
                        )
                    )
                } else {
                    holder.tvSubmitTime.setHtmlText(
                        String.format(
                            context.getString(R.string.homework_submit_time_green) ?: "",
                            item.createdAt
                        )
                    )
                }
            }
        }


        //作业待完成
        holder.progress.setGone()
        // Item is smart-cast to non-null inside this branch, and a null accuracy shows as "0".
        if (item?.status == "2" || item?.status == "3") {
            holder.groupAnswer.show2()
            holder.tvLiveAction.setGone()
            holder.tvAnswerPercent.text = "${item.accuracy ?: "0"}"
        } else {
            holder.groupAnswer.setGone()
            holder.tvLiveAction.show2()
            if (item?.id != null) {
                // The record's exr_total, converted with toInt, sets the bar's maximum and
                // ans_total sets its progress. For example, 10 and 4 fill four tenths of the bar.
                var offHomeWork = getOffHomeworkRecordNoHand(item.id!!)
                if (offHomeWork != null) {
                    holder.progress.show2()
                    holder.progress.setMax(offHomeWork.exr_total.toInt())
                    holder.progress.setProgress(offHomeWork.ans_total.toInt())
                }
            }

        }


        return convertView!!
    }

    /**
     * Every lateinit field is assigned before the holder becomes the tag, so a recycled row never
     * reads an uninitialized view.
     */
    inner class HolderView {
        lateinit var item: View
        lateinit var tvTitle: TextView
        lateinit var tvDeadlineTime: TextView
        lateinit var tvSubmitTime: TextView
        lateinit var tvLiveAction: TextView
        lateinit var progress: RoundCornerProgressBar
        lateinit var iconRight: ImageView
        lateinit var tvAnswerPercent: TextView
        lateinit var tvAnswerPercentIcon: TextView
        lateinit var tvAnswerContent: TextView
        lateinit var groupAnswer: Group
    }
}
