/*
 * Shows a paged list of reviews for the intent's "unit_id", with a header sized from the screen
 * width that fades as the list scrolls. The page, hasMore and loading fields are shared by
 * loadReviews, the load-more callback and the SectionSubmitEvent handler. The first page replaces
 * the list and toggles the empty view, and later pages are appended.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import http.HttpCallback
import com.norrizo.App
import com.norrizo.bean.ReviewModel
import com.norrizo.BaseActivity
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.stringExtra
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.adapter.ReviewAdapter
import app.binding.ReviewActivityBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.PagingHelper

class ReviewActivity : BaseActivity() {


    var hasMore = false
    var loading = false


    private val binding: ReviewActivityBinding by lazy { ReviewActivityBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    lateinit var adapter: ReviewAdapter
    private var pageHelper: PagingHelper? = null
    private var page = 1
    private fun loadReviews(unitId:String) {
        if (loading)
            return
        loading = true

        HttpUtil.fetchReviews(unitId, page,object : HttpCallback<ArrayList<ReviewModel>>(this) {
            override fun onFinish() {
                // A failed follow-up page rolls the counter back so that the next scroll requests
                // the same page again.
                if (!pageReceived && page > 1) page--
                loading = false
            }

            override fun onPage(data: ArrayList<ReviewModel>, more: Boolean) {
                pageHelper?.finishLoad(more)
                // A follow-up page is appended, the first page replaces the list
                if (hasMore) {
                    adapter.addItems(data)
                } else {
                    adapter.replaceItems(data)
                    // The empty view is shown or hidden only when the first page arrives; appended
                    // pages leave it unchanged.
                    if (data.isEmpty()) binding.emptyView.show2() else binding.emptyView.setGone()
                }
                hasMore = more
            }
        })
    }

    override fun initPage(bundle: Bundle?) {
        this.logScreenView("COM_ReviewList")
        initToolbarTitle(intent.stringExtra("title"), binding.iconBack, binding.iconRight,  binding.toolBarTitle)
        binding.reviewHelp.setOnClickListener {
            this.logAnalyticsEvent("Courses_ClickReviewDescription")
            startActivity(ReviewHelpActivity::class.java)
        }
        val state = App.state
        // The header keeps a 360:221 ratio to the screen width, for example 663 px tall on a 1080
        // px screen.
        binding.headImage.layoutParams.height = state.screenWidth  * 221 / 360
        binding.headTitle.layoutParams.height = state.screenWidth  * 221 / 360
        var layoutManagere =  LinearLayoutManager(this)
        layoutManagere.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManagere
        var scrollYDistance = 0
        // The fade runs over a third of the screen width, for example 360 px on a 1080 px screen.
        var alphaMetric = state.screenWidth/3F
        // Fade the header out as the list scrolls down
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollYDistance  +=  dy
                // The cumulative scroll is divided by the metric and capped at 1; for example, 180
                // px scrolled on a 1080 px screen gives an alpha of 0.5, with the header at 0.5 as
                // well.
                var alpha = (scrollYDistance)/alphaMetric
                if (alpha >1){
                    alpha = 1F
                }
                binding.alphaView.alpha=alpha
                binding.headLayout.alpha=1-alpha
            }
        })
        (binding.emptyView.layoutParams as RelativeLayout.LayoutParams).topMargin = state.screenWidth  * 178 / 360
        // The adapter receives the same screenWidth*178/360 value used for the empty view's top
        // margin.
        adapter = ReviewAdapter(this,  state.screenWidth  * 178 / 360)
        binding.recyclerView.adapter = adapter
        pageHelper = PagingHelper.of(adapter)
        pageHelper?.setOnLoadMore {
            if (hasMore && !loading) {
                page++
                loadReviews(intent.stringExtra("unit_id"))
            }
        }?.attach(binding.recyclerView)
        loadReviews(intent.stringExtra("unit_id"))
    }

    /**
     * Returns true, paired with the onMessageEvent subscriber below.
     */
    override fun needsEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SectionSubmitEvent) {
        // Going back to page 1 with hasMore false makes the reload replace the list.
        page=1
        hasMore = false
        loadReviews(intent.stringExtra("unit_id"))
    }

}
