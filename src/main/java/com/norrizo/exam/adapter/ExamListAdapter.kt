/*
 * Builds the rows of an exam list and lets the user download each exam's zip for offline use, one
 * download at a time. getView binds each OffExam and its stored OffExamRecord to a recycled
 * HolderView, and when downloadMode is on it hands the row's views to bindDownloadAction. A tap
 * there can ask for the file size and show a confirmation dialog, then goes through
 * tryStartDownload and requestDownload. requestDownload either starts downloadExam or adds the row
 * to pendingTasks. The downloading flag and pendingTasks are shared by these methods: each
 * finished or failed download starts the next queued task, or clears the flag when the queue is
 * empty.
 */
package com.norrizo.exam.adapter

import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.showToastRes
import com.norrizo.comm.umEvent
import com.norrizo.comm.logAnalyticsEvent
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.ExamAudio
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.show2
import com.norrizo.db.bean.OffExam
import com.norrizo.db.bean.OffExamRecord
import com.norrizo.event.AudioDownloadEvent
import com.norrizo.event.UnlockEvent
import dialog.DialogHelper
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import http.HttpCallback
import com.norrizo.http.HttpUtil
import okhttp3.Callback
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import androidx.core.content.ContextCompat
import com.norrizo.BaseAdapter
import w9.DbHelper
import util.DensityUtil
import com.norrizo.comm.DownloadCallBack
import util.FileDownloader
import w9.FileUtil
import util.NetworkUtils
import util.UserPrefs

/**
 * Takes a nullable list of nullable exams; getView skips binding for a null list or a null entry.
 */
class ExamListAdapter(private val ctx: Context, ms: ArrayList<OffExam?>?) : BaseAdapter<OffExam?>(ctx, ms) {
    /**
     * Holds the views of one inflated row so that recycled rows skip the findViewById lookups; it
     * is stored in the row's tag.
     */
    class HolderView {
        lateinit var content: TextView
        lateinit var action: TextView
        lateinit var percent: TextView
        lateinit var lock: View
        lateinit var vipLock: View
        lateinit var exrTotal: TextView
        lateinit var duration: TextView
        lateinit var levelValue: TextView
        lateinit var typeValue: TextView

        lateinit var downloaded: View
        lateinit var downloadIcon: View
        lateinit var progress: RoundCornerProgressBar
        lateinit var progressLayout: View
        lateinit var progressValue: TextView
    }

    /**
     * Filled from string resources the first time a row is inflated, and used by every later bind.
     */
    private var timeFormat: String = ""
    private var totalLabel: String = ""
    /**
     * Downloads waiting for the running one to finish, started in insertion order from index 0.
     */
    private val pendingTasks = ArrayList<DownloadModel>()
    /**
     * Read once when the adapter is built, so a level change made later does not reach existing
     * rows.
     */
    private val currentLevel = UserPrefs.getInt2("local_current_level", 1).toString()
    /**
     * Turning the mode off empties the queue, so only the running download goes on; both
     * directions rebind every row.
     */
    var downloadMode = false
        get() = field
        set(isDownload) {
            field = isDownload
            if (!isDownload) pendingTasks.clear()
            notifyDataSetChanged()
        }
    /**
     * True from the start of downloadExam until a completion or failure finds pendingTasks empty.
     */
    var downloading = false

    /**
     * On success, posts the replaced audio URL as a one-item download event and caches it per
     * lesson, which lets loadExamAudio skip later requests.
     */
    private class AudioDownloadCallback internal constructor(private val lessonId: String, context: Context) : HttpCallback<ExamAudio>(context) {
        override fun onSuccess2(t: ExamAudio) {
            val links = ArrayList<String>()
            links.add(getReplaceUrl(t.getAudio()))
            postEvent(AudioDownloadEvent(links))
            UserPrefs.putString2("local_exam_audio$lessonId", getReplaceUrl(t.getAudio()))
        }
    }

    /**
     * Fetches a lesson's audio URL only when none is cached under the per-lesson key and the
     * network check passes; otherwise it does nothing.
     */
    private fun loadExamAudio(lessonId: String) {
        val local = UserPrefs.getString2("local_exam_audio$lessonId")
        if (local == null || local.length == 0) {
            if (NetworkUtils.checkNetwork(context)) HttpUtil.getExamAudio(lessonId, AudioDownloadCallback(lessonId, context))
        }
    }

    /**
     * Because this is a data class, pendingTasks.remove matches by equal field values, not only by
     * the same instance.
     */
    data class DownloadModel(val action: TextView,
                             val model: OffExam,
                             val downloadIcon: View,
                             val downloaded: View,
                             val progressLayout: View,
                             val progressBar: RoundCornerProgressBar,
                             val progressValue: TextView)

