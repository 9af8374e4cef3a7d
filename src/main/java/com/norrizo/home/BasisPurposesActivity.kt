/*
 * Runs a stepped onboarding flow over one list container. loadBasisData fetches BasisDataBean
 * once, and proceed renders the screen that matches the step counter. Step 0 lists professions and
 * step 1 lists purposes; a section that is null is skipped through advanceStep. Each list enables
 * the Next button only after a single item is picked, and Next increments step and calls proceed
 * again. At step 2 or higher, the picked ids are submitted and the screen either closes with an
 * event or routes by the stored level. Back presses also sign out a visitor account.
 */
package com.norrizo.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BaseData
import com.norrizo.bean.BasisDataBean
import com.norrizo.bean.BasisDataItemBean
import com.norrizo.bean.User
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.runAfterDelay
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.BaseDataEvent
import com.norrizo.http.HttpUtil
import app.binding.BasisPurposesBinding as ActivityBasisPurposesBinding
import app.binding.BasisPurposesItemBinding as AdapterBasisPurposesBinding
import dialog.ViewAnimations
import http.HttpCallback
import util.NetworkUtils
import util.UserPrefs

/**
 * Onboarding flow — three stepped screens:
 *   Step 0: Profession selection  (basisData.profession)
 *   Step 1: Study-purpose selection (basisData.purposes)
 *   Step 2: Submit & navigate (send the selection to the server, then close or start CourseIndexActivity / MainActivity)
 */
class BasisPurposesActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view; in initPage that
     * happens either at the night-mode check or at the toolbar setup.
     */
    private val binding by lazy {
        ActivityBasisPurposesBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * 0 means profession, 1 means purpose, and any higher value means submit and route. Only
     * advanceStep changes it.
     */
    private var step = 0
    /**
     * Null until the fetch succeeds. While it is null, proceed treats both sections as absent and
     * advances toward submission.
     */
    private var basisData: BasisDataBean? = null

    // Selected IDs that will be sent to the server in step 2
    private var professionId: String? = null
    /**
     * Both ids stay null until the user taps an item, and submitSelection turns null into an empty
     * string.
     */
    private var purposeId: String? = null
    // Local cache of the selected purpose item (for event delivery)
    private var selectedPurpose: BaseData? = null

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun initPage(savedInstanceState: Bundle?) {
        this.logScreenView("MyGoal")
        // In night mode the fixed dark background replaces the layout's own color.
        if (UserPrefs.isNightMode()) {
            binding.contentRootLayout.setBackgroundColor(Color.parseColor("#222223"))
        }

        binding.tooBarLayout.iconBack.setImageResource(R.mipmap.back_black)
        binding.tooBarLayout.iconBack.visibility = View.VISIBLE
        binding.tooBarLayout.iconBack.setOnClickListener { onBackClicked(it) }
        binding.nextAction.setOnClickListener { onNextClicked(it) }

        loadBasisData()

        // This hides and disables only the toolbar icon; setInvisible keeps its layout space. The
        // system back press still goes through onBackPressed.
        val hideBack = intent.stringExtra("noBack") == "noBack"
        if (hideBack) {
            binding.tooBarLayout.iconBack.setInvisible()
            binding.tooBarLayout.iconBack.isEnabled = false
        }
    }

    override fun needsEventBus(): Boolean = false

    // ─── Data loading ─────────────────────────────────────────────────────────

    private fun loadBasisData() {
        // Without network the call returns silently and no step is rendered.
        if (!NetworkUtils.checkNetwork(this)) return
        HttpUtil.getBasisData(object : HttpCallback<BasisDataBean>(this) {
            override fun onSuccess2(t: BasisDataBean) {
                basisData = t
                // Rendering starts at the current step, which is still 0 right after launch.
                proceed()
            }
        })
    }

    // ─── Step flow ────────────────────────────────────────────────────────────

    /** Entry point after data is ready. Routes to the correct step renderer. */
    private fun proceed() {
        when (step) {
            0 -> {
                val profession = basisData?.profession
                // A missing profession section moves straight to step 1 without user input.
                if (profession != null) renderProfessionItems(profession) else advanceStep()
            }
            1 -> {
                val purposes = basisData?.purposes
                if (purposes != null) renderPurposeItems(purposes) else advanceStep()
            }
            else -> {
                // The request is not awaited; the code below finishes or navigates right away,
                // whatever the reply.
                submitSelection()
                // "isSelect" mode posts the picked purpose (only if one was chosen) and closes
                // instead of routing onward.
                if (intent.getBooleanExtra("isSelect", false)) {
                    // Selection mode — post the chosen purpose and close
                    selectedPurpose?.let { postEvent(BaseDataEvent(it, 0)) }
                    finish()
                } else {
                    // A stored level of -1 (the default) or 0 routes to CourseIndexActivity with
                    // isSelect true and leaves this activity open. A level of 3 opens MainActivity
                    // and finishes this one.
                    val currentLevel = UserPrefs.getInt2("local_current_level", -1)
                    if (currentLevel <= 0) {
                        // No level chosen yet: go to level selection
                        val bundle = Bundle().apply { putBoolean("isSelect", true) }
                        this.startActivityWithBundle(CourseIndexActivity::class.java, bundle)
                    } else {
                        // Level already set: go straight to main
                        this.startActivity(MainActivity::class.java)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Incrementing before proceed makes a null section fall through to the next step in one call
     * chain.
     */
    private fun advanceStep() {
        step += 1
        proceed()
    }

    // ─── Step 0: Profession ───────────────────────────────────────────────────

    private fun renderProfessionItems(data: BasisDataItemBean) {
        // Next starts disabled with the weak background and is re-enabled only by
        // onProfessionSelected.
        binding.nextAction.setBackgroundResource(com.norrizo.R.drawable.btn_them_weak)
        binding.nextAction.isEnabled = false
        binding.titleMessageView.text = data.title
        // This clears the previous step's rows, because both steps share contentLayout.
        binding.contentLayout.removeAllViews()

        // The index staggers the animations by 100 ms per row: the third row (index 2) starts
        // after 200 ms.
        var index = 0
        data.items?.forEach { item ->
            val itemBinding = AdapterBasisPurposesBinding.inflate(
                LayoutInflater.from(binding.contentLayout.context),
                binding.contentLayout,
                false
            )
            binding.contentLayout.addView(itemBinding.root)
            itemBinding.iconBig.show2()
            itemBinding.iconBig.loadImageOrIgnore(item.icon)
            itemBinding.title.text = item.label
            itemBinding.root.setOnClickListener { onProfessionSelected(item, itemBinding, it) }
            // The row stays hidden but keeps its layout slot until its delayed animation runs.
            itemBinding.root.setInvisible()
            val delay = index * 100
            this.runAfterDelay(delay.toLong()) { playProfessionAnimation(itemBinding) }
            index++
        }
    }

    private fun onProfessionSelected(
        item: BaseData,
        itemBinding: AdapterBasisPurposesBinding,
        view: View
    ) {
        // Every child was inflated from the same item layout, so bind works on each one; clearing
        // all check marks keeps the choice to a single item.
        for (i in 0 until binding.contentLayout.childCount) {
            AdapterBasisPurposesBinding.bind(binding.contentLayout.getChildAt(i)).select.setGone()
        }
        professionId = item.id
        // The profession id is also stored as an int under "local_purpose"; a non-numeric id makes
        // toInt throw.
        UserPrefs.putInt2("local_purpose", item.id.toInt())
        itemBinding.select.show2()
        binding.nextAction.isEnabled = true
        binding.nextAction.setBackgroundResource(com.norrizo.R.drawable.btn_them)
    }

    private fun playProfessionAnimation(itemBinding: AdapterBasisPurposesBinding) {
        ViewAnimations.slideUpInSlow(itemBinding.root)
    }

    // ─── Step 1: Purpose ──────────────────────────────────────────────────────

    private fun renderPurposeItems(data: BasisDataItemBean) {
        binding.nextAction.setBackgroundResource(com.norrizo.R.drawable.btn_them_weak)
        binding.nextAction.isEnabled = false
        binding.titleMessageView.text = data.title
        binding.contentLayout.removeAllViews()

        var index = 0
        data.items?.forEach { purpose ->
            val itemBinding = AdapterBasisPurposesBinding.inflate(
                LayoutInflater.from(binding.contentLayout.context),
                binding.contentLayout,
                false
            )
            binding.contentLayout.addView(itemBinding.root)
            // Purpose rows use the small icon view, while profession rows use iconBig; a null
            // label shows as empty text.
            itemBinding.icon.show2()
            itemBinding.icon.loadImageOrIgnore(purpose.icon)
            itemBinding.title.text = purpose.label ?: ""
            itemBinding.root.setOnClickListener { onPurposeSelected(purpose, itemBinding, it) }
            itemBinding.root.setInvisible()
            val delay = index * 100
            this.runAfterDelay(delay.toLong()) { playPurposeAnimation(itemBinding) }
            index++
        }
    }

    private fun onPurposeSelected(
        purpose: BaseData,
        itemBinding: AdapterBasisPurposesBinding,
        view: View
    ) {
        // Same single-selection reset as for professions.
        for (i in 0 until binding.contentLayout.childCount) {
            AdapterBasisPurposesBinding.bind(binding.contentLayout.getChildAt(i)).select.setGone()
        }
        purposeId = purpose.id
        // The whole item is kept so that isSelect mode can post it in a BaseDataEvent.
        selectedPurpose = purpose
        itemBinding.select.show2()
        binding.nextAction.isEnabled = true
        binding.nextAction.setBackgroundResource(com.norrizo.R.drawable.btn_them)
    }

    private fun playPurposeAnimation(itemBinding: AdapterBasisPurposesBinding) {
        ViewAnimations.slideUpInSlow(itemBinding.root)
    }

    // ─── Step 2: Submit ───────────────────────────────────────────────────────

    private fun submitSelection() {
        // Nulls are sent as empty strings, for example when a section was skipped.
        val pId = purposeId ?: ""
        val prId = professionId ?: ""
        HttpUtil.updateBasisData(pId, prId, object : HttpCallback<User>(this) {
            // The reply is ignored; navigation in proceed has already happened.
            override fun onSuccess2(t: User) {
            }
        })
    }

    // ─── Click handlers ───────────────────────────────────────────────────────

    private fun onBackClicked(view: View) {
        // Finishes first, then signs out visitors, so a visitor lands on StartActivity.
        ActivityCompat.finishAfterTransition(this)
        handleVisitorLogout()
    }

    private fun onNextClicked(view: View) {
        advanceStep()
    }

    // ─── Visitor helper ───────────────────────────────────────────────────────

    private fun handleVisitorLogout() {
        // A "local_visitor" flag of 1 clears the stored user data and restarts at StartActivity;
        // any other value does nothing.
        if (UserPrefs.getInt2("local_visitor", 0) == 1) {
            UserPrefs.clearUserData()
            this.startActivity(StartActivity::class.java)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The system back press gets the same visitor sign-out as the toolbar icon.
        handleVisitorLogout()
    }
}
