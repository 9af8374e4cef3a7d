/*
 * Turns a text string into a wrapped grid of item views, one per character, split into numbered
 * groups by '|' characters, and puts a lettered label (A, B, C…) under each group. setData defers
 * to apply, which keeps the raw text and calls inflateItems. That method places every character
 * with explicit margins, then calls layoutColumns, which uses those margins to find each group's
 * widest row and place its label there. Tapping a character or a label highlights its whole group
 * and reports the group number. showAnswer later colors the chosen and right groups and, through
 * lockSbj, the runs that spell phrases enclosed in [g] and [/g].
 */
package com.norrizo.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import app.binding.XbjItemBinding as ItemXbjBinding
import app.binding.ItemXbjLetterBinding
import java.util.regex.Matcher
import java.util.regex.Pattern

class XBJLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * Item bindings in character order, separators included; a separator's root has no tag, and
     * every other root is tagged with its group number as an Int.
     */
    private val bindings = arrayListOf<ItemXbjBinding>()
    /**
     * Label bindings created by layoutColumns, one per group whose widest row has a positive span;
     * each label root and letter view carry the group number.
     */
    private val sbjBindings = arrayListOf<ItemXbjLetterBinding>()
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Shared by item and label views, which both carry the group number as tag, so tapping either
     * highlights every item of that group; separators have a null tag and are ignored.
     */
    private fun handleClick(view: View) {
        if (clickEnable && view.tag != null) {
            for (binding in bindings) {
                if (binding.root.tag == view.tag) {
                    binding.root.setBackgroundColor(context.getColorCompat(R.color.xbj_select))
                    binding.sbjValue.setTextColorRes(R.color.line_xbj_default)
                } else {
                    binding.root.setBackgroundColor(context.getColorCompat(R.color.clear))
                    binding.sbjValue.setTextColorRes(R.color.txt_default)
                }
            }
            onItemClickListener?.onItemClick(view.tag.toString().toInt())
        }
    }

    private fun setClickListener(view: View) {
        view.setOnClickListener(this::handleClick)
    }

    /**
     * Only gates taps; setSelect and showAnswer still change the highlight when this is false.
     */
    var clickEnable = true


    /**
     * Maps each group number to its ColumnInfo; filled by layoutColumns and cleared at the start
     * of inflateItems.
     */
    private val map = hashMapOf<Int, ColumnInfo>()
    fun getMap(): HashMap<Int, ColumnInfo> {
        return map
    }


    /**
     * Holds two lists paired by position: views[i] is the first item of one row of a group and
     * getNeighbors()[i] is the last item of that same row, so a group that wraps over two rows has
     * two pairs.
     */
    class ColumnInfo {
        private val views = arrayListOf<View>()
        fun getViews(): ArrayList<View> {
            return views
        }

        private val neighbors = arrayListOf<View>()
        fun getNeighbors(): ArrayList<View> {
            return neighbors
        }
    }

    /**
     * Walks the items in order to build each group's row start and end pairs, then places a label
     * under each group's widest row. A left margin of 0, as set by inflateItems, means an item
     * starts a new row.
     */
    private fun layoutColumns() {
        // Counts the groups seen so far; a tag that differs from it marks the first item of a new
        // group. The tag is a boxed Int, so != compares values.
        var columnIndex = -1
        var lastColumn: ColumnInfo? = null
        var rootView: View? = null
        for ((index, bd) in bindings.withIndex()) {
            // 检查标记是否存在
            if (bd.root.tag == null) {
                // Separators carry no tag and are neither row starts nor row ends.
                continue
            }
            val currentTag = bd.root.tag.toString().toInt()
            // 取出或初始化column对象
            val currentColumn = map[currentTag] ?: ColumnInfo()
            map[currentTag] = currentColumn
            if (bd.root.tag != columnIndex) {
                // 如果当前标签与列索引不同
                if (rootView != null && lastColumn != null) {
                    // The previous tagged item ends the last row of the previous group.
                    lastColumn.getNeighbors().add(rootView)
                }
                columnIndex++
                currentColumn.getViews().add(bd.root)
            } else {

                // 如果当前标签与之前的标签相同，表示在同一列
                if ((bd.root.layoutParams as LayoutParams).leftMargin == 0) {
                    // An item with left margin 0 inside a group has wrapped to a new line, so it
                    // opens a new row and the item before it closes the previous one.
                    currentColumn.getViews().add(bd.root)
                    rootView?.let { currentColumn.getNeighbors().add(it) }
                }

            }

            rootView = bd.root
            // No later item closes the final row, so the final item is added as its end here.
            if (index == bindings.size - 1) {
                currentColumn.getNeighbors().add(bd.root)
            }
            lastColumn = currentColumn


        }


        // Returns the span of one row, from the start view's left margin to the right edge of its
        // paired end view, or to the start view's own right edge if no end view exists. A row
        // starting at margin 0 whose end item sits at margin 120 with width 40 spans 160.
        fun getItemSpacingInRow(view: View, tIndex: Int, rowIndex: Int): Int {
            // 获取视图在指定列的头部的位置
            val param = view.layoutParams as LayoutParams
            val start = param.leftMargin

            // 获取视图在指定列的尾部的位置
            var end = view.layoutParams.width + param.leftMargin
            val next = map[tIndex]?.getNeighbors()?.get(rowIndex)
            if (next != null) {
                val nextParam = next.layoutParams as LayoutParams
                end = nextParam.leftMargin + next.layoutParams.width
            }


            // 计算宽度
            return end - start
        }

        // For each group, picks the row with the largest span; rows without a paired end view are
        // skipped.
        for ((tIndex, _) in map) {
            var index = -1
            var width = 0
            map[tIndex]?.getViews()?.forEachIndexed { viewIndex, view ->
                if (viewIndex < map[tIndex]?.getNeighbors()!!.size) {
                    val rowIndex = viewIndex // 指定列索引
                    val cuWidth = getItemSpacingInRow(view, tIndex, rowIndex)
                    if (cuWidth > width) {
                        width = cuWidth
                        index = viewIndex
                    }
                }
            }
            if (width > 0) {
                val sbjBd = ItemXbjLetterBinding.inflate(LayoutInflater.from(context))
                // Group 0 gets 'A', group 1 gets 'B', and so on, since 65 is the character code of
                // 'A'.
                sbjBd.sbjLetter.text = (tIndex + 65).toChar().toString()
                sbjBd.sbjLetter.tag = tIndex
                sbjBindings.add(sbjBd)
                // measure(0, 0) passes an UNSPECIFIED spec, so measuredHeight is the label's own
                // wanted height.
                sbjBd.root.measure(0, 0)
                map[tIndex]?.getViews()?.let {
                    val wp = LayoutParams(width, sbjBd.root.measuredHeight)
                    val pvParams =
                        map[tIndex]?.getViews()!![index].layoutParams as LayoutParams
                    // The label starts at the widest row's left edge and sits just under that row,
                    // at its top margin plus its height, inside the vertical gap inflateItems
                    // leaves between rows.
                    wp.setMargins(
                        pvParams.leftMargin,
                        pvParams.height + pvParams.topMargin,
                        0,
                        0
                    )
                    sbjBd.root.layoutParams = wp;
                    this.addView(sbjBd.root)
                }
                setClickListener(sbjBd.root)
            }

        }

    }

    /**
     * Applies the same highlighting as a tap, but without calling the listener or checking
     * clickEnable; a key that matches no tag clears every highlight.
     */
    fun setSelect(key: Int) {
        bindings.forEach {
            if (it.root.tag == key) {
                it.root.setBackgroundColor(context.getColorCompat(R.color.xbj_select))
                it.sbjValue.setTextColorRes(R.color.line_xbj_default)
            } else {
                it.root.setBackgroundColor(context.getColorCompat(R.color.clear))
                it.sbjValue.setTextColorRes(R.color.txt_default)
            }
        }
    }

    /**
     * index is the chosen group and rightIndex the correct one. Every item is reset first; then
     * the chosen group's underline turns success or error color, the right group's turns success,
     * other tagged items show the plain underline, and separators hide both lines.
     */
    fun showAnswer(index: Int, rightIndex: Int) {
        bindings.forEach {
            it.root.setBackgroundColor(context.getColorCompat(R.color.clear))
            it.sbjValue.setTextColorRes(R.color.txt_default)
            it.xbjLine.setInvisible()
            it.xbjLineSelect.show2()
            if (it.root.tag == index) {
                if (index == rightIndex) {
                    it.xbjLineSelect.setBackgroundColor(
                        context.getColorCompat(R.color.line_xbj_success
                        )
                    )
                } else {
                    it.xbjLineSelect.setBackgroundColor(
                        context.getColorCompat(R.color.line_xbj_error
                        )
                    )
                }
            } else {
                if (it.root.tag == rightIndex) {
                    it.xbjLineSelect.setBackgroundColor(
                        context.getColorCompat(R.color.line_xbj_success
                        )
                    )
                } else {
                    if (it.root.tag != null) {
                        it.xbjLine.show2()
                        it.xbjLineSelect.setInvisible()
                        it.xbjLine.setBackgroundColor(context.getColorCompat(R.color.txt_default))
                    } else {
                        it.xbjLine.setGone()
                        it.xbjLineSelect.setGone()
                    }
                }
            }
        }
        // Runs after the loop above has set every item's text to the default color; in the other
        // order, that reset would overwrite the lock color.
        lockSbj()
        // Labels follow the same rule as the items: the chosen label is bold in success or error
        // color, the right label is bold in success color, and the rest are normal weight in the
        // default color.
        sbjBindings.forEach {
            if (it.sbjLetter.tag == index) {
                it.sbjLetter.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                if (index == rightIndex) {
                    it.sbjLetter.setTextColorRes(R.color.line_xbj_success)
                } else {
                    it.sbjLetter.setTextColorRes(R.color.line_xbj_error)
                }
            } else {
                if (it.sbjLetter.tag == rightIndex) {
                    it.sbjLetter.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    it.sbjLetter.setTextColorRes(R.color.line_xbj_success)
                } else {
                    it.sbjLetter.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    it.sbjLetter.setTextColorRes(R.color.txt_default)

                }
            }
        }

    }

    /**
     * Holds the text last given to setData, markers included; inflateItems does not set it, so a
     * direct call to inflateItems leaves lockSbj reading the earlier text.
     */
    private var rawData = "";
    fun setData(string: String?) {
        if (string.isNullOrEmpty()) {
            return
        }
        // Defers the build to the view's message queue, because inflateItems compares item widths
        // against this view's measuredWidth, which stays 0 until the view has been measured. Null
        // or empty input leaves the current views unchanged.
        post { this.apply(string) }
    }

    private fun apply(string: String) {
        rawData = string;
        inflateItems(string)
    }


    /**
     * Colors in text_lock every run of consecutive items whose characters spell a phrase enclosed
     * in [g] and [/g], wherever that run appears and not only at the marked spot.
     */
    private fun lockSbj() {
        val items: ArrayList<String> = ArrayList()
        // Swaps each tag for a single character so the non-greedy pattern can capture each
        // enclosed phrase.
        rawData = rawData.replace("[g]", "¢").replace("[/g]", "§")
        val pattern: Pattern = Pattern.compile("¢(.*?)§")
        val matcher: Matcher = pattern.matcher(rawData)
        while (matcher.find()) {
            items.add(matcher.group(1))
        }
        if (items.isNotEmpty() == true) {
            items.forEach {
                val targetLength = it.length
                bindings.forEachIndexed { position, b ->
                    var index = position
                    val tar = b.sbjValue.text.toString()
                    if (tar == it) {
                        b.sbjValue.setTextColorRes(R.color.text_lock)
                    } else {
                        // Each item holds one character, so a longer phrase is matched from an
                        // item equal to its first character by appending the texts of the
                        // following items. For "abc" starting at position 4, positions 5 and 6 are
                        // appended, and all three are colored only if the result is "abc".
                        if (tar.length < targetLength) {
                            if (it.startsWith(tar)) {
                                if (tar.trim().isNotEmpty()) {
                                    // 目标以该字开头时，向后拼接相邻的字再比较
                                    var strings = tar
                                    var tr = targetLength - strings.length
                                    var arrayList=ArrayList<Int>()
                                    arrayList.add(index)
                                    // An index past the last item throws, which ends this attempt
                                    // without coloring anything.
                                    try {
                                        while (tr > 0) {
                                            tr--
                                            index++
                                            arrayList.add(index)
                                            strings += bindings[index].sbjValue.text
                                        }
                                        if (strings == it){
                                            arrayList.forEach {a->
                                                bindings[a].sbjValue.setTextColorRes(R.color.text_lock)
                                            }
                                        }
                                    } catch (ex: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Rebuilds everything from scratch: it strips the markers, places one item view per character
     * with explicit left and top margins, and then lets layoutColumns derive the groups and
     * labels.
     */
    fun inflateItems(string: String?) {
        bindings.clear()
        sbjBindings.clear()
        map.clear()
        removeAllViews()
        if (string != null) {
            var text = string.replace("[g]", "").replace("[/g]", "")
            var index = 0
            var hSpace = 0
            var vSpace = 0
            for (chart in text.toCharArray()) {
                // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by
                // reflection; false keeps the view detached until the addView below.
                val m = ItemXbjBinding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                val binding =
                    m.invoke(null, LayoutInflater.from(context), this, false) as ItemXbjBinding
                this.addView(binding.root)
                // A '|' starts the next group: it gets no tag, hides its underline and adds 25 px
                // of space before itself.
                if (chart == '|') {
                    index++
                    binding.xbjLine.setInvisible()
                    hSpace += 25
                } else {
                    binding.root.tag = index
                    binding.sbjValue.text = chart.toString()
                }
                binding.root.measure(0, 0)
                // Wraps when the item would pass this view's right edge. With a width of 1000,
                // hSpace 980 and an item 40 wide, 1020 > 1000, so the item moves to margin 0 on a
                // new row placed the previous row's height plus 90 lower.
                if (binding.root.measuredWidth + hSpace > this.measuredWidth) {
                    hSpace = 0
                    vSpace += binding.root.measuredHeight + 90
                }
                val param = LayoutParams(binding.root.measuredWidth, binding.root.measuredHeight)
                param.setMargins(hSpace, vSpace, 0, 0)
                binding.root.layoutParams = param
                bindings.add(binding)
                // The next item starts right after this one, so items on a row sit edge to edge.
                hSpace += binding.root.measuredWidth
                setClickListener(binding.root)
            }
        }

        layoutColumns()
    }


    /**
     * Receives the group number of a tapped item or label.
     */
    interface OnItemClickListener {
        fun onItemClick(id: Int)
    }

}
