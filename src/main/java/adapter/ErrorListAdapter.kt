/*
 * Shows error-collection entries with a title and a count, and turns a tap into navigation. The
 * owner sets type and parentTitle through the setters, and they are read only when a row is
 * tapped, so values set after binding still apply. When type is 1, a tap also logs an analytics
 * event chosen by the entry's name_alias. Leaf entries open the exercise list, and all others open
 * a nested collection list with the same extras.
 */
package adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import com.norrizo.bean.ErrorData
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.core.ExerciseListActivity
import app.binding.CollectionListItemBinding
import com.norrizo.me.CollectionListActivity

class ErrorListAdapter(ctx: Context, list: ArrayList<*>) : ExerciseAdapter2(ctx, list) {

    private var type = 0
    private var parentTitle = ""

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val binding = view?.let {
            CollectionListItemBinding.bind(it)
        } ?: CollectionListItemBinding.inflate(LayoutInflater.from(parent.context))

        val data = modelList?.get(i) as ErrorData?

        binding.name.text = data?.title
        // With a null entry this shows the text null, because toString is called on the null
        // count.
        binding.number.text = data?.count.toString()

        // Each bind replaces the listener, so a recycled row always navigates for the entry it
        // currently shows.
        binding.root.setOnClickListener {
            onItemClick(this, data, it)
        }

        return binding.root
    }

    private fun onItemClick(adapter: ErrorListAdapter, data: ErrorData?, view: View) {
        if (adapter.type == 1) {
            // Aliases other than read, write and listen, including null, log nothing.
            when (data?.name_alias) {
                "read" -> {
                    adapter.context2.logAnalyticsEvent("IncorrectAnswers_List_Reading") //阅读	IncorrectAnswers_List_Reading
                }
                "write" -> {
                    adapter.context2.logAnalyticsEvent("IncorrectAnswers_List_Writing") //写作	IncorrectAnswers_List_Writing
                }
                "listen" -> {
                    adapter.context2.logAnalyticsEvent("IncorrectAnswers_List_Listening") //听力	IncorrectAnswers_List_Listening
                }
            }
        }

        val bundle = Bundle()
        // A null entry or lessonId is written as the string null.
        bundle.putString("lesson_id", "${data?.lessonId}")
        bundle.putString("title", data?.title)
        bundle.putString("name_alias", data?.name_alias)
        bundle.putInt("type", adapter.type)
        bundle.putString("parentTitle", adapter.parentTitle)

        // Only leaf == 1 adds section_id and opens the exercise list. A null entry falls to the
        // else branch.
        if (data?.leaf == 1) {
            bundle.putString("section_id", "${data.sectionId}")
            adapter.startActivityWithBundle(ExerciseListActivity::class.java, bundle)
        } else {
            adapter.startActivityWithBundle(CollectionListActivity::class.java, bundle)
        }
    }

    fun setParentTitle(title: String) {
        parentTitle = title
    }

    fun setType(value: Int) {
        type = value
    }
}
