/*
 * Shows a paged list of AI chat sessions under a header animation, with a session-type filter,
 * rows that swipe left to reveal a delete view, and a welcome header above the list. On start it
 * fetches the session types, takes the first one as the filter, and only then loads page 1.
 * Choosing another type, pulling to refresh, or a RefreshAiSessionEvent (acted on at the next
 * onResume) all send the list back to page 1. loadData shares page, hasMore, loading and
 * generation with its callbacks: loading blocks overlapping requests, and generation drops replies
 * from requests that a newer one has superseded.
 */
package com.norrizo.max

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.chat.ChatMainAdapter
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.ai.QaSearchActivity
import com.norrizo.bean.MaxMainListModel
import com.norrizo.bean.MaxMainModel
import com.norrizo.bean.SessionType
import com.norrizo.bean.User
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.RefreshAiSessionEvent
import app.binding.ActivityMaxMainBinding
import dialog.UserHolder
import org.greenrobot.eventbus.Subscribe
import http.AiSessionApi
import http.HttpCallback
import org.greenrobot.eventbus.ThreadMode
import paging.LoadMoreEvents
import paging.PagingHelper
import swipe.SwipeActions
import swipe.SwipeCallback
import swipe.SwipeTouchHelper
import util.UserPrefs

class MaxMainActivity : BaseActivity() {

