/*
 * Shows a paged list of exercises, or of essays when the intent's type is 2, with pull-to-refresh
 * and load-more on scroll. initPage reads the intent and logs screens and events. It then wires
 * the type-specific button, the adapter, the refresh listener and the scroll listener, and starts
 * the first load. Both loaders share page, hasMoreData and isLoading. A refresh resets page to 1
 * and hasMoreData to false, so the next page replaces the adapter's models, while a scroll to the
 * last row increments page and appends.
 */
package com.norrizo.core

import adapter2.ExerciseListAdapter
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.AbsListView
import app.base.BasePlayActivity
import com.norrizo.R
import com.norrizo.bean.Essay
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseList
import com.norrizo.bean.User
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import app.binding.ExerciseListBinding as ActivityExerciseListBinding
import com.norrizo.http.HttpUtil
import dialog.BaseScrollListener
import dialog.OnRefreshListener
import dialog.UserHolder
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.AnalyticsUtils
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.isNewVip
import com.norrizo.comm.isNewVipPlus
import com.norrizo.comm.initUserAnswerModels
import com.norrizo.me.fragment.BuyFragment
import com.norrizo.bean.Record

class ExerciseListActivity : BasePlayActivity() {

    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on refresh and is
     * incremented just before a load-more.
     */
    var page: Int = 1
    val adapter = ExerciseListAdapter(this, ArrayList())
    private var listType: Int = 0
    /**
     * Holds the last response's hasNext. onPage also reads it to choose between appending (true)
     * and replacing (false), so it must still hold the previous page's value when a response
     * arrives.
     */
    var hasMoreData: Boolean = false
    /**
     * Set when a request starts and cleared in onFinish or on the no-network path. While it is
     * true the scroll listener starts no further load.
     */
    var isLoading: Boolean = false

