/*
 * Runs the app's bottom-tab shell: seven tab fragments are created or restored once, and each tap
 * shows one fragment and hides the others, while the menu text colors and icon animation follow
 * the same choice. On launch, push and deep-link intents go through goToController, and the link's
 * source is recorded under "orderPayFrom"; then a login-verify extra or a matching clipboard link
 * is handled. onNewIntent repeats this path for later intents. Each resume with a logged-in user
 * refreshes the notification count, H5 package data, pending exam records and the user profile,
 * and the profile decides whether the study-abroad and homework tabs appear. The tabSwitching flag
 * is set by switchFragments and cleared 100 ms later, and onClick reads it to drop taps during a
 * switch.
 */
package com.norrizo.home

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.base.BaseShareActivity
import app.binding.MainActivityBinding
import ad.fill.AdManager
import com.norrizo.R
import com.norrizo.bean.H5ZipModel
import com.norrizo.bean.NotifyCount
import com.norrizo.bean.PayCancelBean
import com.norrizo.bean.User
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.stringExtra
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.BeginCheckTaskEvent
import com.norrizo.event.DayNight
import com.norrizo.event.LangEvent
import com.norrizo.event.LoginEvent
import com.norrizo.event.NotifyCountEvent
import com.norrizo.event.RemindDestroyEvent
import com.norrizo.home.fragment.MeFragment
import com.norrizo.home.fragment.NewHomeFragment
import com.norrizo.home.fragment.RankingFragment
import com.norrizo.homework.fragment.HomeworkMainFragment
import com.norrizo.hskk.fragment.HSKKFragment
import com.norrizo.http.HttpUtil
import com.norrizo.me.fragment.WebBuyFragment
import com.norrizo.utils.ApiTaskManager
import com.norrizo.utils.BillingClientUtil
import dialog.ActivityStack
import dialog.RevenueReporter
import dialog.UserHolder
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.AnalyticsUtils
import util.AppState
import util.ClipboardHelper
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.newH5Zip
import com.norrizo.comm.goToController

/**
 * 主页面。
 * <p>
 * 通过显示/隐藏 Fragment 实现底部菜单项（主页、HSKK、留学、QSG、作业、排行榜、我的）的切换。
 * 同时负责绑定内购服务、处理推送与深链跳转、检查剪贴板中的 H5 链接，以及下载 H5 资源包信息。
 */
class MainActivity : BaseShareActivity(), View.OnClickListener {

    override fun needsEventBus() = true

    /**
     * Each tab has a nullable fragment field and a tag string. onSaveInstanceState stores the
     * fragment under that tag and initFragments reads it back from the same key, so each tag must
     * stay unique and unchanged.
     */
    private var homeFragment: NewHomeFragment? = null
    private val homeFragmentTag = "MainFragment"
    private var hskkFragment: HSKKFragment? = null
    private val hskkFragmentTag = "HSKKFragment"
    private var webBuyFragment: WebBuyFragment? = null
    private val webBuyFragmentTag = "WebBuyFragment"
    /**
     * The study-abroad tab is a second WebBuyFragment instance. applyUserMenu gives it its URL
     * through setWebUrl, and its own tag keeps it apart from webBuyFragment on restore.
     */
    private var abroadFragment: WebBuyFragment? = null
    private val abroadFragmentTag = "AbroadFragment"
    private var homeworkFragment: HomeworkMainFragment? = null
    private val homeworkFragmentTag = "HomeworkMainFragment"

    private var rankingFragment: RankingFragment? = null
    private val rankingFragmentTag = "RankingFragment"

    private var meFragment: MeFragment? = null

    private val meFragmentTag = "MeFragment"

    /**
     * Starts true and turns false only when the request in fetchH5Zip reports an error. While it
     * is false, onResume calls fetchH5Zip again. Nothing in this class sets it back to true.
     */
    private var billingReady = true

