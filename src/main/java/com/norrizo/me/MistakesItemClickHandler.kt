/*
 * Handles clicks on the mistakes list for NewCollectionActivity: the clicked position indexes the
 * buttons of the MistakesIndex this handler was built with, and that button's type picks the
 * screen to open.
 */
package com.norrizo.me

import android.os.Bundle
import com.norrizo.R
import com.norrizo.bean.MistakesIndex
import com.norrizo.passhsk.CollectionActivity
import com.norrizo.passhsk.adapter.MistakesAdapter
import util.UserPrefs

class MistakesItemClickHandler(private val index: MistakesIndex, private val activity: NewCollectionActivity):
    MistakesAdapter.OnItemClickListener {
    override fun onItemClick(i: Int) {
        if (this.index.buttons[i].type == "exercise_zyx") {
            val b = Bundle()
            b.putInt("type", 4)
            b.putString("title", activity.getString(R.string.me_collection))
            b.putString("level", UserPrefs.getInt2("local_current_level", 1).toString())
            activity.startActivityWithExtras(CollectionListActivity::class.java, b)
        } else {
            val b = Bundle()
            // Forwards this activity's own extras, such as unit_id and title, then adds the button
            // type under value.
            activity.intent.extras?.let { b.putAll(it) }
            b.putString("value", this.index.buttons[i].type)
            activity.startActivityWithExtras(CollectionActivity::class.java, b)
        }
    }

}
