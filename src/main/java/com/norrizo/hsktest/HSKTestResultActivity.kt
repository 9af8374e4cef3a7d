/*
 * Shows the result of a level test and lets the user share it or start another test. Level tips
 * are fetched first because showResult needs them: a QuickStart passed in the "model" extra is
 * used if present, otherwise one is fetched from the server. showResult then highlights the user's
 * level among six level rows, marks the recommended row and fills three progress bars. Sharing
 * briefly shows extra sections, renders the scroll view into a bitmap for the share dialog and
 * hides them again. The bottom button either reopens the tips page or just closes, depending on
 * the fromWeb extra and the VIP checks.
 */
package com.norrizo.hsktest

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseShareActivity
import app.binding.HskTestResultBinding
import com.norrizo.R
import com.norrizo.bean.LevelTip
import com.norrizo.bean.QuickStart
import com.norrizo.bean.ShareQrcode
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setOnClick
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.event.HSKTestFinishedEvent
import com.norrizo.http.HttpUtil
import http.HttpCallback
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.isNewVip
import com.norrizo.comm.isNewVipPlus
import java.io.ByteArrayOutputStream

class HSKTestResultActivity : BaseShareActivity() {
    /**
     * Taken from the intent and passed on to HSKTestTipsActivity when a VIP user starts a retest.
     */
    private var orderFrom: String = ""

    // Inflated through the binding's static inflate method and set as content view on first use
    private val binding: HskTestResultBinding by lazy {
        val viewBinding = HskTestResultBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as HskTestResultBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * Holds the six level rows in order, so index 0 is level 1; showResult and the tips callback
     * both index into it.
     */
    val hskLevelLayouts = arrayListOf<RelativeLayout>()

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("LevelTest_Result")
        orderFrom = intent.stringExtra("orderFrom")

        initToolbarTitleRes(
            R.string.title_test_result,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )

        binding.shareTitleView.text = getString(R.string.title_test_result)
        binding.tooBarLayout.toolBar.setBackgroundColor(this.getColorCompat(R.color.theme_hsk_result))

        binding.tooBarLayout.iconRight.setImageResource(R.mipmap.icon_share_white)
        binding.tooBarLayout.iconRight.visibility = View.VISIBLE
        binding.tooBarLayout.iconRight.setOnClickListener {
            onShareClick(it)
        }
        binding.name.text = UserPrefs.getString2("nickname")
        this@HSKTestResultActivity.loadImage(UserPrefs.getString2("local_avatar"), binding.avatar)
        // Sets a default code image; loadShareQrcode replaces it when the server returns a
        // non-empty URL.
        this@HSKTestResultActivity.loadImage("@cdn/res/qrcode/auto-android.png", binding.codeImage)

        // Clearing first keeps the list at exactly six rows if initPage runs again.
        hskLevelLayouts.clear()
        hskLevelLayouts.add(binding.hsk1Layout)
        hskLevelLayouts.add(binding.hsk2Layout)
        hskLevelLayouts.add(binding.hsk3Layout)
        hskLevelLayouts.add(binding.hsk4Layout)
        hskLevelLayouts.add(binding.hsk5Layout)
        hskLevelLayouts.add(binding.hsk6Layout)

        // Called only after hskLevelLayouts is filled, because its success callback writes into
        // those rows.
        loadLevelTips()

        val fromWeb = intent.getBooleanExtra("fromWeb",false)

        // The label is "continue" when opened from the web; otherwise it is "retest" for VIP users
        // and "start test" for everyone else.
        binding.startReTest.text = if(fromWeb) getString(R.string._continue) else
            if(isNewVip()||isNewVipPlus()) getString(R.string.btn_start_retest) else
                getString(R.string.btn_start_test)

        binding.startReTest.setOnClick{
            onRetestClick(fromWeb,it)
        }

        loadShareQrcode()
    }

    /**
     * The user and download sections are made visible only for the capture; the 300 ms delay gives
     * them time to be laid out before captureScrollView reads child heights.
     */
    private fun onShareClick(view: View) {
        showLoadingDialog()
        binding.userLayout.visibility = View.VISIBLE
        binding.downloadLayout.visibility = View.VISIBLE
        runAfterDelay(300){
            captureScrollView()
        }
    }

    /**
     * Only a VIP user who did not come from the web is sent back to the tips page; every other
     * case just closes this screen.
     */
    private fun onRetestClick(fromWeb: Boolean, view: View) {
        if(isNewVip() || isNewVipPlus()){
            if(fromWeb){
                finish()
            }else {
                this.logAnalyticsEvent("LevelTest_RedoTest")
                val bundle = Bundle().apply {
                    putString("orderFrom", orderFrom)
                }
                this.startActivityWithBundle(HSKTestTipsActivity::class.java, bundle)

                // Finishing after the start means Back from the tips page does not return to this
                // old result.
                finish()
            }
        }else{
            finish()
        }
    }

