/*
 * Runs the app's background sync and download work as one EventBus subscriber. It uploads locally
 * stored section data, exercises and offline exam records, downloads cache files one after
 * another, queues audio downloads and fetches zip archives to unpack. Main-thread event handlers
 * start each job. The nested callback classes delete or rewrite the stored rows on success and
 * release the counters or flags that stop a job from starting twice. sectionCount and
 * exerciseCount track uploads still in flight; examSubmitting, inExam and syncing gate exam
 * submission; audioDownloading with audioQueue keeps audio fetches to one at a time.
 */
package com.norrizo.utils

import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.bean.CacheFile
import com.norrizo.bean.RecordModel
import com.norrizo.comm.getFileCacheDir
import com.norrizo.comm.logObject
import com.norrizo.comm.postEvent
import com.norrizo.db.bean.ApiExercise
import com.norrizo.db.bean.OffExamRecord
import com.norrizo.db.bean.SectionUserData
import com.norrizo.db.gen.ApiExerciseDao
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.event.BeginCheckTaskEvent
import com.norrizo.event.ExamLocalSubmitEvent
import com.norrizo.event.FileCacheEvent
import com.norrizo.event.FileCacheReadyEvent
import com.norrizo.event.IsExamEvent
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.event.StopLoadAudioEvent
import com.norrizo.event.UpdateMainData
import com.norrizo.http.HttpUtil
import dialog.RemoteLogger
import dialog.HashUtil
import http.HttpCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.norrizo.comm.DownloadCallBack
import util.FileDownloader
import util.SectionDataStore
import util.StorageUtils
import util.UserPrefs
import com.norrizo.comm.getReplaceUrl

object ApiTaskManager {
    /**
     * Returns the object itself, so callers using instance and callers using the object name share
     * the same state.
     */
    val instance get() = this

    /**
     * Uploads from the current section batch still awaiting onFinish. A new batch starts only once
     * this falls below 1.
     */
    var sectionCount: Int = 0

    ///统计离线数据提交次数
    var exerciseCount: Int = 0
    /**
     * Set by submitExamRecord and cleared by ExamRecordCallback.onFinish. While it is set,
     * submitPendingExam sends nothing, so at most one exam record is in flight from that path.
     */
    private var examSubmitting:Boolean = false
    private var syncing:Boolean = false
    /**
     * Mirrors the latest IsExamEvent. While true, pending exam records are held back.
     */
    private var inExam: Boolean = false
    /**
     * Makes repeated register calls do nothing after the first, until unregister clears it.
     */
    private var eventBusRegistered: Boolean = false
    /**
     * True while one audio URL is being fetched. downloadAudio returns early while it is set, and
     * finishAudioDownload clears it.
     */
    private var audioDownloading: Boolean = false

    /**
     * Pending audio URLs. The head is the one being fetched, and finishAudioDownload removes it
     * before starting the next.
     */
    private var audioQueue: ArrayList<String> = arrayListOf()
    /**
     * The delayed UpdateMainData post from the last successful exercise upload, kept so the next
     * success can cancel it.
     */
    private var exerciseJob: Job? = null

    fun register() {
        if (eventBusRegistered) return
        eventBusRegistered = true
        EventBus.getDefault().register(this)
    }

