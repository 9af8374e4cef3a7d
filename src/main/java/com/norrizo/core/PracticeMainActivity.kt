/*
 * Shows one self-study lesson's practice summary and leads to its exam-guide and smart-quiz
 * screens. initPage reads the lesson id, category and title from the intent, sets up the refresh
 * and button listeners, then calls loadData. On success, loadData styles the header by category,
 * fills the answer statistics, records in the lock view's tag whether any item is locked, and
 * installs a SectionAdapter. loadData runs again on pull-to-refresh, on UpdateMainData and on a
 * PayStatusEvent with status 1. onResume shows the essay entry and its unread badge only when the
 * category extra is "3".
 */
package com.norrizo.core

import adapter2.SectionAdapter
import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.binding.ActivityPracticeMainBinding
import http.HttpCallback
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.HomeItem
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.essay.EssayListActivity
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.UpdateMainData
import com.norrizo.http.HttpUtil
import dialog.UserHolder
import app.drawable.DrawableHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.AnalyticsUtils
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.dip2px
import com.norrizo.comm.timeFormatHsm

class PracticeMainActivity : BaseActivity() {
    /**
     * Inflation and setContentView happen on the first getBinding() call, which is the toolbar
     * setup in initPage, not at construction.
     */
    private val binding: ViewBinding by lazy(BindingInflater(this))
    /**
     * Set from the intent and reused by every reload, so a refresh always fetches the same lesson.
     */
    private var lessonId = ""
    private var titleName = ""
    private var category = ""
    private var eventName = ""
    private var skillName = ""
    /**
     * Stays true until the first successful load, so each screen-view event is logged at most once
     * per activity instance.
     */
    private var firstLoad = true
    /**
     * Keeps the listening value until a response with category 2 or 3 replaces it; it is passed to
     * the purchase screen as fromDesc.
     */
    private var studyKey = "selfStudy_listenting"

