/*
 * Renders each Exercise in the list as a card with a header line, a body view and an action view.
 * getView fills the header with the type name and child count, then picks one private build method
 * by the item's typeAdapter string; each builder inflates its own binding and returns the root,
 * which is added to contentLayout. Several builders rewrite item.subject or item.items in place to
 * strip [w=n] and [u] markup, so rendering changes the Exercise objects held in the list. Flow
 * layouts that need a measured width are laid out in posted runnables, after the builder has
 * returned. The public fields are read during getView and on clicks, so they must be set before
 * rows are drawn or tapped.
 */
package adapter2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.ExerciseAdapter2 as ExerciseAdapter
import app.binding.AdapterTemplateDefaultBinding
import app.binding.AdapterTemplateDxzBinding
import app.binding.ExerciseItemBinding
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
import com.bumptech.glide.Glide
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.loadImageWithBase
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setGone
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.core.ExerciseListActivity
import com.norrizo.essay.EssayActivity
import com.norrizo.view.flowlayout.FlowAdapter
import com.norrizo.view.flowlayout.FlowLayout
import exercise.ui.ExercisePagerFragment
import java.util.Collections
import java.util.regex.Pattern
import util.AppState
import com.norrizo.comm.initPinyinLayout

class ExerciseListAdapter(ctx: Context, list: ArrayList<Exercise>) : ExerciseAdapter(ctx, list) {
    /**
     * Selects the click behaviour in onActionClick: 2 opens EssayActivity; any other value opens
     * ExercisePagerFragment, with 3 and 4 also logging analytics. It is also passed to the
     * fragment as "type".
     */
    var type = 0
    /**
     * Prepended directly to each item's typeName in the row header.
     */
    var namePrefix = ""
    var title = ""
    /**
     * Passed on to ChoiceAdapter and to the pager fragment's arguments.
     */
    var baseUrl = ""
    /**
     * Prefix for image paths that do not start with "http"; also passed to the image adapters and
     * the pager fragment.
     */
    var baseImageUrl = ""

    /**
     * Called from a posted runnable so that subjectLayoutXCTK already has its measured width when
     * the blank and word cards are placed across it.
     */
    private fun layoutSubjectCards(viewBinding: TemplateXctkItemBinding, lstTktCard: ArrayList<View>) {
        viewBinding.subjectLayoutXCTK.layoutItems(
            lstTktCard,
            viewBinding.subjectLayoutXCTK.width
        )
    }

    /**
     * Same deferred layout as layoutSubjectCards, but for the shuffled option cards in
     * optionFlowLayoutXCTK.
     */
    private fun layoutOptionCards(viewBinding: TemplateXctkItemBinding, ops: ArrayList<View>) {
        viewBinding.optionFlowLayoutXCTK.layoutItems(
            ops,
            viewBinding.optionFlowLayoutXCTK.width
        )
    }

