/*
 * Shows one homework lesson: each time the screen resumes it requests the lesson for the "id"
 * intent extra, then fills the cover image, the title text and the item list from the reply. The
 * first access to binding, here in initPage, also installs the content view. initPage shows the
 * loading dialog, and the callback's onFinish dismisses it.
 */
package com.norrizo.homework

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.HomeworkLessonBinding
import com.norrizo.BaseActivity
import com.norrizo.bean.HomeworkLessonItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.stringExtra
import com.norrizo.homework.adapter.HomeworkLessonItemAdapter
import com.norrizo.http.HttpUtil
import http.HttpCallback

class HomeWorkLessonActivity : BaseActivity() {
    override fun needsEventBus() = false

    private val lessonId by lazy { intent.stringExtra("id") }

    // Inflates the binding reflectively and installs it as the content view
    private val binding by lazy {
        val inflated = HomeworkLessonBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as HomeworkLessonBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(bundle: Bundle?) {
        binding.iconBack.setOnClickListener { finish() }
        showLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the lesson when the user returns from another
        // screen.
        loadLesson()
    }

    private fun loadLesson() {
        HttpUtil.getHomeworkLesson(lessonId, object : HttpCallback<HomeworkLessonItem>() {
            override fun onSuccess2(t: HomeworkLessonItem) {
                bindLesson(t)
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    private fun bindLesson(t: HomeworkLessonItem) {
        binding.lessonImageView.loadImageOrIgnore(t.cover)
        binding.lessonContentView.text = t.name ?: ""

        // With a null lesson list, no adapter is set and the list keeps its previous contents.
        t.lesson?.let {
            binding.recyclerView.adapter = HomeworkLessonItemAdapter(it)
        }
    }
}
