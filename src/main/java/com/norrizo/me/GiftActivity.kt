/*
 * Shows a gift page with a scroll-tinted toolbar and a list loaded from HttpUtil.getGiftList.
 * MaterialsEvent messages are handled on the main thread. Each event maps to a file in the cache's
 * materials folder, which is opened in PDFActivity if it is already there, or downloaded first and
 * then opened. The loading dialog covers only the download, and the lazy binding sets the content
 * view the first time initPage touches it.
 */
package com.norrizo.me

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.PDFActivity
import com.norrizo.R
import adapter.GiftAdapter
import app.binding.ActivityGiftBinding
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.MaterialsEvent
import http.HttpCallback
import com.norrizo.http.HttpUtil
import com.norrizo.comm.DownloadCallBack
import util.FileDownloader
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.htmlFormat
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftActivity : BaseActivity() {
    /**
     * Reflection inflates ActivityGiftBinding, and setContentView runs once, on the first read.
     */
    private val binding by lazy {
        val inflate = ActivityGiftBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        )
        val binding =
            inflate.invoke(null, layoutInflater) as ActivityGiftBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Passes the title and the absolute file path to PDFActivity under the keys "title" and
     * "filePath".
     */
    private fun openPdfViewer(fileDownload: File, name: String) {
        val bundle = Bundle()
        bundle.putString("title", name)
        bundle.putString("filePath", fileDownload.absolutePath)
        startActivityWithBundle(PDFActivity::class.java, bundle)
    }

    private fun loadGiftList() {
        // onPage casts the payload to a list and replaces the adapter with a new GiftAdapter each
        // time it is called.
        HttpUtil.getGiftList(object : HttpCallback<Any>(this) {
            override fun onPage(data: Any, canLoadMore: Boolean) {
                showGifts(data as ArrayList<*>, canLoadMore)
            }

            fun showGifts(list: ArrayList<*>, canLoadMore: Boolean) {
                binding.listView.adapter = GiftAdapter(this@GiftActivity, list)
            }
        })
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // 首先设置标题样式
        initToolbarTitle(
            "", binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle
        )
        binding.tooBarLayout.toolBarTitle.text = htmlFormat(getString(R.string.gift_title))
        
        // 设置滚动监听来改变背景色
        val white = this.getColorCompat(R.color.clear)
        val toolBarBg = this.getColorCompat(R.color.theme_gift)
        // Switches on scroll position: at scrollY 351 the toolbar takes theme_gift, and at 350 or
        // below it goes back to the clear colour.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> 
            if (binding.scrollView.scrollY > 350) {
                binding.tooBarLayout.toolBar.setBackgroundColor(toolBarBg)
            } else {
                binding.tooBarLayout.toolBar.setBackgroundColor(white)
            }
        })
        
        // 头部图片最小高度按106:75比例设置
        binding.headImage.setMinimumHeight(
            (App.screenWidth * 106) / 75
        )
        
        loadGiftList()
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * The cached path is cacheDir/materials/<event.fileName>.<text after the last dot of the URL>;
     * with fileName "Guide" and a URL ending in "notes.pdf", the file is materials/Guide.pdf. If
     * the URL has no dot, substringAfterLast returns the whole URL as the extension.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MaterialsEvent) {
        val fileName: String = getReplaceUrl(event.fileUrl)
        var folder = cacheDir.absolutePath + File.separator + "materials"
        val directory = File(folder)
        if (!directory.exists()) {
            // mkdirs also creates any missing parent folders; its result is not checked.
            directory.mkdirs()
        }
        val name = event.fileName
        folder = folder + File.separator + name + "." + fileName.substringAfterLast(".")
        val fileDownload = File(folder)
        // An existing file is opened without any network call, so a file with the same name is
        // reused.
        if (fileDownload.exists()) {
            openPdfViewer(fileDownload, name)
        } else {
            downloadMaterial(fileName, fileDownload, name)
        }
    }

    private fun downloadMaterial(fileName: String, fileDownload: File, name: String) {
        // The dialog is closed in both success and error, so every way out of the download
        // dismisses it.
        showLoadingDialog()
        FileDownloader.download(
            this@GiftActivity, fileName, fileDownload,
            object : DownloadCallBack() {
                override fun success(fileDownload: File, size: Long) {
                    openPdfViewer(fileDownload, name)
                    dismissLoadingDialog()
                }

                // On failure only the stack trace is printed; no file is opened, and the user sees
                // nothing beyond the dialog closing.
                override fun error(t: Throwable?) {
                    t?.printStackTrace()
                    dismissLoadingDialog()
                }

                override fun progress(currentByte: Long, totalByte: Long) {
                }
            })
    }
}
