/*
 * Renders lesson text written with [w=id]…[/w] and [u]…[/u] markup as HTML, and can turn each
 * keyword into a clickable span that opens a popup with the word's pinyin, text, translation,
 * audio button and save toggle. The set… methods rewrite the markup into HTML, and a tag handler
 * converts each words<id> element into a KeyWordSpan covering the text between its tags.
 * SpanLinkMovement routes taps to those spans and sets linkHit, which onTouchEvent then returns,
 * so only taps on a keyword are consumed. A click shows the word from the map cache at once, or
 * fetches and caches it first, then places the popup relative to the word's line.
 */
package com.norrizo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BasePlayActivity
import app.binding.KeywordPopupBinding
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.bean.Msg
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.replaceHighlightTags
import com.norrizo.comm.showToast
import com.norrizo.http.HttpUtil
import http.HttpCallback
import org.xml.sax.XMLReader
import com.norrizo.comm.getReplaceUrl

/**
 * Extends the platform TextView directly, so the lint check asking for the AppCompat variant is
 * silenced.
 */
@SuppressLint("AppCompatCustomView")
class KeyWordTextView(context: Context, attrs: AttributeSet?): TextView(context, attrs) {
    /**词语缓存*/
    val map: HashMap<String, VocabularyGrammar> = hashMapOf<String, VocabularyGrammar>()
    /**
     * Also the gap kept between the popup and a screen edge when the popup is clamped.
     */
    private val arrowOffset = 5/**箭头微调距离*/
    /**
     * Prefix of the custom element; the formats append the numeric id, so [w=12]猫[/w] becomes
     * <words12>猫</words12>, and the tag handlers strip the prefix to get "12" back as the span's
     * wordName.
     */
    private val tagName = "words"
    private val wordTagFormat = "<wtag><${tagName}$1>$2</${tagName}$1></wtag>"
    /**
     * $1 is the id and $2 the word captured by the [w=…] regex; the <u> wrapper draws the
     * underline, because KeyWordSpan does not add one.
     */
    private val underlineFormat = "<u><${tagName}$1>$2</${tagName}$1></u>"
    /**
     * $1 is the text captured from [u]…[/u], e.g. [u]ni[/u] becomes <b><u>ni</u></b>.
     */
    private val boldUnderlineFormat = "<b><u>$1</u></b>"
    /**
     * Read by every KeyWordSpan when it draws, so changing it recolours existing spans on the next
     * redraw; init replaces the blue default with the words_color resource.
     */
    var color = Color.BLUE
    /**
     * Never reassigned in this class, so onTouchEvent always returns linkHit.
     */
    private var overrideTouch = true
    /**是否刚刚触摸到关键词的点击事件容器*/
    var linkHit: Boolean = false
    init {
        color = ContextCompat.getColor(context, com.norrizo.R.color.words_color)
    }
    /**
     * 显示弹窗
     */
    private fun showPopup(word: VocabularyGrammar, x: Int, y: Int, h: Int, isTop: Boolean){
        // Any exception while inflating, measuring or showing is printed, and the popup is then
        // not shown.
        try {
            val mPopupWindow: PopupWindow
            val binding = KeywordPopupBinding.inflate(LayoutInflater.from(context))
            mPopupWindow = PopupWindow(binding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only one arrow is kept: isTop places the popup below the line with the up arrow,
            // otherwise it sits above with the down arrow.
            if(isTop){
                binding.iconDown.visibility = View.GONE
            }else {
                binding.iconUp.visibility = View.GONE
            }
            binding.pinyin.setText(word.pinyin)
            binding.word.setText(word.text)
            binding.tran.setText(word.trans?.text)
            // collected == 1 marks a saved word, so the button starts with the delete icon;
            // otherwise the layout's own image stays.
            if(word.collected == 1){
                binding.add.setImageResource(com.norrizo.R.mipmap.icon_keyword_del)
            }
            binding.audio.setOnClickListener {
                context.logAnalyticsEvent("Self_Learn_OrangeWord_PlayAudio")
                (context as? BasePlayActivity)?.playFile(null, getReplaceUrl(word.audio))
            }
            binding.add.setOnClickListener {
                // The direction is read from word.collected at tap time; CollectCallback changes
                // that value on success, so successive taps alternate between adding and removing.
                toggleCollected(binding.add, word, word.id.toString(), word.collected != 1)
            }

            mPopupWindow.isOutsideTouchable = true

            // A background drawable is set together with outside-touchable so that touches outside
            // dismiss the popup, which older platform versions require.
            mPopupWindow.setBackgroundDrawable(BitmapDrawable())
            // Measured before showing so that measuredWidth and measuredHeight are known for
            // positioning.
            binding.root.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED))

            val width = binding.root.measuredWidth
            val height = binding.root.measuredHeight

            // Left edge that centres the popup on x, e.g. x = 200 and width = 300 give 50.
            val xOff = x - width / 2

            // Stays true only when neither edge clamp runs.
            var flag = true
            var xMoveLeft = xOff

            /*防超出左边界*/
            if (xMoveLeft <= 0) {
                // Arrow x is taken from the overflow, e.g. xOff = -40 gives -45.
                binding.iconUp.x = (xMoveLeft - arrowOffset).toFloat()
                binding.iconDown.x = (xMoveLeft - arrowOffset).toFloat()
                // Single-character words get a further 24 px added to the arrow x.
                if(word.text?.length == 1){
                    binding.iconUp.x = (xMoveLeft - arrowOffset).toFloat() + 24
                    binding.iconDown.x = (xMoveLeft - arrowOffset).toFloat() + 24
                }
                // The popup itself is pinned arrowOffset px from the left screen edge.
                xMoveLeft = arrowOffset
                flag = false
            }

            /*防超出右边界*/
            if (xMoveLeft >= App.screenWidth - width) {
                // Arrow x is the overflow past the right edge, e.g. screenWidth 1080, width 300
                // and xMoveLeft 900 give 900 + 300 - 1080 + 5 = 125.
                binding.iconUp.x = (xMoveLeft + width - App.screenWidth + arrowOffset).toFloat()
                binding.iconDown.x = (xMoveLeft + width - App.screenWidth + arrowOffset).toFloat()
                if(word.text?.length == 1){
                    binding.iconUp.x = (xMoveLeft + width - App.screenWidth + arrowOffset).toFloat() + 24
                    binding.iconDown.x = (xMoveLeft + width - App.screenWidth + arrowOffset).toFloat() + 24
                }
                // Pins the popup inside the right edge, e.g. 1080 - 300 - 5 = 775.
                xMoveLeft = App.screenWidth - width - arrowOffset
                flag = false
            }
            /*其他，箭头放中间*/
            if(flag){
                // With no clamping the arrows keep their layout position, except for
                // single-character words, whose arrows are set to x = 24.
                if(word.text?.length == 1){
                    binding.iconUp.x = 24f
                    binding.iconDown.x = 24f
                }
            }
            /*设置弹出位置*/
            if(isTop){
                // y is the bottom of the word's line in window coordinates, so the popup hangs
                // just below that line.
                mPopupWindow.showAtLocation(this, Gravity.NO_GRAVITY, xMoveLeft, y)

            }else {
                // Raised by the popup height plus the line height h, so the popup's bottom meets
                // the top of the word's line.
                mPopupWindow.showAtLocation(this, Gravity.NO_GRAVITY, xMoveLeft, y - height - h)

            }




        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 收藏、取消收藏
     * @param view (ImageView) view
     * @param word (VocabularyGrammar) 词语
     * @param wid (String) wid
     * @param add (Boolean) add
     */
    private fun toggleCollected(view: ImageView, word: VocabularyGrammar, wid: String, add: Boolean) {
        (context as? BaseActivity)?.showLoadingDialog()
        // CollectCallback updates the icon and word.collected on success and dismisses the loading
        // dialog in onFinish.
        HttpUtil.wordAddOrDel(wid, add, CollectCallback(add, word, view, context))
    }

    /**
     * 收藏回调
     * @property view ImageView
     * @property isAdd Boolean
     * @property word VocabularyGrammar?
     * @constructor
     */
    class CollectCallback(
        private val isAdd: Boolean,
        private val word: VocabularyGrammar?,
        private val view: ImageView,
        context: Context?
    ): HttpCallback<Msg>(context) {
        /**
         * The word object is the same one held in the map cache, so the next popup for that word
         * starts with the updated collected state.
         */
        override fun onSuccess2(t: Msg) {
            context?.showToast(t.msg)
            if(isAdd){
                context?.logAnalyticsEvent("Self_Learn_OrangeWord_AddSavedWords")
                word?.collected = 1
                view.setImageResource(com.norrizo.R.mipmap.icon_keyword_del)
            }else {
                context?.logAnalyticsEvent("Self_Learn_OrangeWord_CancelAddSavedWords")
                word?.collected = 0
                view.setImageResource(com.norrizo.R.mipmap.icon_keyword_add)
            }
        }

        /**
         * Closes the loading dialog opened by toggleCollected.
         */
        override fun onFinish() {
            (context as? BaseActivity)?.dismissLoadingDialog()
        }
    }


    /**
     * 请求词语信息
     * @param wordName String
     * @param x Int
     * @param y Int
     * @param gapStartY Int
     * @param isUp Boolean
     */
    private fun fetchAndShowWord(wordName: String, x: Int, y: Int, gapStartY: Int, isUp: Boolean){
        (context as? BaseActivity)?.showLoadingDialog()
        HttpUtil.fetchWord(wordName, object : HttpCallback<VocabularyGrammar>(context) {
            override fun onSuccess2(t: VocabularyGrammar) {
                // Cached before showing, so later taps on the same word skip the request.
                this@KeyWordTextView.map[wordName] = t
                showPopup(t, x, y, gapStartY, isUp)
            }

            override fun onFinish() {
                (context as? BaseActivity)?.dismissLoadingDialog()
            }

        })
    }


    /**
     * 拦截开启时，只有点中关键词才消费触摸事件
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Cleared before delegating, because super.onTouchEvent runs the movement method, where
        // SpanLinkMovement sets it to true when the touch lands on a span.
        linkHit = false
        var res = super.onTouchEvent(event)
        if (overrideTouch) {
            // The touch counts as handled only for keyword hits, so other touches go on to parent
            // views.
            res = linkHit
        }
        return res
    }


    /**
     * 可触摸点击对象
     */
    private inner class KeyWordSpan (private val wordName: String, private val start: Int, private val end: Int, private var bubble: Boolean = true): ClickableSpan(){
        /**
         * Anchors the popup at the span's middle offset, e.g. start 4 and end 8 give 6; that
         * offset's horizontal position and its line's bottom are turned into window coordinates by
         * adding the view's location in the window.
         */
        override fun onClick(widget: View) {
            context.logAnalyticsEvent("Self_Learn_OrangeWord_Click")
            val center = (start + end) / 2
            val line = layout.getLineForOffset(center)
            val rect = Rect()
            layout.getLineBounds(line, rect)
            val centerX = layout.getPrimaryHorizontal(center).toInt()
            val centerY = rect.bottom
            val screenX = IntArray(2)
            getLocationInWindow(screenX)
            val x = centerX + screenX[0]
            val y = centerY + screenX[1]
            /*是否显示在上方*/
            val isUp = y < App.screenHeight / 2
            // The line height rect.bottom - rect.top is passed so showPopup can raise the popup
            // above the line.
            if(map[wordName] != null){
                showPopup(map[wordName]!!, x, y, rect.bottom - rect.top, isUp)
            }else {
                fetchAndShowWord(wordName, x, y, rect.bottom - rect.top, isUp)
            }

        }

        /**
         * Only the colour is changed and super is not called, so no underline comes from the span;
         * spans with bubble false keep the surrounding text colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            if(bubble){
                ds.color = color
            }
        }

    }



    /**
     * 文本解析对象
     */
    inner class WordTagHandler: Html.TagHandler {
        /**
         * Output length at the latest opening words tag, or -1 when none is open; a second opening
         * tag before a close overwrites it, so nested tags yield one span.
         */
        private var openIndex = -1
        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            if (tag.startsWith(tagName)) {
                if (opening) {
                    openIndex = output.length
                } else {
                    if (openIndex > -1) {
                        // Leaves only the id, e.g. words12 becomes 12.
                        val keyword = tag.replace(tagName, "")
                        output.setSpan(KeyWordSpan(keyword, openIndex, output.length), openIndex, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    openIndex = -1
                }
            }

        }

    }

    /**
     * 带题目对象
     */
    inner class SubjectTagHandler(private var isSubject: Boolean): Html.TagHandler{
        private var openIndex = -1
        /**
         * Builds spans the same way as WordTagHandler, but isSubject becomes the span's bubble
         * flag, so the text stays clickable while colouring only when it is true.
         */
        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            if (tag.startsWith(tagName)) {
                if (opening) {
                    openIndex = output.length
                } else {
                    if (openIndex > -1) {
                        val keyword = tag.replace(tagName, "")
                        output.setSpan(KeyWordSpan(keyword, openIndex, output.length, isSubject), openIndex, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    openIndex = -1
                }
            }

        }

    }

    /**
     * 关键词点击处理，点中关键词时标记 linkHit
     */
    object SpanLinkMovement: LinkMovementMethod() {
        /**
         * For DOWN and UP, the touch point is moved into layout coordinates by removing padding
         * and adding scroll, then mapped to a character offset to look up a ClickableSpan.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> {
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    x -= widget.totalPaddingLeft
                    y -= widget.totalPaddingTop
                    x += widget.scrollX
                    y += widget.scrollY
                    val layout = widget.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    val links = buffer.getSpans(off, off, ClickableSpan::class.java)
                    // On a hit, DOWN selects the span's text, UP runs onClick, and both set
                    // linkHit; on a miss the selection is cleared and Touch still scrolls, but
                    // false is returned.
                    return if (links!!.isNotEmpty()) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget)
                        } else if (event.action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                        }
                        if (widget is KeyWordTextView) {
                            widget.linkHit = true
                        }
                        true
                    } else {
                        Selection.removeSelection(buffer)
                        Touch.onTouchEvent(widget, buffer, event)
                        false
                    }
                }
            }
            // MOVE, CANCEL and other actions go only to Touch for scrolling.
            return Touch.onTouchEvent(widget, buffer, event)
        }
    }

    /**
     * 移除可用焦点
     *
     */
    override fun hasFocusable(): Boolean {
        // Parents that check hasFocusable, such as list rows, treat this view as having no
        // focusable content even when a movement method is set.
        return false
    }

    /**
     * Returns HTML without setting text; when isAnalysis is true, [w=7]好[/w] becomes
     * <u><words7>好</words7></u>, otherwise it becomes just 好, and [u] is made bold underline in
     * both cases.
     */
    fun formatText(content: String, isAnalysis: Boolean): String {
        return if(isAnalysis){
            content.replaceHighlightTags(isAnalysis)
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), underlineFormat)
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), boldUnderlineFormat)
        }else {
            content.replaceHighlightTags(isAnalysis)
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), boldUnderlineFormat)
        }
    }



    /**
     * 正文，不解析关键词
     *
     */
    fun setFormattedText(content: String, isAnalysis: Boolean): String {
        if(isAnalysis){
            movementMethod = SpanLinkMovement
            // Spaces turn into &#160; before the keyword regexes run; those patterns contain no
            // spaces, so they still match, and <font is restored so its attributes parse.
            content.replaceHighlightTags(isAnalysis)
                .replace(" ", "&#160;")  ///PAD无法解析空格，不是 HTML 实体 ** &nbsp;** 也不是字体标签 ** <font size = ""> **
                .replace("<font&#160;", "<font ") ///单独处理不能换行的空格
                .replace("\n", "<br/>") ///加上 PAD 不能识别 \n 所以转成换行
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), underlineFormat)
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), boldUnderlineFormat)
                .let {
                    // fromHtml is called without a tag handler here, so the words tags are not
                    // turned into KeyWordSpans.
                    text = Html.fromHtml(it)
                }
        }else {
            // This branch leaves movementMethod untouched, so one installed by an earlier call
            // stays in place.
            content.replaceHighlightTags(isAnalysis)
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), boldUnderlineFormat)
                .replace(" ", "&#160;")  ///PAD无法解析空格，不是 HTML 实体 ** &nbsp;** 也不是字体标签 ** <font size = ""> **
                .replace("<font&#160;", "<font ")
                .replace("\n", "<br>")
                .let {
                    text = Html.fromHtml(
                        it
                    )
                }
        }

        // Returns the text content of the result, without markup.
        return text.toString()
    }

    /**
     * 正文，解析关键词
     *
     */
    fun setRichText(content: String, isAnalysis: Boolean, isSubject: Boolean): String {
        if(isAnalysis){
            movementMethod = SpanLinkMovement
            content.replaceHighlightTags(isAnalysis)
                .replace(" ", "&#160;")  ///PAD无法解析空格，不是 HTML 实体 ** &nbsp;** 也不是字体标签 ** <font size = ""> **
                .replace("<font&#160;", "<font ") ///单独处理不能换行的空格
                .replace("\n", "<br>") ///加上 PAD 不能识别 \n 所以转成换行
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), underlineFormat)
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), boldUnderlineFormat)
                .let {
                    // SubjectTagHandler turns each words tag into a KeyWordSpan whose colour
                    // depends on isSubject.
                    text = Html.fromHtml(it, null, SubjectTagHandler(isSubject))
                }
        }else {
            content.replaceHighlightTags(isAnalysis)
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), boldUnderlineFormat)
                .replace(" ", "&#160;")  ///PAD无法解析空格，不是 HTML 实体 ** &nbsp;** 也不是字体标签 ** <font size = ""> **
                .replace("<font&#160;", "<font ")
                .replace("\n", "<br>")
                .let {
                    text = Html.fromHtml(
                        it
                    )
                }
        }

        // Returns the text content of the result, without markup.
        return text.toString()
    }
    /**
     * 有颜色，解析关键词
     *
     */
    fun setColoredText(content: String, isAnalysis: Boolean, colorRes: Int): String {
        if(isAnalysis){
            // Used as a colour value as given, and kept for later calls and existing spans.
            this.color = colorRes
            movementMethod = SpanLinkMovement
            // Unlike setRichText, spaces and newlines are not converted here.
            content.replaceHighlightTags(isAnalysis)
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), underlineFormat)
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), boldUnderlineFormat)
                .let {
                    text = Html.fromHtml(it, null, WordTagHandler())
                }

        }else {
            content.replaceHighlightTags(isAnalysis)
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), boldUnderlineFormat)
                .let {
                    text = Html.fromHtml(it)
                }
        }

        return text.toString()
    }

    /**
     * @param isAnalysis (Boolean) 是否可以点击
     */
    fun setHtmlText(content: String, isAnalysis: Boolean){
        // Content is already HTML; only highlight tags are replaced, so keyword spans come only
        // from words<id> elements it already contains.
        if(isAnalysis){
            movementMethod = SpanLinkMovement
            text = Html.fromHtml(content.replaceHighlightTags(isAnalysis), null, WordTagHandler())
        }else {
            text =Html.fromHtml(content.replaceHighlightTags(isAnalysis))
        }

    }

}
