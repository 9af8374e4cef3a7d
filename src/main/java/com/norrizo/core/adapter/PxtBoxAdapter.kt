/*
 * Styles a row of text boxes by how an answer compares with a list of results. updateResult builds
 * a flag list, 1 for a match and 0 for a mismatch, then refreshes the adapter. getView then maps
 * each position's flag to a success, error or neutral style. updateResult must run before getView
 * for any box to be colored; until then every box is neutral.
 */
package com.norrizo.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.comm.setTextColorRes

import java.util.ArrayList

class PxtBoxAdapter constructor(ctx: Context, val ms: ArrayList<String>) : BaseAdapter<String>(ctx, ms) {
    /**
     * Flags are index-aligned with the boxes; any position past the end of this list is styled as
     * neutral.
     */
    val list = ArrayList<Int>()

    /**
     * The list is cleared first, so a null ans leaves every box neutral. If ans exactly matches an
     * entry in resultList, every item of ms is marked 1. Otherwise the dash-separated parts of the
     * first result are compared with those of ans by index: ans "a-b-c" against result "a-c-c"
     * gives 1, 0, 1. An empty resultList leaves the list empty.
     */
    fun updateResult(resultList : List<String>, ans: String?){
        list.clear()
        if (ans != null) {
            if (resultList.contains(ans)){
               ms.forEach {
                   list.add(1)
               }
            }else{
                if (resultList.isNotEmpty()) {
                    val anss = ans.split("-")
                    val resS = resultList[0].split("-")
                    resS.forEachIndexed { index, s ->
                        if (index < anss.size && s == anss[index]){
                            list.add(1)
                        }else{
                            list.add(0)
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    class HolderView {
        lateinit var title: TextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: HolderView
        val mView: View
        if (convertView == null) {
            view = HolderView()
            mView = LayoutInflater.from(context).inflate(R.layout.adapter_pxt_box, null)
            view.title = mView.findViewById<TextView>(R.id.title)
            mView.tag = view
        } else {
            mView = convertView
            view = mView.tag as HolderView
        }

        // -1 means no flag exists for this position, which selects the neutral style in the else
        // branch below.
        val type = if (position < list.size) list[position] else -1

        when(type){
            1 -> {
                view.title.setTextColorRes(R.color.text_success)
                view.title.setBackgroundResource(R.drawable.bg_box_success)
            }
            0 -> {
                view.title.setTextColorRes(R.color.text_error)
                view.title.setBackgroundResource(R.drawable.bg_box_error)
            }
            else -> {
                view.title.setTextColorRes(R.color.text_3)
                view.title.setBackgroundResource(R.drawable.pxt_box)
            }
        }

        view.title.text = models?.get(position)

        return mView
    }

}
