/*
 * Shows a paged, pull-to-refresh list of saved vocabulary words for one tab (index) and word set
 * (vid), loaded from the server. EventBus events from the hosting activity drive refresh, edit
 * mode and the test button. Test and edit events act only in the fragment whose index matches,
 * while the no-edit event resets every instance. In edit mode rows toggle checkboxes and the test
 * button deletes the checked words; otherwise it starts a ten-word quiz. Deletes call wordAddOrDel
 * with false and change the adapter only in the success callback. The host must be
 * VocabularyCollectedListActivity, since the casts throw otherwise.
 */
package com.norrizo.vocabulary.fragment

import com.norrizo.comm.showFragmentToast
import com.norrizo.comm.showFragmentToastRes
import com.norrizo.comm.logAnalyticsEventFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import com.baoyz.swipemenulistview.SwipeMenuCreator
import com.baoyz.swipemenulistview.SwipeMenuItem
import com.baoyz.swipemenulistview.SwipeMenuListView
import com.norrizo.BaseFragment
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.comm.setupRefresh
import com.norrizo.event.VocabularyCollectedEvent
import com.norrizo.event.VocabularyEditEvent
import com.norrizo.event.VocabularyNoEditEvent
import com.norrizo.event.VocabularyTestEvent
import http.HttpCallback
import com.norrizo.http.HttpUtil
import com.norrizo.utils.MyPtrHandler
import com.norrizo.utils.ScrollListener
import com.norrizo.view.MyPtrFrameLayout
import com.norrizo.vocabulary.VocabularyActivity
import com.norrizo.vocabulary.VocabularyCollectedListActivity
import com.norrizo.vocabulary.VocabularyDetailActivity
import com.norrizo.vocabulary.adapter.VocabularyCollectedListAdapter
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.util.PtrLocalDisplay
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VocabularyColletedFragment : BaseFragment() {
    /**
     * Tab position from the arguments; it is sent with each list request, matched against
     * event.index, and 0 also enables swipe-to-delete.
     */
    var index: Int = 0
    /**
     * Word set id from the arguments, empty if absent, forwarded to the list request and to the
     * detail and quiz screens.
     */
    var vid = ""
    /**
     * Assigned in initView; any handler or callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: VocabularyCollectedListAdapter

    override fun layoutId(): Int {
        return R.layout.f_vocabulary_collected
    }

    override fun registerEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyCollectedEvent) {
        // autoRefresh shows the pull-down indicator and runs onRefreshBegin, which reloads from
        // page 1.
        view.ptrFrame.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyTestEvent) {
        if (index == event.index) {
            testVoc()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyEditEvent) {
        if (index == event.index) {
            editBtb()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocabularyNoEditEvent) {
        // No index check here, so every fragment leaves edit mode and the shared activity buttons
        // get their default labels.
        adapter!!.updateCheckBox(false)
        (activity as VocabularyCollectedListActivity).rightBtn.text = getString(R.string.btn_edit)
        (activity as VocabularyCollectedListActivity).testBtn.text =
            getString(R.string.title_vocabulary_collect_test)
    }

    override fun initView(v: View) {
        arguments?.let {
            // A missing "vid" becomes an empty string.
            vid = it.getString("vid") ?: ""
            index = it.getInt("index")
        }
        // The load-more view is built before the first request because onPage adds and removes it
        // as a footer.
        initLoadMoreView()
        adapter = VocabularyCollectedListAdapter(activity!!, null)
        v.listView.adapter = adapter
        setupRefresh(context, v.ptrFrame, object : MyPtrHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Resetting page to 1 and more to false makes the next onPage replace the list
                // rather than append to it.
                page = 1
                more = false
                wordCollect()
            }
        })
        v.listView.setOnScrollListener(object : ScrollListener() {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // The next page loads only when scrolling stops with the last row visible, the
                // last reply said more pages exist, and no request is running.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.lastVisiblePosition == view.count - 1) {
                    if (more && !loading) {
                        page++
                        wordCollect()
                    }
                }
            }
        })
        // The first load starts right away, without waiting for a pull.
        wordCollect()
        if (index == 0) {
            // Swipe-to-delete menu
            val mCreator = SwipeMenuCreator { menu ->
                val deleteItem = SwipeMenuItem(context)
                deleteItem.background = ColorDrawable(Color.RED)
                deleteItem.width = PtrLocalDisplay.dp2px(90f)
                deleteItem.title = getString(R.string.btn_delete)
                deleteItem.titleSize = 17
                deleteItem.titleColor = Color.WHITE
                menu.addMenuItem(deleteItem)
            }
            v.listView.setMenuCreator(mCreator)
            // The lambda's index parameter shadows the field; returning false lets the library
            // close the menu after the click.
            v.listView.setOnMenuItemClickListener(SwipeMenuListView.OnMenuItemClickListener { position, menu, index ->
                this@VocabularyColletedFragment.logAnalyticsEventFragment("Self_Vocab_RemoveSavedWords"
                )
                val vocabularyGrammar = adapter!!.getItem(position)
                wordDel(vocabularyGrammar)
                false
            })
        }
        v.listView.setOnItemClickListener { parent, view, position, id ->
            if (adapter!!.showCheckBox) {
                // In edit mode a tap flips checked, with null treated as unchecked, so null
                // becomes true.
                if (adapter!!.getItem(position) != null)
                    adapter.getItem(position)?.let { it.checked = adapter.getItem(position)?.checked != true }
                adapter!!.notifyDataSetChanged()
            } else {
                // Outside edit mode the detail screen gets a copy of the whole list and the tapped
                // position as its start index.
                val bundle = Bundle()
                val models = ArrayList<VocabularyGrammar>()
                adapter?.models?.let { models.addAll(it) }
                val model = VocabularyList(getString(R.string.title_vocabulary_collect), models)
                bundle.putSerializable("model", model)
                bundle.putInt("index", position)
                bundle.putString("vid", vid)
                bundle.putString("stage", "")
                bundle.putString("stageCount", "")
                bundle.putBoolean("isCollect", true)
                openActivity(VocabularyDetailActivity::class.java, bundle)
            }
        }
    }

    /**
     * Toggles edit mode; while it is on, the right button reads cancel and the test button reads
     * delete.
     */
    private fun editBtb() {
        if (adapter!!.showCheckBox) {
            adapter!!.updateCheckBox(false)
            (activity as VocabularyCollectedListActivity).rightBtn.text =
                getString(R.string.btn_edit)
            (activity as VocabularyCollectedListActivity).testBtn.text =
                getString(R.string.title_vocabulary_collect_test)
        } else {
            adapter!!.updateCheckBox(true)
            (activity as VocabularyCollectedListActivity).rightBtn.text = getString(R.string.cancel)
            (activity as VocabularyCollectedListActivity).testBtn.text = getString(R.string.btn_delete)
        }
    }

    private fun testVoc() {
        // In edit mode the test button deletes the checked words
        if (adapter!!.showCheckBox) {
            adapter!!.updateCheckBox(false)
            (activity as VocabularyCollectedListActivity).rightBtn.text =
                getString(R.string.btn_edit)
            (activity as VocabularyCollectedListActivity).testBtn.text =
                getString(R.string.title_vocabulary_collect_test)
            // Gathers the checked words; each model's checked must be non-null here because of the
            // !! operator.
            val lis = ArrayList<VocabularyGrammar>()
            adapter?.models?.let {
                for (vocabularyGrammar in it) {
                    if (vocabularyGrammar.checked!!) {
                        lis.add(vocabularyGrammar)
                    }
                }
            }
            // An empty selection sends no request, since the list overload checks the size first.
            wordDel(lis)
        } else {
            val m = adapter!!.count
            // A quiz needs at least ten words; with 7 a toast is shown and nothing opens.
            if (m < 10) {
                this@VocabularyColletedFragment.showFragmentToastRes(R.string.msg_vocabulary_ten)
                return
            }
            val bundle = Bundle()
            val models = ArrayList<VocabularyGrammar>()
            adapter?.models?.let { models.addAll(it) }
            // The copy is shuffled and its first ten are taken: 25 words give a random ten,
            // exactly 10 gives all ten in random order.
            Collections.shuffle(models)
            val list = ArrayList<VocabularyGrammar>()
            if (models.size > 10) {
                list.addAll(models.subList(0,10))
            } else
                list.addAll(models)

            val model = VocabularyList(getString(R.string.title_vocabulary_collect), list)
            bundle.putSerializable("model", model)
            bundle.putString("vid", vid)
            bundle.putString("stage", "")
            bundle.putBoolean("isCollect", true)
            bundle.putString("stageCount", "")
            // The level argument is passed through as is and may be null.
            bundle.putString("level", arguments?.getString("level"))
            openActivity(VocabularyActivity::class.java, bundle)
        }
    }

    private fun wordCollect() {
        HttpUtil.wordCollect(
            index,
            vid,
            page,
            object : HttpCallback<ArrayList<VocabularyGrammar>>(activity) {
                // Every fetched word is marked collected = 1, as this list holds only saved words.
                override fun onPage(t: ArrayList<VocabularyGrammar>, isMore: Boolean) {
                    for (v in t) {
                        v.collected = 1
                    }
                    // more still holds the previous reply's flag: true means this is a later page
                    // and is appended, false (first load or refresh) replaces the data. The footer
                    // is removed before update and added back after it, so only one copy is
                    // attached.
                    if (more)
                        adapter.add(t)
                    else {
                        view.listView.removeFooterView(loadMoreView)
                        adapter.update(t)
                        view.listView.addFooterView(loadMoreView);
                    }
                    // more then takes the server's flag; when no pages remain, the footer is
                    // removed so the list ends without a load-more row.
                    more = isMore
                    if (!more) {
                        view.listView.removeFooterView(loadMoreView)
                    }
                }

                // The dialog is dismissed and the refresh indicator stopped here.
                override fun onFinish() {
                    dismissProgressDialog()
                    view.ptrFrame.refreshComplete()
                }
            })
    }

    /**
     * Deletes one swiped word; the row leaves the adapter only in onSuccess2, so a failed call
     * keeps it shown.
     */
    private fun wordDel(m: VocabularyGrammar?) {
        showProgressDialog()
        HttpUtil.wordAddOrDel(
            m?.id.toString(),
            false,
            object : HttpCallback<Msg>(activity) {
                override fun onSuccess2(t: Msg) {
                    this@VocabularyColletedFragment.showFragmentToast(t.msg)
                    m?.let { adapter.removeObj(it) }
                }

                override fun onFinish() {
                    dismissProgressDialog()
                }
            })
    }

    private fun wordDel(ms: ArrayList<VocabularyGrammar>) {
        if (ms.size > 0) {
            showProgressDialog()
            // Ids are sent joined with "-"
            var ids = ""
            for (v in ms) {
                ids += v.id.toString() + "-"
            }
            if (ids.endsWith("-")) {
                ids = ids.substring(0, ids.lastIndex)
            }
            HttpUtil.wordAddOrDel(ids, false, object : HttpCallback<Msg>(activity) {
                override fun onSuccess2(t: Msg) {
                    this@VocabularyColletedFragment.showFragmentToast(t.msg)
                    // Removes exactly the words whose ids were sent.
                    adapter.removeObjs(ms)
                }

                override fun onFinish() {
                    dismissProgressDialog()
                }
            })
        }
    }
}

/**
 * These extension properties run findViewById on every access; nothing is cached.
 */
private val View.listView: SwipeMenuListView get() = findViewById(R.id.listView)
private val View.ptrFrame: MyPtrFrameLayout get() = findViewById(R.id.ptrFrame)
