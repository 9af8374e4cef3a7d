/*
 * Builds one list row per exercise: each row shows a title and an optional child count, plus a
 * preview view built from the exercise's typeAdapter code and typeConfig. getView binds the
 * recycled row and routes the model to one of the private initTemplate builders. Those builders
 * parse the model's subject, items and userAnswer strings into inflated layouts, flow layouts or
 * nested choice adapters. The public fields type, parentTitle, title, baseUrl and baseImageUrl are
 * shared state that the owner sets before rows are drawn. They decide how the row is labelled and
 * where image paths resolve. When a row is tapped, the exercise opens either in EssayActivity or
 * in an AnalysisFragment, depending on type.
 */
package com.norrizo.core.adapter

import com.norrizo.comm.initPinyinLayout
import com.norrizo.comm.loadImageWithBase
import com.norrizo.comm.logScreenView
import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setGone
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.inflate
import com.norrizo.comm.latter
import com.norrizo.comm.loadImage
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.ExerciseListActivity
import com.norrizo.core.fragment.AnalysisFragment
import com.norrizo.core.view.FlowLayout
import com.norrizo.core.view.PinyinLayout
import com.norrizo.core.view.XBJLayout
import com.norrizo.essay.EssayActivity
import com.norrizo.view.MyGridView
import com.norrizo.view.MyListView
import com.norrizo.view.MyRoundedImageView
import com.norrizo.view.flowlayout.FlowAdapter
import com.norrizo.view.flowlayout.TagFlowLayout
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.text.Regex

/**
 * exercise Adapter
 *
 */
class ExerciseAdapter(ctx: Context, ms: ArrayList<Exercise>?) : BaseAdapter<Exercise>(ctx, ms) {

    /**
     * Decides what a row tap does: 2 opens EssayActivity, 3 and 4 log analytics first, and every
     * value other than 2 opens AnalysisFragment, which also receives this value.
     */
    var type = 0
    /**
     * Prefixed to every row's typeName, so an empty value shows the typeName alone.
     */
    var parentTitle=""
    var title = ""
    /**
     * Passed to AnalysisFragment only; no template in this adapter reads it.
     */
    var  baseUrl= ""
    /**
     * Prepended to image paths that do not start with "http", and handed to the image choice
     * adapters.
     */
    var  baseImageUrl= ""

    /**
     * Format string for the child count; it is loaded only when a fresh row is inflated, so it
     * must be filled before any recycled row is bound.
     */
    var msgNum = ""

    override fun getView(position: Int, v: View?, parent: ViewGroup): View {

        val view: View
        val holder: HolderView
        //首次加载
        if (v == null) {

            // Read here rather than in the constructor because context is used on the first bind;
            // later binds reuse the stored string.
            msgNum=context.getString(R.string.msg_child_num)

            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_exercise, null)
            holder.name =  view.findViewById(R.id.name)
            holder.childNum =  view.findViewById(R.id.childNum)
            holder.actionView =view.findViewById(R.id.actionView)
            holder.contentLayout =view.findViewById(R.id.contentLayout)
            // The holder is stored on the view so recycled rows skip the findViewById calls.
            view.tag = holder
        } else {
            view = v
            holder = view.tag as HolderView
        }

        val model = models?.get(position)
        holder.name.text = "$parentTitle${model?.typeName}"
        // Rows are recycled, so the previous exercise's template must be removed before the new
        // one is added; without this, templates would stack up in one row.
        holder.contentLayout.removeAllViews()

        val childList = model?.children
        // A null or empty children list hides the count; otherwise, for example, three children
        // format msgNum with 3.
        if (childList != null && !childList.isEmpty()) {
            holder.childNum.text = String.format(msgNum, childList.size)
            holder.childNum.show2()
        }else{
            holder.childNum.setGone()
        }

