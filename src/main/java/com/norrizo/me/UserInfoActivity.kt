/*
 * Edits the signed-in user's profile. It loads the profile from the server on open and on
 * pull-to-refresh, fills the form views, and sends every field back either from the save button or
 * silently whenever the screen pauses. Each selectable field shows its label as the view's text
 * and keeps the value to send as the view's tag. The country, goal and level picker screens report
 * back through EventBus events that set both text and tag. submitProfile reads the tags into
 * strings for saveUserInfo, and avatar changes pass a permission check and the base photo flow
 * before uploadAvatar rebinds the returned user.
 */
package com.norrizo.me

import com.norrizo.comm.umEvent
import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import app.base.BasePhotoActivity
import com.bumptech.glide.Glide
import com.norrizo.R
import com.norrizo.bean.User
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.event.BaseDataEvent
import com.norrizo.event.CountryEvent
import com.norrizo.event.LevelTipEvent
import com.norrizo.event.UpdateUserEvent
import com.norrizo.home.BasisPurposesActivity
import com.norrizo.home.CourseIndexActivity
import com.norrizo.http.HttpUtil
import dialog.DialogHelper
import dialog.OnRefreshListener
import http.HttpCallback
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.stringToTime
import com.norrizo.comm.timeToString
import com.norrizo.comm.ymd
import java.io.File
import java.util.Calendar

class UserInfoActivity : BasePhotoActivity(), View.OnClickListener {
    /**
     * The first read of binding runs BindingInflater, which inflates the layout and also makes it
     * the content view, so the screen has no views until something touches binding.
     */
    private val binding by lazy { BindingInflater(this)() }

    /**
     * Both codes are sent to CountryActivity as the "tag" extra and come back in CountryEvent.tag,
     * which decides whether the country or the location field is filled.
     */
    private val nationalityRequestCode = 10
    private val locationRequestCode = 11
    /**
     * gender, nickname and testDate hold the values as loaded from the server; saveUserInfo
     * compares the submitted strings against them to decide which success analytics events to log.
     */
    private var gender = 0
    private var nickname = ""
    private var purposeValue = ""
    private var testDate = ""
    /**
     * year, month and day start at today and follow Calendar's zero-based month; they seed the
     * date picker and are overwritten by bindUser and by the picker's listener.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var year: Int = calendar.get(Calendar.YEAR)
    private var month: Int = calendar.get(Calendar.MONTH)
    private var day: Int = calendar.get(Calendar.DAY_OF_MONTH)
    /**
     * Filled from R.array.sex in initPage; index 0 stands for gender code 1 and index 1 for code
     * 2, both here and in the sex list dialog.
     */
    private val sexOptions = ArrayList<String>()

