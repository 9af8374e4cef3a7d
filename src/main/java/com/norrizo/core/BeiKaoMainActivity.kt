/*
 * Shows a lesson's title, HTML content and item list, using either a model passed in the intent or
 * one fetched by lesson id. initPage reads the intent extras, sets up the toolbar and its
 * scroll-dependent background, and then picks the data source. showLesson is the single path that
 * fills the views, whether the data came from the intent or from the network. A PayStatusEvent
 * with status 1 triggers a reload, so the content is rebuilt from the server after a payment.
 */
package com.norrizo.core

import adapter2.BeiKaoAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BeiKao
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logScreenView
import app.binding.ActivityBeikaoMainBinding
import com.norrizo.event.PayStatusEvent
import com.norrizo.http.HttpUtil
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.norrizo.comm.htmlFormat

/**备考详情页面 */
class BeiKaoMainActivity : BaseActivity() {

    // Inflates the binding by reflection and sets its root as the content view.
    private val binding: ActivityBeikaoMainBinding by lazy {
        // Being lazy, the content view is set only on first access to binding, which happens in
        // initPage before any view is used.
        val inflated = ActivityBeikaoMainBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBeikaoMainBinding
        setContentView(inflated.root)
        inflated
    }
    private var lessonId: String = ""

    override fun initPage(savedInstanceState: Bundle?) {
        val bundle = intent
        val path = getStringExtra(bundle, "screenName")
        if (path.isNotEmpty()) {
            this.logScreenView(path)
        }

        // lessonId must be set before loadLesson runs, because both the first load and any
        // payment-triggered reload request this id.
        lessonId = getStringExtra(bundle, "lesson_id")
        val toolBarName = getStringExtra(bundle, "title")



        initToolbarTitle(
            toolBarName,
            binding.toolBarLayout.iconBack,
            binding.toolBarLayout.iconRight,
            binding.toolBarLayout.toolBarTitle
        )
        val backColor = this.getColorCompat(R.color.clear)
        val topColor = this.getColorCompat(R.color.bg_bar_beikao)
        // Reads scrollY from the view rather than the lambda parameter; past 200 the toolbar takes
        // the bar colour, at 200 or less it goes back to clear.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (binding.scrollView.scrollY > 200) {
                binding.toolBarLayout.toolBar.setBackgroundColor(topColor)
            } else {
                binding.toolBarLayout.toolBar.setBackgroundColor(backColor)
            }
          
        }

        // A non-null model is cast to BeiKao, so any other serializable type under this key would
        // throw; with no model the lesson is fetched by id.
        val serializable = intent.getSerializableExtra("model")
        if (serializable != null) {
            showLesson(serializable as BeiKao)
        } else {
            loadLesson()
        }
    }

    private fun showLesson(it: BeiKao) {
        binding.beiKaoTitle.text = htmlFormat(it.title)
        binding.beiKaoContent.text = htmlFormat(it.content)

        // When the extras are absent, access defaults to true and isQSG to false.
        binding.listView.adapter = BeiKaoAdapter(
            lessonId, this, it, intent.getBooleanExtra("access", true),
            intent.getBooleanExtra("isQSG", false)
        )
    }


    private fun loadLesson() {
        HttpUtil.getBeiKaoLesson(lessonId, object : HttpCallback<BeiKao>(this) {
            override fun onSuccess2(t: BeiKao) {
                showLesson(t)
            }
        })
    }

    override fun needsEventBus() = true

    /**
     * Runs on the main thread, so loadLesson and the view updates it leads to start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Statuses other than 1 are ignored, and a reload replaces content even if it was first
        // shown from the intent model.
        if (event.status == 1) {
            loadLesson()
        }
    }
}
