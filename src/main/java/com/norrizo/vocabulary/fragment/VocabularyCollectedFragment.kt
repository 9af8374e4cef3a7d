/*
 * Shows the user's collected vocabulary words in a paged pull-to-refresh list, with
 * swipe-to-delete on one word, batch delete of checked words, and a test on ten random words.
 * initView reads the "vid", "index" and "level" arguments, builds the adapter, wires the refresh,
 * scroll and click listeners, and starts the first load. The host activity drives the edit and
 * test buttons through EventBus events, and only the fragment whose index matches the event acts.
 * startTest does one of two jobs: in edit mode it deletes the checked words, otherwise it starts
 * the test. The index also picks which server endpoint is used for deletes.
 */
package com.norrizo.vocabulary.fragment

import com.norrizo.comm.showFragmentToast
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import app.adapter.VocabularyCheckAdapter
import app.base.BaseBindingFragment
import app.binding.VocabularyCollectedBinding
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.showFragmentToastRes
import com.norrizo.event.VocabularyCollectedEvent
import com.norrizo.event.VocabularyEditEvent
import com.norrizo.event.VocabularyNoEditEvent
import com.norrizo.event.VocabularyTestEvent
import com.norrizo.http.HttpUtil
import com.norrizo.vocabulary.VocabularyActivity
import com.norrizo.vocabulary.VocabularyCollectedListActivity
import com.norrizo.vocabulary.VocabularyDetailActivity
import http.HttpCallback
import dialog.BaseScrollListener
import dialog.OnRefreshListener
import com.baoyz.swipemenulistview.SwipeMenuCreator
import com.baoyz.swipemenulistview.SwipeMenuItem
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtil
import util.UserPrefs

class VocabularyCollectedFragment : BaseBindingFragment<VocabularyCollectedBinding>(VocabularyCollectedBinding::inflate) {
    /**
     * Tab position taken from the "index" argument and sent to wordCollect. A value of 1 routes
     * deletes to removeCollected, and any other value routes them to wordAddOrDel.
     */
    private var index: Int = 0
    /**
     * Taken from the "vid" argument, or empty when it is absent. It is sent to wordCollect and
     * passed on to the activities this fragment opens.
     */
    private var vocabularyId: String = ""

