/*
 * Shows the user's Max usage history page by page, with a help icon and a buy button. Members get
 * a product dialog from the buy button, and other users are sent to the purchase screen. Each
 * loadUsage call fetches one usage page and also the product list, which fills the items list that
 * the dialog reads. Pull-to-refresh, scroll load-more and the page reply share page, hasMore and
 * loadingMore: the first page sets the whole user info, and later pages append usages. A payment
 * event with status 1 refreshes the user and then reloads from page 1.
 */
package com.norrizo.max

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.ui.chat.MaxTxAdapter
import com.norrizo.BasePayActivity
import com.norrizo.R
import com.norrizo.bean.MaxTXUserInfo
import com.norrizo.bean.ProductItem
import com.norrizo.bean.User
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.PayStatusEvent
import app.binding.MaxTxBinding
import dialog.DialogHelper2
import dialog.UserHolder
import dialog.ViewAnimations
import util.DensityUtil
import app.drawable.DrawableHelper
import org.greenrobot.eventbus.Subscribe
import http.ApiCalls
import http.HttpCallback
import org.greenrobot.eventbus.ThreadMode
import paging.LoadMoreEvents
import paging.PagingHelper

class MaxTXActivity : BasePayActivity() {

    private val binding: MaxTxBinding by lazy {
        MaxTxBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    
    private var page = 1
    private var hasMore = false
    private var loadingMore = false
    private val adapter: MaxTxAdapter = MaxTxAdapter()
    /**
     * The product list is filled by loadUsage and handed to the buy dialog; it stays empty until
     * the first products reply arrives.
     */
    private val items: ArrayList<ProductItem> = ArrayList()
    private lateinit var loadMoreWrapper: PagingHelper

    override fun initPage(bundle: Bundle?) {
        binding.topTitleView.setTextColor(Color.WHITE)
        binding.backBtn.setOnClickListener { onBackClicked(it) }
        binding.buyBtnView.setOnClickListener { onBuyClicked(it) }
        binding.iconRight.setImageResource(R.mipmap.tx_help)
        binding.iconRight.show2()
        binding.iconRight.setOnClickListener { onHelpClicked(it) }

        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshSwiped() }
        binding.chaoTxRecyclerView.adapter = adapter
        loadMoreWrapper = PagingHelper.of(adapter)
        // The lateinit helper is assigned here before the first loadUsage, whose callback
        // dereferences it.
        loadMoreWrapper.setOnLoadMore { onLoadMore(it) }.attach(binding.chaoTxRecyclerView)
        showLoadingDialog()
        loadUsage()
        setupViews()
    }

    private fun onBuyClicked(view: View) {
        UserHolder.fetchUser { onUserChecked(it) }
    }

    private fun onUserChecked(user: User) {
        // Only ai_max == 1 opens the product dialog; unlike the sessions screen, max_expired is
        // not checked here.
        if (user.ai_max != 1) {
            startActivityWithExtra(BuyMaxActivity::class.java, "from", "Max主页")
        } else {
            DialogHelper2.showBuyTxDialog(this, items) { onProductSelected(it) }
        }
    }

    private fun onProductSelected(product: ProductItem) {
        purchaseProduct(product)
    }

    private fun onHelpClicked(view: View) {
        startActivity(MaxTXHelpActivity::class.java)
    }

    private fun onRefreshSwiped() {
        // A refresh is refused while a load-more is in flight, and the spinner is turned off
        // straight away.
        if (loadingMore) {
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        page = 1
        hasMore = false
        loadUsage()
    }

    private fun onLoadMore(event: LoadMoreEvents.LoadMoreEvent) {
        if (hasMore && !loadingMore) {
            // loadingMore is set before the request and cleared in onFinish, which prevents
            // duplicate page requests while scrolling.
            loadingMore = true
            page++
            loadUsage()
        }
    }

    private fun loadUsage() {
        ApiCalls.fetchUserInfo(page, object: HttpCallback<MaxTXUserInfo>() {
            override fun onPage(maxTXUserInfo: MaxTXUserInfo, hasMore: Boolean) {
                loadMoreWrapper.onLoadComplete(hasMore)
                // Append usages while paging, otherwise show the first page
                if (this@MaxTXActivity.hasMore) {
                    adapter.addUsages(maxTXUserInfo.usage_list)
                }else {
                    adapter.setUserInfo(maxTXUserInfo)
                    // The slide-up animation runs only while the button is not yet visible, so
                    // later refreshes do not replay it.
                    if (binding.buyBtnView.visibility != View.VISIBLE) {
                        ViewAnimations.slideUpIn(binding.buyBtnView)
                    }
                }
                this@MaxTXActivity.hasMore = hasMore
            }

            override fun onFinish() {
                // If no page arrived, page steps back so that the same page is requested again on
                // the next scroll.
                if (!pageReceived && page > 1) page--
                dismissLoadingDialog()
                loadingMore = false
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })

        // Products are fetched again on every loadUsage, including each load-more, and clearing
        // the list first keeps only one copy.
        ApiCalls.fetchProducts(object: HttpCallback<ArrayList<ProductItem>>() {
            override fun onSuccess2(productList: ArrayList<ProductItem>) {
                items.clear()
                items.addAll(productList)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Only status 1 reloads the screen; any other status is ignored.
        if (event.status == 1) {
            UserHolder.refreshUser { onPayStatusUser(it) }
        }
    }

    private fun onPayStatusUser(user: User) {
        page = 1
        hasMore = false
        loadUsage()
        setupViews()
    }
    
    private fun setupViews() {
        binding.chaoTxRecyclerView.show2()
        binding.topTitleView.show2()
        binding.topTitleView.text = getString(R.string.my_max)
        binding.backBtn.setImageResource(R.mipmap.icon_back_gray2)
        binding.buyBtnView.text = getString(R.string.buy_tx)
        binding.buyBtnView.setTextColorRes(R.color.text_blue_bg)
        // The 13 dp corner radius is converted to pixels for the current screen density.
        binding.buyBtnView.setBackground(DrawableHelper.roundedSolidInt("#19B0F8", DensityUtil.dpToPx(this, 13)))
    }

    private fun purchaseProduct(productItem: ProductItem?) {
        if (productItem != null) {
            val skuId = productItem.googlePid ?: ""
            val productId = productItem.id.toString()
            val basePlanId = productItem.google_pid_parent ?: ""
            // A missing googlePid or google_pid_parent becomes an empty string. The purchase
            // counts as a subscription when the SKU contains "sub" in any letter case; for
            // example, "x_SUB_1" gives true and "x_one_1" gives false.
            val isSubscription = skuId.contains("sub", ignoreCase = true)
            startGooglePurchase(productId, skuId, basePlanId, isSubscription)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

}