    /**
     * Resets the row's progress bar to 0 of 100 and shows it, then starts the download now or
     * queues it if one is running.
     */
    private fun requestDownload(
        activity: BaseActivity,
        action: TextView,
        model: OffExam,
        downloadIcon: View,
        downloaded: View,
        progressLayout: View,
        progressBar: RoundCornerProgressBar,
        progressValue: TextView,
    ) {
        umEvent(context, "um_exam_download")
        /**
         * When the storage permission is missing, the request goes out with code 1 and nothing is
         * queued, so the user has to tap again after granting it.
         */
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        } else {
            progressBar.max = 100f
            progressBar.progress = 0f
            progressValue.text = "0%"
            progressLayout.show2()
            downloadIcon.setGone()
            val modelDownload = DownloadModel(action, model, downloadIcon, downloaded, progressLayout, progressBar, progressValue)
            // Only one download runs at a time; a queued task is started later by the completion
            // or error callback of the running one.
            if (downloading) {
                pendingTasks.add(modelDownload)
            } else {
                downloadExam(activity, modelDownload)
            }
        }
    }

    /**
     * Sets downloading, then drops this task from the queue so that starting pendingTasks[0] does
     * not leave it there to be run again.
     */
    private fun downloadExam(activity: BaseActivity, model: DownloadModel) {
        downloading = true
        pendingTasks.remove(model)
        val fileExamDir = File(FileUtil.getDownloadDir() + File.separator)
        if (!fileExamDir.exists()) fileExamDir.mkdirs()
        // Keeps the last slash of the URL, so a zipUrl ending in "/b.zip" saves as the download
        // dir plus separator plus "/b.zip".
        val fileZip = File(
            FileUtil.getDownloadDir() + File.separator
                    + model.model.zipUrl.substring(model.model.zipUrl.lastIndexOf("/"))
        )
        FileDownloader.download(activity, model.model.zipUrl, fileZip, object : DownloadCallBack() {
            override fun error(error: Throwable?) {
                error?.printStackTrace()
                // The row's views are touched only while downloadMode is on; the queue still
                // advances either way.
                if (downloadMode) {
                    activity?.showToastRes(R.string.file_download_error)
                    model.progressLayout.setInvisible()
                    model.downloadIcon.show2()
                }
                // After an error the next queued task, if any, is started.
                if (pendingTasks.size == 0) {
                    downloading = false
                } else {
                    downloadExam(activity, pendingTasks[0])
                }
            }

            // Shows the real byte counts on the bar and a whole percentage in the label, e.g. 512
            // of 2048 gives 512*100/2048 = 25, shown as "25%"; a max of 0 or less leaves the bar
            // unchanged.
            override fun progress(progress: Long, max: Long) {
                if (downloadMode) {
                    model.progressLayout.show2()
                    model.downloadIcon.setGone()
                    if (max > 0) {
                        model.progressBar.max = max.toFloat()
                        model.progressBar.progress = progress.toFloat()
                        // The multiplication runs on Long before the division, so the percentage
                        // truncates instead of rounding.
                        val prs = (progress * 100 / max).toInt()
                        model.progressValue.text = "$prs%"
                    }
                }
            }

            // Unzips the file beside itself, deletes the zip, records the new folder on the exam,
            // marks it offline and saves it, then updates the row and moves to the next task.
            override fun success(file: File, max: Long) {
                if (downloadMode) {
                    model.progressBar.max = 100f
                    model.progressBar.progress = 100f
                    model.progressValue.text = "100%"
                }
                // The target is the zip path with ".zip" removed, e.g. ".../b.zip" unzips into
                // ".../b"; every ".zip" in the path is removed, not only the last.
                FileUtil.unzip(
                    file,
                    file.absolutePath.replace(".zip", "")
                )
                file.delete()
                // Asks the JVM to delete the exam's previous folder path at exit, before fileDir
                // is set to the new folder.
                File(model.model.fileDir.toString()).deleteOnExit()
                model.model.setFileDir(file.absolutePath.replace(".zip", ""))
                model.model.isOff = true
                // insertOrReplace overwrites the stored row for this exam, so the offline flag and
                // folder survive a restart.
                App.instance.daoSession?.offExamDao?.insertOrReplace(model.model)
                if (downloadMode) {
                    model.progressLayout.setInvisible()
                    model.downloaded.show2()
                    model.action.text = context.getText(R.string.off_downloaed)
                    model.action.show2()
                    model.downloadIcon.setGone()
                }
                // The list is rebound only after the last queued download, not after each one.
                if (pendingTasks.size == 0) {
                    notifyDataSetChanged()
                    downloading = false
                } else {
                    downloadExam(activity, pendingTasks[0])
                }
            }
        })
    }

    /**
     * Sets up one row's download controls: a "downloaded" label for offline exams, otherwise a
     * download icon whose tap can lead to tryStartDownload.
     */
    private fun bindDownloadAction(
        hasOffExam: Boolean,
        action: TextView,
        downloadIcon: View,
        downloaded: View,
        model: OffExam,
        progressLayout: View,
        progressBar: RoundCornerProgressBar,
        progressValue: TextView
    ) {
        if (hasOffExam) {
            action.text = context.getText(R.string.off_downloaed)
            action.show2()
            downloadIcon.setGone()
        } else {
            action.setGone()
            // With a null or empty zipUrl there is nothing to fetch, so the icon is hidden and no
            // listener is set.
            if (null != model.zipUrl && model.zipUrl.length > 0) {
                downloadIcon.show2()
                downloadIcon.setOnClick(View.OnClickListener{
                    // The analytics name is "HSK", the current level, a Past or Mock marker chosen
                    // by type 1 or anything else, and the lessonId.
                    if (model.type == 1) {
                        context?.logAnalyticsEvent("HSK" + UserPrefs.getInt2(
                                "local_current_level",
                                1
                            ) + "_Self_DownloadPastExams" + model.lessonId
                        )
                    } else {
                        context?.logAnalyticsEvent("HSK" + UserPrefs.getInt2(
                                "local_current_level",
                                1
                            ) + "_Self_DownloadMockExams" + model.lessonId
                        )
                    }
                    // When this preference is true the size check and dialog are skipped and the
                    // download starts at once.
                    if (UserPrefs.getBoolean2("dialogDownloadMessageCheckBox", false)) {
                        tryStartDownload(model, downloadIcon, action, downloaded, progressLayout, progressBar, progressValue)
                    } else {
                        // ask for the file size first and let the user confirm the download
                        val client = OkHttpClient.Builder().build()
                        val requestBuilder = Request.Builder()
                        requestBuilder.url(getReplaceUrl(model.zipUrl)).get()
                        // A full GET is sent, but only its headers are used.
                        val call = client.newCall(requestBuilder.build())
                        call.enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                this.runAfterDelay(1) {
                                    tryStartDownload(model, downloadIcon, action, downloaded, progressLayout, progressBar, progressValue)
                                }
                            }

                            override fun onResponse(call: Call, response: Response) {
                                // A failed request or a missing Content-Length header skips the
                                // dialog and goes straight to tryStartDownload.
                                val fileSize = response.headers().get("Content-Length")
                                // Closing the response at once frees the connection without
                                // reading the zip body.
                                response.close()
                                if (fileSize == null) {
                                    this.runAfterDelay(1) {
                                        tryStartDownload(model, downloadIcon, action, downloaded, progressLayout, progressBar, progressValue)
                                    }
                                } else {
                                    val format = DecimalFormat(".0")
                                    // Bytes go to megabytes with one decimal, e.g. "5242880" gives
                                    // 5242880/1024/1024 = 5.0, shown as "5.0M".
                                    val size = format.format(fileSize.toFloat() / 1024 / 1024) + "M"
                                    (context as Activity).runOnUiThread {
                                        DialogHelper.showDownloadDialog(context, size,
                                            object: DialogHelper.ItemSelectListener {
                                                override fun onItemSelected(position: Int) {
                                                    tryStartDownload(model, downloadIcon, action, downloaded, progressLayout, progressBar, progressValue)
                                                }
                                            })
                                    }
                                }
                            }
                        })
                    }
                })
            } else {
                downloadIcon.setGone()
            }
        }
    }

    /**
     * Starts the audio lookup first, then downloads only exams whose unlock value is 1; any other
     * exam posts an UnlockEvent with its strategy and type instead.
     */
    private fun tryStartDownload(
        model: OffExam,
        downloadIcon: View,
        action: TextView,
        downloaded: View,
        progressLayout: View,
        progressBar: RoundCornerProgressBar,
        progressValue: TextView
    ) {
        // Runs before the unlock check, so locked exams can still fetch and cache their audio URL.
        loadExamAudio(model.lessonId)
        if (model.getUnlock() != null && model.getUnlock() == 1) {
            downloadIcon.setGone()
            requestDownload(context as BaseActivity, action, model, downloadIcon, downloaded,
                progressLayout, progressBar, progressValue
            )
        } else {
            postEvent(
                UnlockEvent(
                    model.getStrategy(),
                    model.getType()
                )
            )
        }
    }

    /**
     * Binds one row from the exam at position and its OffExamRecord. The record decides the action
     * text and percentage, downloadMode decides whether download controls appear, and unlock and
     * strategy decide which lock view shows.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var vh: HolderView
        val vi: View
        // Inflating with a null parent leaves the layout's root layout params unused; the labels
        // and level text are set once per inflated row.
        if (convertView == null) {
            timeFormat = ctx.getString(R.string.et_time_format)
            totalLabel = ctx.getString(R.string.exam_total)
            vh = HolderView()
            vi = LayoutInflater.from(context).inflate(R.layout.adapter_exam_list, null)
            vh.content = vi.findViewById<View>(R.id.content) as TextView
            vh.percent = vi.findViewById<View>(R.id.percent) as TextView
            vh.action = vi.findViewById<View>(R.id.action) as TextView
            vh.lock = vi.findViewById<View>(R.id.lock) as View
            vh.vipLock = vi.findViewById<View>(R.id.vipLock) as View
            vh.exrTotal = vi.findViewById<View>(R.id.exrTotal) as TextView
            vh.duration = vi.findViewById<View>(R.id.durationTotal) as TextView
            vh.levelValue = vi.findViewById<View>(R.id.levelValue) as TextView
            vh.typeValue = vi.findViewById<View>(R.id.typeValue) as TextView
            vh.downloaded = vi.findViewById<View>(R.id.downloaded) as View
            vh.downloadIcon = vi.findViewById<View>(R.id.downloadIcon) as View
            vh.progress = vi.findViewById<View>(R.id.progress) as RoundCornerProgressBar
            vh.progressLayout = vi.findViewById<View>(R.id.progressLayout) as View
            vh.progressValue = vi.findViewById<View>(R.id.progressValue) as TextView
            vh.levelValue.text = currentLevel
            vi.tag = vh
        } else {
            vi = convertView
            vh = vi.tag as HolderView
        }
        var model: OffExam? = null
        val ms = models
        if (ms != null) {
            // The item is read straight from models by position, so models must still match the
            // count the list was given.
            model = ms[position]
            if (model != null) {
                vh.content.text = model.name
                vh.typeValue.text = if (null == model.authorized_title) "" else model.authorized_title
                if (null != model.durationTotal) {
                    vh.duration.show2()
                    vh.duration.text = String.format(timeFormat, model.durationTotal / 60)
                } else {
                    vh.duration.setGone()
                }
                vh.exrTotal.text = "$totalLabel ${model.exrTotal}"

                if (model.isOff) vh.downloaded.show2() else vh.downloaded.setGone()
                val record: OffExamRecord? = DbHelper.getOffExamRecord(model.lessonId.toString())
                // With no stored record, the row shows no action and no percentage unless
                // downloadMode gives it download controls.
                if (record == null) {
                    vh.action.setGone()
                    if (!downloadMode) {
                        vh.percent.text = ""
                        vh.action.setGone()
                        vh.downloadIcon.setGone()
                        vh.progressLayout.setInvisible()
                    } else {
                        bindDownloadAction(model.isOff, vh.action, vh.downloadIcon, vh.downloaded,
                            model, vh.progressLayout, vh.progress, vh.progressValue)
                    }
                } else {
                    vh.action.show2()

                    // A record whose exr_total is 0 skips the percentage, which avoids dividing by
                    // zero; a submitted record (hand 1) shows 100% even with a null total.
                    if (null == record.exr_total || record.exr_total != 0) {
                        if (record.hand == 1) {
                            vh.percent.text = "(100%)"
                        } else if (null != record.exr_total) {
                            // For example, ans_total 7 with exr_total 20 gives 7*100/20 = 35,
                            // shown as "(35%)".
                            vh.percent.text = "(" + record.ans_total * 100 / record.exr_total + "%)"
                        }
                    }
                    vh.action.show2()
                    if (!downloadMode) {
                        vh.downloadIcon.setGone()
                        vh.progressLayout.setInvisible()
                        // Outside downloadMode the action reads start for hand 0 or report for
                        // hand 1; any other value keeps the text already on the view.
                        when (record.hand) {
                            0 -> vh.action.text = context.getText(R.string.paper_start)
                            1 -> vh.action.text = context.getText(R.string.history_paper_report)
                        }
                    } else {
                        bindDownloadAction(model.isOff, vh.action, vh.downloadIcon, vh.downloaded,
                            model, vh.progressLayout, vh.progress, vh.progressValue)
                    }
                }
            }
        }
        // Set true only when the exam's unlock value is 1, which hides both lock views below.
        var locked = false
        if (model != null && null != model.unlock && model.unlock == 1) {
            locked = true
        }
        if (locked) {
            vh.lock.setGone()
        } else {
            // Exams that are not unlocked show the plain lock when strategy is 2 and the VIP lock
            // otherwise.
            if (model != null && null != model.strategy && model.strategy == 2) {
                vh.lock.show2()
            } else {
                // The early return keeps vipLock visible; the two paths above fall through and
                // hide it.
                vh.lock.setGone()
                vh.vipLock.show2()
                return vi
            }
        }
        vh.vipLock.setGone()
        return vi
    }
}
