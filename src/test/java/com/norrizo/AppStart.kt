package com.norrizo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.android.billingclient.api.BillingClient
import com.norrizo.home.BasisPurposesActivity
import com.norrizo.home.CourseIndexActivity
import com.norrizo.home.MainActivity
import com.norrizo.home.StartActivity
import com.norrizo.home.WelcomeActivity
import com.norrizo.event.StopLoadAudioEvent
import com.norrizo.utils.ApiTaskManager
import com.norrizo.utils.BillingClientUtil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import util.UserPrefs
import java.time.Duration

/** Drives the app from its launcher as a user does; each test calls [prepare] first and [closeAll] last. */
object AppStart {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    /** Points the app at the replacement server and starts what Android starts before the app. */
    fun prepare() {
        UserPrefs.putString2("local_openBaseUrl", TestServer.url)
        // each test restarts the clock on the same main thread, but animation time never goes back: read
        // outside a frame, it starts again from this test's clock, or scrolls would wait for an earlier test's time
        AnimationUtils.currentAnimationTimeMillis()
        // Android starts the manifest's providers before the app; Robolectric leaves that to the test
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        // no app store on this device: the billing service can't be bound
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers.add(it) }.setup().get().also { printScreen(it) }

    /** The screen that [from] opens next. */
    fun nextScreen(from: Activity): Activity {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)
    }

    fun <T : Activity> next(from: Activity, type: Class<T>): T = nextScreen(from).also { assertEquals(type, it.javaClass) } as T

    /** The splash, with the privacy dialog answered yes when it shows. */
    fun welcome(): StartActivity {
        val welcome = launch(WelcomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.privacyYes)?.performClick()
        return next(welcome, StartActivity::class.java)
    }

    /** A new guest: start study, purpose and level, then the main screen. */
    fun startAsGuest(): MainActivity {
        val start = welcome()
        start.findViewById<View>(R.id.startStudyBtn).performClick()
        var screen: Activity = start
        while (screen !is MainActivity) {
            screen = nextScreen(screen)
            if (screen is BasisPurposesActivity) {
                val content = screen.findViewById<ViewGroup>(R.id.contentLayout)
                repeat(2) {
                    waitFor { content.childCount > 0 }
                    content.getChildAt(0).performClick()
                    screen.findViewById<View>(R.id.nextAction).performClick()
                }
            } else if (screen is CourseIndexActivity) {
                waitFor { "HSK 1" in visibleTexts(screen) }
                screen.findViewById<View>(R.id.hsk1Layout).performClick()
                screen.findViewById<View>(R.id.btnAction).performClick()
            }
        }
        waitFor { visibleTexts(screen).isNotEmpty() }
        return screen
    }

    /** Destroys every screen a test opened, as the end of the app's process would, and leaves the store unpaid. */
    fun closeAll() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        BillingClient.testStore = null
        BillingClientUtil.productMap.clear()
        // the audio downloads die with the process too: Robolectric drops the main looper's messages between
        // tests, so a download's last step on the main thread never comes and the queue would stay busy
        ApiTaskManager.onMessageEvent(StopLoadAudioEvent())
        ApiTaskManager::class.java.getDeclaredField("audioDownloading").apply { isAccessible = true }.setBoolean(null, false)
    }
}
