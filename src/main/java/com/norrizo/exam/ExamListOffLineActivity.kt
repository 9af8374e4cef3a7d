/*
 * Lists the exams saved for offline use, with swipe-to-delete and VIP gating on opening.
 * refreshList reads offline exams from SectionDataStore. It marks any exam whose stored content
 * JSON is empty as no longer offline, saves that change and leaves the exam out, then gives the
 * rest to the adapter. isVip starts from UserPrefs and is updated by observeUser once the user is
 * fetched. It controls the adapter's unlock state and whether tapping a paid exam opens it or the
 * VIP page. UpdateExamList events, and PayStatusEvent with status 1, re-run refreshList. Tapping
 * an exam opens ExamMainActivity or ExamResultActivity, depending on the hand value of its latest
 * offline record.
 */
package com.norrizo.exam

import app.exam.OfflineExamAdapter2
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.User
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openVipPage
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.db.bean.OffExam
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.UpdateExamList
import app.binding.ActivityExamListOfflineBinding
import dialog.OnRefreshListener
import dialog.UserHolder
import util.DensityUtil
import com.baoyz.swipemenulistview.SwipeMenuItem
import `in`.srain.cube.views.ptr.PtrFrameLayout
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.SectionDataStore
import util.StorageUtils
import util.UserPrefs

class ExamListOffLineActivity : BaseActivity() {

    /**
     * Cached VIP flag; it stays false until initPage reads UserPrefs.
     */
    private var isVip: Boolean = false
    private val adapter = OfflineExamAdapter2(this@ExamListOffLineActivity, null)

    // inflates the binding reflectively and sets it as the content view
    private val binding: ActivityExamListOfflineBinding by lazy {
        val inflated = ActivityExamListOfflineBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityExamListOfflineBinding
        setContentView(inflated.root)
        inflated
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateExamList) {
        refreshList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Only status 1 reloads the list; any other status is ignored.
        if (event.status == 1) {
            refreshList()
        }
    }

    private fun refreshList() {
        val offline = SectionDataStore.findOffExams(true)
        val available = ArrayList<OffExam>()
        for (model in offline) {
            val content = StorageUtils.readContentJson(model.fileDir)
            // An exam with no readable content gets isOff=false written back and is left out of
            // the list; if daoSession is null, the write is skipped but the exam is still left
            // out.
            if (content.isEmpty()) {
                model.isOff = false
                val session = App.instance.daoSession
                val offExamDao = session?.offExamDao
                offExamDao?.insertOrReplace(model)
            } else {
                available.add(model)
            }
        }
        // The unlock state is set before the models so the rows are built with the current VIP
        // status.
        adapter.setUnlocked(isVip)
        adapter.setModels(available)
        binding.ptrFrame.refreshComplete()
        binding.emptyView.setVisibleIf(adapter.count == 0)
    }

    /**
     * 查询用户信息
     */
    private fun observeUser() {
        UserHolder.refreshUser { user: User ->
            if (user.vip == null) {
                UserPrefs.putBoolean2("vip", false)
            } else {
                if (user.vip!! > 0) {
                    UserPrefs.putBoolean2("vip", true)
                } else {
                    UserPrefs.putBoolean2("vip", false)
                }
            }
            isVip = UserPrefs.getBoolean2("vip", false)
            // The list is rebuilt so the adapter picks up the new unlock state.
            refreshList()
        }
    }

    /**
     * 删除离线试题
     */
    private fun deleteOfflineExam(model: OffExam) {
        // Any exception from deleting files or updating the database is only printed, and the row
        // is still removed from the adapter afterwards.
        try {
            val dir = File(model.fileDir)
            if (dir.exists()) {
                dir.deleteRecursively()
            }
            // The database record is kept, but it is marked as not offline and its directory path
            // is cleared.
            model.isOff = false
            model.fileDir = ""
            SectionDataStore.getOffExamDao()?.update(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter.removeModel(model)
        binding.emptyView.setVisibleIf(adapter.count == 0)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("My_MyOfflineTests_List")
        initToolbarTitleRes(
            R.string.me_offline_exam,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle,
        )
        // Reading the cached flag first lets the list render with the last known status before
        // observeUser's callback arrives.
        isVip = UserPrefs.getBoolean2("vip", false)
        observeUser()
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refreshList()
            }
        })
        // Each row's swipe menu holds one delete item, so index 0 in the click listener is delete.
        binding.listView.setMenuCreator { menu ->
            val deleteItem = SwipeMenuItem(this)
            deleteItem.setBackground(ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)))
            // set item width
            deleteItem.setWidth(DensityUtil.dpToPx(80.0F))
            // set item width
            deleteItem.setWidth(DensityUtil.dpToPx(80.0F))
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE)
            // set item title
            deleteItem.setTitle(this.getString(R.string.btn_delete))
            // set item title font size
            deleteItem.setTitleSize(16)
            // add to menu
            menu.addMenuItem(deleteItem)
        }
        binding.listView.setOnMenuItemClickListener { position, _, index ->
            if (index == 0) {
                adapter.getItem(position)?.let { deleteOfflineExam(it) }
            }
            false
        }
        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val bundle = Bundle()
            val it = adapter.getItem(position)
            if (null != it) {
                //收费考试
                if ((it.type == null || it.type != 1) && !isVip) {
                    openVipPage(false, source = "myMain_offlineExam")
                    return@setOnItemClickListener
                }
                bundle.putString("lesson_id", it.lessonId)
                bundle.putString("title", it.name)
                bundle.putBoolean("isOffline", true)
                bundle.putString("exam_id", "")
                // With no record, the exam opens in ExamMainActivity. A hand value of 0 opens
                // ExamMainActivity, 1 opens ExamResultActivity, and any other value opens nothing.
                val offRecord = SectionDataStore.findLatestOffExamRecord(it.lessonId)
                offRecord?.let { record ->
                    when (record.hand) {
                        0 -> {
                            this.startActivityWithBundle(ExamMainActivity::class.java, bundle)
                        }
                        1 -> {
                            this.startActivityWithBundle(ExamResultActivity::class.java, bundle)
                        }
                        else -> {

                        }
                    }
                } ?: this.startActivityWithBundle(ExamMainActivity::class.java, bundle)
            }
        }
        // The first load uses the cached isVip; observeUser refreshes the list again when the user
        // data arrives.
        refreshList()
    }

    override fun needsEventBus(): Boolean {
        return true
    }
}
