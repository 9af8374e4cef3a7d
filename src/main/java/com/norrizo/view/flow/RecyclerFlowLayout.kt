/*
 * Renders a list of FlowData entries as wrapping cells inside a TagFlowLayout hosted by this
 * FrameLayout. Each entry becomes a line break, a fill-in box, or a word cell with pinyin above
 * the text and an optional dashed or solid line below. Data enters through setItems, or through
 * setParticipleData, which builds entries with ParticipleFlowBuilder and keeps the box entries in
 * boxes. setItems installs a new FlowAdapter whose getView binds each entry from shared fields
 * such as textColor, lineColor and itemClickEnabled. selectBox, setTextColor and
 * setTextOrLineColor change that state and call notifyDataChanged so every cell is rebound.
 */
package com.norrizo.view.flow

import util.DensityUtil
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.base.PracticeActivity2
import app.binding.BoxFlowItemBinding
import com.norrizo.R
import com.norrizo.bean.Participle
import com.norrizo.comm.logObject
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setTextColorHex
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.view.flowlayout.FlowAdapter
import com.norrizo.view.flowlayout.FlowLayout
import com.norrizo.view.flowlayout.TagFlowLayout
import dialog.WordPopupHelper
import app.drawable.DrawableHelper
import util.UserPrefs
import com.norrizo.comm.showPopMenu

class RecyclerFlowLayout : FrameLayout {

    /**
     * The default opens the word popup; setParticipleData replaces it. It is reached only through
     * onItemClick, so entries with no translation never trigger it.
     */
    var itemClickListener: (View, FlowData) -> Unit = { v, d -> handleItemClick(v, d) }

    /**
     * isReturn marks a line break and a non-null box turns the entry into a fill-in box; highlight
     * and underline count only when they equal the string "1".
     */
    data class FlowData(
        var box: FlowBox? = null,
        var isReturn: Boolean = false,
        var text: String? = null,
        val pinyin: String? = null,
        val audio: String? = null,
        val translation: String? = null,
        val id: String? = null,
        var textColor: String? = null,
        var highlight: String? = null,
        var underline: String? = null
    )

    /**
     * index is what selectBox returns for this box, selectIndex keeps the index passed with the
     * last fill, and only success == 1 draws the correct background.
     */
    data class FlowBox(
        val index: Int = -1, var selectIndex: Int = -1,
        var selected: Boolean = false, var success: Int? = null, var text: String? = null
    )

    /**
     * Copied from initOnce; once true, setParticipleData only recolors and does not rebuild.
     */
    private var initialized = false
    /**
     * True when no entry has pinyin, which hides the pinyin row in every word cell.
     */
    private var allPinyinEmpty = false
    /**
     * Zero means unset, so binding falls back to the per-entry hex color or the default resource.
     */
    private var textColor = 0
    private var lineColor = 0

    private fun onItemLongClick(view: View): Boolean {
        // Gives showPopMenu the joined text of the whole layout, not just the pressed cell, and
        // consumes the long press.
        showPopMenu(this.context, this.getContent(), this)
        return true
    }

    /**
     * Entries with null text add nothing, so texts "你", null, "好" give "你好".
     */
    private fun getContent(): String {
        var content = ""
        items.forEach { b ->
            content += b.text ?: ""
        }
        return content
    }

    private var itemClickEnabled = false
    private val items = ArrayList<FlowData>()
    private val boxes = ArrayList<FlowData>()
    private var showPinyin = true


    /**
     *  必须放到setItems方法之前赋值
     */
    var showLevelPinYin = UserPrefs.getInt2("local_current_level", 1) < 3

    /**
     * Evaluated on the first bind. It is true only when the context is PracticeActivity2 and its
     * level parses below 3; a non-numeric level counts as 3, so pinyin stays off on this path.
     */
    private val showHSKKLevelPinYinLazy = lazy {
        var lowerLevel = false
        if (context is PracticeActivity2) {
            val level = (context as PracticeActivity2).getHskLevel().toIntOrNull() ?: 3
            if (level < 3) {
                lowerLevel = true
            }
        }
        lowerLevel
    }