    fun unregister() {
        eventBusRegistered = false
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileCacheEvent) {
        //开始缓存数据
        this.logObject("开始缓存文件")
        // Hands the list and its optional ready event to the sequential downloader.
        cacheFiles(event.fileList, event.event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioDownloadEvent) {
        try {
            val queue = event.datas
            if (queue.isNotEmpty()) {
                // New URLs go to the end of the queue. If a fetch is already running,
                // downloadAudio returns at once and the queue carries on from finishAudioDownload.
                audioQueue.addAll(queue)
                val firstAudio = audioQueue[0]
                downloadAudio(firstAudio)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExamLocalSubmitEvent) {
        //提交离线考试
        submitExamRecord(event.record)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IsExamEvent) {
        // Leaving an exam retries pending submission at once; entering one only blocks it.
        this.inExam = event.isExam
        submitPendingExam()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StopLoadAudioEvent) {
        try {
            // After this, finishAudioDownload finds nothing to start. A fetch already in progress
            // still runs to its end.
            audioQueue.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BeginCheckTaskEvent) {
        //查询是否有待发送数据，如有则发送
        uploadPendingExercises()
        // Each of the three uploads has its own guard, so repeated check events do not start
        // duplicate batches while earlier ones are in flight.
        uploadPendingSections()
        submitPendingExam()
    }



    private fun uploadPendingSections() {
        if (sectionCount >= 1) return

        // A null result sends nothing. The count is set before any request goes out, so the guard
        // holds while they run; for example, 3 sections set it to 3 and the next batch waits for
        // three onFinish calls.
        SectionDataStore.findUnfinishedForUser()?.let { sections ->
            sectionCount = sections.size
            sections.forEach {
                uploadSectionData(it)
            }
        }
    }

    private fun uploadSectionData(data: SectionUserData) {
        HttpUtil.submitSection(data, SectionSubmitCallback(data))
    }

    private fun submitPendingExam() {
        if (!examSubmitting && !inExam && !syncing) {
            // A record found by hand "1" is preferred, and findAsyncRecord(false) is asked only if
            // none is found. Only one record is sent per call.
            var record: OffExamRecord? = SectionDataStore.findOffExamRecordByHand("1", false)
            if (record == null) {
                record = SectionDataStore.findAsyncRecord(false)
            }
            if (record != null) {
                submitExamRecord(record)
            }
        }
    }

    private fun uploadPendingExercises() {
        if (exerciseCount >= 1) return

        try {
            // Loads every stored exercise for the current uid. A null daoSession leaves the result
            // null and nothing happens.
            val exercises = App.instance.daoSession
                ?.apiExerciseDao
                ?.queryBuilder()
                ?.where(ApiExerciseDao.Properties.Uid.eq(UserPrefs.getString2("uid")))
                ?.list()

            exercises?.let { list ->
                exerciseCount = list.size

                list.forEach { exercise ->
                    val rawRecords = exercise.records
                    // A row whose records are null, empty or the literal "[]" is deleted without
                    // being uploaded.
                    val shouldSkip = rawRecords.isNullOrEmpty() || rawRecords == "[]"

                    if (shouldSkip) {
                        App.instance.daoSession?.apiExerciseDao?.delete(exercise)
                        exerciseCount--
                    } else {
                        submitExercise(exercise)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the query or the loop is printed and reported through
            // RemoteLogger.
            e.printStackTrace()
            RemoteLogger.logError("ApiTaskManager", "练习提交:${e.localizedMessage}")
        }
    }

    /**
     * Works through the list one file at a time, starting each download from the previous one's
     * callback and removing the head as it goes, so the caller's list ends up empty. The ready
     * event is posted at most once, guarded by its posted flag. That happens when downloadedCount
     * reaches event.count or when the list runs out, whichever comes first.
     */
    private fun cacheFiles(list: ArrayList<CacheFile>, event: FileCacheReadyEvent?) {
        // With nothing to download, the ready event is posted straight away.
        if (list.isEmpty()) {
            event?.let {
                if (!it.posted) {
                    it.posted = true
                    postEvent(it)
                }
            }
            return
        }

        var downloadedCount = 0

        fun downloadNext(file: CacheFile) {
            // A non-empty localDir replaces the app cache directory as the root the path is
            // appended to.
            val targetPrefix = file.localDir?.takeIf { it.isNotEmpty() }?.toString()
                ?: App.instance.getFileCacheDir()

            // For example, "a//b:c@.png" loses "@", has "//" collapsed and loses ":", becoming
            // "a/bc.png".
            val filePath = file.path
                .replace("@", "")
                .replace("//", "/")
                .replace(":", "")

            // A path with a ".." segment is not downloaded but still counts as done, so the event
            // count and the chain both move on.
            if (hasParentSegment(filePath)) {
                downloadedCount++

                event?.let {
                    if (!it.posted && downloadedCount >= it.count) {
                        it.posted = true
                        postEvent(it)
                    }
                }

                if (list.isNotEmpty()) {
                    list.removeAt(0)
                    if (list.isNotEmpty()) {
                        downloadNext(list[0])
                    } else {
                        event?.let {
                            if (!it.posted) {
                                it.posted = true
                                postEvent(it)
                            }
                        }
                    }
                }
                return
            }

            // The file downloads to a ".hsktemp" sibling and is renamed only on success, so a
            // partial file is never left at the final path.
            val targetPath = targetPrefix + filePath
            val tempFile = File("$targetPath.hsktemp")
            // The target path must contain "/". Its parent directory is created before the
            // download starts.
            val finalDir = targetPath.substring(0, targetPath.lastIndexOf("/"))
            File(finalDir).let { dir ->
                if (!dir.exists()) dir.mkdirs()
            }

            FileDownloader.download(
                App.instance,
                file.downloadPath,
                tempFile,
                object : DownloadCallBack() {
                    override fun success(file: File, contentLength: Long) {
                        // Dropping ".hsktemp" from the absolute path gives the final file name.
                        val downloadedPath = file.absolutePath.replace(".hsktemp", "")
                        file.renameTo(File(downloadedPath))
                        // Failures are counted as well, so event.count is reached by files
                        // attempted, not files stored. For example, a count of 2 with one failure
                        // and one success posts after the second callback.
                        downloadedCount++

                        event?.let {
                            if (!it.posted && downloadedCount >= it.count) {
                                it.posted = true
                                postEvent(it)
                            }
                        }

                        // The head is the file just handled, so removing index 0 and recursing on
                        // the new head walks the list.
                        if (list.isNotEmpty()) {
                            list.removeAt(0)
                            if (list.isNotEmpty()) {
                                downloadNext(list[0])
                            } else {
                                event?.let {
                                    if (!it.posted) {
                                        it.posted = true
                                        postEvent(it)
                                    }
                                }
                            }
                        }
                    }

                    override fun progress(progress: Long, total: Long) {}

                    override fun onFailure(error: Throwable?) {
                        error?.printStackTrace()
                        downloadedCount++

                        event?.let {
                            if (!it.posted && downloadedCount >= it.count) {
                                it.posted = true
                                postEvent(it)
                            }
                        }

                        this.logObject("下载失败,删除${tempFile.absolutePath}")
                        // The partial temp file is removed, and the chain then continues exactly
                        // as it does after a success.
                        tempFile.delete()

                        if (list.isNotEmpty()) {
                            list.removeAt(0)
                            if (list.isNotEmpty()) {
                                downloadNext(list[0])
                            } else {
                                event?.let {
                                    if (!it.posted) {
                                        it.posted = true
                                        postEvent(it)
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }

        if (list.isNotEmpty()) {
            downloadNext(list[0])
        }
    }

    /**
     * Downloads one file with the same path cleanup, temp-file and rename steps as cacheFiles. It
     * reports false through back for a ".." path or a failed download, and true after the rename.
     */
    fun downloadCacheFile(cacheFile: CacheFile, back: (Boolean) -> Unit) {
        val localDir = cacheFile.localDir
        val targetPrefix = if (localDir.isEmpty()) App.instance.getFileCacheDir() else localDir

        val filePath = cacheFile.path
            .replace("@", "")
            .replace("//", "/")
            .replace(":", "")

        if (hasParentSegment(filePath)) {
            back(false)
            return
        }

        val targetPath = targetPrefix + filePath
        val tempFile = File("$targetPath.hsktemp")
        val finalDir = targetPath.substring(0, targetPath.lastIndexOf("/"))
        File(finalDir).let { dir ->
            if (!dir.exists()) dir.mkdirs()
        }

        FileDownloader.download(
            App.instance,
            cacheFile.downloadPath,
            tempFile,
            DownloadResultCallback(back, tempFile)
        )
    }

    private fun downloadAudio(key: String) {
        // An empty key clears the busy flag without fetching anything, which lets the next queued
        // call proceed.
        if (key.isEmpty()) {
            audioDownloading = false
            return
        }
        if (audioDownloading) return
        audioDownloading = true

        val audioDir = File(App.instance.audioDir)
        if (!audioDir.exists()) audioDir.mkdirs()

        // Files are named by the md5 of the URL under audioDir, so a URL already stored is skipped
        // and the queue advances at once.
        val targetFile = File(App.instance.audioDir + HashUtil.md5(key) + ".mp3")
        val tempFile = File(App.instance.audioDir + HashUtil.md5(key) + ".temp")

        if (!targetFile.exists()) {
            // The empty temp file exists before the request. FileResponseCallback writes into it
            // and FileSaveSubscriber renames it to the .mp3.
            tempFile.createNewFile()
            HttpUtil.download(key, FileResponseCallback(key, tempFile, targetFile))
        } else {
            finishAudioDownload(key)
        }
    }

    fun downloadAndUnzip(zipUrl: String, dir: String) {
        // The work runs on a new thread. If an archive already sits at its computed path, the call
        // returns, so each archive is fetched once.
        thread {
            val archiveName = HashUtil.md5(zipUrl)
            // The archive's file name is the URL from its last "/" onward, slash included.
            val extractPath = App.instance.getFileCacheDir() + dir + File.separator + zipUrl.substring(zipUrl.lastIndexOf("/"))
            val archiveFile = File(extractPath)

            val targetPath = App.instance.getFileCacheDir() + dir + File.separator
            val targetDir = File(targetPath)
            if (!targetDir.exists()) targetDir.mkdirs()

            if (archiveFile.exists()) {
                this.logObject("文件已存在，无需下载")
                return@thread
            }

            val archives = archiveFile.listFiles()
            archives?.let {
                for (item in it) {
                    deleteRecursively(item)
                }
            }

            FileDownloader.download(
                App.instance,
                getReplaceUrl(zipUrl),
                archiveFile,
                UnzipDownloadCallback(archiveName)
            )
        }
    }

    private fun finishAudioDownload(key: String) {
        // The flag is cleared before the next head starts, because downloadAudio returns at once
        // while it is set.
        audioDownloading = false
        audioQueue.remove(key)

        if (audioQueue.size > 0) {
            downloadAudio(audioQueue[0])
        }
    }

    // Writes the response body to target; the caller advances the audio queue whatever the outcome.
    private fun writeResponseBody(target: File, response: Response<ResponseBody?>): File? {
        try {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                // Copies the body in 4096-byte chunks until read returns -1, then flushes.
                val buffer = ByteArray(4096)
                inputStream = response.body()?.byteStream()
                outputStream = FileOutputStream(target)

                while (true) {
                    val read = inputStream!!.read(buffer)
                    if (read == -1) break
                    outputStream.write(buffer, 0, read)
                }

                outputStream.flush()
                return target
            } catch (e: IOException) {
                e.printStackTrace()
                // On an IOException the partly written file is deleted and null is returned.
                if (target.exists()) target.delete()
                return null
            } finally {
                // Both streams are closed in finally, however the copy ends.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            if (target.exists()) target.delete()
            return null
        }
    }

    private fun submitExamRecord(record: OffExamRecord) {
        // The flag is set before the request and cleared in ExamRecordCallback.onFinish. A null
        // exam_id is sent as "".
        examSubmitting = true
        if (record.exam_id == null) {
            record.exam_id = ""
        }
        HttpUtil.uploadExamRecord(
            record.level,
            record.lesson_id,
            record.exam_id,
            record.hand.toString(),
            record.duration,
            record.records,
            record.index,
            record.recentCategory,
            record.recentDuration,
            ExamRecordCallback(record)
        )
    }

    private fun submitExercise(exercise: ApiExercise) {
        // Sends the stored fields of one exercise row. ExerciseSubmitCallback deletes the row on
        // success.
        HttpUtil.submitExercise(exercise.taskId, exercise.timestamp, exercise.records, exercise.level, ExerciseSubmitCallback(exercise))
    }

    private fun hasParentSegment(path: String): Boolean {
        // Splitting on both separators catches "a/../b" and "a\..\b"; a name such as "..a" is not
        // a parent segment.
        return path.split("/", "\\").any { it == ".." }
    }

    /**
     * Deletes children depth-first, so each directory is empty when it is removed. A missing
     * target does nothing.
     */
    private fun deleteRecursively(target: File) {
        if (!target.exists()) return
        if (!target.isDirectory) {
            target.delete()
            return
        }
        target.listFiles()?.let {
            for (item in it) {
                if (item.isDirectory) {
                    deleteRecursively(item)
                } else {
                    item.delete()
                }
            }
        }
        target.delete()
    }

    private fun copyDirectoryContents(source: File, destination: File) {
        // Moves rather than copies: each file overwrites any file of the same name in destination
        // and is then deleted from source. Subdirectories are merged into existing ones. If either
        // argument is not a directory, nothing happens.
        if (source.isDirectory && destination.isDirectory) {
            source.listFiles()?.forEach { item ->
                val newDest = File(destination, item.name)
                if (item.isDirectory) {
                    val newDestDir = File(destination, item.name)
                    if (!newDestDir.exists()) newDestDir.mkdir()
                    copyDirectoryContents(item, newDestDir)
                } else {
                    item.copyTo(newDest, true)
                    item.delete()
                }
            }
        }
    }

    /**
     * On success it posts SectionSubmitEvent and deletes the uploaded row. onFinish lowers the
     * counter that uploadPendingSections waits on.
     */
    class SectionSubmitCallback(private val data: SectionUserData) : HttpCallback<String>() {

        override fun onSuccess2(response: String) {
            postEvent(SectionSubmitEvent())
            SectionDataStore.getSectionUserDataDao()?.delete(data)
        }

        override fun onFinish() {
            sectionCount--
        }
    }

    class ExerciseSubmitCallback(private val exercise: ApiExercise) : HttpCallback<String>() {

        override fun onSuccess2(response: String) {
            // Cancelling the previous job restarts the 2-second delay, so uploads finishing close
            // together lead to a single UpdateMainData post, 2 s after the last one.
            exerciseJob?.cancel()
            exerciseJob = GlobalScope.launch {
                delay(2000)
                postEvent(UpdateMainData())
            }
            // Deleting the row keeps the next check from sending it again.
            App.instance.daoSession?.apiExerciseDao?.delete(exercise)
        }

        override fun onFinish() {
            exerciseCount--
        }
    }

    /**
     * target is the temp file, deleted on failure; back receives true only after the rename.
     */
    class DownloadResultCallback(private val back: (Boolean) -> Unit, private val target: File) : DownloadCallBack() {

        override fun progress(progress: Long, total: Long) {}

        override fun success(file: File, contentLength: Long) {
            val downloadedPath = file.absolutePath.replace(".hsktemp", "")
            file.renameTo(File(downloadedPath))
            back(true)
        }

        override fun onFailure(error: Throwable?) {
            error?.printStackTrace()
            target.delete()
            back(false)
        }
    }

    // Unzips into a folder named after the archive, then moves its contents into the cache root.
    class UnzipDownloadCallback(private val archiveName: String) : DownloadCallBack() {

        override fun onFailure(error: Throwable?) {
            error?.printStackTrace()
        }

        override fun progress(progress: Long, total: Long) {}

        override fun success(file: File, contentLength: Long) {
            // The archive is unpacked into a cache folder named by the md5. Its contents are moved
            // up into the cache root, and the emptied folder is then removed.
            val unzipPath = App.instance.getFileCacheDir() + archiveName
            StorageUtils.unzip(file, unzipPath)
            val unzipDir = File(unzipPath)
            copyDirectoryContents(unzipDir, File(App.instance.getFileCacheDir()))
            deleteRecursively(unzipDir)
        }
    }

    /**
     * A successful response is written on the io scheduler and finished on the main thread. An
     * HTTP error or a call failure deletes the temp file and advances the queue.
     */
    class FileResponseCallback(private val key: String, private val temp: File, private val target: File) : Callback<ResponseBody?> {

        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            if (response.isSuccessful) {
                Observable.create<File> { sub ->
                    sub.onNext(writeResponseBody(temp, response))
                    sub.onCompleted()
                }.subscribeOn(Schedulers.io())

                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(FileSaveSubscriber(key, target))
            } else {
                temp.delete()
                finishAudioDownload(key)
            }
        }

        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            t.printStackTrace()
            temp.delete()
            finishAudioDownload(key)
        }
    }

    class FileSaveSubscriber(private val key: String, private val target: File) : Subscriber<File>() {

        override fun onNext(downloaded: File) {
            // The temp file is renamed to the .mp3 name only if it still exists after the write.
            if (downloaded.exists()) {
                target.createNewFile()
                downloaded.renameTo(target)
            }
        }

        // A failed write or rename ends in onError, so the queue advances either way.
        override fun onCompleted() {
            finishAudioDownload(key)
        }

        override fun onError(e: Throwable) {
            finishAudioDownload(key)
        }
    }

    /**
     * On success it either drops a surplus stored record or rewrites this record with the server's
     * result.
     */
    class ExamRecordCallback(private val record: OffExamRecord) : HttpCallback<RecordModel>() {

        override fun onSuccess2(response: RecordModel) {
            val levelId = record.lesson_id
            // Looks up stored records for this lesson with hand "1", asking for at most 2.
            val pendingRecords = SectionDataStore.findOffExamRecords(levelId, "1", 2)
            val handStatus = record.hand

            // For example, hand 1 with two such records stored deletes the first of them. Hand 1
            // with only one stored, or any other hand, takes the update path instead.
            if (handStatus != null && handStatus == 1 && pendingRecords.size >= 2) {
                App.instance.daoSession?.offExamRecordDao?.delete(pendingRecords[0])
            } else {
                record.uid = UserPrefs.getString2("uid")
                record.exam_id = response.id.toString()
                record.hand = response.status
                record.duration = response.duration.toString()
                record.index = response.recentIndex.toString()
                record.ans_total = response.items.size
                record.rights = response.rights
                record.exr_total = response.total
                val gson = Gson()
                // The answer items are kept as a JSON string, and the record is marked isAsync and
                // written back in place.
                record.userExamData = gson.toJson(response.items)
                record.isAsync = true
                App.instance.daoSession?.offExamRecordDao?.insertOrReplace(record)
            }
        }

        override fun onFinish() {
            // Clearing the flag here lets the next submitPendingExam call send another record.
            examSubmitting = false
        }
    }
}
