/*
 * Shows a ranking screen that loads rank groups from the server and turns up to five of them into
 * a segmented menu. For the selected group it fills a ViewPager and tab strip with ranking pages.
 * Those pages report the viewer's own entry as RankEvent over EventBus. The fragment keeps the
 * entries by page index and shows the current page's entry in a header. Picking another menu item
 * rebuilds the pager and clears the stored entries, and a LevelEvent reloads the groups from
 * scratch.
 */
package com.norrizo.home.fragment

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.base.BaseBindingFragment
import com.norrizo.R
import com.norrizo.bean.RankGroup
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.logScreenViewFragment
import com.norrizo.comm.show2
import app.binding.RankingBinding as FRankingBinding
import com.norrizo.event.LevelEvent
import com.norrizo.event.RankEvent
import com.norrizo.http.HttpUtil
import com.norrizo.me.FollowMeActivity
import dialog.SimpleOnPageChangeListener
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ranking.RankPagerAdapter
import com.norrizo.comm.timeFormatHsm

class RankingFragment : BaseBindingFragment<FRankingBinding>(FRankingBinding::inflate) {


    /**
     * Menu views bound in group order, so a view's position here equals its group's position in
     * the loaded list and is compared against selectedIndex.
     */
    private val menuViews = ArrayList<TextView>();
    /**
     * Index of the chosen group; reset to 0 when a reload yields fewer menu items than the old
     * selection.
     */
    private var selectedIndex = 0
    /**
     * Current pager position, used as the string key into events.
     */
    private var pageIndex = 0;
    /**
     * Analytics listener added by setupViewPager; held so the next rebuild can remove it first,
     * otherwise each menu change would add another listener and log every page selection once
     * more.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    private var unit = ""
    /**
     * Type of the selected group, read by both the analytics listener and updateRankView to pick
     * the behaviour per ranking kind.
     */
    private var rankType = ""

    /**
     * Latest RankEvent per pager page, keyed by the page index as a string; a newer event for the
     * same index replaces the older one.
     */
    private val events = HashMap<String, RankEvent>()