    private fun captureScrollView() {
        // The bitmap height is the sum of the scroll view's children, e.g. one 2400 px child in a
        // 1080 px wide view gives a 1080 x 2400 image.
        var totalHeight = 0
        // 获取ScrollView内部容器
        val count = binding.scrollView.childCount
        for (i in 0 until count) {
            totalHeight += binding.scrollView.getChildAt(i).height
        }
        // 创建一个与ScrollView内容大小相同的Bitmap
        val bitmap = Bitmap.createBitmap(binding.scrollView.width, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.scrollView.draw(canvas)

        val baos = ByteArrayOutputStream()
        // 压缩并写入ByteArrayOutputStream中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val byteArray = baos.toByteArray()

        // 将ByteArrayOutputStream转换为Bitmap
        val finalBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

        showShareDialogWithImage(finalBitmap)
        dismissLoadingDialog()
        // 不要忘记释放资源
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }

        // Puts the page back to its normal look once the image has been taken.
        binding.userLayout.visibility = View.GONE
        hideDownloadLayout()

    }

    private fun hideDownloadLayout() {
        binding.downloadLayout.setGone()
    }

    /**
     * Levels 1 to 6 map to index level - 1 in both lists, e.g. level 3 uses tip 2 and row 2. Any
     * other level hides the current-level block and highlights the first row instead. A studyLevel
     * outside 1 to 6 leaves the recommendation empty. HSKTestFinishedEvent is posted with whatever
     * level arrived.
     */
    private fun showResult(hskTestInfoBean: QuickStart,levelTipArr:ArrayList<LevelTip>) {
        this.logAnalyticsEvent("LevelTest_Result_${hskTestInfoBean.level}")
        if(hskTestInfoBean.level in 1..6) {
            binding.currentHSK.text = levelTipArr[hskTestInfoBean.level - 1].title
            binding.currentHSKMessage.text = levelTipArr[hskTestInfoBean.level - 1].text
            hskLevelLayouts[hskTestInfoBean.level - 1].setBackgroundColor(this.getColorCompat(R.color.theme_color))
        }else{
            binding.currentLayout.visibility = View.GONE
            hskLevelLayouts[0].setBackgroundColor(this.getColorCompat(R.color.theme_color))
        }
        if(hskTestInfoBean.studyLevel in 1..6) {
            // Child 0 of a level row is the marker shown on the recommended level.
            hskLevelLayouts[hskTestInfoBean.studyLevel - 1].getChildAt(0).visibility = View.VISIBLE
            binding.tjHSK.text = levelTipArr[hskTestInfoBean.studyLevel - 1].title
            binding.tjHSKMessage.text = levelTipArr[hskTestInfoBean.studyLevel - 1].text
        }
        // Listening and reading bars share maxLevel as their scale; the word bar uses wordsTotal.
        binding.listenLevel.max = hskTestInfoBean.maxLevel.toFloat()
        binding.listenLevel.setProgress(hskTestInfoBean.listenLevel)
        binding.readLevel.max = hskTestInfoBean.maxLevel.toFloat()
        binding.readLevel.setProgress(hskTestInfoBean.readLevel)
        binding.wordsCount.max = hskTestInfoBean.wordsTotal.toFloat()
        binding.wordsCount.setProgress(hskTestInfoBean.wordsCount)
        postEvent(HSKTestFinishedEvent(hskTestInfoBean.level))
    }

    private fun loadLevelTips() {
        showLoadingDialog()
        HttpUtil.getLevelTips(object : HttpCallback<ArrayList<LevelTip>>(this) {
            override fun onSuccess2(t: ArrayList<LevelTip>) {
                // Each tip's title goes into the TextView at child 1 of the row with the same
                // index.
                t.forEachIndexed { index, tipsBean ->
                    (hskLevelLayouts.get(index).getChildAt(1) as TextView).text = tipsBean.title
                }

                // A result handed in through the intent is shown directly without a second
                // request.
                if(intent.getSerializableExtra("model") != null) {
                    val hskModel = intent.getSerializableExtra("model") as QuickStart
                    showResult(hskModel, t)
                }else{
                    loadQuickStart(t)
                }
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Runs without a loading dialog, and failures are ignored, so the default code image stays.
     */
    private fun loadShareQrcode() {
        HttpUtil.getShareQrcode(object : HttpCallback<ShareQrcode>(this) {
            override fun onSuccess2(t: ShareQrcode) {
                val url = t.url
                if (url != null && url.isNotEmpty()){
                    this@HSKTestResultActivity.loadImage(url,binding.codeImage)
                }
            }
        })
    }

    private fun loadQuickStart(list: ArrayList<LevelTip>) {
        // Without a network connection nothing is requested and the result fields stay unfilled.
        if (NetworkUtils.checkNetwork(this)){
            showLoadingDialog()
            HttpUtil.getQuickStart(object : HttpCallback<QuickStart>(this) {
                override fun onFinish() {
                    super.onFinish()
                    dismissLoadingDialog()
                }

                override fun onSuccess2(t: QuickStart) {
                    showResult(t,list)
                }
            })
        }
    }

    // This page turns the base behaviour off
    override fun needsStatusBar(): Boolean {
        return false
    }
}
