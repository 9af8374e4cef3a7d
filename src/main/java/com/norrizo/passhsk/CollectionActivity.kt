package com.norrizo.passhsk

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CollectionBinding
import app.binding.PopCollectFilterBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BngCollectFilter
import com.norrizo.bean.SectionItem
import com.norrizo.comm.*
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.adapter.CollectOptionsAdapter
import com.norrizo.passhsk.adapter.SearchAdapter
import dialog.PopupBuilderHelper
import http.HttpCallback
import paging.PagingHelper
import util.AppState

/**
 * Lists the user's saved items, filtered by a popup, with paged loading and multi-select delete.
 * The fields type, value, page, loading, hasMore and loadGen are shared between the click handlers
 * and the two network callbacks, and every request path reads and updates them.
 */
class CollectionActivity : BaseActivity() {
    // 首次访问时 inflate 布局并设置为内容视图
    private val binding: CollectionBinding by lazy {
        CollectionBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private lateinit var adapter: SearchAdapter
    private lateinit var optionsAdapter: CollectOptionsAdapter
    private lateinit var popWindow: PopupBuilderHelper
    /**
     * type and value are sent to getCollectList as the filter's key and value. page is the 1-based
     * page to request, and loading blocks a second load or delete while a request is in flight.
     */
    var type = ""
    var value = ""
    var page = 1
    var loading = false
    /**
     * hasMore holds the flag from the last page received. Before a new page is stored, it also
     * decides whether that page is appended to the list or replaces it.
     */
    var hasMore = false

    override fun needsEventBus() = false

    private var loadMoreHelper: PagingHelper? = null
    /**
     * loadGen is bumped on each filter change, and loadData captures it per request. A response
     * whose captured value no longer matches is ignored, and its onFinish starts a fresh load.
     */
    private var loadGen = 0

    override fun initPage(savedInstanceState: Bundle?) {
        adapter = SearchAdapter(this, binding.selectAll)
        val title = getString(R.string.pass_hsk_menu3)
        initToolbarIcon(title, binding.iconBack, binding.iconRight, binding.toolBarTitle, R.mipmap.back_black)

        val filterPopLayout = PopCollectFilterBinding.inflate(LayoutInflater.from(this))
        popWindow = PopupBuilderHelper.Builder(this)
            .setContentView(filterPopLayout.root)
            .setAnimationStyle(R.style.anim_options_top)
            .create()

        // ⭐ 初始化 RecyclerView & Adapter（只需的做一次）
        filterPopLayout.recyclerView.setLayoutManager(
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        )
        optionsAdapter = CollectOptionsAdapter(this, null)
        filterPopLayout.recyclerView.setAdapter(optionsAdapter)
        optionsAdapter.setListener(object : CollectOptionsAdapter.OnOptionSelectedListener {
            override fun onOptionSelected(position: Int, filter: BngCollectFilter?) {
                // This local type shadows the field of the same name, which is why the field is
                // set through this@CollectionActivity below.
                var type = filter?.value
                if(type == "1"){
                    this@CollectionActivity.logAnalyticsEvent("Courses_Saved_FilterVocab")
                }else if(type == "2"){
                    this@CollectionActivity.logAnalyticsEvent("Courses_Saved_FilterGrammar");
                }else{
                    this@CollectionActivity.logAnalyticsEvent("Courses_Saved_FilterAll");
                }
                binding.selectView.setText(filter?.label)
                // Resetting hasMore to false makes the next onPage replace the list instead of
                // appending. If a load is already running, loadData returns early, but the bumped
                // loadGen makes that request's onFinish reload with the new filter.
                hasMore = false
                page = 1
                // With a null filter, toString() yields the text "null", and that text is stored
                // and sent.
                this@CollectionActivity.type = filter?.key.toString()
                this@CollectionActivity.value = filter?.value.toString()
                loadGen++
                loadData()
                popWindow.dismiss2()
            }
        })

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.setAdapter(adapter)
        val pagingHelper = PagingHelper.create(adapter)
        loadMoreHelper = pagingHelper
        // PagingHelper.create may return null, and in that case no load-more listener is attached.
        pagingHelper?.setOnLoadMore {

            // page is advanced before the request. If no page arrives, onFinish steps it back, so
            // a failed page 3 is asked for again on the next scroll.
            if (hasMore && !loading) {
                page++
                loadData()
            }
        }?.attach(binding.recyclerView)

        binding.delView.setOnClickListener {
            // Selection mode cannot be toggled on an empty list.
            if (adapter.getItemCount() <= 0) return@setOnClickListener
            adapter.setSelectionMode(!adapter.isSelectionMode())
            if (adapter.isSelectionMode()) {
                binding.delLayout.show2()
            } else {
                binding.delLayout.setGone()

            }

        }

        binding.selectAllLayout.setOnClickListener {
            // The tag holds the select-all state. Only 1 counts as selected, so the initial null
            // tag means the first tap selects all.
            if (binding.selectAll.tag == 1) {
                binding.selectAll.tag = 0
                binding.selectAll.setImageResource(R.mipmap.select_n)
            } else {
                binding.selectAll.tag = 1
                binding.selectAll.setImageResource(R.mipmap.select_y)
            }
            adapter.selectAll(binding.selectAll.tag == 1)
        }

        binding.selectLayout.setOnClickListener { v ->

            popWindow.showAsDropDown(v, 0, -v.height / 4)

        }

        binding.delAll.setOnClickListener {
            if (loading) return@setOnClickListener
            val list = adapter.getSelectedItems()
            // 埋点：根据第一个已选项的 entityType 发送不同事件
            if (list.isNotEmpty()) {
                val first = list[0].entityType
                when (first) {
                    "word" -> this.logAnalyticsEvent("Courses_Saved_RemoveSaved_Vocab")
                    "grammar", "discern" -> this.logAnalyticsEvent("Courses_Saved_RemoveSaved_Grammar")
                    else -> {
                        // 其他类型不打点
                    }
                }
            }

            // Selection mode and the select-all icon are reset right away, before the server
            // answers. Items are only removed from the list in onSuccess2.
            deleteItems(list)
            adapter.setSelectionMode(false)
            binding.delLayout.setGone()
            binding.selectAll.tag = 0
            binding.selectAll.setImageResource(R.mipmap.select_n)
        }

        adapter.setOnItemClickListener(object : SearchAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: SectionItem) {
                // 跳转到学习页面
                val bundle = Bundle()
                // pendingList is cleared and then refilled with the adapter's current items. This
                // gives the next screen the full list, with "index" pointing at the tapped item.
                AppState.pendingList.clear()
                AppState.pendingList.addAll(adapter.getItems())
                bundle.putInt("index", position)
                this@CollectionActivity.startActivityWithBundle(MaterialStudyActivity::class.java, bundle)

                // 埋点：根据 entityType 发送不同事件
                val entityType = adapter.getItems()[position].entityType
                when (entityType) {
                    "word" -> {
                        this@CollectionActivity.logAnalyticsEvent("Courses_Saved_VocabDetail")
                    }
                    "grammar", "discern" -> {
                        this@CollectionActivity.logAnalyticsEvent("Courses_Saved_GrammarDetail")
                    }
                    else -> {
                        // 对于未知类型或不需要埋点的类型，不执行任何操作
                    }
                }
            }
        })