    override fun needsEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Only a status of 1 triggers a reload; any other payment status leaves the screen
        // unchanged.
        if (event.status == 1) {
            loadData(lessonId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateMainData) {
        loadData(lessonId)
    }

    /**
     * Casts the lazily created binding back to its concrete type so the layout's views can be
     * reached.
     */
    private fun getBinding() = binding as ActivityPracticeMainBinding

    override fun initPage(savedInstanceState: Bundle?) {
        lessonId = getIntent().stringExtra("id")
        category = getIntent().stringExtra("category")
        val intent = getIntent()
        // This intent title, not the titleName loaded from the server, is used for the toolbar and
        // for the exam-guide bundle.
        val title = intent.stringExtra("title")
        initToolbarTitle(
            title,
            left = getBinding().tooBarLayout.iconBack,
            right = getBinding().tooBarLayout.iconRight,
            titleText = getBinding().tooBarLayout.toolBarTitle
        )
        getBinding().ptrFrame.setOnRefreshListener {
            loadData(lessonId)
        }
        getBinding().btnBeiKao.setOnClickListener {
            // The name embeds the stored level, which defaults to 1, and skillName, which is empty
            // before the first successful load; for example, level 4 reading gives
            // "HSK4_Self_Reading_ClickExamGuide".
            logAnalyticsEvent(
                "HSK${UserPrefs.getInt2("local_current_level", 1)}_Self_${skillName}_ClickExamGuide"
            )
            AnalyticsUtils.logAnalyticsEvent(
                this@PracticeMainActivity,
                "um_beikao_main"
            )
            val data = Bundle()
            data.putString("title", title)
            data.putString("lesson_id", lessonId)
            startActivityWithBundle(BeiKaoMainActivity::class.java, data)
        }
        getBinding().ai.setOnClickListener {
            logAnalyticsEvent(
                "HSK${UserPrefs.getInt2("local_current_level", 1)}_Self_${skillName}_ClickSmartQuiz"
            )
            val data = Bundle()
            // Only a tag of exactly 1, set by loadData, sends the user to the purchase screen; a
            // tag of 0, or a tag not yet set, opens the quiz.
            if (getBinding().lock.tag == 1) {
                openVipBuy(false, fromDesc = studyKey)
            } else {
                AnalyticsUtils.logAnalyticsEvent(
                    this@PracticeMainActivity,
                    "btn_ai"
                )
                data.putString("lesson_id", lessonId)
                // An empty section id together with mix = 1 asks PracticeActivity for a quiz mixed
                // across the whole lesson rather than one section.
                data.putString("section_id", "")
                data.putString("titleName", titleName)
                data.putInt("mix", 1)
                data.putString("screenName", eventName)
                startActivityWithBundle(PracticeActivity::class.java, data)
            }
        }

        loadData(lessonId)
    }

    private fun loadData(id: String) {
        if (NetworkUtils.checkNetwork(this)) {
            HttpUtil.getHomeItem(id, object : HttpCallback<HomeItem>(this) {
                override fun onSuccess2(data: HomeItem) {
                    titleName = data.title
                    // A category other than 1, 2 or 3 matches no branch, so skillName, eventName,
                    // studyKey and the header keep their previous values.
                    when (data.category) {
                        1 -> {
                            skillName = "Listening"
                            if (firstLoad) {
                                logScreenView("Self_Listening")
                            }
                            eventName = "Self_Listening_Do"
                            studyKey = "selfStudy_listenting"
                            getBinding().practiceTopLayout.setBackgroundColor(
                                getColorCompat(R.color.practice_listen)
                            )
                            getBinding().practiceTopImage.setImageResource(R.mipmap.practice_listen)
                        }

                        2 -> {
                            skillName = "Reading"
                            if (firstLoad) {
                                logScreenView("Self_Reading")
                            }
                            eventName = "Self_Reading_Do"
                            studyKey = "selfStudy_reading"
                            getBinding().practiceTopLayout.setBackgroundColor(
                                getColorCompat(R.color.practice_read)
                            )
                            getBinding().practiceTopImage.setImageResource(R.mipmap.practice_read)
                        }

                        3 -> {
                            skillName = "Writing"
                            if (firstLoad) {
                                logScreenView("Self_Writing")
                            }
                            eventName = "Self_Writing_Do"
                            studyKey = "selfStudy_writing"
                            getBinding().practiceTopLayout.setBackgroundColor(
                                getColorCompat(R.color.practice_write)
                            )
                            getBinding().practiceTopImage.setImageResource(R.mipmap.practice_write)
                        }
                    }
                    getBinding().ansRights.text = "${data.ansRights} ${getString(R.string.count)}"
                    getBinding().ansCount.text = "${data.ansCount} ${getString(R.string.count)}"

                    // A zero duration leaves the text view's existing content, so the layout
                    // default or an earlier value stays visible.
                    if (data.ansDuration > 0) {
                        getBinding().duration.text = timeFormatHsm(data.ansDuration)
                    }
                    // Accuracy is shown only after at least one answer; with ansCount 0 the
                    // percent text is not updated, though the progress bar below is still set.
                    if (data.ansCount > 0) {
                        getBinding().percent.text = "${data.ansAccuracy}%"
                    }
                    getBinding().progress.progress = data.ansAccuracy.toFloat()
                    // Tag 1 marks that at least one item is still locked
                    getBinding().lock.tag = 0
                    for (section in data.sections) {
                        for (item in section.items) {
                            if (item.unlock != 1) {
                                getBinding().lock.tag = 1
                                // This break ends only the current section's scan; the remaining
                                // sections are still visited, but nothing in the loop sets the tag
                                // back to 0.
                                break
                            }
                        }
                    }

                    // A new adapter is created on every load, replacing the previous section list
                    // completely.
                    getBinding().listView.adapter = SectionAdapter(
                        this@PracticeMainActivity,
                        data.sections,
                        titleName
                    )
                    getBinding().scrollView.smoothScrollTo(0, 0)
                    getBinding().bottomActionLayout.show2()
                    firstLoad = false
                }

                // Runs after the request completes, so the refresh spinner stops whether or not
                // the request succeeded.
                override fun onFinish() {
                    getBinding().ptrFrame.setRefreshing(false)
                }
            })
        } else {
            // Without a network connection no request is made; the spinner is stopped and the
            // displayed data is left unchanged.
            getBinding().ptrFrame.setRefreshing(false)
        }
    }

    private fun refreshEssayBadge() {
        // The intent's category is compared as a string here, while loadData switches on the
        // response's integer category.
        if (category != "3") return
        UserHolder.refreshUser { user ->
            val essay = user.essay
            // A user with no essay data counts as 0 unread, so the badge is hidden.
            val unread = essay?.unread ?: 0
            if (unread > 0) {
                val strokeWidth = dip2px(1f)
                val cornerRadius = dip2px(6f).toFloat()
                val backgroundColor = Color.parseColor("#FF666A")
                getBinding().numView.background = DrawableHelper.layerTwoColors(
                    Color.WHITE,
                    Color.WHITE,
                    backgroundColor,
                    radius = cornerRadius,
                    insetSize = strokeWidth
                )
                getBinding().numView.setTextOrHide(unread.toString())
            } else {
                getBinding().numView.setInvisible()
            }
        }

        // The listener is reassigned and the entry shown on every resume; both steps are
        // idempotent.
        getBinding().myEssayView.setOnClickListener {
            startActivity(EssayListActivity::class.java)
        }
        getBinding().myEssayView.show2()
    }

    override fun onResume() {
        // Runs before super.onResume, so the badge refresh starts on every return to this screen.
        refreshEssayBadge()
        super.onResume()
    }
}
