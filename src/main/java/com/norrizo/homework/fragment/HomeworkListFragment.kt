/*
 * Shows a paged homework list filtered by the status argument. Pull-to-refresh reloads page 1, and
 * scrolling to the bottom loads the next page. Both paths go through loadData, which is guarded by
 * the loading flag, replaces or appends adapter rows depending on more, and manages the load-more
 * footer and the empty views. EventBus events only set flags, and onResume then chooses between a
 * full reload and a redraw.
 */
package com.norrizo.homework.fragment

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.norrizo.BaseFragment
import com.norrizo.R
import com.norrizo.bean.HomeworkListItem
import com.norrizo.comm.setGone
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.show2
import com.norrizo.event.UpdateHomeworkList
import com.norrizo.event.UpdateHomeworkOffList
import com.norrizo.homework.HomeworkActivity
import com.norrizo.homework.HomeworkResultActivity
import com.norrizo.homework.adapter.HomeworkListAdapter
import http.HttpCallback
import com.norrizo.http.HttpUtil
import com.norrizo.utils.MyPtrHandler
import com.norrizo.utils.ScrollListener
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeworkListFragment : BaseFragment() {
    lateinit var adapter: HomeworkListAdapter
    private var status: String = ""
    /**
     * Set by UpdateHomeworkList and read in onResume, where it forces a reload from page 1 and
     * also clears needUpdateOff, since the reload covers it.
     */
    private var needUpdateOnline = false
    /**
     * Set by UpdateHomeworkOffList; it only triggers a redraw of the rows the adapter already
     * holds, with no request.
     */
    private var needUpdateOff = false
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateHomeworkOffList) {
        needUpdateOff = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateHomeworkList) {
        needUpdateOnline = true
    }

    override fun registerEvent() = true
    override fun layoutId() = R.layout.f_homework_list
    override fun initView(v: View) {
        if (context == null) return
        // A missing status argument becomes an empty string, which is passed unchanged as the
        // filter to homeworkList.
        status = arguments?.getString("status") ?: ""
        adapter = HomeworkListAdapter(context!!, arrayListOf())
        initLoadMoreView()

        setupRefresh(context, v.findViewById(R.id.ptrFrame), object : MyPtrHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // A pull during a running request is ignored; otherwise more = false makes
                // loadData replace the rows instead of appending.
                if (!loading) {
                    more = false
                    page = 1
                    loadData()
                }
            }
        })

        v.findViewById<ListView>(R.id.listView).setOnScrollListener(object : ScrollListener() {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // The count includes the footer, so with 20 rows plus the footer, count is 21 and
                // loading fires when position 20 is visible and scrolling stops.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.lastVisiblePosition == view.count - 1) {
                    if (more && !loading) {
                        page += 1
                        loadData()
                    }
                }
            }
        })

        v.findViewById<ListView>(R.id.listView).adapter = adapter
        v.findViewById<ListView>(R.id.listView).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapter.models?.getOrNull(position)?.let {
                    // Rows whose status is "2" or "3" open HomeworkResultActivity; any other
                    // status opens HomeworkActivity, both with the row id as homeworkId.
                    if (it.status != "2" && it.status != "3") {
                        val bundle = Bundle()
                        bundle.putString("homeworkId", it.id)
                        openActivity(HomeworkActivity::class.java, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("homeworkId", it.id)
                        openActivity(HomeworkResultActivity::class.java, bundle)
                    }
                }
            }
        })

        more = false
        page = 1
        loadData()
    }

    override fun onResume() {
        super.onResume()
        if (needUpdateOnline) {
            needUpdateOnline = false
            needUpdateOff = false
            more = false
            page = 1
            loadData()
        } else if (needUpdateOff) {
            needUpdateOff = false
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        loading = true
        HttpUtil.homeworkList(page.toString(), status, object : HttpCallback<ArrayList<HomeworkListItem>>(activity) {
            override fun onPage(t: ArrayList<HomeworkListItem>, isMore: Boolean) {
                super.onPage(t, isMore)
                // more still holds the value from before this request: true means this is a next
                // page to append, and false means a fresh first page that replaces the list.
                if (more) {
                    adapter.add(t)
                } else {
                    // Removing the footer before adding it back keeps a single footer even after
                    // repeated refreshes.
                    view!!.findViewById<ListView>(R.id.listView).removeFooterView(loadMoreView)
                    adapter.update(t)
                    view!!.findViewById<ListView>(R.id.listView).addFooterView(loadMoreView)
                }

                // more now comes from the response; when no further page exists, the footer is
                // dropped.
                more = isMore
                if (!more) {
                    view!!.findViewById<ListView>(R.id.listView).removeFooterView(loadMoreView)
                }

                // The empty views show only when the first page returns no rows; an empty later
                // page leaves them hidden.
                if (page == 1 && t.isEmpty()) {
                    view!!.findViewById<ImageView>(R.id.emptyView).show2()
                    view!!.findViewById<TextView>(R.id.emptyView1).show2()
                } else {
                    view!!.findViewById<ImageView>(R.id.emptyView).setGone()
                    view!!.findViewById<TextView>(R.id.emptyView1).setGone()
                }
            }

            override fun onFinish() {
                // When no page arrived, the scroll increment is undone, so if page 3 fails, page
                // goes back to 2 and the next scroll asks for 3 again.
                if (!pageReceived && page > 1) page--
                view?.findViewById<PtrFrameLayout>(R.id.ptrFrame)?.refreshComplete()
                loading = false
            }
        })
    }
}
