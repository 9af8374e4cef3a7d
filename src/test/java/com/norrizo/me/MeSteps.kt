package com.norrizo.me

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.TestServer
import com.norrizo.home.MainActivity
import com.norrizo.home.StartActivity
import com.norrizo.setting.SettingActivity
import com.norrizo.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Steps the account and settings tests share: the Me tab, typing, dialogs, and the server's side. */
object MeSteps {
    fun click(activity: Activity, id: Int) {
        val v = activity.findViewById<View>(id)
        waitFor(30_000) { v.isShown }
        v.performClick()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Answers the latest dialog with the button [id] (rightBtn confirms). */
    fun answerDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    fun openMeTab(main: MainActivity) {
        main.findViewById<View>(R.id.menuMeLayout).performClick()
        waitFor { main.findViewById<View>(R.id.settingView)?.isShown == true }
    }

    fun openSettings(main: MainActivity): SettingActivity {
        openMeTab(main)
        click(main, R.id.settingView)
        return AppStart.next(main, SettingActivity::class.java)
    }

    /** A guest signs out through the settings and is back at the start screen. */
    fun logout(main: MainActivity): StartActivity {
        val settings = openSettings(main)
        click(settings, R.id.logoutBtnView)
        answerDialog(R.id.rightBtn)
        // the main screen, told of the logout, opens the start screen too
        return AppStart.next(settings, StartActivity::class.java).also { while (shadowOf(it).nextStartedActivity != null) Unit }
    }

    /** The code the server printed for [account] (it sends no mail). */
    fun codeFor(account: String): String {
        var line: String? = null
        waitFor(30_000) { line = TestServer.serverLines.toList().lastOrNull { it.startsWith("code $account ") }; line != null }
        TestServer.serverLines.remove(line)
        return line!!.substringAfterLast(' ')
    }

    fun post(path: String, vararg params: Pair<String, String>): Pair<Int, String> {
        val c = URL(TestServer.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { out -> out.write(params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to stream.bufferedReader().readText()
    }

    /** What the server answers the signed-in user for [path]. */
    fun get(path: String): String =
        URL(TestServer.url + path + (if ("?" in path) "&" else "?") + "access-token=" + util.UserPrefs.getString2("access_token")).readText()

    /** An account registered on the server, as another device would. */
    fun registerOnServer(account: String, password: String) {
        post("v6/user/code", "account" to account, "type" to "1")
        val (status, body) = post("v6/user/register", "account" to account, "password" to password, "code" to codeFor(account))
        check(status == 200) { body }
    }
}