    /**
     * Bound in initPage and unbound in onDestroy. Once the service connects, it starts the
     * BillingClientUtil connection with the application context and queries purchases.
     */
    private val billingConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            BillingClientUtil.startConnection(applicationContext)
            BillingClientUtil.queryPurchases()
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * Inflation and setContentView happen together on the first read of binding, so the layout
     * appears only when some code first touches binding, here initFragments and the menu helpers.
     */
    private val binding: MainActivityBinding by lazy {
        MainActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * The billing service is bound before the tabs are built, and the push token is fetched last,
     * after the tabs and menu are set up.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        // The bind goes to an explicit package with BIND_AUTO_CREATE, so the service is created if
        // it is not running. The same connection object is what onDestroy unbinds.
        var intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.`package` = "com.android.vending"
        bindService(intent, billingConnection, Context.BIND_AUTO_CREATE)

        ActivityStack.instance.finishActivitiesOfClass(BasisPurposesActivity::class.java)

        // The bundle is non-null only when the activity is being recreated; in that case
        // initFragments reuses the saved fragment instances.
        initFragments(savedInstanceState)

        fetchFcmToken()
    }

    /**
     * Every tab branch follows one pattern. The chosen tab's fragment goes first to
     * switchFragments and its TextView first to updateMenuTextColors, with the other six in any
     * order, and then playMenuAnimation gets that tab's index. A new tab has to be added to every
     * branch here and in initFragments.
     */
    override fun onClick(v: View) {
        // Taps that arrive within 100 ms of a switch are ignored, so rapid taps do not queue
        // fragment transactions back to back.
        if (tabSwitching) return
        when (v) {
            binding.menuLayout.menuMainLayout -> {
                switchFragments(
                    homeFragment,
                    hskkFragment,
                    abroadFragment,
                    homeworkFragment,
                    webBuyFragment,
                    rankingFragment,
                    meFragment
                )
                updateMenuTextColors(
                    binding.menuLayout.menuMainText,
                    binding.menuLayout.menuHSKKText,
                    binding.menuLayout.menuMainAbroadText,
                    binding.menuLayout.menuMainHomeWorkText,
                    binding.menuLayout.menuMainQSGText,
                    binding.menuLayout.menuRankingText,
                    binding.menuLayout.menuMeText
                )
                playMenuAnimation(0)
            }

            binding.menuLayout.menuMainAbroadLayout -> {
                switchFragments(
                    abroadFragment,
                    hskkFragment,
                    homeworkFragment,
                    webBuyFragment,
                    rankingFragment,
                    homeFragment,
                    meFragment
                )
                updateMenuTextColors(
                    binding.menuLayout.menuMainAbroadText,
                    binding.menuLayout.menuHSKKText,
                    binding.menuLayout.menuMainHomeWorkText,
                    binding.menuLayout.menuMainQSGText,
                    binding.menuLayout.menuRankingText,
                    binding.menuLayout.menuMainText,
                    binding.menuLayout.menuMeText
                )
                // The indices follow playMenuAnimation's table, not the on-screen order: abroad is
                // 1, QSG 2, ranking 3, me 4, homework 5 and HSKK 6.
                playMenuAnimation(1)
            }

            binding.menuLayout.menuMainQSGGuide -> {
                switchFragments(
                    webBuyFragment,
                    hskkFragment,
                    homeworkFragment,
                    abroadFragment,
                    rankingFragment,
                    homeFragment,
                    meFragment
                )
                updateMenuTextColors(
                    binding.menuLayout.menuMainQSGText,
                    binding.menuLayout.menuHSKKText,
                    binding.menuLayout.menuMainHomeWorkText,
                    binding.menuLayout.menuMainAbroadText,
                    binding.menuLayout.menuRankingText,
                    binding.menuLayout.menuMainText,
                    binding.menuLayout.menuMeText
                )
                playMenuAnimation(2)
            }

            binding.menuLayout.menuRankingLayout -> {
                switchFragments(
                    rankingFragment,
                    hskkFragment,
                    homeworkFragment,
                    abroadFragment,
                    webBuyFragment,
                    homeFragment,
                    meFragment
                )
                updateMenuTextColors(
                    binding.menuLayout.menuRankingText,
                    binding.menuLayout.menuHSKKText,
                    binding.menuLayout.menuMainHomeWorkText,
                    binding.menuLayout.menuMainAbroadText,
                    binding.menuLayout.menuMainQSGText,
                    binding.menuLayout.menuMainText,
                    binding.menuLayout.menuMeText
                )
                playMenuAnimation(3)
            }

            binding.menuLayout.menuMeLayout -> {
                // Only the "me" and homework tabs log an analytics event when tapped.
                AnalyticsUtils.logAnalyticsEvent(this, "me")
                switchFragments(
                    meFragment,
                    hskkFragment,
                    homeworkFragment,
                    abroadFragment,
                    webBuyFragment,
                    rankingFragment,
                    homeFragment
                )
                updateMenuTextColors(
                    binding.menuLayout.menuMeText,
                    binding.menuLayout.menuHSKKText,
                    binding.menuLayout.menuMainHomeWorkText,
                    binding.menuLayout.menuMainAbroadText,
                    binding.menuLayout.menuMainQSGText,
                    binding.menuLayout.menuMainText,
                    binding.menuLayout.menuRankingText
                )
                playMenuAnimation(4)
            }

            binding.menuLayout.menuMainHomeWorkLayout -> {
                AnalyticsUtils.logAnalyticsEvent(this, "menu_home_work")
                switchFragments(
                    homeworkFragment,
                    hskkFragment,
                    meFragment,
                    abroadFragment,
                    webBuyFragment,
                    rankingFragment,
                    homeFragment
                )
                updateMenuTextColors(
                    binding.menuLayout.menuMainHomeWorkText,
                    binding.menuLayout.menuHSKKText,
                    binding.menuLayout.menuMeText,
                    binding.menuLayout.menuMainAbroadText,
                    binding.menuLayout.menuMainQSGText,
                    binding.menuLayout.menuMainText,
                    binding.menuLayout.menuRankingText
                )
                playMenuAnimation(5)
                // Opening the homework tab hides its red dot. On a later resume, applyUserMenu may
                // show the dot again according to redDot.
                binding.menuLayout.menuMainHomeWorkPoint.setGone()
            }

            binding.menuLayout.menuHSKKLayout -> {
                switchFragments(
                    hskkFragment,
                    homeFragment,
                    abroadFragment,
                    homeworkFragment,
                    webBuyFragment,
                    rankingFragment,
                    meFragment
                )
                updateMenuTextColors(
                    binding.menuLayout.menuHSKKText,
                    binding.menuLayout.menuMainText,
                    binding.menuLayout.menuMainAbroadText,
                    binding.menuLayout.menuMainHomeWorkText,
                    binding.menuLayout.menuMainQSGText,
                    binding.menuLayout.menuRankingText,
                    binding.menuLayout.menuMeText
                )
                playMenuAnimation(6)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemindDestroyEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LangEvent) {
        // A language change closes every activity on the stack and starts a fresh MainActivity, so
        // all screens are rebuilt. The extra noFetchLimitDialogHttp is passed with its own name as
        // the value.
        ActivityStack.instance.finishAll()
        this.startActivityWithExtra(MainActivity::class.java,
            "noFetchLimitDialogHttp",
            "noFetchLimitDialogHttp"
        )
    }

    /**
     * Lets only the first logout event act. The first LoginEvent with isLogin false finishes all
     * activities and opens StartActivity, and later ones are ignored because this instance never
     * resets the flag.
     */
    private var loginRedirected = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (!event.isLogin && !loginRedirected) {
            loginRedirected = true
            ActivityStack.instance.finishAll()
            this.startActivity(StartActivity::class.java)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DayNight) {
        // Both branches recreate the activity after the call. Only the argument differs: MODE_NIGHT_NO for
        // day, MODE_NIGHT_YES otherwise.
        if (event.day) {
            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            recreate()
        } else {
            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            recreate()
        }
    }

    /**
     * Intent handling runs before super.onCreate, so push and deep-link routing happen before the
     * base class sets up the page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Handles a pushAction extra, if present, before any data Uri is handled.
        handlePushIntent(intent)
        intent?.let { currentIntent ->
            currentIntent.data?.let { uri ->
                try {
                    // Records the source of a pay flow: the link's non-empty from parameter, or
                    // webPush otherwise. A parse failure also stores webPush. For example, a link
                    // ending in ?from=banner stores banner, and a link with no from stores
                    // webPush.
                    val from = uri.getQueryParameter("from")
                    if (!from.isNullOrEmpty()) UserPrefs.putString2("orderPayFrom", from)
                    else UserPrefs.putString2("orderPayFrom", "webPush")
                } catch (e: Exception) {
                    UserPrefs.putString2("orderPayFrom", "webPush")
                }
                goToController(intent.data.toString(), uri, this)
                // With no stored access token, the activity finishes after routing the link. The
                // remaining lines of onCreate still run for this instance.
                if (UserPrefs.getString2("access_token").isEmpty()) {
                    finish()
                }
            }
        }
        super.onCreate(savedInstanceState)
        handleLoginIntent()
        // Paired with ApiTaskManager.unregister in onDestroy.
        ApiTaskManager.register()
        fetchPayCancel()
        // Loads ad info for the home slot and passes a lambda that shows the ad on this activity.
        AdManager.loadAdInfo("home", null) {
            AdManager.showAd(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding here pairs with the bindService call in initPage.
        unbindService(billingConnection)
        ApiTaskManager.unregister()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing the activity, so
            // the tabs and their state stay alive. Other keys take the default path.
            moveTaskToBack(true)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 切换 Fragment 期间为 true，此时忽略菜单点击；切换后延迟 100 毫秒复位。
     */
    private var tabSwitching: Boolean = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handlePushIntent(intent)
        // setIntent must come before handleLoginIntent because that method reads this.intent.
        // Without it, login_verify would be read from the old intent.
        setIntent(intent)
        intent?.let {
            val uri = it.data
            if (uri != null) {
                try {
                    val from = uri.getQueryParameter("from")
                    if (!from.isNullOrEmpty()) UserPrefs.putString2("orderPayFrom", from)
                    else UserPrefs.putString2("orderPayFrom", "webPush")
                } catch (e: Exception) {
                    UserPrefs.putString2("orderPayFrom", "webPush")
                }
                // Unlike onCreate, this path does not finish the activity when no access token is
                // stored.
                goToController(it.data?.toString() ?: "", uri, this)
            }
        }
        handleLoginIntent()
    }

    override fun onResume() {
        super.onResume()
        // Everything in this block needs a logged-in user. The H5 retry and the order sync below
        // run regardless of login.
        if (UserPrefs.isLoggedIn()) {
            postEvent(BeginCheckTaskEvent())
            fetchNotifyCount()
            newH5Zip(this)
            syncExamRecords()
            // 获取账户信息
            UserHolder.refreshUser { user ->
                UserPrefs.saveUser(user)
                // The fresh user is saved first and then decides whether the abroad and homework
                // tabs are shown.
                applyUserMenu(user)
            }
            showHomeDialogByPayFrom("home_limitedOffer")
        }
        // Calls fetchH5Zip again only after an earlier request reported an error.
        if (!billingReady) fetchH5Zip()
        RevenueReporter.syncOrders()
    }

    /**
     * Stores each added fragment under its tag so initFragments can get the same instances back.
     * Fragments that were never added, such as tabs not yet opened, are skipped, and initFragments
     * creates new ones for them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        homeFragment?.let { f ->
            if (f.isAdded) supportFragmentManager.putFragment(outState, homeFragmentTag, f)
        }
        hskkFragment?.let { f ->
            if (f.isAdded) supportFragmentManager.putFragment(outState, hskkFragmentTag, f)
        }
        abroadFragment?.let { f ->
            if (f.isAdded) supportFragmentManager.putFragment(outState, abroadFragmentTag, f)
        }
        webBuyFragment?.let { f ->
            if (f.isAdded) supportFragmentManager.putFragment(outState, webBuyFragmentTag, f)
        }
        rankingFragment?.let { f ->
            if (f.isAdded) supportFragmentManager.putFragment(outState, rankingFragmentTag, f)
        }
        meFragment?.let { f ->
            if (f.isAdded) supportFragmentManager.putFragment(outState, meFragmentTag, f)
        }
        homeworkFragment?.let { f ->
            if (f.isAdded) supportFragmentManager.putFragment(outState, homeworkFragmentTag, f)
        }
    }

    /**
     * 每次 onResume 时逐条提交本地保存的考试记录
     */
    private fun syncExamRecords() {
        // A null result from SectionDataStore means there is nothing to send. Otherwise each
        // record goes to submitExamRecord one at a time.
        val records = SectionDataStore.findAllExamTestRecords() ?: return
        for (record in records) {
            submitExamRecord(record)
        }
    }

    private fun handleLoginIntent() {
        // A non-empty login_verify extra takes priority: AuthActivity opens with it as returnUrl,
        // and the clipboard is not read.
        var loginVerifyUrl = intent.stringExtra("login_verify")
        if (loginVerifyUrl.isNotEmpty()) {
            this.startActivityWithExtra(AuthActivity::class.java, "returnUrl", loginVerifyUrl)
        } else {
            // 剪贴板中含 h5=1 的站内链接时，清空剪贴板并直接打开
            try {
                val clipboardHelper = ClipboardHelper.getInstance(this)
                val dataStr = clipboardHelper?.getClipText()
                // The link must contain "h5=1", and its host must be one of the listed hosts or a
                // subdomain of one.
                val clipHost = if (dataStr.isNullOrEmpty()) null else Uri.parse(dataStr).host
                // Example: a link containing h5=1 whose host is a.second-site.example passes
                // through the endsWith check on ".second-site.example". A host such as
                // xsecond-site.example fails, because the dot before the listed host is required.
                // Text that does not parse to a host leaves clipHost null and is skipped.
                if (!dataStr.isNullOrEmpty() && dataStr.contains("h5=1") &&
                    clipHost != null &&
                    listOf("first-site.example", "second-site.example", "static-files.example").any {
                        clipHost.equals(it, ignoreCase = true) ||
                                clipHost.endsWith(".$it", ignoreCase = true)
                    }
                ) {
                    val clipboard = ClipboardHelper.getInstance(this)
                    // The clip is cleared before routing, so the same link is not opened again by
                    // the next onCreate or onNewIntent.
                    clipboard?.clearClip()
                    val uri = Uri.parse(dataStr)
                    // Unlike deep links, a clipboard link always passes webPush as the source.
                    goToController(dataStr, uri, this, "webPush")
                }
            } catch (e: Exception) {
                // Any failure while reading or parsing the clipboard is only printed, and the
                // activity continues.
                e.printStackTrace()
            }
        }
    }

    /**
     * 隐藏指定的 Fragment 实例。
     *
     * @param fragment 需要隐藏的 Fragment 实例。
     * @param transaction Fragment 事务对象，用于执行隐藏操作。
     */
    private fun hideFragment(fragment: Fragment?, transaction: FragmentTransaction) {
        // Only added fragments can be hidden. A null or never-added fragment is left alone, so
        // switchFragments can pass every tab field without checking.
        if (fragment?.isAdded == true) transaction.hide(fragment)
    }

    /**
     * 初始化所有主 Tab 页面的 Fragment 实例并配置底部导航栏。
     * 支持状态恢复，如果系统重建恢复则从 FragmentManager 重新获取保存的实例。
     *
     * @param bundle 重建时保存的实例化状态记录。
     */
    private fun initFragments(bundle: Bundle?) {
        // 初始化主页
        homeFragment = if (bundle != null && supportFragmentManager.getFragment(
                bundle,
                homeFragmentTag
            ) != null
        ) supportFragmentManager.getFragment(
            bundle,
            homeFragmentTag
        ) as NewHomeFragment
        else NewHomeFragment()
        // 初始化HSKK
        hskkFragment = if (bundle != null && supportFragmentManager.getFragment(
                bundle,
                hskkFragmentTag
            ) != null
        ) supportFragmentManager.getFragment(
            bundle,
            hskkFragmentTag
        ) as HSKKFragment
        else HSKKFragment()
        // 初始化QSG和留学
        webBuyFragment = if (bundle != null && supportFragmentManager.getFragment(
                bundle,
                webBuyFragmentTag
            ) != null
        ) supportFragmentManager.getFragment(
            bundle,
            webBuyFragmentTag
        ) as WebBuyFragment
        else WebBuyFragment()
        // Every tab follows the same rule. If a saved bundle holds a fragment under the tag, that
        // restored instance is used; otherwise a new one is created. The lookup runs twice per
        // tab, and the cast expects the stored fragment to match the field's type. The abroad tab
        // gets its own WebBuyFragment, separate from webBuyFragment.
        abroadFragment = if (bundle != null && supportFragmentManager.getFragment(
                bundle,
                abroadFragmentTag
            ) != null
        ) supportFragmentManager.getFragment(
            bundle,
            abroadFragmentTag
        ) as WebBuyFragment
        else WebBuyFragment()
        // 初始化作业
        homeworkFragment = if (bundle != null && supportFragmentManager.getFragment(
                bundle,
                homeworkFragmentTag
            ) != null
        ) supportFragmentManager.getFragment(
            bundle,
            homeworkFragmentTag
        ) as HomeworkMainFragment
        else HomeworkMainFragment()
        // Applied to both restored and newly created homework fragments.
        homeworkFragment?.setShowBack(false)
        // 初始化排行榜
        rankingFragment = if (bundle != null && supportFragmentManager.getFragment(
                bundle,
                rankingFragmentTag
            ) != null
        ) supportFragmentManager.getFragment(
            bundle,
            rankingFragmentTag
        ) as RankingFragment
        else RankingFragment()
        // 初始化我的
        meFragment = if (bundle != null && supportFragmentManager.getFragment(
                bundle,
                meFragmentTag
            ) != null
        ) supportFragmentManager.getFragment(
            bundle,
            meFragmentTag
        ) as MeFragment
        else MeFragment()

        // 加载第一个Fragment
        switchFragments(
            homeFragment,
            hskkFragment,
            abroadFragment,
            homeworkFragment,
            webBuyFragment,
            rankingFragment,
            meFragment
        )
        // 首页按钮默认高亮
        playMenuAnimation(0)
        // 更新菜单文字颜色
        updateMenuTextColors(
            binding.menuLayout.menuMainText,
            binding.menuLayout.menuHSKKText,
            binding.menuLayout.menuMainAbroadText,
            binding.menuLayout.menuMainHomeWorkText,
            binding.menuLayout.menuMainQSGText,
            binding.menuLayout.menuRankingText,
            binding.menuLayout.menuMeText
        )
        // All seven tab layouts share onClick, which tells them apart by comparing view identity.
        binding.menuLayout.menuMainLayout.setOnClick(this)
        binding.menuLayout.menuHSKKLayout.setOnClick(this)
        binding.menuLayout.menuMainAbroadLayout.setOnClick(this)
        binding.menuLayout.menuMainQSGGuide.setOnClick(this)
        binding.menuLayout.menuRankingLayout.setOnClick(this)
        binding.menuLayout.menuMeLayout.setOnClick(this)
        binding.menuLayout.menuMainHomeWorkLayout.setOnClick(this)
        // 检测版本信息
        checkAppVersion(false)
        // Fills AppState.historyList from the server when the request succeeds.
        fetchStudyList()
        // H5资源包
        fetchH5Zip()
    }

    private fun fetchH5Zip() {
        // On success, the H5 package version and two index paths are stored in UserPrefs. On
        // error, billingReady turns false so that onResume retries.
        HttpUtil.getVipZip(object : HttpCallback<H5ZipModel>(this) {
            override fun showError(code: Int, msg: String) {
                billingReady = false
            }

            override fun onSuccess2(model: H5ZipModel) {
                UserPrefs.putString2("local_vip_zip_version", model.androidVersion)
                UserPrefs.putString2("local_vip_qsg_zip_path", model.qsgIndex)
                UserPrefs.putString2("local_vip_zyx_zip_path", model.zyxIndex)
            }
        })
    }

    private fun fetchNotifyCount() {
        HttpUtil.getNotifyCount(object : HttpCallback<NotifyCount>(this) {
            override fun onSuccess2(model: NotifyCount) {
                // Only posts the count as a NotifyCountEvent; this class does not display it.
                postEvent(NotifyCountEvent(model.count))
            }
        })
    }

    private fun handlePushIntent(intent: Intent?) {
        // A missing or empty pushAction extra ends the method. Otherwise the extra is parsed as a
        // link.
        val pushAction = intent?.stringExtra("pushAction")
        if (pushAction.isNullOrEmpty()) return
        val uri = Uri.parse(pushAction)
        // The source is the link's non-empty from parameter, or push_specialDiscount otherwise.
        // For example, ?from=sale gives sale, and a link without from gives push_specialDiscount.
        val mediaSource = try {
            uri.getQueryParameter("from")
                ?.takeIf { it.isNotEmpty() } ?: "push_specialDiscount"
        } catch (e: Exception) {
            "push_specialDiscount"
        }
        goToController(pushAction, uri, this, mediaSource)
    }

    private fun fetchPayCancel() {
        HttpUtil.getPayCancel(object : HttpCallback<PayCancelBean>(this) {
            override fun onSuccess2(model: PayCancelBean) {
                // Title and content are joined with -&&- under a key prefixed by the stored
                // LAUNAGE value, so each language keeps its own copy. For example, if LAUNAGE is
                // en, the key is enhsk_localPayCancelSimple.
                UserPrefs.putString2(
                    UserPrefs.getString2("LAUNAGE") + "hsk_localPayCancelSimple",
                    model.title + "-&&-" + model.content
                )
                // The toString form of androidParams is flattened: the item class name, the
                // parentheses and the spaces are removed, and = becomes ≈. For example,
                // [PayCancelBeanItem(a=1, b=2)] becomes [a≈1,b≈2].
                UserPrefs.putString2(
                    "hsk_localPayCancelAndroidParams",
                    model.androidParams.toString()
                        .replace("PayCancelBeanItem", "")
                        .replace("(", "")
                        .replace(")", "")
                        .replace("=", "≈")
                        .replace(" ", "")
                )
            }
        })
    }

    /**
     * 将菜单栏的所有图标重置为默认状态（非高亮图标）。
     */
    private fun resetMenuIcons() {
        // Puts every tab back on its static icon, so only the tab animated afterwards looks
        // selected.
        binding.menuLayout.menuMainImage.setImageResource(R.mipmap.menu_icon1)
        binding.menuLayout.menuHSKKImage.setImageResource(R.mipmap.menu_hskk)
        binding.menuLayout.menuMainAbroadImage.setImageResource(R.mipmap.menu_icon_abroad)
        binding.menuLayout.menuMainQSGImage.setImageResource(R.mipmap.menu_icon2)
        binding.menuLayout.menuRankingImage.setImageResource(R.mipmap.menu_icon3)
        binding.menuLayout.menuMeImage.setImageResource(R.mipmap.menu_icon4)
        binding.menuLayout.menuMainHomeWorkImage.setImageResource(R.mipmap.menu_icon_home_work)
    }

    private fun fetchStudyList() {
        HttpUtil.getStudyList(object : HttpCallback<ArrayList<*>>(this) {
            override fun onSuccess2(list: ArrayList<*>) {
                // Replaces the shared history list as a whole. The unchecked cast treats each item
                // as a String.
                AppState.historyList.clear()
                AppState.historyList.addAll(list as Collection<String>)
            }
        })
    }

    /**
     * 显示第一个 Fragment（未添加时先添加），其余已添加的 Fragment 隐藏。
     * 切换期间置位 tabSwitching，100 毫秒后复位。
     *
     * @param fs 需要显示的主 Fragment 以及需要隐藏的其它 Fragment 实例组。
     */
    private fun switchFragments(vararg fs: Fragment?) {
        try {
            // fs[0] must be non-null. A null first entry throws, the exception is printed, and
            // nothing is committed. The finally block still clears tabSwitching after 100 ms.
            tabSwitching = true
            val transaction = supportFragmentManager.beginTransaction()
            for (i in fs.indices) {
                if (i == 0) {
                    // The chosen fragment is added into mainContent the first time and only shown
                    // after that, so its state survives tab changes.
                    if (fs[i]!!.isAdded) transaction.show(fs[i]!!)
                    else transaction.add(R.id.mainContent, fs[i]!!)
                } else {
                    hideFragment(fs[i], transaction)
                }
            }
            // commit schedules the transaction rather than running it at once. A commit after the
            // state has been saved throws, and the exception is caught below.
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            this.runAfterDelay(100) { tabSwitching = false }
        }
    }

    /**
     * 重置菜单图标后播放选中项的动画。
     *
     * @param position 点击的选项下标：0-主页，1-留学，2-QSG学习，3-排行，4-我的，5-作业，6-HSKK备考。
     */
    private fun playMenuAnimation(position: Int) {
        // Icons are reset first, and then only the chosen index animates. An index outside 0 to 6
        // leaves every icon static.
        resetMenuIcons()
        when (position) {
            0 -> {
                binding.menuLayout.menuMainImage.setAnimation("svga_json/menu_1.json")
                binding.menuLayout.menuMainImage.playAnimation()
            }

            1 -> {
                binding.menuLayout.menuMainAbroadImage.setAnimation("svga_json/menu_abroad.json")
                binding.menuLayout.menuMainAbroadImage.playAnimation()
            }

            2 -> {
                binding.menuLayout.menuMainQSGImage.setAnimation("svga_json/menu_2.json")
                binding.menuLayout.menuMainQSGImage.playAnimation()
            }

            3 -> {
                binding.menuLayout.menuRankingImage.setAnimation("svga_json/menu_3.json")
                binding.menuLayout.menuRankingImage.playAnimation()
            }

            4 -> {
                binding.menuLayout.menuMeImage.setAnimation("svga_json/menu_4.json")
                binding.menuLayout.menuMeImage.playAnimation()
            }

            5 -> {
                binding.menuLayout.menuMainHomeWorkImage.setAnimation("svga_json/menu_homework.json")
                binding.menuLayout.menuMainHomeWorkImage.playAnimation()
            }

            6 -> {
                binding.menuLayout.menuHSKKImage.setAnimation("svga_json/menu_hskk.json")
                binding.menuLayout.menuHSKKImage.playAnimation()
            }
        }
    }

    /**
     * 根据选中状态动态更新底部文案的主题色高亮。
     *
     * @param tv 需要更新文字颜色的 TextView 组，第一个为选中项。
     */
    private fun updateMenuTextColors(vararg tv: TextView) {
        for (i in tv.indices) {
            // Index 0 gets the pressed color and the rest get the default color, so callers must
            // put the selected tab's TextView first.
            if (i == 0) tv[i].setTextColor(this.getColorCompat(R.color.text_main_menu_pressed))
            else tv[i].setTextColor(this.getColorCompat(R.color.text_main_menu_default))
        }
    }

    /**
     * 根据登录的用户信息对底部导航栏进行定制化展示（如留学显示、作业红点状态）。
     *
     * @param user 服务端返回的用户模型。
     */
    private fun applyUserMenu(user: User) {
        // A null study_in_china leaves the abroad tab as it was. A non-null one with a URL sets
        // the fragment's URL and the tab label and shows the tab; without a URL the tab is hidden.
        val sub = user.study_in_china
        if (sub != null) {
            if (!sub.url.isNullOrEmpty()) {
                abroadFragment?.setWebUrl(sub.url ?: "")
                binding.menuLayout.menuMainAbroadText.text = (sub.name ?: "")
                binding.menuLayout.menuMainAbroadLayout.show2()
            } else {
                binding.menuLayout.menuMainAbroadLayout.setGone()
            }
        }
        
        // The homework tab and its dot are hidden first, so they reappear only when classWork asks
        // for them. A null classWork keeps both hidden.
        binding.menuLayout.menuMainHomeWorkLayout.setGone()
        binding.menuLayout.menuMainHomeWorkPoint.setGone()
        
        user.classWork?.let { display ->
            if (display.isShowWork == 1) {
                binding.menuLayout.menuMainHomeWorkLayout.show2()
                // action undo maps to category 1, done maps to 2, and any other value, including
                // null, maps to 0.
                homeworkFragment?.setCategory(
                    when (display.action) {
                        "undo" -> "1"
                        "done" -> "2"
                        else -> "0"
                    }
                )
            }
            // The dot follows redDot even when isShowWork is not 1, although the tab itself then
            // stays hidden.
            binding.menuLayout.menuMainHomeWorkPoint.setVisibleIf(display.redDot == 1)
        }
    }
}