    /**
     * Builds the "xktc" body. The first "^" part of items goes into valueXKTC and the second part
     * into the pinyin view. The subject is split into one card per token, and "__" tokens become
     * numbered blank cards. The blank whose index matches the user's answer shows the answer word.
     * The cards are laid out in a posted runnable, so the returned root is empty until the next
     * layout pass.
     */
    private fun buildXktcView(item: Exercise): View {
        val viewBinding = TemplateXktcBinding.inflate(LayoutInflater.from(context))
        val drawViews = ArrayList<View>()
        try {
            // ans is 1-based and blanks are counted from 0: ans "2" gives correctIndex 1, so the
            // second blank is filled. A non-numeric ans throws here; the catch below then returns
            // the view with no cards.
            var correctIndex = -1
            if (item.userAnswer != null) {
                correctIndex = item.userAnswer!!.ans.toInt() - 1
            }

            val words = item.items.split("^")
            if (words.isNotEmpty()) {
                viewBinding.valueXKTC.text = words[0]
                if (words.size > 1) {
                    viewBinding.valuePinyinXKTC.text = words[1]
                }
            }

            var tktIndex = 0
            // A subject with no "^" is plain text and is tokenized by the regex. Otherwise it is
            // "words^pinyins", with both halves split on spaces and matched by position.
            val subjectV = (item.subject ?: "").trim().split("^")
            if (subjectV.size == 1) {
                // Each match is one token: a whole [g]…[/g] span, a single CJK ideograph, a run of
                // Latin letters, a run of digits, or a run of one repeated character. For example
                // "ab__中" gives "ab", "__", "中", so a row of underscores becomes one blank.
                val wordPattern: Pattern =
                    Pattern.compile("\\[g\\].*?\\[/g\\]|[\u4E00-\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*", Pattern.DOTALL)

                val wordMatcher = wordPattern.matcher(subjectV[0])

                var unitRoot: TktWordBinding2? = null
                while (wordMatcher.find()) {
                    val word = wordMatcher.group()
                    val unitView = TktWordBinding2.inflate(LayoutInflater.from(context))
                    // A token beginning with "__" is a blank. It is tagged with its blank index
                    // (tktIndex counts blanks only, not words) under R.id.tkt_box_tag.
                    if (word.startsWith("__")) {
                        if (correctIndex == tktIndex) {
                            // Only the first "^" part of items is shown in the blank; no pinyin is
                            // shown in this branch.
                            unitView.tktWordCardTextView.setTextOrHide(item.items.split("^")[0])
                        }
                        if (unitRoot == null) {
                            unitRoot = unitView
                        }
                        unitView.tktWordCardView.show2()
                        unitView.root.setTag(R.id.tkt_box_tag, tktIndex)
                        tktIndex++
                    } else {
                        unitView.tktWordTextView.show2()
                        unitView.tktWordTextView.setHighlightHtml(word, true)
                        unitView.tktWordTextView.requestLayout()
                    }

                    drawViews.add(unitView.root)
                }
            } else {
                // The pinyin list is indexed by the same position i as the word list. Every
                // non-blank word at i needs pinyinV[i], or the index error ends the build in the
                // catch below.
                val pinyinV = subjectV[1].trim().split(" ")
                val wordV = subjectV[0].trim().split(" ")

                var unitRoot: TktWordBinding2? = null

                for ((i, word) in wordV.withIndex()) {
                    val unitView = TktWordBinding2.inflate(LayoutInflater.from(context))
                    if (word.startsWith("__")) {
                        if (unitRoot == null) {
                            unitRoot = unitView
                        }
                        if (correctIndex == tktIndex) {
                            val stem = item.items.split("^")
                            unitView.tktWordCardTextView.setTextOrHide(stem[0])
                            // getOrElse leaves the blank's pinyin empty when items has no "^"
                            // part.
                            unitView.tktWordCardPinyinView.setTextOrHide(stem.getOrElse(1) { "" })
                        }
                        unitView.tktWordCardView.show2()
                        unitView.root.setTag(R.id.tkt_box_tag, tktIndex)
                        tktIndex++
                    } else {
                        unitView.tktWordTextView.show2()
                        unitView.tktWordPinyinView.show2()
                        unitView.tktWordTextView.setHighlightHtml(word, true)
                        unitView.tktWordTextView.requestLayout()
                        unitView.tktWordPinyinView.setHighlightHtml(pinyinV[i], true)
                        unitView.tktWordPinyinView.requestLayout()
                    }

                    drawViews.add(unitView.root)
                }
            }


            // Deferred until subjectLayoutXKTC has been measured, so layoutItems receives its real
            // width instead of 0.
            viewBinding.subjectLayoutXKTC.post(Runnable {
                layoutXktcCards(viewBinding, drawViews)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return viewBinding.root
    }

    /**
     * Applies a padding of 15 on every side before laying out, so the cards are placed inside the
     * padded area.
     */
    private fun layoutXktcCards(viewBinding: TemplateXktcBinding, lstTktCard: ArrayList<View>) {

        viewBinding.subjectLayoutXKTC.setPaddingAll(15)

        viewBinding.subjectLayoutXKTC.layoutItems(
            lstTktCard,
            viewBinding.subjectLayoutXKTC.width
        )
    }

    /**
     * Builds the "xwz" body for input type 3. The markup is stripped and written back into
     * item.subject. The text is then split into single characters and parenthesized groups, kept
     * in their original order. For example "ab(x)c" gives lst = ["ab","c"] and arr =
     * ["a","b","(x)","c"].
     */
    private fun buildXwzChineseView(item: Exercise): View {
        val viewBinding = TemplateXwzChineseItemBinding.inflate(LayoutInflater.from(context))
        // Keeps only the inner text of [w=n]…[/w] and [u]…[/u]. Because this runs on every
        // getView, the stored subject stays stripped after the first pass.
        item.subject = (item.subject ?: "").replace(Regex("\\[w=(\\d+)\\](.*?)\\[/w\\]"), "$2")
        item.subject = (item.subject ?: "").replace(Regex("\\[u\\](.*?)\\[/u\\]"), "$1")

        val lst = (item.subject ?: "").split(Regex("\\(.*?\\)"))

        val arr = ArrayList<String>()
        val w = Pattern.compile("\\(.*?\\)")
        val matcher = w.matcher(item.subject ?: "")

        // The text before the first group is added first. Each found group is then followed by the
        // text segment at the next index, which keeps arr in reading order.
        arr.addAll(lst[0].toCharArray().map { it.toString() })
        var index = 0
        while (matcher.find()) {
            arr.add(matcher.group())
            index += 1
            if (index < lst.size) arr.addAll(lst[index].toCharArray().map { it.toString() })
        }


        viewBinding.xwzChineselowLayout.adapter = object : FlowAdapter<Any?>(ArrayList<Any?>(arr)) {
            override fun getView(parent: FlowLayout?, position: Int, item: Any?): View {
                return createCharView(parent, position, item as String)
            }

            private fun createCharView(parent: FlowLayout?, position: Int, charStr: String): View {
                val cViewBinding = XwzChineseItemBinding.inflate(LayoutInflater.from(context))
                // Inside createCharView, item is the outer Exercise, not the FlowAdapter element.
                // A parenthesized entry shows its inner text without the brackets and hides the
                // character view. Each such slot receives the whole userAnswer.ans.
                val op = w.matcher(charStr)
                if (op.find()) {
                    cViewBinding.xwzPinYin.text = charStr.substring(1, charStr.length - 1)
                    cViewBinding.xwzChinese.visibility = View.GONE
                    if (item.userAnswer != null) {
                        cViewBinding.xwzValue.setText(item.userAnswer?.ans)
                    }
                } else {
                    cViewBinding.xwzChinese.text = charStr
                    cViewBinding.xwzValue.visibility = View.GONE
                }

                return cViewBinding.root
            }
        }

        return viewBinding.root
    }

    /**
     * Builds the "xwz" body for input types 1, 2 and 6. It shows the stripped subject unless
     * subjectHide is non-zero, the image if present, and the user's answer text if there is one.
     */
    private fun buildXwzSimpleView(item: Exercise): View {
        val viewBinding = TemplateXwzSimpleBinding.inflate(LayoutInflater.from(context))
        if (item.subjectHide == 0 && !item.subject.isNullOrEmpty()) {
            item.subject =
                (item.subject ?: "").replace(Regex("\\[w=(\\d+)\\](.*?)\\[/w\\]"), "$2")
            item.subject = (item.subject ?: "").replace(Regex("\\[u\\](.*?)\\[/u\\]"), "$1")
            viewBinding.subjectXWZSimple.text = item.subject
            viewBinding.subjectXWZSimple.visibility = View.VISIBLE

            // The subject is tinted with the theme colour when either the subject or the items
            // config equals 3.
            if (item.typeConfig.subject == 3 || item.typeConfig.items == 3) {
                viewBinding.subjectXWZSimple.setTextColor(context.getColorCompat(R.color.theme_color))
            }

        }
        if (!item.image.isNullOrEmpty()) {
            context.loadImageWithBase(baseImageUrl, item.image ?: "", viewBinding.imageXWZSimple)
            viewBinding.imageXWZSimple.visibility = View.VISIBLE
        }

        try {
            if (item.userAnswer != null) {
                viewBinding.contentXWZSimpleView.text = item.userAnswer!!.ans
                viewBinding.contentXWZSimpleView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return viewBinding.root
    }

    /**
     * Builds the "zjt" body. The markup is stripped from items and written back, then each "|"
     * separated part becomes a plain 14sp TextView with the zjt_value background.
     */
    private fun buildZjtView(item: Exercise): View {
        val viewBinding = TemplateZjtItemBinding.inflate(LayoutInflater.from(context))
        item.items = item.items.replace(Regex("\\[w=(\\d+)\\](.*?)\\[/w\\]"), "$2")
        item.items = item.items.replace(Regex("\\[u\\](.*?)\\[/u\\]"), "$1")

        val listItems = item.items.split("|")

        // The colour is resolved once here and shared by every word view the FlowAdapter creates.
        val fontColor = context.getColorCompat(R.color.txt_default)

        viewBinding.itemsZJTFlowLayout.adapter = object : FlowAdapter<Any?>(listItems) {
            override fun getView(parent: FlowLayout?, position: Int, item: Any?): View {
                return createWordView(parent, position, item as String)
            }

            private fun createWordView(parent: FlowLayout?, position: Int, wordStr: String): View {
                val itemV = TextView(context)
                itemV.textSize = 14f
                itemV.setTextColor(fontColor)
                itemV.setBackgroundResource(R.drawable.zjt_value)
                itemV.text = wordStr
                itemV.visibility = View.VISIBLE
                return itemV
            }
        }
        return viewBinding.root
    }

    /**
     * Handles a tap on the row's action view; the view argument is not read. A type of 2 starts
     * EssayActivity with the essay and exercise ids as strings. Any other type shows
     * ExercisePagerFragment, which requires context to be a BaseActivity for the cast at the end.
     */
    private fun onActionClick(adapter: ExerciseListAdapter, item: Exercise?, it: View) {
        if (type == 2) {
            context?.logAnalyticsEvent("My_enterEssayTutoring_Detail")
            val bundle = Bundle()
            bundle.putString("esy_id", item?.esyId.toString())
            bundle.putString("exr_id", item?.id.toString())
            // The screen name is only added when the host is ExerciseListActivity.
            if (context is ExerciseListActivity) {
                bundle.putString("screenName", "My_EssayTutoring_Detail")
            }
            adapter.startActivityWithBundle(
                EssayActivity::class.java, bundle
            )
        } else {
            if (type == 3) {
                context?.logAnalyticsEvent("My_EnterMyNotesDetail")
                context?.logScreenView("MyNotes_Deatil")
            }
            if (type == 4) {
                context?.logAnalyticsEvent("My_EnterSavedQsDetail")
                context?.logScreenView("My_SavedQs_Detail")
            }
            val fragment = ExercisePagerFragment()
            val bundle = Bundle()
            // The pager receives a one-element list with index 0, so it shows only the tapped
            // exercise. A null item gives an empty list.
            val list = ArrayList<Exercise>()
            item?.let {
                list.add(it)
            }
            bundle.putSerializable("items", list)
            bundle.putInt("index", 0)
            bundle.putInt("type", type)
            bundle.putString("title", title)
            bundle.putString("baseUrl", baseUrl)
            bundle.putString("baseImageUrl", baseImageUrl)
            fragment.arguments = bundle
            fragment.show((context as BaseActivity).supportFragmentManager, "")
        }
    }

    /**
     * Builds the choice-style body. forEnd becomes true when an image, subject or question is
     * shown, and the option list is only built when none of them is. The audio marker does not set
     * forEnd. When imageLimit is above 0, a longer subject is cut to that many characters: with
     * 100 and a 150-character subject, the first 100 are shown. getView passes 0 (no cut) for dct
     * and xzt, and 100 for sxt and tkt.
     */
    private fun buildChoiceView(item: Exercise, imageLimit: Int): View {
        val viewBinding = AdapterTemplateDefaultBinding.inflate(LayoutInflater.from(context))

        var forEnd = false
        if (!item.image.isNullOrEmpty()) {
            var imageUrl = baseImageUrl + item.image
            // Paths starting with "http" are used as they are; all others are prefixed with
            // baseImageUrl.
            if (item.image?.startsWith("http") == true) {
                imageUrl = item.image ?: ""
            }
            Glide.with(context).load(imageUrl).into(viewBinding.image)
            viewBinding.image.visibility = View.VISIBLE
            forEnd = true
        }

        if (!item.audio.isNullOrEmpty()) {
            viewBinding.audioLayout.visibility = View.VISIBLE
        }

        if (item.subjectHide == 0 && !item.subject.isNullOrEmpty()) {
            if (imageLimit > 0 && (item.subject ?: "").length > imageLimit) {
                initPinyinLayout(context, 
                    viewBinding.subjectLayout, (item.subject ?: "").substring(0, imageLimit), false, true
                )
                forEnd = true
            } else {
                initPinyinLayout(context, viewBinding.subjectLayout, item.subject ?: "", false, true)
                forEnd = true
            }
        }

        if (item.questionHide == 0 && !item.question.isNullOrEmpty()) {
            viewBinding.questionLayoutParent.visibility = View.VISIBLE
            initPinyinLayout(context, viewBinding.questionLayout, item.question ?: "", false, true)
            forEnd = true
        }


        if (!forEnd) {
            val lstItems = ArrayList(item.items.split("|"))
            val adapter: TitledImageAdapter
            // An option config of 4 uses image options and every other value uses text options.
            // Both adapters receive item.answer.toInt(), which must parse or this method throws,
            // since no try surrounds it.
            if (item.typeConfig.option == 4) {
                adapter = ImageChoiceAdapter(
                    context, false, false, item.answer.toInt(), AppState.latterList, lstItems, baseImageUrl
                )
            } else {
                adapter = ChoiceAdapter(
                    context, false, false, item.answer.toInt(), AppState.latterList, lstItems,
                    baseUrl = baseUrl, baseImageUrl = baseImageUrl
                )
            }
            val userAnswer = item.userAnswer?.ans

            if (!userAnswer.isNullOrEmpty()) {
                // A non-empty answer that is not a number falls back to position 0.
                val uAnswer = item.userAnswer?.ans?.toIntOrNull() ?: 0
                adapter.selectedPosition = uAnswer
            }

            viewBinding.choiceList.adapter = adapter
            viewBinding.choiceList.visibility = View.VISIBLE

        }


        return viewBinding.root
    }

    /**
     * Builds the "dxz" body from the subject, question, audio marker, image and option list. A
     * subject longer than 100 characters is cut to its first 80: a 120-character subject shows 80,
     * while one of exactly 100 is shown in full.
     */
    private fun buildDxzView(item: Exercise): View {
        val dxzViewBinding = AdapterTemplateDxzBinding.inflate(LayoutInflater.from(context))

        if (item.subjectHide == 0 && !item.subject.isNullOrEmpty()) {
            if ((item.subject ?: "").length > 100) {
                initPinyinLayout(context, 
                    dxzViewBinding.dxzSubjectLayout, (item.subject ?: "").substring(
                        0, 80
                    ), false, true
                )
            } else {
                initPinyinLayout(context, dxzViewBinding.dxzSubjectLayout, item.subject ?: "", false, true)
            }
        }
        if (item.questionHide == 0 && !item.question.isNullOrEmpty()) {
            dxzViewBinding.dxzQuestionLayoutParent.visibility = View.VISIBLE
            initPinyinLayout(context, dxzViewBinding.dxzQuestionLayout, item.question ?: "", false, true)
        }

        if (!item.audio.isNullOrEmpty()) {
            dxzViewBinding.dxzAudioLayout.visibility = View.VISIBLE
        }
        if (!item.image.isNullOrEmpty()) {
            var imageUrl = baseImageUrl + item.image
            if (item.image?.startsWith("http") == true) {
                imageUrl = item.image ?: ""
            }
            Glide.with(context).load(imageUrl).into(dxzViewBinding.dxzImage)
            dxzViewBinding.dxzImage.visibility = View.VISIBLE
        }

        // "".split("|") yields [""], so without this return an empty items string would render one
        // blank option.
        if (item.items.isEmpty() && item.participles?.items.isNullOrEmpty()) {
            return dxzViewBinding.root
        }

        val itemsList = ArrayList(item.items.split("|"))

        // One false entry per participle item when there are any, otherwise one per option, so
        // nothing starts selected.
        val selectedList = ArrayList<Boolean>()
        (item.participles?.items?.takeIf { it.isNotEmpty() } ?: itemsList).forEach {
            selectedList.add(false)
        }


        when {
            // An option config of 4 gives an image grid, 3 gives a flow adapter in the grid view,
            // and any other value gives a flow adapter in the list view.
            item.typeConfig.option == 4 -> {
                //grid view
                dxzViewBinding.dxzGridView.adapter = ImageGridAdapter(
                    context, AppState.latterList, itemsList, baseImageUrl
                )
                dxzViewBinding.dxzGridView.visibility = View.VISIBLE
            }
            item.typeConfig.option != 3 -> {
                dxzViewBinding.dxzListView.adapter = FlowLayoutAdapter(
                    context, false, AppState.latterList, itemsList, selectedList,
                    item.participles?.items ?: null, null, null
                )
                dxzViewBinding.dxzListView.visibility = View.VISIBLE
            }
            else -> { //grid view
                dxzViewBinding.dxzGridView.adapter = FlowLayoutAdapter(
                    context, false, AppState.latterList, itemsList, selectedList,
                    item.participles?.items ?: null, null, null
                )
                dxzViewBinding.dxzGridView.visibility = View.VISIBLE
            }
        }


        return dxzViewBinding.root
    }


    /**
     * Builds the "dyt" body. It works like buildDxzView, but the items are stripped of markup in
     * place, and the selection flags are always sized to the options list.
     */
    private fun buildDytView(item: Exercise): View {
        val dytBinding = TemplateDytBinding.inflate(LayoutInflater.from(context))

        item.items = item.items.replace(Regex("\\[w=(\\d+)\\](.*?)\\[/w\\]"), "$2")
        item.items = item.items.replace(Regex("\\[u\\](.*?)\\[/u\\]"), "$1")

        val itemsList = ArrayList(item.items.split("|"))
        val selectedList = ArrayList<Boolean>()
        itemsList.forEach {
            selectedList.add(false)
        }

        // Checked after the split, for the same reason as in buildDxzView: an empty items string
        // still splits into one blank entry.
        if (item.items.isEmpty() && item.participles?.items.isNullOrEmpty()) {
            return dytBinding.root
        }
        if (item.typeConfig.option == 4) {
            //grid view
            dytBinding.dytGridView.adapter = ImageGridAdapter(
                context, AppState.latterList, itemsList, baseImageUrl
            )
            dytBinding.dytGridView.visibility = View.VISIBLE

        } else {
            val adapter = FlowLayoutAdapter(
                context, false, AppState.latterList, itemsList, selectedList,
                item.participles?.items ?: null, null, null
            )

            if (item.typeConfig.option != 3) {
                dytBinding.dytListView.adapter = adapter
                dytBinding.dytListView.visibility = View.VISIBLE
            }else{//grid view
                dytBinding.dytGridView.adapter = adapter
                dytBinding.dytGridView.visibility = View.VISIBLE
            }
        }

        return dytBinding.root
    }

    /**
     * Builds the "pxt" body by stripping markup from items in place and passing the "|" separated
     * parts to a TextChoiceAdapter in the list view.
     */
    private fun buildPxtView(item: Exercise): View {
        val pxtViewBinding = TemplatePxtBinding.inflate(LayoutInflater.from(context))

        item.items = item.items.replace(Regex("\\[w=(\\d+)\\](.*?)\\[/w\\]"), "$2")
        item.items = item.items.replace(Regex("\\[u\\](.*?)\\[/u\\]"), "$1")

        val itemsList = ArrayList(item.items.split("|"))
        pxtViewBinding.pxtListView.adapter =
            TextChoiceAdapter(
                context, false, AppState.latterList, itemsList, item.participles?.items ?: null, null, null
            )

        return pxtViewBinding.root
    }

    /**
     * Builds the "xbj" body. Both inflateItems and showAnswer run after the subject view has been
     * laid out. The try only guards the call to post; the runnable runs later and outside it. Its
     * item.answer.toInt() must parse, and a non-numeric user answer is passed as -1.
     */
    private fun buildXbjView(item: Exercise): View {
        val xbjViewBinding = TemplateXbjItemBinding.inflate(LayoutInflater.from(context))
        try {
            xbjViewBinding.subjectXBJ.post {
                xbjViewBinding.subjectXBJ.inflateItems(item.items)

                if (item.userAnswer != null && item.userAnswer?.ans != null) {
                    xbjViewBinding.subjectXBJ.showAnswer(
                        item.userAnswer?.ans?.toIntOrNull() ?: -1, item.answer.toInt()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return xbjViewBinding.root
    }

    /**
     * Builds the "xctk" body. Its subject tokenizing matches buildXktcView, but blanks never show
     * an answer here. Each "|" separated option, split into word and pinyin at "^", becomes an
     * option card. The option cards are shuffled and then laid out in a second flow layout.
     */
    private fun buildXctkView(item: Exercise): View {
        val viewBinding = TemplateXctkItemBinding.inflate(LayoutInflater.from(context))

        try {
            val lstOptionView = ArrayList<View>()
            val lstTktCard = ArrayList<View>()

            val itemsList = item.items.split("|")
            val lstAnswer = ArrayList<String>()

            if (item.userAnswer?.ans != null) {
                lstAnswer.addAll(item.userAnswer!!.ans.split("-"))
            }

            var tktIndex = 0
            val subjectV = (item.subject ?: "").trim().split("^")
            if (subjectV.size == 1) {
                val wordPattern: Pattern =
                    Pattern.compile("\\[g\\].*?\\[/g\\]|[\u4E00-\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*", Pattern.DOTALL)
                // The regex runs on the untrimmed item.subject here, whereas buildXktcView uses
                // the trimmed first part.
                val wordMatcher = wordPattern.matcher(item.subject)

                while (wordMatcher.find()) {
                    val word = wordMatcher.group()
                    val unitView = TktWordBinding2.inflate(LayoutInflater.from(context))
                    if (word.startsWith("__")) {
                        unitView.tktWordCardView.show2()
                        unitView.root.setTag(R.id.tkt_box_tag, tktIndex)
                        tktIndex++
                    } else {
                        unitView.tktWordTextView.show2()
                        unitView.tktWordTextView.setHighlightHtml(word, true)
                        unitView.tktWordTextView.requestLayout()
                    }

                    lstTktCard.add(unitView.root)
                }
            } else {
                val pinyinV = subjectV[1].split(" ")
                val wordV = subjectV[0].split(" ")

                // mapIndexed is used only for its side effects; the resulting list is discarded.
                wordV.mapIndexed { i, word ->
                    val unitView = TktWordBinding2.inflate(LayoutInflater.from(context))
                    if (word.startsWith("__")) {
                        unitView.tktWordCardView.show2()
                        unitView.tktWordCardPinyinView.show2()
                        unitView.root.setTag(R.id.tkt_box_tag, tktIndex)
                        tktIndex++
                    } else {
                        unitView.tktWordTextView.show2()
                        unitView.tktWordPinyinView.show2()
                        unitView.tktWordTextView.setHighlightHtml(word, true)
                        unitView.tktWordTextView.requestLayout()

                        // A word with no matching pinyin entry gets empty pinyin instead of
                        // failing.
                        if (i >= pinyinV.size) {
                            unitView.tktWordPinyinView.text = ""
                        } else {
                            unitView.tktWordPinyinView.setHighlightHtml(pinyinV[i], true)
                        }
                        unitView.tktWordPinyinView.requestLayout()
                    }

                    lstTktCard.add(unitView.root)
                }
            }

            viewBinding.subjectLayoutXCTK.setPaddingAll(15)

            viewBinding.subjectLayoutXCTK.post(Runnable {
                layoutSubjectCards(viewBinding, lstTktCard)
            })

            // getDimension returns pixels. For example, a screen width of 1080 and a margin of 20
            // px give a maximum of 1040 px per option.
            val tktMaxWidth = App.screenWidth - context.resources.getDimension(R.dimen.tkt_margin).toInt() * 2

            itemsList.forEachIndexed { i, op ->
                val optionView = OptionsTktWordBinding.inflate(LayoutInflater.from(context))
                // The option's position in items is stored as a tag before shuffling, so the
                // original index can still be read from the view afterwards.
                optionView.root.setTag(R.id.tkt_options_index, i)

                val arr = op.split("^")
                if (arr.size > 1) {
                    optionView.tktOptionPinyinView.setWords(arr[0], arr[1], tktMaxWidth)
                } else {
                    optionView.tktOptionPinyinView.setWords(arr[0], "", tktMaxWidth)
                }

                lstOptionView.add(optionView.root)
            }

            // getView rebuilds the body on every call, so the option order changes each time the
            // row is redrawn.
            Collections.shuffle(lstOptionView)

            viewBinding.optionFlowLayoutXCTK.setPaddingAll(15)
            viewBinding.optionFlowLayoutXCTK.horizontalSpacing = 30
            viewBinding.optionFlowLayoutXCTK.post(Runnable {
                layoutOptionCards(viewBinding, lstOptionView)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return viewBinding.root
    }

    /**
     * Loaded from resources only in the branch that inflates a new row; recycled rows reuse the
     * stored string.
     */
    private var childNumFormat = ""

    /**
     * Reuses the recycled row by binding convertView, then rebuilds its whole body for the item at
     * this position. An unknown typeAdapter, a null item, or an xwz input value other than 1, 2, 3
     * or 6 leaves the body empty.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewBinding: ExerciseItemBinding
        if (convertView == null) {
            childNumFormat = context.getString(R.string.msg_child_num)
            viewBinding = ExerciseItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            viewBinding = ExerciseItemBinding.bind(convertView)
        }
        val item = modelList?.get(position) as Exercise?
        viewBinding.name.text = namePrefix + (item?.typeName)


        // A recycled row still holds the previous item's body, which must be removed before the
        // new one is added.
        viewBinding.contentLayout.removeAllViews()

        if (item?.children.isNullOrEmpty()) {
            viewBinding.childNum.setGone()
        } else {
            // The stored format string is given the number of children; a null or empty child list
            // hides this view instead.
            viewBinding.childNum.text = String.format(childNumFormat, item?.children?.size)
            viewBinding.childNum.show2()
        }

        when (item?.typeAdapter) {
            "dct", "xzt" -> viewBinding.contentLayout.addView(buildChoiceView(item!!, 0))
            "sxt", "tkt" -> viewBinding.contentLayout.addView(buildChoiceView(item!!, 100))
            "xctk" -> viewBinding.contentLayout.addView(buildXctkView(item!!))
            "xktc" -> viewBinding.contentLayout.addView(buildXktcView(item!!))
            "pxt" -> viewBinding.contentLayout.addView(buildPxtView(item!!)) //listview

            "dxz" -> viewBinding.contentLayout.addView(buildDxzView(item!!))
            "dyt" -> viewBinding.contentLayout.addView(buildDytView(item!!))

            "xbj" -> viewBinding.contentLayout.addView(buildXbjView(item!!))

            "xwz" -> {
                // For xwz, the input config picks the builder: 3 uses per-character slots and 1, 2
                // and 6 use the simple text layout.
                when (item!!.typeConfig.input) {
                    3 -> {
                        viewBinding.contentLayout.addView(buildXwzChineseView(item))
                    }
                    1, 2, 6 -> {
                        viewBinding.contentLayout.addView(buildXwzSimpleView(item))
                    }
                }
            }
            "zjt" -> viewBinding.contentLayout.addView(buildZjtView(item!!))
        }

        //action click
        viewBinding.actionView.setOnClickListener {
            // The listener is replaced on every bind, so it always captures the item for the row's
            // current position.
            onActionClick(this, item, it)
        }

        return viewBinding.root
    }
}
