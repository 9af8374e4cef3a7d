/*
 * Each test gets a fresh AppStart setup and has every screen it opened destroyed afterwards. The
 * first test walks the guest start and then waits on the home list. The second launches the splash
 * twice and counts shown dialogs to see that consent is not asked again.
 */
package com.norrizo

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.home.StartActivity
import com.norrizo.home.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.UserPrefs
import java.time.Duration

/** The launch: splash, privacy consent, guest start, and the main screen with its home tab. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun guestStartReachesTheMainScreen() {
        val main = AppStart.startAsGuest()
        assertTrue(UserPrefs.isLoggedIn())
        // the home tab lists the current level's sections that the server computed
        val home = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills only after the server's answer, so rows are polled for, failing after
        // waitFor's 30 s.
        waitFor { home.childCount > 0 }
        printScreen(main)
    }

    @Test
    fun privacyConsentIsAskedOnceAndRemembered() {
        AppStart.welcome()
        assertNotNull(ShadowDialog.getLatestDialog())
        val dialogsBefore = ShadowDialog.getShownDialogs().size
        val second = AppStart.launch(WelcomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The second splash gets the same 3 seconds as the first, so an equal dialog count means
        // it showed none.
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size)
        AppStart.next(second, StartActivity::class.java)
    }
}
