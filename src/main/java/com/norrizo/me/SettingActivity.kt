/*
 * Shows a settings screen with a persisted audio switch and rows for language, about and clearing
 * cached data. create() loads the language names from a string array and wires each row to
 * onClick. onClick works out which row was tapped by comparing the view against the lookup getters
 * at the end of the file. The audio preference is read into the switch at start and written back
 * on each checked change. Clearing asks for confirmation first, then wipes Glide's disk cache and
 * the audio directory on a background thread before toasting on the UI thread.
 */
package com.norrizo.me

import com.norrizo.comm.startActivity
import com.norrizo.comm.showToast
import android.os.Bundle
import android.view.View
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getLocalBool
import com.norrizo.comm.local_audio_setting
import com.norrizo.comm.setLocalBool
import com.norrizo.comm.umEvent
import com.norrizo.utils.DialogUtil
import com.suke.widget.SwitchButton
import com.bumptech.glide.Glide
import java.io.File
import kotlin.io.deleteRecursively
import android.widget.LinearLayout
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SettingActivity: BaseActivity(),View.OnClickListener {

    override fun registerEvent(): Boolean { return  false}
    private val languages = ArrayList<String>()

    override fun create(savedInstanceState: Bundle?) {
        initToolbarBack(R.string.me_setting)
        // Clearing first keeps the list from doubling if create runs again on this instance.
        languages.clear()
        for (l in resources.getStringArray(R.array.lang)){
            languages.add(l)
        }

        audioLayout.setOnClick(this)
        clearLayout.setOnClick(this)
        language.setOnClick(this)
        about.setOnClick(this)

        // With no stored value the switch starts checked.
        switchButton.isChecked = getLocalBool(local_audio_setting,true)
        switchButton.setOnCheckedChangeListener { view, checked ->
            setLocalBool(local_audio_setting,checked)
        }
    }

    override fun layoutId(): Int {return R.layout.activity_setting}
    override fun onClick(v: View?) {
        when(v){
            audioLayout->{
                umEvent(this,"me_audio_setting")
                // Tapping anywhere on the row flips the switch, the same as tapping the switch
                // itself.
                switchButton.isChecked = !switchButton.isChecked
            }
            language->{
                umEvent(this@SettingActivity,"me_language")
                DialogUtil.language(this@SettingActivity,languages)
            }
            about->{
                umEvent(this@SettingActivity,"me_about")
                startActivity(AboutActivity::class.java)
            }
            clearLayout->{
                DialogUtil.showMessage(this@SettingActivity,getString(R.string.msg_clear_dialog),object : DialogUtil.ItemClickListener{
                    // The clear runs only once the dialog reports a click, and the position is
                    // ignored.
                    override fun onItemClick(position: Int) {
                        umEvent(this@SettingActivity,"me_clear")
                        doAsync {
                            try {
                                // Glide's disk cache must be cleared off the main thread, hence
                                // doAsync.
                                Glide.get(App.instance).clearDiskCache()
                                val file = File(App.instance.audioDir)
                                if (file.exists()){
                                    file.deleteRecursively()
                                }

                                uiThread {
                                    showToast(getString(R.string.msg_clear))
                                }
                            }catch (e:Exception){
                                // On any failure, including in Glide or the delete, the error is
                                // only printed and no toast appears.
                                e.printStackTrace()
                            }
                        }
                    }
                })
            }
        }
    }
}

/**
 * Each access calls findViewById again, because nothing is cached.
 */
private val SettingActivity.audioLayout: LinearLayout get() = findViewById(R.id.audioLayout)
private val SettingActivity.clearLayout: LinearLayout get() = findViewById(R.id.clearLayout)
private val SettingActivity.language: LinearLayout get() = findViewById(R.id.language)
private val SettingActivity.about: LinearLayout get() = findViewById(R.id.about)
private val SettingActivity.switchButton: SwitchButton get() = findViewById(R.id.switchButton)
