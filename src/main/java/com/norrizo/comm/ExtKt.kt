/*
 * Gathers top-level Kotlin helpers shared by the app's screens, which Java callers see through the
 * ExtKt class. They cover recording a learner's answer on an Exercise, configuring pull-to-refresh
 * headers, view visibility and HTML text, Glide and Lottie loading, navigation with a login gate
 * and VIP purchase routing, Firebase Analytics, EventBus posting, JSON conversion and small
 * formatters. The functions keep no state of their own. Image and animation addresses pass through
 * getReplaceUrl before loading, and three of the image loaders attach createImageLoadListener so
 * failures are reported through RemoteLogger. UserPrefs supplies night mode and login state and
 * stores the order source for VIP purchases.
 */
@file:JvmName("ExtKt")

package com.norrizo.comm

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.norrizo.BaseActivity
import com.norrizo.ImageViewActivity
import com.norrizo.bean.Exercise
import com.norrizo.bean.UserAnswer
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.me.LoginActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.BngResultActivity
import com.norrizo.passhsk.SectionResultActivity
import com.norrizo.passhsk.SectionStartActivity

import dialog.DialogHelper
import dialog.KeyboardUtil
import dialog.RemoteLogger


import okhttp3.Credentials

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.MaterialHeader

import java.io.File
import java.io.FileInputStream
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import util.DensityUtil

import com.norrizo.comm.isDebug
import util.UserPrefs
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.htmlFormat

/**
 * Records an answer on the exercise itself. The first call creates a UserAnswer stamped with the
 * current Unix time in seconds. Later calls overwrite result and answer but add to readTime, so
 * reads of 5 and then 3 leave 8. Any exception is only printed.
 */
fun saveUserAnswer(ex: Exercise, ans: String, isRight: Int, readTime: Int){
    try {
        if (ex.userAnswer == null){
            ex.userAnswer = UserAnswer(ex.id, ex.ceid,
                ex.lessonId, ex.sectionId, ex.parentId, ex.typeId, ans,
                isRight, ex.answerDur, readTime, 0, System.currentTimeMillis() / 1000)
        }else{
            ex.userAnswer?.res = isRight
            ex.userAnswer?.ans = ans
            // A null readTime starts from the new value instead of failing on the addition.
            ex.userAnswer?.readTime = (if (ex.userAnswer?.readTime == null) readTime else (ex.userAnswer?.readTime!!+readTime))
        }
    } catch (e : Exception) {
        e.printStackTrace()
    }
}

fun setupRefresh(context: Context?, ptrFrame: PtrFrameLayout, handler: PtrHandler) {
    // A bgResId of 0 fails the `bgResId > 0` check below, so the header keeps its default
    // background.
    setupRefresh(context, ptrFrame, handler, 0)
}

/**
 * Builds a MaterialHeader and installs it on the frame. It is also registered as a UI handler so
 * it gets the frame's pull callbacks, and the given handler decides when a refresh may start and
 * runs it.
 */
fun setupRefresh(context: Context?, ptrFrame: PtrFrameLayout, handler: PtrHandler, bgResId: Int, isBgAsResource: Boolean = false){
    val ptrHeader = MaterialHeader(context)
    if (UserPrefs.isNightMode()){
        ptrHeader.setColorSchemeColors(intArrayOf(Color.parseColor("#1E262F")))
    }
    // bgResId is read as a drawable when isBgAsResource is true and as a color resource otherwise.
    // A null context skips the background entirely.
    if (bgResId > 0 && context != null){
        if (isBgAsResource){
            ptrHeader.setBackgroundResource(bgResId)
        }else{
            ptrHeader.setBackgroundColor(context.getColorCompat(bgResId))
        }
    }
    ptrHeader.setPadding(0, DensityUtil.dpToPx(50f), 0, DensityUtil.dpToPx(20f))
    ptrFrame.let {
        it.resistance = 3.0f
        it.setRatioOfHeaderHeightToRefresh(0.8f)
        it.headerView = ptrHeader
        it.addPtrUIHandler(ptrHeader)
        it.setPinContent(true)
        it.setPtrHandler(handler)
    }
}

/**
 * Xml View Extensions
 */

fun View.show2() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * False gives GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisibleIf(isVisible: Boolean) {
    if (isVisible) {
        show2()
    } else {
        setGone()
    }
}

