/*
 * Robolectric tests that enter the app from outside: a view intent for a custom-scheme link,
 * Firebase push messages whose notification is tapped, results handed back from the QR capture
 * screen, and an authorisation link with a return address. prepare runs before each test and
 * closeAll after it, and every test then starts the app as a guest. The helpers build on each
 * other: scanner opens the Me tab and grants camera and media permissions, read clicks its scan
 * view and feeds a capture result back, and scan also expects the result page, so read and scan
 * need the activity that scanner returns.
 */
package com.norrizo.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.net.Uri
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.WebJsInterface
import com.norrizo.App
import com.norrizo.home.AuthActivity
import com.norrizo.home.MainActivity
import com.norrizo.home.QRCodeResultActivity
import com.norrizo.me.MeSteps
import com.uuzuche.lib_zxing.activity.CaptureActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import com.norrizo.home.SchemeActivity
import com.norrizo.me.NotifyListActivity
import com.norrizo.me.SessionDetailActivity
import com.norrizo.service.MyFirebaseMessagingService
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.UserPrefs

/** Links into the app: an hsk:// link, a push that opens the site's page with its jsToApp bridge, a scanned sign-in code, a site's authorisation link. */
@RunWith(RobolectricTestRunner::class)
class LinksTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun deepLinkOpensAConversation() {
        val main = AppStart.startAsGuest()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hsk://chat?sid=system&title=Notices"))
        assertEquals(SchemeActivity::class.java.name, main.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val scheme = AppStart.launch(SchemeActivity::class.java, link)
        val chat = AppStart.next(scheme, SessionDetailActivity::class.java)
        // Going through waitFor, the session's text need not be on screen yet when the chat
        // activity first appears.
        waitFor { visibleTexts(chat).any { it.startsWith("欢迎") } }
        assertTrue(scheme.isFinishing)
    }

    @Test
    fun pushOpensASitePageThatTalksToTheApp() {
        val main = AppStart.startAsGuest()
        // setupService creates the service and runs its onCreate, so onMessageReceived can then be
        // called on it directly with hand-made messages.
        val push = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // an earlier push keeps its own link: each notification opens its own
        push.onMessageReceived(RemoteMessage("server", mapOf("url" to "https://www.learnsite.example/old.html"), RemoteMessage.Notification("Old", "Read it")))
        push.onMessageReceived(RemoteMessage("server", mapOf("url" to "https://www.learnsite.example/news.html"), RemoteMessage.Notification("News", "Read it")))
        // Posted notifications are picked by title, so the tapped one is the News push;
        // savedIntent is the intent its PendingIntent would send.
        val tapped = shadowOf(shadowOf(push.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .first { it.extras.getString(android.app.Notification.EXTRA_TITLE) == "News" }.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tapped.component!!.className)
        val again = AppStart.launch(MainActivity::class.java, tapped)
        val web = AppStart.next(again, WebActivity::class.java)
        val view = shadowOf(web.findViewById<WebView>(R.id.webView))
        // Loading the News address and not the Old one shows that each notification carries the
        // url from its own message data.
        assertEquals("https://www.learnsite.example/news.html", view.lastLoadedUrl)
        // what the page's script calls
        val bridge = view.getJavascriptInterface("jsToApp") as WebJsInterface
        assertEquals(UserPrefs.getString2("uid"), bridge.getUserId())
        // A link handed over by the page takes the same hsk route as outside links and must open
        // the notification list.
        bridge.action("hsk://message")
        AppStart.next(web, NotifyListActivity::class.java)
    }

    /** The Me tab's scanner reads a web page's sign-in code; the app answers it for the signed-in user, once. */
    @Test
    fun aScannedCodeSignsInOnTheWebOnce() {
        val main = scanner()
        fun scan() = scan(main, "norrizo://scan/login?token=web42")
        val first = scan()
        assertEquals(main.getString(R.string.btn_login_pc), first.findViewById<android.widget.TextView>(R.id.btnOK).text.toString())
        first.findViewById<View>(R.id.btnOK).performClick()
        waitFor { first.isFinishing }
        assertEquals("Signed in on the web.", ShadowToast.getTextOfLatestToast())
        // the same code again: the server has used it up, and the page closes by itself
        val again = scan()
        waitFor { again.isFinishing }
        assertEquals("This QR code has expired.", ShadowToast.getTextOfLatestToast())
    }

    /** The Me tab, with the camera allowed. */
    private fun scanner(): MainActivity = AppStart.startAsGuest().also {
        MeSteps.openMeTab(it)
        // Both permissions are granted up front, so no permission request stops read before the
        // capture screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    }

    /** The scanner opened from the Me tab reads [text]. */
    private fun read(main: MainActivity, text: String) {
        main.findViewById<View>(R.id.zxingView).performClick()
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, camera.intent.component!!.className)
        // receiveResult delivers the reply to main as if the capture screen had returned, with the
        // scanned text in result_string.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("result_type", 1).putExtra("result_string", text))
    }

    private fun scan(main: MainActivity, text: String): QRCodeResultActivity =
        read(main, text).let { AppStart.next(main, QRCodeResultActivity::class.java) }

    /** A code that is no sign-in: a web link opens its page at once, plain text is offered to copy. */
    @Test
    fun otherScannedCodesAreOpenedOrCopied() {
        val main = scanner()
        read(main, "https://www.learnsite.example/word")
        assertEquals("https://www.learnsite.example/word", AppStart.next(main, WebActivity::class.java).intent.getStringExtra("url"))
        val text = scan(main, "ni hao 42")
        text.findViewById<View>(R.id.btnOK).performClick()
        val clipboard = main.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("ni hao 42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.msg_copy), ShadowToast.getTextOfLatestToast())
    }

    /**
     * URLEncoder encodes the ?, & and + of the return address, so its own query stays inside
     * return_url; the + of a+b becomes %2B and decodes back to +.
     */
    private fun authLink(returnUrl: String): AuthActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hsk://auth?code=c77&return_url=" + URLEncoder.encode(returnUrl, "UTF-8")))
        return AppStart.next(AppStart.launch(SchemeActivity::class.java, link), AuthActivity::class.java)
    }

    @Test
    fun aPartnerSiteIsAuthorisedAndTakenBack() {
        AppStart.startAsGuest()
        val auth = authLink("https://learning.example/back?from=app&q=a+b")
        auth.findViewById<View>(R.id.tvOK).performClick()
        waitFor { auth.isFinishing }
        // The return address must come back unchanged, query and a+b included, with &appversion=
        // and App.versionName added after its last parameter.
        assertEquals("https://learning.example/back?from=app&q=a+b&appversion=" + App.versionName, shadowOf(auth).nextStartedActivity.dataString)
    }

    @Test
    fun aSiteOutsideThePartnersGetsNoAuthorisation() {
        AppStart.startAsGuest()
        // This host begins like the partner host of the previous test but belongs to another
        // domain, and must be refused.
        val auth = authLink("https://learning.example.other.site/back")
        assertEquals(View.GONE, auth.findViewById<View>(R.id.btn).visibility)
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.desc2).visibility)
    }
}
