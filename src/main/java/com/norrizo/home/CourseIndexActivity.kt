/*
 * Lets the user pick a course level from up to six tabs, loading the level tips from the server
 * and then saving the choice. initPage puts the six tab views and their tag views into parallel
 * lists, wires their clicks and shows a loading dialog before loadLevels requests the tips.
 * showLevels fills the tabs, preselects the stored or intent-given level and only then attaches
 * the action button's listener. selectedIndex is the shared state: onClick sets it, refreshTabs
 * paints from it, and the action button reads it to report, store and broadcast the level, with
 * the isSelect extra switching between two save paths.
 */
package com.norrizo.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.CourseIndexBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.LevelTip
import com.norrizo.bean.User
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.LevelEvent
import com.norrizo.event.LevelTipEvent
import com.norrizo.hsktest.HSKTestTipsActivity
import com.norrizo.http.HttpUtil
import http.HttpCallback
import util.AnalyticsUtils
import util.NetworkUtils
import util.UserPrefs

class CourseIndexActivity : BaseActivity(), View.OnClickListener {
    /**
     * Being lazy, the first access in initPage is what calls setContentView, and every later
     * access returns the same binding.
     */
    private val binding by lazy {
        // Inflates through the binding's static inflate(LayoutInflater) and uses its root as content view
        val viewBinding = CourseIndexBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as CourseIndexBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Position of the chosen level in levelLayouts, levelTags and levelTips; -1 means none, so
     * refreshTabs paints every tab unselected and the action button does nothing.
     */
    private var selectedIndex = -1
    /**
     * Tip i is the one whose title showLevels put on tab i, which is how onClick maps a tab back
     * to its text.
     */
    private val levelTips = ArrayList<LevelTip>()
    private val levelLayouts = ArrayList<TextView>()
    /**
     * Same order as levelLayouts, so index i of both lists belongs to one level.
     */
    private val levelTags = ArrayList<View>()
    /**
     * Read from the launching intent and passed unchanged to the HSK test page.
     */
    private var orderFrom = ""

    override fun needsEventBus(): Boolean = false
    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("Level_Choose")
        val intent = intent
        orderFrom = intent.stringExtra("orderFrom")
        // Clearing keeps each list at exactly six entries even if initPage runs again.
        levelLayouts.clear()
        levelLayouts.add(binding.hsk1Layout)
        levelLayouts.add(binding.hsk2Layout)
        levelLayouts.add(binding.hsk3Layout)
        levelLayouts.add(binding.hsk4Layout)
        levelLayouts.add(binding.hsk5Layout)
        levelLayouts.add(binding.hsk6Layout)
        levelTags.clear()
        levelTags.add(binding.hskTag1)
        levelTags.add(binding.hskTag2)
        levelTags.add(binding.hskTag3)
        levelTags.add(binding.hskTag4)
        levelTags.add(binding.hskTag5)
        levelTags.add(binding.hskTag6)
        // isSelect also decides what the action button does in showLevels, not only the title and
        // button text.
        if (intent.getBooleanExtra("isSelect", false)) {
            initToolbarWithRes(R.string.title_course_index, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle, R.mipmap.icon_back_gray, 0)
            binding.btnAction.text = getString(R.string.ok)
        } else {
            initToolbarWithRes(R.string.title_course_index2, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle, R.mipmap.icon_back_gray, 0)
        }
        binding.tooBarLayout.toolBarTitle.setTextColorRes(R.color.txt_default)
        binding.hsk1Layout.setOnClickListener(this)
        binding.hsk2Layout.setOnClickListener(this)
        binding.hsk3Layout.setOnClickListener(this)
        binding.hsk4Layout.setOnClickListener(this)
        binding.hsk5Layout.setOnClickListener(this)
        binding.hsk6Layout.setOnClickListener(this)
        // Tapping a level's tag area selects that level the same way as tapping its tab.
        binding.hskTagLayout1.setOnClickListener(this)
        binding.hskTagLayout2.setOnClickListener(this)
        binding.hskTagLayout3.setOnClickListener(this)
        binding.hskTagLayout4.setOnClickListener(this)
        binding.hskTagLayout5.setOnClickListener(this)
        binding.hskTagLayout6.setOnClickListener(this)
        binding.btnTest.setOnClickListener {
            this.logAnalyticsEvent("Level_TestChinese")
            val bundle = Bundle()
            bundle.putString("orderFrom", orderFrom)
            startActivityWithBundle(HSKTestTipsActivity::class.java, bundle)
        }
        // The dialog is dismissed in loadLevels, either in the callback's onFinish or at once when
        // there is no network.
        showLoadingDialog()
        loadLevels()
    }

    override fun onClick(v: View) {
        // Views are compared by identity; each tab and its tag layout map to the same index 0 to
        // 5.
        if (v === binding.hsk1Layout || v === binding.hskTagLayout1) {
            selectedIndex = 0
        } else if (v === binding.hsk2Layout || v === binding.hskTagLayout2) {
            selectedIndex = 1
        } else if (v === binding.hsk3Layout || v === binding.hskTagLayout3) {
            selectedIndex = 2
        } else if (v === binding.hsk4Layout || v === binding.hskTagLayout4) {
            selectedIndex = 3
        } else if (v === binding.hsk5Layout || v === binding.hskTagLayout5) {
            selectedIndex = 4
        } else if (v === binding.hsk6Layout || v === binding.hskTagLayout6) {
            selectedIndex = 5
        }
        // Before the tips arrive, or when offline, levelTips is empty, so the header text stays as
        // is while the tab highlight below still changes.
        if (selectedIndex < levelTips.size) {
            binding.currentHsk.text = levelTips.get(selectedIndex).title
            binding.currentHskContent.text = levelTips.get(selectedIndex).text
        }
        // The event name is one-based: index 2 logs Level_LevelChange_3.
        this.logAnalyticsEvent("Level_LevelChange_${selectedIndex+1}")

        refreshTabs()
    }

