/*
 * Application subclass that holds process-wide state. onCreate stores itself in the companion's
 * instance and creates wxApi. The database session stays null until prepareDatabase first runs,
 * and after that it is reused. Audio downloads live under audioDir, and clearCache empties that
 * folder and Glide's disk cache on a new thread. The companion's version values query the package
 * manager on each read, so they work only after onCreate has run.
 */
package com.norrizo

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bumptech.glide.Glide
import com.norrizo.comm.wxAppId
import com.norrizo.db.gen.DaoMaster
import com.norrizo.db.gen.DaoSession
import com.norrizo.hskk.util.OssHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dialog.HashUtil
import java.io.File

class App : Application() {

    var daoSession: DaoSession? = null
        private set

    var wxApi: IWXAPI? = null

    var firstCheckH5 = true

    /** Folder for downloaded audio, ending with a separator. */
    val audioDir: String by lazy {
        // Computed once on first use; falls back to internal storage when getExternalFilesDir
        // returns null because external storage is unavailable.
        File(getExternalFilesDir(null) ?: filesDir, "audio").absolutePath + File.separator
    }

    val ossHelper: OssHelper by lazy { OssHelper(this) }

    /** Where the audio at this address is kept once downloaded. */
    fun cachedAudioPath(url: String?): String = audioDir + HashUtil.md5(url ?: "") + ".mp3"

    override fun onCreate() {
        super.onCreate()
        instance = this
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true)
    }

    fun prepareDatabase() {
        if (daoSession == null) {
            // Later calls reuse this session; greenDAO's DevOpenHelper drops and recreates all
            // tables when the schema version changes.
            daoSession = DaoMaster(DaoMaster.DevOpenHelper(this, "norrizo.db").writableDb).newSession()
        }
    }

    fun runInBackground(block: () -> Unit) = Thread(block).start()

    /** Empties Glide's disk cache and the downloaded audio, off the main thread. */
    fun clearCache(showDone: Boolean) = runInBackground {
        try {
            // Glide rejects clearDiskCache on the main thread, which is why this block runs on a
            // background thread.
            Glide.get(this).clearDiskCache()
            File(audioDir).deleteRecursively()
            if (showDone) Handler(Looper.getMainLooper()).post { Toast.makeText(this, R.string.msg_clear, Toast.LENGTH_SHORT).show() }
        } catch (e: Exception) {
            // Any failure is only logged, and the done message is then not shown.
            e.printStackTrace()
        }
    }

    companion object state {
        lateinit var instance: App

        var screenWidth = 0
        var screenHeight = 0
        var statusBarHeight = 0

        val versionName: String
            get() = instance.packageManager.getPackageInfo(instance.packageName, 0).versionName ?: ""

        @Suppress("DEPRECATION")
        val versionCode: Long
            get() = instance.packageManager.getPackageInfo(instance.packageName, 0).versionCode.toLong()
    }
}