    override fun initView(v: View) {
        unit = getString(R.string.subject)
        val b = bindingOrNull
        if (b != null) {
            // This listener is added once per view and stays for the view's life, unlike the
            // analytics listener that setupViewPager swaps on each rebuild.
            b.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pageIndex = position
                    updateRankView()
                }
            })
            b.rankingMainFollowMe.setOnClickListener {
                logAnalyticsEventFragment("RankingList_FollowedMe")
                // If no event is stored for the page, the safe call yields null and toString turns
                // it into the string "null", which is what gets passed as the extra.
                openActivityWithExtra(FollowMeActivity::class.java, "args", events[pageIndex.toString()]?.args.toString())
            }
        }
        loadRanks()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Stores the event under its page index and refreshes the header, which only changes if the
     * event belongs to the page now showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RankEvent) {
        events[event.index.toString()] = event
        updateRankView()
    }

    /**
     * A level change reloads the groups, which rebuilds the menu, clears stored events and resets
     * the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LevelEvent) {
        loadRanks()
    }


    private fun loadRanks() {
        HttpUtil.getRankGroups(object : HttpCallback<ArrayList<RankGroup>>(context) {
            // Each delivered page of results rebuilds the whole menu; isEnd is not consulted.
            override fun onPage(t: ArrayList<RankGroup>, isEnd: Boolean) {
                buildMenus(t)
            }
        })
    }

    private fun buildMenus(names: ArrayList<RankGroup>) {
        menuViews.clear()
        // menuViews is cleared before this check, so without a binding the list stays empty.
        val b = bindingOrNull ?: return
        b.menu1.setGone()
        b.menu2.setGone()
        b.menu3.setGone()
        b.menu4.setGone()
        b.menu5.setGone()
        b.line1.setGone()
        b.line2.setGone()
        b.line3.setGone()
        b.line4.setGone()
        // Groups after the fifth get no menu; each menu except the first also shows the divider
        // before it, e.g. three groups show menu1 to menu3 plus line1 and line2.
        for ((i, item) in names.withIndex()) {
            when (i) {
                0 -> bindMenu(requireBinding().menu1, null, item.name, i, names)
                1 -> bindMenu(requireBinding().menu2, b.line1, item.name, i, names)
                2 -> bindMenu(requireBinding().menu3, b.line2, item.name, i, names)
                3 -> bindMenu(requireBinding().menu4, b.line3, item.name, i, names)
                4 -> bindMenu(requireBinding().menu5, b.line4, item.name, i, names)
            }
        }
        // Example: menu 4 was selected and a reload returns two groups, so the selection falls
        // back to the first menu.
        if (selectedIndex >= menuViews.size) selectedIndex = 0
        updateMenuStyles(menuViews, names)
    }

    private fun bindMenu(v: TextView, line: View?, name: String, index: Int, names: ArrayList<RankGroup>) {
        v.text = name
        line?.show2()
        v.show2()
        menuViews.add(v)
        // The index and list are captured per view, so a click always refers to the list of the
        // build that bound it.
        v.setOnClickListener {
            onMenuClicked(index, names, it)
        }
    }

    private fun onMenuClicked(index: Int, names: ArrayList<RankGroup>, v: View) {
        // Clicking the already selected item does nothing, which avoids rebuilding the pager and
        // losing stored events.
        if (selectedIndex != index) {
            selectedIndex = index
            updateMenuStyles(menuViews, names)
        }
    }

    /**
     * The selected item gets theme text and an end-shaped background. With one menu, index 0
     * matches the left branch before the last-index check. Other items are cleared to white text
     * on a clear background. Every call ends by rebuilding the pager and refreshing the header.
     */
    private fun updateMenuStyles(menu: ArrayList<TextView>, names: ArrayList<RankGroup>) {
        for (i in 0 until menu.size) {
            if (i == selectedIndex) {
                menu[i].setTextColor(getFragmentColor(R.color.text_theme))
                when {
                    selectedIndex == 0 -> menu[i].setBackgroundResource(R.drawable.box_menu_ranking_left)
                    selectedIndex == menu.lastIndex -> menu[i].setBackgroundResource(R.drawable.box_menu_ranking_right)
                    else -> menu[i].setBackgroundColor(getFragmentColor(R.color.dy_night_white))
                }
            } else {
                menu[i].setTextColor(getFragmentColor(R.color.text_white))
                menu[i].setBackgroundColor(getFragmentColor(R.color.clear))
            }
        }
        setupViewPager(names)
        updateRankView()
    }

    private fun setupViewPager(names: ArrayList<RankGroup>) {
        val b = bindingOrNull ?: return
        // Events are cleared before the empty check, so an empty group list still drops the old
        // entries.
        events.clear()
        if (names.isEmpty()) return
        rankType = names[selectedIndex].type
        // The adapter pages come from the selected group's items, hosted in the child fragment
        // manager.
        val adapter = RankPagerAdapter(names[selectedIndex].type, names[selectedIndex].items, childFragmentManager)
        b.viewPager.setOffscreenPageLimit(2);
        b.viewPager.adapter = adapter
        b.slidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.tab_indicator_value)
        b.slidingTabLayout.setSelectedIndicatorColors(getFragmentColor(R.color.theme_color))
        b.slidingTabLayout.setTabTextColors(R.color.theme_color, R.color.txt_default)
        b.slidingTabLayout.setSelectedIndicatorHeight(2)
        b.slidingTabLayout.setViewPager(requireBinding().viewPager)
        // Drops the previous build's analytics listener before adding the new one.
        pageListener?.let { b.viewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Logs one analytics event per known ranking type for positions 0 to 2; other types or
            // positions log nothing.
            override fun onPageSelected(position: Int) {
                when (rankType) {
                    "duration" -> {
                        when (position) {
                            0 -> {
                                logAnalyticsEventFragment("RankingList_Time_Monthly")
                            }
                            1 -> {
                                logAnalyticsEventFragment("RankingList_Time_AllTime")
                            }
                            2 -> {
                                logAnalyticsEventFragment("RankingList_Time_Following")
                            }
                            else -> {

                            }
                        }
                    }
                    "answer" -> {
                        when (position) {
                            0 -> {
                                logAnalyticsEventFragment("RankingList_Questions_Monthly")
                            }
                            1 -> {
                                logAnalyticsEventFragment("RankingList_Questions_AllTime")
                            }
                            2 -> {
                                logAnalyticsEventFragment("RankingList_Questions_Following")
                            }
                            else -> {

                            }
                        }
                    }
                    "words" -> {
                        when (position) {
                            0 -> {
                                logAnalyticsEventFragment("RankingList_Vocab_Monthly")
                            }
                            1 -> {
                                logAnalyticsEventFragment("RankingList_Vocab_AllTime")
                            }
                            2 -> {
                                logAnalyticsEventFragment("RankingList_Vocab_Following")
                            }
                            else -> {

                            }
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }
        pageListener = listener
        b.viewPager.addOnPageChangeListener(listener)
        // Move away and back so the first page gets a selection callback
        if (names[selectedIndex].items.size > 1) {
            // With a single item there is no page 1, so the move away is skipped.
            b.viewPager.currentItem = 1
        }
        b.viewPager.currentItem = 0
    }

    /**
     * When no event is stored for the current page, the method returns without touching the
     * header, so it keeps whatever it last showed.
     */
    private fun updateRankView() {
        val b = bindingOrNull ?: return
        val rank = events[pageIndex.toString()]?.rank
        if (rank != null) {
            b.rankingMainName.text = rank.nickname
            // The number arrives as text; a value below 1, such as "0", shows the rank_no string
            // instead of a position.
            if (Integer.parseInt(rank.number) < 1) {
                b.rankingMainIndex.text = getString(R.string.rank_no)
            } else {
                b.rankingMainIndex.text = rank.number
            }
            context?.loadImage(rank.avatar, b.rankingMainAvatar)
            // Follow-type entries show the follow_me count in the formatted message and hide the
            // value and star.
            if (events[pageIndex.toString()]?.type == "follow") {
                b.rankingMainFollowMe.text = String.format(getString(R.string.msg_follow_me), rank.follow_me)
                b.rankingMainFollowMe.show2()
                b.rankingMainContentValue.setGone()
                b.rankingMainStar.setGone()
            } else {
                b.rankingMainFollowMe.setGone()
                b.rankingMainContentValue.show2()
                when (rankType) {
                    "duration" -> {
                        // Screen views are logged on every header refresh, so each incoming
                        // RankEvent or page change logs again.
                        logScreenViewFragment("RankingList_Time")
                        // The count text is converted to Int and formatted by timeFormatHsm.
                        b.rankingMainContentValue.text = timeFormatHsm(rank.count.toInt())
                        b.rankingMainStar.setGone()
                    }
                    "answer" -> {
                        logScreenViewFragment("RankingList_Questions")
                        // unit is the subject string set in initView, appended as a suffix.
                        b.rankingMainContentValue.text = rank.count + unit
                        b.rankingMainStar.setGone()
                    }
                    "words" -> {
                        logScreenViewFragment("RankingList_Vocab")
                        // Vocabulary counts are shown as raw text, and this is the only case that
                        // shows the star.
                        b.rankingMainContentValue.text = rank.count
                        b.rankingMainStar.show2()
                    }
                    else -> {
                        // Unknown ranking types fall back to the entry's content text.
                        b.rankingMainContentValue.text = rank.content
                        b.rankingMainStar.setGone()
                    }
                }
            }
        }
    }


}