    /**
     * Assigned in initView. Any handler that reads it before initView has run would throw.
     */
    lateinit var adapter: VocabularyCheckAdapter

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyCollectedEvent) {
        // Starts the refresh listener set in initView, which goes back to page one and reloads the
        // list.
        binding.ptrFrame.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyTestEvent) {
        // The activity sends this event to every tab, and only the matching tab starts a test or a
        // delete.
        if (index == event.index) {
            startTest()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyEditEvent) {
        if (index == event.index) {
            // Toggles edit mode. On entering it, the test button is relabelled as delete, so the
            // next VocabularyTestEvent makes startTest delete instead of test.
            if (adapter.isCheckable) {
                adapter.isCheckable = false
                (activity as VocabularyCollectedListActivity).editView.text = getString(R.string.btn_edit)
                (activity as VocabularyCollectedListActivity).startTest.text = getString(R.string.title_vocabulary_collect_test)
            } else {//编辑
                adapter.isCheckable = true
                (activity as VocabularyCollectedListActivity).editView.text = getString(R.string.cancel)
                (activity as VocabularyCollectedListActivity).startTest.text = getString(R.string.btn_delete)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyNoEditEvent) {
        // Acts on every tab whatever its index. The as? casts leave the labels untouched when the
        // fragment is not attached to a VocabularyCollectedListActivity.
        adapter.isCheckable = false
        (activity as? VocabularyCollectedListActivity)?.editView?.text = getString(R.string.btn_edit)
        (activity as? VocabularyCollectedListActivity)?.startTest?.text = getString(R.string.title_vocabulary_collect_test)
    }

    /**
     * 开始测试（或者删除）
     */
    private fun startTest() {
        // Edit mode is closed and its labels restored before the checked words are gathered and
        // sent for deletion.
        if (adapter.isCheckable) {//删除
            adapter.isCheckable = false
            (activity as VocabularyCollectedListActivity).editView.text = getString(R.string.btn_edit)
            (activity as VocabularyCollectedListActivity).startTest.text = getString(R.string.title_vocabulary_collect_test)
            val dalWords: ArrayList<VocabularyGrammar> = arrayListOf()
            adapter.modelList?.filterIsInstance<VocabularyGrammar>()?.forEach {
                if (it.checked) {
                    dalWords.add(it)
                }
            }
            deleteWords(dalWords)
        } else {//测试
            // The test needs at least ten words. With 9 words the user gets a toast and no
            // activity opens.
            if (adapter.count < 10) {
                this@VocabularyCollectedFragment.showFragmentToastRes(R.string.msg_vocabulary_ten)
                return
            }
            val bundle = Bundle()
            val list: ArrayList<VocabularyGrammar> = arrayListOf()
            adapter.modelList?.let {
                list.addAll(it.filterIsInstance<VocabularyGrammar>())
            }
            // Shuffling first makes the first ten a random sample. For example, 25 saved words
            // give ten picked at random.
            list.shuffle()

            val simList: ArrayList<VocabularyGrammar> = arrayListOf()
            if (list.size > 10) {
                simList.addAll(list.subList(0, 10))
            } else {
                simList.addAll(list)
            }
            // The stored level defaults to 1 and goes into VocabularyList. The "level" argument
            // string is forwarded on its own below.
            val level = UserPrefs.getInt2("local_current_level", 1)
            bundle.putSerializable("model", VocabularyList(level, getString(R.string.title_vocabulary_collect), simList))
            bundle.putString("vid", vocabularyId)
            bundle.putString("stage", "")
            bundle.putBoolean("isCollect", true)
            bundle.putString("stageCount", "")
            bundle.putString("level", arguments?.getString("level"))
            openActivityWithBundle(VocabularyActivity::class.java, bundle)
        }
    }

    /**
     * 加载词汇
     **/
    private fun loadCollectedWords() {
        // layoutMode serves as the page number. onFinish clears the dialog and the refresh
        // indicator whatever the result.
        HttpUtil.wordCollect(index, vocabularyId, getLayoutMode(), object : HttpCallback<ArrayList<VocabularyGrammar>>(activity) {
            override fun onFinish() {
                dismissDialog()
                binding.ptrFrame.refreshComplete()
            }

            // Each page is marked collected = 1 before it is shown.
            override fun onPage(t: ArrayList<VocabularyGrammar>, hasNextPage: Boolean) {
                t.forEach {
                    it.collected = 1
                }
                // When ready is true, an earlier page reported more pages, so this page is
                // appended. When it is false, as after a refresh, the list is replaced. The footer
                // is removed and added again around the replacement so only one footer stays
                // attached.
                if (isReady()) {
                    adapter.addAllModels(t)
                } else {
                    binding.listView.removeFooterView(getLoadMoreView())
                    adapter.setModels(t)
                    binding.listView.addFooterView(getLoadMoreView())
                }
                // Example: a refresh loads page 1 with ready false, so the list is replaced. If
                // hasNextPage is true, ready becomes true and the footer stays. Scrolling to the
                // end then loads page 2, which is appended.
                setReady(hasNextPage)
                if (!isReady()) binding.listView.removeFooterView(getLoadMoreView())
            }
        })
    }

    /**
     * 删除单个词汇
     */
    private fun deleteWord(item: VocabularyGrammar?) {
        showDialog()
        // Uses the same endpoint rule as deleteWords: tab 1 calls removeCollected, and other tabs
        // call wordAddOrDel with false.
        if (index == 1) {
            HttpUtil.removeCollected(item?.id.toString(), object : HttpCallback<Msg>(activity) {
                override fun onFinish() {
                    dismissDialog()
                }

                override fun onSuccess2(t: Msg) {
                    this@VocabularyCollectedFragment.showFragmentToast(t.msg)
                    // The row is removed from the adapter only after the server reports success.
                    item?.let { adapter.deleteModel(item) }
                }
            })
        } else {
            HttpUtil.wordAddOrDel(item?.id.toString(), false, object : HttpCallback<Msg>(activity) {
                override fun onFinish() {
                    dismissDialog()
                }

                override fun onSuccess2(t: Msg) {
                    this@VocabularyCollectedFragment.showFragmentToast(t.msg)
                    item?.let { adapter.deleteModel(item) }
                }
            })
        }
    }

    /**
     * 批量删除词汇
     */
    private fun deleteWords(items: ArrayList<VocabularyGrammar>) {
        // An empty selection does nothing and shows no dialog.
        if (items.size > 0) {
            showDialog()
            // Ids are joined with "-" and the trailing dash is trimmed. For example, ids 3 and 7
            // build "3-7-", which becomes "3-7".
            var ids = ""
            items.forEach {
                ids += "${it.id}-"
            }
            if (ids.endsWith("-")) {
                ids = ids.substring(0, ids.lastIndex)
            }
            val callback = object : HttpCallback<Msg>(activity) {
                override fun onFinish() {
                    dismissDialog()
                }

                override fun onSuccess2(t: Msg) {
                    this@VocabularyCollectedFragment.showFragmentToast(t.msg)
                    // The checked words are removed locally only after the server reports success.
                    adapter.removeAllModels(items)
                }
            }
            if (index == 1) {
                HttpUtil.removeCollected(ids, callback)
            } else {
                HttpUtil.wordAddOrDel(ids, false, callback)
            }
        }
    }

    override fun initView(view: View) {
        vocabularyId = arguments?.getString("vid") ?: ""
        // Falls back to 0 when the arguments are missing.
        index = arguments?.getInt("index") ?: 0

        //设置列表显示
        inflateLoadMore()

        // The adapter starts empty and is filled by onPage.
        adapter = VocabularyCheckAdapter(view.context, arrayListOf())
        adapter.setLevelLabel(arguments?.getString("level")?:"")
        binding.listView.adapter = adapter

        // A refresh resets to page 1 and clears ready, so the first page replaces the list instead
        // of being appended.
        setupRefresh(context, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefresh(frame: PtrFrameLayout) {
                setLayoutMode(1)
                setReady(false)
                loadCollectedWords()
            }
        })
        // Loads the next page when scrolling stops at the last row.
        binding.listView.setOnScrollListener(object : BaseScrollListener() {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // view.count includes the footer row, so seeing the footer counts as reaching
                    // the end. A load starts only when more pages exist and no load is already
                    // running.
                    if (view.lastVisiblePosition == view.count - 1 && isReady() && !isLoadMore()) {
                        // Moves to the next page number before the request goes out.
                        setLayoutMode(getLayoutMode() + 1)
                        loadCollectedWords()
                    }
                }
            }
        })

        // The first load uses the page number and ready state already held by the base fragment,
        // without the reset that a refresh does.
        loadCollectedWords()

        //设置滑动菜单
        binding.listView.setMenuCreator(SwipeMenuCreator { menu ->
            val deleteItem = SwipeMenuItem(context)
            deleteItem.setBackground(ColorDrawable(Color.parseColor("#E95A4E")))
            // The red delete button is 70dp wide.
            deleteItem.setWidth(DensityUtil.dpToPx(70f))
            deleteItem.setIcon(R.mipmap.del_white)
            menu.addMenuItem(deleteItem)
        })
        //设置滑动菜单点击监听
        binding.listView.setOnMenuItemClickListener { position, _, _ ->
            this@VocabularyCollectedFragment.logAnalyticsEventFragment("Self_Vocab_RemoveSavedWords")
            // Returning false lets the list close the swipe menu after the delete starts.
            deleteWord(adapter.getItem(position) as VocabularyGrammar?)
            false
        }

        //点击事件
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            if (adapter.isCheckable) {
                // In edit mode a tap flips the row's checked flag, and notifyDataSetChanged
                // redraws the checkboxes.
                if (adapter.getItem(position) != null) {
                    (adapter.getItem(position) as VocabularyGrammar?)?.checked =
                        !((adapter.getItem(position) as VocabularyGrammar?)?.checked ?: false)
                }
                adapter.notifyDataSetChanged()
            } else {
                // Outside edit mode, the detail screen opens with the full list, and the tapped
                // position is passed as "index".
                val bundle = Bundle()
                val list: ArrayList<VocabularyGrammar> = arrayListOf()
                adapter.modelList?.let {
                    list.addAll(it.filterIsInstance<VocabularyGrammar>())
                }
                val level = UserPrefs.getInt2("local_current_level", 1)
                bundle.putSerializable("model", VocabularyList(level, getString(R.string.title_vocabulary_collect), list))
                bundle.putInt("index", position)
                bundle.putString("vid", vocabularyId)
                bundle.putString("stage", "")
                bundle.putString("stageCount", "")
                bundle.putBoolean("isCollect", true)
                openActivityWithBundle(VocabularyDetailActivity::class.java, bundle)
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}

/**
 * These private extensions give the ready, load-more, page and footer fields of the base fragment
 * getter and setter names.
 */
private fun BaseBindingFragment<*>.isReady() = isReady
private fun BaseBindingFragment<*>.setReady(ready: Boolean) { isReady = ready }
private fun BaseBindingFragment<*>.isLoadMore() = isLoadMore
private fun BaseBindingFragment<*>.getLayoutMode() = layoutMode
private fun BaseBindingFragment<*>.setLayoutMode(mode: Int) { layoutMode = mode }
private fun BaseBindingFragment<*>.getLoadMoreView() = loadMoreView
/**
 * Gives the adapter's checkable flag the name isCheckable used throughout this fragment.
 */
private var VocabularyCheckAdapter.isCheckable: Boolean get() = checkable; set(value) { checkable = value }
