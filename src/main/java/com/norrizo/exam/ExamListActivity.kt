/*
 * Shows the exams of one group, merging the server's exam list with exam rows and answer records
 * stored in the local database. syncRecords first fills the adapter from local rows. If unsynced
 * local records exist, it uploads each one and reloads once every upload has finished; otherwise
 * it fetches the server list directly. showExamList saves each server item on a background thread,
 * removes stale rows, then fetches and stores the user's records. Event-bus messages rerun the
 * sync, and item taps open an exam, its result, or the unlock flow.
 */
package com.norrizo.exam

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import app.base.BaseShareActivity
import app.binding.ExamListBinding
import app.drawable.DrawableHelper
import app.exam.OfflineExamAdapter
import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.ExamList
import com.norrizo.bean.ExamListModel
import com.norrizo.bean.RecordModel
import com.norrizo.bean.Share
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.openVipPage
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.db.bean.OffExam
import com.norrizo.db.bean.OffExamRecord
import com.norrizo.event.IsExamEvent
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.ShareEvent
import com.norrizo.event.UnlockEvent
import com.norrizo.event.UpdateExamList
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import util.DensityUtil
import org.greenrobot.eventbus.Subscribe
import http.HttpCallback
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import util.AnalyticsUtils
import util.NetworkUtils
import util.SectionDataStore
import util.ShareUtils
import util.StorageUtils
import util.UserPrefs
import java.io.File

class ExamListActivity : BaseShareActivity() {
    /**
     * Set only in initPage from the "id" extra; it scopes the local queries and is stamped onto
     * every OffExam saved here.
     */
    var groupId = ""
        private set
    /**
     * Read once when the activity is built, with a default of 1, and kept as a string for database
     * queries; the click handlers below read the preference again for event names.
     */
    val level = UserPrefs.getInt2("local_current_level", 1).toString()
    /**
     * Lets showExamList log the screen view only on the first server load.
     */
    private var firstLoad = true
    /**
     * Kept only when the server's share status is 0; shareExam does nothing while this is null.
     */
    var shareData: Share? = null
    val adapter = OfflineExamAdapter(this, null)
    /**
     * Counts finished upload callbacks in the current sync. syncRecords resets it before
     * uploading, and uploadRecord compares it against the batch size.
     */
    var finishedCount = 0
    private var editMode = false

    /**
     * The first access inflates the layout and installs it as the content view, so the first
     * binding use in initPage is what puts the screen on display.
     */
    private val binding: ExamListBinding by lazy {
        ExamListBinding.inflate(this.layoutInflater).also { setContentView(it.root) }
    }

