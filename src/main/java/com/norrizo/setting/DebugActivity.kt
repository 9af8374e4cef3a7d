/*
 * Provides a debug settings screen that is filled in only when the intent carries a DebugModel
 * whose debug flag is true. initPage hides the empty view, shows the scroll view and then wires
 * each row. The switches save their flags to UserPrefs. The environment row saves a chosen base
 * URL, clears user data and exits the app. The channel row updates AppStoreHelper and UserPrefs.
 * The VIP row loads a pay recommendation before opening PayRecommendActivity.
 */
package com.norrizo.setting

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.norrizo.BaseActivity
import com.norrizo.bean.DebugModel
import com.norrizo.bean.PayRecommendModel
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.guide.GuideInfoActivity
import com.norrizo.http.HttpUtil
import com.norrizo.pay.PayRecommendActivity
import app.binding.ActivityDebugBinding
import dialog.ActivityStack
import dialog.AppStoreHelper
import dialog.DialogHelper
import http.HttpCallback
import util.ApiConfig
import util.UserPrefs
import util.resetGuideFlags

class DebugActivity : BaseActivity() {
    /**
     * Inflating the binding on first access also sets it as the content view, so the first binding
     * use in initPage attaches the layout.
     */
    private val binding by lazy {
        ActivityDebugBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitle("Debug", binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)

        // `as?` gives null when the extra is missing or has another type.
        val debugModel = intent.getSerializableExtra("model") as? DebugModel

        // Comparing with true covers a null model as well as a null or false flag, and all of
        // these leave the rows unwired.
        if (debugModel?.debug != true) return

        binding.emptyView.setGone()
        binding.scrollView.show2()

        setupDebugSwitch()
        setupHotH5Switch()
        setupServiceEnv(debugModel)
        setupChannel()
        setupVipGuide()
        setupResetGuide()
        setUpUserGuide()
    }

    fun useDefaultBehavior(): Boolean = false

    private fun setupDebugSwitch() {
        // The switch starts from the stored flag, which is off when nothing is saved.
        binding.debugSwitchButton.isChecked = UserPrefs.getBoolean2("local_openDebug", false)
        binding.debugSwitchButton.setOnCheckedChangeListener { view, isChecked ->
            if (!isChecked) {
                UserPrefs.putBoolean2("local_openDebug", false)
                binding.debugSwitchButton.isChecked = false
            }
            UserPrefs.putBoolean2("local_openDebug", isChecked)
        }

        // Tapping anywhere on the row flips the switch, which fires the change listener and so
        // saves the new value.
        binding.debugLayout.setOnClickListener {
            binding.debugSwitchButton.isChecked = !binding.debugSwitchButton.isChecked
        }
    }

    private fun setupHotH5Switch() {
        // Unlike the debug flag, this one defaults to on.
        binding.hotH5SwitchButton.isChecked = UserPrefs.getBoolean2("local_open_hot_h5", true)
        binding.hotH5SwitchButton.setOnCheckedChangeListener { view, isChecked ->
            UserPrefs.putBoolean2("local_open_hot_h5", isChecked)
        }
    }

    private fun setupServiceEnv(debugModel: DebugModel) {
        // Titles are added in the same order as envs, so a dialog position indexes both this list
        // and debugModel.envs. A null title shows as "-".
        val serviceEnvList = arrayListOf<String>()
        debugModel.envs?.forEach {
            val title = it.title ?: "-"
            serviceEnvList.add(title)
            val url = it.url
            // 当前服务器地址与环境地址一致（忽略末尾斜杠）时显示该环境
            if (url != null && (ApiConfig.baseUrl() == url || ApiConfig.baseUrl() == "$url/")) {
                // When more than one env matches, the later one in the list sets the label.
                binding.serviceEvnValue.text = it.title
            }
        }
        binding.serviceEvnLayout.setOnClickListener {
            DialogHelper.showListDialog(this, serviceEnvList, "切换服务器环境", object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    // A missing env or a null url falls back to the default base URL.
                    var baseUrl = debugModel.envs?.get(position)?.url ?: "https://api.learning.example/"
                    // Adds a slash only when it is missing, so "host/api" becomes "host/api/" and
                    // "host/api/" stays as it is.
                    baseUrl = if (baseUrl.endsWith("/")) {
                        baseUrl
                    } else {
                        "$baseUrl/"
                    }
                    UserPrefs.putString2("local_openBaseUrl", baseUrl)
                    UserPrefs.clearUserData()
                    // The URL is saved and user data cleared first, then after one second the
                    // whole app is exited through ActivityStack.
                    runAfterDelay(1000) {
                        ActivityStack.getInstance().exitApp(application)
                    }
                }
            })
        }
    }

    private fun setupChannel() {
        val currentChannel = AppStoreHelper.getChannel()
        val channelList = AppStoreHelper.getChannelList()
        binding.channelValue.text = currentChannel
        binding.channelLayout.setOnClickListener {
            DialogHelper.showListDialog(this, channelList, "应用市场渠道", object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    // The chosen channel is applied to AppStoreHelper, saved under "debugChannel"
                    // and shown in the row.
                    AppStoreHelper.setChannel(channelList[position])
                    UserPrefs.putString2("debugChannel", channelList[position])
                    binding.channelValue.text = channelList[position]
                }
            })
        }
    }

    private fun setupVipGuide() {
        binding.vipGuideLayout.setOnClickListener {
            // The lambda is the fallback that runs when the request reports an error, and it only
            // shows a toast.
            fetchPayRecommend {
                Toast.makeText(this, "返回VIP推荐引导后继续下一步...", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupResetGuide() {
        binding.resetGuideLayout.setOnClickListener {
            resetGuideFlags()
            Toast.makeText(this, "已重置引导", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setUpUserGuide() {
        binding.userGuideLayout.setOnClickListener {
            startActivity(GuideInfoActivity::class.java)
        }
    }

    private fun fetchPayRecommend(onFallback: () -> Unit) {
        // The loading dialog shown here is dismissed in the callback's onFinish.
        showLoadingDialog()
        HttpUtil.fetchPayRecommend(object : HttpCallback<Any?>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun showError(errorNo: Int, strMsg: String) {
                onFallback()
            }

            override fun onSuccess2(data: Any?) {
                handleRecommend(data as PayRecommendModel)
            }

            fun handleRecommend(result: PayRecommendModel) {
                result.recommend = true
                if (result.recommend == true) {
                    Intent(this@DebugActivity, PayRecommendActivity::class.java).apply {
                        putExtra("model", result)
                        // The model goes in the "model" extra, and the screen opens with request
                        // code 0.
                        startActivityForResult(this, 0)
                    }
                } else {
                    onFallback()
                }
            }
        })
    }
}
