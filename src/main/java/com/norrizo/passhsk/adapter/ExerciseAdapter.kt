/*
 * Builds the rows of a sectioned exercise list, where each row shows a group header, the exercise
 * type name, a child count and a small preview of the exercise. Callers fill the shared sections
 * list through addItems or replaceItems. The base adapter's bindItem hook then routes each
 * position to bindSectionItem, which picks a preview builder from the exercise's typeAdapter code.
 * Several builders strip [w=n] and [u] markup and write the result back into the Exercise, so
 * later binds and the dialog see the stripped text. Word-tile layouts are posted so they run once
 * their container has a measured width, and tapping a row's action view opens
 * ExercisePagerFragment for that exercise.
 */
package com.norrizo.passhsk.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.SectionItem
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.loadImage
import com.norrizo.comm.setGone
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import app.binding.ExerciseItemBinding as AdapterExerciseBinding
import app.binding.AdapterTemplateDefaultBinding
import app.binding.AdapterTemplateDxzBinding
import app.binding.OptionsTktWordBinding
import app.binding.TemplateDytBinding
import app.binding.TemplatePxtBinding
import app.binding.TemplateXbjItemBinding
import app.binding.TemplateXctkItemBinding
import app.binding.TemplateXktcBinding
import app.binding.TemplateXwzChineseItemBinding
import app.binding.TemplateXwzSimpleBinding
import app.binding.TemplateZjtItemBinding
import app.binding.TktWordBinding2
import app.binding.XwzChineseItemBinding
import com.norrizo.view.flowlayout.FlowLayout
import com.norrizo.view.flowlayout.FlowAdapter
import adapter2.FlowLayoutAdapter
import adapter2.ImageChoiceAdapter
import adapter2.ImageGridAdapter
import adapter2.ChoiceAdapter
import adapter2.TextChoiceAdapter
import binding.ViewBindingAdapter
import exercise.ui.ExercisePagerFragment
import java.util.regex.Pattern
import util.AppState
import util.addContentViewsSimpleDefault

/**
 * The context inflates every preview and must be a BaseActivity, because showExerciseDialog casts
 * it to reach its fragment manager.
 */
class ExerciseAdapter(private val context: Context) : ViewBindingAdapter<AdapterExerciseBinding>(AdapterExerciseBinding::inflate) {

    /**
     * Sent in the dialog arguments as "type", together with baseUrl and baseImageUrl.
     */
    private var exerciseType: Int = 0
    /**
     * Prepended to each exercise's typeName in the row's name text.
     */
    private var typePrefix = ""
    private var baseUrl: String = ""
    /**
     * Prefixed to relative image paths; paths that already start with "http" are loaded unchanged.
     */
    private var baseImageUrl: String = ""
    /**
     * String.format pattern that receives the number of child exercises.
     */
    private var childCountFormat = ""
    /**
     * Backing list for all rows; headers are decided by comparing each entry's group with the
     * previous one, so entries must arrive grouped.
     */
    private val sections = ArrayList<SectionItem>()