    private val binding: ActivityMaxMainBinding by lazy {
        ActivityMaxMainBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    
    private var needsRefresh = false
    private var sessionType = ""
    private var page = 1
    private var hasMore = false
    private var loading = false
    private var generation = 0
    private val adapter: ChatMainAdapter = ChatMainAdapter { onSessionTypeChanged(it) }
    private var loadMoreWrapper: PagingHelper? = null

    override fun initPage(bundle: Bundle?) {
        // The header height keeps a 371:360 ratio to the screen width; for example, a 1080 px wide
        // screen gives 1080 * 371 / 360 = 1113 px.
        val btnHeight = (App.screenWidth * 371.0 / 360.0).toInt()
        binding.topAnimationView.layoutParams.height = btnHeight

        // In night mode a static image is shown and the JSON animation is never started.
        if (UserPrefs.isNightMode()) {
            binding.topAnimationView.setImageResource(R.mipmap.max_main)
        }else {
            binding.topAnimationView.setAnimation("svga_json/max_main.json")
            binding.topAnimationView.playAnimation()
        }

        binding.backView.setOnClickListener { onBackClicked(it) }

        binding.searchView.setOnClickListener { onSearchClicked(it) }

        binding.txView.setOnClickListener { onTxClicked(it) }

        binding.chaoMainRefreshLayout.setOnRefreshListener { onRefreshSwiped() }

        binding.chaoMainRecyclerView.adapter = adapter
        loadMoreWrapper = PagingHelper.of(adapter)
        // The paging helper calls onLoadMore near the end of the list, and each sessions reply
        // reports back to it through onLoadComplete.
        loadMoreWrapper?.setOnLoadMore { onLoadMore(it) }?.attach(binding.chaoMainRecyclerView)
        val callback = SwipeCallback()
        callback.setActions(object : SwipeActions {

            override fun onStateChanged(state: Int) {
            }

            override fun onMove(from: Int, to: Int) {
                adapter.moveItem(from, to)
            }

            override fun onSwiping(holder: RecyclerView.ViewHolder?, dX: Float, dY: Float) {
                val vh = holder as? ChatMainAdapter.ViewHolder
                // The row slides left no further than the width of its delete view
                val maxWidth = - (vh?.getDeleteView()?.width ?: 0)
                // With a 200 px delete view, maxWidth is -200, so a dX of -350 is clamped to -200,
                // while -120 or any positive dX is applied unchanged.
                val value = if (dX < maxWidth) -(vh?.getDeleteView()?.width ?: 0).toFloat() else dX
                vh?.getContentView()?.translationX = value
            }

            override fun getSwipeView(holder: RecyclerView.ViewHolder?): View {
                // If the holder or the view is missing, a detached View is returned, so the swipe
                // helper never receives null.
                return holder?.itemView?.findViewById<View>(R.id.chaoMainItemView) ?: View(this@MaxMainActivity)
            }
        })
        SwipeTouchHelper(callback).attachToRecyclerView(binding.chaoMainRecyclerView)
        showLoadingDialog()
        // The first page is requested from onFinish of the types call rather than from onSuccess2;
        // if the types list is empty, sessionType stays an empty string.
        loadSessionTypes { loadData() }
    }

    private fun onSessionTypeChanged(item: SessionType) {
        // Picking the type that is already shown does nothing, and a null type compares as an
        // empty string. Setting loading back to false lets the reload start even while an older
        // request is still running; the newer generation number then discards that older reply.
        if (sessionType != (item.type ?: "")) {
            sessionType = item.type ?: ""
            page = 1
            hasMore = false
            loading = false
            loadData()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSearchClicked(view: View) {
        startActivity(QaSearchActivity::class.java)
    }

    private fun onTxClicked(view: View) {
        UserHolder.fetchUser { onUserChecked(it) }
    }

    private fun onUserChecked(user: User) {
        // Either ai_max == 1 or a positive max_expired opens the usage screen; any other user goes
        // to the purchase screen with a "from" extra.
        if (user.ai_max == 1) {
            startActivity(MaxTXActivity::class.java)
        } else if ((user.max_expired ?: 0L) > 0L) {
            startActivity(MaxTXActivity::class.java)
        } else {
            startActivityWithExtra(BuyMaxActivity::class.java, "from", "查看Max消耗记录")
        }
    }

    private fun onRefreshSwiped() {
        page = 1
        hasMore = false
        loading = false
        loadData()
    }

    private fun onLoadMore(event: LoadMoreEvents.LoadMoreEvent) {
        // The page advances only when the last reply reported more data and no request is running.
        if (hasMore && !loading) {
            page++
            loadData()
        }
    }

    private fun loadData() {
        // One sessions request at a time; calls made while loading is true are dropped, and
        // replies to a request superseded by a newer one are ignored.
        if (loading) return
        loading = true
        // Each request gets a new generation number. After a type switch, for example, a late
        // reply for the old type finds gen != generation and changes nothing.
        val gen = ++generation
        AiSessionApi.loadSessions(page, null, sessionType, object : HttpCallback<ArrayList<MaxMainListModel>>() {
            override fun onPage(items: ArrayList<MaxMainListModel>, hasMore: Boolean) {
                if (gen != generation) return
                loadMoreWrapper?.onLoadComplete(hasMore)
                // Append while paging, otherwise replace the list
                if (this@MaxMainActivity.hasMore) {
                    adapter.addItems(items)
                } else {
                    adapter.replaceItems(items)
                }
                // This is stored after the append-or-replace choice, so the next reply appends
                // only if this one said more pages exist.
                this@MaxMainActivity.hasMore = hasMore
            }

            override fun onFinish() {
                if (gen != generation) return
                // If no page arrived, page steps back so the next load-more asks for the same page
                // again; for example, a failed page 3 leaves page at 2, and the next scroll
                // requests 3 again.
                if (!pageReceived && page > 1) page--
                binding.chaoMainRecyclerView.show2()
                // loading is cleared only by the current generation, so a superseded reply cannot
                // unblock a newer request.
                setLoading(false)
                binding.chaoMainRefreshLayout.isRefreshing = false
                dismissLoadingDialog()
            }
        })

        // The welcome header is fetched only with the first page, and its reply is not checked
        // against generation.
        if (page == 1) {
            AiSessionApi.loadWelcome(object : HttpCallback<MaxMainModel>() {
                override fun onSuccess2(data: MaxMainModel) {
                    adapter.setHead(data)
                }
            })
        }
    }

    private fun loadSessionTypes(onDone: () -> Unit) {
        AiSessionApi.loadSessionTypes(object : HttpCallback<ArrayList<SessionType>>() {
            override fun onSuccess2(types: ArrayList<SessionType>) {
                sessionType = types.firstOrNull()?.type ?: ""
                adapter.setTypes(types)
            }

            override fun onFinish() {
                onDone()
            }
        })
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshAiSessionEvent) {
        // The event only sets a flag; the reload happens in onResume, once the screen is in front
        // again.
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()
        // hasMore is set to false so that the reloaded first page replaces the list instead of
        // being appended to it.
        if (needsRefresh) {
            needsRefresh = false
            hasMore = false
            page = 1
            loadData()
        }
    }

    /**
     * This is called from the sessions callback's onFinish to end the single-request guard.
     */
    fun setLoading(value: Boolean) {
        loading = value
    }
}
