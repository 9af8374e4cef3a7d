/*
 * Shows one filtered set of study material as a paged vertical list and opens the study screen for
 * a tapped item. initView reads the fragment arguments (position, model filter and type), wires
 * the adapter to the RecyclerView and a PagingHelper, then requests the first page. Each later
 * scroll-triggered load raises layoutMode, which is sent as the page number. isLoadMore allows one
 * request at a time, and isReady decides whether a result replaces or extends the adapter's items.
 * A tap either routes to the VIP purchase screen when access is denied, or hands the loaded items
 * over through AppState.pendingList and starts MaterialStudyActivity.
 */
package com.norrizo.passhsk.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.MaterialUnitListBinding as FMaterialUnitListBinding
import http.HttpCallback
import com.norrizo.bean.MaterialFilter
import com.norrizo.bean.SectionItem
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.openVipBuyFragment
import com.norrizo.event.ShowPinYinEvent
import com.norrizo.event.ShowTrEvent
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.MaterialStudyActivity
import com.norrizo.passhsk.adapter.MaterialBaseAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.LoadMoreEvents.LoadMoreEvent
import paging.PagingHelper
import util.AppState

class MaterialUnitListFragment :
    BaseBindingFragment<FMaterialUnitListBinding>(FMaterialUnitListBinding::inflate) {
    /**
     * Read from the arguments; it is sent with each request and picks the analytics event,
     * purchase module and study screen name, with "word", "grammar" and "discern" handled.
     */
    var type: String? = null
        private set
    private var filter: MaterialFilter? = null
    private var position = 0
    private var loader: PagingHelper? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowPinYinEvent) {
        adapter.setPinyinVisible(event.isShow)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowTrEvent) {
        adapter.setTrVisible(event.isShow)
    }

    /**
     * PagingHelper calls this when the list nears its end. It returns early until a page has
     * reported hasNext (isReady true) or while a request is still running, so one request never
     * bumps the page number twice.
     */
    private fun onLoadMore(event: LoadMoreEvent?) {
        if (!isReady || isLoadMore) return
        layoutMode++ //page ++
        loadData()
    }

    private fun loadData() {
        if (isLoadMore) {
            return
        }
        // Set before the request so onLoadMore and any second loadData call stop here until
        // onFinish clears it.
        isLoadMore = true

        var module: String = ""
        var key: String = ""
        // The module and key sent to the server come from the filter entry chosen by position;
        // position 1 sends items[1].key and items[1].value. With no entries both go out as empty
        // strings.
        if (!filter?.items.isNullOrEmpty()) {
            module = filter?.items?.get(position)?.key.toString()
            key = filter?.items?.get(position)?.value.toString()
        } else {
            adapter.setMode(-2)
        }

        HttpUtil.getMaterialList(
            layoutMode,
            type,
            filter?.key,
            filter?.value,
            module,
            key,
            null,
            object : HttpCallback<ArrayList<SectionItem>>(activity) {
                // The first result, while isReady is still false, replaces whatever the adapter
                // holds, and later results are appended. isReady then takes hasNext, so a last
                // page stops further onLoadMore calls.
                override fun onPage(sections: ArrayList<SectionItem>, hasNext: Boolean) {
                    loader?.setHasMore(hasNext)

                    if (isReady) {
                        adapter.appendItems(sections)
                    } else {
                        adapter.replaceItems(sections)
                    }
                    isReady = hasNext
                }

                override fun onFinish() {
                    // A later page that returned nothing is requested again on the next scroll.
                    if (!pageReceived && isReady) layoutMode--
                    isLoadMore = false
                }
            })
    }

    override fun initView(v: View) {
        adapter = MaterialBaseAdapter(context)
        adapter.setListener(object : MaterialBaseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Taps are logged per type; other types log nothing but still open the study
                // screen.
                when (type) {
                    "word" -> this@MaterialUnitListFragment.logAnalyticsEventFragment("Courses_ContentBank_Vocab_ClickWord"
                    )

                    "grammar", "discern" -> this@MaterialUnitListFragment.logAnalyticsEventFragment("Courses_ContentBank_Grammar_ClickGrammar"
                    )
                }

                // "access" defaults to true, so only an explicit false sends the tap to the
                // purchase screen; a type without a module passes the fragment's class name as the
                // screen.
                if (arguments != null) {
                    if (arguments?.getBoolean("access", true) != true) {
                        val module = when (type) {
                            "word" -> "companion_vocab"
                            "grammar", "discern" -> "companion_grammar"
                            else -> ""
                        }
                        val screen = if (module == "") "MaterialUnitListFragment" else module
                        this@MaterialUnitListFragment.openVipBuyFragment(true, screen)
                        return
                    }
                }

                val bundle = Bundle()
                // The study activity gets only the tapped index in its bundle, so the whole list
                // goes through the shared AppState.pendingList, cleared first so items from an
                // earlier list do not remain.
                AppState.pendingList.clear()
                AppState.pendingList.addAll(adapter.items)
                bundle.putInt(
                    "index", position
                )

                if (type == "word") {
                    bundle.putString(
                        "screenName",
                        "Companion_ContentBank_Vocab_Study"
                    )
                } else if (type == "grammar" || type == "discern") {
                    bundle.putString(
                        "screenName",
                        "Companion_ContentBank_Grammar_Study"
                    )
                }

                openActivityWithBundle(MaterialStudyActivity::class.java, bundle)
            }
        })

        // The adapter is already assigned above these returns, so the click listener and event
        // handlers find it set even when setup stops here.
        if (context == null) return
        if (arguments == null) return
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        requireBinding().recyclerView.setLayoutManager(layoutManager)
        position = arguments!!.getInt("position", 0)

        // filter and type must be read before loadData, because the request sends both.
        filter = arguments?.getSerializable("model") as? MaterialFilter
        type = arguments?.getString("type")
        requireBinding().recyclerView.setAdapter(adapter)
        // PagingHelper wraps the same adapter set on the RecyclerView, and its load-more listener
        // feeds onLoadMore.
        loader = PagingHelper.create(adapter)
        loader?.setOnLoadMoreListener { event: LoadMoreEvent? -> this.onLoadMore(event) }
            ?.attachTo(requireBinding().recyclerView)
        loadData()
    }

    /**
     * Returning true opts this fragment in to the base class's event-bus handling; the
     * ShowPinYinEvent and ShowTrEvent handlers are its subscribers.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    lateinit var adapter: MaterialBaseAdapter
}
