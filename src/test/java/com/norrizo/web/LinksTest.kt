package com.norrizo.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.WebJsInterface
import com.norrizo.home.MainActivity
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

/** Links into the app: an hsk:// link, and a push that opens the site's page with its jsToApp bridge. */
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
        waitFor { visibleTexts(chat).any { it.startsWith("欢迎") } }
        assertTrue(scheme.isFinishing)
    }

    @Test
    fun pushOpensASitePageThatTalksToTheApp() {
        val main = AppStart.startAsGuest()
        val push = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        push.onMessageReceived(RemoteMessage("server", mapOf("url" to "https://www.learnsite.example/news.html"), RemoteMessage.Notification("News", "Read it")))
        val tapped = shadowOf(shadowOf(push.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tapped.component!!.className)
        val again = AppStart.launch(MainActivity::class.java, tapped)
        val web = AppStart.next(again, WebActivity::class.java)
        val view = shadowOf(web.findViewById<WebView>(R.id.webView))
        assertEquals("https://www.learnsite.example/news.html", view.lastLoadedUrl)
        // what the page's script calls
        val bridge = view.getJavascriptInterface("jsToApp") as WebJsInterface
        assertEquals(UserPrefs.getString2("uid"), bridge.getUserId())
        bridge.action("hsk://message")
        AppStart.next(web, NotifyListActivity::class.java)
    }
}