        if (model != null) {
            // Each typeAdapter code maps to one builder, and an unknown code leaves contentLayout
            // empty. tkt and sxt cap the subject at 100 characters, while dct and xzt pass 0,
            // meaning no cap.
            when (model.typeAdapter) {
                "tkt" -> holder.contentLayout.addView(initTemplateDefault(model,100))
                "xwz" -> {
                    // For xwz the input mode picks the layout: 1, 2 and 6 use the simple view, 3
                    // uses the per-character view, and any other value adds nothing.
                    when (model.typeConfig.input) {
                        // 选样式
                        1, 2, 6 -> holder.contentLayout.addView(initTemplateXWZSimple(model))
                        // 输入汉字
                        3 -> holder.contentLayout.addView(initTemplateXWZChinese(model))
                    }
                }
                "xctk" -> holder.contentLayout.addView(initTemplateXCTK(model))
                "xktc" -> holder.contentLayout.addView(initTemplateXKTC(model))
                "dct" -> holder.contentLayout.addView(initTemplateDefault(model,0))
                "xzt" -> holder.contentLayout.addView(initTemplateDefault(model,0))
                "sxt" -> holder.contentLayout.addView(initTemplateDefault(model,100))
                "dyt" -> holder.contentLayout.addView(initTemplateDyt(model))
                "pxt" -> holder.contentLayout.addView(initTemplatePxt(model))
                "xbj" -> holder.contentLayout.addView(initTemplateXBJ(model))
                "zjt" -> holder.contentLayout.addView(initTemplateZjt(model))
                "dxz" -> holder.contentLayout.addView(initTemplateDxz(model))
            }
        }