    // Inflates the layout binding on first use and sets it as the content view.
    private val binding: ActivityExerciseListBinding by lazy {
        // inflate is looked up by reflection as a static method taking a LayoutInflater, so invoke
        // gets null as its receiver.
        val inflated = ActivityExerciseListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityExerciseListBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(savedInstanceState: Bundle?) {

        // Value 1 gets the incorrect-answers button and events, 2 the essay-count row and the
        // essay loader. Any other value, including the default 0, gets neither and loads
        // exercises.
        listType = intent.getIntExtra("type", 0)
        val screenName = intent.stringExtra("screenName");
        if (screenName.length > 0)
            logScreenView(screenName);
        val lesson_id = intent.stringExtra("lesson_id");
        val section_id = intent.stringExtra("section_id");
        val parentTitle = intent.stringExtra("parentTitle");
        val title = intent.stringExtra("title");
        if (listType == 1)
            logScreenView("IncorrectAnswers_Detail")
        if (intent.stringExtra("itemType") == "") {
            logAnalyticsEvent("IncorrectAnswers_Details_")
        }
        if (listType == 1)
            when (intent.stringExtra("name_alias")) {
                "listen" -> logAnalyticsEvent("IncorrectAnswers_Details_Listening")
                "read" -> logAnalyticsEvent("IncorrectAnswers_Details_Reading")
                "write" -> logAnalyticsEvent("IncorrectAnswers_Details_Writing")
            }

        when (listType) {
            1 -> {
                // Practising wrong answers needs one of the two VIP checks to pass, otherwise the
                // VIP purchase screen opens. The practice screen receives the same lesson and
                // section ids with isWrong set.
                binding.wrongTest.show2();
                binding.wrongTest.setOnClickListener {
                    if (isNewVipPlus() || isNewVip()) {
                        logAnalyticsEvent("IncorrectAnswers_ClickPractice")
                        val b = Bundle()
                        b.putString("lesson_id", lesson_id)
                        b.putString("section_id", section_id)
                        b.putString("screenName", "IncorrectAnswers_Do")
                        b.putBoolean("isWrong", true)
                        startActivityWithBundle(PracticeActivity::class.java, b)
                    } else
                        openVipBuy(true)

                }
            }
            2 -> {
                // The buy button opens BuyFragment with the argument type set to "3".
                binding.essayTimesLayout.show2();
                binding.essayTimesBuy.setOnClickListener {
                    logAnalyticsEvent("My_BuyEssayTutoring")
                    AnalyticsUtils.logAnalyticsEvent(this, "me_buy")
                    val p = BuyFragment()
                    val b = Bundle()
                    b.putString("type", "3")
                    p.arguments = b
                    p.show(supportFragmentManager, "")
                }
            }
        }

        adapter.type = listType
        // Row names get the stored level label and the parent title as a prefix; for example, "L2"
        // and "Unit 1" give "L2Unit 1 - ", with no space between them.
        adapter.namePrefix = UserPrefs.getString2("level_label") + parentTitle + " - "
        initToolbarTitle(title, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        adapter.title = parentTitle
        // Must run before any onPage call, because those add and remove loadMoreView as the
        // footer.
        initLoadMoreView()
        binding.listView.setAdapter(adapter)
        // Clearing hasMoreData here makes the next onPage replace the models instead of appending
        // them.
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                hasMoreData = false
                page = 1
                loadData(lesson_id, section_id)
            }
        })
        binding.listView.setOnScrollListener(object : BaseScrollListener() {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads only when scrolling stops with the last row visible. Once a footer is
                    // added, that row is the footer, since the count includes it.
                    if (view.lastVisiblePosition == view.count - 1) {
                        if (hasMoreData && !isLoading) {
                            page++
                            loadData(lesson_id, section_id)
                        }
                    }
                }
            }
        })
        // Dismissed in onFinish or in the loader's no-network branch.
        showLoadingDialog()
        loadData(lesson_id, section_id)
    }

    override fun onResume() {
        super.onResume()
        // Only the essay list shows the essay count, so the user is fetched again on every resume
        // to update it.
        if (listType == 2)
            subscribeUserVip()
    }

    private fun subscribeUserVip() {
        UserHolder.fetchUser { user: User ->
            UserPrefs.saveUser(user)
            // A null essay_times is shown as 0 in the formatted message.
            if (user.essay_times == null)
                binding.essayTimes.text = Html.fromHtml(String.format(getString(R.string.msg_essay_count), 0))
            else
                binding.essayTimes.text = Html.fromHtml(String.format(getString(R.string.msg_essay_count), user.essay_times))
        }

    }

    /**
     * listType 2 loads essays; any other value loads exercises for the given lesson and section.
     */
    private fun loadData(lesson_id: String, section_id: String) {
        if (listType == 2)
            loadEssays()
        else
            loadExerciseList(lesson_id, section_id)
    }

    /**
     * Passed to initUserAnswerModels for every page that carries records. As a field it is kept
     * across pages and refreshes.
     */
    val recordsMap = HashMap<Int, Record>()

    private fun loadExerciseList(lesson_id: String, section_id: String) {
        if (NetworkUtils.checkNetwork(this)) {
            isLoading = true
            HttpUtil.getExerciseList(listType, lesson_id, section_id, page.toString(), object : HttpCallback<ExerciseList>(this@ExerciseListActivity) {
                override fun onFinish() {
                    // When pageReceived is false the increment is undone. For example, a failed
                    // request for page 3 leaves page at 2, so the next scroll asks for page 3
                    // again. Page 1 is never decremented.
                    if (!pageReceived && page > 1) page--
                    dismissLoadingDialog();
                    binding.ptrFrame.refreshComplete()
                    isLoading = false
                }

                override fun onPage(data: ExerciseList, hasNext: Boolean) {
                    // Drop the first new item when it repeats the last one already shown
                    if ((adapter.getModels()?.lastOrNull() as Exercise?) != null && (data.items?.size ?: 0) > 0) {

                        // Example: the shown list ends with id 42 and the new page holds 42 and
                        // 43, so only 43 is added.
                        if ((adapter.getModels()?.lastOrNull() as Exercise?)!!.id == data.items?.get(0)!!.id) {
                            data.items?.removeAt(0)

                        }
                    }
                    if (data.records != null)
                        initUserAnswerModels(data.records, data.items, recordsMap)

                    // True means this response answers a load-more, so its items are appended.
                    // False means a first load or a refresh: the base URLs and models are
                    // replaced, and the footer is removed and then added so the list ends with
                    // exactly one.
                    if (hasMoreData) {
                        adapter.addAllModels(data.items)
                    } else {
                        binding.listView.removeFooterView(loadMoreView)
                        adapter.baseUrl = data.baseUrl
                        adapter.baseImageUrl = data.baseImageUrl
                        adapter.setModels(data.items)
                        binding.listView.addFooterView(loadMoreView)
                    }
                    // With no next page the footer is removed, and the scroll listener stops
                    // loading because hasMoreData is false.
                    hasMoreData = hasNext
                    if (!hasMoreData) {
                        binding.listView.removeFooterView(loadMoreView);
                    }
                }
            })
        } else {
            // With no network the same cleanup as onFinish runs here, and a load-more's page
            // increment is undone.
            dismissLoadingDialog()
            binding.ptrFrame.refreshComplete()
            isLoading = false
            if (page > 1) page--
        }
    }


    private fun loadEssays() {
        if (NetworkUtils.checkNetwork(this)) {
            isLoading = true
            // Essays are requested by the stored level (default 1) and the page number, not by
            // lesson or section.
            HttpUtil.getEssayList(UserPrefs.getInt2("local_current_level", 1).toString(), page.toString(), object : HttpCallback<Essay>(this@ExerciseListActivity) {
                override fun onFinish() {
                    if (!pageReceived && page > 1) page--
                    dismissLoadingDialog()
                    binding.ptrFrame.refreshComplete()
                    isLoading = false
                }

                override fun onPage(data: Essay, hasNext: Boolean) {
                    // Drop the first new item when it repeats the last one already shown
                    if ((adapter.getModels()?.lastOrNull() as Exercise?) != null && (data.items?.size ?: 0) > 0) {
                        // The last shown row's esyId holds its essay id as a string, so it is
                        // compared with the first new essay's id converted to a string.
                        if ((adapter.getModels()?.lastOrNull() as Exercise?)!!.esyId == data.items?.get(0)?.id.toString()) {
                            data.items?.removeAt(0)
                        }
                    }
                    val listData = ArrayList<Exercise>()
                    // Each essay contributes its exercise, tagged with the essay id. Essays whose
                    // exercise is null are left out, so a page can have fewer rows than essays.
                    data.items?.forEach {
                        it.exercise?.esyId = it.id.toString()
                        it.exercise?.let { exercise -> listData.add(exercise) }
                    }

                    if (hasMoreData) {
                        adapter.addAllModels(listData)
                    } else {
                        binding.listView.removeFooterView(loadMoreView)
                        adapter.baseUrl = data.baseUrl
                        adapter.baseImageUrl = data.baseImageUrl
                        adapter.setModels(listData)
                        binding.listView.addFooterView(loadMoreView)
                    }
                    hasMoreData = hasNext
                    if (!hasMoreData) {
                        binding.listView.removeFooterView(loadMoreView);
                    }
                }
            })
        } else {
            dismissLoadingDialog()
            binding.ptrFrame.refreshComplete()
            isLoading = false
            if (page > 1) page--
        }
    }


}
