/*
 * Shows the mistakes index for the unit named by the unit_id extra. initPage sizes the header and
 * empty view from the screen width, attaches a MistakesAdapter and starts the first load.
 * loadMistakes fetches the index over HTTP, and showIndex either fills the list or shows the empty
 * view. A SectionSubmitEvent, delivered on the main thread, runs the same load again for the same
 * unit.
 */
package com.norrizo.me

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewCollectionBinding
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.bean.MistakesIndex
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.adapter.MistakesAdapter
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewCollectionActivity : BaseActivity() {
    /**
     * Inflated on first access, which also sets it as the content view; the first use of binding
     * in initPage triggers this.
     */
    private val binding: NewCollectionBinding by lazy(NewCollectionBindingInitializer(this))

    override fun needsEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: SectionSubmitEvent){
        loadMistakes(intent.stringExtra("unit_id"))
    }

    override fun initPage(bundle: Bundle?) {
        initToolbarTitle(
            intent.stringExtra("title"),
            binding.iconBack,
            binding.iconRight,
            binding.toolBarTitle
        )

        // Header height keeps a 690:1125 ratio to screen width; a 1080 px wide screen gives 1080 *
        // 690 / 1125 = 662 px after integer division.
        binding.headLayout.layoutParams.height = App.screenWidth * 690 / 1125
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        val params = binding.emptyView.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = App.screenWidth * 221 / 360
        // Must be assigned before loadMistakes runs, because showIndex uses this lateinit adapter.
        adapter = MistakesAdapter(this)
        binding.recyclerView.adapter = adapter

        loadMistakes(intent.stringExtra("unit_id"))
    }

    lateinit var adapter: MistakesAdapter

    private fun loadMistakes(unitId: String?) {
        HttpUtil.getMistakesIndex(unitId, object : HttpCallback<MistakesIndex>(this) {
            override fun onSuccess2(t: MistakesIndex) {
                showIndex(t)
            }
        })
    }

    private fun showIndex(t: MistakesIndex) {
        // A null or empty buttons list shows the empty view and hides the list with its old
        // items. The listener is rebuilt on each load so that click positions map to the latest
        // index.
        if (!t.buttons.isNullOrEmpty()) {
            binding.emptyView.setGone()
            binding.recyclerView.show2()
            adapter.replaceItems(t.buttons)
            adapter.setListener(MistakesItemClickHandler(t,this))
        } else {
            binding.recyclerView.setGone()
            binding.emptyView.show2()
        }
    }
}
