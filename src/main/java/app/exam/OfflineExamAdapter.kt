/*
 * Shows a list of offline exams, each with its lock state, its duration and exercise count, and a
 * completion percent taken from the latest saved record. In download mode it also wires a per-row
 * download icon. A click logs analytics, then either starts at once or first reads the archive
 * size with an HTTP GET and asks the user to confirm. The exam audio URL is then fetched, and the
 * zip download begins, or an unlock event is posted if the exam is locked. Zip transfers run one
 * at a time: the downloading flag and the pendingDownloads queue hold later requests, and each
 * finished or failed transfer starts the next. A finished zip is unzipped, and the exam is marked
 * offline and saved through the DAO.
 */
package app.exam

import com.norrizo.comm.showToastRes
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.ExerciseAdapter2
import app.binding.ExamListItemBinding
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.ExamAudio
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.show2
import com.norrizo.db.bean.OffExam
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.event.UnlockEvent
import com.norrizo.comm.postEvent
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import http.HttpCallback
import okhttp3.Callback
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import util.AnalyticsUtils
import com.norrizo.comm.DownloadCallBack
import util.FileDownloader
import util.NetworkUtils
import util.SectionDataStore
import util.StorageUtils
import util.UserPrefs
import com.norrizo.comm.getReplaceUrl

class OfflineExamAdapter(ctx: Context, list: ArrayList<OffExam?>?) : ExerciseAdapter2(ctx, list) {
    /**
     * Filled in getView when a row is first inflated, since the first call to getView always
     * inflates; recycled rows reuse the stored value.
     */
    private var timeFormat: String = ""

    private var totalFormat: String = ""
    /**
     * Read once at construction, so a later level change is not reflected until a new adapter is
     * built.
     */
    private val currentLevel: String

    /**
     * Gates all download UI: row binding and every download callback touch row views only while
     * this is true.
     */
    private var downloadMode = false

    /**
     * True from the start of a zip transfer until the queue drains; beginDownload checks it to
     * decide between starting and queueing.
     */
    private var downloading = false

    /**
     * FIFO queue of requests made while a transfer was running; element 0 is always the next one
     * started.
     */
    private val pendingDownloads = ArrayList<DownloadModel>()

    init {
        this.currentLevel = UserPrefs.getInt2("local_current_level", 1).toString()
    }

    fun setItems(items: ArrayList<OffExam>) = setModels(items)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ExamListItemBinding
        if (convertView == null) {

            // Format strings are loaded here rather than in init because they come from context2,
            // and this branch runs before any recycled row exists.
            timeFormat = context2.getString(R.string.et_time_format)
            totalFormat = context2.getString(R.string.exam_total)

            binding = ExamListItemBinding.inflate(LayoutInflater.from(parent.context))
            binding.levelValue.text = this.currentLevel
        } else {
            binding = ExamListItemBinding.bind(convertView)
        }

        // The item may be null; in that case every field binding is skipped and only the lock
        // block below runs, where a null unlock and strategy show the VIP lock.
        val model = modelList?.get(position) as OffExam?

