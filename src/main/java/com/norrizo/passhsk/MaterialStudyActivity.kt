/*
 * Shows a swipeable pager of study items, taken from the intent's "model" extra or from
 * AppState.pendingList, and opens on the page given by the "index" extra. Each page selection
 * updates the arrow buttons, the collect icon and the last-page action bar, and posts a delayed
 * AutoPlayEvent. The pinyin and translation toggles save their state to UserPrefs and post events
 * so the pages can react. Collect taps go through HttpUtil and update the item's collectId and
 * icon on success. When a "sid" extra is present, the action buttons open SectionStartActivity
 * with the same extras, close any SectionListActivity and finish this screen.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.view.LayoutInflater
import app.base.BasePlayActivity
import app.binding.MaterialStudyBinding
import app.section.MaterialPagerAdapter
import com.norrizo.R
import com.norrizo.bean.CollectStatus
import com.norrizo.bean.SectionItem
import com.norrizo.comm.getIntExtra
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.postEventDelayed
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.ShowPinYinEvent
import com.norrizo.event.ShowTrEvent
import com.norrizo.http.HttpUtil
import dialog.ActivityStack
import dialog.SimpleOnPageChangeListener
import http.HttpCallback
import util.AppState
import util.UserPrefs

class MaterialStudyActivity : BasePlayActivity() {
    // 通过反射调用inflate创建ViewBinding并设置为内容视图
    private val binding by lazy {
        val viewBinding = MaterialStudyBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as MaterialStudyBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    private var currentIndex3 = 0 // 进入时选中的页面index
    /**
     * Set only by updateCollectButton when a page's item can be collected; until then the collect
     * tap falls back to items[currentIndex3].
     */
    private var currentItem: SectionItem? = null

    override fun initPage(bundle: Bundle?) {
        val screenName = intent.stringExtra("screenName")
        if (screenName.isNotEmpty()) this.logScreenView(screenName)

        //初始化页面
        binding.iconBack.setOnClickListener { finish() }

        // 获得数据
        val x = intent.getSerializableExtra("model")
        // Uses the shared pending list whenever the "model" extra is missing or is not an
        // ArrayList.
        val items = (if (x is ArrayList<*>) x as ArrayList<SectionItem> else AppState.pendingList as ArrayList<SectionItem>)
        val size = items.size
        // The bottom arrows and their backdrop are only shown when there is more than one item to
        // page through.
        if (size > 1) {
            binding.bottomAlpha.show2()
            binding.bottomAction.show2()
        }
        currentIndex3 = intent.getIntExtra("index")
        if (intent.stringExtra("sid").isNotEmpty()) {
            binding.actionView.setOnClickListener {
                // Copies every extra from this screen, then resets "index" to 0 so the next screen
                // starts at its first item.
                val bundle = Bundle().apply { intent.extras?.let { putAll(it) } }
                bundle.putInt("index", 0)
                startActivityWithExtras(SectionStartActivity::class.java, bundle)
                ActivityStack.getInstance().finishActivitiesOfClass(SectionListActivity::class.java)
                finish()
            }

            if ("word" == intent.stringExtra("type")) {
                binding.testView.show2()
                binding.testView.setOnClickListener {
                    val bundle = Bundle().apply { intent.extras?.let { putAll(it) } }
                    bundle.putInt("index", 0)
                    // Same hand-off as the action button plus "isTest", offered only when "type"
                    // is "word".
                    bundle.putBoolean("isTest", true)
                    startActivityWithExtras(SectionStartActivity::class.java, bundle)
                    ActivityStack.getInstance().finishActivitiesOfClass(SectionListActivity::class.java)
                    finish()
                }
            }
        }
        // 关联适配器
        val pagerAdapter = MaterialPagerAdapter(supportFragmentManager, items)
        binding.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateNavButtons(position, pagerAdapter.getCount())
                // The action bar appears only on the last page of a session with a "sid"; with 5
                // items that is position 4.
                if (intent.stringExtra("sid").isNotEmpty() && position == pagerAdapter.getCount() - 1) binding.actionLayout.show2()
                else binding.actionLayout.setGone()
                postEventDelayed(AutoPlayEvent(position), 500) // 自动播放
                updateCollectButton(items[position])
            }
        })
        // The listener is attached before the adapter, so selections made while the pager is set
        // up are also reported.
        binding.viewPager.adapter = pagerAdapter
        // 跳到用户选择的
        binding.viewPager.currentItem = currentIndex3
        // Covers the starting page directly, since ViewPager does not report a selection for the
        // page it is already on, such as index 0; this first auto-play waits 1000 ms instead of
        // 500.
        postEventDelayed(AutoPlayEvent(currentIndex3), 1000) // 自动播放
        updateNavButtons(currentIndex3, pagerAdapter.getCount())
        updateCollectButton(items[currentIndex3])
        if (intent.stringExtra("sid").isNotEmpty() && currentIndex3 == pagerAdapter.getCount() - 1) binding.actionLayout.show2()

        // 上一个题目
        binding.leftAction.setOnClickListener {
            // Moves back one page and stops at the first page.
            if (binding.viewPager.currentItem > 0) binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
        // 下一个题目
        binding.rightAction.setOnClickListener {
            // Moves forward one page and stops at the last page.
            if (binding.viewPager.currentItem < pagerAdapter.getCount() - 1) binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        // 拼音控制
        var bng_pinyin = UserPrefs.getBoolean2("bngPinYin", true)
        if (bng_pinyin) binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
        else binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)

        binding.pinYinView.setOnClickListener {
            // Flips the state, saves it, then posts ShowPinYinEvent so the open pages can show or
            // hide pinyin.
            bng_pinyin = !bng_pinyin
            UserPrefs.putBoolean2("bngPinYin", bng_pinyin)
            postEvent(ShowPinYinEvent(bng_pinyin))
            if (bng_pinyin) binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
            else binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
        }
        // 翻译控制
        var bng_tr = UserPrefs.getBoolean2("bngTr", true)
        if (bng_tr) binding.trView.setImageResource(R.mipmap.icon_tr_y)
        else binding.trView.setImageResource(R.mipmap.icon_tr_n)
        binding.trView.setOnClickListener {
            // Follows the same flip, save and post order as pinyin, using ShowTrEvent for the
            // translation.
            bng_tr = !bng_tr
            UserPrefs.putBoolean2("bngTr", bng_tr)
            postEvent(ShowTrEvent(bng_tr))
            if (bng_tr) binding.trView.setImageResource(R.mipmap.icon_tr_y)
            else binding.trView.setImageResource(R.mipmap.icon_tr_n)
        }

        // 收藏和取消
        binding.collectView.setOnClickListener {
            // A null collectId does nothing; a value above 0 means already collected and is
            // removed, and 0 or below adds it.
            val item = if (currentItem != null) currentItem!! else items[currentIndex3]
            item.collectId?.let { collectId ->
                if (collectId > 0) uncollectItem(item)
                else collectItem(item)
            }
        }
        // 设置速度
        setSpeed(UserPrefs.isSpeedOpen())

        // Each tap reads the saved speed state and stores the opposite.
        binding.tortoise.setOnClickListener { setSpeed(!UserPrefs.isSpeedOpen()) }
    }

    private fun collectItem(item: SectionItem) {
        HttpUtil.bngCollectAdd(intent.stringExtra("sid"), item.knowlType.toString(), item.knowlId.toString(), object : HttpCallback<Any>(this) {
            override fun onSuccess2(t: Any) {
                val data: CollectStatus = t as CollectStatus
                // collectId is replaced only when the response carries one, but the icon switches
                // to collected either way.
                data.collectId?.let { item.collectId = it}
                if (!data.message.isNullOrEmpty()) data.message?.let { showToast(it) }

                binding.collectView.setImageResource(R.mipmap.bng_collect_y)
            }
        })
    }

    private fun uncollectItem(item: SectionItem) {
        HttpUtil.bngCollectRemove(item.collectId.toString(), object : HttpCallback<Any>(this) {
            // Resetting collectId to 0 makes the next tap add the item again.
            override fun onSuccess2(t: Any) { item.collectId = 0; binding.collectView.setImageResource(R.mipmap.bng_collect_n) }
        })
    }

    private fun updateNavButtons(position: Int, count: Int) {
        if (position == 0) binding.leftAction.setGone()
        else binding.leftAction.show2()
        // Using >= also hides the forward arrow when the count is 0 or 1.
        if (position >= count - 1) binding.rightAction.setGone()
        else binding.rightAction.show2()
    }

    private fun updateCollectButton(item: SectionItem) {
        val knowlId = item.knowlId
        val knowlType = item.knowlType
        val collectId = item.collectId
        // The button is shown only when knowlId and knowlType are positive and collectId is not
        // null; otherwise it is hidden and currentItem keeps its previous value.
        if (knowlId != null && knowlId > 0 && knowlType != null && knowlType > 0 && collectId != null) {
            currentItem = item
            binding.collectView.show2()
            if (collectId > 0) binding.collectView.setImageResource(R.mipmap.bng_collect_y)
            else binding.collectView.setImageResource(R.mipmap.bng_collect_n)
        } else binding.collectView.setGone()
    }

    private fun setSpeed(isSpeed: Boolean) {
        // The value is saved first, then read back to pick the icon. Speed on shows the animated
        // drawable; speed off shows the static icon.
        UserPrefs.setSpeedOpen(isSpeed, true)
        if (UserPrefs.isSpeedOpen()) binding.tortoise.setImageResource(R.drawable.anim_tortoise_theme)
        else binding.tortoise.setImageResource(R.mipmap.icon_tortoise)
    }
}
