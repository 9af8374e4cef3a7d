/*
 * Shows the options of a vote either as selectable choices (type 0) or as result bars (any other
 * type), using one row layout that holds both groups. Rows are recycled through a HolderView tag,
 * and both groups are hidden before the one for the current mode is shown. Tapping an option's
 * text passes the VotePlayerAnswer stored in that view's tag to selectAction, so the caller
 * decides what the choice does and triggers any redraw.
 */
package com.norrizo.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.gensee.vote.VotePlayerAnswer
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.comm.setGone
import com.norrizo.comm.show2

import okhttp3.internal.Util

/**投票选项列表*/
class LiveVoteAdapter(ctx: Context, ms: ArrayList<VotePlayerAnswer>?) : BaseAdapter<VotePlayerAnswer>(ctx, ms) {

    var type = 0 // 0: 选项, 其他: 结果
    var selectType = 0
    /**
     * Set by the caller; while it is null, taps on options do nothing.
     */
    var selectAction: ((VotePlayerAnswer) -> Unit)? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_live_vote_list, null)
            holder.item = view
            //common
            holder.tv_select_content = view.findViewById(R.id.tv_select_content)
            // The listener is attached only once, when the row is created, but it reads the tag at
            // click time, so it gets the answer most recently bound to this recycled row.
            holder.tv_select_content?.apply {
                setOnClickListener { clicked ->
                    selectAction?.invoke(clicked.tag as VotePlayerAnswer)
                }
            }

            // for select
            holder.tv_select_point = view.findViewById(R.id.tv_select_point)
            holder.group_select = view.findViewById(R.id.group_select)

            //for result
            holder.tv_answer_point = view.findViewById(R.id.tv_answer_point)
            holder.tv_answer_percent = view.findViewById(R.id.tv_answer_percent)
            holder.pb_answer = view.findViewById(R.id.pb_answer)
            holder.group_answer = view.findViewById(R.id.group_answer)

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        // Because both groups are hidden first, a row with no model is returned with neither group
        // visible.
        holder.group_answer?.setGone()
        holder.group_select?.setGone()

        val m = models?.get(position) ?: return view

        if (type == 0) { // select
            holder.group_answer?.setGone()
            holder.group_select?.show2()

            // The letter comes from the row position and wraps after 26, so position 27 shows "B"
            // again.
            holder.tv_select_point?.text = select[position % select.size]
            holder.tv_select_content?.text = m.m_strText
            holder.tv_select_content?.tag = m
            holder.tv_select_content?.setBackgroundResource(if (m.isM_bChoose) R.drawable.bg_live_vote_blue else R.drawable.bg_live_vote_gray)
        } else {
            holder.group_answer?.show2()
            holder.group_select?.setGone()
            holder.tv_answer_point?.text = select[position % select.size]
            // Integer division rounds down: 3 answers out of 7 voters gives 300 / 7 = 42%. When
            // there are no voters, the text shows 0% instead of dividing by zero.
            holder.tv_answer_percent?.text = "${if (m.m_nResultUser == 0) 0 else m.total * 100 / m.m_nResultUser}%"
            // The bar's max is the voter count and its progress is this option's count, so the
            // fill matches the percent text.
            holder.pb_answer?.max = m.m_nResultUser
            holder.pb_answer?.progress = m.total
            holder.pb_answer?.progressDrawable = context.resources.getDrawable(if (m.isM_bCorrect) R.drawable.live_progress_vote_right else R.drawable.live_progress_vote_wrong)
        }

        return view
    }


    /**
     * Option labels indexed by row position.
     */
    private var select = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")

    inner class HolderView {
        lateinit var item: View

        // select
        var tv_select_point: TextView? = null
        var tv_select_content: TextView? = null
        //result
        var tv_answer_point: TextView? = null
        var tv_answer_percent: TextView? = null
        var pb_answer: ProgressBar? = null

        var group_select: Group? = null
        var group_answer: Group? = null
    }

}