        // The listener is reset on every bind, so it captures the model of the current position,
        // not one from an earlier recycle.
        holder.actionView.setOnClick {
            if (type == 2) {
                context?.logAnalyticsEvent("My_enterEssayTutoring_Detail")
                val bundle = Bundle()
                // Both ids travel as strings built with toString.
                bundle.putString("esy_id", model?.esyId.toString())
                bundle.putString("exr_id", model?.id.toString())
                if (context is ExerciseListActivity) {
                    bundle.putString("screenName", "My_EssayTutoring_Detail")
                }
                // openActivity is not defined here and is taken to come from BaseAdapter.
                openActivity(EssayActivity::class.java, bundle)
            } else {

                if (type == 3) {
                    context?.logAnalyticsEvent("My_EnterMyNotesDetail")
                    context?.logScreenView("MyNotes_Deatil")
                }
                if (type == 4) {
                    context?.logAnalyticsEvent("My_EnterSavedQsDetail")
                    context?.logScreenView("My_SavedQs_Detail")
                }


                val analysisFragment = AnalysisFragment()
                val args = Bundle()
                val choiceModels = ArrayList<Exercise>()
                // The fragment takes a list and an index, so the single exercise is wrapped in a
                // one-element list at index 0.
                if (model!=null) choiceModels.add(model)
                args.putSerializable("items", choiceModels)
                args.putInt("index", 0)
                args.putInt("type", type)
                args.putString("title", title)
                args.putString("baseUrl", baseUrl)
                args.putString("baseImageUrl", baseImageUrl)
                analysisFragment.arguments = args
                // Assumes the context is a BaseActivity; any other context makes this cast throw
                // when the row is tapped.
                analysisFragment.show((context as BaseActivity).supportFragmentManager, "")
            }
        }
        return view
    }

    /**
     * Builds the xktc preview: the subject is split into word cells, and the stored answer is
     * filled into the blank the user chose. Any exception from parsing is printed, and the
     * template is returned in whatever state it reached.
     */
    private fun initTemplateXKTC(model:Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_xktc, null)
        try {
            val subjectWordList= arrayListOf<View>()
            var resultIndex=-1
            if (model.userAnswer!=null){
                // The answer is a 1-based blank number, so ans "2" gives resultIndex 1 and fills
                // the second blank; a non-numeric ans throws into the catch below.
                resultIndex=model.userAnswer!!.ans.toInt()-1
            }
            // 解析value
            val itemsList= model.items.split("^")
            // items holds "value^pinyin": the first part is the value text, and an optional second
            // part is its pinyin.
            if (itemsList.isNotEmpty()){
                template.findViewById<TextView>(R.id.valueXKTC).setText(itemsList[0])
                if (itemsList.size>1){
                    template.findViewById<TextView>(R.id.valuePinyinXKTC).setText(itemsList[1])
                }
            }
            // 解析题目
            val subjectArray = model.subject!!.trim().split("^")
            var firstView:View?=null
            // Each regex token becomes one cell: a [g]…[/g] block, a single CJK character, a run
            // of letters, a run of digits, or a run of one repeated character. For example
            // "ab__12" yields "ab", "__" and "12".
            if (subjectArray.size == 1) { // 无拼音
                //题目单个汉字为1位、多个汉字数字字母算成一位
                val subjectPattern = Pattern.compile("\\[g\\].*?\\[/g\\]|[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*", Pattern.DOTALL)
                val subjectMatcher: Matcher = subjectPattern.matcher(subjectArray[0])
                //题目汉字拼音单词框数量
                var txtCount = 0
                // Only tokens starting with "__" count as blanks, so a single underscore is shown
                // as plain text.
                while (subjectMatcher.find()) {
                    val txt  = subjectMatcher.group()
                    //初始化题目汉字拼音单词框
                    val value = inflate(context!!,R.layout.tkt_word, template.findViewById(R.id.subjectLayout))
                    if (txt.startsWith("__")) {
                        if (resultIndex==txtCount){
                            (value.findViewById(R.id.tktWordCardTextView)).setTextOrHide(itemsList[0])
                        }
                        if (firstView==null){firstView=value}
                        value.findViewById<RelativeLayout>(R.id.tktWordCardView).show2()
                        // The blank's 0-based order is stored under tkt_box_tag, so the cell can
                        // be matched to an answer index.
                        value.setTag(R.id.tkt_box_tag,txtCount)
                        txtCount++
                    }else{
                        //文本框
                        value.findViewById<TextView>(R.id.tktWordTextView).show2()
                        value.findViewById<TextView>(R.id.tktWordTextView).setHighlightHtml(txt,true)
                        value.findViewById<TextView>(R.id.tktWordTextView).requestLayout()
                    }
                    // Cells are collected rather than attached here; the flow layout places them
                    // once its width is known.
                    subjectWordList.add(value)
                }
            } else { // 标准拼音
                // Words and pinyins are parallel space-separated lists, both indexed by
                // pinyinCount.
                val pinyins =subjectArray[1].trim().split(" ")
                val words = subjectArray[0].trim().split(" ")
                var pinyinCount = 0
                var txtCount = 0
                //汉字list
                for (txt in words) {
                    //初始化题目汉字拼音单词框
                    val value = inflate(context,R.layout.tkt_word, template.findViewById(R.id.subjectLayout))
                    //替换下划线为答案输入框
                    if (txt.startsWith("__")) {
                        if (firstView==null){firstView=value}
                        if (resultIndex==txtCount){
                            // Re-splits items to show both the value and its pinyin in the blank
                            // the user answered; a missing pinyin part becomes empty.
                            val values=model.items.split("^")
                            (value.findViewById(R.id.tktWordCardTextView)).setTextOrHide(values[0])
                            (value.findViewById(R.id.tktWordCardPinyinView)).setTextOrHide(values.getOrElse(1) { "" })
                        }
                        value.findViewById<RelativeLayout>(R.id.tktWordCardView).show2()
                        value.setTag(R.id.tkt_box_tag,txtCount)
                        txtCount++
                        pinyinCount++
                    }else{
                        value.findViewById<TextView>(R.id.tktWordTextView).show2()
                        value.findViewById<TextView>(R.id.tktWordPinyinView).show2()
                        value.findViewById<TextView>(R.id.tktWordTextView).setHighlightHtml(txt,true)
                        value.findViewById<TextView>(R.id.tktWordTextView).requestLayout()
                        // If pinyins has fewer entries than words, this index throws; the catch
                        // then skips the subject layout step below.
                        value.findViewById<TextView>(R.id.tktWordPinyinView).setHighlightHtml(pinyins[pinyinCount],true)
                        value.findViewById<TextView>(R.id.tktWordPinyinView).requestLayout()
                        pinyinCount++
                    }
                    subjectWordList.add(value)
                }
            }
            //需要换行排列题目
            val subjectLayoutXKTC= template.findViewById<FlowLayout>(R.id.subjectLayoutXKTC)
            // Deferred with post so the FlowLayout's width is read after layout; before that,
            // width would be zero and the wrapping would be wrong.
            subjectLayoutXKTC.post{
                subjectLayoutXKTC.setMPadding(15)
                subjectLayoutXKTC.setViews(subjectWordList,subjectLayoutXKTC.width)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return template
    }

    /**
     * The xbj layout parses items itself, and it is filled only after it has been laid out.
     */
    private fun initTemplateXBJ(model:Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_xbj, null)
        try {
            val subjectXBJ= template.findViewById<XBJLayout>(R.id.subjectXBJ)
            subjectXBJ.post {
                subjectXBJ.initData(model.items)
                model.userAnswer?.ans?.let {
                    // Marks the user's answer against the correct one; both must parse as Int, or
                    // the exception is thrown inside the posted block, which the catch here does
                    // not cover.
                    subjectXBJ.updateResult(it.toInt(),model.answer.toInt())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return template
    }

    /**
     * Builds the xctk preview: subject cells work like xktc but without filling in answers, and a
     * shuffled flow of tappable option cells is built from items.
     */
    private fun initTemplateXCTK(model:Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_xctk, null)
        try {
            val optionList= arrayListOf<View>()
            // Options are separated by "|", and each option is "text^pinyin" with the pinyin
            // optional.
            val items = model.items.split("|")

            val answerList=arrayListOf<String>()
            model.userAnswer?.ans?.let { answerList.addAll(it.split("-")) }

            //题目单个汉字为1位、多个汉字算成一位
            val subjectArray = model.subject!!.trim().split("^")
            val subjectViewList=arrayListOf<View>()
            if (subjectArray.size == 1) { // 无拼音，连写
                val subjectPattern = Pattern.compile("\\[g\\].*?\\[/g\\]|[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*", Pattern.DOTALL)
                // Matches the untrimmed model.subject, not subjectArray[0].
                val subjectMatcher: Matcher = subjectPattern.matcher(model.subject)
                //题目汉字拼音单词框数量
                var txtCount = 0
                while (subjectMatcher.find()) {
                    val water = subjectMatcher.group()
                    //初始化题目汉字拼音单词框
                    val value = inflate(context,R.layout.tkt_word, template.findViewById(R.id.subjectLayout))
                    if (water.startsWith("__")) {
                        value.findViewById<RelativeLayout>(R.id.tktWordCardView).show2()
                        value.setTag(R.id.tkt_box_tag,txtCount)
                        txtCount++
                    }else{
                        //文本框
                        value.findViewById<TextView>(R.id.tktWordTextView).show2()
                        value.findViewById<TextView>(R.id.tktWordTextView).setHighlightHtml(water,true)
                        value.findViewById<TextView>(R.id.tktWordTextView).requestLayout()
                    }
                    subjectViewList.add(value)
                }

            }else{ // 拼音分开
                val pinyins =subjectArray[1].split(" ")//拼音
                val words = subjectArray[0].split(" ") //汉字
                var pinyinCount = 0 //拼音下标
                var txtCount = 0 //汉字下标
                //汉字list
                for (txt in words) {
                    //初始化题目汉字拼音单词框
                    val value = inflate(context,R.layout.tkt_word, template.findViewById(R.id.subjectLayout))
                    //替换下划线为答案输入框
                    if (txt.startsWith("__")) {
                        value.findViewById<RelativeLayout>(R.id.tktWordCardView).show2()
                        // Unlike xktc, blanks here also show their pinyin slot.
                        value.findViewById<TextView>(R.id.tktWordCardPinyinView).show2()
                        value.setTag(R.id.tkt_box_tag,txtCount)
                        txtCount++
                        pinyinCount++
                    } else {
                        //文本框
                        value.findViewById<TextView>(R.id.tktWordTextView).show2()
                        value.findViewById<TextView>(R.id.tktWordPinyinView).show2()
                        value.findViewById<TextView>(R.id.tktWordTextView).setHighlightHtml(txt,true)
                        value.findViewById<TextView>(R.id.tktWordTextView).requestLayout()
                        //拼音不足时置空
                        if (pinyinCount>=pinyins.size){
                            value.findViewById<TextView>(R.id.tktWordPinyinView).text=""
                        }else{
                            value.findViewById<TextView>(R.id.tktWordPinyinView)
                                .setHighlightHtml(pinyins[pinyinCount],true)
                        }
                        value.findViewById<TextView>(R.id.tktWordPinyinView).requestLayout()
                        pinyinCount++
                    }
                    subjectViewList.add(value)
                }
            }
            //需要换行排列题目
            val subjectLayout= template.findViewById<PinyinLayout>(R.id.subjectLayoutXCTK)
            // Padding is set before the post; only setViews waits for the measured width.
            subjectLayout.setMPadding(15)
            subjectLayout.post {
                subjectLayout.setViews(subjectViewList,subjectLayout.width)
            }

            // Option width is App.screenWidth minus tkt_margin on both sides.
            val totalWidth=
                App.screenWidth-context.resources.getDimension(R.dimen.tkt_margin).toInt()*2
            // Options are laid out against the screen width minus tkt_margin on both sides. With a
            // screen of 1080 and a margin of 16, totalWidth is 1048.
            items.forEachIndexed { index, s ->
                //初始化汉字拼音选项框
                val optionValue = inflate(context,R.layout.layout_options_tkt_word, template.findViewById(R.id.optionFlowLayoutXCTK))
                // The tag keeps the option's position in items, so its identity survives the
                // shuffle below.
                optionValue.setTag(R.id.tkt_options_index,index)
                val value=s.split("^")
                if (value.size>1){
                    optionValue.findViewById<PinyinLayout>(R.id.tktOptionPinyinView).setPinyinText(value[0],value[1],totalWidth)
                }else{
                    optionValue.findViewById<PinyinLayout>(R.id.tktOptionPinyinView).setPinyinText(value[0],"",totalWidth)
                }
                optionList.add(optionValue)
            }
            // Shuffling changes only the display order; the index tags still point to the original
            // items.
            optionList.shuffle()

            //需要换行排列选项
            val optionFlowLayout= template.findViewById<FlowLayout>(R.id.optionFlowLayoutXCTK)
            optionFlowLayout.setMPadding(15)
            optionFlowLayout.setHorizontalSpacing(30)
            optionFlowLayout.post{
                optionFlowLayout.setViews(optionList, optionFlowLayout.width)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return template
    }

    /**
     * Shared preview for tkt, dct, xzt and sxt: it shows the image, audio marker, subject and
     * question, and falls back to a choice list only when none of the image, subject or question
     * were shown. length caps the subject, with 0 meaning no cap.
     */
    private fun initTemplateDefault(model:Exercise,length:Int): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_default, null)
        var hasContent=false
        model.image?.let {
            if (it.isNotEmpty()){
                // Relative paths are joined to baseImageUrl, and paths that already start with
                // "http" are used as they are.
                var imageUrl="${baseImageUrl}${it}"
                //已带http的地址直接使用
                if (it.startsWith("http")){
                    imageUrl=it
                }
                Glide.with(context).load(imageUrl).into(template.findViewById<MyRoundedImageView>(R.id.image))
                template.findViewById<MyRoundedImageView>(R.id.image).visibility = View.VISIBLE
                hasContent=true
            }
        }

        // Audio only reveals its layout and does not set hasContent, so an audio-only exercise
        // still gets the choice list.
        model.audio?.let { if (it.isNotEmpty()) { template.findViewById<RelativeLayout>(R.id.audioLayout).visibility = View.VISIBLE } }

        model.subject?.let {
            if (model.subjectHide ==0&&it.isNotEmpty()) {
                val subjectLayout = template.findViewById<LinearLayout>(R.id.subjectLayout)
                // Cuts to the first length characters: with length 100, a 150-character subject
                // shows characters 0–99, and with length 0 it is never cut.
                if (length>0&&it.length>length){
                    val showTxt= it.substring(0,length)
                    initPinyinLayout(context, subjectLayout, showTxt, false, true)
                }else{
                    initPinyinLayout(context, subjectLayout, it, false, true)
                }
                hasContent=true
            }
        }

        model.question?.let {
            if (model.questionHide ==0&&it.isNotEmpty()) {
                template.findViewById<LinearLayout>(R.id.questionLayoutParent).visibility = View.VISIBLE
                val questionLayout = template.findViewById<LinearLayout>(R.id.questionLayout)
                initPinyinLayout(context, questionLayout, it, false, true)
                hasContent=true
            }
        }

        if (!hasContent){
            //choice
            val items = ArrayList(model.items!!.split("|"))
            val choiceBaseAdapter: ChoiceBaseAdapter
            // Option mode 4 means image choices resolved against baseImageUrl; any other mode uses
            // text choices.
            if (model.typeConfig.option == 4) {
                choiceBaseAdapter = ChoiceImageAdapter(context,false, false, model.answer.toInt(),latter, items, baseImageUrl)
            }else {
                choiceBaseAdapter = ChoiceTextAdapter(context,false, false, false, model.answer.toInt(),latter, items)
            }
            // The user's answer is passed to setIndex; the correct answer was passed to the
            // constructor above.
            model.userAnswer?.let { choiceBaseAdapter.setIndex(it.ans.toInt()) }
            val choiceList = template.findViewById<MyListView>(R.id.choiceList)
            choiceList.adapter = choiceBaseAdapter
            choiceList.visibility = View.VISIBLE
        }
        return template
    }

    /**
     * Preview for dxz: it shows the subject, question, audio marker and image, and then renders
     * items as a grid or a list depending on the option mode.
     */
    private fun initTemplateDxz(model: Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_dxz, null)
        //题目
        model.subject?.let {
            if (model.subjectHide ==0&&it.isNotEmpty()) {
                // Subjects longer than 100 characters are shown as their first 80, so a
                // 120-character subject shows 80 and a 100-character one shows all 100.
                val showTxt=if (it.length>100) it.substring(0,80) else it
                initPinyinLayout(context, template.findViewById<LinearLayout>(R.id.dxzSubjectLayout), showTxt, false, true)
            }
        }
        //提问
        model.question?.let {
            if (model.questionHide ==0&&it.isNotEmpty()) {
                template.findViewById<LinearLayout>(R.id.dxzQuestionLayoutParent).visibility = View.VISIBLE
                val questionLayout = template.findViewById<LinearLayout>(R.id.dxzQuestionLayout)
                initPinyinLayout(context, questionLayout, it, false, true)
            }
        }

        model.audio?.let {
            if (it.isNotEmpty()) {
                template.findViewById<RelativeLayout>(R.id.dxzAudioLayout).visibility = View.VISIBLE
            }
        }

        model.image?.let {
            if (it.isNotEmpty()){
                var imageUrl="$baseImageUrl$it"
                if (it.startsWith("http")){
                    imageUrl=it
                }
                Glide.with(context).load(imageUrl).into(template.findViewById<MyRoundedImageView>(R.id.dxzImage))
                template.findViewById<MyRoundedImageView>(R.id.dxzImage).visibility = View.VISIBLE
            }
        }

        model.items?.let {
            if (it.isNotEmpty()){
                val items = ArrayList(model.items!!.split("|"))
                val isChecks=ArrayList<Boolean>()
                // Every option starts unchecked, so nothing appears selected in the preview.
                for (i in items.indices) isChecks.add(false)
                // Mode 4 shows an image grid, mode 3 a text grid, and any other mode a text list.
                if (model.typeConfig.option==4){
                    val adapter= SubjectImageAdapter(context,latter,items,baseImageUrl)
                    template.findViewById<MyGridView>(R.id.dxzGridView).adapter=adapter
                    template.findViewById<MyGridView>(R.id.dxzGridView).visibility = View.VISIBLE
                }else{
                    val adapter = SubjectTextAdapter(context,false, false, false,latter,items,isChecks)
                    if (model.typeConfig.option==3){
                        template.findViewById<MyGridView>(R.id.dxzGridView).adapter=adapter
                        template.findViewById<MyGridView>(R.id.dxzGridView).visibility = View.VISIBLE
                    }else{
                        template.findViewById<MyListView>(R.id.dxzListView).adapter=adapter
                        template.findViewById<MyListView>(R.id.dxzListView).visibility = View.VISIBLE
                    }
                }
            }
        }

        return  template
    }

    /**
     * Preview for dyt: after the markup is stripped, items are shown with the same grid or list
     * choice as dxz.
     */
    private fun initTemplateDyt(model:Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_dyt, null)
        // [w=N]…[/w] and [u]…[/u] wrappers are removed and their inner text kept, so
        // "[w=100][u]A[/u][/w]" becomes "A". The result is written back to the shared model, and
        // later binds see the stripped text.
        model.items=model.items!!
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
        val items = ArrayList(model.items!!.split("|"))
        val isChecks=ArrayList<Boolean>()
        // An empty items string still splits into one empty entry, but the isNotEmpty check below
        // stops any adapter from being set.
        for (i in items.indices) isChecks.add(false)
        if (model.items!!.isNotEmpty()){
            if (model.typeConfig.option==4){
                val adapter= SubjectImageAdapter(context,latter,items,baseImageUrl)
                template.findViewById<MyGridView>(R.id.dytGridView).adapter=adapter
                template.findViewById<MyGridView>(R.id.dytGridView).visibility = View.VISIBLE
            }else{
                val adapter = SubjectTextAdapter(context,false, false, false,latter,items,isChecks)
                if (model.typeConfig.option==3){
                    template.findViewById<MyGridView>(R.id.dytGridView).adapter=adapter
                    template.findViewById<MyGridView>(R.id.dytGridView).visibility = View.VISIBLE
                }else{
                    template.findViewById<MyListView>(R.id.dytListView).adapter=adapter
                    template.findViewById<MyListView>(R.id.dytListView).visibility = View.VISIBLE
                }
            }
        }
        return  template
    }

    /**
     * Preview for pxt: after the same markup stripping, which also rewrites model.items, the
     * options are listed through ChoicePxtAdapter.
     */
    private fun initTemplatePxt(model:Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_pxt, null)
        model.items=model.items!!
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
        val items = ArrayList(model.items!!.split("|"))
        val adapter= ChoicePxtAdapter(context,false,latter,items)
        template.findViewById<MyListView>(R.id.pxtListView).adapter=adapter
        return  template
    }

    /**
     * Preview for zjt: after the same markup stripping, each "|"-separated item becomes a plain
     * styled TextView in a TagFlowLayout.
     */
    private fun initTemplateZjt(model:Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_zjt, null)
        model.items=model.items!!
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
        val items = model.items!!.split("|")
        // The colour is resolved once and captured by the adapter, instead of being looked up for
        // each tag.
        val textColor =context.getColorCompat(R.color.text_black)
        template.findViewById<TagFlowLayout>(R.id.itemsZJTFlowLayout).adapter=object : FlowAdapter<String>(items){
            override fun getView(parent: com.norrizo.view.flowlayout.FlowLayout, position: Int, t: String): View {
                val subjectHeadView=TextView(context)
                subjectHeadView.textSize=14f
                subjectHeadView.setTextColor(textColor)
                subjectHeadView.setBackgroundResource(R.drawable.zjt_value)
                subjectHeadView.text = t
                subjectHeadView.visibility = View.VISIBLE
                return subjectHeadView
            }
        }
        return  template
    }

    /**
     * Used for xwz input modes 1, 2 and 6: it shows the stripped subject, an optional image and
     * the user's answer as plain text.
     */
    private fun initTemplateXWZSimple(model:Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_xwz_simple, null)

        if (model.subjectHide ==0){
            model.subject?.let {
                if (it.isNotEmpty()) {
                    // 解析题目
                    //去掉[w=100][][u][/u][/w]等标记
                    model.subject = it.replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                            .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
                    template.findViewById<TextView>(R.id.subjectXWZSimple).text= model.subject
                    template.findViewById<TextView>(R.id.subjectXWZSimple).visibility = View.VISIBLE
                    // The subject is tinted with the theme colour when either the subject mode or
                    // the items mode is 3.
                    if (model.typeConfig.subject==3||model.typeConfig.items==3){
                        template.findViewById<TextView>(R.id.subjectXWZSimple).setTextColor(context.getColorCompat(R.color.theme_color))
                    }
                }
            }
        }

        model.image?.let {
            if (it.isNotEmpty()){
                // URL resolution against baseImageUrl is left to loadImageWithBase, not to the
                // "http" check used by the other templates.
                context.loadImageWithBase(baseImageUrl,it,template.findViewById<MyRoundedImageView>(R.id.imageXWZSimple))
                template.findViewById<MyRoundedImageView>(R.id.imageXWZSimple).visibility = View.VISIBLE
            }
        }

        try {
            model.userAnswer?.let {
                template.findViewById<TextView>(R.id.contentXWZSimpleView).text=it.ans
                template.findViewById<TextView>(R.id.contentXWZSimpleView).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return  template
    }

    /**
     * Used for xwz input mode 3: it lays out the subject one character at a time, puts an input
     * cell wherever a parenthesised group appears, and pre-fills those cells with the user's
     * answer.
     */
    private fun initTemplateXWZChinese(model:Exercise): View {
        val template = LayoutInflater.from(context).inflate(R.layout.adapter_template_xwz_chinese, null)

        // 解析题目
        //去掉[w=100][][u][/u][/w]等标记
        model.subject = model.subject!!.replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
        //汉字逐字拆分，括号内的拼音单独作为一项
        val pattern = Regex("\\(.*?\\)")
        // Splitting on the "(…)" groups gives the text between them. For "A(x)B" that is ["A",
        // "B"], and the matcher below yields "(x)".
        val subjectArray=pattern.split(model.subject!!,0)
        val items=ArrayList<String>()
        val pinYinPattern = Pattern.compile("\\(.*?\\)")
        val pinYinMather = pinYinPattern.matcher(model.subject)
        val index=0
        // Text before the first group is added one character per item.
        subjectArray[index].toCharArray().forEach { items.add(it.toString()) }
        var charIndex=0
        // Each group is added with its parentheses kept, followed by the text segment after it.
        // "A(x)B" thus becomes ["A", "(x)", "B"].
        while (pinYinMather.find()){
            items.add(pinYinMather.group())
            charIndex++
            if (charIndex<subjectArray.size){
                subjectArray[charIndex].toCharArray().forEach { items.add(it.toString()) }
            }
        }
        val chineseLowLayout= template.findViewById<TagFlowLayout>(R.id.xwzChineselowLayout)
        chineseLowLayout.adapter = object :FlowAdapter<String>(items){
            override fun getView(parent: com.norrizo.view.flowlayout.FlowLayout, position: Int, t: String): View {
                val inflater=LayoutInflater.from(context)
                val itemView = inflater.inflate(R.layout.xwz_chinese_item,null)
                //是否拼音
                if (pinYinPattern.matcher(t).find() ){
                    // Drops the surrounding parentheses, so "(x)" shows "x" as the pinyin label.
                    val value=t.substring(1,t.length-1)
                    itemView.findViewById<TextView>(R.id.xwzPinYin).text=value
                    itemView.findViewById<TextView>(R.id.xwzChinese).visibility=View.GONE
                    if (model.userAnswer!=null){
                        // Every group cell receives the same whole ans string.
                        itemView.findViewById<EditText>(R.id.xwzValue).setText(model.userAnswer?.ans)
                    }
                }else{
                    itemView.findViewById<TextView>(R.id.xwzChinese).text=t
                    itemView.findViewById<EditText>(R.id.xwzValue).visibility=View.GONE
                }
                return itemView
            }
        }
        return  template
    }

    /**
     * Caches the row's views so that recycled rows can be rebound without looking them up again.
     */
    class HolderView {
        lateinit var name :TextView
        lateinit var childNum :TextView
        lateinit var contentLayout :LinearLayout
        lateinit var  actionView :View
    }
}
