/*
 * Shows a homework lesson's sections and opens the one the user taps. Each resume requests the
 * sections for the "id" extra; SectionsCallback binds the header and the list and attaches a
 * SectionClickListener. A tap checks the section's access and unlock flags. startSectionWithCheck
 * then resolves any other unfinished task kept in SectionDataStore. Last, handleSectionAction
 * either follows the section's action link or, within the learning-time limit, lets
 * openSectionByType start the screen for its type with a bundle of section data.
 */
package com.norrizo.homework

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ActivityHomeworkLessonDetailBinding
import app.systemclass.ui.LiveSectionAdapter
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.HomeworkLessonSection
import com.norrizo.bean.UnitLessonSection
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.showToastRes
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.home.UpdateVersionActivity
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.SectionListActivity
import com.norrizo.passhsk.SectionStartActivity
import dialog.DialogHelper
import http.HttpCallback
import study.LearnDurationManager
import util.SectionDataStore
import com.norrizo.comm.goToController

class HomeWorkLessonDetailActivity : BaseActivity() {
    override fun needsEventBus() = false

    private val lessonId by lazy { intent.stringExtra("id") }

    // Inflates the binding reflectively and installs it as the content view
    private val binding by lazy {
        val inflated = ActivityHomeworkLessonDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHomeworkLessonDetailBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(bundle: Bundle?) {
        binding.iconBack.setOnClickListener { finish() }
        showLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        loadSections()
    }

    private fun loadSections() {
        HttpUtil.getHomeworkLessonSection(lessonId, SectionsCallback())
    }

    private fun bindSections(t: HomeworkLessonSection, callback: SectionsCallback) {
        binding.lessonImageView.loadImageOrIgnore(t.course?.cover)
        binding.lessonContentView.text = t.name ?: ""

        t.sections?.let {
            val adapter = LiveSectionAdapter(this, it, false)
            binding.recyclerView.adapter = adapter

            adapter.listener = SectionClickListener(t, callback, this)
        }

        // Without a course, or without its color or alpha, the header falls back to #FD9F4F at
        // alpha 0.7.
        binding.topBgView.setBackgroundColor(Color.parseColor(t.course?.bgColor ?: "#FD9F4F"))
        binding.topBgView.alpha = t.course?.bgAlpha ?: 0.7f
    }

    /**
     * Inner, so it can reach bindSections and dismissLoadingDialog; it passes itself to
     * bindSections so the click listener can read the context the callback holds.
     */
    inner class SectionsCallback : HttpCallback<HomeworkLessonSection>(this@HomeWorkLessonDetailActivity) {
        override fun onSuccess2(t: HomeworkLessonSection) {
            bindSections(t, this)
        }

        override fun onFinish() {
            dismissLoadingDialog()
        }
    }

    class SectionClickListener(
        private val lessonSection: HomeworkLessonSection,
        private val callback: SectionsCallback,
        private val activity: HomeWorkLessonDetailActivity
    ) : LiveSectionAdapter.OnItemClickListener {
        /**
         * i indexes lessonSection.sections, which is non-null here because the listener is
         * attached only inside the sections?.let block.
         */
        override fun onItemClick(i: Int, progress: String) {
            val section = lessonSection.sections!![i]
            // For access sections the unlock check runs only through
            // LearnDurationManager.runIfWithinLimit, and nothing happens if the callback has no
            // context; other sections are checked at once. A locked section only shows a toast.
            if (section.access) {
                callback.context?.let { context ->
                    LearnDurationManager.runIfWithinLimit(context) {
                        if (section.unlock) {
                            activity.startSectionWithCheck(i, section, progress)
                        } else {
                            activity?.showToastRes(R.string.tips_lock_message_lesson)
                        }
                    }
                }
            } else if (section.unlock) {
                activity.startSectionWithCheck(i, section, progress)
            } else {
                activity?.showToastRes(R.string.tips_lock_message_lesson)
            }
        }
    }

    private fun startSectionWithCheck(position: Int, section: UnitLessonSection, progress: String) {
        val task = SectionDataStore.findCurrentUnfinished()
        val adapter = binding.recyclerView.getAdapter()
        // True when the section has no user task or its task has no lastAccuracy yet.
        val submitted = section.userTask == null || section.userTask?.lastAccuracy == null
        // Only a stored unfinished task with a different task id interrupts; a matching or absent
        // task falls through with the given progress.
        if (task != null && section.userTask?.task_id != task.task_id) {
            // A stored task with index <= 0 is discarded silently; otherwise the user confirms in
            // a dialog before it is deleted. Either way the section starts with empty progress.
            if (task.index!! <= 0) {
                SectionDataStore.deleteUserUnfinished()
                // The last-item flag is the last adapter position plus the submitted condition,
                // e.g. 5 items, position 4, no lastAccuracy gives true. With no adapter the count
                // defaults to 1, so position 0 counts as last.
                handleSectionAction(section, position == (adapter?.itemCount ?: 1) - 1 && submitted, "")
                return
            }
            val content = getString(R.string.change_study)
            DialogHelper.showMessageDialog(this, content, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(i: Int) {
                    SectionDataStore.deleteUserUnfinished()
                    handleSectionAction(section, position == (adapter?.itemCount ?: 1) - 1 && submitted, "")
                }

            })

        } else {
            handleSectionAction(section, position == (adapter?.itemCount ?: 1) - 1 && submitted, progress)
        }
    }

