/*
 * Lists mistake categories for the unit in the "unit_id" extra, loaded through
 * HttpUtil.loadMistakesIndex when the page opens. The list is reloaded on every
 * SectionSubmitEvent, which reaches the activity on the main thread because needsEventBus returns
 * true. Results replace the adapter's items, or the empty view is shown when there are none.
 * Tapping an "exercise_zyx" entry opens CollectionListActivity; any other entry opens
 * MistakesListActivity with this screen's extras plus the entry's type and label.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityMistakesBinding
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.MistakesIndex
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.http.HttpUtil
import com.norrizo.me.CollectionListActivity
import com.norrizo.passhsk.adapter.MistakesAdapter
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.UserPrefs

class MistakesActivity : BaseActivity() {
    // 通过反射调用inflate创建ViewBinding并设置为内容视图
    private val binding by lazy {
        val viewBinding = ActivityMistakesBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityMistakesBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Created in initPage before the first load, since the load's success callback writes to it.
     */
    lateinit var adapter : MistakesAdapter

    override fun needsEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SectionSubmitEvent) {
        // Reloads the list after a section is submitted.
        loadMistakes(intent.stringExtra("unit_id"))
    }

    private fun loadMistakes(unitId: String) {
        HttpUtil.loadMistakesIndex(unitId, object : HttpCallback<Any>(this) {
            override fun onSuccess2(t: Any) {
                val data = t as MistakesIndex
                if (data.buttons.isNullOrEmpty()) {
                    binding.emptyView.show2()
                } else {
                    binding.emptyView.setGone()
                    adapter.replaceItems(data.buttons)
                    // The listener is replaced on each load, so positions always index the buttons
                    // from the latest response.
                    adapter.setListener(object : MistakesAdapter.OnItemClickListener{
                        override fun onItemClick(position: Int) {
                            if (data.buttons[position].type == "exercise_zyx") {
                                val bundle = Bundle()
                                bundle.putInt("type", 1)
                                // Passes the stored "local_current_level" as a string, with 1 when
                                // none is stored.
                                bundle.putString("level", UserPrefs.getInt2("local_current_level", 1).toString())
                                bundle.putString("title", getString(R.string.me_mistakes_collection))
                                startActivityWithExtras(CollectionListActivity::class.java, bundle)
                            } else {
                                // Keeps the incoming extras, such as "unit_id", and overrides
                                // "type" and "title" with the tapped entry's values.
                                val bundle = Bundle().apply { intent.extras?.let { putAll(it) } }
                                bundle.putString("type", data.buttons[position].type)
                                bundle.putString("title", data.buttons[position].label)
                                startActivityWithExtras(MistakesListActivity::class.java, bundle)
                            }
                        }
                    })
                }
            }
        })
    }

    override fun initPage(bundle: Bundle?) {
        initToolbarTitle(intent.stringExtra("title"), binding.iconBack, binding.iconRight, binding.toolBarTitle)

        val recyclerViewLayoutManager = LinearLayoutManager(this)
        recyclerViewLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = recyclerViewLayoutManager

        (binding.emptyView.layoutParams as RelativeLayout.LayoutParams).topMargin = App.screenWidth*221/360
        adapter = MistakesAdapter(this)
        binding.recyclerView.adapter = adapter

        // The first load happens only after the adapter is attached.
        loadMistakes(intent.stringExtra("unit_id"))
    }
}
