/*
 * Tests the profile screen reached from the Me tab, checking its results on the server and in
 * UserPrefs. editTheProfile sets the name, gender and country, saves, and compares the JSON from
 * v1/my/profile. changeThePassword first binds an email account on the server directly, using the
 * code that MeSteps.codeFor reads from the server's output. It then changes that account's
 * password in the app and logs in with the new one.
 */
package com.norrizo.me

import android.widget.ListView
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.me.MeSteps.click
import com.norrizo.me.MeSteps.type
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.UserPrefs
import com.norrizo.TestServer
import java.net.URL

/** The profile screen from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun editTheProfile() {
        val main = AppStart.startAsGuest()
        MeSteps.openMeTab(main)
        click(main, R.id.userLayout)
        val info = AppStart.next(main, UserInfoActivity::class.java)
        type(info, R.id.userName, "Mei")
        click(info, R.id.sexLayout)
        // Index 1 of the gender dialog's list is the second entry, which the server stores as
        // "gender": 2, as asserted below.
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listItemListView)).performItemClick(1)
        click(info, R.id.countryLayout)
        val country = AppStart.next(info, CountryActivity::class.java)
        val list = country.findViewById<ListView>(R.id.countryListView)
        waitFor { list.adapter != null }
        shadowOf(list).performItemClick(0)
        // The shown name is read back so that the server check matches whatever country comes
        // first in the list.
        val picked = info.findViewById<android.widget.TextView>(R.id.country).text.toString()
        click(info, R.id.save)
        // Waiting for the screen to close lets the save finish before the profile is fetched.
        waitFor { info.isFinishing }
        val profile = MeSteps.get("v1/my/profile")
        assertEquals("Mei", UserPrefs.getString2("nickname"))
        assertEquals(true, profile.contains("\"nickname\": \"Mei\""))
        assertEquals(true, profile.contains("\"gender\": 2"))
        assertEquals(true, profile.contains("\"country_name\": \"$picked\""))
    }

    @Test
    fun changeThePassword() {
        val main = AppStart.startAsGuest()
        // The pair is built once and then joined into the bind URL as name=value.
        val token = "access-token" to UserPrefs.getString2("access_token")
        // the guest attached an email account earlier (AccountTest covers that screen)
        MeSteps.post("v6/user/code", "account" to "ivy@example.com", "type" to "1")
        // "%40" is the URL-encoded "@". codeFor also removes the server line it matched, so a
        // later wait cannot pick up this code again.
        URL(TestServer.url + "v6/user/bind?account=ivy%40example.com&password=secret7&code=" + MeSteps.codeFor("ivy@example.com") + "&" + token.first + "=" + token.second).readText()
        MeSteps.openMeTab(main)
        click(main, R.id.userLayout)
        val info = AppStart.next(main, UserInfoActivity::class.java)
        click(info, R.id.updatePwd)
        val update = AppStart.next(info, UpdatePasswordActivity::class.java)
        type(update, R.id.oldPwd, "secret7")
        type(update, R.id.newPwd, "better7")
        type(update, R.id.newPwdRe, "better7")
        click(update, R.id.submit)
        waitFor { update.isFinishing }
        // Only the status from post is checked: 200 when the new password is accepted.
        assertEquals(200, MeSteps.post("v6/user/login", "account" to "ivy@example.com", "password" to "better7").first)
    }
}
