/*
 * A bound Android service that, once created, runs two repeating timers to push locally stored
 * learning data to the server, and answers EventBus events by downloading audio and cache files in
 * the background. The sync timer sends at most one stored exercise row or one unfinished section
 * per tick, guarded by isSubmitting; the record timer sends one offline exam record per tick,
 * guarded by isSavingExam, isExam and isStopped. Audio downloads run one at a time from
 * pendingAudios, with downloading as the lock and finishAudio moving the queue on. Cache files are
 * fetched one after another by recursion, with a shared IntRef counting finished items until the
 * ready event is posted once.
 */
package com.norrizo.service

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.norrizo.R
import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.bean.CacheFile
import com.norrizo.bean.RecordModel
import com.norrizo.comm.getFileCacheDir
import com.norrizo.comm.logObject
import com.norrizo.comm.postEvent
import com.norrizo.comm.postEventDelayed
import com.norrizo.db.bean.ApiExercise
import com.norrizo.db.bean.OffExamRecord
import com.norrizo.db.bean.SectionUserData
import com.norrizo.db.gen.ApiExerciseDao
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.event.ExamLocalSubmitEvent
import com.norrizo.event.FileCacheEvent
import com.norrizo.event.FileCacheReadyEvent
import com.norrizo.event.IsExamEvent
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.event.StopLoadAudioEvent
import com.norrizo.event.UpdateMainData
import okhttp3.ResponseBody
import http.HttpCallback
import com.norrizo.http.HttpUtil
import dialog.HashUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import util.DensityUtil
import com.norrizo.comm.DownloadCallBack
import util.FileDownloader
import util.SectionDataStore
import util.UserPrefs
import rx.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref

class ApiService : Service() {
    /**
     * Passed to timerInterval for the sync timer; the unit is whatever timerInterval applies.
     */
    private val syncDelay = 10L
    private val recordDelay = 15L
    private val binder = LocalBinder()
    private val channelId = "LearnApp001"
    /**
     * Kept so that startTimers and onDestroy can cancel a running timer.
     */
    private var syncSubscription: Subscription? = null
    private var recordSubscription: Subscription? = null
    /**
     * Set to true before a section or exercise request and cleared in that request's onFinish;
     * while true, the sync timer skips its whole tick.
     */
    var isSubmitting = false
    /**
     * Set by saveOfflineExam and cleared in its onFinish; the record timer skips while it is true.
     */
    var isSavingExam = false
    /**
     * FIFO queue of audio URLs whose head is the one in flight; duplicates are kept, and
     * finishAudio removes only the first match.
     */
    private val pendingAudios = ArrayList<String>()
    /**
     * True while an audio download is in flight, so a second downloadAudio call returns without
     * starting another.
     */
    private var downloading = false
    /**
     * While true, the record timer uploads nothing.
     */
    var isStopped = false
        private set
    /**
     * Set only from IsExamEvent; while true, the record timer leaves offline exam records alone.
     */
    var isExam = false
        private set

    /**
     * Has no members; onBind hands out this single instance.
     */
    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    @SuppressLint("WrongConstant")
    override fun onCreate() {
        super.onCreate()
        // On Android O and later, a notification channel is created and the service is moved to
        // the foreground with an empty notification under id 1 on that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.app_name)
            val description = getString(R.string.app_name)

            val mChannel =
                NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.description = description
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)