    /**
     * Index 0 fills the goal field and index 1 the target level; the name is shown and the id kept
     * as the tag that submitProfile sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseDataEvent) {
        when (event.index) {
            0 -> {
                binding.objective.text = event.data.name
                binding.objective.tag = event.data.id

                this.logAnalyticsEvent("My_SetUpMyGoal_" + event.data.id)
            }

            1 -> {
                binding.targetLevel.text = event.data.name
                binding.targetLevel.tag = event.data.id
            }
        }
    }

    /**
     * Fills the same two slots as the BaseDataEvent handler, but takes the label from title
     * instead of name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LevelTipEvent) {
        when (event.index) {
            0 -> {
                binding.objective.text = event.data.title
                binding.objective.tag = event.data.id
            }

            1 -> {
                binding.targetLevel.text = event.data.title
                binding.targetLevel.tag = event.data.id
            }
        }
    }

    /**
     * Events with any other tag are ignored. Spaces in abbr become underscores, so "A B" logs
     * "..._A_B"; a null abbr makes the safe call yield null, which string concatenation appends as
     * "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CountryEvent) {
        if (event.tag == nationalityRequestCode) {
            binding.country.text = event.name
            binding.country.tag = event.id

            this.logAnalyticsEvent("My_SetUpNationality_" + event.abbr?.replace(" ", "_"))
        } else if (event.tag == locationRequestCode) {
            binding.location.text = event.name
            binding.location.tag = event.id

            this.logAnalyticsEvent("My_SetUpCurrentLocation_" + event.abbr?.replace(" ", "_"))
        }
    }

    /**
     * Empty server values leave the matching view as it was, so a refresh does not clear a field;
     * only non-empty fields overwrite text and tag.
     */
    private fun bindUser(user: User) {
        if (!user.avatar.isNullOrEmpty()) {
            Glide.with(this).load(user.avatar).into(binding.avatar)
        } else {
            Glide.with(this).load(R.mipmap.avatar).into(binding.avatar)
        }

        // The account line comes from stored preferences, not from the returned user, while the
        // nickname preference is written even when it is null or empty.
        binding.account.text = UserPrefs.getString2("username")
        UserPrefs.putString2("nickname", user.nickname)
        if (!user.nickname.isNullOrEmpty()) {
            nickname = user.nickname.toString()
            binding.userName.setText(user.nickname)
        }

        if (!user.countryName.isNullOrEmpty()) {
            binding.country.text = user.countryName
            binding.country.tag = user.countryId
        }

        if (!user.location_name.isNullOrEmpty()) {
            binding.location.text = user.location_name
            binding.location.tag = user.location_id
        }

        if (!user.purpose_label.isNullOrEmpty()) {
            binding.objective.text = user.purpose_label
            binding.objective.tag = user.purpose
            purposeValue = user.purpose.toString()
        }

        if (!user.target_level_label.isNullOrEmpty()) {
            binding.targetLevel.text = user.target_level_label
            binding.targetLevel.tag = user.target_level
        }

        // Only codes 1 and 2 update the sex view; any other value leaves its text and tag
        // unchanged, so submitProfile then sends whatever tag was there, or "" if none.
        gender = user.gender.toInt()
        when (gender) {
            1 -> {
                binding.sex.text = sexOptions[0]
                binding.sex.tag = 1
            }

            2 -> {
                binding.sex.text = sexOptions[1]
                binding.sex.tag = 2
            }
        }

        // An age of zero or less leaves the field blank rather than showing 0.
        if (user.age > 0) {
            binding.age.setText(user.age.toString())
        }

        // test_date must be non-null here or the !! throws. A value of 0 means no exam planned and
        // only sets the text, leaving the tag as it was. A positive value is turned into text
        // split on '-', and the middle part is reduced by one for the zero-based month, so a month
        // part of 7 becomes 6.
        if (user.test_date!!.isNotEmpty()) {
            testDate = user.test_date.toString()
            if (user.test_date!!.toLong() == 0L) {
                binding.testData.text = getString(R.string.msg_dont_think)
            } else if (user.test_date!!.toLong() > 0) {
                val list = timeToString(user.test_date.toString()).split("-")
                year = list[0].toInt()
                month = list[1].toInt() - 1
                day = list[2].toInt()
                binding.testData.text = ymd(year, month, day)
                // The tag keeps the formatted date text, which submitProfile later passes to
                // stringToTime.
                binding.testData.tag = binding.testData.text.toString()
            }
        }
    }

    /**
     * Both the offline branch and the request's onFinish dismiss the loading dialog and end the
     * refresh, so neither the initial spinner nor the pull-to-refresh is left running.
     */
    private fun loadUser() {
        if (NetworkUtils.checkNetwork(this)) {
            HttpUtil.getUserInfo(object : HttpCallback<User>(context = this) {
                override fun onSuccess2(user: User) {
                    bindUser(user)
                }

                override fun onFinish() {
                    dismissLoadingDialog()

                    binding.ptrFrame.refreshComplete()
                }
            })
        } else {
            dismissLoadingDialog()

            binding.ptrFrame.refreshComplete()
        }
    }

    /**
     * isToast is true only for the save button: it shows a loading dialog and closes the screen on
     * success. The onPause call passes false and saves silently. The gender parameter shadows the
     * field, so the field is reached through this@UserInfoActivity.
     */
    private fun saveUserInfo(isToast: Boolean, name: String, gender: String, country: String, age: String, location: String, targetLevel: String, data: String, purpose: String) {
        if (isToast) {
            showLoadingDialog()
        }

        HttpUtil.updateUserInfo(name, gender, country, age, location, targetLevel, data, purpose, object : HttpCallback<User>(this) {

            override fun onSuccess2(user: User) {
                if (name != nickname) {
                    this@UserInfoActivity.logAnalyticsEvent("My_ChangeName_Success")
                }
                if (gender != this@UserInfoActivity.gender.toString()) {
                    this@UserInfoActivity.logAnalyticsEvent("My_SetUpGender_Success")
                }
                if (data != testDate) {
                    this@UserInfoActivity.logAnalyticsEvent("My_SetUpHSKExamDate_Success")
                }

                // Only non-empty names and usernames are stored. UpdateUserEvent is posted so that
                // other subscribers can react to the change.
                if (name.isNotEmpty()) {
                    UserPrefs.putString2("nickname", name)
                }
                if (user.username.isNotEmpty()) {
                    UserPrefs.putString2("username", user.username)
                }
                postEvent(UpdateUserEvent())

                if (isToast) {
                    finish()
                }
            }

            // The loading dialog is dismissed only when this save showed it.
            override fun onFinish() {
                super.onFinish()

                if (isToast) {
                    dismissLoadingDialog()
                }
            }
        })
    }

