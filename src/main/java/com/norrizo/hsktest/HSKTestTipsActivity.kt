/*
 * Introduces the level test by loading tips into a list and starting the test on request. The
 * start button asks the server for the user's remaining test allowance. If it is used up, the user
 * goes to the VIP purchase page. Otherwise HSKTestActivity is opened with the "return" and
 * "fromWeb" extras and this page closes. Both requests run only when a network is available and
 * show a loading dialog until they finish.
 */
package com.norrizo.hsktest

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.base.BasePlayActivity
import app.binding.ActivityHskTestTipsBinding
import app.tips.TipsAdapter
import com.norrizo.R
import com.norrizo.bean.HSKTestInfo
import com.norrizo.bean.LevelTip
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.stringExtra
import com.norrizo.comm.toVipBuy
import com.norrizo.http.HttpUtil
import http.HttpCallback
import util.AnalyticsUtils
import util.NetworkUtils

class HSKTestTipsActivity : BasePlayActivity() {
    // Inflated through the binding's static inflate method and set as content view on first use
    private val binding: ActivityHskTestTipsBinding by lazy {
        val viewBinding = ActivityHskTestTipsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHskTestTipsBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("LevelTest")
        orderFrom = intent.stringExtra("orderFrom")
        binding.toolBarTitle.text = getString(R.string.me_hsk_test)
        binding.iconBack.setOnClickListener{
            onBackClick(it)
        }
        loadLevelList()

        binding.startTest.setOnClickListener {
            onStartTestClick(it)
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    private fun onStartTestClick(it: View) {
        this.logAnalyticsEvent("LevelTest_StartTest")
        startTest()
    }

    /**
     * Filled from the intent in initPage; when empty, it is replaced by "home_levelTest" only when
     * the purchase page is opened.
     */
    var orderFrom: String = ""

    private fun startTest() {
        if(NetworkUtils.checkNetwork(this)){
            showLoadingDialog()
            HttpUtil.getHskTestInfo(object : HttpCallback<HSKTestInfo>(this) {
                override fun onSuccess2(t: HSKTestInfo) {
                    // A null limit counts as allowed: limit 0 or below leads to purchase, while
                    // limit 2 or null starts the test.
                    if (t.limit != null && t.limit!! <= 0) {
                        AnalyticsUtils.logAnalyticsEvent(this@HSKTestTipsActivity, "um_vip_buy")
                        if (orderFrom == ""){
                            orderFrom = "home_levelTest"
                        }
                        this@HSKTestTipsActivity.toVipBuy(false, orderFrom = orderFrom)
                    } else {
                        AnalyticsUtils.logAnalyticsEvent(this@HSKTestTipsActivity, "hsk_test_now")
                        val args = Bundle()

                        // "return" is forwarded only when non-empty; "fromWeb" is always forwarded
                        // and defaults to false.
                        if (!TextUtils.isEmpty(intent.stringExtra("return"))) {
                            args.putString("return", intent.stringExtra("return"))
                        }
                        args.putBoolean("fromWeb", intent.getBooleanExtra("fromWeb", false))

                        startActivityWithExtras(HSKTestActivity::class.java, args)
                        // Closing here means Back from the test skips this intro page.
                        finish()
                    }
                }

                override fun onFinish() {
                    dismissLoadingDialog()
                }
            })
        }
    }

    private fun loadLevelList() {
        if(NetworkUtils.checkNetwork(this)){
            showLoadingDialog()
            HttpUtil.getHskTestTips(object : HttpCallback<ArrayList<LevelTip>>(this) {
                override fun onSuccess2(t: ArrayList<LevelTip>) {
                    // A new adapter is built from each fetched list, so the list view shows only
                    // the server's current tips.
                    binding.listView.adapter = TipsAdapter(this@HSKTestTipsActivity,t)
                }

                override fun onFinish() {
                    dismissLoadingDialog()
                }
            })
        }
    }
}
