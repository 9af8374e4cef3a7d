/*
 * Shows the outcome of an exam submission, taken from the intent extras "messages" and "success",
 * and sets up the one action button to match. On success the button deletes the stored exam test
 * record for the "id" extra, closes every ExamTestReadyActivity through ActivityStack, and
 * finishes. On failure the button resubmits the same record through BaseActivity's
 * submitExamRecord and calls showResult again with the new outcome. The screen can therefore
 * switch between the two states any number of times.
 */
package com.norrizo.exam

import android.os.Bundle
import app.binding.ActivityExamTestResultBinding
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.bean.Messages
import com.norrizo.comm.stringExtra
import dialog.ActivityStack
import util.SectionDataStore

class ExamTestResultActivity : BaseActivity() {

    private lateinit var messages: Messages

    /**
     * The first access inflates the layout and sets it as the content view, so the first
     * showResult call is what attaches it.
     */
    private val binding: ActivityExamTestResultBinding by lazy {
        ActivityExamTestResultBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun needsEventBus(): Boolean = false

    override fun initPage(savedInstanceState: Bundle?) {
        // The cast fails if the extra is missing or is not a Messages, so callers must always
        // supply it.
        messages = intent.getSerializableExtra("messages") as Messages
        val success = intent.getBooleanExtra("success", false)
        showResult(success)
    }

    private fun showResult(success: Boolean) {
        if (success) {
            binding.topMessage.text = messages.submitSuccess
            binding.topIcon.setImageResource(com.norrizo.R.mipmap.success)
            binding.actionBtn.setBackgroundResource(com.norrizo.R.drawable.exam_test_download_success)
            binding.actionBtn.text = messages.accept

            binding.actionBtn.setOnClickListener {
                // The record is looked up at click time. If none matches, nothing is deleted, but
                // the screens still close.
                val record = SectionDataStore.findExamTestRecord(intent.stringExtra("id"))
                if (record != null) {
                    App.instance.daoSession?.examTestRecordDao?.delete(record)
                }
                ActivityStack.getInstance().finishActivitiesOfClass(ExamTestReadyActivity::class.java)
                finish()
            }
        } else {
            binding.topMessage.text = messages.submitError
            binding.topIcon.setImageResource(com.norrizo.R.mipmap.error)
            binding.actionBtn.setBackgroundResource(com.norrizo.R.drawable.exam_test_download_error)
            binding.actionBtn.text = messages.retransmit

            binding.actionBtn.setOnClickListener {
                val record = SectionDataStore.findExamTestRecord(intent.stringExtra("id"))
                // Both flags are set through safe calls, so a null record is still handed to
                // submitExamRecord unchanged.
                record?.submitted = 1
                record?.isAsync = false
                submitExamRecord(record, object : BaseActivity.ExamSubmitListener {
                    override fun onExamSubmitResult(success: Boolean) {
                        // Re-rendering also replaces this click listener with the one for the new
                        // outcome.
                        showResult(success)
                    }
                })
            }
        }
    }
}
