/*
 * Lists AI chat sessions under two tabs: free questions ("question") and class assistant
 * ("lesson_assistant"). Tapping a tab sets its alpha to 1 and dims the other tab to 0.5. loadList
 * then shows a loading dialog and asks the list view to load that type. initPage loads the free
 * tab first.
 */
package com.norrizo.ai

import android.os.Bundle
import android.view.LayoutInflater
import com.norrizo.BaseActivity
import app.binding.QaChatListBinding as ActivityQaChatListBinding

class QaChatListActivity : BaseActivity() {

    // Inflates the binding reflectively and makes it the content view on first access
    private val binding: ActivityQaChatListBinding by lazy {
        val inflated = ActivityQaChatListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityQaChatListBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initPage(savedInstanceState: Bundle?) {

        binding.back.setOnClickListener { onBackClick() }

        binding.tableFreeView.setOnClickListener { onFreeTabClick() }

        binding.tableClassView.setOnClickListener { onClassTabClick() }

        loadList("question")

    }

    private fun onFreeTabClick() {

        binding.tableFreeView.setAlpha(1f)
        binding.tableClassView.setAlpha(0.5f)
        loadList("question")
    }

    private fun onClassTabClick() {

        binding.tableClassView.setAlpha(1f)
        binding.tableFreeView.setAlpha(0.5f)
        loadList("lesson_assistant")
    }

    private fun loadList(type: String) {
        showLoadingDialog()
        // This trailing lambda is the only place that dismisses the loading dialog, so the dialog
        // stays up until the list view invokes it.
        binding.qaChatListView.load(type) {
            onListRetry()
        }
    }

    private fun onListRetry() {
        dismissLoadingDialog()
    }

    private fun onBackClick() {
        finish()
    }
}
