/*
 * Shows a local PDF file named by the intent, with a page counter and a share button in the
 * toolbar. initPage sets the toolbar title, then loads the file only when its path ends in ".pdf".
 * A load error code of -1 deletes the file and closes the screen. Sharing builds a send intent
 * that carries the file name as text and, when the file exists, a FileProvider content URI as the
 * stream, then opens a chooser.
 */
package com.norrizo

import com.norrizo.comm.logAnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import app.binding.PdfActivityBinding
import com.norrizo.comm.stringExtra
import com.norrizo.comm.showToastRes
import java.io.File
import android.view.LayoutInflater

class PDFActivity : BaseActivity() {
    // Inflates the layout through the binding's static inflate method and sets it as the content view
    private val binding by lazy {
        val viewBinding = PdfActivityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as PdfActivityBinding
        // The content view is set on the first read of binding, which happens in initPage's
        // initToolbarTitle call, before anything else touches the layout.
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun needsEventBus(): Boolean {
        return false
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitle(
            intent.stringExtra("title"),
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )
        val filePath = intent.stringExtra("filePath")
        // The check is case-sensitive, so a path such as "a.PDF" loads nothing and never wires the
        // share button.
        if (filePath.endsWith(".pdf")) {
            val file = File(filePath)
            try {
                // The page text is written as given by the view's callback, so page 3 of 10 shows
                // as "3/10".
                binding.pdfView.fromFile(file)
                    .onError { onLoadError(file, it) }
                    .onPageChange { page, pageCount ->
                        binding.pageMessage.text = "$page/$pageCount"
                    }
                    .load()
                // The share button is set up only after load() returns without throwing.
                binding.tooBarLayout.iconRight.setImageResource(R.mipmap.icon_share_white)
                binding.tooBarLayout.iconRight.visibility = View.VISIBLE
                binding.tooBarLayout.iconRight.setOnClickListener {
                    sharePdf(file, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToastRes(R.string.msg_error_file)
                file.delete()
            }
        }
    }

    /**
     * it is the error code from the view. Only -1 is acted on, and any other value is ignored.
     */
    private fun onLoadError(file: File, it: Int) {
        if (it == -1) {
            showToastRes(R.string.msg_error_file)
            file.delete()
            finish()
        }
    }

    private fun sharePdf(file: File, it: View?) {
        try {
            this.logAnalyticsEvent("um_gift_pdf_share_click")
            val intent = Intent(Intent.ACTION_SEND).apply {
                data = Uri.parse("maillto:")
                putExtra(Intent.EXTRA_TEXT, file.name)
                type = "application/octet-stream"
                // getUriForFile throws when the file lies outside the provider's configured paths.
                // Catching that here still sends the intent, with the file name but no stream.
                try {
                    if (file.exists()) {
                        val uri: Uri? = FileProvider.getUriForFile(
                            this@PDFActivity, "com.norrizo.my.fileprovider", file
                        )
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Any exception while building or launching the chooser is logged and shown as the
            // share error toast.
            startActivity(Intent.createChooser(intent, "Email"))
        } catch (e: Exception) {
            e.printStackTrace()
            showToastRes(R.string.msg_error_share)
        }
    }
}