    /**
     * Returns true only when the permissions are already granted. Otherwise it shows an
     * explanation dialog and returns false at once, so the user has to tap the avatar again after
     * granting. Position 1 is the agree button. On Android 13 (TIRAMISU) and later only
     * READ_MEDIA_IMAGES is checked, but storage and camera are requested along with it; on older
     * versions storage and camera are both checked.
     */
    private fun checkStoragePermissions(): Boolean {
        val cancel = getString(R.string.cancel)
        val agree = getString(R.string.request_permissions_agree)
        val msg = getString(R.string.request_permissions_title) + "\n\n" + getString(R.string.request_permissions_camera) + "\n" + getString(R.string.request_permissions_image)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                DialogHelper.showMessageTwoButtonDialog(this, msg, cancel, agree, object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        if (position == 1) {
                            ActivityCompat.requestPermissions(this@UserInfoActivity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 101)
                        }
                    }
                })
                return false
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                DialogHelper.showMessageTwoButtonDialog(this, msg, cancel, agree, object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        if (position == 1) {
                            ActivityCompat.requestPermissions(this@UserInfoActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 101)
                        }
                    }
                })
                return false
            }
        }
        return true
    }

    /**
     * Does nothing when logged out. The name is trimmed and CR/LF removed, and a missing tag
     * becomes "". The date tag holds either formatted date text or "0" from the picker's negative
     * button, and either one goes through stringToTime.
     */
    private fun submitProfile(isToast: Boolean) {
        if (UserPrefs.isLoggedIn()) {
            val name = binding.userName.text.toString().trim().replace(Regex("\r|\n"), "")
            val gender = if (binding.sex.tag == null) "" else binding.sex.tag.toString()
            val country = if (binding.country.tag == null) "" else binding.country.tag.toString()
            val location = if (binding.location.tag == null) "" else binding.location.tag.toString()
            val targetLevel = if (binding.targetLevel.tag == null) "" else binding.targetLevel.tag.toString()
            val purpose = if (binding.objective.tag == null) "" else binding.objective.tag.toString()
            val data = if (binding.testData.tag == null) {
                ""
            } else {
                stringToTime(binding.testData.tag.toString()).toString()
            }
            saveUserInfo(isToast, name, gender, country, binding.age.text.toString().trim(), location, targetLevel, data, purpose)
        }
    }

    /**
     * Offline it does nothing and shows no message. On success it stores the new avatar URL under
     * "local_avatar", rebinds the whole returned user and tells other subscribers.
     */
    private fun uploadAvatar(file: File) {
        if (NetworkUtils.checkNetwork(this)) {
            showLoadingDialog()

            HttpUtil.uploadAvatar(file, object : HttpCallback<User>(context = this) {

                override fun onSuccess2(user: User) {
                    this@UserInfoActivity.logAnalyticsEvent("My_Avatar_Success")

                    UserPrefs.putString2("local_avatar", user.avatar)
                    bindUser(user)
                    postEvent(UpdateUserEvent())
                }

                override fun onFinish() {
                    dismissLoadingDialog()

                    binding.ptrFrame.refreshComplete()
                }
            })
        }
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * sexOptions must be filled before loadUser, because bindUser indexes into it when the
     * response arrives.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("My_PersonalInfo")

        initToolbarTitleRes(R.string.title_userinfo, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)

        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefresh(frame: PtrFrameLayout) {
                loadUser()
            }
        }, R.color.theme_color)

        sexOptions.clear()
        for (s in resources.getStringArray(R.array.sex)) {
            sexOptions.add(s)
        }

        binding.avatar.setOnClick(this)
        binding.sexLayout.setOnClick(this)
        binding.countryLayout.setOnClick(this)
        binding.updatePwd.setOnClick(this)
        binding.locationLayout.setOnClick(this)
        binding.objectiveLayout.setOnClick(this)
        binding.targetLevelLayout.setOnClick(this)

        // The loading dialog shown here is dismissed by loadUser on either the offline or the
        // network path.
        showLoadingDialog()
        loadUser()

        // The picker also reports months from zero, matching the fields and ymd.
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, myear, mmonth, mday ->
            year = myear
            month = mmonth
            day = mday
            binding.testData.text = ymd(year, month, day)
            binding.testData.tag = binding.testData.text.toString()
        }
        // The dialog is built once with the year, month and day at this moment; later changes by
        // bindUser do not move its initial selection. A theme id of 0 uses the default dialog
        // theme.
        val dialog = DatePickerDialog(this, 0, onDateSetListener, year, month, day)
        // The negative button marks the exam date as not planned; tag "0" is sent as the date
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.msg_dont_think)) { _, _ ->
            binding.testData.text = getString(R.string.msg_dont_think)
            binding.testData.tag = "0"
        }
        // Each tap shows the same dialog instance.
        binding.testDataLayout.setOnClickListener {
            this.logAnalyticsEvent("My_SetUpHSKExamDate")
            dialog.show()
        }

        // Offline taps are ignored. submitProfile(true) shows loading and closes the screen after
        // a successful save.
        binding.save.setOnClickListener {
            if (NetworkUtils.checkNetwork(this)) {
                submitProfile(true)
            }
        }
    }

    /**
     * Called by the base photo flow with a local file path once a photo is chosen or taken.
     */
    override fun onPhotoReady(path: String) {
        uploadAvatar(File(path))
    }

    /**
     * Dispatches on view identity against the binding's views; other views are ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.avatar -> {
                if (checkStoragePermissions()) {
                    this@UserInfoActivity.logAnalyticsEvent("My_UploadAvatar")
                    umEvent(this, "user_info_avatar")
                    DialogHelper.showItemChoiceDialog(this, object : DialogHelper.ItemSelectListener {
                        override fun onItemSelected(position: Int) {
                            actionPhoto(position, true)
                        }
                    })
                }
            }

            binding.sexLayout -> {
                umEvent(this, "user_info_sex")
                DialogHelper.showListDialog(this, sexOptions, getString(R.string.me_sex), object : DialogHelper.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        binding.sex.text = sexOptions[position]
                        // position + 1 turns the list index into the gender code that bindUser and
                        // the server use, so index 0 becomes 1.
                        binding.sex.tag = position + 1

                        when (position) {
                            0 -> {
                                this@UserInfoActivity.logAnalyticsEvent("My_SetUpGender_M")
                            }

                            1 -> {
                                this@UserInfoActivity.logAnalyticsEvent("My_SetUpGender_F")
                            }
                        }
                    }
                })
            }

            binding.countryLayout -> {
                umEvent(this, "user_info_country")
                val bundle = Bundle()
                bundle.putInt("tag", nationalityRequestCode)
                bundle.putString("screenName", "My_PersonalInfo_Nationality")
                this.startActivityWithBundle(CountryActivity::class.java, bundle)
            }

            // Opens the same country picker as nationality, adding isArea and the location request
            // code so that the CountryEvent fills the location field.
            binding.locationLayout -> {
                umEvent(this, "user_info_country")
                val bundle = Bundle()
                bundle.putInt("tag", locationRequestCode)
                bundle.putBoolean("isArea", true)
                bundle.putString("screenName", "My_PersonalInfo_CurrentLocation")
                this.startActivityWithBundle(CountryActivity::class.java, bundle)
            }

            binding.objectiveLayout -> {
                this.logAnalyticsEvent("My_SetUpMyGoal")
                val bundle = Bundle()
                bundle.putBoolean("isSelect", true)
                this.startActivityWithBundle(BasisPurposesActivity::class.java, bundle)
            }

            // The current level tag, when present, is passed as an int index for the picker; a
            // missing tag sends no index.
            binding.targetLevelLayout -> {
                val bundle = Bundle()
                bundle.putBoolean("isSelect", true)
                if (binding.targetLevel.tag != null) {
                    bundle.putInt("index", binding.targetLevel.tag.toString().toInt())
                }
                this.startActivityWithBundle(CourseIndexActivity::class.java, bundle)
            }

            binding.updatePwd -> {
                this.logAnalyticsEvent("My_ChangePassword")
                umEvent(this, "user_info_update_pwd")
                this.startActivityWithExtra(UpdatePasswordActivity::class.java, "screenName", "My_PersonalInfo_ModifyPassword")
            }
        }
    }

    /**
     * Every pause sends the form with isToast false: no dialog and no finish. Opening a picker
     * screen, or finishing after an explicit save, therefore submits the form again.
     */
    override fun onPause() {
        super.onPause()
        submitProfile(false)
    }
}
