/*
 * Shows either a first-run start screen or the main HSKK home screen, depending on whether a level
 * id is stored under "local_hskk_level". The start screen shows tips and a level list, and
 * choosing a level there opens the main layout. The main layout wires its click handlers and
 * fetches the level list. It then applies the stored level, which requests the home index and
 * fills the special and exam sections. The tips and the level list are fetched lazily and cached
 * in fields. The home data reloads after a PayStatusEvent with status 1, and on resume when
 * specialAdapter.freeOpened is set.
 */
package com.norrizo.hskk.fragment

import android.graphics.Color
import android.view.View
import app.base.BaseBindingFragment
import app.binding.HskkFragmentBinding
import app.drawable.DrawableHelper
import app.speech.ExamRecordManager
import com.norrizo.bean.ContentData
import com.norrizo.bean.HSKKHome
import com.norrizo.bean.HSKKLevel
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.event.PayStatusEvent
import com.norrizo.hskk.HSKKExamListActivity
import com.norrizo.hskk.HSKKSpecialHistoryActivity
import com.norrizo.hskk.adapter.ExamAdapter
import com.norrizo.hskk.adapter.SpecialAdapter
import dialog.DialogHelper2
import http.HskkApi
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtil
import util.UserPrefs

class HSKKFragment : BaseBindingFragment<HskkFragmentBinding>(HskkFragmentBinding::inflate) {

    /**
     * Cache filled by the first successful getLevelIndex; while it is empty, every loadLevels call
     * sends a new request.
     */
    private val levels = arrayListOf<HSKKLevel>()
    private val specialAdapter = SpecialAdapter()
    private val examAdapter = ExamAdapter()
    /**
     * Null until getHomeTips succeeds, after which withTipsData reuses it.
     */
    private var tipsData: ContentData? = null

    private fun showMainLayout() {
        // Read once here and matched by id inside the asynchronous loadLevels callback below.
        val localLevel = UserPrefs.getStringOrDefault("local_hskk_level", "")
        binding.hskkStartLayout.setGone()
        binding.hskkMainLayout.show2()
        binding.examMoreView.setOnClickListener {
            // Reload the home data once the user returns from the exam list
            specialAdapter.freeOpened = true
            openActivity(HSKKExamListActivity::class.java)
        }
        binding.specialRecyclerView.adapter = specialAdapter
        binding.examRecyclerView.adapter = examAdapter
        binding.hskkTipsView.setOnClickListener { v ->
            withTipsData {
                DialogHelper2.showTcDialog(v.context, it.title, it.description)
            }
        }
        binding.hskkLevelSelectLayout.setOnClickListener { v ->
            loadLevels {
                DialogHelper2.showLevelDialog(v.context, it) { applyLevel(it) }
            }
        }
        binding.specialHistoryView.setOnClickListener {
            openActivity(HSKKSpecialHistoryActivity::class.java)
        }
        // Example: with stored id "2" and levels with ids "1" and "2", the second level is
        // applied, which loads the home data. If the stored id is empty or matches nothing, no
        // level is applied and the home data is not loaded from here.
        loadLevels { levels ->
            val targetLevel = levels.firstOrNull { localLevel == it.id }
            if (targetLevel != null) {
                applyLevel(targetLevel)
            }
        }
    }

    private fun showHome(model: HSKKHome) {
        // A null unread count counts as 0, which hides the badge.
        if ((model.special_unread ?: 0) > 0) {
            binding.unReadView.background =
                DrawableHelper.roundedSolid("#FF666A", 100)

            binding.unReadView.show2()
        } else {
            binding.unReadView.setGone()
        }

        // Each section is shown only for a non-null, non-empty list; otherwise its title, history
        // link and list are all hidden.
        if (!model.special.isNullOrEmpty()) {
            binding.specialTitleView.show2()
            binding.specialHistoryView.show2()
            binding.specialRecyclerView.show2()

            model.special?.let { specialAdapter.setSpecials(it) }

        } else {
            binding.specialTitleView.setGone()
            binding.specialHistoryView.setGone()
            binding.specialRecyclerView.setGone()
        }

        if (!model.exam.isNullOrEmpty()) {
            binding.examTitleView.show2()
            binding.examRecyclerView.show2()
            model.exam?.let { examAdapter.setItems(it) }
        } else {
            binding.examTitleView.setGone()
            binding.examRecyclerView.setGone()
        }
    }

    private fun applyLevel(level: HSKKLevel) {
        binding.hskkLevelSelectIconView.loadImageOrIgnore(level.icon)
        binding.hskkLevelSelectTextView.text = level.title ?: ""
        // parseColor throws on a malformed color string; the catch keeps the previous text color.
        if (!level.font_color.isNullOrEmpty()) {
            try {
                binding.hskkLevelSelectTextView.setTextColor(Color.parseColor(level.font_color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Every level change, from the stored preference or from the dialog, reloads the home
        // data.
        loadHome()
    }

    private fun loadHome() {
        showDialog()
        HskkApi.getHomeIndex(object : HttpCallback<HSKKHome>() {
            override fun onFinish() {
                dismissDialog()
            }

            override fun onSuccess2(t: HSKKHome) {
                showHome(t)
            }
        })
    }

    /**
     * The block runs only from onSuccess2, so a failed request never calls it. An empty server
     * result leaves the cache empty, so it is requested again next time.
     */
    private fun loadLevels(block: (ArrayList<HSKKLevel>) -> Unit) {
        if (levels.isEmpty()) {
            HskkApi.getLevelIndex(object : HttpCallback<ArrayList<HSKKLevel>>() {
                override fun onSuccess2(t: ArrayList<HSKKLevel>) {
                    levels.clear()
                    levels.addAll(t)
                    block(t)
                }
            })
        } else {
            block(levels)
        }
    }

    private fun withTipsData(block: (ContentData) -> Unit) {
        // Calls made before the first response arrives each send their own request.
        if (tipsData != null) {
            block(tipsData!!)
        } else {
            HskkApi.getHomeTips(object : HttpCallback<ContentData>() {
                override fun onSuccess2(t: ContentData) {
                    tipsData = t
                    block(t)
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Other status values are ignored.
        if (event.status == 1) {
            loadHome()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        // Enables the EventBus subscription that onMessageEvent depends on.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, independent of the reload flag.
        ExamRecordManager.uploadFinishedExams()
        if (specialAdapter.freeOpened) {
            loadHome()
            // Cleared after reloading so that later resumes do not reload again.
            specialAdapter.freeOpened = false
        }
    }

    override fun initView(v: View) {
        val localLevel = UserPrefs.getStringOrDefault("local_hskk_level", "")
        // An empty stored level means no level has been chosen yet, so the start screen is shown.
        if (localLevel.isEmpty()) {
            binding.hskkStartLayout.show2()
            // The 12 dp radius falls back to 12 raw pixels when the fragment has no context.
            withTipsData { tipsData ->
                binding.tipsContentView.background =
                    DrawableHelper.roundedSolid("#1A3FA2FB",
                        context?.let { DensityUtil.dpToPx(it, 12).toFloat() } ?: 12f)
                binding.tipsTitleView.text = tipsData.title ?: ""
                binding.tipsContentView.text = tipsData.content ?: ""
                binding.tipsContentView.setOnClickListener {
                    DialogHelper2.showTcDialog(it.context, tipsData.title, tipsData.description)
                }
            }
            loadLevels { levels ->
                binding.hskkLevelLayout.populateLevels(levels) {
                    showMainLayout()
                }
            }
        } else {
            showMainLayout()
        }
    }


}