    /**
     * Builds the generic preview with an image, an audio marker, the subject and the question,
     * falling back to the option list only when none of the image, subject or question was shown;
     * tsummary > 0 truncates the subject to that many characters, and 0 shows it whole.
     */
    @SuppressLint("InflateParams")
    private fun createChoiceView(item: Exercise, tsummary: Int) : View {
        val view = AdapterTemplateDefaultBinding.inflate(LayoutInflater.from(context))
        var required = false

        if (!item.image.isNullOrEmpty()) {
            var imageUrl = baseImageUrl + item.image
            if(item.image!=null && item.image!!.startsWith("http"))
                imageUrl = item.image ?: ""
            Glide.with(context).load(imageUrl).into(view.image)
            view.image.show2()
            required = true
        }
        // Audio only reveals the layout and does not set required, so an audio-only exercise still
        // gets its options listed.
        if (!item.audio.isNullOrEmpty()) {
            view.audioLayout.show2()
        }
        if (item.subjectHide == 0 && !item.subject.isNullOrEmpty()) {
            // With tsummary 100, a 150-character subject keeps its first 100 characters; with
            // tsummary 0 the condition fails and the full text is used.
            if (tsummary>0 && (item.subject?:"").length > tsummary)
                addContentViewsSimpleDefault(context, view.subjectLayout, (item.subject?:"").substring(0, tsummary), false, showTextColor= true)
            else
                addContentViewsSimpleDefault(context, view.subjectLayout, item.subject?:"", false, showTextColor= true)
            required = true
        }
        val question = item.question
        if (item.questionHide == 0 &&!question.isNullOrEmpty() ) {
            view.questionLayoutParent.show2()
            addContentViewsSimpleDefault(context, view.questionLayout, question ?: "", false, showTextColor= true)
            required = true
        }
        // Options are the "|"-separated items; answer must parse as an Int, or toInt throws here.
        if(!required) {
            // display options if the above are missing
            val items = ArrayList(item.items.split("|"))

            // typeConfig.option 4 means image options resolved against baseImageUrl; any other
            // value uses text choices labelled from AppState.latterList.
            val adapter = if (item.typeConfig.option == 4)
                ImageChoiceAdapter(context, false, false, item.answer.toInt(), AppState.latterList, items, baseImageUrl)
            else
                ChoiceAdapter(context, false, false, item.answer.toInt(), AppState.latterList, items, null, null, null)
            // A stored answer's ans is parsed as the selected option index, so an answered
            // exercise previews with its choice highlighted.
            if(item.userAnswer != null) {
                val userAnswer = item.userAnswer!!
                adapter.selectedPosition = userAnswer.ans.toInt()
            }
            view.choiceList.adapter = adapter
            view.choiceList.show2()

        }
        return view.root
    }

    /**
     * Preview for "dxz" exercises: subject, question, audio marker, image, then the items laid out
     * by typeConfig.option.
     */
    @SuppressLint("InflateParams")
    private fun createDxzView(item: Exercise): View {
        val view = AdapterTemplateDxzBinding.inflate(LayoutInflater.from(context))

        // subject
        if (item.subjectHide == 0 && !item.subject.isNullOrEmpty()) {
            // Subjects longer than 100 characters are cut to their first 80, so a 120-character
            // subject shows 80; a 100-character one shows whole.
            if ((item.subject?:"").length > 100)
                addContentViewsSimpleDefault(context, view.dxzSubjectLayout, (item.subject?:"").substring(0, 80), false, showTextColor= true)
            else
                addContentViewsSimpleDefault(context, view.dxzSubjectLayout, item.subject?:"", false, showTextColor= true)
        }

        // question
        if(item.questionHide == 0) {
            val question = item.question
            if (!question.isNullOrEmpty()) {
                view.dxzQuestionLayoutParent.show2()
                addContentViewsSimpleDefault(context, view.dxzQuestionLayout, question, false, showTextColor = true)
            }
        }

        //audio
        val audio = item.audio
        if (!audio.isNullOrEmpty()){
            view.dxzAudioLayout.show2()
        }

        //image
        if (!item.image.isNullOrEmpty()) {
            var imageUrl = baseImageUrl + item.image
            if(item.image!=null && item.image!!.startsWith("http"))
                imageUrl = item.image ?: ""
            Glide.with(context).load(imageUrl).into(view.dxzImage)
            view.dxzImage.show2()
        }

        //items
        val items = item.items
        // Runs when either the "|"-separated items or the participles items are non-empty; note
        // that an empty items string still splits into one empty entry.
        if (!items.isNullOrEmpty() || !item.participles?.items .isNullOrEmpty()) {
            val items = ArrayList(item.items.split("|"))
            val checkList = ArrayList<Boolean>()
            // One false flag per entry of participles.items when that list is non-empty, otherwise
            // per split item, so nothing starts checked.
            for (subItem in item.participles?.items?.takeIf { it.isNotEmpty() } ?: items) {
                checkList.add(false)
            }
            // Option 4 puts an image grid into the grid view; option 3 puts the flow adapter into
            // the grid view; any other value puts the same flow adapter into the list view.
            val adapter = if (item.typeConfig.option == 4)
                ImageGridAdapter(context, AppState.latterList, items, baseImageUrl)
            else if (item.typeConfig.option == 3)
                FlowLayoutAdapter(context, false, AppState.latterList, items, checkList, item.participles?.items, null, null)
            else
                FlowLayoutAdapter(context, false, AppState.latterList, items, checkList, item.participles?.items, null, null)

            if (item.typeConfig.option == 4)
                view.dxzGridView.adapter = adapter
            else if (item.typeConfig.option == 3)
                view.dxzGridView.adapter = adapter
            else
                view.dxzListView.adapter = adapter

            if (item.typeConfig.option == 4)
                view.dxzGridView.show2()
            else if (item.typeConfig.option == 3)
                view.dxzGridView.show2()
            else
                view.dxzListView.show2()
        }

        return view.root
    }