fun View.setOnClick(listener: View.OnClickListener) {
    this.setOnClickListener(listener)
}


fun View.getViewColor(colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

fun TextView.setTextColorRes(colorRes: Int) {
    val color = context.getColorCompat(colorRes)
    this.setTextColor(color)
}

/**
 * Returns an empty string instead of null when the extra is missing.
 */
fun Intent.stringExtra(key: String): String {
    val result: String?  = this.getStringExtra(key)
    if (result != null){
        return result
    }else{
        return ""
    }
}

fun Intent.getIntExtra(key: String): Int {
    // A missing key reads as 0.
    return this.getIntExtra(key, 0)
}

fun TextView.getTrimmedText(): String {
    return this.text.toString().trim().toString()
}

/**
 * A null or empty string leaves the color unchanged. A non-empty string must be a format
 * Color.parseColor accepts, otherwise it throws.
 */
fun TextView.setTextColorHex(colorString: String?) {
    colorString?.let {
        if (it.isNotEmpty()) {
            this.setTextColor(Color.parseColor(it))
        }
    }
}

fun TextView.setHtmlText(content: Any?) {
    val htmlText = content?.toString() ?: ""
    this.text = htmlFormat(htmlText)
}

/**
 * For VIP users the [g]…[/g] markers become blue font tags; for others they are stripped. Each \n
 * or \r becomes a <br /> followed by two full-width spaces, which indents the next paragraph. A
 * null content leaves the text untouched.
 */
fun TextView.setHtmlWithBreaks(content: String?, isVip: Boolean){
    if (content != null) {
        val str = if (isVip) content.replace("[g]", "<font color='#38A0FE'>").replace("[/g]", "</font>").replace("\n", "<br />　　").replace("\r", "<br />　　")
                  else content.replace("[g]", "").replace("[/g]", "").replace("\n", "<br />　　").replace("\r", "<br />　　")
        this.text = htmlFormat(str)
    }
}

/**
 * Wraps the whole text in one font color, orange (#FEAC2B) when none is given. It parses with
 * Html.fromHtml directly rather than htmlFormat.
 */
fun TextView.setHtmlColored(content: String?, color: String? = null) {
    if (content != null) {
        val colorStr = color ?: "#FEAC2B"
        val str = content.wrapWithFontColor(colorStr)
        this.text = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * Same [g] handling as setHtmlWithBreaks, but only \n becomes a plain <br/> with no indent, and \r
 * is left as is.
 */
fun TextView.setHighlightHtml(content: String?, isVip: Boolean){
    if (content != null) {
        val str = if (isVip) content.replace("[g]", "<font color='#38A0FE'>").replace("[/g]", "</font>").replace("\n", "<br/>")
                  else content.replace("[g]", "").replace("[/g]", "").replace("\n", "<br/>")
        this.text = htmlFormat(str)
    }
}

/**
 * Null or empty content hides the view with GONE; otherwise it sets the text and makes the view
 * visible.
 */
fun TextView.setTextOrHide(content: String?){
    if (content != null && content.isNotEmpty()){
        this.text = content
        this.show2()
    }else{
        this.setGone()
    }
}

fun Activity.startActivityForResultWithExtra(cls: Class<*>, key: String, value: String, requestCode: Int) {
    val intent = Intent(this, cls)
    intent.putExtra(key, value)
    this.startActivityForResult(intent, requestCode)
}

/**
 * A null view is a no-op. The listener is built from the address before rewriting, and it rewrites
 * the address again itself when it logs a failure.
 */
fun Context.loadImage(url: String, view: ImageView?) {
    if (view == null) return
    try {
        val realUrl = getReplaceUrl(url)
        Glide.with(this).load(realUrl).listener(createImageLoadListener(url)).into(view)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * Any error thrown while starting the load is printed and not rethrown.
 */
fun Context.loadImageWithBase(baseUrl: String, url: String, imageView: ImageView) {
    try {
        val realUrl = getReplaceUrl(url)
        val listener = createImageLoadListener(url)
        // Only a path that getReplaceUrl left unchanged and that is not an http URL gets baseUrl in
        // front, so "img/a.png" loads as baseUrl + "img/a.png".
        if (realUrl.startsWith("http")) {
            Glide.with(this).load(realUrl).listener(listener).into(imageView)
        } else if (realUrl == url) {
            Glide.with(this).load(baseUrl+realUrl).listener(listener).into(imageView)
        } else {
            Glide.with(this).load(realUrl).listener(listener).into(imageView)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * A null url is ignored; otherwise it behaves like Context.loadImage, with the view's own Glide
 * scope.
 */
fun ImageView.loadImageOrIgnore(url: String?) {
    if (url == null) return
    try {
        val realUrl = getReplaceUrl(url)
        Glide.with(this).load(realUrl).listener(createImageLoadListener(url)).into(this)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun ImageView.setImageResource(resId: Int){
    Glide.with(this).load(resId).into(this)
}

/**
 * Both callbacks return false, so Glide still handles success and failure itself. On failure it
 * only adds a remote log entry with the rewritten url, the model as JSON, the target and the
 * exception's stack trace.
 */
fun createImageLoadListener(url: String): RequestListener<Drawable> {
    return object : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            val realUrl = getReplaceUrl(url)
            RemoteLogger.logError("LoadImageError", "url:${realUrl} isFirstResource:${isFirstResource} model:${model?.toJsonString()} target:${target} e:${Log.getStackTraceString(e)}")
            return false
        }
    }
}

/**
 * No failure listener is attached here, so failed loads in fragments are not reported remotely.
 */
fun Fragment.loadImageFragment(url: String, imageView: ImageView) {
    try {
        val realUrl = getReplaceUrl(url)
            Glide.with(this).load(realUrl).into(imageView)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun Fragment.loadImageFragmentWithBase(baseUrl: String, url: String, imageView: ImageView) {
    // A fragment with no context gets no load at all.
    if (this.context == null) {
        return
    }
    context!!.loadImageWithBase(baseUrl, url, imageView)
}

fun WebView.loadWebUrl(url: String, extraHeaders: HashMap<String, String> = HashMap<String, String>()) {
    if ("".isNotEmpty() && "".isNotEmpty()){
        val token = Credentials.basic("", "")
        extraHeaders.put("Authorization", token)
        this.loadUrl(url, extraHeaders)
    }else{
        // Without extra headers the one-argument loadUrl is used; otherwise the headers are sent
        // with the request.
        if (extraHeaders.isEmpty()){
            this.loadUrl(url)
        }else{
            this.loadUrl(url, extraHeaders)
        }
    }
}

/**
 * True only for the four exam and result screens checked below; any other context, including a
 * non-Activity one, gives false.
 */
fun Context.isExamActivity(): Boolean {
    if (this is SectionStartActivity
        || this is BngExamActivity
        || this is BngResultActivity
        || this is SectionResultActivity
    ) {
        return true
    }
    return false
}

/**
 * Context Extensions
 */

fun Context.showToast(msg: String?, length: Int = Toast.LENGTH_SHORT) {
    // Null or empty messages show nothing. The resource-id variants below have no such check.
    if (msg.isNullOrEmpty()) {
        return
    }
    Toast.makeText(this, msg, length).show()
}

fun Context.showToastRes(msgResId: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, getString(msgResId), length).show()
}

fun Context.showToast(msgResId: Int, length: Int = Toast.LENGTH_SHORT) = showToastRes(msgResId, length)

fun Fragment.showFragmentToast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    // Uses the fragment's activity as the toast context.
    Toast.makeText(this.activity, msg, length).show()
}

fun Fragment.showFragmentToastRes(msgResId: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this.activity, getString(msgResId), length).show()
}

fun Context.logDebugTag(tag: String, msg: String) {
    if (isDebug()) {
    }
}

fun Context.logDebugMessage(msg: String) {
    if (isDebug()) {
    }
}

fun Fragment.logDebugFragment(msg: String) {
    if (isDebug()) {
    }
}

fun Any.logObject(msg: Any) {
    if (isDebug()){
        if (this is Context || this is View) {
            msg.toString()
        }else{
            // Only in debug builds, and only for receivers that are neither a Context nor a View,
            // the message is printed to standard output as the class's simple name followed by the
            // message, e.g. "Foo:done".
            println("${this.javaClass.simpleName}:${msg}")
        }
    }
}

/**
 * Runs the action on the main thread after the delay. GlobalScope ties the coroutine to no
 * lifecycle, so callers must cancel the returned Job if the screen may go away first. An exception
 * from the action is not caught here.
 */
fun Any.runAfterDelay(miliSecond: Long, action: () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        delay(miliSecond)
        action()
    }
}

/**
 * Same as runAfterDelay, but an Exception thrown by the action is printed instead of propagating.
 */
fun Any.runAfterDelayByJob(miliSecond: Long, action: () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        delay(miliSecond)
        try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Context.startActivity(cls: Class<*>) {
    startActivityWithBundle(cls, null)
}

fun Context.startActivityWithBundle(cls: Class<*>, bundle: Bundle?) {
    val intent = Intent(this, cls)
    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
    // not an Activity.
    if (this !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    bundle?.let {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

fun Context.startActivityWithExtra(cls: Class<*>, key: String, value: String) {
    val intent = Intent(this, cls)
    intent.putExtra(key, value)
    if (this !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(intent)
}

/**
 * A logged-out user is sent to LoginActivity instead, and the requested screen is not opened
 * afterwards.
 */
fun Context.startActivityIfLoggedIn(cls: Class<*>) {
    if (UserPrefs.isLoggedIn()){
        startActivityWithBundle(cls, null)
    }else{
        startActivity(LoginActivity::class.java)
    }
}

/**
 * Same gate as startActivityIfLoggedIn, but the target gets the bundle's extras.
 */
fun Context.startActivityWithBundleIfLoggedIn(cls: Class<*>, bundle: Bundle) {
    if (UserPrefs.isLoggedIn()){
        val intent = Intent(this, cls)
        intent.putExtras(bundle)
        if (this !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }else{
        startActivity(LoginActivity::class.java)
    }
}

fun Context.openImageViewer(image: String, view: View) {
    val cls = ImageViewActivity::class.java
    val intent = Intent(this, cls)
    intent.putExtra("image", image)
    // The caller must be a BaseActivity, or the cast throws. The view and the "big_image" name
    // form the shared-element pair for the transition into ImageViewActivity.
    val activity = this as BaseActivity
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, androidx.core.util.Pair(view, "big_image"))
    ContextCompat.startActivity(this, intent, options.toBundle())
}

/**
 * Chooses the order source stored under "orderPayFrom". A non-empty fromDesc wins, otherwise a
 * non-empty omUrl, otherwise an empty string, so an earlier source is never carried over. For
 * example, fromDesc null and omUrl "x" stores "x". It then opens NewVipBuyActivity.
 */
fun Context.openVipBuy(from: Boolean, fromDesc: String? = null, omUrl: String? = "") {
    if (fromDesc != null && fromDesc.isNotEmpty()) {
        UserPrefs.putString2("orderPayFrom", fromDesc)
    } else {
        if (omUrl != null && omUrl.isNotEmpty()) {
            UserPrefs.putString2("orderPayFrom", omUrl)
        } else {
            UserPrefs.putString2("orderPayFrom", "")
        }
    }
    val cls = NewVipBuyActivity::class.java
    startActivity(cls)
}

fun Context.openVipPage(from: Boolean, source: String? = null) = openVipBuy(from, fromDesc = source)

fun Context.toVipBuy(from: Boolean, orderFrom: String? = null) = openVipBuy(from, fromDesc = orderFrom)

/** A locked item's prompt: the VIP page for purchasable content (courseId is its order source), else the lock notice. */
fun Context.showPrompt(isPurchase: Boolean, courseId: String) {
    if (isPurchase) openVipBuy(false, fromDesc = courseId) else DialogHelper.showLockMessageDialog(this, null)
}

/**
 * A detached fragment does nothing.
 */
fun Fragment.openVipBuyFragment(from: Boolean, omUrl: String? = "") {
    val context = this.context
    if (context != null) {
        context.openVipBuy(from, omUrl = omUrl)
    }
}

/**
 * A detached fragment gets white instead of the resource color.
 */
fun Fragment.getFragmentColor(colorRes: Int): Int {
    val ctx = this.context
    if (ctx != null) {
        return ctx.getColorCompat(colorRes)
    } else {
        return Color.WHITE
    }
}

fun Fragment.openVipBuyFragmentFrom(flag: Boolean, from: String, omUrl: String?) {
    val context = this.context
    if (context != null) {
        context.openVipBuy(flag, fromDesc = from, omUrl = omUrl)
    }
}

fun Context.getColorCompat(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * Each directory getter returns an app-specific external files subdirectory path with a trailing
 * separator, ready for a file name to be appended.
 */
fun Context.getDownloadDir(): String {
    return getExternalFilesDir("download")?.absolutePath + File.separator
}

fun Context.getFileCacheDir(): String {
    return getExternalFilesDir("fileCache")?.absolutePath + File.separator
}

fun Context.getJsonFileDir(): String {
    return getExternalFilesDir("jsonFile")?.absolutePath + File.separator
}

fun Context.getRecordDir(): String {
    return getExternalFilesDir("record")?.absolutePath + File.separator
}

/**
 * The name is trimmed before logging. A name longer than 40 characters is also cut to its first 39
 * characters.
 */
fun Context.logAnalyticsEvent(name: String) {
    if (name.length > 40) {
        FirebaseAnalytics.getInstance(this).logEvent(name.trim().substring(0, 39), null)
    } else {
        FirebaseAnalytics.getInstance(this).logEvent(name.trim(), null)
    }
}

fun Fragment.logAnalyticsEventFragment(name: String) {
    val context = this.context
    if (context != null) {
        context.logAnalyticsEvent(name)
    }
}

/**
 * Only an Activity context does anything. It sets the current screen and then logs the name as an
 * event under the same length rule as logAnalyticsEvent.
 */
fun Context.logScreenView(name: String) {
    val activity = this as? Activity
    if (activity != null) {
        FirebaseAnalytics.getInstance(this).setCurrentScreen(activity, name.trim(), null)
        if (name.length > 40) {
            FirebaseAnalytics.getInstance(this).logEvent(name.trim().substring(0, 39), null)
        } else {
            FirebaseAnalytics.getInstance(this).logEvent(name.trim(), null)
        }
    }
}

fun Fragment.logScreenViewFragment(name: String) {
    val context = this.context
    if (context != null) {
        context.logScreenView(name)
    }
}

// Plays a Lottie animation from a remote URL or from a local file.
fun LottieAnimationView.loadLottie(path: String?, basePath: String? = "") {
    // A null path is ignored and a null basePath counts as empty. An http result loads from the
    // network; anything else is opened as a local file, and a missing file throws an exception
    // that is only printed.
    if (path == null) return
    try {
        val realPath = getReplaceUrl(basePath ?: "", path)
        if (realPath.startsWith("http")) {
            setAnimationFromUrl(realPath)
        } else {
            setAnimation(FileInputStream(File(realPath)), realPath)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun postEvent(event: Any) {
    EventBus.getDefault().post(event)
}

/**
 * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
 * thread that has one, usually the main thread. The event is posted to the default EventBus after
 * the given number of milliseconds.
 */
fun postEventDelayed(event: Any, time: Long) {
    Handler().postDelayed({
        postEvent(event)
    }, time)
}

/**
 * The keyboard is requested 400 ms after focus, and the view's context must be an Activity for the
 * cast to succeed.
 */
fun EditText.focusAndShowKeyboard() {
    requestFocus()
    postDelayed({
        KeyboardUtil.showKeyboard(context as Activity)
    }, 400)
}

/**
 * Drops a trailing ".0", so 3.0 gives "3" while 2.5 stays "2.5".
 */
fun formatDouble(value: Double): String {
    val content = value.toString()
    return if (content.endsWith(".0")) {
        value.toInt().toString()
    } else {
        content
    }
}

/**
 * Returns null instead of throwing when Gson cannot parse the string.
 */
fun String.fromJson(classOfT: Class<*>): Any? {
    return try {
        Gson().fromJson(this, classOfT)
    } catch (e : Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Strips highlight markers and unwraps width and underline tags. For example, "[w=3]abc[/w]
 * [u]x[/u]" becomes "abc x". The non-greedy patterns do not cross line breaks, so a tag spanning
 * lines is left in place.
 */
fun String.removeMarkup(): String {
    var result = this.replace("[g]", "").replace("[/g]", "")
    result = result.replace(Regex("\\[w=(\\d+)\\](.*?)\\[/w\\]"), "$2")
    result = result.replace(Regex("\\[u\\](.*?)\\[/u\\]"), "$1")
    return result
}

/**
 * For example, "hi" with "#FF0000" gives "<font color='#FF0000'>hi</font>".
 */
fun String.wrapWithFontColor(color: String): String {
    return "<font color='$color'>$this</font>"
}

/**
 * Same [g] rule as setHtmlWithBreaks, but without touching line breaks.
 */
fun String.replaceHighlightTags(isVip: Boolean): String {
    return if (isVip) {
        this.replace("[g]", "<font color='#38A0FE'>").replace("[/g]", "</font>")
    } else {
        this.replace("[g]", "").replace("[/g]", "")
    }
}

/**
 * Starts from 25 dp and replaces it with the system's status_bar_height dimension when that
 * resource exists. A lookup error keeps the fallback.
 */
fun Context.getStatusBarHeight(): Int {
    var statusBarHeight: Int = DensityUtil.dpToPx(this, 25)
    try {
        val resourceId: Int = this.applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = this.applicationContext.resources.getDimensionPixelSize(resourceId)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return statusBarHeight
}

/**
 * The parameters take right before top and are reordered for MarginLayoutParams.setMargins(left,
 * top, right, bottom). The view's layout params must already be MarginLayoutParams, or the cast
 * throws. Reassigning layoutParams makes the view apply the new margins.
 */
fun ViewGroup.setMargins(left: Int, right: Int, top: Int, bottom: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(left, top, right, bottom)
    this.layoutParams = layoutParams
}

/**
 * Tries Gson first, then fastjson, and returns an empty string only if both throw.
 */
fun Any.toJsonString(): String {
    try {
        return Gson().toJson(this)
    } catch (ee: Exception) {
        ee.printStackTrace()
        try {
            return JSON.toJSONString(this)
        } catch (ee: Exception) {
            ee.printStackTrace()
            return ""
        }
    }
}

fun Context.inflateView(id: Int): View{
    val layoutInflater = LayoutInflater.from(this)
    // With a null root, the layout_ attributes on the inflated root are not applied until the
    // caller adds the view to a parent.
    val v = layoutInflater.inflate(id, null)
    return v
}

/**
 * Opens a 24-hour picker in the night-mode holo theme. The picker starts at 00:00 unless the text
 * view already holds "HH:mm", and a malformed value is caught and leaves 00:00. The chosen time is
 * written back to the same text view.
 */
fun Context.showTimePicker(textView: TextView){
    val timePickerDialog = TimePickerDialog(this, if (UserPrefs.isNightMode()) TimePickerDialog.THEME_HOLO_DARK else TimePickerDialog.THEME_HOLO_LIGHT, TimePickerDialog.OnTimeSetListener { _, h, m ->
        formatTimeToView(textView, h, m)
        }, 0, 0, true)

    try {
        if (!TextUtils.isEmpty(textView.text)) {
            val arr = textView.text.toString().split(":")
            timePickerDialog.updateTime(arr[0].toInt(), arr[1].toInt())
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }

    timePickerDialog.show()
}

private fun formatTimeToView(v: TextView, h: Int, m: Int) {
    // Pads with Locale.ENGLISH so digits stay ASCII, e.g. 9 and 5 become "09:05".
    val strHour = String.format(Locale.ENGLISH, "%02d", h)
    val strMinute = String.format(Locale.ENGLISH, "%02d", m)
    v.text = "$strHour:$strMinute"
}

/**
 * Like saveUserAnswer, except that an existing answer keeps its stored readTime instead of
 * accumulating. A null question returns before the callback.
 */
fun saveUserAnswerWithCallback(
    question: Exercise?,
    ans: String,
    isRight: Int,
    readTime: Int = 0,
    callback: ((Exercise, UserAnswer?) -> Unit)? = null
) {
    if (question == null) return
    try {
        if (question.userAnswer == null){
            question.userAnswer = UserAnswer(question.id, question.ceid,
                question.lessonId, question.sectionId, question.parentId, question.typeId, ans,
                isRight, question.answerDur, readTime, 0, System.currentTimeMillis() / 1000)
        }else{
            question.userAnswer?.res = isRight
            question.userAnswer?.ans = ans
        }
    } catch (e : Exception) {
        e.printStackTrace()
    }
    // The callback runs even if building or updating the answer threw, passing whatever userAnswer
    // the question holds then.
    callback?.invoke(question, question.userAnswer)
}
