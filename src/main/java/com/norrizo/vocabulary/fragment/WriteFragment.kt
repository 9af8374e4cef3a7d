/*
 * Shows a dialog where the user practises writing Chinese characters: a WebView running the
 * bundled hz.html page draws and checks strokes, while a horizontal RecyclerView lists the
 * characters to pick from. When the page finishes loading, the character list comes either from a
 * serialized "datas" argument or from a server lookup of the "text" argument. applyDatas fills the
 * shared datas list and shows the first entry. Kotlin drives the page by loading javascript: URLs,
 * and the page calls back through HanziJsInterface to fetch SVG data, its size and writing
 * results, which update canWrite and the hint icon. The collect button toggles the current
 * character's collected flag on the server and broadcasts the change as an event.
 */
package com.norrizo.vocabulary.fragment

import com.norrizo.comm.showFragmentToast
import com.norrizo.comm.umEvent
import com.norrizo.comm.logAnalyticsEventFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.WordCharacter
import com.norrizo.comm.setGone
import com.norrizo.comm.postEvent
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.show2
import com.norrizo.event.WordWriteCollectEvent

import http.HttpCallback
import com.norrizo.http.HttpUtil

import androidx.core.content.ContextCompat

import util.DensityUtil

import adapters.CharacterAdapter

import org.jetbrains.anko.runOnUiThread

@SuppressLint("SetTextI18n")
class WriteFragment : DialogFragment() {

    /**
     * Set in onCreateView before setupViews runs; every later view lookup goes through it and is
     * skipped while it is null.
     */
    private var rootView: View? = null
    /**
     * Position of the character on screen; applyDatas resets it to 0, item clicks change it, and
     * onCollectClick uses it to pick the entry to collect.
     */
    private var index: Int = 0
    private var canWrite: Boolean = true // 写字是否操作（返回被呼叫之后设为 false）
    /**
     * The same list instance is handed to CharacterAdapter, so applyDatas clears and refills it in
     * place instead of replacing it.
     */
    private val datas: ArrayList<WordCharacter> = arrayListOf()
    private var adapter: CharacterAdapter? = null
    /**
     * Reset to false on every character switch; onHintClick flips it and sends the new value to
     * the page.
     */
    private var showOutline = false; // 是否正在显示轮廓