    // 监听列表更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateExamList) {
        syncRecords()
    }

    // 监听支付事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        // Only status 1 triggers a resync; any other payment status is ignored.
        if (event.status == 1) {
            syncRecords()
        }
    }

    // 监听分享事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareEvent) {
        syncRecords()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnlockEvent) {
        // Unlock requests from elsewhere go through the same strategy handling as taps on locked
        // items.
        handleStrategy(event.strategy, event.type)
    }


    override fun initPage(savedInstanceState: Bundle?) {
        // This must run before syncRecords, because every query and save below filters or tags
        // rows by groupId.
        groupId = intent.stringExtra("id")

        initToolbarTitle("", binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)

        binding.tooBarLayout.btnRight.text = getString(R.string.download)
        binding.tooBarLayout.btnRight.show2()
        // Each tap flips between download mode and normal mode, swapping the button label and
        // telling the adapter which mode to show.
        binding.tooBarLayout.btnRight.setOnClickListener {
            editMode = !editMode
            if (editMode) {
                binding.tooBarLayout.btnRight.text = getString(R.string.cancel)
            } else {
                binding.tooBarLayout.btnRight.text = getString(R.string.download)
            }
            adapter.setDownloadMode(editMode)
        }
        binding.ptrFrame.setOnRefreshListener {
            syncRecords()
        }


        // Fade distance for the header overlay: one sixth of the screen width, for example 180 px
        // on a 1080 px wide screen.
        val headHeight = App.screenWidth / 6F

        // Alpha is oldScrollY divided by headHeight, capped at 1. With a 180 px fade distance, 90
        // px gives 0.5 and 360 px gives 2, which is clamped to 1.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, oldScrollY ->
            var y = oldScrollY / headHeight
            if (y > 1f) {
                y = 1f
            }
            binding.alphaView.alpha = y
        })


        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { _, _, i, _ ->
            val bundle = Bundle()
            (adapter.getItem(i) as OffExam?)?.let {
                // Only unlocked items open. Locked ones go to handleStrategy, which receives type
                // 0 when the type is null.
                if (it.unlock == 1) {
                    bundle.putString("lesson_id", it.lessonId.toString())
                    bundle.putString("title", it.name.toString())
                    bundle.putInt("type", it.type)
                    bundle.putBoolean("isOffline", it.isOff)

                    // Type 1 picks the past-exam screen names and any other type picks the
                    // mock-exam names; the next screen receives these in the bundle.
                    if(it.type==1){
                        //真题
                        bundle.putString("screenName", "Self_PastExams_Do")
                        bundle.putString("screenNameAudio", "Self_PastExams_Audio")
                        bundle.putString("screenNameStart", "Self_PastExams_Start")
                    }else{
                        //模拟题
                        bundle.putString("screenName", "Self_MockExams_Do")
                        bundle.putString("screenNameAudio", "Self_MockExams_Audio")
                        bundle.putString("screenNameStart", "Self_MockExams_Start")
                    }

                    // The latest local record for the lesson decides where the tap goes. Hand 0
                    // continues the exam, hand 1 opens the report, and any other hand value opens
                    // nothing. With no record, a fresh exam starts. For level 4, type 1 and lesson
                    // 12, the event name is "HSK4_Self_EnterPastExams12".
                    SectionDataStore.findLatestOffExamRecord(it.lessonId.toString())?.let { record ->
                        bundle.putString("exam_id", record.exam_id)
                        bundle.putInt("ans_total", record.ans_total)
                        when (record.hand) {
                            0 -> {
                                if(it.type==1){
                                    //真题
                                    this.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_ContPastExams" + it.lessonId)
                                } else {
                                    //模拟题
                                    this.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_ContMockExams" + it.lessonId)
                                }

                                this@ExamListActivity.startActivityWithBundle(ExamMainActivity::class.java, bundle)
                            }

                            1 -> {
                                if(it.type==1){
                                    //真题
                                    this.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_PastExams_ViewReport" + it.lessonId)
                                } else {
                                    //模拟题
                                    this.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_MockExams_ViewReport" + it.lessonId)
                                }
                                this@ExamListActivity.startActivityWithBundle(ExamResultActivity::class.java, bundle)
                            }
                        }

                    } ?: run {
                        if(it.type==1){
                            //真题
                            this.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_EnterPastExams" + it.lessonId)
                        }else{
                            //模拟题
                            this.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_EnterMockExams" + it.lessonId)
                        }
                        this@ExamListActivity.startActivityWithBundle(ExamMainActivity::class.java, bundle)
                    }
                } else {
                    handleStrategy(it.strategy,it.type?:0)
                }
            }
        }
        syncRecords()
    }

    // 需要注册事件总线
    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * Paired with onResume, so other screens learn whether the exam list is in front.
     */
    override fun onPause() {
        super.onPause()
        postEvent(IsExamEvent(false))
    }

    override fun onResume() {
        super.onResume()
        postEvent(IsExamEvent(true))
    }

    //处理unlock事件
    private fun handleStrategy(strategy : Int?, type: Int){
        // A null strategy does nothing. Strategy 2 starts the share flow, strategy 0 opens the VIP
        // page, and other values are ignored.
        strategy?.let {
            when (it) {
                2 -> {
                    //分享的
                    shareExam(type)
                }
                0 -> {
                    //付费的
                    openVipPage(false, source = "selfStudy_mockExams")
                }
            }
        }
    }

    //同步学习数据
    private fun syncRecords() {
        // Local rows are shown first, so the list appears before any network reply.
        loadLocalExams()
        SectionDataStore.findSyncRecords().let {
            // When unsynced records exist, the counter is reset and every record is uploaded with
            // the batch size. The last finishing callback reloads the list, so loadExams is called
            // here only when there is nothing to upload.
            if (it.isNullOrEmpty().not()) {
                finishedCount = 0
                it.forEach { v ->
                    v.exam_id = if (v.exam_id != null) {
                        if (v.exam_id.length > 0) {
                            v.exam_id
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    uploadRecord(v, it.size)
                }
            } else {
                loadExams(groupId)
            }
        }
    }

    private fun shareExam(type: Int) {
        AnalyticsUtils.logAnalyticsEvent(this, "exam_share")
        shareData?.let {
            DialogHelper.showShareDialog(this, it, type, DialogHelper.ItemSelectListener {
                // The share target is taken from shareData's id and type before the share dialog
                // opens.
                ShareUtils.setShareParams(shareData?.id.toString(), shareData?.type.toString())
                showShareDialog()
            })
        }
    }

    private fun loadExams(lessonId: String) {
        // When the network check fails, no request is sent, but the refresh spinner and loading
        // dialog are still cleared. When the request runs, onFinish clears them whether it
        // succeeds or fails.
        if (NetworkUtils.checkNetworkOptionalToast(this, false)) {

            HttpUtil.getExamList(lessonId, object : HttpCallback<ExamListModel>(this) {
                override fun onSuccess2(t: ExamListModel) {
                    showExamList(t)
                }

                override fun onFinish() {
                    binding.ptrFrame.isRefreshing = false
                    dismissLoadingDialog()
                }
            })
        } else {
            binding.ptrFrame.isRefreshing = false
            dismissLoadingDialog()
        }
    }

    private fun showExamList(t: ExamListModel) {
        // Any other status keeps the previous shareData instead of clearing it.
        if (t.share.status == 0) {
            shareData = t.share
        }
        binding.headImage.loadImageOrIgnore(t.authorized_image)

        // The hint stays hidden unless expire_intro has a non-empty title.
        binding.expireIntroLayout.setGone()

        var title = ""
        val expireIntro = t.expire_intro
        if (expireIntro != null && !expireIntro.title.isNullOrEmpty()) {
            binding.expireIntroLayout.show2()
            val color = if (UserPrefs.isNightMode()) {
                "#1A3FA2FB"
            } else {
                "#E2F1FF"
            }
            binding.expireIntroLayout.background = DrawableHelper.roundedSolid(color, DensityUtil.dpToPx(this, 12f).toFloat())

            // The dialog text comes from content and the banner text from title. Each key is
            // wrapped in a font tag with its colour, and newlines become <br/>. For example, key
            // "VIP" with colour "#FF0000" becomes <font color='#FF0000'>VIP</font>. Without keys,
            // the banner shows the plain title and the dialog shows content unchanged.
            title = expireIntro.content?:""
            var html = expireIntro.title?:""

            if(!expireIntro.keys.isNullOrEmpty()){
                for(v in expireIntro.keys.orEmpty()){
                    title = title.replace(v.key?:"","<font color='${v.color}'>${v.key}</font>").replace("\n","<br/>")
                    html = html.replace(v.key?:"","<font color='${v.color}'>${v.key}</font>").replace("\n","<br/>")
                }
                binding.expireIntroView.setHtmlText(html)
            }else{
                binding.expireIntroView.text = expireIntro.title?:""
            }
            binding.expireIntroLayout.setOnClickListener {
                DialogHelper.showExamTipsDialog(this, title)
            }
        }

        binding.subTitle.text = t.title ?: ""
        // The count comes from the size of the server's item list.
        binding.countList.text = String.format(getString(R.string.exam_count_format), t.items.size)

        // Type 1 uses the first header colour for all three header views; every other type uses
        // the second colour.
        if (t.type == 1) {
            //真题列表
            if (firstLoad) this.logScreenView("Self_PastExams")
            binding.alphaView.setBackgroundColor(this.getColorCompat(R.color.exam_list_head1))
            binding.headLayout.setBackgroundColor(this.getColorCompat(R.color.exam_list_head1))
            binding.headLayoutListBackground.setBackgroundColor(this.getColorCompat(R.color.exam_list_head1))
        } else {
            //模拟题列表
            if (firstLoad) this.logScreenView("Self_MockExams")
            binding.alphaView.setBackgroundColor(this.getColorCompat(R.color.exam_list_head2))
            binding.headLayout.setBackgroundColor(this.getColorCompat(R.color.exam_list_head2))
            binding.headLayoutListBackground.setBackgroundColor(this.getColorCompat(R.color.exam_list_head2))
        }

        // This list is filled on the background thread and handed to the adapter only inside
        // uiThread.
        val examList = ArrayList<OffExam>()
        // Database writes and file deletion run off the main thread. Anko keeps the screen only by
        // a weak reference, and uiThread is skipped once it has been collected.
        doAsync {
            t.items?.takeIf { it.isNotEmpty() }?.let { itItem ->
                for (datum in itItem) {
                    // An existing row is reused. If its zip version differs from the server's and
                    // it was downloaded, it is marked not offline and its directory is deleted, so
                    // the stale content has to be downloaded again.
                    var offExam: OffExam? = SectionDataStore.findOffExamByLessonId(datum.id.toString())
                    if (offExam == null) {
                        offExam = OffExam()
                    } else if (offExam.zipVer != datum.zip_ver) {
                        if (offExam.isOff) {
                            offExam.isOff = false
                            File(offExam.fileDir).let {
                                if (it.exists()) {
                                    it.deleteRecursively()
                                }
                            }
                        }
                    }
                    offExam.lessonId = datum.id.toString()
                    offExam.name = datum.title
                    offExam.authorized_title = datum.authorized_title
                    offExam.level = level
                    offExam.zipVer = datum.zip_ver
                    offExam.zipUrl = datum.zip_url
                    offExam.strategy = datum.strategy
                    offExam.type = datum.type
                    offExam.exrTotal = datum.exrTotal
                    offExam.durationTotal = datum.duration
                    offExam.groupId = groupId
                    offExam.unlock = datum.unlock
                    // Every server item is written back, so the local row always matches the
                    // latest title, unlock state and strategy.
                    App.instance.daoSession?.offExamDao?.insertOrReplace(offExam)
                    examList.add(offExam)
                }

                // Local rows for this level and group that are missing from the server list are
                // deleted, unless they were downloaded.
                SectionDataStore.findOffExamsByLevelGroup(level, groupId)?.takeIf { it.isNotEmpty() }?.forEach { itData ->
                    var isContain = false
                    examList.forEach { itItem1 ->
                        if (itItem1.lessonId == itData.lessonId)
                            isContain = true
                    }
                    if (isContain.not() && itData.isOff.not()) App.instance.daoSession?.offExamDao?.delete(itData)
                }
                // This runs on the background thread after the rows are saved, so the records it
                // fetches refresh a list that already exists in the database.
                fetchUserRecords(t.items)
            }

            uiThread {
                adapter.setItems(examList)
            }
        }
        // Set right away, before the background work finishes, so a reload triggered meanwhile
        // does not log the screen view again.
        firstLoad = false
    }

    // 这里上传本地没有服务器网络信息exam_id为空
    private fun uploadRecord(record: OffExamRecord, total: Int) {
        // Upload callbacks can save the record back, so the exam_id field should not be left null.
        if (record.exam_id == null) {
            record.exam_id = ""
        }
        HttpUtil.uploadExamRecord(record.level, record.lesson_id, record.exam_id, record.hand.toString(), record.duration, record.records, record.index, record.recentCategory, record.recentDuration, object : HttpCallback<RecordModel>(this) {
            override fun onSuccess2(t: RecordModel) {
                saveUploadResult(t)
            }

            override fun onFinish() {
                // Both successes and failures count. When the count reaches the batch size, the
                // local list is redrawn and the server list is fetched again.
                finishedCount++
                if (finishedCount >= total) {
                    loadLocalExams()
                    loadExams(intent.stringExtra("id"))
                }
            }

            private fun saveUploadResult(t: RecordModel) {
                // When the record is handed in and at least two matching cached records exist, the
                // first cached record is deleted instead of saving this one. In all other cases,
                // the server's id, status, progress and answers overwrite the record, and it is
                // marked as synced.
                val cacheList = SectionDataStore.findOffExamRecords(record.lesson_id, "1", 2)
                if (record.hand != 1 || cacheList.size < 2) {
                    record.exam_id = t.id.toString()
                    record.hand = t.status
                    record.duration = t.duration.toString()
                    record.index = t.recentIndex.toString()
                    record.ans_total = t.items.size
                    record.userExamData = Gson().toJson(t.items)
                    record.isAsync = true
                    App.instance.daoSession?.offExamRecordDao?.insertOrReplace(record)
                } else {
                    App.instance.daoSession?.offExamRecordDao?.delete(cacheList[0])
                }
            }

        })
    }

    private fun fetchUserRecords(list: ArrayList<ExamList>?) {
        try {
            list?.takeIf { it.isNotEmpty() }?.let {

                // User exam ids are joined with '-' and the trailing dash is trimmed. For example,
                // ids 5 and 9 give "5-9". Items without userExam are skipped, and if no ids
                // remain, no request is sent. Exceptions are printed, not thrown.
                var ids = ""

                for (v in it) {
                    v.userExam?.let {itItem ->
                        ids += "${itItem.id}-"
                    }
                }
                if(ids.isNotEmpty()){
                    fetchRecords(ids.trim('-'))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadLocalExams() {
        val list = ArrayList<OffExam>()
        SectionDataStore.findOffExamsByLevelGroup(level, groupId)?.takeIf { it.isNotEmpty() }?.let { exams ->
            exams.forEach {
                // A row whose content JSON at fileDir reads as empty is marked not offline and
                // saved. Every row is still listed, and the adapter is updated only when the query
                // returns rows.
                if (StorageUtils.readContentJson(it.fileDir).isEmpty()) {
                    it.isOff = false
                    App.instance.daoSession?.offExamDao?.insertOrReplace(it)
                }
                list.add(it)
            }
            adapter.setItems(list)
        }
    }

    // 获取在线数据
    private fun fetchRecords(exam_id: String) {
        HttpUtil.getExamRecords(exam_id, object : HttpCallback<ArrayList<RecordModel>>(this) {
            override fun onSuccess2(t: ArrayList<RecordModel>) {
                saveRecords(t)
            }

            private fun saveRecords(t: ArrayList<RecordModel>) {
                if (t.isNotEmpty()) {
                    for (v in t) {
                        // Each server record updates the latest local record for its lesson, or a
                        // new one. updatedAt is stored in seconds, and the record is marked as
                        // synced.
                        val record = SectionDataStore.findLatestOffExamRecord(v.lessonId.toString()) ?: OffExamRecord()
                        record.uid = UserPrefs.getString2("uid")
                        record.hand = v.status
                        record.updatedAt = (System.currentTimeMillis() / 1_000).toInt()
                        record.lesson_id = v.lessonId.toString()
                        record.exr_total = v.total
                        record.ans_total = v.items.size
                        record.rights = v.rights
                        record.userExamData = Gson().toJson(v.items)
                        record.duration = v.duration.toString()
                        record.recentDuration = v.recent_duration.toString()
                        record.recentCategory = v.recent_category.toString()
                        record.index = v.recentIndex.toString()
                        record.exam_id = v.id.toString()
                        record.isAsync = true
                        App.instance.daoSession?.offExamRecordDao?.insertOrReplace(record)
                    }
                    // The list is redrawn only when the server returned at least one record.
                    loadLocalExams()
                }
            }

        })
    }
}