        model?.let {

            binding.content.text = model.name
            binding.typeValue.text = model?.authorized_title ?: ""

            if (model?.durationTotal != null) {
                binding.durationTotal.show2()
                // durationTotal is divided by 60 with integer math before formatting, e.g. 5400
                // becomes 90 and 100 becomes 1.
                val time = String.format(timeFormat, model.durationTotal / 60)
                binding.durationTotal.text = time
            } else {
                binding.durationTotal.setGone()
            }

            binding.exrTotal.text = (totalFormat + " " + model.exrTotal)

            if (model.isOff) {
                binding.downloaded.show2()
            } else {
                binding.downloaded.setGone()
            }
            // The latest stored attempt for this lesson decides whether the row shows an action
            // button and a percent.
            val exrRecord = SectionDataStore.findLatestOffExamRecord(model.lessonId.toString())

            // With no attempt there is no continue or result action, so outside download mode the
            // row shows only its text.
            if (exrRecord == null) {
                binding.action.setGone()
                if (downloadMode) {
                    updateDownloadButton(
                        model.isOff,
                        binding.action,
                        binding.downloadIcon,
                        binding.downloaded,
                        model,
                        binding.progressLayout,
                        binding.progress,
                        binding.progressValue
                    )
                } else {

                    binding.percent.text = ""
                    binding.action.setGone()
                    binding.downloadIcon.setGone()
                    binding.progressLayout.setInvisible()
                }
            } else {
                binding.action.show2()
                // A zero exr_total skips the percent entirely, which avoids a division by zero.
                if (exrRecord.exr_total != 0) {
                    if (exrRecord.hand == 1) {
                        binding.percent.text = "(100%)"
                    } else {
                        // Integer percent of answered exercises, e.g. 7 answered of 20 gives 700 /
                        // 20 = 35, shown as "(35%)"; hand == 1 forces 100%.
                        val percent = (exrRecord.ans_total * 100) / exrRecord.exr_total
                        binding.percent.text = "($percent%)"
                    }
                }
                binding.action.show2()
                if (downloadMode) {
                    updateDownloadButton(
                        model.isOff,
                        binding.action,
                        binding.downloadIcon,
                        binding.downloaded,
                        model,
                        binding.progressLayout,
                        binding.progress,
                        binding.progressValue
                    )
                } else {
                    binding.downloadIcon.setGone()
                    binding.progressLayout.setInvisible()
                    // hand 0 offers continuing and 1 offers viewing the result; any other value
                    // leaves the action text as it was.
                    when (exrRecord.hand) {
                        0 -> binding.action.text = context.getText(R.string.btn_continue_exam)
                        1 -> binding.action.text = context.getText(R.string.btn_view_result)
                    }
                }
            }
        }

        // unlock == 1 hides both locks; otherwise strategy 2 shows the plain lock and every other
        // strategy, null included, shows the VIP lock.
        if (model?.unlock == 1) {
            binding.lock.setGone()
            binding.vipLock.setGone()
        } else {
            if (model?.strategy == 2) {
                binding.lock.show2()
                binding.vipLock.setGone()
            } else {
                binding.lock.setGone()
                binding.vipLock.show2()
            }
        }