    /**
     * Wires the WebView, character list and buttons; it returns early without a view, context,
     * attachment or arguments, and any exception during wiring is only printed.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupViews(v: View?) {

        try {
            v ?: return
            this.context ?: return

            if (!isAdded) return

            arguments ?: return

            // This local value, -1 when the argument is absent, is what the collect button later
            // passes on as the event index; the list adapter gets the field instead.
            val index = arguments?.getInt("index", -1)


            // 页面加载完成后载入汉字数据
            val webView = v.findViewById<WebView>(R.id.webView)

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // A serialized list in the arguments takes precedence, so no request is made;
                    // otherwise the characters for the "text" argument are fetched.
                    val ds = arguments?.getSerializable("datas")
                    if (ds != null)
                        applyDatas(ds as ArrayList<WordCharacter>)
                    else
                        loadCharacters(arguments?.getString("text").toString())
                }
            }

            // 启用 JavaScript
            webView.settings.javaScriptEnabled = true
            // 添加 JavaScript 接口以从 JavaScript 调用 Android 方法
            webView.addJavascriptInterface(HanziJsInterface(), "hanzi")

            // 加载 hz.html
            webView.loadUrl("file:///android_asset/hz.html")


            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = layoutManager
            // Starts with the field index, which is still 0 here.
            this.adapter = CharacterAdapter(
                    this.index,
                    requireContext(),
                    this.datas
            )
            recyclerView.adapter = adapter
            this.adapter?.setOnItemClickListener(
                    object : CharacterAdapter.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            // Storing the position first keeps collect actions pointed at the
                            // tapped character.
                            this@WriteFragment.index = position
                            this@WriteFragment.showCharacter(position)

                            this@WriteFragment.logAnalyticsEventFragment("Courses_Learn_ChangeCharacter")
                        }
                    }
            )


            v.findViewById<ImageView>(R.id.closeBtn).setOnClickListener { onCloseClick(it) }
            v.findViewById<ImageView>(R.id.play).setOnClickListener { onPlayClick(it) }
            v.findViewById<ImageView>(R.id.update).setOnClickListener { onUpdateClick(it) }
            v.findViewById<ImageView>(R.id.hint).setOnClickListener { onHintClick(it) }
            v.findViewById<ImageView>(R.id.collect).setOnClickListener { onCollectClick(index, it) }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCloseClick(v: View?) {
        this.dismissAllowingStateLoss()
    }

    private fun onPlayClick(v: View?) {
        this@WriteFragment.logAnalyticsEventFragment("Courses_Learn_PlayStroke")

        // Replaying the strokes re-enables writing, so the hint icon returns to its active variant
        // before the page animates.
        canWrite = true

        updateHintImage()
        requireView().findViewById<WebView>(R.id.webView).loadUrl("javascript:animateCharacter()")
    }

    private fun onUpdateClick(v: View?) {
        this@WriteFragment.logAnalyticsEventFragment("Courses_Learn_WriteCharacter")

        // Resetting likewise re-enables writing and restores the active hint icon before the page
        // clears the strokes.
        canWrite = true
        updateHintImage()
        requireView().findViewById<WebView>(R.id.webView).loadUrl("javascript:resetCharacter()")
    }

    private fun onHintClick(v: View?) {
        // Outline toggling is ignored once writing is finished, until play, reset or a character
        // switch sets canWrite again.
        if (canWrite) {

            // 轮廓显示切换
            showOutline = !showOutline
            this@WriteFragment.requireView().findViewById<WebView>(R.id.webView).loadUrl("javascript:hideShowOutLine($showOutline)")

            // 切换图标
            updateHintImage()
        }
    }

    private fun updateHintImage() {
        // Runs on the UI thread because HanziJsInterface callbacks arrive on a WebView background
        // thread. The icon follows two flags: canWrite picks the normal or _inv set, and the
        // outline state picks hide or show; for example, a finished character with the outline on
        // gets ic_write_hide_hint_inv.
        this@WriteFragment.context?.runOnUiThread {
            this.logAnalyticsEvent(if (isOutlineShown()) "Courses_Learn_HideMiaoHong" else "Courses_Learn_ShowMiaoHong")
            val hint = if (canWrite) {
                if (isOutlineShown()) R.mipmap.ic_write_hide_hint else R.mipmap.ic_write_show_hint
            } else {
                if (isOutlineShown()) R.mipmap.ic_write_hide_hint_inv else R.mipmap.ic_write_show_hint_inv
            }
            this@WriteFragment.rootView?.findViewById<ImageView>(R.id.hint)?.setImageResource(hint)
        }
    }

    private fun onCollectClick(wordIndex: Int?, v: View?) {
        // Does nothing while the list is empty.
        if (datas.size > 0) {
            val item = datas[this.index]
            collectCharacter(item, wordIndex!!)
        }
    }


    private fun collectCharacter(k: WordCharacter, m: Int) {

        rootView?.findViewById<ProgressBar>(R.id.progress)?.let {
            it.show2()
        }
        // The second argument asks to collect when collected is 0 or below and to uncollect
        // otherwise; the progress bar shown just before is hidden in onFinish whatever the
        // outcome.
        HttpUtil.hanziCollect(k.id, k.collected <= 0, object : HttpCallback<Msg>(context) {
            override fun onFinish() {
                rootView?.findViewById<ProgressBar>(R.id.progress)?.let {
                    it.setGone()
                }
            }

            override fun onSuccess2(t: Msg) {
                val msg = t.msg
                this@WriteFragment.showFragmentToast(msg)
                // The local flag and icon flip only after success, and the event carries the
                // passed index and the new state.
                if (k.collected <= 0) {
                    // 收藏
                    k.collected = 1L

                    this@WriteFragment.logAnalyticsEventFragment("Self_Learn_CollectCharacter")
                    this@WriteFragment.rootView?.findViewById<ImageView>(R.id.collect)?.setImageResource(R.mipmap.ic_write_collect)
                } else {
                    // 取消
                    k.collected = 0L
                    this@WriteFragment.rootView?.findViewById<ImageView>(R.id.collect)?.setImageResource(R.mipmap.ic_write_not_collect)
                }

                // 发布
                postEvent(WordWriteCollectEvent(k, m, k.collected > 0))
            }
        })
    }

    private fun loadCharacters(text: String) {
        HttpUtil.getWordCharacters(
                text,
                object : HttpCallback<ArrayList<WordCharacter>>(context) {
                    override fun onFinish() {
                        // 消除等候
                        rootView?.findViewById<ProgressBar>(R.id.progress)?.let {
                            it.setGone()
                        }
                    }

                    // Each page received replaces the whole list rather than appending to it.
                    override fun onPage(t: ArrayList<WordCharacter>, isMore: Boolean) {
                        this@WriteFragment.applyDatas(t)
                    }
                }
        )
    }

    private fun applyDatas(it: ArrayList<WordCharacter>) {
        this.index = 0

        this.datas.clear()
        this.datas.addAll(it)

        // With an empty list the datas are cleared, nothing is shown in the WebView, and only the
        // progress bar is hidden.
        if (it.size > 0) {
            this@WriteFragment.adapter?.setData(0, datas)
            this@WriteFragment.showCharacter(0)
        }
        rootView?.findViewById<ProgressBar>(R.id.progress)?.let {
            it.setGone()
        }
    }

    private fun showCharacter(position: Int) {

        try {
            // Highlights the item in the adapter, sends the character text to the page's
            // updateCharacter, and shows its pinyin and collect icon; an out-of-range position
            // throws inside the try and is only printed.
            this@WriteFragment.adapter?.setData(position, datas)

            // 在 WebView 中执行 JavaScript 代码, 切换文字
            this@WriteFragment.rootView?.findViewById<WebView>(R.id.webView)?.loadUrl("javascript:updateCharacter('${this@WriteFragment.datas[position].text}')")
            // 设置拼音
            this@WriteFragment.rootView?.findViewById<TextView>(R.id.pinyin)?.text = this@WriteFragment.datas[position].pinyin
            if (this@WriteFragment.datas[position].collected > 0)
                this@WriteFragment.rootView?.findViewById<ImageView>(R.id.collect)?.setImageResource(R.mipmap.ic_write_collect)
            else
                this@WriteFragment.rootView?.findViewById<ImageView>(R.id.collect)?.setImageResource(R.mipmap.ic_write_not_collect)

            // A new character always starts with the outline hidden and writing enabled, matching
            // the show-hint icon set next.
            this@WriteFragment.showOutline = false
            this@WriteFragment.canWrite = true
            this@WriteFragment.rootView?.findViewById<ImageView>(R.id.hint)?.setImageResource(R.mipmap.ic_write_show_hint)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_write, container, false)
        // Removes the title bar; this has to happen before the dialog window shows its content.
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        this.rootView = v
        this.setupViews(v)

        umEvent(context, "um_write_view")

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            // The dialog background is set only while attached to an activity; outside-touch
            // cancel, bottom-pop animation and size are applied on every start.
            this.dialog?.window?.setBackgroundDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_dialog_vocabulary)
            )
        }

        // 点击dialog之外的内容时可以消失
        this.dialog?.setCanceledOnTouchOutside(true)
        this.dialog?.window?.setWindowAnimations(R.style.BottomPopDialog)

        val layoutParams = this.dialog?.window?.attributes
        if (layoutParams != null) {
            // Width is nine tenths of the screen and height one and a half times that, using
            // integer division: a 1080-pixel screen gives 972 by 1458.
            val dialogWidth = (App.screenWidth) * 9 / 10
            layoutParams.width = dialogWidth
            layoutParams.height = dialogWidth * 3 / 2
            this.dialog?.window?.attributes = layoutParams
        }
    }

    fun isOutlineShown() = this.showOutline

    // 创建一个 JavaScript 接口类
    inner class HanziJsInterface {

        // 实现获取 SVG 数据的方法
        @JavascriptInterface
        fun data(str: String): String {
            // Returns the SVG data of the first entry whose text equals the requested character,
            // so the earliest match wins when texts repeat.
            this@WriteFragment.datas.forEach {
                if (it.text == str) {
                    return it.svgData
                }
            }
            return ""
        }

        @JavascriptInterface
        fun finish(canceled: Boolean) {
            // The page's flag is stored directly as canWrite, and the hint icon is redrawn to
            // match.
            this@WriteFragment.canWrite = canceled

            updateHintImage()
        }

        @JavascriptInterface
        fun size(): Int {
            // 300 stays the fallback when reading the dimension throws, e.g. once the fragment is
            // detached and context is null.
            var size = 300; // 默认300
            try {
                // Pixel size of the dp_256 dimension, less 10 pixels.
                size = this@WriteFragment.resources.getDimensionPixelSize(R.dimen.dp_256) - 10
            } catch (e: java.lang.Exception) {
            }
            return size
        }

        @JavascriptInterface
        fun hanziBack(msg: Int) {
            // Every callback counts as a stroke; other message values stop after this log.
            this@WriteFragment.logAnalyticsEventFragment("Courses_Learn_WriteStroke")
            // 3、4 表示书写完成
            if (msg == 3 || msg == 4) {
                this@WriteFragment.logAnalyticsEventFragment("Courses_Learn_CompleteWriteCharacter")
                umEvent(context, "um_write_finish")

                // Disables outline toggling and switches the hint icon to its _inv variant.
                this@WriteFragment.canWrite = false
                updateHintImage()
            }
        }
    }
}
