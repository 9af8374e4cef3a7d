/*
 * Builds the settings screen: it wires each row to an analytics event plus a screen, dialog or
 * preference change, restores switch states from UserPrefs, and shows the current language label.
 * It also runs a two-domain network diagnosis, shared through isDiagnosing, diagnoseTask,
 * domainIndex and logBuffer. The listener callback OnNetDiagnoFinished moves the run from one
 * domain to the next and finally uploads the joined log. A hidden debug entry is controlled by a
 * server config fetched in checkDebugMode, a five-tap unlock on the toolbar title and the
 * "local_openDebug" preference, which onResume and the server result can both turn off again.
 */
package com.norrizo.setting

import com.norrizo.comm.umEvent
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.base.BaseShareActivity
import app.binding.SettingBinding
import app.drawable.DrawableHelper
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.DebugModel
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.home.StartActivity
import com.norrizo.http.HttpUtil
import com.norrizo.me.CardActivity
import com.norrizo.me.FeedBackStarActivity
import com.norrizo.me.FollowUSActivity
import com.norrizo.me.HowToUseNorriZoActivity
import com.norrizo.me.RemindActivity
import com.norrizo.me.SessionDetailActivity
import com.netease.LDNetDiagnoService.LDNetDiagnoListener
import com.netease.LDNetDiagnoService.LDNetDiagnoService
import dialog.ActivityStack
import dialog.AppStoreHelper
import dialog.DialogHelper
import dialog.KeyboardUtil
import dialog.UserHolder
import http.HttpCallback
import util.DensityUtil
import util.ShareUtils
import util.UserPrefs

class SettingActivity : BaseShareActivity(), LDNetDiagnoListener {

    /**
     * Inflating the binding also sets it as the content view, so the first access to binding
     * attaches the layout; initPage touches it first.
     */
    private val binding by lazy { SettingBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private var isDiagnosing = false
    private var diagnoseTask: LDNetDiagnoService? = null
    /**
     * Number of title taps needed to unlock the debug entry; it also sizes tapTimes.
     */
    private val logSize = 5
    /**
     * Holds the uptime of the last logSize taps, oldest at index 0; it starts as zeros.
     */
    private var tapTimes = LongArray(logSize)
    private val tapWindowMillis = 2000L
    /**
     * Collects the finished log of each diagnosed domain, one per line, until all domains are
     * done.
     */
    private var logBuffer: String = ""
    /**
     * Index into diagnoseDomains of the domain being diagnosed; reset to 0 by each new run from
     * the network row.
     */
    private var domainIndex = 0
    private val diagnoseDomains = arrayOf(
        "api.service.example",
        "static.mirror.example"
    )
    private val languages: ArrayList<String> = ArrayList()

    override fun needsEventBus(): Boolean = false

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("My_Setting")

        initToolbarWithRes(
            R.string.me_setting, binding.tooBarLayout!!.iconBack, binding.tooBarLayout!!.iconRight,
            binding.tooBarLayout!!.toolBarTitle, R.mipmap.icon_back_gray, 0
        )
        binding.tooBarLayout!!.toolBarTitle.setTextColorRes(R.color.txt_default)
        // The scroll view's measured height is only known after layout, so the minimum height is
        // set in a posted runnable; this lets the content fill the visible area even when it is
        // short.
        binding.scrollView.post {
            binding.contentLayout?.minimumHeight = binding.scrollView.measuredHeight
        }
        bindListeners()

        //设置当前语言类型
        languages.clear()
        val array = resources.getStringArray(R.array.lang)
        for (str in array) {
            languages.add(str)
        }
        var selectedLanguage: String? = null
        // Entries of R.array.lang are matched by prefix against the stored language code (default
        // "zh"), and the text after "|" is shown; an entry "en|English" with stored code "en"
        // gives "English". With no match the label is left empty.
        selectedLanguage = languages.find {
            it.startsWith(UserPrefs.getStringOrDefault("LAUNAGE", "zh"))
        }?.split("|")?.get(1)
        binding.languageValueView.text = selectedLanguage ?: ""
        // Both switches default to on when no preference is stored, and each toggle writes
        // straight back to its key.
        binding.switchButton.isChecked = UserPrefs.getBoolean2("local_audio_setting", true)
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            UserPrefs.putBoolean2("local_audio_setting", isChecked)
        }
        binding.switchPinyinButton.isChecked = UserPrefs.getBoolean2("local_pinyin_setting", true)
        binding.switchPinyinButton.setOnCheckedChangeListener { buttonView, isChecked ->
            UserPrefs.putBoolean2("local_pinyin_setting", isChecked)
        }

