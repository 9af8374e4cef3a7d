/*
 * Shows a vertical list of answer choices, one inflated row per option, and colors each row
 * according to the current mode. setData stores the inputs, rebuilds every row and binds each one.
 * setAnswer records the selected index and rebinds all rows through refresh. bindItem picks the
 * background and text colors from answerIndex and index. bindChoiceValue then shows either a
 * word-segmented RecyclerFlowLayout, when a Participle list exists for that position, or plain
 * text. A tap on a row only reports its position through clickBack; the selection changes only
 * when the caller calls setAnswer.
 */
package com.norrizo.core.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.OptionsItemTextBinding
import com.norrizo.R
import com.norrizo.bean.Participle
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import com.norrizo.view.flow.RecyclerFlowLayout
import dialog.WordPopupHelper
import util.addContentViewsDefault

class OptionsLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var participleLists: ArrayList<ArrayList<Participle>>? = null
    private var isAnalysis = false
    private var isExam = false
    private var titles: ArrayList<String>? = null
    private var ms: ArrayList<String>? = null
    private var sid: String? = null
    private var mid: String? = null
    /**
     * Stays -1 until setData supplies an answer, so before then no row matches the correct
     * position.
     */
    private var answerIndex = -1
    /**
     * Receives the tapped row's position. The default does nothing.
     */
    var clickBack: (index: Int)->Unit = {}
    var showResult = false
    var selectStatus = false

    init {
        initView()
    }

    /**
     * The selected position, where -1 means nothing is chosen; it is compared against each row
     * position in bindItem.
     */
    var index = -1

    private fun initView() {
        orientation = VERTICAL
    }

    /**
     * Assumes every child is the root of an OptionsItemTextBinding, which holds once setData has
     * built the rows.
     */
    fun refresh(){
        for (i in 0 until childCount) {
            var mg=OptionsItemTextBinding.bind(getChildAt(i))
            bindItem(i,mg)
        }
    }

    fun setAnswer(p:Int,showResult:Boolean = false){
        index = p
        this.showResult = showResult
        refresh()
    }

    fun setData(isAnalysis:Boolean, isExam: Boolean, answer:Int, titles:ArrayList<String>, ms:ArrayList<String>, items:ArrayList<ArrayList<Participle>>?, sid:String?, mid:String?){
        this.isAnalysis = isAnalysis
        this.isExam = isExam
        this.answerIndex  = answer
        this.titles = titles
        this.ms = ms
        this.participleLists = items
        this.mid = mid
        this.sid = sid

        removeAllViews()
        // The row count comes from the Participle lists when they are non-null, and from ms
        // otherwise. For example, items null with 4 entries in ms gives 4 rows, while an empty
        // items list gives no rows at all.
        val targetSize = items?.size?:ms.size
        for (i in 0 until targetSize){
            // The item binding is inflated through its static inflate method looked up by reflection
            val inflateMethod = OptionsItemTextBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // The row is inflated with attachToParent false, so the following addView is what
            // attaches it.
            val mg=inflateMethod.invoke(null, LayoutInflater.from(context), this, false) as OptionsItemTextBinding
            addView(mg.root)
            mg.choiceItemView.setOnClickListener {
                // The lambda captures the loop value i, so each row reports its own position.
                clickBack(i)
            }
            bindItem(i,mg)
        }

    }

    private fun bindItem(position: Int, itemBinding: OptionsItemTextBinding){
        //添加分词试图

        val back = participleLists?.isEmpty()?:true
        val mS= ms
        var s = if (back) {
            if(mS==null || mS[position] == null) ""
            else mS[position]
        } else{
            ""
        }

        // When titles is non-null it must have an entry for every position.
        itemBinding.choiceTitle.text = titles?.get(position)?:""

        if (isAnalysis)
        {
            // Analysis mode shows the outcome. For example, with answerIndex 2 and index 0, row 2
            // gets choice_answer, row 0 gets choice_error and every other row stays default.
            if (position==answerIndex) {
                //正确答案
                if (answerIndex == index) {
                    // 选对
                    itemBinding.choiceView.setBackgroundResource(R.drawable.choice_success)
                    itemBinding.choiceTitle.setTextColorRes( R.color.white)
                    bindChoiceValue(position,s,itemBinding.choiceValue,itemBinding.choiceFlowValue,context.getColorCompat( R.color.white))
                }else{
                    //正确答案
                    itemBinding.choiceView.setBackgroundResource(R.drawable.choice_answer)
                    itemBinding.choiceTitle.setTextColorRes( R.color.text_anslysis)
                    bindChoiceValue(position,s,itemBinding.choiceValue,itemBinding.choiceFlowValue,context.getColorCompat( R.color.text_anslysis))
                }
            }else{
                if (index == position){
                    //选错的
                    itemBinding.choiceView.setBackgroundResource(R.drawable.choice_error)
                    itemBinding.choiceTitle.setTextColorRes( R.color.white)
                    bindChoiceValue(position,s,itemBinding.choiceValue,itemBinding.choiceFlowValue,context.getColorCompat( R.color.white))
                }else{
                    //非正确答案 置灰
                    bindChoiceValue(position,s,itemBinding.choiceValue,itemBinding.choiceFlowValue,context.getColorCompat( R.color.txt_default),false)
                    itemBinding.choiceView.setBackgroundResource(R.drawable.choice_default)
                    itemBinding.choiceTitle.setTextColorRes( R.color.text_latter)
                }
            }

        }
        //没显示结果  但是选择了 选中状态
        else if( isExam||selectStatus)
        {
            itemBinding.choiceTitle.setTextColorRes( R.color.text_latter)
            bindChoiceValue(position,s,itemBinding.choiceValue,itemBinding.choiceFlowValue,context.getColorCompat( R.color.txt_default),false)
            if (index == position){
                itemBinding.choiceView.setBackgroundResource(R.drawable.choice_select)
            }else{
                itemBinding.choiceView.setBackgroundResource(R.drawable.choice_default)
            }
        }
        else {
            // Otherwise feedback is immediate but applies to the chosen row alone: it shows
            // success or error depending on whether it matches answerIndex, and other rows stay
            // default.
            if (index == position){
                itemBinding.choiceTitle.setTextColor(Color.WHITE)
                bindChoiceValue(position, s, itemBinding.choiceValue, itemBinding.choiceFlowValue, context.getColorCompat(R.color.white),false)
                if (index == answerIndex) {
                    itemBinding.choiceView.setBackgroundResource(R.drawable.choice_success)
                }
                else {
                    itemBinding.choiceView.setBackgroundResource(R.drawable.choice_error)
                }
            }else{
                bindChoiceValue(position,s,itemBinding.choiceValue,itemBinding.choiceFlowValue,context.getColorCompat( R.color.txt_default),false)
                itemBinding.choiceView.setBackgroundResource(R.drawable.choice_default)
                itemBinding.choiceTitle.setTextColor(context.getColorCompat(R.color.text_latter))
            }
        }
    }

    /**
     * The color argument i colors the content. When asyncLineColor is false, 0 is passed as the
     * second color to setParticipleData instead of i.
     */
    private fun bindChoiceValue(
        position: Int,
        text: String,
        linearLayout: LinearLayout,
        flowLayout: RecyclerFlowLayout,
        i: Int,
        asyncLineColor:Boolean = true
    ) {
        // The choice depends on the list size, not on emptiness. With 3 Participle lists,
        // positions 0 to 2 use the flow view and position 3 falls through to plain text.
        if ((participleLists?.size?:0)>position) {
            val item = participleLists?.get(position)
            if (item != null) {
                linearLayout.setGone()
                flowLayout.show2()
                flowLayout.noHighLight = true
                var sc: String = ""
                item.forEach {
                    sc += it.t
                }

                // Tapping a word in the flow opens a word popup that receives sid and mid.
                flowLayout.setParticipleData(item, isAnalysis, true, i,
                    if (asyncLineColor) i else 0
                ) { v, d ->
                    WordPopupHelper.showFlowWordPopup(v, d, sid, mid)
                }
            }
        } else {
            // The two views are toggled in both branches, so a row reused by refresh shows only
            // one of them.
            flowLayout.setGone()
            context.addContentViewsDefault(
                linearLayout, text, i, isAnalysis, true
            )
        }
    }



}
