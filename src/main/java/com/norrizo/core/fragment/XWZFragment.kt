/*
 * Renders one writing exercise inside the host's contentLayout, and picks one of two layouts from
 * exercise.typeConfig.input. The simple layout has two sides. When exerciseMode() is true it shows
 * references, the stored answer, VIP gating and any teacher comment. Otherwise it takes typed text
 * or an uploaded photo and saves both as one "text|photoPath" string on each edit, restored later
 * from userAnswer or a UserPrefs draft keyed by uid plus exercise id. The input-3 layout splits
 * the subject into character and "(...)" tokens for a tag adapter. EventBus handlers and the
 * upload callback reach views through templateView, photoLayout and currentExercise().
 */
package com.norrizo.core.fragment

import com.norrizo.comm.isNewVip
import com.norrizo.comm.loadImageFragmentWithBase
import com.norrizo.comm.showToastRes
import com.norrizo.comm.umEvent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.norrizo.comm.listener.NoDoubleClickListener
import com.norrizo.AudioBaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.bean.PhotoModel
import com.norrizo.bean.UploadFile
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.postEvent
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.setHtmlWithBreaks
import com.norrizo.comm.show2
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.trackEntry
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.core.PracticeActivity
import com.norrizo.event.ExamLastPageEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.UpdateSXTState
import com.norrizo.homework.HomeworkActivity
import com.norrizo.homework.HomeworkResultActivity
import com.norrizo.essay.EssayActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity
import dialog.DialogHelper
import dialog.WordPopupHelper
import http.HttpCallback
import com.norrizo.http.HttpUtil
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.norrizo.view.AnalysisReView
import com.norrizo.view.KeyWordTextView
import com.norrizo.view.flow.RecyclerFlowLayout
import com.norrizo.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.toast
import practice.PracticeHost
import topic.PhotoTopicFragment
import util.UserPrefs
import com.norrizo.comm.analysisFormat
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.getReplaceUrl
import dialog.SimpleTextWatcher

/**
 * Topic fragment for writing exercises built on PhotoTopicFragment. State set while binding,
 * namely templateView, photoLayout and the photoModel of the bound exercise, is what the event
 * handlers and the photo upload callback later read and change.
 */
class XWZFragment : PhotoTopicFragment() {
    /**
     * Set only by initTemplateXWZSimple. It stays null for the input-3 layout, so in uploadPhoto
     * the preview block is skipped, and in updateInputType the inputPhoto lookup needs it to be
     * set.
     */
    var photoLayout: RelativeLayout? = null

    /**
     * Does nothing without a context or an exercise. Input types 1, 2 and 6 first ask a
     * PracticeActivity host to prepareWriting, then build the simple layout. Type 3 builds the
     * token layout. Any other value adds no view at all.
     */
    override fun bindExercise(exercise: Exercise?) {
        if (context == null || exercise == null) return
        when (exercise.typeConfig.input) {
            1, 2, 6 -> {
                if (activity is PracticeActivity) {
                    (activity as PracticeActivity).prepareWriting()
                }
                initTemplateXWZSimple(exercise)
            }
            3 -> initTemplateXWZ(exercise)
        }
    }

    /**
     * The root of whichever template was inflated last. Event handlers and uploadPhoto use safe
     * calls on it, so they do nothing before a bind.
     */
    var templateView: View? = null
    /**
     * Cleared on every non-empty text change. Set true only after a save/edit click outside exam
     * mode under SectionStartActivity. No shown code reads it.
     */
    var answerSaved: Boolean = false

