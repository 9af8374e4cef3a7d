/*
 * Serves as the common base for the app's screens. onCreate applies night mode and language before
 * super.onCreate, restores the API alias mapping into basisAliasesJson from the database and
 * refreshes it from the network, fixes or restores the font scale, registers the screen in
 * ActivityStack, and calls the subclass's initPage last. Lifecycle overrides pair their side
 * effects: EventBus register in onStart and unregister in onDestroy, the comment-prompt job
 * cancelled in onStop, and isResumed set by onResume and onPause. The other methods are helpers:
 * toolbars, one shared loading dialog, login-gated navigation, exam uploads, version checks, FCM
 * topics and promotional dialogs.
 */
package com.norrizo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri

import app.binding.DialogHomeActivityBinding

import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.gyf.immersionbar.ImmersionBar
import com.norrizo.bean.HomeDialogBeanItem
import com.norrizo.bean.Submitted
import com.norrizo.bean.Version
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logObject
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.db.bean.ApiJsonData
import com.norrizo.db.bean.ExamTestRecord
import com.norrizo.http.HttpUtil
import com.norrizo.me.FeedBackStarActivity
import com.norrizo.me.LoginActivity

import dialog.ActivityStack
import dialog.DialogHelper

import http.HttpCallback

import okhttp3.ResponseBody

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Job

import org.json.JSONObject

import retrofit2.Response

import util.AnalyticsUtils
import util.AppState
import util.UserPrefs
import com.norrizo.comm.goToController
import com.norrizo.comm.basisAliasesJson

/**
 * Request code that onActivityResult matches; a RESULT_CANCELED reply carrying this code shows the
 * payment error toast.
 */
const val INTENT_REQUEST_CODE_BUY = 2000