    /**
     * The default color resource is applied first, then overridden by textColor when it is set.
     * Only a positive lrMargin attaches centered LinearLayout params; the pinyin view passes
     * lineMargin.
     */
    private fun createTextView(size: Float, lrMargin: Int = 0): TextView {
        return TextView(context).apply {
            setTextColorRes(R.color.txt_default)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            if (textColor != 0) {
                setTextColor(textColor)
            }
            if (lrMargin > 0) {
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = lrMargin
                    rightMargin = lrMargin
                    gravity = Gravity.CENTER
                }
                setLayoutParams(layoutParams)
            }
        }
    }

    private fun createFlowLayout(): TagFlowLayout {
        return TagFlowLayout(context)
    }

    /**
     * Lazy, so the TagFlowLayout is created when setupLayout adds it.
     */
    private val flowLayout: TagFlowLayout by lazy { createFlowLayout() }


    constructor(context: Context) : super(context) {
        setupLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupLayout(context)
    }

    private fun setupLayout(context: Context) {
        // Forces left-to-right so word order does not flip under right-to-left locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        addView(flowLayout)
    }

    private fun handleItemClick(v: View, d: FlowData) {
        WordPopupHelper.showFlowWordPopup(v, d)
    }

    /**
     * With clicks enabled the boxes show results: white text, green when success is 1, red for
     * null or any other value, and no click handler. Otherwise they can be edited, highlight the
     * selected box and select on tap.
     */
    private fun bindFlowBox(itemView: BoxFlowItemBinding, t: FlowData) {
        val box = t.box ?: return
        itemView.flowBoxView.setText(box.text ?: "")
        if (itemClickEnabled) {
            itemView.flowBoxView.setTextColor(Color.WHITE)
            if (box.success == 1) {
                itemView.flowBoxView.background = correctBackground
            } else {
                itemView.flowBoxView.background = wrongBackground
            }
        } else {
            itemView.flowBoxView.setTextColorRes(R.color.text_theme)
            itemView.flowBoxView.background = if (box.selected) {
                selectedBackground
            } else {
                defaultBackground
            }
            itemView.flowBoxView.setOnClickListener {
                onFlowBoxClick(t, it)
            }
        }
    }

    /**
     * Clears every box in items before selecting the tapped one, then rebinds all cells, so at
     * most one box shows as selected.
     */
    private fun onFlowBoxClick(b: FlowData, view: View) {
        items.filter { it.box != null }.forEach {
            it.box?.selected = false
        }
        b.box?.selected = true
        flowLayout.adapter?.notifyDataChanged()
    }

    private fun bindFlowData(
        itemView: View,
        pinyinView: TextView,
        textView: TextView,
        dottedLineView: DashedLineView,
        underlineView: View,
        t: FlowData
    ) {
        // Pinyin needs a level flag (the preference or the HSK level), the caller's showPinyin and
        // at least one entry with pinyin.
        pinyinView.setVisibleIf((showLevelPinYin || showHSKKLevelPinYinLazy.value) && showPinyin && !allPinyinEmpty)
        pinyinView.text = t.pinyin ?: ""
        textView.text = t.text ?: ""
        if (lineColor != 0) {
            dottedLineView.setLineColor(lineColor)
        }

        val clickItem = itemClickEnabled
        // Highlighting takes priority over every other color, but only applies when clicks are
        // enabled and noHighLight is false.
        if (clickItem && !noHighLight && t.highlight == "1") {
            pinyinView.setTextColor(keyColor)
            textView.setTextColor(keyColor)
            dottedLineView.setLineColor(keyColor)
        } else {
            // Otherwise the order is the global textColor, then the entry's hex textColor, then
            // the default resource.
            if (textColor != 0) {
                pinyinView.setTextColor(textColor)
                textView.setTextColor(textColor)
            } else {
                val customColor = t.textColor
                if (! customColor.isNullOrEmpty()) {
                    pinyinView.setTextColorHex(customColor)
                    textView.setTextColorHex(customColor)
                } else {
                    pinyinView.setTextColorRes(R.color.txt_default)
                    textView.setTextColorRes(R.color.txt_default)
                }
            }
        }

        underlineView.setVisibleIf(t.underline == "1")
        // When clickable, the dashed line is gone for underlined entries, invisible for entries
        // without a translation (it keeps its space so cell heights line up), and shown otherwise.
        if (clickItem) {
            if (t.underline == "1") {
                dottedLineView.setGone()
            } else {
                if (t.translation.isNullOrEmpty()) {
                    dottedLineView.setInvisible()
                } else {
                    dottedLineView.show2()
                }
            }
            // Click and long-press listeners are attached only in clickable mode.
            itemView.setOnClickListener {
                onItemClick(t, it)
            }
            itemView.setOnLongClickListener{
                onItemLongClick(it)
            }
        } else {
            dottedLineView.setGone()
        }
    }

    private fun onItemClick(b: FlowData, view: View) {
        // A word without a translation is logged and ignored.
        if (b.translation.isNullOrEmpty()) {
            b.logObject("translation is null or empty")
            return
        }
        itemClickListener.invoke(view, b)
    }

    /**
     * Each call replaces items and installs a new adapter. showPinyin defaults to the previous
     * value, so omitting it keeps the last setting.
     */
    fun setItems(
        list: ArrayList<FlowData>,
        enableClick: Boolean = false,
        showPinyin: Boolean = this.showPinyin,
        allTextColor: Int = 0,
        lineColor: Int = 0
    ) {
        show2()
        itemClickEnabled = enableClick
        this.textColor = allTextColor
        this.lineColor = lineColor
        items.clear()
        items.addAll(list)
        // For pinyin values null, "" and "ni" this is false, because "ni" is found; it is true
        // only when none is non-empty.
        allPinyinEmpty = list.firstOrNull { !it.pinyin.isNullOrEmpty() } == null
        this.showPinyin = showPinyin
        // The adapter wraps items itself, so later changes to the entries show up after
        // notifyDataChanged.
        flowLayout.adapter = object : FlowAdapter<FlowData>(items) {
            override fun getView(layout: FlowLayout?, i: Int, b: FlowData?): View {
                val view: View
                if (b?.isReturn == true) {
                    view = LayoutInflater.from(context)
                        .inflate(R.layout.adapter_return, layout, false)
                    view.setTag(R.id.return_tag, 1)
                } else if (b?.box != null) {
                    val flowBinding = BoxFlowItemBinding.inflate(LayoutInflater.from(context))
                    bindFlowBox(flowBinding, b)
                    view = flowBinding.root
                } else {
                    view = LinearLayout(context).apply {
                        // A null entry yields an empty LinearLayout.
                        if (b != null) {
                            val pinyinView = createTextView(15f, lineMargin)
                            val contentView = createTextView(18f)
                            val lineParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            addView(
                                pinyinView
                            )
                            addView(contentView, lineParams)
                            // Both lines are sized to the text's width measured with the 18sp
                            // content paint; empty text gives zero-width lines.
                            val textWidth = if (b.text.isNullOrEmpty()) 0f else contentView.paint.measureText(b.text)
                            val dottedLineView = DashedLineView(context).apply {
                                visibility = View.GONE
                            }
                            addView(
                                dottedLineView,
                                LinearLayout.LayoutParams(textWidth.toInt(), lineMargin).apply {
                                    leftMargin = lineMargin
                                    rightMargin = lineMargin
                                    topMargin = lineMargin
                                    gravity = Gravity.CENTER
                                })
                            val underlineView = View(context).apply {
                                visibility = View.GONE
                                setBackgroundColor(defaultTextColor)
                            }
                            addView(
                                underlineView,
                                LinearLayout.LayoutParams(textWidth.toInt(), lineHeight).apply {
                                    topMargin = lineMargin
                                })
                            bindFlowData(this, pinyinView, contentView, dottedLineView, underlineView, b)

                            // The 35dp minimum keeps word cells at least that tall even when the
                            // pinyin row is hidden.
                            minimumHeight = minHeight
                            gravity = Gravity.CENTER
                            orientation = LinearLayout.VERTICAL
                        }
                    }
                }

                return view
            }
        }
    }

    /**
     * Zero is ignored, so this cannot reset to the fallback colors. Otherwise it stores the color
     * and rebinds all cells.
     */
    fun setTextColor(textColor: Int) {
        if (textColor == 0) {
            return
        }
        this.textColor = textColor
        flowLayout.adapter?.notifyDataChanged()
    }

    /**
     * Like setTextColor, but also sets lineColor, which bindFlowData applies to dashed lines when
     * it is non-zero.
     */
    fun setTextOrLineColor(textColor: Int) {
        if (textColor == 0) {
            return
        }
        this.textColor = textColor
        this.lineColor = textColor
        flowLayout.adapter?.notifyDataChanged()
    }

    fun setParticipleData(
        participleList: ArrayList<Participle>,
        enableClick: Boolean = false,
        showPinyin: Boolean = this.showPinyin,
        allTextColor: Int = 0,
        lineColor: Int = 0,
        key: String? = null,
        keyColor: String = defaultKeyColor,
        isBox: Boolean = false,
        initOnce: Boolean = false,
        boxRecord: ArrayList<FlowBox>? = null,
        itemClickListener: (View, FlowData) -> Unit
    ) {
        // With initOnce true, a second call only runs setTextColor, which also ignores an
        // allTextColor of 0.
        if (initialized) {
            setTextColor(allTextColor)
            return
        }
        initialized = initOnce
        this.itemClickListener = itemClickListener
        // Returns the display list and the box entries separately; key, keyColor, isBox and
        // boxRecord are passed through unchanged.
        val (list, boxList) = ParticipleFlowBuilder.buildItems(
            participleList,
            key,
            keyColor,
            isBox,
            boxRecord
        )
        boxes.clear()
        boxes.addAll(boxList)
        setItems(list, enableClick, showPinyin, allTextColor, lineColor)
    }

    /**
     * Returns the affected box's index, or -1 when no box matches. Example: A (index 0, selected,
     * empty) and B (index 1, empty); selectBox(true, 5, "猫") fills A, sets its selectIndex to 5,
     * returns 0 and then selects B.
     */
    fun selectBox(
        selected: Boolean,
        index: Int,
        value: String
    ): Int {
        var boxIndex = -1
        if (selected) {
            val selectData = boxes.find { item -> item.box?.selected == true }
            selectData?.box?.apply {
                text = value
                this.selected = false
                boxIndex = this.index
                selectIndex = index
            }
            // This runs after the fill, so the box just filled is skipped; when every box has
            // text, none stays selected.
            val emptyData = boxes.find { item -> item.box?.text.isNullOrEmpty() }
            emptyData?.box?.apply {
                this.selected = true
            }
        } else {
            // When a value is removed, the first box holding it is emptied and becomes the
            // selected one, so duplicate values clear one box per call.
            val boxData = boxes.find { item -> item.box?.text == value }
            boxData?.also {
                boxes.find { item -> item.box?.selected == true }?.apply {
                    box?.selected = false
                }
                it.box?.apply {
                    text = ""
                    boxIndex = this.index
                    this.selected = true
                    selectIndex = -1
                }
            }
        }
        flowLayout.adapter?.notifyDataChanged()
        return boxIndex
    }


    private val defaultKeyColor = "#3FA2FB"
    /**
     * Parsed from the constant; the keyColor argument of setParticipleData goes to the builder and
     * never changes this field.
     */
    private val keyColor = Color.parseColor(defaultKeyColor)

    /**
     * Read once at construction, so the backgrounds and defaultTextColor do not follow later theme
     * changes.
     */
    private val darkMode = UserPrefs.isNightMode()
    private val cornerRadius = DensityUtil.dpToPx(context, 8f).toFloat()

    private val minHeight = DensityUtil.dpToPx(context, 35)
    private val lineMargin = DensityUtil.dpToPx(context, 2)
    private val lineHeight = DensityUtil.dpToPx(context, 1)

    private val correctBackground = DrawableHelper.roundedSolid("#5CD47A", cornerRadius)
    private val wrongBackground = DrawableHelper.roundedSolid("#F76B7B", cornerRadius)
    private val defaultBackground = DrawableHelper.roundedSolid(if (darkMode) "#1E262F" else "#E5E9EB", cornerRadius)
    private val selectedBackground = DrawableHelper.roundedSolid(if (darkMode) "#4D3FA2FB" else "#D6EAFB", cornerRadius)
    private val defaultTextColor = Color.parseColor(if (darkMode) "#CCFFFFFF" else "#2D363E")

    /**
     * Read during binding, so a change takes effect only after setItems or a rebind.
     */
    var noHighLight = false
}