            startForeground(1,
                Notification.Builder(applicationContext, channelId).build())
        }
        // Registered here and unregistered in onDestroy, so the MAIN-thread handlers below receive
        // events only while the service exists.
        EventBus.getDefault().register(this)
        startTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both timers stops their callbacks from firing after the service is gone.
        syncSubscription?.unsubscribe()
        recordSubscription?.unsubscribe()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StopLoadAudioEvent) {
        try {
            // Only queued URLs are dropped; a download already running still completes, and
            // finishAudio then finds the queue empty and stops.
            pendingAudios.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioDownloadEvent) {
        try {
            // An empty list is ignored. New URLs are appended, and downloadAudio on the head
            // returns at once if a download is running; e.g. with [a] in flight, an event [b,c]
            // gives [a,b,c], and b starts only after a finishes.
            if (event.datas.isNotEmpty()) {
                pendingAudios.addAll(event.datas)
                downloadAudio(pendingAudios[0])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileCacheEvent) {
        this.logObject("开始缓存文件")
        cacheFiles(event.fileList, event.event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExamLocalSubmitEvent) {
        // Calls saveOfflineExam directly, without checking isSavingExam as the record timer does.
        saveOfflineExam(event.record)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IsExamEvent) {
        isExam = event.isExam
    }

    private fun startTimers() {
        try {
            // Cancelling first means that a repeated call does not leave two timers of each kind.
            syncSubscription?.unsubscribe()
            recordSubscription?.unsubscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        syncSubscription = timerInterval(syncDelay, object : TimerListener {
            override fun onNext() {
                if (!isSubmitting) {
                    // The query has limit(1), so at most one exercise row for the stored uid is
                    // handled per tick.
                    val reports =
                            App.instance.daoSession?.apiExerciseDao?.queryBuilder()?.limit(1)?.where(
                                    ApiExerciseDao.Properties.Uid.eq(UserPrefs.getString2(
                                            "uid")))?.list()
                    reports?.forEach {
                        // Rows with no records (null, empty or "[]") are deleted without being
                        // uploaded.
                        if (it.records == null || it.records.isEmpty() || it.records == "[]") {
                            App.instance.daoSession?.apiExerciseDao?.delete(it)
                        } else {
                            uploadExercise(it)
                        }
                    }
                    val local = SectionDataStore.findUnfinishedForUser()
                    local?.forEach {
                        // uploadExercise and submitSection set isSubmitting to true before their
                        // callbacks run, so unless a callback has already finished, only the first
                        // section is sent, and none if an exercise upload started this tick.
                        if (!isSubmitting) {
                            submitSection(it)
                        }
                    }
                }
            }

        })
        recordSubscription = timerInterval(recordDelay, object : TimerListener {
            override fun onNext() {
                if (!isSavingExam && !isExam&&!isStopped) {
                    // A record found this way is preferred; findAsyncRecord is consulted only when
                    // it returns null, and at most one record is uploaded per tick.
                    var record = SectionDataStore.findOffExamRecordByHand(
                            "1", false)
                    if (record == null) {
                        record = SectionDataStore.findAsyncRecord(false)
                    }
                    if (record != null) {
                        saveOfflineExam(record)
                    }
                }

            }

        })
    }


    /**
     * The local row is deleted only on success, so a failed submit leaves it for a later sync tick
     * to retry.
     */
    private fun submitSection(data: SectionUserData) {
        isSubmitting=true
        HttpUtil.submitSection(data, object : HttpCallback<String>(this@ApiService) {
            override fun onFinish() {
                isSubmitting = false
            }

            override fun onSuccess2(result: String) {
                postEvent(SectionSubmitEvent())
                SectionDataStore.getSectionUserDataDao()?.delete(data)
            }
        })
    }

    private fun uploadExercise(exercise: ApiExercise) {
        isSubmitting=true
        HttpUtil.submitExercise(exercise.taskId, exercise.timestamp, exercise.records, exercise.level, object : HttpCallback<String>(this@ApiService) {
            override fun onFinish() {
                isSubmitting = false
            }

            override fun onSuccess2(result: String) {
                // UpdateMainData is posted with a 2000 ms delay, and the uploaded row is then
                // deleted so it is not sent again.
                postEventDelayed(UpdateMainData(), 2000L)
                App.instance.daoSession?.apiExerciseDao?.delete(exercise)
            }
        })
    }

    private fun downloadAudio(path: String) {
        // An empty path clears the lock and returns without moving the queue on, so later queued
        // URLs wait for the next AudioDownloadEvent.
        if (path.isEmpty()) {
            downloading = false
            return
        }
        if (downloading) {
            return
        }
        downloading = true
        val download =
                File(App.instance.audioDir)
        if (!download.exists()) {
            download.mkdirs()
        }
        // The name is the MD5 of the URL plus ".mp3" joined directly onto audioDir, so the same
        // URL always maps to the same file and audioDir must end with a separator.
        val downloadFile =
                File(App.instance.audioDir + HashUtil.md5(path) + ".mp3")
        val tempFile = File(
                App.instance.audioDir + HashUtil.md5(path) + ".temp")
        // When the .mp3 already exists, the network is skipped and the queue simply advances.
        if (!downloadFile.exists()) {
            tempFile.createNewFile()
            HttpUtil.download(path, object : Callback<ResponseBody> {
                // The network failure and non-successful response paths drop the path and its
                // empty temp file, and the queue moves on.
                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    throwable.printStackTrace()
                    tempFile.delete()
                    finishAudio(path)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // The body is copied to the .temp file on the io scheduler; results are
                        // observed on the main thread, so finishAudio and queue changes run on the
                        // same thread as the EventBus handlers.
                        Observable.create<File> { subscriber ->
                            val file = writeResponseBody(tempFile, response)
                            subscriber.onNext(file)
                            subscriber.onCompleted()
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                object : Subscriber<File>() {
                                    // moves the finished temp file to its final name
                                    override fun onNext(t: File) {
                                        // writeResponseBody deletes the temp file when copying
                                        // fails, so only a fully written file is renamed to the
                                        // .mp3 name.
                                        if (t.exists()) {
                                            downloadFile.createNewFile()
                                            t.renameTo(downloadFile)
                                        }
                                    }

                                    override fun onCompleted() {
                                        finishAudio(path)
                                    }

                                    // Completion and error both advance the queue, so one bad
                                    // download cannot stall the rest.
                                    override fun onError(e: Throwable) {
                                        finishAudio(path)
                                    }
                                }
                        )
                    } else {
                        tempFile.delete()
                        finishAudio(path)
                    }
                }

            })
        } else {
            finishAudio(path)
        }
    }

    /**
     * For example, with [a,b] queued, finishing a leaves [b] and starts b at once.
     */
    private fun finishAudio(path: String) {
        downloading = false
        pendingAudios.remove(path)
        if (pendingAudios.size > 0)
            downloadAudio(pendingAudios[0])
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1, then flushes and returns the
     * file; on an IOException it deletes the partial file and returns null.
     */
    private fun writeResponseBody(
        file: File,
        body: Response<ResponseBody>
    ): File? {
        // This outer try catches IOExceptions thrown while the streams are being closed in the
        // inner finally.
        try {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                inputStream = body.body()?.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream!!.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                return file
            } catch (e: IOException) {
                e.printStackTrace()
                if (file.exists()) {
                    file.delete()
                }
                return null
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // closing the streams failed
            e.printStackTrace()
            if (file.exists()) {
                file.delete()
            }
            return null
        }
    }

    /**
     * 考试离线试提交
     */
    private fun saveOfflineExam(record: OffExamRecord) {
        isSavingExam = true
        // A null exam_id is replaced before upload, since it is passed straight to
        // uploadExamRecord.
        if (record.exam_id == null) {
            record.exam_id = ""
        }
        HttpUtil.uploadExamRecord(record.level, record.lesson_id, record.exam_id, record.hand.toString(), record.duration, record.records,
            record.index, record.recentCategory, record.recentDuration, object : HttpCallback<RecordModel>(this@ApiService) {

                override fun onSuccess2(model: RecordModel) {
                    // Looks up to two stored records for this lesson with the given "1" filter, to
                    // choose between saving the server result and deleting a local copy.
                    val local = SectionDataStore.findOffExamRecords(
                            record.lesson_id, "1", 2)
                    // The record is refreshed from the response and saved unless hand is 1 and two
                    // such records exist; e.g. hand 1 with two matches deletes local[0] and does
                    // not save this record.
                    if (record.hand == null || record.hand != 1 || local.size < 2) {
                        record.uid = UserPrefs.getString2("uid")
                        record.exam_id = model.id.toString()
                        record.hand = model.status
                        record.duration = model.duration.toString()
                        record.index = model.recentIndex.toString()
                        record.ans_total = model.items.size
                        record.rights = model.rights
                        record.exr_total = model.total
                        record.userExamData = Gson().toJson(
                                model.items)
                        // isAsync is set to true before the row is stored with insertOrReplace,
                        // which overwrites any row with the same key.
                        record.isAsync = true
                        App.instance.daoSession?.offExamRecordDao?.insertOrReplace(record)
                    } else {
                        App.instance.daoSession?.offExamRecordDao?.delete(local[0])
                    }

                }

                override fun onFinish() {
                    super.onFinish()
                    // Clearing the flag only after the request finishes lets the record timer pick
                    // the next record on a later tick.
                    isSavingExam = false
                }
            })
    }

    /**
     * 下载缓存内容
     */
    private fun cacheFiles(
        fileList: ArrayList<CacheFile>,
        event: FileCacheReadyEvent?
    ) {
        // An empty list posts the ready event at once; the posted flag makes sure it goes out at
        // most once.
        if (fileList.isEmpty()) {
            if (event != null) {
                if (!event.posted) {
                    event.posted = true
                    postEvent(event)
                }
            }
            return
        }
        // A new counter starting at 0 is shared by every recursive downloadFile call for this
        // list, so all items are counted against event.count.
        val count = Ref.IntRef()
        if (fileList.size>0)
            downloadFile(this, count, event, fileList, fileList[0])
    }

    /**
     * 下载文件
     */
    private fun downloadFile(
        instance: ApiService,
        count: Ref.IntRef,
        event: FileCacheReadyEvent?,
        fileList: ArrayList<CacheFile>,
        it: CacheFile
    ) {
        // An empty or null localDir falls back to the file cache directory.
        val dirPath =
                if (it.localDir.isNullOrEmpty()) instance.getFileCacheDir() else it.localDir
        // Every "@" and ":" is removed and "//" becomes "/", with no separator added; e.g. dir
        // "/c/" and path "a//b:c.png" give "/c/a/bc.png".
        val filePath = dirPath + it.path.replace("@", "").replace("//", "/")
                .replace(":", "")
        // A path that resolves outside dirPath, for example through "..", is skipped but still
        // counted, so the ready event can still fire.
        if (!isInsideDir(dirPath, filePath)) {
            this.logObject("文件路径无效,跳过$filePath")
            count.element += 1
            if (event != null) {
                // event.count is the threshold; e.g. with count 3, the third finished or skipped
                // item posts it, and posted stops any repeat.
                if (!event.posted && count.element >= event.count) {
                    event.posted = true
                    postEvent(event)
                }
            }
            // The head is removed and the new head handled, so the list is used up; when it
            // empties, the event is posted even if the counter is below event.count.
            if (fileList.size > 0) {
                fileList.removeAt(0)
                if (fileList.size > 0) {
                    downloadFile(instance, count, event, fileList, fileList[0])
                }else{
                    if (event != null) {
                        if (!event.posted) {
                            event.posted = true
                            postEvent(event)
                        }
                    }
                }
            }
            return
        }
        // The data is first written to a ".hsktemp" sibling, and the parent directory, cut at the
        // last "/", is created if missing.
        val downloadTempFile = File("$filePath.hsktemp")
        val dir = filePath.substring(0, filePath.lastIndexOf("/"))
        val tempFile = File(dir)
        if (!tempFile.exists()) {
            tempFile.mkdirs()
        }
        FileDownloader.download(
                instance, it.downloadPath, downloadTempFile, object : DownloadCallBack() {
            override fun progress(progress: Long, max: Long) {

            }

            override fun success(file: File, max: Long) {
                file.apply {
                    val oldPath = absolutePath
                    // Removing ".hsktemp" from the temp file's path gives the final file name.
                    val newPath = oldPath.replace(".hsktemp", "")
                    val newFile = File(newPath)
                    this.renameTo(newFile)
                }
                count.element += 1
                if (event != null) {
                    if (!event.posted && count.element >= event.count) {
                        event.posted = true
                        postEvent(event)
                    }
                }
                if (fileList.size > 0) {
                    fileList.removeAt(0)
                    if (fileList.size > 0) {
                        downloadFile(instance, count, event, fileList, fileList[0])
                    }else{
                        if (event != null) {
                            if (!event.posted) {
                                event.posted = true
                                postEvent(event)
                            }
                        }
                    }
                }
            }

            // A failed download still counts as finished, and the list moves on just as after a
            // success.
            override fun error(e: Throwable?) {
                e?.printStackTrace()
                count.element += 1
                if (event != null) {
                    if (!event.posted && count.element >= event.count) {
                        event.posted = true
                        postEvent(event)
                    }
                }
                this.logObject("下载失败,删除${downloadTempFile.absolutePath}")
                // The partial temp file is deleted now.
                downloadTempFile.delete()
                if (fileList.size > 0) {
                    fileList.removeAt(0)
                    if (fileList.size > 0) {
                        downloadFile(instance, count, event, fileList, fileList[0])
                    }else{
                        if (event != null) {
                            if (!event.posted) {
                                event.posted = true
                                postEvent(event)
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Canonical paths resolve ".", ".." and symlinks; the target must equal the base or start with
     * the base plus a separator, so "/c2/x" is not inside "/c". An IOException gives false, and
     * the item is skipped.
     */
    private fun isInsideDir(dirPath: String, filePath: String): Boolean {
        return try {
            val base = File(dirPath).canonicalPath
            val target = File(filePath).canonicalPath
            val prefix = if (base.endsWith(File.separator)) base else base + File.separator
            target == base || target.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    companion object {
        private val TAG = "ApiService"
    }
}