        // The first load uses the key "type" with the value from the intent, at page 1 with
        // hasMore false, so its result replaces the list.
        type = "type"
        value = getStringExtra(intent, "value")
        loadData()
    }

    private fun loadData() {
        if (loading) {
            return
        }
        loading = true
        val gen = loadGen
        HttpUtil.getCollectList(page, type, value, object : HttpCallback<ArrayList<SectionItem>>(this) {
            override fun onFinish() {
                loading = false
                // This request belonged to an older filter, so the load is rerun with the current
                // type, value and page. page was already reset to 1 by the filter handler.
                if (gen != loadGen) {
                    loadData()
                } else if (!pageReceived && page > 1) {
                    page--
                }
            }

            override fun onPage(t: ArrayList<SectionItem>, _hasMore: Boolean) {
                // Pages from an outdated filter are dropped without touching the UI.
                if (gen != loadGen) return
                // ⭐ 统一结束 loading & 控制"没有更多"
                loadMoreHelper?.loadFinished(_hasMore)
                // hasMore here is still the previous page's flag. True means this is a follow-up
                // page and is appended. False means a first page, which replaces the list and
                // exits selection mode. The new flag is stored afterwards.
                if (hasMore) {
                    adapter.addItems(t)
                } else {
                    adapter.setSelectionModeQuietly(false)
                    binding.delLayout.setGone()
                    binding.selectAll.tag=0
                    binding.selectAll.setImageResource(R.mipmap.select_n)
                    adapter.replaceItems(t)
                    updateEmptyState()
                }
                hasMore = _hasMore
            }
        })
    }

    private fun deleteItems(items: List<SectionItem>) {
        // This returns without removing anything when a load is in flight; the caller checks this
        // first and keeps selection mode.
        if (loading) {
            return
        }
        loading = true

        // The ids are joined with a trailing comma. For example, ids 5 and 9 give "5,9,".
        var ids = ""
        for (item in items) {
            ids += "${item.id},"
        }
        HttpUtil.bngCollectRemove(ids, object : HttpCallback<String>(this) {
            override fun onFinish() {
                loading = false
            }

            override fun onSuccess2(t: String) {
                // The removed items are taken out of the list only after the server reports
                // success, and the empty view is refreshed.
                adapter.removeItems(items)
                updateEmptyState()
            }

        })
    }

    private fun updateEmptyState() {
        // The empty view is shown only when the adapter holds no items, and hidden otherwise.
        if (adapter.getItemCount() == 0) {
            binding.emptyView.show2()
        } else {
            binding.emptyView.setGone()
        }
    }

}