    /**
     * Builds the simple layout. Each bind appends a new inflated view to contentLayout and sets up
     * one listener set, whose isEdit and subjectList are captured per bind.
     */
    private fun initTemplateXWZSimple(b: Exercise) {
        context ?: return
        // Gives exercises without a photo model a default one, so the many unguarded b.photoModel
        // reads below have an object to work on.
        if (b.photoModel == null) b.photoModel = PhotoModel(false, null, "")
        val contentView = LayoutInflater.from(context).inflate(R.layout.topic_xwz_simple_layout, null)
        rootLayout().findViewById<LinearLayout>(R.id.contentLayout).addView(contentView)
        // Posted so it runs after layout, when contentLayout has a measuredHeight. The inner
        // content then fills at least the visible container even for a short subject.
        contentView.xwzSimpleScrollView.post {
            contentView.xwzSimpleContentLayout.minimumHeight =
                rootLayout().findViewById<LinearLayout>(R.id.contentLayout).measuredHeight
        }
        templateView = contentView
        photoLayout = contentView.findViewById<RelativeLayout>(R.id.inputPhotoLayout)
        // Type description is shown only when non-empty, highlighted according to exerciseMode().
        if (!TextUtils.isEmpty(b.typeDesc)) {
            contentView.subjectXWZTypeDesc.show2()
            contentView.subjectXWZTypeDesc.setHighlightHtml(b.typeDesc, exerciseMode())
        }
        // The subject is shown if it is not hidden (subjectHide 0) or in exerciseMode. Plain
        // keyword text is used when there are no participles, otherwise a participle flow whose
        // word taps open WordPopupHelper's popup.
        if ((b.subjectHide == 0 || exerciseMode()) && (!TextUtils.isEmpty(b.subject) || !b.participles?.subject.isNullOrEmpty())) {
            if (b.participles?.subject.isNullOrEmpty()) {
                contentView.subjectXWZSimple.setKeyWordText(b.subject, exerciseMode())
                contentView.subjectXWZSimple.show2()
                // Either config value 3 switches the plain subject text to the black4 colour.
                if (b.typeConfig.subject == 3 || b.typeConfig.items == 3) {
                    contentView.subjectXWZSimple.setTextColor(getFragmentColor(R.color.black4))
                }
            } else {
                b.participles?.subject?.let {
                    contentView.subjectXWZFlowSimple.setParticiples(it, exerciseMode(), isVipUser(),
                        listener = { v, d -> WordPopupHelper.showWordPopup(v, d, wordLookupOwner(), wordLookupCallback()) })
                }
            }
        }
        // The image path is resolved against imageBaseUrl() and shown only when present.
        if (!TextUtils.isEmpty(b.image)) {
            loadImageFragmentWithBase(imageBaseUrl(), b.image, contentView.imageXWZSimple)
            contentView.imageXWZSimple.show2()
        }
        // Strips inline markup after the subject view above was filled, and writes the result back
        // into b.subject. From here on, keyword matching and submitAnswer see plain text. For
        // example, "[w=3]春天[/w]、[u]花[/u]" becomes "春天、花".
        if (!TextUtils.isEmpty(b.subject)) {
            val pattern = "\\[w=(\\d+)\\](.*?)\\[/w\\]"
            var s = b.subject.replace(pattern.toRegex(), "$2")
            val pattern1 = "\\[u\\](.*?)\\[/u\\]"
            s = s.replace(pattern1.toRegex(), "$1")
            b.subject = s
        }
        // Keywords the written answer is expected to contain
        val subjectList = ArrayList<String>()
        subjectList.clear()
        // Spaces are removed before splitting on "、", so "春天 、 花" gives ["春天", "花"]. Without a
        // subject the participle texts are used instead, skipping "、" tokens and turning a null t
        // into "". With neither, the list stays empty.
        if (!TextUtils.isEmpty(b.subject)) {
            subjectList.addAll(b.subject.replace(" ", "").split("、"))
        } else if (!b.participles?.subject.isNullOrEmpty()) {
            b.participles?.subject?.let { subjects ->
                subjectList.addAll(subjects.filter { p -> p.t != "、" }
                    .map { it.t ?: "" }.toMutableList())
            }
        }

        // Review side: show reference answers and the stored answer, and hide every input control.
        if (exerciseMode()) {
            // With no participle references, the plain reviews text is used. Newlines become <br>
            // and each non-blank keyword is wrapped in a #2E8BFF font tag.
            if (b.participles?.references.isNullOrEmpty()) {
                var s = b.reviews?.replace("\n", "<br>")
                if (!subjectList.isNullOrEmpty()) {
                    for (i in subjectList) {
                        if (i.trim().isNotEmpty()) {
                            s = s?.replace(i, "<font color='#2E8BFF'>$i</font>")
                        }
                    }
                }
                // Pipe-separated reviews are numbered, so "a|b|c" becomes "1. a<br>2. b<br>3. c".
                if (!s.isNullOrEmpty() && s!!.contains("|")) {
                    var index = 1
                    var display: String? = ""
                    for (split in s!!.split("|")) {
                        display = if (index == 1) {
                            "${index++}. ${split}"
                        } else {
                            "${display}<br>${index++}. ${split}"
                        }
                    }
                    s = display
                } else {
                    s = s?.replace("|", "<br>")
                }
                contentView.contentXWZSimpleMsg::setHighlightHtml.invoke(s, exerciseMode())
                contentView.contentXWZSimpleMsg.show2()
            } else {
                // Participle references are highlighted by the keyword string joined with "|". One
                // reference is shown as is. Several are merged into one numbered list.
                val references = b.participles?.references
                if (references != null) {
                    val s = subjectList.joinToString("|")
                    if (references.size == 1) {
                        contentView.contentXWZFlowSimpleMsg.setParticiples(
                            references[0], exerciseMode(), isVipUser(), 0, 0, s, "#2E8BFF", false, false,
                            listener = { v, d -> WordPopupHelper.showWordPopup(v, d, wordLookupOwner(), wordLookupCallback()) })
                    } else {
                        val newList = ArrayList<Participle>()
                        var index = 1
                        // setParticiples runs once per reference with the growing list, so the
                        // last call shows everything. For two references the list ends as "1. ",
                        // r0 tokens, "\n", "2. ", r1 tokens.
                        for (participles in references) {
                            newList.add(Participle("${index++}. "))
                            for (participle in participles) {
                                newList.add(participle)
                            }
                            // index has already moved past the current number. After the first of
                            // two references it is 2, so 1 < 2 adds a newline. After the last it
                            // is 3, so 2 < 2 adds none.
                            if (index - 1 < references.size) {
                                newList.add(Participle("\n"))
                            }
                            contentView.contentXWZFlowSimpleMsg.setParticiples(
                                newList, exerciseMode(), isVipUser(), 0, 0, s, "#2E8BFF", false, false,
                                listener = { v, d -> WordPopupHelper.showWordPopup(v, d, wordLookupOwner(), wordLookupCallback()) })
                        }
                    }
                }
            }
            // In review mode the editor, buttons, character counter and input-type switch are all
            // hidden.
            contentView.contentXWZSimpleLayout.setGone()
            contentView.contentXWZSimpleMsgTitle.show2()
            contentView.btnXWZSimpleLayout.setGone()
            contentView.number.setGone()
            contentView.layoutSwitchInput.setGone()

            // The stored answer is split on "|". Two parts are text and photo path. One part is
            // text only. A value with more than one "|" matches neither branch, and only the
            // answer title is shown.
            if (!TextUtils.isEmpty(b.userAnswer?.ans)) {
                // The stored answer is "text|photoPath"
                val contents = b.userAnswer?.ans?.split("|")
                if (contents?.size == 2) {
                    if (!TextUtils.isEmpty(contents[0])) {
                        var str = contents[0]
                        for (i in subjectList) {
                            str = str.replace(i, "<font color='#2E8BFF'>$i</font>")
                        }
                        // Multi-line answers at stored level above 4 (default 1) get two
                        // full-width spaces as a first-line indent and are rendered with line
                        // breaks kept.
                        if (str.contains("\n") && UserPrefs.getInt2("local_current_level", 1) > 4) {
                            str = "　　$str"
                            contentView.contentXWZSimpleMsgAnswer.setHtmlWithBreaks(str, exerciseMode())
                        } else {
                            contentView.contentXWZSimpleMsgAnswer.setHighlightHtml(str, exerciseMode())
                        }
                        contentView.contentXWZSimpleMsgAnswer.show2()
                    }
                    // The "null" check is needed because the text watcher builds the string with a
                    // template. When no photo was uploaded the path part becomes the literal
                    // "null", as in "text|null".
                    if (!TextUtils.isEmpty(contents[1]) && "" != contents[1] && "null" != contents[1]) {
                        loadImageFragmentWithBase(imageBaseUrl(), contents[1], contentView.contentXWZSimpleMsgAnswerImage)
                        contentView.contentXWZSimpleMsgAnswerImage.show2()
                        contentView.contentXWZSimpleMsgAnswerImage.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                context?.let {
                                    it.openImageViewer(getReplaceUrl(contents[1]), contentView.contentXWZSimpleMsgAnswerImage)
                                }
                            }
                        })
                    }
                } else if (contents?.size == 1) {
                    var str = contents[0]
                    for (i in subjectList) {
                        str = str.replace(i, "<font color='#2E8BFF'>$i</font>")
                    }
                    contentView.contentXWZSimpleMsgAnswer.setHighlightHtml(str, exerciseMode())
                    contentView.contentXWZSimpleMsgAnswer.show2()
                }
                contentView.contentXWZSimpleMsgTitleAnswer.show2()
            }

            // Non-VIP hosts hide the reference message behind a blurring overlay and the
            // vipExample view. Tapping the overlay reports "answer_viewAnswer" through trackEntry,
            // flagged by whether the host is a course section or an exam. A PayStatusEvent with
            // status 1 later reverses this.
            if ((activity as? AudioBaseActivity)?.isVip() == true) {
                contentView.blurringView.setGone()
                contentView.vipExample.setGone()
            } else {
                contentView.blurringView.show2()
                contentView.vipExample.show2()
                contentView.contentXWZSimpleMsg.setGone()
                contentView.blurringView.setOnClick(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        trackEntry(this@XWZFragment, activity is SectionStartActivity || activity is BngExamActivity, "answer_viewAnswer")
                    }
                })
            }

            // The teacher comment card appears only under HomeworkResultActivity. Its empty state
            // stays visible unless the comment text is non-empty.
            contentView.cl_homework_teacher_content.setGone()
            if (activity is HomeworkResultActivity) {
                contentView.cl_homework_teacher_content.show2()
                contentView.group_empty.show2()
                contentView.group_reviews.setGone()
                b.comment?.let { comment ->
                    if (!comment.comment.isNullOrEmpty()) {
                        contentView.group_empty.setGone()
                        contentView.group_reviews.show2()
                        comment.teacherinfo?.run {
                            if (this.avatar.isNullOrEmpty()) {
                                contentView.iv_teacher_avatar.setImageResource(R.mipmap.sat)
                            } else {
                                loadImageFragmentWithBase(imageBaseUrl(), this.avatar ?: "", contentView.iv_teacher_avatar)
                            }
                            contentView.tv_teacher_name.text = this.teacherName
                        }
                        contentView.tv_time.text = comment.commentTime

                        (comment.score ?: 0f).let {
                            contentView.iv_star_1.setImageResource(if (it >= 1) R.mipmap.homework_star_s else R.mipmap.homework_star_n)
                            contentView.iv_star_2.setImageResource(if (it >= 2) R.mipmap.homework_star_s else R.mipmap.homework_star_n)
                            contentView.iv_star_3.setImageResource(if (it >= 3) R.mipmap.homework_star_s else R.mipmap.homework_star_n)
                            contentView.iv_star_4.setImageResource(if (it >= 4) R.mipmap.homework_star_s else R.mipmap.homework_star_n)
                            contentView.iv_star_5.setImageResource(if (it >= 5) R.mipmap.homework_star_s else R.mipmap.homework_star_n)
                        }
                        contentView.tv_content_reviews.text = comment.comment
                    }
                }
            }
        } else {
            // Input side. Every non-empty change saves "text|photoPath" through
            // saveUserAnswerWithCallback, so an edit to empty text keeps the last non-empty save.
            // SectionStartActivity also mirrors it into the local draft key. The counter shows the
            // raw length.
            contentView.contentXWZSimple.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        answerSaved = false
                        saveUserAnswerWithCallback(b, "${s}|${b.photoModel.uploadFile?.path}", 1)
                        if (activity is SectionStartActivity) {
                            UserPrefs.putString2("${UserPrefs.getString2("uid")}${b.id}", "${s}|${b.photoModel.uploadFile?.path}")
                        }
                    }
                    contentView.number.text = "${s.length}"
                }
            })

            // Toggle captured by the click listener. true means the next click saves and shows the
            // read-only view, false means it returns to editing.
            var isEdit = true
            contentView.btnXWZSimpleSaveOrEdit.setOnClickListener(View.OnClickListener {
                val str = contentView.contentXWZSimple.text.trim().toString()
                // Photo mode needs an uploaded file path. Text mode needs non-blank text. Both
                // failures show the same enterSentence toast and leave isEdit unchanged.
                if (b.photoModel.isPhotoInput) {
                    val photoPath = b.photoModel.uploadFile?.path
                    if (photoPath.isNullOrEmpty()) {
                        context?.showToastRes(R.string.enterSentence)
                        return@OnClickListener
                    }
                } else if (str.isEmpty()) {
                    context?.showToastRes(R.string.enterSentence)
                    return@OnClickListener
                }

                var text = str
                // Saving renders the trimmed text with keywords highlighted and relabels the
                // button as edit. It then advances, to a new fragment from createFragment()
                // outside exams or by posting NextEvent in exams.
                if (isEdit) {
                    if (!subjectList.isNullOrEmpty()) {
                        for (i in subjectList) {
                            text = text.replace(i, "<font color='#2E8BFF'>$i</font>")
                        }
                    }
                    contentView.contentXWZSimpleView::setHighlightHtml.invoke(text, exerciseMode())
                    contentView.btnXWZSimpleSaveOrEdit.text = getText(R.string.edit)
                    contentView.contentXWZSimpleView.show2()
                    contentView.contentXWZSimpleLayout.setGone()
                    if (!isExamMode()) {
                        showNextFragment(createFragment())
                    } else {
                        postEvent(NextEvent())
                    }
                } else {
                    contentView.btnXWZSimpleSaveOrEdit.text = getText(R.string.save)
                    contentView.contentXWZSimpleView.setGone()
                    contentView.contentXWZSimpleLayout.show2()
                }
                isEdit = !isEdit

                // After any valid click outside exam mode in a course section, the local draft is
                // cleared to "". The restore step below only uses non-empty drafts, so it skips
                // this one.
                if (!isExamMode() && activity is SectionStartActivity) {
                    UserPrefs.putString2("${UserPrefs.getString2("uid")}${b.id}", "")
                    answerSaved = true
                }
            })

            // Homework screens have no read button. Elsewhere the inherited bindReadButton
            // prepares it, and an existing esyId relabels it as checkVoice.
            if (activity is HomeworkResultActivity || activity is HomeworkActivity) {
                contentView.btnXWZSimpleRead.setGone()
            } else {
                contentView.btnXWZSimpleRead.show2()
                bindReadButton(b, contentView.btnXWZSimpleRead)
                if (!b.esyId.isNullOrEmpty()) {
                    contentView.btnXWZSimpleRead.text = getString(R.string.checkVoice)
                }
                contentView.btnXWZSimpleRead.setOnClickListener(View.OnClickListener {
                    // Analytics names depend on the host. Self_ is used outside course sections
                    // and BngExamActivity, Courses_ inside them, with the stored level as suffix
                    // (default 1). An esyId adds a See... event before the base one.
                    if (activity is SectionStartActivity && !isExamMode()) {
                        UserPrefs.putString2("orderPayFrom", "companion_course")
                    }
                    if (activity !is SectionStartActivity && context !is BngExamActivity) {
                        if (!b.esyId.isNullOrEmpty()) {
                            logAnalyticsEventFragment("Self_SeeTeacherCorrection_HSK${UserPrefs.getInt2("local_current_level", 1)}")
                        }
                        logAnalyticsEventFragment("Self_TeacherCorrection_HSK${UserPrefs.getInt2("local_current_level", 1)}")
                        UserPrefs.putString2("orderPayFrom", "selfStudy_proWriting")
                    } else {
                        if (!b.esyId.isNullOrEmpty()) {
                            logAnalyticsEventFragment("Courses_SeeTeacherCorrection_HSK${UserPrefs.getInt2("local_current_level", 1)}")
                        }
                        logAnalyticsEventFragment("Courses_TeacherCorrection_HSK${UserPrefs.getInt2("local_current_level", 1)}")
                    }
                    when {
                        // Checked in order: an existing esyId opens EssayActivity with esy_id and
                        // exr_id, photo mode submits the uploaded path, and otherwise the typed
                        // text is submitted.
                        !b.esyId.isNullOrEmpty() -> {
                            val bundle = Bundle()
                            bundle.putString("esy_id", b.esyId.toString())
                            bundle.putString("exr_id", b.id.toString())
                            openActivity(EssayActivity::class.java, bundle)
                        }
                        b.photoModel.isPhotoInput -> {
                            if (b.photoModel.uploadFile != null) {
                                submitAnswer(b, "", b.id.toString(), b.subject, b.photoModel.uploadFile?.path.toString())
                            } else {
                                context?.showToastRes(R.string.selectPhoto2)
                            }
                        }
                        else -> {
                            val ans = contentView.contentXWZSimple.text.trim().toString()
                            when {
                                ans.isEmpty() -> context?.showToastRes(R.string.enterSentence)
                                else -> {
                                    // Submit directly when the answer uses at least one keyword (or there are none)
                                    var condition = subjectList.isEmpty()
                                    for (c in subjectList) {
                                        if (ans.contains(c.trim())) condition = true
                                    }
                                    if (condition) {
                                        // The submitted text is the stored answer with the
                                        // "|photoPath" suffix removed, so "abc|null" becomes
                                        // "abc". This relies on b.userAnswer being non-null at
                                        // this point.
                                        submitAnswer(b, "", b.id.toString(), b.subject,
                                            b.userAnswer!!.ans.replace("|${b.photoModel.uploadFile?.path}", ""))
                                    } else {
                                        DialogHelper.showConfirmDialog(context,
                                            getString(R.string.empty_input_content_key), getString(R.string.no),
                                            getString(R.string.yes), object : DialogHelper.ItemSelectListener { override fun onItemSelected(select: Int) {
                                                if (select == 1) {
                                                    submitAnswer(b, "", b.id.toString(), b.subject,
                                                        b.userAnswer!!.ans.replace("|${b.photoModel.uploadFile?.path}", ""))
                                                }
                                            } })
                                    }
                                }
                            }
                        }
                    }
                })
            }

            // Sets the initial panel visibility and button state for the current input mode before
            // any toggle.
            updateInputType(contentView)

            // Flips between photo and text input, logs Courses_ or Self_ by host type, then
            // reapplies visibility.
            contentView.inputTypeLayout.setOnClickListener {
                b.photoModel.isPhotoInput = !b.photoModel.isPhotoInput

                if (context is SectionStartActivity || context is BngExamActivity) {
                    if (b.photoModel.isPhotoInput) {
                        context?.logAnalyticsEvent("Courses_Learn_UploadPhoto")
                    } else {
                        context?.logAnalyticsEvent("Courses_Learn_UploadSwitchText")
                    }
                } else {
                    if (b.photoModel.isPhotoInput) {
                        context?.logAnalyticsEvent("Self_Learn_UploadPhoto")
                    } else {
                        context?.logAnalyticsEvent("Self_Learn_UploadSwitchText")
                    }
                }
                updateInputType(contentView)
            }
            contentView.inputPhotoAdd.setOnClickListener {
                DialogHelper.showItemChoiceDialog(context, object : DialogHelper.ItemSelectListener { override fun onItemSelected(select: Int) { selectOption(select) } })
            }
            // Returns the photo panel to its add state. Drops the text after the last "|" of the
            // stored answer, so "abc|/p.jpg" becomes "abc", while a value without "|" is kept
            // whole. Clears both the local and the uploaded file.
            contentView.inputPhotoDelete.setOnClickListener {
                contentView.inputPhotoAdd.show2()
                contentView.inputPhotoContent.setGone()
                b?.userAnswer?.ans = b?.userAnswer?.ans?.substringBeforeLast("|")
                b.photoModel.localFile = ""
                b.photoModel.uploadFile = null
            }
            // Opens the viewer on the local file chosen on this device, not on the server path.
            contentView.inputPhoto.setOnClickListener {
                context?.let {
                    it.openImageViewer(b.photoModel.localFile.toString(), contentView.inputPhoto)
                }
            }
        }

        // Restore a draft answer kept locally for course sections
        var esyInfo = ""
        if (activity is SectionStartActivity) {
            esyInfo = UserPrefs.getString2("${UserPrefs.getString2("uid")}${b.id}")
            if (esyInfo != "" && b.userAnswer != null) {
                b.userAnswer?.ans = esyInfo
            }
        }

        try {
            // userAnswer.ans wins, and the draft is split only when ans is null. Part 0 is posted
            // into the editor; in input mode that setText fires the watcher, which saves again and
            // updates the counter. Part 1, if non-empty, loads the photo preview. Any exception is
            // printed and the restore stops.
            if (b.userAnswer?.ans != null || esyInfo != "") {
                val contentEdit = b.userAnswer?.ans?.split("|") ?: esyInfo.split("|")
                var index = 0
                for (content in contentEdit) {
                    when (index) {
                        0 -> contentView.contentXWZSimple.post(Runnable {
                            contentView.contentXWZSimple.setText(content)
                        })
                        1 -> {
                            if (content.isNotEmpty()) {
                                context?.loadImage(content, contentView.inputPhoto)
                                contentView.inputPhotoContent.show2()
                                contentView.inputPhotoAdd.setGone()
                            }
                        }
                    }
                    index++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the mode from currentExercise(), not from a parameter. The toggle button shows the
     * other mode's icon and label. In exam mode, a true isLastPage argument hides the save button.
     */
    private fun updateInputType(template: View) {
        if (currentExercise()?.photoModel?.isPhotoInput == true) {
            template.inputPhotoLayout.show2()
            template.contentXWZSimpleLayout.setGone()

            template.inputTypeIcon.setImageResource(R.mipmap.button_keyboard)
            template.inputTypeName.text = getText(R.string.writeAnswer)
        } else {
            template.inputPhotoLayout.setGone()
            template.contentXWZSimpleLayout.show2()

            template.inputTypeIcon.setImageResource(R.mipmap.button_image)
            template.inputTypeName.text = getText(R.string.uploadPhoto)
        }

        if (isExamMode()) {
            val isLastPage = arguments?.getBoolean("isLastPage", false)?: false
            if (isLastPage) {
                template.btnXWZSimpleSaveOrEdit.setGone()
            } else {
                template.btnXWZSimpleSaveOrEdit.show2()
            }
        } else {
            template.btnXWZSimpleSaveOrEdit.show2()
        }

        // Re-shows a previously chosen local photo. This needs photoLayout to be set already,
        // which initTemplateXWZSimple does before its first call here.
        if (currentExercise()?.photoModel?.localFile.isNullOrEmpty().not()) {
            context?.loadImage(currentExercise()?.photoModel?.localFile?: "", photoLayout?.inputPhoto!!)
            photoLayout?.inputPhotoContent?.show2()
            photoLayout?.inputPhotoAdd?.setGone()
        }
    }

    /**
     * Builds the token layout. The subject is split around "(...)" groups, and markup is stripped
     * from each text segment before it is broken into single characters.
     */
    private fun initTemplateXWZ(model: Exercise) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.topic_xwz_layout, null)
        val contentRoot = rootLayout().findViewById<LinearLayout>(R.id.contentLayout)
        contentRoot.addView(contentView)
        contentView.xwzScrollView.post {
            contentView.xwzContentLayout.minimumHeight = contentRoot.measuredHeight
        }
        templateView = contentView

        val s = model.subject
        // Kotlin regex split keeps empty pieces. For example, "我(爱)你(们)" gives ["我", "你", ""].
        val subject = s.split("\\(.*?\\)".toRegex())

        // Single characters of the text, with each "(...)" blank kept as one token
        val input = ArrayList<String>()
        val p = Pattern.compile("\\(.*?\\)")
        val m = p.matcher(model.subject)

        var s1 = subject[0]
        var content = s1.replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
        content = content.replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
        for (c in content.toCharArray()) {
            input.add(c.toString())
        }

        // Each match is added whole, followed by the characters of the next segment. The example
        // above gives ["我", "(爱)", "你", "(们)"]. When no segment follows a match, only index
        // advances.
        var index = 0
        while (m.find()) {
            input.add(m.group())
            if (index + 1 >= subject.size) {
                index++
                continue
            }
            s1 = subject[index + 1]
            content = s1.replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
            content = content.replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
            for (c in content.toCharArray()) {
                input.add(c.toString())
            }
            index++
        }

        // Holder handed to ParticipleTagAdapter. The submit handler colours and disables whatever
        // EditText it holds, and skips those steps while element is null.
        val editText = Ref.ObjectRef<EditText>()
        // Marks the exercise as no longer editable. With an answer outside exam mode, the result
        // is shown, res 0 turns the field red4 and res 1 green3, and a PracticeHost is told the
        // position. Both branches then advance: outside exams, with UpdateSXTState for course
        // sections; in exams only NextEvent.
        contentView.itemsXWZSubmit.setOnClickListener(View.OnClickListener {
            model.notEdit = true

            if (model.userAnswer != null && !isExamMode()) {
                updateAnswerResult(model?.userAnswer?.res == 1)
                if (model?.userAnswer?.res == 0) {
                    editText.element?.setTextColor(getFragmentColor(R.color.red4))
                } else if (model?.userAnswer?.res == 1) {
                    editText.element?.setTextColor(getFragmentColor(R.color.green3))
                }
                editText.element?.isEnabled = false
                when (activity) {
                    is PracticeHost -> (activity as PracticeHost).updatePractice(currentPosition())
                }
                if (!isExamMode()) {
                    showNextFragment(createFragment())
                    when (activity) {
                        is SectionStartActivity -> postEvent(UpdateSXTState())
                    }
                }
            } else {
                if (!isExamMode()) {
                    showNextFragment(createFragment())
                    when (activity) {
                        is SectionStartActivity -> postEvent(UpdateSXTState())
                    }
                } else {
                    postEvent(NextEvent())
                }
            }
        })

        // The write button exists only outside exam and preview modes. svgData, when present, goes
        // to openSvgEditor; otherwise the text writer opens with the model answer.
        when {
            !isExamMode() && !isPreviewMode() -> {
                contentView.itemsXWZWrite.show2()
                contentView.itemsXWZWrite.setOnClickListener(View.OnClickListener {
                    umEvent(context, "um_write_wxz_click")
                    val json = model.svgData
                    if (!json.isNullOrEmpty()) {
                        openSvgEditor(json)
                    } else {
                        openTextWriter(model, model.answer)
                    }
                })
            }
        }

        // Prefers server-provided subject participles. Otherwise each token, including each whole
        // "(...)" group, becomes one Participle.
        val flowList = ArrayList<Participle>()
        if (model.participles?.subject.isNullOrEmpty()) {
            for (char in input) {
                flowList.add(Participle(char))
            }
        } else {
            model.participles?.subject?.let { flowList.addAll(it) }
        }

        val tagAdapter = ParticipleTagAdapter(flowList, this@XWZFragment, p, editText, model)
        contentView.xwzChineseLayout.adapter = tagAdapter

        // Review mode fills the analysis panel. The stats line appears only with both a counter
        // and a stored answer, and accuracy is shown with a "%" appended, so 85 becomes "85%".
        // Submit and write buttons are then hidden.
        if (exerciseMode()) {
            contentView.analysisLayout.show2()
            contentView.analysisUser.text =
                Html.fromHtml(analysisFormat(context, model, model.answer, model.userAnswer?.ans))
            contentView.analysisUser.show2()
            if (model.counter != null && model.userAnswer?.ans != null) {
                contentView.analysisInfo.text = String.format(
                    getString(R.string.analysis_answer_info),
                    timeFormatHsm(context, model.answerDur),
                    model.counter?.times.toString(),
                    "${model.counter?.accuracy}%")
                contentView.analysisInfo.show2()
            }

            // The review block is shown only if there is reviews text or participle references and
            // hasReviewFeedback() also allows it.
            if (!model.reviews.isNullOrEmpty() || !model.participles?.references.isNullOrEmpty()) {
                if (hasReviewFeedback()) {
                    contentView.analysisMsg.show2()
                    contentView.analysisReView.show2()
                    contentView.analysisReView.setReviews(
                        model.reviews?.replace("\n", "<br>"), model.participles?.references,
                        isVipUser(), wordLookupOwner(), wordLookupCallback())
                }
            }

            contentView.itemsXWZSubmit.setGone()
            contentView.itemsXWZWrite.setGone()
        }
    }

    /**
     * Factory used by the showNextFragment calls above, so the next page is a fresh instance of
     * this same class.
     */
    override fun createFragment(): BaseTopicFragment {
        return XWZFragment()
    }

    /**
     * Applies only in exam mode. It hides the token layout's submit button on the last page and
     * shows it otherwise. Safe calls make it a no-op before any bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExamLastPageEvent) {
        if (isExamMode()) {
            if (event.last) {
                templateView?.itemsXWZSubmit?.setGone()
            } else {
                templateView?.itemsXWZSubmit?.show2()
            }
        }
    }

    /**
     * Status 1 removes the VIP overlay and reveals the reference message hidden during binding.
     * Exceptions are printed, not rethrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        try {
            if (event.status == 1) {
                templateView?.blurringView?.setGone()
                templateView?.vipExample?.setGone()
                templateView?.contentXWZSimpleMsg?.show2()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point for a picked image path; the file is uploaded straight away.
     */
    override fun onImagePicked(filePath: String) {
        uploadPhoto(filePath)
    }

    /**
     * The loading dialog is hidden in onFinish. On success the text field and server path are
     * saved as "text|path". localFile keeps the device path for preview and viewer, and uploadFile
     * keeps the server result that the save, submit and delete steps use. The photoLayout tag also
     * receives the server path.
     */
    private fun uploadPhoto(file: String) {
        showLoadingDialog()
        HttpUtil.uploadFile(File(file), object : HttpCallback<UploadFile>(activity) {
            override fun onFinish() {
                hideLoadingDialog()
            }

            override fun onSuccess2(data: UploadFile) {
                context?.logAnalyticsEvent("Self_Learn_UploadPhoto_Success")

                saveUserAnswerWithCallback(currentExercise(), "${templateView?.contentXWZSimple?.text}|${data.path}", 1)

                currentExercise()?.photoModel?.localFile = file
                currentExercise()?.photoModel?.uploadFile = data
                photoLayout?.let {
                    it.tag = data.path
                    context?.loadImage(file, it.inputPhoto!!)
                    it.inputPhotoContent?.show2()
                    it.inputPhotoAdd?.setGone()
                }
            }
        })
    }
}

