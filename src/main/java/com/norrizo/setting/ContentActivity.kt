/*
 * Shows a title and a body of text taken from the launching intent's "title" and "content" extras,
 * with a back icon that closes the screen.
 */
package com.norrizo.setting

import android.os.Bundle
import com.norrizo.BaseActivity
import com.norrizo.comm.stringExtra
import com.norrizo.comm.setTextOrHide
import app.binding.ActivityContentBinding

class ContentActivity : BaseActivity() {
    /**
     * Inflating the binding on first access also sets it as the content view.
     */
    private val binding by lazy {
        ActivityContentBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // 设置返回按钮监听器
        binding.iconBack.setOnClickListener {
            finish()
        }

        // 设置标题和内容
        binding.toolBarTitle.setTextOrHide(intent.stringExtra("title"))
        binding.contentTextView.setTextOrHide(intent.stringExtra("content"))
    }
}