    private fun handleSectionAction(section: UnitLessonSection, lastItem: Boolean, progress: String) {
        // A non-empty action link is opened with goToController and bypasses the learning-time
        // limit check.
        if (section.action.isNotEmpty()) {
            goToController(section.action, Uri.parse(section.action), this)
        } else {
            LearnDurationManager.runIfWithinLimit(this) {
                openSectionByType(section, lastItem, progress)
            }
        }
    }

    /**
     * Types outside the listed set open UpdateVersionActivity instead of a section screen.
     */
    private fun openSectionByType(m: UnitLessonSection, isLastItem: Boolean, progress: String) {
        when (m.type) {
            "word", "grammar", "discern", "wordexercise", "exercise", "subjective", "sprint", "complex" -> {
                val bundle = Bundle()
                if (m.type == "subjective") {
                    bundle.putBoolean("isSubjective", true)
                }
                bundle.putString("type", m.type)
                bundle.putInt("duration", m.data?.duration ?: 0)
                bundle.putString("type_alias", m.type_alias ?: "")
                bundle.putString("sid", m.id)
                bundle.putString("mid", m.materialId)
                bundle.putString("lid", m.lessonId)
                bundle.putString("data_ver", m.data_ver)
                bundle.putBoolean("isLastItem", isLastItem)
                bundle.putString("sectionTitle", m.title)

                val taskId = m.userTask?.task_id
                // task_id is added only when non-empty, and highAccuracy only when present, as the
                // string of its toInt() value.
                if (!taskId.isNullOrEmpty()) {
                    bundle.putString("task_id", taskId)
                }
                val highAcc = m.userTask?.highAccuracy
                if (highAcc != null) {
                    bundle.putString("highAccuracy", highAcc.toInt().toString())
                }

                // Of the listed types, only word, grammar and discern pass this check, and only
                // when the task has a lastAccuracy; those open SectionListActivity with progress.
                // All other cases open SectionStartActivity.
                if (m.userTask?.lastAccuracy != null &&
                    m.type != "exercise" && m.type != "subjective" &&
                    m.type != "wordexercise" && m.type != "sprint" && m.type != "complex"
                ) {
                    bundle.putString("progress", progress)
                    this.startActivityWithBundle(SectionListActivity::class.java, bundle)
                } else {
                    startActivityWithExtras(SectionStartActivity::class.java, bundle)
                }
            }

            else -> {
                startActivity(UpdateVersionActivity::class.java)
            }
        }
    }
}