    /**
     * Preview for "dyt" exercises; it rewrites item.items in place, so the stored exercise loses
     * its markup.
     */
    @SuppressLint("InflateParams")
    private fun createDytView(item: Exercise): View {
        val view = TemplateDytBinding.inflate(LayoutInflater.from(context))
        // strip the [w=n]...[/w] and [u]...[/u] markup
        val pattern = "\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex()
        var s = item.items
        // Two passes: "[w=80][u]好[/u][/w]|b" becomes "[u]好[/u]|b" after the first and "好|b" after
        // the second.
        s = pattern.replace(s, "$2")
        val pattern2 = "\\[u\\](.*?)\\[/u\\]". toRegex()
        item.items = pattern2.replace(s, "$1")


        val items = ArrayList(item.items.split("|"))
        val checkList = ArrayList<Boolean>()
        for (subItem in items)
            checkList.add(false)
        // Returns after the markup has already been stripped, leaving both containers hidden when
        // there is nothing to show.
        if (item.items.isNullOrEmpty() && item.participles?.items .isNullOrEmpty())
            return view.root
        // Same routing as the dxz preview: option 4 gives an image grid, 3 a flow adapter in the
        // grid, anything else a flow adapter in the list.
        if (item.typeConfig.option == 4)
            view.dytGridView.adapter = ImageGridAdapter(context, AppState.latterList, items, baseImageUrl)
        else {
            val adapter = FlowLayoutAdapter(
                context,
                false,
                AppState.latterList,
                items,
                checkList,
                item.participles?.items,
                null,
                null
            )
            if (item.typeConfig.option == 3)
                view.dytGridView.adapter = adapter
            else
                view.dytListView.adapter = adapter
        }

        if (item.typeConfig.option == 4)
            view.dytGridView.show2()
        else if (item.typeConfig.option == 3)
            view.dytGridView.show2()
        else
            view.dytListView.show2()

        return view.root
    }

    /**
     * Preview for "pxt" exercises: strips the same markup from item.items in place and lists the
     * pieces with TextChoiceAdapter; no show call is made, so the list keeps its layout-defined
     * visibility.
     */
    @SuppressLint("InflateParams")
    private fun createPxtView(item: Exercise): View {
        val view = TemplatePxtBinding.inflate(LayoutInflater.from(context))
        // strip the [w=n]...[/w] and [u]...[/u] markup
        val pattern = "\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex()
        var s = item.items
        s = pattern.replace(s, "$2")
        val pattern2 = "\\[u\\](.*?)\\[/u\\]".toRegex()
        item.items = pattern2.replace(s, "$1")

        val items = ArrayList(item.items.split("|"))

        view.pxtListView.adapter =  TextChoiceAdapter(context, false, AppState.latterList, items, item.participles?.items, null, null)

        return view.root
    }

