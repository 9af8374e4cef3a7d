/*
 * Shows a detail screen for a BngBuy model fetched over HTTP, filling the toolbar, a test-status
 * header and several optional sections from it. initPage sets up the toolbar, avatar and test
 * button, then posts loadDetail onto contentLayout so the request starts after layout, when
 * contentLayout.width is available for the header height sums. loadDetail passes the parsed model
 * to bindModel. The same path runs again whenever an HSKTestFinishedEvent arrives on the main
 * thread. The access row either forwards to UnitActivity with this activity's extras or opens the
 * VIP page.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import http.HttpCallback
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BngBuy
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setImageResource
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.openVipPage
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.HSKTestFinishedEvent
import com.norrizo.hsktest.HSKTestTipsActivity
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.adapter.BngDetailDifferentAdapter
import com.norrizo.passhsk.adapter.BngDetailGuaranteedAdapter
import com.norrizo.passhsk.adapter.BngDetailPackageAdapter
import app.binding.ActivityBngDetailBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.section.ExperiencePagerAdapter
import util.UserPrefs

class BngDetailActivity : BaseActivity() {
    // Inflates the layout through the binding's static inflate method and sets it as content view
    private val binding by lazy {
        (ActivityBngDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBngDetailBinding).also { setContentView(it.root) }
    }
    /**
     * Locale.ENGLISH keeps the formatted date digits ASCII whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)


    /**
     * Each call sends a new request, and only onSuccess2 is overridden here, so a failed request
     * never reaches bindModel and the views keep whatever they last showed.
     */
    private fun loadDetail() {
        HttpUtil.bngBuyDetail(object : HttpCallback<BngBuy>(this) {
            override fun onSuccess2(t: BngBuy) {
                bindModel(t)
            }
        })
    }

    /**
     * Optional sections are shown with show2 only when their part of the model is present, and
     * this method never hides them again.
     */
    private fun bindModel(model: BngBuy) {
        binding.tooBarLayout.toolBarTitle.setTextOrHide(model.title)
        binding.registerView.setTextOrHide(model.register)
        binding.suggestView.setTextOrHide(model.hsktest?.suggest)

        // The secure block appears only when secureH1 has text; secureH2 is then shown or hidden
        // on its own value.
        if (!model.hsktest?.secureH1.isNullOrEmpty()) {
            binding.secureLayout.show2()
            binding.secureH1View.setTextOrHide(model.hsktest?.secureH1)
            binding.secureH2View.setTextOrHide(model.hsktest?.secureH2)
        }

        // The listener captures this model, so a later bindModel call replaces it with the newer
        // access flag.
        binding.accessLayout.setOnClickListener {
            if (model.access) {
                val bundle = Bundle()
                // Copying the extras hands UnitActivity the same arguments this screen got, and
                // finish keeps the detail screen out of the back stack.
                if (intent.extras != null) {
                    bundle.putAll(intent.extras)
                }
                startActivityWithBundle(UnitActivity::class.java, bundle)
                finish()
            } else {
                openVipPage(true, source = "qsg_detail")
            }
        }

        // A null or non-positive testedAt means no test was taken. The header uses a 235:360 ratio
        // when tested and 205:360 when not, so a 1080 px wide contentLayout gives 705 px or 615
        // px.
        if (model.hsktest?.testedAt != null && (model.hsktest?.testedAt ?: 0) > 0) {
            binding.headView.layoutParams.height = (binding.contentLayout.width * 235) / 360
            binding.testStatus.text = getString(R.string.bng_detail_test_y)
            binding.testAgain.text = getString(R.string.bng_detail_test_again)
            binding.hskLevel.show2()
            // A positive level is put into hsk_format and shown in blue after the label; otherwise
            // the fixed hsk_format_1 text is used.
            if (model.hsktest?.testedLevel != null && (model.hsktest?.testedLevel ?: 0) > 0) {
                binding.hskLevel.setHtmlText(
                    "${getString(R.string.bng_detail_hsk_format)} <font color='#37A0FE'>${
                        String.format(
                            getString(R.string.hsk_format),
                            model.hsktest?.testedLevel
                        )
                    }</font>"
                )
            } else {
                binding.hskLevel.setHtmlText("<font color='#37A0FE'>${getString(R.string.hsk_format_1)}</font>")
            }
            // testedAt is in seconds, hence the multiplication by 1000. If formatting throws,
            // show2 is skipped and testTime stays as it was.
            try {
                binding.testTime.text = "${getString(R.string.bng_detail_test_time)}：${
                    dateFormat.format(
                        Date((model.hsktest?.testedAt ?: 0) * 1000L)
                    )
                }"
                binding.testTime.show2()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The not-tested layout uses the shorter header, and the button text invites a first
            // test.
            binding.headView.layoutParams.height = (binding.contentLayout.width * 205) / 360
            binding.testStatus.text = getString(R.string.bng_detail_test_n)
            binding.testAgain.text = getString(R.string.btn_start_test)
        }

        if (model.experience != null) {
            binding.experienceLayout.show2()
            binding.experienceTitle.setTextOrHide(model.experience?.title)
            binding.viewPager.adapter = ExperiencePagerAdapter(model.experience?.items)
            binding.indicatorView.setViewPager(binding.viewPager)
        }

        if (model.guaranteed != null) {
            binding.guaranteedLayout.show2()
            binding.guaranteedTitle.setTextOrHide(model.guaranteed?.title)
            binding.recyclerViewGuaranteed.layoutManager =
                LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
            binding.recyclerViewGuaranteed.adapter =
                BngDetailGuaranteedAdapter(model.guaranteed?.items)
        }

        if (model.different != null) {
            binding.differentLayout.show2()
            binding.differentTitle.setTextOrHide(model.different?.title)
            binding.differentSummary.setTextOrHide(model.different?.summary)
            binding.recyclerViewDifferent.layoutManager =
                LinearLayoutManager(this)
            binding.recyclerViewDifferent.adapter =
                BngDetailDifferentAdapter(this, model.different?.items)
        }


        if (model.packageX != null) {
            binding.packageLayout.show2()
            binding.packageTitle.setTextOrHide(model.packageX?.title)

            binding.recyclerViewPackage.layoutManager =
                LinearLayoutManager(this)

            binding.recyclerViewPackage.adapter =
                BngDetailPackageAdapter(model.packageX?.items)
        }

        if (model.team != null) {
            binding.teamLayout.show2()
            binding.teamTitle.setTextOrHide(model.team?.title)
            binding.teamSummary.setTextOrHide(model.team?.summary)
            if (!model.team?.image.isNullOrEmpty()) {
                binding.teamImage.show2()
                binding.teamImage.loadImageOrIgnore(model.team?.image)
            }
        }

        // This is posted so it runs after layout, when contentLayout.height includes the sections
        // just shown. That lets the background image stretch over the full content.
        binding.recyclerViewPackage.post {
            binding.bgView.layoutParams.height = binding.contentLayout.height
            binding.bgView.setImageResource(R.mipmap.bng_detail_bg)
        }
    }

    override fun initPage(bundle: Bundle?) {
        initToolbarIcon("", binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle, R.mipmap.back_black)
        // An empty local_avatar preference falls back to the bundled avatar image.
        if (UserPrefs.getString2("local_avatar").isEmpty()) {
            binding.avatarView.setImageResource(R.mipmap.avatar)
        } else {
            binding.avatarView.loadImageOrIgnore(UserPrefs.getString2("local_avatar"))
        }
        // This is deferred until contentLayout is laid out, because bindModel derives the header
        // height from its width.
        binding.contentLayout.post { loadDetail() }
        // Finishing the test posts HSKTestFinishedEvent, which is handled below to reload this
        // screen.
        binding.testAgain.setOnClickListener {
            this.startActivityIfLoggedIn(HSKTestTipsActivity::class.java)
        }
    }

    /**
     * Runs on the main thread so bindModel can touch views directly after the refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HSKTestFinishedEvent) {
        loadDetail()
    }

    override fun needsEventBus(): Boolean {
        return true
    }
}