        // When AppStoreHelper.isHuaweiXiaomiOrChina() is true, the follow-us and comment rows are
        // hidden.
        if (AppStoreHelper.isHuaweiXiaomiOrChina()) {
            binding.followUS.setGone()
            binding.comment.setGone()
        }
        // The debug entry's visibility and click handlers are set only after the server config
        // arrives.
        checkDebugMode()
    }

    /**
     * Called by the diagnosis service when one domain finishes. Its log is appended; if this was
     * the last domain the whole buffer is sent, otherwise the next domain starts. With two
     * domains: index 0 finishes, index becomes 1 and the second run starts; index 1 finishes and 1
     * >= 1 sends the log.
     */
    override fun OnNetDiagnoFinished(log: String) {
        logBuffer += "$log\n"
        // isDiagnosing must be false before runNetworkDiagnosis is called again, or that call
        // would cancel instead of starting a new task.
        isDiagnosing = false
        if (domainIndex >= diagnoseDomains.size - 1) {
            sendDiagnosisLog(logBuffer)
        } else {
            domainIndex++
            runNetworkDiagnosis(diagnoseDomains[domainIndex])
        }
    }

    override fun OnNetDiagnoUpdated(log: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a diagnosis that may still be running once the screen is gone.
        diagnoseTask?.stopNetDialogsis()
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on each resume so the debug row stays hidden whenever the preference is off,
        // including after the debug screen turns it off.
        if (!UserPrefs.getBoolean2("local_openDebug", false)) {
            binding.debug.setGone()
        }
    }

    private fun sendDiagnosisLog(logBuffer: String) {
        val callback = object : HttpCallback<String>(this) {
            // onFinish closes the loading dialog opened by the network row, whatever the outcome.
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(data: String) {
                val message = getString(R.string.msg_network_finish)
                DialogHelper.showMessageDialog(this@SettingActivity, message, null)
            }

            // When the upload fails, the same log is offered through an email chooser so it can
            // still be sent by hand; a failure to open the chooser is only printed.
            override fun showError(code: Int, message: String) {
                super.showError(code, message)
                try {
                    // 收件人
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("feedback@mail.example")
                    )
                    intent.putExtra(Intent.EXTRA_SUBJECT, "网络诊断日志") // mail title
                    intent.putExtra(Intent.EXTRA_TEXT, logBuffer)

                    intent.setType("message/rfc822")
                    // 调用系统的邮件系统
                    this@SettingActivity.startActivity(
                        Intent.createChooser(intent, "Email")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // logBuffer holds every domain's log at this point, since this is only reached from the
        // last OnNetDiagnoFinished.
        HttpUtil.uploadDiagnosisLog(logBuffer, callback)
    }

    /**
     * Toggles a diagnosis. When none is running it creates and starts a task for domainName with
     * this activity as listener; when one is running it cancels it and drops the reference. The
     * flag is flipped after either branch, and any exception is printed and leaves the flag as it
     * was.
     */
    private fun runNetworkDiagnosis(domainName: String) {
        // 如果正在探测，则终止探测
        try {
            if (!isDiagnosing) {

                diagnoseTask = LDNetDiagnoService(
                    applicationContext, App.instance.packageName,
                    "DemoApp", App.versionName,
                    UserPrefs.getString2("uid"), "",
                    domainName,
                    "", "", "", "", this
                )
                diagnoseTask!!.setIfUseJNICTrace(true)
                diagnoseTask!!.execute()
            } else {
                diagnoseTask?.cancel(true)
                diagnoseTask = null
            }
            isDiagnosing = !isDiagnosing
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The server logout is fired with an empty callback and not awaited. Local user data is
     * cleared and every activity is finished before the start screen opens, so the user lands on a
     * fresh task.
     */
    private fun logout() {
        umEvent(this, "logout")
        HttpUtil.logout(object : HttpCallback<Any?>(this) {
        })
        UserPrefs.clearUserData()
        ActivityStack.getInstance().finishAll()
        this.startActivity(StartActivity::class.java)
    }
    private fun checkDebugMode() {
        HttpUtil.getDebugConfig(object:HttpCallback<DebugModel>(this) {
            override fun onSuccess2(model: DebugModel) {
                // Only a server config with debug == true enables the hidden entry; its current
                // visibility follows the stored preference.
                if (model.debug == true) {
                    binding.debug.setVisibleIf(UserPrefs.getBoolean2("local_openDebug", false))
                    // tapping the title logSize times within tapWindowMillis unlocks the debug entry
                    binding.tooBarLayout.toolBarTitle.setOnClickListener {
                        // Shifts the tap history left by one and records the newest tap at the
                        // end. If the oldest of the five taps is within tapWindowMillis of now,
                        // five taps came within two seconds: taps at 0, 400, 800, 1200 and 1600 ms
                        // give 0 >= 1600 - 2000, so the entry unlocks.
                        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.size - 1)
                        tapTimes[tapTimes.size - 1] = SystemClock.uptimeMillis()
                        if (tapTimes[0] >= SystemClock.uptimeMillis() - tapWindowMillis) {
                            // The history is cleared after an unlock so another unlock needs five
                            // fresh taps.
                            tapTimes = LongArray(logSize)
                            // With no password in the config the entry unlocks at once; otherwise
                            // a password dialog is shown, but only while the entry is still
                            // hidden.
                            if (model.enableDebugPassword.isNullOrEmpty()) {
                                UserPrefs.putBoolean2("local_openDebug", true)
                                binding.debug.show2()
                            } else {
                                if (binding.debug.visibility != View.VISIBLE) {
                                    val dialog = DialogHelper.showDebugPasswordDialog(
                                        this@SettingActivity,
                                        model.enableDebugPassword ?: "", object : DialogHelper.ItemSelectListener {
                                            // Called by the password dialog on success; the unlock
                                            // is saved so onResume keeps the entry visible.
                                            override fun onItemSelected(position: Int) {
                                                UserPrefs.putBoolean2("local_openDebug", true)
                                                binding.debug.show2()
                                            }
                                        })
                                    dialog.setOnDismissListener {
                                        // The keyboard is hidden 300 ms after the dialog closes,
                                        // once the dialog's input is gone.
                                        runAfterDelay(300) {
                                            KeyboardUtil.hideKeyboard(this@SettingActivity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    binding.debug.setOnClickListener {
                        // The click is checked against the preference again, and the server's
                        // config model is passed on to DebugActivity.
                        if (UserPrefs.getBoolean2("local_openDebug", false)) {
                            val bundle = Bundle()
                            bundle.putSerializable("model", model)
                            this@SettingActivity.startActivityWithBundle(DebugActivity::class.java, bundle)
                        }
                    }
                } else {
                    //未开启测试td界面
                    UserPrefs.putBoolean2("local_openDebug", false)
                    binding.debug.setGone()
                }
            }
            override fun showError(code: Int, message: String) {
                super.showError(code, message)
                UserPrefs.putBoolean2("local_openDebug", false)
                binding.debug.setGone()
            }
        })
    }
    private fun bindListeners() {
        binding.audioLayout.setOnClickListener {
            umEvent(this, "me_audio_setting")
            binding.switchButton.isChecked = !binding.switchButton.isChecked
        }
        // Night mode is saved, applied app-wide through AppCompatDelegate, passed to HttpUtil, and
        // the activity is recreated so the new theme takes effect.
        binding.nightItemSwitchButton.isChecked = UserPrefs.isNightMode()
        binding.nightItemSwitchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            UserPrefs.putBoolean2("localNightSwitch", isChecked)
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            HttpUtil.onNightModeChanged()
            recreate()
        }
        binding.nightItemLayout.setOnClickListener {
            binding.nightItemSwitchButton.isChecked = !binding.nightItemSwitchButton.isChecked
        }

        binding.clearLayout.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_Setting_ClearCache")
            val message = getString(R.string.msg_clear_dialog)
            DialogHelper.showMessageDialog(
                this@SettingActivity,
                message,
                object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        // In these message dialogs position 1 is the confirm choice; any other
                        // position does nothing here.
                        if (position == 1) {
                            umEvent(this@SettingActivity, "me_clear")
                            App.instance.clearCache(true)
                        }
                    }
                })
        }
        binding.language.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_Setting_ClickLang")
            umEvent(this@SettingActivity, "me_language")
            DialogHelper.showLanguageListDialog(this@SettingActivity, languages)
        }
        binding.about.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_Setting_AboutUs")
            umEvent(this@SettingActivity, "me_about")
            this@SettingActivity.startActivity(AboutActivity::class.java)
        }
        binding.networkLayout.setOnClickListener {
            // Starting a new diagnosis first stops any running task and resets the flag, buffer
            // and domain index, so the next run begins from the first domain with an empty log.
            if (diagnoseTask != null) {
                diagnoseTask!!.stopNetDialogsis()
            }
            isDiagnosing = false
            logBuffer = ""
            domainIndex = 0
            val dialog = showLoadingDialog(getString(R.string.msg_network))
            // Closing the loading dialog early stops the running task; when the upload finishes,
            // onFinish closes this same dialog.
            dialog?.setOnDismissListener(DialogInterface.OnDismissListener { dialog ->
                if (diagnoseTask != null) {
                    diagnoseTask!!.stopNetDialogsis()
                }
            })
            runNetworkDiagnosis(diagnoseDomains[domainIndex])
        }
        binding.textSizeLayout.setOnClickListener {
            DialogHelper.showTextSizeDialog(this@SettingActivity)
        }
        binding.remindLayout.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_Setting_SetReminder")
            this@SettingActivity.startActivity(RemindActivity::class.java)
        }
        binding.followUS.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_EnterFollowUs")
            this@SettingActivity.startActivity(FollowUSActivity::class.java)
        }
        binding.delAccount.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("settings_deleteAccount")
            this@SettingActivity.startActivity(DelAccountActivity::class.java)
        }
        binding.logoutBtnView.setBackground(
            DrawableHelper.roundedSolidInt(
                if (UserPrefs.isNightMode()) "#1E262F" else "#FFFFFF",
                DensityUtil.dpToPx(
                    this,
                    13
                )
            )
        )
        binding.logoutBtnView.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("settings_LoginOut")
            val message = getString(R.string.msg_exit_dialog)
            DialogHelper.showMessageDialog(
                this@SettingActivity,
                message,
                object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        // Confirming logs the event before logout(), since logout() finishes every
                        // activity.
                        if (position == 1) {
                            this@SettingActivity.logAnalyticsEvent("settings_LoginOut_Confirm")
                            logout()
                        } else {
                            this@SettingActivity.logAnalyticsEvent("settings_LoginOut_Cancel")
                        }
                    }
                })
        }
        binding.card.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_EnterMemberExchange")
            umEvent(this@SettingActivity, "um_me_card")
            // startActivityIfLoggedIn opens the card screen only through the base class's login
            // check.
            startActivityIfLoggedIn(CardActivity::class.java)
        }
        binding.useHSK.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_ClickFAQ")
            umEvent(this@SettingActivity, "um_use_hsk")
            this@SettingActivity.startActivityWithExtra(HowToUseNorriZoActivity::class.java,
                "screenName",
                "My_FAQ"
            )
        }
        binding.share.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_ClickShareAPP")
            umEvent(this@SettingActivity, "me_share")
            // Share parameters are set before showShareDialog reads them.
            ShareUtils.setShareParams("", "2")
            showShareDialog()
        }
        binding.comment.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_ClickEvaluateUs")
            umEvent(this@SettingActivity, "me_comment")
            launchAppDetail()
        }
        binding.feedback.setOnClickListener {
            this@SettingActivity.logAnalyticsEvent("My_EnterFeedback")
            umEvent(this@SettingActivity, "about_feedback")
            this@SettingActivity.startActivityWithExtra(FeedBackStarActivity::class.java,
                "screenName",
                "My_Feedback"
            )
        }
        // The contact row is shown only when the fetched user has androidParams; its title, csc
        // and sid are passed to SessionDetailActivity.
        UserHolder.fetchUser { user ->
            user.androidParams?.let { params ->
                binding.contactUS.show2()
                binding.contactUS.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("title", params.title)
                    bundle.putString("csc", params.csc)
                    bundle.putString("sid", params.sid)
                    this@SettingActivity.startActivityWithBundle(SessionDetailActivity::class.java,
                        bundle
                    )
                }
            }
        }
    }

}
