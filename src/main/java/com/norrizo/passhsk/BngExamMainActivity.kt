/*
 * Shows the exam entry screen. It reads the launch intent's type, title and task_id extras, logs a
 * screen view, adds a level-specific exam table, and sets up a start button that passes the same
 * extras on to the next exam screen. The view binding is created on first use, and that first use
 * also sets the content view, so all view work happens through the lazy binding inside initPage.
 * Pull-to-refresh only shows its header and closes it after a second, and the screen finishes
 * itself once the button routes onward.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.BngExamMainActivityBinding as ActivityBngExamMainBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setupRefresh
import dialog.OnRefreshListener
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.UserPrefs

class BngExamMainActivity : BaseActivity() {
    // Inflates the view binding reflectively and makes its root the content view
    private val binding by lazy {
        // inflate is the binding's static factory, so invoke gets null as its receiver; the layout
        // only becomes the content view when binding is first read inside initPage.
        val inflated = ActivityBngExamMainBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBngExamMainBinding
        setContentView(inflated.root)
        inflated
    }
    override fun needsEventBus(): Boolean {
        return false
    }


    override fun initPage(savedInstanceState: Bundle?) {
        when (intent.stringExtra("type")) {
            "1" -> logScreenView("Companion_UnitTest_Start")
            "2" -> logScreenView("Companion_PastExams_Start")
            else -> {

            }
        }
        // The stored level is matched as text, so only 1 to 6 add a table and any other value
        // leaves the table area empty; with no stored level the default 1 gives exam_table_1.
        when (UserPrefs.getInt2("local_current_level", 1).toString()) {
            "1" -> binding.examTableView.examTableContent.addView(
                LayoutInflater.from(this)
                    .inflate(R.layout.exam_table_1, null)
            )

            "2" -> binding.examTableView.examTableContent.addView(
                LayoutInflater.from(this)
                    .inflate(R.layout.exam_table_2, null)
            )

            "3" -> binding.examTableView.examTableContent.addView(
                LayoutInflater.from(this)
                    .inflate(R.layout.exam_table_3, null)
            )

            "4" -> binding.examTableView.examTableContent.addView(
                LayoutInflater.from(this)
                    .inflate(R.layout.exam_table_4, null)
            )

            "5" -> binding.examTableView.examTableContent.addView(
                LayoutInflater.from(this)
                    .inflate(R.layout.exam_table_5, null)
            )

            "6" -> binding.examTableView.examTableContent.addView(
                LayoutInflater.from(this)
                    .inflate(R.layout.exam_table_6, null)
            )
        }

        initToolbarTitle(
            intent.stringExtra("title"),
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )
        binding.examTitle.setTextOrHide(intent.stringExtra("title"))
        // stringExtra yields a non-null String here, so a missing task_id counts as empty and the
        // button keeps the label from its layout.
        if (intent.stringExtra("task_id").isNotEmpty()) {
            binding.startExam.text = getString(R.string._continue)
        }
        setupRefresh(this, binding.ptrFrame, object : OnRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Nothing is reloaded; the refresh header is simply dismissed after 1000 ms.
                binding.ptrFrame.postDelayed({ binding.ptrFrame.refreshComplete() }, 1000)
            }
        })
        binding.startExam.setOnClick {
            // With a task_id, types 1 and 2 append the mun extra to the event name (type 2 with
            // mun 3 logs Courses_StartTest_PastExams3), then go straight to BngExamActivity;
            // without one, the ready screen comes first, and both targets receive all of this
            // screen's extras.
            if (intent.stringExtra("task_id").isNotEmpty()) {
                when (intent.stringExtra("type")) {
                    "1" -> logAnalyticsEvent("Courses_StartTest_UnitTest${intent.stringExtra("mun")}")
                    "2" -> logAnalyticsEvent("Courses_StartTest_PastExams${intent.stringExtra("mun")}")
                }
                startActivityWithExtras(BngExamActivity::class.java, intent.extras)
            } else {
                logAnalyticsEvent("Courses_ContinueTest")
                startActivityWithExtras(BngExamReadyActivity::class.java, intent.extras)
            }
            // Finishing removes this screen from the back stack, so going back from the next
            // screen skips it.
            finish()
        }
    }
}
