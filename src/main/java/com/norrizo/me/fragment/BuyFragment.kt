/*
 * Shows a dialog for one service category. On creation it asks the server for the service index,
 * takes the first entry whose category equals the "type" argument, and fills the title,
 * description, banner pager and up to three package rows from it. The binding lives only from
 * onCreateView to onDestroyView, so the network callback reads it again and stops once the view is
 * gone. Tapping a row hands that package's ids to BasePayActivity.startGooglePurchase.
 */
package com.norrizo.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import adapter.BannerPagerAdapter
import app.binding.BuyDialogBinding
import com.norrizo.BasePayActivity
import com.norrizo.WebActivity
import com.norrizo.bean.Buy
import com.norrizo.bean.Package
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.http.HttpUtil
import http.HttpCallback
import util.UserPrefs

/**
 * Purchase sheet for one service (a deep link's action=buy with type = the service's category):
 * its banners, description and up to three packages, each bought through Google Play.
 */
class BuyFragment : DialogFragment() {
    /**
     * Nullable so onDestroyView can drop it; showService returns early on null, which covers a
     * response that arrives after the view is destroyed.
     */
    private var binding: BuyDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = BuyDialogBinding.inflate(inflater, container, false)
        binding = b
        b.closeBtn.setOnClickListener { dismiss() }
        b.xieyi.setOnClickListener {
            requireContext().startActivityWithExtra(WebActivity::class.java, "url",
                "https://cdn.example/h5/privacy/app/protocol.html#lang=${UserPrefs.getString2("LAUNAGE")}")
        }
        // A missing or non-numeric "type" becomes category 0, so "abc" gives 0 and only a service
        // with category 0 can then be shown.
        val category = arguments?.getString("type")?.toIntOrNull() ?: 0
        val params = HttpUtil.newParams()
        HttpUtil.prepareParams(params)
        HttpUtil.execute(HttpUtil.apiService().serviceIndex(params), object : HttpCallback<ArrayList<Buy>>(context) {
            override fun onSuccess2(t: ArrayList<Buy>) {
                // When no service matches, nothing is filled and the dialog keeps its inflated
                // contents.
                t.firstOrNull { it.category == category }?.let { showService(it) }
            }
        })
        return b.root
    }

    private fun showService(buy: Buy) {
        val b = binding ?: return
        b.titleView.text = buy.name
        b.messageView.text = buy.description
        b.viewPager.adapter = BannerPagerAdapter(requireContext(), buy.banner)
        b.indicatorView.setViewPager(b.viewPager)
        val item = b.buyItemLayout
        // Each row lists its views in a fixed order (container, title, price, currency, unit,
        // summary), and the indexes used below depend on that order.
        val rows = listOf(
            listOf(item.itemLayout1, item.itemTitle1, item.itemValue1, item.itemCurrency1, item.itemUnit1, item.itemMessage1),
            listOf(item.itemLayout2, item.itemTitle2, item.itemValue2, item.itemCurrency2, item.itemUnit2, item.itemMessage2),
            listOf(item.itemLayout3, item.itemTitle3, item.itemValue3, item.itemCurrency3, item.itemUnit3, item.itemMessage3))
        // Row i shows packages[i]. With two packages the third row's container is hidden, and any
        // package past the third is never shown.
        rows.forEachIndexed { i, row ->
            val pkg = buy.packages.getOrNull(i)
            if (pkg == null) {
                row[0].visibility = View.GONE
                return@forEachIndexed
            }
            (row[1] as TextView).text = pkg.name
            (row[2] as TextView).text = pkg.price.toString()
            (row[3] as TextView).text = pkg.currency
            (row[4] as TextView).text = pkg.unit
            (row[5] as TextView).text = pkg.summary
            (row[0] as RelativeLayout).setOnClickListener { buy(pkg) }
        }
        // Shows the tag of the first package with hotted equal to 1, or clears it to empty when
        // there is none.
        item.tagView.text = buy.packages.firstOrNull { it.hotted == 1 }?.tag ?: ""
    }

    private fun buy(pkg: Package) {
        // An id containing "sub" in any case, such as "month_SUB", is passed as a subscription. A
        // null parent id is sent as an empty string.
        BasePayActivity.startGooglePurchase(requireActivity(), pkg.id.toString(), pkg.google_pid,
            pkg.google_pid_parent ?: "", pkg.google_pid.contains("sub", true))
    }

    override fun onDestroyView() {
        // Cleared before super, so a late callback finds null.
        binding = null
        super.onDestroyView()
    }
}