/**
 * View lookups used by both templates. Each access runs findViewById again on the receiver, with
 * no caching, so repeated reads in hot paths repeat the search.
 */
private val View.analysisInfo: TextView get() = findViewById(R.id.analysisInfo)
private val View.analysisLayout: LinearLayout get() = findViewById(R.id.analysisLayout)
private val View.analysisMsg: TextView get() = findViewById(R.id.analysisMsg)
private val View.analysisReView: AnalysisReView get() = findViewById(R.id.analysisReView)
private val View.analysisUser: TextView get() = findViewById(R.id.analysisUser)
private val View.btnXWZSimpleLayout: LinearLayout get() = findViewById(R.id.btnXWZSimpleLayout)
private val View.btnXWZSimpleRead: TextView get() = findViewById(R.id.btnXWZSimpleRead)
private val View.btnXWZSimpleSaveOrEdit: TextView get() = findViewById(R.id.btnXWZSimpleSaveOrEdit)
private val View.contentXWZFlowSimpleMsg: RecyclerFlowLayout get() = findViewById(R.id.contentXWZFlowSimpleMsg)
private val View.contentXWZSimple: EditText get() = findViewById(R.id.contentXWZSimple)
private val View.contentXWZSimpleLayout: RelativeLayout get() = findViewById(R.id.contentXWZSimpleLayout)
private val View.contentXWZSimpleMsg: TextView get() = findViewById(R.id.contentXWZSimpleMsg)
private val View.contentXWZSimpleMsgAnswer: TextView get() = findViewById(R.id.contentXWZSimpleMsgAnswer)
private val View.contentXWZSimpleMsgAnswerImage: ImageView get() = findViewById(R.id.contentXWZSimpleMsgAnswerImage)
private val View.contentXWZSimpleMsgTitle: TextView get() = findViewById(R.id.contentXWZSimpleMsgTitle)
private val View.contentXWZSimpleMsgTitleAnswer: TextView get() = findViewById(R.id.contentXWZSimpleMsgTitleAnswer)
private val View.contentXWZSimpleView: TextView get() = findViewById(R.id.contentXWZSimpleView)
private val View.imageXWZSimple: ImageView get() = findViewById(R.id.imageXWZSimple)
private val View.inputPhoto: ImageView get() = findViewById(R.id.inputPhoto)
private val View.inputPhotoAdd: LinearLayout get() = findViewById(R.id.inputPhotoAdd)
private val View.inputPhotoContent: RelativeLayout get() = findViewById(R.id.inputPhotoContent)
private val View.inputPhotoDelete: ImageView get() = findViewById(R.id.inputPhotoDelete)
private val View.inputTypeLayout: LinearLayout get() = findViewById(R.id.inputTypeLayout)
private val View.itemsXWZSubmit: TextView get() = findViewById(R.id.itemsXWZSubmit)
private val View.itemsXWZWrite: TextView get() = findViewById(R.id.itemsXWZWrite)
private val View.iv_star_1: ImageView get() = findViewById(R.id.iv_star_1)
private val View.iv_star_2: ImageView get() = findViewById(R.id.iv_star_2)
private val View.iv_star_3: ImageView get() = findViewById(R.id.iv_star_3)
private val View.iv_star_4: ImageView get() = findViewById(R.id.iv_star_4)
private val View.iv_star_5: ImageView get() = findViewById(R.id.iv_star_5)
private val View.iv_teacher_avatar: ImageView get() = findViewById(R.id.iv_teacher_avatar)
private val View.layoutSwitchInput: LinearLayout get() = findViewById(R.id.layoutSwitchInput)
private val View.number: TextView get() = findViewById(R.id.number)
private val View.subjectXWZFlowSimple: RecyclerFlowLayout get() = findViewById(R.id.subjectXWZFlowSimple)
private val View.subjectXWZSimple: KeyWordTextView get() = findViewById(R.id.subjectXWZSimple)
private val View.subjectXWZTypeDesc: TextView get() = findViewById(R.id.subjectXWZTypeDesc)
private val View.tv_content_reviews: TextView get() = findViewById(R.id.tv_content_reviews)
private val View.tv_teacher_name: TextView get() = findViewById(R.id.tv_teacher_name)
private val View.tv_time: TextView get() = findViewById(R.id.tv_time)
private val View.xwzChineseLayout: TagFlowLayout get() = findViewById(R.id.xwzChineseLayout)
private val View.xwzContentLayout: LinearLayout get() = findViewById(R.id.xwzContentLayout)
private val View.xwzScrollView: ScrollView get() = findViewById(R.id.xwzScrollView)
private val View.xwzSimpleContentLayout: LinearLayout get() = findViewById(R.id.xwzSimpleContentLayout)
private val View.xwzSimpleScrollView: NestedScrollView get() = findViewById(R.id.xwzSimpleScrollView)
private val View.inputPhotoLayout: RelativeLayout get() = findViewById(R.id.inputPhotoLayout)
private val View.inputTypeIcon: ImageView get() = findViewById(R.id.inputTypeIcon)
private val View.inputTypeName: TextView get() = findViewById(R.id.inputTypeName)