/**
 * Subclasses must implement initPage, which onCreate calls last inside a try that swallows any
 * exception; they may override needsStatusBar, needsEventBus, onBackPrepared, isFontScaleAdaptive
 * and isGuestMode to change the defaults.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Receives max and progress from writeResponseBodyToDisk on the UI thread; while it is null
     * those updates do nothing.
     */
    private var progressBar: NumberProgressBar? = null
    /**
     * Set by setLoadMoreView or initLoadMoreView; reading it before one of them has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadMoreView: View
    /**
     * Single dialog created lazily by resetLoadingDialog and reused by every showLoadingDialog
     * call, so overlapping show and dismiss pairs share it and one dismiss hides it for all
     * callers.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Holds the delayed job from scheduleCommentPrompt so onStop can cancel it; a second schedule
     * call overwrites the reference to the first job.
     */
    private var refreshJob: Job? = null
    var isActive = true

    /**
     * Set true at the start of onDestroy, before super.onDestroy; readable from outside but
     * assignable only inside this class.
     */
    var isActivityDestroyed = false
        private set
    /**
     * True between onResume and onPause; showCommentPrompt checks it so the prompt is not shown
     * over a paused screen.
     */
    private var isResumed = false

    /**
     * Evaluated once during construction by calling the open isFontScaleAdaptive, so an override
     * must not depend on subclass properties, which are not yet initialized when base class
     * initializers run.
     */
    private val fontScaleAdaptive = isFontScaleAdaptive()

    /**
     * API ALIASES mapping flow & local cache:
     * 1. restoreAliasesFromDb() reads the cached mapping from the local database.
     * 2. loadBasisAliases() fetches the mapping from network and updates DB + basisAliasesJson, which getReplaceUrl reads.
     */
    private fun loadBasisAliases() {
        //bootstrap 映射关系
        HttpUtil.getBasisAliases(object : HttpCallback<String>(this) {
            // Persists the raw response under the key basisAliasesValue first, so the next cold
            // start's restoreAliasesFromDb finds it, then replaces the in-memory mapping; a body
            // that is not valid JSON makes the JSONObject constructor throw after the database
            // write.
            override fun onSuccess2(t: String) {
                //（以 basisAliasesValue 为缓存key）
                App.instance.daoSession?.apiJsonDataDao?.insertOrReplace(ApiJsonData("basisAliasesValue", t))
                basisAliasesJson = JSONObject(t)
            }
        })
    }

    /**
     * Called from onDestroy: reads InputMethodManager's private view fields by reflection and
     * nulls each one whose view belongs to this activity, so the system service no longer holds
     * the destroyed screen. Fields are checked in the listed order and the method returns at the
     * first view owned by another context, leaving later fields untouched; a missing field or
     * denied access is logged and the loop moves on to the next name.
     */
    private fun clearInputMethodLeaks(context: Context?) {
        if (context == null) {
            return
        }

        val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val fieldNames = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        for (fieldName in fieldNames) {
            try {
                val field = inputMethodManager.javaClass.getDeclaredField(fieldName)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }

                val fieldObj = field.get(inputMethodManager)
                // A null field or a value that is not a View is skipped and the next name is
                // tried.
                if (fieldObj != null && fieldObj is View) {
                    val fObjView = fieldObj.context
                    // Check if we are the view's context
                    if (fObjView === context) {
                        // Clear the reference so we are not leaked
                        field.set(inputMethodManager, null)
                    } else {
                        // Don't check further views as the current view's context is not ours
                        return
                    }
                }
            } catch (t: Throwable) {
                // An exception with no message is logged as an empty text.
                val error = t.message ?: ""
                this.logObject(error)
            }

        }
    }

    /**
     * Receives the topic list returned by bindFcmToken and subscribes the device to each entry,
     * logging per topic whether the subscription task succeeded; null or empty entries are
     * skipped.
     */
    private class FcmTopicCallback(activity: BaseActivity) : HttpCallback<ArrayList<String>>(activity) {
        override fun onSuccess2(t: ArrayList<String>) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("")
            t.forEach { topic ->
                if (!topic.isNullOrEmpty()) {
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                        .addOnCompleteListener { task -> logObject("FCMService:主题" + topic + ":" + task.isSuccessful) }
                }
            }
        }
    }

    /**
     * Completion handler for the token request: a failed task logs its exception and stops;
     * otherwise the token is logged and sent to bindFcmToken, whose reply is handled by
     * FcmTopicCallback.
     */
    private fun onFcmTokenFetched(task: Task<String>) {
        if (!task.isSuccessful) {
            this.logObject("FCMService: Fetching FCM registration token failed. " + task.exception)
            return
        }

        // Get new FCM registration token
        val token = task.result
        // Log message
        this.logObject("FCMService:token:$token")
        // 重要：需要重新绑定一下
        HttpUtil.bindFcmToken(token, FcmTopicCallback(this))
    }

    /**
     * Returns at once; onFcmTokenFetched runs later when the token task completes.
     */
    fun fetchFcmToken() {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { onFcmTokenFetched(it) }
    }

    /**
     * Fetches the home dialogs for payFrom and shows only the first item of the list; an empty
     * list shows nothing.
     */
    fun showHomeDialogByPayFrom(payFrom: String) {
        HttpUtil.getHomeDialogs(payFrom, "qsg", object : HttpCallback<ArrayList<HomeDialogBeanItem>>(this) {
            override fun onSuccess2(t: ArrayList<HomeDialogBeanItem>) {
                if (t.isNotEmpty()) {
                    showHomeDialog(this@BaseActivity, t[0])
                }
            }
        })
    }

    /**
     * Loads the cached alias JSON into basisAliasesJson so requests made before the network reply
     * already use the last known mapping, then starts loadBasisAliases in every case; if the read
     * or parsing throws, basisAliasesJson keeps its prior value and the refresh is still started
     * from the catch.
     */
    private fun restoreAliasesFromDb() {
        try {
            // 1. 先从本地数据库读取
            App.instance.daoSession?.apiJsonDataDao?.load("basisAliasesValue")?.let { apiJsonData ->
                basisAliasesJson = JSONObject(apiJsonData.json)
            }
            // 2. 异步拉取最新映射关系并覆盖本地
            loadBasisAliases()
        } catch (e: Exception) {
            e.printStackTrace()
            // 3. 若读取失败，依然尝试网络刷新
            loadBasisAliases()
        }
    }

    /**
     * Night mode and locale are applied before super.onCreate so the activity inflates with them;
     * the alias restore runs only while basisAliasesJson is null, so once the cache or a network
     * reply has set it, later activities skip both the database read and the refresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        if (UserPrefs.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // The saved language code goes through setAppLocale, where any code it does not list ends
        // as English.
        setAppLocale(UserPrefs.getString2("LAUNAGE"))

        // 优先恢复接口映射关系，确保首个请求可用
        if (basisAliasesJson == null) {
            restoreAliasesFromDb()
        }

        super.onCreate(savedInstanceState)

        // 提前准备屏幕参数，便于后续适配
        initScreenMetrics()

        // Paired with remove in onDestroy.
        ActivityStack.getInstance().push(this)

        // super.getResources is used directly, bypassing any subclass override; when adaptive the
        // scale comes from the stored local_text_size (default 1.0), otherwise it is forced to 1.0
        // so the system font size has no effect. Example: a stored 1.2 makes 10sp text render as
        // 12sp would.
        val res = super.getResources()
        val config = res.configuration
        if (fontScaleAdaptive) {
            val process: Float = UserPrefs.getFloat2("local_text_size", 1.0F)
            config.fontScale = process
        } else {
            config.fontScale = 1.0f
        }
        // Writes the scale back into the same Resources before initPage, so layouts inflated there
        // use it.
        res.updateConfiguration(config, res.displayMetrics)

        // isGuestMode defaults to the inverse of night mode, so by default the status bar gets
        // dark icons in day mode and light icons at night.
        if (needsStatusBar()) {
            setStatusBarDarkMode(isGuestMode())
        }

        // Any exception from the subclass's initPage is printed and swallowed, leaving the
        // activity open in whatever state initPage reached.
        try {
            initPage(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Fills the app-wide screen size and status bar height only while App.screenWidth is not
     * positive, so normally just the first activity measures and later ones reuse the stored
     * values. The height comes from the platform dimen status_bar_height and the size from the
     * default display's metrics; showHomeDialog derives its width from App.screenWidth.
     */
    private fun initScreenMetrics() {
        if (App.screenWidth <= 0) {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            val metrics = android.util.DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            App.screenWidth = metrics.widthPixels
            App.screenHeight = metrics.heightPixels
            App.statusBarHeight = statusBarHeight
        }
    }

    /**
     * Called at the end of onCreate, after theme, locale, font scale and status bar are set.
     */
    abstract fun initPage(savedInstanceState: Bundle?)

    /*
     * desc  判断某个App是否存在
     */
    @Suppress("DEPRECATION")
    fun isPackageInstalled(pkName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // leaves packageInfo null and makes the result false.
        var packageInfo: PackageInfo? = null

        try {
            packageInfo = packageManager.getPackageInfo(pkName, 0)
        } catch (e: Exception) {
            // 抛出找不到的异常，说明该程序没有被安装
            e.printStackTrace()
        }

        return packageInfo != null
    }

    /**
     * Opens a market details URI for the given package, defaulting to this app. When some activity
     * can handle the URI, the intent is pinned to com.android.vending if that package is
     * installed, otherwise any handler may open it; when none can, a no_app_store toast appears.
     * Exceptions are printed and ignored.
     */
    fun launchAppDetail(packageName: String? = getPackageName()) {
        try {
            val uri = "market://details?id=$packageName".toUri()
            // market://details?id=com.example.app
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(packageManager) != null) {
                if (isPackageInstalled("com.android.vending")) {
                    intent.setPackage("com.android.vending")
                }
                // Opens the store in its own task rather than on this activity's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                Toast.makeText(this,R.string.no_app_store,Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Resolves the string resource and forwards everything to initToolbar; the local title shadows
     * the resource id parameter.
     */
    fun initToolbarWithRes(title: Int, left: ImageView, right: ImageView, titleText: TextView, leftIcon: Int, rightIcon: Int) {
        val title = getText(title).toString()
        initToolbar(title,left,right,titleText,leftIcon,rightIcon)
    }

    /**
     * An empty title leaves the TextView's current text, and an icon id of 0 leaves that
     * ImageView's image and visibility unchanged. Only the left icon gets a click handler: it
     * calls onBackPrepared first so subclasses can save or clean up, then finishes with any
     * shared-element return transition. Callers attach their own listener to the right icon.
     */
    fun initToolbar(
        title: String,
        left: ImageView,
        right: ImageView,
        titleText: TextView,
        leftIcon: Int = 0,
        rightIcon: Int = 0
    ) {
        if (!TextUtils.isEmpty(title)) {
            titleText.text = title
        }
        if (leftIcon != 0) {
            left.setImageResource(leftIcon)
            left.visibility = View.VISIBLE
            left.setOnClickListener { it ->
                onBackPrepared()
                ActivityCompat.finishAfterTransition(this)
            }
        }
        if (rightIcon != 0) {
            right.setImageResource(rightIcon)
            right.visibility = View.VISIBLE
        }
    }

    /**
     * Standard back-arrow variant: left icon is icon_back_white and no right icon is shown.
     */
    fun initToolbarTitleRes(title: Int, left: ImageView, right: ImageView, titleText: TextView, ) {
        val title = resources.getString(title)
        val rightIcon = 0
        val leftIcon = R.mipmap.icon_back_white
        initToolbar(title,left,right,titleText,leftIcon,rightIcon)
    }
    /**
     * Same as initToolbarTitleRes but takes the title as text.
     */
    fun initToolbarTitle(title: String, left: ImageView, right: ImageView, titleText: TextView, ) {
        val rightIcon = 0
        val leftIcon = R.mipmap.icon_back_white
        initToolbar(title,left,right,titleText,leftIcon,rightIcon)
    }

    /**
     * The caller chooses the left icon; the right one is suppressed by passing 0.
     */
    fun initToolbarIcon(title: String, left: ImageView, right: ImageView, titleText: TextView, leftIcon: Int) {
        val rightIcon = 0
        initToolbar(title,left,right,titleText,leftIcon,rightIcon)
    }

    /**
     * Returning false skips setStatusBarDarkMode in onCreate, leaving the status bar setup to the
     * subclass.
     */
    open fun needsStatusBar(): Boolean = true

    /**
     * Returning true registers the activity on the default EventBus in onStart and unregisters it
     * in onDestroy; the value must stay constant across the lifecycle so the two calls pair up.
     */
    open fun needsEventBus(): Boolean = false

    /**
     * Hook run by the toolbar back button just before finishing.
     */
    open fun onBackPrepared() {}

    /**
     * 字体大小统一  默认固定大小，不受系统维护影响；
     */
    open fun isFontScaleAdaptive(): Boolean {
        // Read once at construction through fontScaleAdaptive; false pins fontScale to 1.0 in
        // onCreate and skips the refresh in onResume.
        return false
    }

    /**
     * Maps a two-letter code to a Locale and writes it into this activity's Resources; any code
     * not listed ends as Locale.ENGLISH. Most codes pair the language with a country, for example
     * de becomes de_DE, while ko, zh, ja and en use Locale constants. Views already inflated keep
     * their text until they are recreated.
     */
    fun setAppLocale(code: String) {
        val resources = getResources()
        val configuration: Configuration = resources.getConfiguration()
        val displayMetrics: DisplayMetrics = resources.getDisplayMetrics()
        when (code) {
            "de" -> {
                configuration.locale = Locale("de", "DE")
            }
            "fr" -> {
                configuration.locale = Locale("fr", "FR")
            }
            "in" -> {
                configuration.locale = Locale("in", "IN")
            }
            "it" -> {
                configuration.locale = Locale("it", "IT")
            }
            "pt" -> {
                configuration.locale = Locale("pt", "PT")
            }
            "ru" -> {
                configuration.locale = Locale("ru", "RU")
            }
            "th" -> {
                configuration.locale = Locale("th", "TH")
            }
            "vi" -> {
                configuration.locale = Locale("vi", "VI")
            }
            "es" -> {
                configuration.locale = Locale("es", "ES")
            }
            "ko" -> {
                configuration.locale = Locale.KOREAN
            }
            "zh" -> {
                configuration.locale = Locale.SIMPLIFIED_CHINESE
            }
            "ja" -> {
                configuration.locale = Locale.JAPAN
            }
            "en" -> {
                configuration.locale = Locale.ENGLISH
            }
            else -> {
                configuration.locale = Locale.ENGLISH
            }
        }
        resources.updateConfiguration(configuration, displayMetrics)
    }

    /**
     * Callback for submitExamRecord; invoked only for records whose submitted equals 1.
     */
    interface ExamSubmitListener {
        /**
         * @param success true:success or false:fail
         */
        fun onExamSubmitResult(success: Boolean)
    }

    /**
     * 暂存试题结果
     */
    fun submitExamRecord(record: ExamTestRecord?, listener: ExamSubmitListener? = null) {
        // Uploads only a record not yet synced (isAsync false) and only when no other upload is
        // running: AppState.flag is a global in-progress marker set here and cleared in onFinish,
        // so a call made while one is pending is dropped without invoking its listener.
        if (record != null && !record.isAsync && !AppState.flag) {
            if (record.submitted != null && record.submitted == 1 && listener != null) {//提交并上报
                // The loading dialog appears only for a final submission (submitted equal to 1)
                // that has a listener to report to.
                showLoadingDialog()
            }
            AppState.flag = true
            HttpUtil.uploadExamTestRecord(record, object : HttpCallback<Submitted>(this) {
                override fun showError(code: Int, msg: String) {
                    if (record.submitted != null && record.submitted == 1) {
                        listener?.onExamSubmitResult(false)
                    }
                }

                // Only a server reply with submitted 1 marks the record isAsync and stores it with
                // insertOrReplace, so a record the server did not accept stays unsynced and can be
                // sent again; the listener hears true or false only for final submissions.
                override fun onSuccess2(t: Submitted) {
                    //提交成功
                    if (t.submitted == 1) {
                        record.isAsync = true
                        val dao = App.instance.daoSession
                        if (dao != null) {
                            val recordDao = dao.examTestRecordDao
                            recordDao?.insertOrReplace(record)
                        }
                        if (record.submitted != null && record.submitted == 1) {
                            listener?.onExamSubmitResult(true)
                        }
                    } else {
                        if (record.submitted != null && record.submitted == 1) {
                            listener?.onExamSubmitResult(false)
                        }
                    }
                }

                // Clears the in-progress marker and hides the dialog; dismissLoadingDialog does
                // nothing when no dialog exists.
                override fun onFinish() {
                    AppState.flag = false
                    dismissLoadingDialog()
                }
            })
        }
    }

    /**
     * Default is true in day mode and false in night mode; onCreate passes it to
     * statusBarDarkFont.
     */
    open fun isGuestMode(): Boolean {
        return !UserPrefs.isNightMode()
    }

    /**
     * 操作是否需要登录，统一界面
     */
    fun startActivityIfLoggedIn(target: Class<*>) {
        // isLoggedIn is compared to true, so a null result counts as logged out and opens
        // LoginActivity instead of the target.
        if (UserPrefs.isLoggedIn() == true) {
            this.startActivityWithBundle(target, null)
        } else {
            this.startActivity(LoginActivity::class.java)
        }
    }

    /**
     * Same login gate as startActivityIfLoggedIn, but builds the Intent itself and copies the
     * bundle's extras when one is given; the bundle is dropped when the user is sent to login.
     */
    fun startActivityWithExtras(target: Class<*>, bundle: Bundle?) {
        if (UserPrefs.isLoggedIn() == true) {
            val intent = Intent(this, target)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
        } else {
            this.startActivity(LoginActivity::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for the buy request code shows the payment error toast; other
        // codes and results pass through after the super call.
        if(requestCode == INTENT_REQUEST_CODE_BUY){
            if(resultCode == RESULT_CANCELED){
                Toast.makeText(this,R.string.msg_pay_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // isRegistered prevents double registration, since onStart runs again each time the
        // activity returns to the foreground.
        if (needsEventBus() && EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending comment prompt when the screen leaves the foreground; nothing
        // reschedules it on the next start.
        refreshJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        try {
            isResumed = true
            // Reapplies the stored text size on every resume so a change made on another screen is
            // picked up; views already inflated keep their earlier size.
            if(fontScaleAdaptive) {
                val res = super.getResources()
                val config = res.configuration
                val size = UserPrefs.getFloat2("local_text_size", 1.0F)
                config.fontScale = size
                res.updateConfiguration(config, res.displayMetrics)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLoadMoreView() {
        // Inflated with a null parent, so the root layout params from the XML are not applied
        // until the view is added to a container.
        loadMoreView = LayoutInflater.from(this).inflate(R.layout.loadmore, null)
    }

    fun showLoadingDialog(): Dialog? {
        return showLoadingDialog(null)
    }

    /**
     * Dismisses and then shows the one shared dialog; exceptions while creating or showing it are
     * printed and the possibly null dialog is returned.
     */
    fun showLoadingDialog(title: String?): Dialog? {
        try {
            resetLoadingDialog(title)
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return loadingDialog
    }

    /**
     * Delegates to the stringExtra extension.
     */
    fun getStringExtra(intent: Intent, key: String): String = intent.stringExtra(key)

    /**
     * A null dialog makes this a no-op; any exception from dismiss is printed and not rethrown.
     */
    fun dismissLoadingDialog() {
        try {
            loadingDialog?.dismiss()?.let {  }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Hides the current dialog before reuse and creates it through DialogHelper only on first use,
     * so one Dialog object serves the activity until onDestroy dismisses it.
     */
    private fun resetLoadingDialog(title: String?) {
        loadingDialog?.dismiss()

        if (loadingDialog == null) {
            loadingDialog = DialogHelper.showGifLoadingDialog(this, "", null)
        }
    }

    /**
     * 保存下载内容到 update.jpeg，并更新进度条
     */
    fun writeResponseBodyToDisk(body: Response<ResponseBody>): File? {
        // Streams the response body into update.jpeg under the app's external files directory and
        // returns the file, or null on an IOException. Reads are blocking, so callers should run
        // it off the main thread; progress is posted to progressBar with runOnUiThread, with the
        // maximum taken from the Content-Length header, or from the body's contentLength when the
        // header is missing.
        try {
            val file = try {
                val externalFilesDir = getExternalFilesDir(null)
                val newFile = File("$externalFilesDir${File.separator}update.jpeg")
                if (!newFile.exists()) {
                    newFile.createNewFile()
                }
                newFile
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                inputStream = body.body()?.byteStream()
                // FileOutputStream truncates the file, so earlier content of update.jpeg is
                // overwritten rather than appended.
                outputStream = FileOutputStream(file)
                var fileSizeDownloaded = 0
                runOnUiThread {
                    var contentLength = body.headers()?.get("Content-Length")
                    if (contentLength == null) {
                        contentLength = body.body()?.contentLength().toString()
                    }
                    progressBar?.max = contentLength.toInt()
                }
                // Example: a 10000-byte body gives reads of 4096, 4096 and 1808, posting progress
                // 4096, 8192 and 10000 before read returns -1 and the output is flushed.
                while (true) {
                    val read = inputStream!!.read(fileReader)
                    if (read == -1) {
                        outputStream.flush()
                        break
                    }
                    fileSizeDownloaded += read
                    // The posted block captures the var itself, so the UI thread reads whatever
                    // total it holds when the block runs, which may be later than this loop step.
                    runOnUiThread {
                        progressBar?.progress = fileSizeDownloaded
                    }
                    outputStream.write(fileReader, 0, read)
                }
                return file
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                // Both streams are closed in finally whether the copy finished or failed.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 检测版本更新
     * @param flag true:显示加载框并提示检测结果
     */
    fun checkAppVersion(flag: Boolean, event: String? = null, action: (Int) -> Unit = {}) {
        // With flag true the check is user-initiated: a loading dialog is shown and the result is
        // always reported, either as a version dialog or as an up-to-date toast. With flag false
        // only the server's update field matters: 1 shows a dialog with a cancel label, 2 one with
        // an exit label, any other value shows nothing. action receives update in both modes
        // before any dialog.
        if (flag) {
            showLoadingDialog()
        }

        HttpUtil.checkVersion(object : HttpCallback<Version>(this) {
            override fun onSuccess2(s: Version) {
                action(s.update)
                try {
                    if (flag) {
                        // Example: a server versionCode of 120 against an App.versionCode of 118
                        // shows the dialog; an equal or lower code shows msg_last_version.
                        if (s.versionCode > App.versionCode.toInt()) {
                            DialogHelper.showVersionDialog(this@BaseActivity, true, s.message, getString(R.string.cancel), object : DialogHelper.ItemSelectListener {
                                override fun onItemSelected(position: Int) {
                                    // The analytics event is logged only when the user picks the
                                    // dialog's action, just before the store opens.
                                    if (event != null) {
                                        this@BaseActivity.logAnalyticsEvent(event)
                                    }
                                    launchAppDetail()
                                }
                            })
                        } else {
                            Toast.makeText(this@BaseActivity, R.string.msg_last_version, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        if (s.update == 1) {
                            DialogHelper.showVersionDialog(this@BaseActivity, true, s.message, getString(R.string.cancel), object : DialogHelper.ItemSelectListener {
                                override fun onItemSelected(position: Int) {
                                    launchAppDetail()
                                }
                            })
                        } else if (s.update == 2) {
                            DialogHelper.showVersionDialog(this@BaseActivity, false, s.message, getString(R.string.exit), object : DialogHelper.ItemSelectListener {
                                override fun onItemSelected(position: Int) {
                                    if (position == 0) {
                                        // Clears the activity stack and then ends the process, so
                                        // declining the required update leaves no screen open.
                                        ActivityStack.getInstance().exitApp(this@BaseActivity)
                                        System.exit(0)
                                    } else if (position == 1) {
                                        launchAppDetail()
                                    }
                                }
                            })
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Hides the dialog only when this call showed it, so a silent check does not close a
            // dialog shown by another caller on this activity.
            override fun onFinish() {
                if (flag) {
                    dismissLoadingDialog()
                }
            }
        })
    }

    /**
     * flag true asks ImmersionBar for dark status bar icons, and fitsSystemWindows(true) pads the
     * content below the status bar; errors are printed and ignored.
     */
    fun setStatusBarDarkMode(flag: Boolean) {
        try {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(flag)
                .init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            isResumed = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the activity destroyed and dismisses the shared dialog before super.onDestroy so its
     * window is not leaked; unregistering mirrors needsEventBus, then the activity leaves
     * ActivityStack and the input method's references to its views are cleared.
     */
    override fun onDestroy() {
        isActivityDestroyed = true
        dismissLoadingDialog()
        super.onDestroy()
        if (needsEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        ActivityStack.getInstance().remove(this)
        clearInputMethodLeaks(this)

    }

    /**
     * Schedules the rating prompt 4 seconds out unless local_is_commend is already true; the flag
     * is set only when the prompt actually appears, so a cancelled job leaves it false and a later
     * call schedules again.
     */
    fun scheduleCommentPrompt() {
        val hasShown = UserPrefs.getBoolean2("local_is_commend", false)
        if (!hasShown) {
            refreshJob = runAfterDelay(4000L) {
                showCommentPrompt()
            }
        }
    }

    /**
     * Shows nothing if the activity is paused when the delay ends; otherwise it records the prompt
     * as shown before displaying it, so scheduleCommentPrompt will not offer it again even if the
     * user dismisses it.
     */
    private fun showCommentPrompt() {
        try {
            if (isResumed) {
                UserPrefs.putBoolean2("local_is_commend", true)
                AnalyticsUtils.logAnalyticsEvent(this, "comment_show")
                DialogHelper.showCommentSelectDialog(this, CommentDialogListener(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Position 0 logs comment_item1 and opens this app's store page; position 1 logs comment_item2
     * and opens FeedBackStarActivity; other positions do nothing.
     */
    private class CommentDialogListener(private val activity: BaseActivity) : DialogHelper.ItemSelectListener {
        override fun onItemSelected(position: Int) {
            when (position) {
                0 -> {
                    AnalyticsUtils.logAnalyticsEvent(activity, "comment_item1")
                    activity.launchAppDetail()
                }
                1 -> {
                    AnalyticsUtils.logAnalyticsEvent(activity, "comment_item2")
                    activity?.startActivity(FeedBackStarActivity::class.java)
                }
            }
        }
    }

    /**
     * Builds a promotion dialog whose image spans 80 percent of the screen width with a height
     * that keeps the server's aspect ratio; tapping the image logs a click event, reports it to
     * the server, routes to result.action and closes the dialog. Returns null only for a null
     * context.
     */
    fun showHomeDialog(context: Context?, result: HomeDialogBeanItem): Dialog?{
        if(context == null) return null
        context?.logAnalyticsEvent(result.name + "_Show")
        val binding = DialogHomeActivityBinding.inflate(LayoutInflater.from(context))
        val dialogHA = Dialog(context)

        //宽度为屏幕宽度80%,高度自适应
        val screenWidth = (App.screenWidth * 4 / 5)
        binding.dialogHomeActivityImage.layoutParams.width = screenWidth
        // Calculate height based on the original image ratio
        binding.dialogHomeActivityImage.layoutParams.height = (result.height * screenWidth) / result.width
        this.loadImage(result.image ?: "", binding.dialogHomeActivityImage)

        binding.dialogHomeActivityImage.setOnClickListener {

            //统计
            context?.logAnalyticsEvent(result.name + "_Click")
            //http
            HttpUtil.reportHomeDialogClick(result.id.toString(),result.targetId ,object : HttpCallback<Any>(this) {
            })
            //跳转
            goToController(result.action, result.action.toUri(),this,"home_limitedOffer")
            dialogHA.dismiss()
        }

        // The dialog window gets the same width as the image and is centred.
        DialogHelper.applyDialogWindow(context, dialogHA, binding.root, R.style.anim_center, screenWidth, 0, Gravity.CENTER, true)
        dialogHA.show()
        return dialogHA
    }

    /**
     * Alias of setLoadMoreView.
     */
    fun initLoadMoreView() = setLoadMoreView()
}
