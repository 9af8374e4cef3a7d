/*
 * Drives the account screens end to end: each test starts from the welcome screen or as a guest,
 * taps views and types into fields through MeSteps, and moves on with AppStart.next, which names
 * the screen expected next. Results are checked in two places: the stored username or uid in
 * UserPrefs, and a direct post to v6/user/login whose status (and body, where needed) shows what
 * the server kept. Accounts are made on the server beforehand with registerOnServer. Every test
 * taps getCode for an address before reading that address's code with codeFor.
 */
package com.norrizo.me

import com.norrizo.AppStart
import com.norrizo.R
import android.widget.CheckBox
import com.norrizo.home.BasisPurposesActivity
import com.norrizo.home.MainActivity
import com.norrizo.waitFor
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.norrizo.me.MeSteps.click
import com.norrizo.me.MeSteps.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.UserPrefs

/** Signing in, registering, resetting a password and attaching an account to a guest. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Paired with closeAll after each test, so each test starts from AppStart.prepare rather than
     * from screens or prefs left by the test before.
     */
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun signInWithPassword() {
        MeSteps.registerOnServer("ann@example.com", "secret1")
        // The account exists on the server, but logout leaves the guest start screen signed out,
        // so the only way in is the login form.
        val start = MeSteps.logout(AppStart.startAsGuest())
        click(start, R.id.registerLoginBtn)
        val register = AppStart.next(start, RegisterEmailActivity::class.java)
        // The login form is reached only through the register screen's loginBtn, not straight from
        // the start screen.
        click(register, R.id.loginBtn)
        val login = AppStart.next(register, LoginActivity::class.java)
        type(login, R.id.account, "ann@example.com")
        type(login, R.id.pwd, "secret1")
        click(login, R.id.loginBtn)
        // nextScreen does not fix which screen follows; success is judged by the stored username
        // instead.
        AppStart.nextScreen(login)
        assertEquals("ann@example.com", UserPrefs.getString2("username"))
    }

    @Test
    fun registerByEmail() {
        val start = AppStart.welcome()
        click(start, R.id.registerLoginBtn)
        val register = AppStart.next(start, RegisterEmailActivity::class.java)
        type(register, R.id.account, "bob@example.com")
        click(register, R.id.getCode)
        // The code is read only after getCode was tapped for the same address.
        type(register, R.id.code, MeSteps.codeFor("bob@example.com"))
        type(register, R.id.pwd, "secret2")
        // The box is set directly rather than tapped, so registration goes ahead with it checked.
        register.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        click(register, R.id.registerBtn)
        AppStart.next(register, BasisPurposesActivity::class.java)
        assertEquals("bob@example.com", UserPrefs.getString2("username"))
        // first is the HTTP status; 200 shows the server stored this password with the new
        // account.
        assertEquals(200, MeSteps.post("v6/user/login", "account" to "bob@example.com", "password" to "secret2").first)
    }

    /** The keyboard's space after a suggested address is not part of it: the address is checked and sent trimmed. */
    @Test
    fun anEmailEndingInASpaceRegisters() {
        val start = AppStart.welcome()
        click(start, R.id.registerLoginBtn)
        val register = AppStart.next(start, RegisterEmailActivity::class.java)
        // The trailing space is typed on purpose. codeFor below asks for the trimmed address, so
        // the code only matches if the app sent the address trimmed.
        type(register, R.id.account, "dan@example.com ")
        click(register, R.id.getCode)
        type(register, R.id.code, MeSteps.codeFor("dan@example.com"))
        type(register, R.id.pwd, "secret3")
        register.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        click(register, R.id.registerBtn)
        AppStart.next(register, BasisPurposesActivity::class.java)
        // The username is kept without the space as well.
        assertEquals("dan@example.com", UserPrefs.getString2("username"))
    }

    @Test
    fun resetForgottenPassword() {
        MeSteps.registerOnServer("cat@example.com", "oldpass")
        val start = MeSteps.logout(AppStart.startAsGuest())
        click(start, R.id.registerLoginBtn)
        val register = AppStart.next(start, RegisterEmailActivity::class.java)
        click(register, R.id.loginBtn)
        val login = AppStart.next(register, LoginActivity::class.java)
        click(login, R.id.forgetPwd)
        val forget = AppStart.next(login, ForgetPwdActivity::class.java)
        type(forget, R.id.account, "cat@example.com")
        click(forget, R.id.getCode)
        type(forget, R.id.code, MeSteps.codeFor("cat@example.com"))
        type(forget, R.id.pwd, "newpass")
        click(forget, R.id.submitBtn)
        // The forget screen finishing marks the reset as done; its toast is checked only after
        // that.
        waitFor { forget.isFinishing }
        assertEquals("The password has been reset.", ShadowToast.getTextOfLatestToast())
        // 422 for the old password shows the reset replaced it, not just added a second one.
        assertEquals(422, MeSteps.post("v6/user/login", "account" to "cat@example.com", "password" to "oldpass").first)
        // The login screen stays beneath the finished forget screen, so it is typed into again
        // without navigating back.
        type(login, R.id.account, "cat@example.com")
        type(login, R.id.pwd, "newpass")
        click(login, R.id.loginBtn)
        AppStart.nextScreen(login)
        assertEquals("cat@example.com", UserPrefs.getString2("username"))
    }

    @Test
    fun attachAnAccountToTheGuest() {
        val main = AppStart.startAsGuest()
        // The guest uid is taken before attaching, so it can be matched against the uid the server
        // returns for the new login.
        val guest = UserPrefs.getString2("uid")
        MeSteps.openMeTab(main)
        click(main, R.id.createAccount)
        val create = AppStart.next(main, CreateAccountActivity::class.java)
        // a phone number's country is picked on its own screen, and the number is attached with it
        click(create, R.id.otherRegister)
        click(create, R.id.countryLayout)
        val countries = AppStart.next(create, CountryActivity::class.java)
        val rows = countries.findViewById<android.widget.ListView>(R.id.countryListView)
        // The country list fills after the screen opens; rows are searched only once the adapter
        // has any.
        waitFor { (rows.adapter?.count ?: 0) > 0 }
        // Finds the adapter position whose ContactEntry has contactId "中国"; first throws if no row
        // matches, failing the test.
        rows.performItemClick(null, (0 until rows.adapter.count).first { (rows.adapter.getItem(it) as app.contact.ContactEntry).contactId == "中国" }, 0)
        assertEquals("+86", create.findViewById<android.widget.TextView>(R.id.country).text.toString())
        type(create, R.id.account, "13800138000")
        click(create, R.id.getCode)
        type(create, R.id.code, MeSteps.codeFor("13800138000"))
        type(create, R.id.pwd, "secret3")
        type(create, R.id.pwd2, "secret3")
        click(create, R.id.registerBtn)
        AppStart.next(create, MainActivity::class.java)
        // The pair destructures into the HTTP status and the raw response text.
        val (status, body) = MeSteps.post("v6/user/login", "account" to "13800138000", "password" to "secret3")
        assertEquals(200, status)
        // Plain text matching, so it depends on the server writing a space after each colon. A
        // matching uid shows the number was attached to the guest rather than a new user.
        assertTrue(body.contains("\"uid\": \"$guest\"") && body.contains("\"country_name\": \"中国\""))
    }

    @Test
    fun theServersRefusalsAreShownAndNobodyIsSignedIn() {
        MeSteps.registerOnServer("gil@example.com", "secret5")
        val start = AppStart.welcome()
        click(start, R.id.registerLoginBtn)
        val register = AppStart.next(start, RegisterEmailActivity::class.java)
        type(register, R.id.account, "hal@example.com")
        click(register, R.id.getCode)
        val code = MeSteps.codeFor("hal@example.com")
        // Picks a code that cannot be the real one: "111111" if the real code is "000000",
        // otherwise "000000" (a real "482913" gets "000000").
        type(register, R.id.code, if (code == "000000") "111111" else "000000")
        type(register, R.id.pwd, "secret6")
        register.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        click(register, R.id.registerBtn)
        waitFor { ShadowToast.showedToast("The verification code is wrong.") }
        click(register, R.id.loginBtn)
        val login = AppStart.next(register, LoginActivity::class.java)
        type(login, R.id.account, "gil@example.com")
        // gil was registered with secret5, so secret6 must be refused.
        type(login, R.id.pwd, "secret6")
        click(login, R.id.loginBtn)
        waitFor { ShadowToast.showedToast("Incorrect account or password.") }
        // No screen started and an empty uid together show that nobody was signed in after both
        // refusals.
        assertEquals(null, shadowOf(login).nextStartedActivity)
        assertEquals("", UserPrefs.getString2("uid"))
    }
}
