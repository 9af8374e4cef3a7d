/*
 * Lists ErrorData groups as rows showing a title and a count, and makes each row open a deeper
 * screen when tapped. Each tap builds a Bundle with the item's lesson id, title and name_alias
 * plus the adapter's current type and ptitle. A row whose leaf flag is 1 adds its section id and
 * opens ExerciseListActivity. Any other row opens CollectionListActivity with the same keys, so
 * the list can be entered level by level.
 */
package com.norrizo.me.adapter

import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.ErrorData
import com.norrizo.comm.setOnClick
import com.norrizo.core.ExerciseListActivity
import com.norrizo.me.CollectionListActivity

class CollectionListAdapter(ctx : Context , ms : ArrayList<ErrorData>) : BaseAdapter<ErrorData>(ctx, ms) {
    /**
     * Read when a row is tapped rather than when it is bound, so a change applies to the next tap;
     * only the value 1 enables the analytics events below.
     */
    var type = 0
    var ptitle = ""

    class HolderView {
        lateinit var name : TextView
        lateinit var number : TextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view : View
        val holderView : HolderView
        if (convertView == null) {
            holderView = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_collection_list, null)
            holderView.name = view.findViewById(R.id.name)
            holderView.number = view.findViewById(R.id.number)
            view.tag = holderView
        } else {
            view = convertView
            holderView = view.getTag() as HolderView
        }
        val t = models?.get(position)
        holderView.name.text = t?.title
        holderView.number.text = "${t?.count}"

        // The listener is attached again on every bind, so its captured t is the item currently
        // shown at this position, not one from an earlier use of a recycled view.
        view.setOnClick {
            if(type == 1) {
                if (t?.name_alias != null) {
                    // Only the aliases listen, write and read log an event; other aliases and a
                    // null alias log nothing.
                    when (t?.name_alias) {
                        "listen" -> context.logAnalyticsEvent("IncorrectAnswers_List_Listening")
                        "write" -> context.logAnalyticsEvent("IncorrectAnswers_List_Writing")
                        "read" -> context.logAnalyticsEvent("IncorrectAnswers_List_Reading")
                    }
                }
            }
            val bundle = Bundle()
            // The lesson id goes in through a string template, so the next screen must read it
            // with getString, not getInt.
            bundle.putString("lesson_id", "${t?.lessonId}")
            bundle.putString("title", t?.title)
            bundle.putString("name_alias", t?.name_alias)
            bundle.putInt("type", type)
            bundle.putString("parentTitle", ptitle)
            // Only a leaf value of exactly 1 adds section_id and goes to the exercise list; every
            // other value reopens the collection list one level deeper.
            if (t?.leaf == 1) {
                bundle.putString("section_id", "${t?.sectionId}")
                openActivity(ExerciseListActivity::class.java, bundle)
            } else {
                openActivity(CollectionListActivity::class.java, bundle)
            }
        }

        return view
    }
}