        return binding.root
    }

    fun isDownloadMode(): Boolean {
        return downloadMode
    }

    /**
     * Leaving download mode drops queued requests, but a running transfer still completes; its
     * callbacks then skip view updates because downloadMode is false.
     */
    fun setDownloadMode(enabled: Boolean) {
        downloadMode = enabled
        if (!enabled) {
            pendingDownloads.clear()
        }
        notifyDataSetChanged()
    }

    fun setDownloading(active: Boolean) {
        downloading = active
    }

    /**
     * Bundles an exam with the row views captured at click time, so a queued download later
     * updates those same views. As a data class it compares by all fields, which is what
     * pendingDownloads.remove relies on.
     */
    data class DownloadModel(
        val action: TextView,
        val model: OffExam,
        val downloadIcon: View,
        val downloaded: View,
        val progressLayout: View,
        val progressBar: RoundCornerProgressBar,
        val progressValue: TextView
    )

    /**
     * Posts a one-entry playlist event with the rewritten audio URL and stores that URL under
     * "local_exam_audio" plus the lesson id; downloadAudio reads that key to avoid fetching again.
     */
    class AudioDownloadCallback :
        HttpCallback<ExamAudio> {
        private val lessonId: String?

        constructor(lessonId: String?, ctx: Context) : super(ctx) {
            this.lessonId = lessonId
        }

        override fun onSuccess2(t: ExamAudio) {
            val playList = ArrayList<String>()
            playList.add(getReplaceUrl(t.audio))
            postEvent(AudioDownloadEvent(playList))
            UserPrefs.putString2("local_exam_audio" + lessonId, getReplaceUrl(t.audio))
        }
    }

    /**
     * Receives the size probe on OkHttp's background thread. A network failure or a missing
     * Content-Length skips the confirmation dialog and proceeds straight to
     * checkUnlockAndDownload.
     */
    class SizeCheckCallback(
        private val adapter: OfflineExamAdapter,
        private val exam: OffExam,
        private val downloadIcon: View,
        private val action: TextView,
        private val downloaded: View,
        private val progressLayout: View,
        private val progressBar: RoundCornerProgressBar,
        private val progressValue: TextView
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            runAfterDelay(1) {
                checkUnlockAndDownload(
                    adapter,
                    exam,
                    downloadIcon,
                    action,
                    downloaded,
                    progressLayout,
                    progressBar,
                    progressValue
                )
            }
        }

        override fun onResponse(call: Call, response: Response) {
            val header = response.headers().get("Content-Length")
            // Only the header is needed, so the response is closed without reading the body.
            response.close()
            if (header == null) {
                runAfterDelay(1) {
                    checkUnlockAndDownload(
                        adapter,
                        exam,
                        downloadIcon,
                        action,
                        downloaded,
                        progressLayout,
                        progressBar,
                        progressValue
                    )
                }
                return
            }
            val size = header.toFloat()
            // Bytes to megabytes with one decimal through the ".0" pattern, e.g. 5242880 gives
            // "5.0M" and 524288 gives ".5M", since the pattern has no required integer digit.
            var sizeMb = (size / 1024f / 1024)
            val sizeFormat = DecimalFormat(".0")
            val sizeText = sizeFormat.format(sizeMb) + "M"

            (adapter.context as Activity).runOnUiThread(object : Runnable {

                override fun run() {
                    DialogHelper.showDownloadDialog(
                        adapter.context,
                        sizeText,
                        DownloadStartCallback(
                            adapter,
                            exam,
                            downloadIcon, action, downloaded,
                            progressLayout,
                            progressBar,
                            progressValue
                        )
                    )

                }
            })
        }

        /**
         * Runs when the user confirms the size dialog; the selected type is ignored and every
         * selection continues to the unlock check and download.
         */
        class DownloadStartCallback(
            private val adapter: OfflineExamAdapter,
            private val exam: OffExam,
            private val downloadIcon: View,
            private val action: TextView,
            private val downloaded: View,
            private val progressLayout: View,
            private val progressBar: RoundCornerProgressBar,
            private val progressValue: TextView
        ) : DialogHelper.ItemSelectListener {

            /**
             * Confirmation leads to the same path taken when the size probe fails or the dialog is
             * turned off.
             */
            override fun onItemSelected(type: Int) {
                checkUnlockAndDownload(
                    adapter,
                    exam,
                    downloadIcon,
                    action,
                    downloaded,
                    progressLayout,
                    progressBar,
                    progressValue
                )
            }
        }
    }

    companion object {

        /**
         * Entry point from the row's download icon. A type other than 1 is logged as a mock exam
         * and type 1 as a past exam, e.g. level 4, lesson 12, null type gives
         * "HSK4_Self_DownloadMockExams12".
         */
        private fun onDownloadClick(
            exam: OffExam,
            adapter: OfflineExamAdapter,
            downloadIcon: View,
            action: TextView,
            downloaded: View,
            progressLayout: View,
            progressBar: RoundCornerProgressBar,
            progressValue: TextView,
            clicked: View
        ) {
            if (exam.type == null || exam.type != 1) {
                adapter.context.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_DownloadMockExams" + exam.lessonId
                )
            } else {
                adapter.context.logAnalyticsEvent("HSK" + UserPrefs.getInt2("local_current_level", 1) + "_Self_DownloadPastExams" + exam.lessonId
                )
            }

            // A true "dialogDownloadMessageCheckBox" preference skips both the size probe and the
            // confirmation dialog.
            if (UserPrefs.getBoolean2("dialogDownloadMessageCheckBox", false)) {
                checkUnlockAndDownload(
                    adapter,
                    exam,
                    downloadIcon,
                    action,
                    downloaded,
                    progressLayout,
                    progressBar,
                    progressValue
                )
            } else {

                // Ask the server for the archive size before downloading
                val client = OkHttpClient.Builder().build()
                // The request uses the rewritten zip URL, while downloadExamZip passes zipUrl as
                // it is.
                val builder = Request.Builder()
                builder.url(getReplaceUrl(exam.zipUrl))
                builder.get()
                client.newCall(builder.build())
                    .enqueue(
                        OfflineExamAdapter.SizeCheckCallback(
                            adapter,
                            exam,
                            downloadIcon,
                            action,
                            downloaded,
                            progressLayout,
                            progressBar,
                            progressValue
                        )
                    )
            }
        }

        /**
         * The audio URL is requested before the unlock check, so it is fetched even for a locked
         * exam. A locked exam posts an UnlockEvent carrying its strategy and type instead of
         * downloading.
         */
        private fun checkUnlockAndDownload(
            adapter: OfflineExamAdapter,
            exam: OffExam,
            downloadIcon: View,
            action: TextView,
            downloaded: View,
            progressLayout: View,
            progressBar: RoundCornerProgressBar,
            progressValue: TextView
        ) {

            adapter.downloadAudio(exam.lessonId)

            if (exam?.unlock == 1) {
                downloadIcon.setGone()
                adapter.beginDownload(
                    adapter.context as BaseActivity,
                    action,
                    exam,
                    downloadIcon,
                    downloaded,
                    progressLayout,
                    progressBar,
                    progressValue
                )
            } else {
                postEvent(UnlockEvent(exam.strategy, exam.type))
            }

        }
    }

    /**
     * Resets the row to a visible 0% bar first, so a queued request shows 0% while it waits behind
     * the running transfer.
     */
    private fun beginDownload(
        act: BaseActivity,
        action: TextView,
        exam: OffExam,
        downloadIcon: View,
        downloaded: View,
        progressLayout: View,
        progressBar: RoundCornerProgressBar,
        progressValue: TextView
    ) {
        AnalyticsUtils.logAnalyticsEvent(this.context, "um_exam_download")
        progressBar.max = 100f
        progressBar.progress = 0f
        progressValue.text = "0%"
        progressLayout.show2()
        downloadIcon.setGone()
        val model = DownloadModel(
            action,
            exam,
            downloadIcon,
            downloaded,
            progressLayout,
            progressBar,
            progressValue
        )
        if (downloading) {
            pendingDownloads.add(model)
            return
        }
        downloadExamZip(act, model)
    }

    /**
     * 下载压缩资源文件
     */
    private fun downloadExamZip(act: BaseActivity, model: DownloadModel) {
        // Set before the transfer starts, so clicks that arrive meanwhile are queued by
        // beginDownload.
        downloading = true
        // Takes the model off the queue when it was started from there; for a direct start this
        // does nothing.
        pendingDownloads.remove(model)
        val dir = File(StorageUtils.getOfflineDirPath() + File.separator)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // The substring keeps the last "/", so a zipUrl ending in "/e12.zip" saves as e12.zip in
        // the offline directory.
        val file =
            File(StorageUtils.getOfflineDirPath() + File.separator + model.model.zipUrl.substring(model.model.zipUrl.lastIndexOf(
                "/"
            )))
        FileDownloader.download(act, model.model.zipUrl, file, object : DownloadCallBack() {
            override fun progress(current: Long, total: Long) {

                // The bar's max becomes the byte total, and the text shows integer percent, e.g.
                // 300 of 1200 bytes gives 25%. A total of zero or less leaves the bar unchanged.
                if (downloadMode) {
                    model.progressLayout.show2()
                    model.downloadIcon.setGone()
                    if (total > 0) {
                        model.progressBar.max = total.toFloat()
                        model.progressBar.progress = current.toFloat()
                        model.progressValue.text = "${(current * 100 / total).toInt()}%"
                    }
                }
            }

            // Clears the flag and starts the next queued request, if any; downloadExamZip sets the
            // flag again for that request.
            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
                if (downloadMode) {
                    act.showToastRes(R.string.download_fail)
                    model.progressLayout.setInvisible()
                    model.downloadIcon.show2()
                }

                setDownloading(false)
                if (pendingDownloads.size > 0) {
                    downloadExamZip(act, pendingDownloads[0])
                }
            }

            // Unzips into the archive path with ".zip" removed (e.g. .../e12.zip to .../e12),
            // deletes the archive, and marks the previous fileDir for deletion at exit. It then
            // stores the new directory and the offline flag and saves the exam with
            // insertOrReplace.
            override fun success(file: File, fileLength: Long) {
                if (downloadMode) {
                    model.progressBar.max = 100f
                    model.progressBar.progress = 100f
                    model.progressValue.text = "100%"
                }

                StorageUtils.unzip(file, file.absolutePath.replace(".zip", ""))
                file.delete()
                File(model.model.fileDir.orEmpty()).deleteOnExit()
                model.model.fileDir = file.absolutePath.replace(".zip", "")
                model.model.isOff = true
                App.instance.daoSession?.offExamDao?.insertOrReplace(model.model)

                if (downloadMode) {
                    model.progressLayout.setInvisible()

                    model.downloaded.show2()
                    model.action.text = this@OfflineExamAdapter.context.getText(R.string.downloaded)

                    model.action.show2()

                    model.downloadIcon.setGone()
                }
                // The list is refreshed and the flag cleared only when the queue is empty;
                // otherwise downloading stays true and the next queued request starts at once.
                if (pendingDownloads.size == 0) {
                    notifyDataSetChanged()
                    setDownloading(false)
                } else {
                    val pending = pendingDownloads[0]

                    downloadExamZip(act, pending)
                }
            }

        })
    }

    /**
     * Skips the request when an audio URL is already stored for this lesson or when there is no
     * network.
     */
    private fun downloadAudio(lessonId: String?) {
        val exrAudio =
            UserPrefs.getString2("local_exam_audio" + lessonId)
        if (exrAudio.isNullOrEmpty() && NetworkUtils.checkNetwork(context)) {
            HttpUtil.getExamAudio(
                lessonId.toString(),
                OfflineExamAdapter.AudioDownloadCallback(lessonId, context)
            )
        }
    }

    /**
     * Sets the row's download controls. A downloaded exam shows the "downloaded" label; otherwise
     * the icon shows only when zipUrl is non-empty. The click listener is set again on every bind
     * because rows are recycled and must target the current exam.
     */
    private fun updateDownloadButton(
        isDownloaded: Boolean,
        action: TextView,
        downloadIcon: View,
        downloaded: View,
        exam: OffExam,
        progressLayout: View,
        progressBar: RoundCornerProgressBar,
        progressValue: TextView
    ) {
        if (isDownloaded) {
            action.text = this@OfflineExamAdapter.context.getText(R.string.downloaded)
            action.show2()
            downloadIcon.setGone()
        } else {
            action.setGone()
            if (exam.zipUrl != null && exam.zipUrl.isNotEmpty()) {
                downloadIcon.show2()
                downloadIcon.setOnClickListener { view ->
                    onDownloadClick(
                        exam,
                        this@OfflineExamAdapter,
                        downloadIcon,
                        action,
                        downloaded,
                        progressLayout,
                        progressBar,
                        progressValue,
                        view
                    )
                }
            } else {
                downloadIcon.setGone()
            }
        }
    }
}