    /**
     * The binding is posted so it runs on the UI thread after the view is attached; the try only
     * covers scheduling the post, and the posted block runs later outside it.
     */
    @SuppressLint("InflateParams")
    private fun createXbjView(item: Exercise): View {
        val view = TemplateXbjItemBinding.inflate(LayoutInflater.from(context))
        try {
            view.subjectXBJ.post {
                _bindXbjView(view, item)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
        return view.root
    }

    /**
     * Hands the raw items string to subjectXBJ, then, when an answer with ans exists, passes the
     * user's index and the correct index (both parsed with toInt) to showAnswer.
     */
    private fun _bindXbjView(view: TemplateXbjItemBinding, item: Exercise){
        view.subjectXBJ.inflateItems(item.items)
        if (item.userAnswer != null){
            if (item.userAnswer?.ans != null){
                val ans = item.userAnswer?.ans?.toInt() ?: -1
                view.subjectXBJ.showAnswer(ans, item.answer.toInt())
            }
        }
    }

    /**
     * Preview for "xctk" exercises: subject tiles with optional pinyin plus shuffled option tiles,
     * both laid out after their containers are measured; any exception is logged and the partly
     * filled view is returned.
     */
    @SuppressLint("InflateParams")
    private fun createXctkView(item: Exercise): View {
        val view = TemplateXctkItemBinding.inflate(LayoutInflater.from(context))
        try {
            val choices = ArrayList<View>()
            val texts = ArrayList<View>()
            val itemList = item.items.split("|")
            val selectedItems = ArrayList<String>()
            if(item.userAnswer != null){
                val userAnswer = item.userAnswer?.ans
                if(userAnswer != null){
                    selectedItems.addAll(item.userAnswer?.ans!!.split("-"))
                }
            }
            // subject is either plain text or "words^pinyin", both parts separated by spaces
            val words = (item.subject ?: "").trim().split("^")
            if (words.size == 1) {
                // Tokens are a [g]…[/g] block, one CJK ideograph, a run of Latin letters, a run of
                // digits, or a run of one repeated character, so "我__好" yields "我", "__", "好".
                val pattern = Pattern.compile("""\[g\].*?\[/g\]|[\u4E00-\u9FA5]|[a-zA-Z]+|[\d]+|(.)\1*""", Pattern.DOTALL)
                val matcher = pattern.matcher(item.subject ?: "")
                var boxIndex = 0
                while (matcher.find()) {
                    val word = matcher.group()
                    val view2 = TktWordBinding2.inflate(LayoutInflater.from(context))
                    // Tokens starting with "__" become blank boxes tagged 0, 1, 2 … in order; all
                    // other tokens become highlighted text.
                    if (word.startsWith("__")) {
                        view2.tktWordCardView.show2()
                        view2.root.setTag(R.id.tkt_box_tag, boxIndex)
                        boxIndex++
                    }
                    else{
                        view2.tktWordTextView.show2()
                        view2.tktWordTextView.setHighlightHtml(word, true)
                        view2.tktWordTextView.requestLayout()
                    }
                    texts.add(view2.root)
                }
            }
            else{
                // Pinyin is indexed by word position including blanks: for "我 __ 好^wǒ _ hǎo", "好"
                // takes "hǎo"; when the pinyin list runs short the pinyin text is left empty.
                val subjectWords = words[0].split(" ")
                val pinyinData = words[1].split(" ")
                var boxIndex = 0
                for ((index,word) in subjectWords.withIndex()) {
                    val view2 = TktWordBinding2.inflate(LayoutInflater.from(context))
                    val isEmptyBox = word.startsWith("__")
                    if (isEmptyBox) {
                        view2.tktWordCardView.show2()
                        view2.tktWordCardPinyinView.show2()
                        view2.root.setTag(R.id.tkt_box_tag, boxIndex)
                        boxIndex++
                    }
                    else{
                        view2.tktWordTextView.show2()
                        view2.tktWordPinyinView.show2()
                        view2.tktWordTextView.setHighlightHtml(word, true)
                        view2.tktWordTextView.requestLayout()
                        if (index >= pinyinData.size)
                            view2.tktWordPinyinView.text = ""
                        else
                            view2.tktWordPinyinView.setHighlightHtml(pinyinData[index], true)

                        view2.tktWordPinyinView.requestLayout()
                    }


                    texts.add(view2.root)
                }
            }
            // Layout is posted because layoutItems needs the container's width, which is zero
            // before layout.
            view.subjectLayoutXCTK.setPaddingAll(15)
            view.subjectLayoutXCTK.post {
                layoutXctkPinyin(view, texts)
            }

            // Options may be at most the screen width minus twice tkt_margin; setWords receives
            // this limit.
            val deviceWidth = App.screenWidth
            val padding = context.resources.getDimension(R.dimen.tkt_margin).toInt() * 2
            val maxWidth = deviceWidth - padding
            var optionIndex = 0
            for (
                choice in itemList
            ) {
                val choiceView = OptionsTktWordBinding.inflate(LayoutInflater.from(context))
                // Each option is tagged with its original index before shuffling, so its position
                // in items can still be recovered after reordering.
                choiceView.root.setTag(R.id.tkt_options_index, optionIndex++)
                // An option of "词^cí" gets both text and pinyin; an option without "^" gets empty
                // pinyin.
                val parts = choice.split("^")
                if (parts.size > 1)
                    choiceView.tktOptionPinyinView.setWords(parts[0], parts[1], maxWidth)
                else
                    choiceView.tktOptionPinyinView.setWords(parts[0], "", maxWidth)
                choices.add(choiceView.root)
            }
            // The display order is reshuffled on every bind.
            choices.shuffle()

            view.optionFlowLayoutXCTK.setPaddingAll(15)
            view.optionFlowLayoutXCTK.horizontalSpacing = 30
            view.optionFlowLayoutXCTK.post {
                layoutXctkOptions(view, choices)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view.root
    }

    /**
     * Lays the subject tiles into the container at its current width; it is only called from the
     * posted block.
     */
    private fun layoutXctkPinyin(view: TemplateXctkItemBinding, texts: ArrayList<View>){
        view.subjectLayoutXCTK.layoutItems(texts, view.subjectLayoutXCTK.width)
    }

    /**
     * Lays the option tiles into the flow layout at its measured width.
     */
    private fun layoutXctkOptions(view: TemplateXctkItemBinding, choices: ArrayList<View>){
        view.optionFlowLayoutXCTK.layoutItems(choices, view.optionFlowLayoutXCTK.width)
    }

    /**
     * Preview for "xktc" exercises: the items hold one "value^pinyin" answer, and the subject's
     * blanks are drawn as boxes, with the box matching the user's answer filled in.
     */
    @SuppressLint("InflateParams")
    private fun createXktcView(item: Exercise): View {
        val view = TemplateXktcBinding.inflate(LayoutInflater.from(context))

        try {
            val choices = ArrayList<View>()
            // The stored ans is 1-based, so ans "2" selects box index 1, and no answer gives -1,
            // which matches no box.
            val selectedItem = if (item.userAnswer == null) {
                -1
            } else {
                item.userAnswer!!.ans.toInt() - 1
            }
            // items hold "value^pinyin"
            val itemList = item.items.split("^")
            // split always returns at least one element, so itemList[0] is always present; the
            // pinyin line is set only when a "^" part exists.
            if (itemList.isNotEmpty()){
                view.valueXKTC.text = itemList[0]
                if (itemList.size > 1)
                    view.valuePinyinXKTC.text = itemList[1]
            }
            val words = (item.subject?:"").trim().split("^")
            if (words.size == 1) {
                val pattern = Pattern.compile("""\[g\].*?\[/g\]|[\u4E00-\u9FA5]|[a-zA-Z]+|[\d]+|(.)\1*""", Pattern.DOTALL)
                val matcher = pattern.matcher(
                    words[0]
                )
                var index = 0
                var firstCard: TktWordBinding2? = null
                while (matcher.find()) {
                    val word = matcher.group()
                    val view2 = TktWordBinding2.inflate(LayoutInflater.from(context))
                    // Only blank tokens advance index, so it counts boxes and not words.
                    if (word.startsWith("__")) {
                        if (selectedItem == index) {
                            view2.tktWordCardTextView.setTextOrHide(itemList[0])
                        }
                        if(firstCard == null)
                            firstCard = view2
                        view2.tktWordCardView.show2()
                        view2.root.setTag(R.id.tkt_box_tag, index)
                        index++
                    }
                    else{
                        view2.tktWordTextView.show2()
                        view2.tktWordTextView.setHighlightHtml(word, true)
                        view2.tktWordTextView.requestLayout()
                    }

                    choices.add(view2.root)
                }
            }
            else{
                // Pinyin is read at the word's own index, so the pinyin part needs an entry for
                // every word position; a shorter list throws inside the try, which logs the error
                // and returns before the layout is posted.
                val tempPinyin = words[1].trim().split(" ")
                val words = words[0].trim().split(" ")
                var boxIndex = 0
                var firstCard : TktWordBinding2? = null
                for ((i,word) in words.withIndex()) {
                    val view2 = TktWordBinding2.inflate(LayoutInflater.from(context))

                    if (word.startsWith("__")) {
                        if(firstCard == null)
                            firstCard = view2
                        // The selected box shows the answer value and, when present, its pinyin.
                        if (selectedItem == boxIndex) {
                            val word = item.items.split("^")
                            view2.tktWordCardTextView.setTextOrHide(word[0])
                            if (word.size > 1)
                                view2.tktWordCardPinyinView.setTextOrHide(word[1])
                        }
                        view2.tktWordCardView.show2()
                        view2.root.setTag(R.id.tkt_box_tag, boxIndex)
                        boxIndex++
                    }
                    else{
                        view2.tktWordTextView.show2()
                        view2.tktWordPinyinView.show2()
                        view2.tktWordTextView.setHighlightHtml(word, true)
                        view2.tktWordTextView.requestLayout()
                        view2.tktWordPinyinView.setHighlightHtml(tempPinyin[i], true)
                        view2.tktWordPinyinView.requestLayout()
                    }

                    choices.add(view2.root)
                }
            }

            view.subjectLayoutXKTC.post {
                layoutXktcOptions(view, choices)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
        return view.root
    }

    /**
     * Padding is applied before layoutItems so the tiles are placed with the padding already in
     * effect.
     */
    private fun layoutXktcOptions(view: TemplateXktcBinding, choices: ArrayList<View>){
        view.subjectLayoutXKTC.setPaddingAll(15)
        view.subjectLayoutXKTC.layoutItems(choices, view.subjectLayoutXKTC.width)
    }

    /**
     * Preview for "xwz" inputs 1, 2 and 6: shows the subject with its markup stripped and written
     * back, an optional image, and the user's answer text.
     */
    @SuppressLint("InflateParams")
    private fun createXwzSimpleView(item: Exercise) : View {
        val view = TemplateXwzSimpleBinding.inflate(LayoutInflater.from(context))

        if (item.subjectHide == 0 && !item.subject.isNullOrEmpty()) {
            // "  我认为目前大学生[w=120][u]懒惰干活[/u]   lazier[/w]很普遍。"
            // -->
            // "  我认为目前大学生懒惰干活   lazier很普遍。"
            val pattern = "\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex()
            var s = item.subject ?: ""
            s = pattern.replace(s, "$2")
            val pattern2 = "\\[u\\](.*?)\\[/u\\]".toRegex()
            item.subject = pattern2.replace(s, "$1")

            view.subjectXWZSimple.text = item.subject
            view.subjectXWZSimple.show2()
            // The subject turns the theme color when typeConfig.subject or typeConfig.items equals
            // 3.
            if(item.typeConfig.subject == 3 || item.typeConfig.items == 3)
                view.subjectXWZSimple.setTextColor(context.getColorCompat(R.color.theme_color))
        }

        if (!item.image.isNullOrEmpty()) {
            context?.loadImage(item.image ?: "", view.imageXWZSimple)
            view.imageXWZSimple.show2()
        }

        try {
            // Any stored answer's ans is shown verbatim beneath the subject.
            if (item.userAnswer != null) {
                view.contentXWZSimpleView.text = item.userAnswer!!.ans
                view.contentXWZSimpleView.show2()
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
        return view.root
    }

    /**
     * Preview for "xwz" input 3: single characters are shown as text, and each "(…)" pinyin group
     * becomes a slot that shows the pinyin and the user's answer.
     */
    @SuppressLint("InflateParams")
    private fun createXwzChineseView(item: Exercise) : View {
        val view = TemplateXwzChineseItemBinding.inflate(LayoutInflater.from(context))

        // strip the [w=n]...[/w] and [u]...[/u] markup
        val pattern = "\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex()
        var s = item.subject ?: ""
        s = pattern.replace(s, "$2")
        val pattern2 = "\\[u\\](.*?)\\[/u\\]".toRegex()
        item.subject = pattern2.replace(s, "$1")

        // For "我(wǒ)好", temps is ["我", "好"] and the loop below builds chars ["我", "(wǒ)", "好"].
        val temps = (item.subject?:"").split("\\(.*?\\)".toRegex(), 0)

        // single characters, with each "(...)" pinyin group kept as one entry
        val chars = ArrayList<String>()
        val pinyinPattern = Pattern.compile("""\(.*?\)""")
        val pinyins = pinyinPattern.matcher(item.subject?:"")

        val c = temps[0].toCharArray()
        for (i in c.indices)
            chars.add(c[i].toString() + "")
        var index2 = 0
        while (pinyins.find()) {
            chars.add(pinyins.group())

            index2++
            if(index2 < temps.size)
            {
                val c = temps[index2].toCharArray()
                for (i in c.indices)
                    chars.add(c[i].toString() + "")
            }
        }

        view.xwzChineselowLayout.adapter = object : FlowAdapter<String>(chars) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val view = XwzChineseItemBinding.inflate(LayoutInflater.from(parent.context))
                // An entry is a pinyin slot when it contains a parenthesized group; substring
                // removes the outer parentheses, and every slot shows the same ans.
                if (pinyinPattern.matcher(s).find()) {
                    view.xwzPinYin.text = s.substring(1, s.length - 1)
                    view.xwzChinese.setGone()
                    if (item.userAnswer != null) {
                        view.xwzValue.setText(item.userAnswer?.ans)
                    }
                } else {
                    view.xwzChinese.text = s
                    view.xwzValue.setGone()
                }
                return view.root
            }
        }

        return view.root
    }

    /**
     * Each bind is forwarded unchanged to bindSectionItem.
     */
    override fun bindItem(binding: AdapterExerciseBinding, position: Int) {
        bindSectionItem(binding, position)
    }

    /**
     * Appends to sections and refreshes every row, not just the new ones.
     */
    fun addItems(items: ArrayList<SectionItem>) {
        sections.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Clears sections first, so the list shows only the given items afterwards.
     */
    fun replaceItems(items: ArrayList<SectionItem>) {
        sections.clear()
        addItems(items)
    }

    /**
     * Fills one row; for groups A, A, B the header shows at positions 0 and 2 and is hidden at 1.
     */
    fun bindSectionItem(binding: AdapterExerciseBinding, position: Int) {
        if (position == 0) {
            binding.title.text = sections[position].group
            binding.title.show2()
        }
        else if (sections[position].group != sections[position-1].group) {
            binding.title.text = sections[position].group
            binding.title.show2()
        }
        else{
            binding.title.setGone()
        }

        val item = sections[position].exerciseEntity
        binding.name.text = typePrefix + item?.typeName

        // Rows are reused, so old previews must be removed before a new one is added, or they
        // would stack up.
        binding.contentLayout.removeAllViews()

        if (!item?.children.isNullOrEmpty()) {
            // The child count goes through childCountFormat; the count is hidden when the exercise
            // has no children.
            binding.childNum.text = String.format(childCountFormat, item?.children?.size)
            binding.childNum.show2()
        }
        else
            binding.childNum.setGone()

        // dct and xzt use the untruncated choice preview, while sxt and tkt truncate the subject
        // to 100 characters; any code not listed, and any xwz input other than 1, 2, 3 or 6,
        // leaves the content area empty.
        when (item?.typeAdapter) {
            "dct" -> binding.contentLayout.addView(createChoiceView(item!!, 0))
            "dyt" -> binding.contentLayout.addView(createDytView(item!!))
            "pxt" -> binding.contentLayout.addView(createPxtView(item!!))
            "zjt" -> binding.contentLayout.addView(createZjtView(item!!))
            "xwz" -> {
                when (item?.typeConfig?.input) {
                    1 -> binding.contentLayout.addView(createXwzSimpleView(item!!))
                    2 -> binding.contentLayout.addView(createXwzSimpleView(item!!))
                    3 -> binding.contentLayout.addView(createXwzChineseView(item!!))
                    6 -> binding.contentLayout.addView(createXwzSimpleView(item!!))
                    else -> {}
                }
            }
            "xzt" -> binding.contentLayout.addView(createChoiceView(item!!, 0))
            "sxt" -> binding.contentLayout.addView(createChoiceView(item!!, 100))
            "xctk" -> binding.contentLayout.addView(createXctkView(item!!))
            "tkt" -> binding.contentLayout.addView(createChoiceView(item!!, 100))
            "dxz" -> binding.contentLayout.addView(createDxzView(item!!))
            "xktc" -> binding.contentLayout.addView(createXktcView(item!!))
            "xbj" -> binding.contentLayout.addView(createXbjView(item!!))
        }
        // The listener captures the exercise bound at this moment, so a reused row opens the
        // exercise it currently shows.
        binding.actionView.setOnClickListener {
            showExerciseDialog(item, this, it)
        }
    }

    /**
     * Preview for "zjt" exercises: strips the markup from item.items in place, then shows each "|"
     * piece as a 14sp tile with the zjt_value background in a flow layout.
     */
    @SuppressLint("InflateParams", "InflateParams")
    private fun createZjtView(item: Exercise) : View {
        val view = TemplateZjtItemBinding.inflate(LayoutInflater.from(context))

        // strip the [w=n]...[/w] and [u]...[/u] markup
        val pattern = "\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex()
        var s = item.items
        s = pattern.replace(s, "$2")
        val pattern2 = "\\[u\\](.*?)\\[/u\\]".toRegex()
        item.items = pattern2.replace(s, "$1")

        val chars = item.items.split("|")
        val resColor = context.getColorCompat(R.color.txt_default)
        view.itemsZJTFlowLayout.adapter = object : FlowAdapter<String>(chars) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = TextView(context)
                tv.textSize = 14.0f
                tv.setTextColor(resColor)
                tv.setBackgroundResource(R.drawable.zjt_value)
                tv.text = s
                tv.show2()
                return tv
            }
        }
        return view.root
    }

    /**
     * One row per section entry.
     */
    override fun getItemCount(): Int {
        return sections.size
    }

    companion object {
        /**
         * Opens the pager as a dialog containing only this exercise, so index is always 0; type,
         * baseUrl and baseImageUrl come from the adapter's fields and the title is left blank.
         */
        private fun showExerciseDialog(item: Exercise?, ref: ExerciseAdapter, view: View) {
            val newFragment = ExercisePagerFragment()
            var bundle = Bundle()

            //be sure to assign exercise items to newFragment variable
            val arr = ArrayList<Exercise>()
            if(item!= null)
                arr.add(item)
            newFragment.setExercises(arr)

            bundle.putInt("index", 0)
            bundle.putInt("type", ref.exerciseType)
            bundle.putString("title", "")
            bundle.putString("baseUrl", ref.baseUrl)
            bundle.putString("baseImageUrl", ref.baseImageUrl)
            newFragment.arguments = bundle
            newFragment.show((ref.context as BaseActivity).supportFragmentManager, "")
        }
    }
}