    private fun loadLevels() {
        // Offline, no request is made, so the tabs keep their layout text and the action button
        // never gets a listener.
        if (NetworkUtils.checkNetwork(this)) {
            HttpUtil.getLevelTips(object : HttpCallback<ArrayList<LevelTip>>(this) {
                override fun onFinish() {
                    super.onFinish()
                    dismissLoadingDialog()
                }

                override fun onSuccess2(t: ArrayList<LevelTip>) {
                    showLevels(t)
                }
            })
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * The success callback ignores the returned User, so nothing on screen depends on this call.
     */
    private fun reportLevel(purpose: String, currentLevel: String, targetLevel: String) {
        HttpUtil.reportLevel(purpose, currentLevel, targetLevel, object : HttpCallback<User>(this) {
            override fun onSuccess2(t: User) {
            }
        })
    }

    /**
     * Relies on levelLayouts and levelTags having the same size and order.
     */
    private fun refreshTabs() {
        for (i in levelLayouts.indices) {
            if (i == selectedIndex) {
                levelLayouts[i].setTextColor(this@CourseIndexActivity.getColorCompat(R.color.text_white))
                levelLayouts[i].setBackgroundColor(this@CourseIndexActivity.getColorCompat(R.color.theme_color))
                levelTags[i].show2()
            } else {
                levelLayouts[i].setTextColor(this@CourseIndexActivity.getColorCompat(R.color.txt_default))
                levelLayouts[i].setBackgroundColor(this@CourseIndexActivity.getColorCompat(R.color.bg_item_default))
                levelTags[i].setGone()
            }
        }
    }

    /**
     * Called from the request callback with the server's list.
     */
    fun showLevels(t: ArrayList<LevelTip>) {
        levelTips.clear()
        levelTips.addAll(t)
        // The stored level defaults to 1 when nothing is saved, and is compared as a string
        // against each tip's id.
        var localCurrentLevel = UserPrefs.getInt2("local_current_level", 1).toString()
        val intent = intent
        val levelIndex = intent.getIntExtra("index", 0)
        // A positive index extra overrides the stored level, e.g. index 3 preselects the tip whose
        // id is "3"; 0 or a missing extra keeps the stored one.
        if (levelIndex > 0) {
            localCurrentLevel = levelIndex.toString()
        }
        for (i in t.indices) {
            // If several tips share that id the last one wins; if none matches, selectedIndex
            // keeps its earlier value.
            if (localCurrentLevel == t[i].id) {
                selectedIndex = i
                binding.currentHsk.text = t[i].title
                binding.currentHskContent.text = t[i].text
            }
            // Tips beyond the sixth get no tab.
            when (i) {
                0 -> binding.hsk1Layout.text = t[i].title
                1 -> binding.hsk2Layout.text = t[i].title
                2 -> binding.hsk3Layout.text = t[i].title
                3 -> binding.hsk4Layout.text = t[i].title
                4 -> binding.hsk5Layout.text = t[i].title
                5 -> binding.hsk6Layout.text = t[i].title
            }
        }
        refreshTabs()
        // Attached only after the tips load; t is captured, so the button acts on this response's
        // list.
        binding.btnAction.setOnClickListener {
            this.logAnalyticsEvent("LevelTest_StartLearn")
            // Skips everything, including finish, when nothing is selected (-1).
            if (selectedIndex >= 0 && selectedIndex < t.size) {
                if (intent.getBooleanExtra("isSelect", false)) {
                    postEvent(LevelTipEvent(t[selectedIndex], 1))
                    // Only when no positive level is saved yet (the default is -1) is the level
                    // reported, stored and MainActivity opened; otherwise only the LevelTipEvent
                    // is posted before finishing.
                    if (UserPrefs.getInt2("local_current_level", -1) <= 0) {
                        reportLevel("", t[selectedIndex].id, t[selectedIndex].id)
                        // Ids are stored with toInt, so they must be integer strings.
                        UserPrefs.putInt2("local_current_level", t[selectedIndex].id.toInt())
                        UserPrefs.putString2("level_label", t[selectedIndex].title)
                        postEvent(LevelEvent(t[selectedIndex].id, t[selectedIndex].title))
                        startActivity(MainActivity::class.java)
                    }
                } else {
                    when (selectedIndex) {
                        0 -> AnalyticsUtils.logAnalyticsEvent(this, "hsk1")
                        1 -> AnalyticsUtils.logAnalyticsEvent(this, "hsk2")
                        2 -> AnalyticsUtils.logAnalyticsEvent(this, "hsk3")
                        3 -> AnalyticsUtils.logAnalyticsEvent(this, "hsk4")
                        4 -> AnalyticsUtils.logAnalyticsEvent(this, "hsk5")
                        5 -> AnalyticsUtils.logAnalyticsEvent(this, "hsk6")
                    }
                    // The current level is reported with an empty target here, while the isSelect
                    // path sends the id as both.
                    reportLevel("", t[selectedIndex].id, "")
                    UserPrefs.putInt2("local_current_level", t[selectedIndex].id.toInt())
                    UserPrefs.putString2("level_label", t[selectedIndex].title)
                    postEvent(LevelEvent(t[selectedIndex].id, t[selectedIndex].title))
                }
                // Closes the page in both modes once a valid level is selected.
                finish()
            }
        }
    }
}
