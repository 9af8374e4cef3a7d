/*
 * Renders a writing exercise in one of two layouts, chosen by typeConfig.input, and records the
 * user's answer. Input types 1, 2 and 6 get a free-text essay page whose answer may also carry an
 * uploaded photo, stored as "text|photoPath". Type 3 gets a grid of characters whose bracketed
 * gaps are filled through EditText cells built by ParticipleFlowAdapter. In analysis mode the same
 * fragment shows reference answers, the stored answer and teacher feedback instead of editors.
 * Binding fields link bindSimpleLayout with updateInputTypeViews, uploadPhoto and
 * applyReadButtonStyle, and onDestroy removes the keyboard listener added during binding.
 */
package exercise.ui

import app.binding.BaseTopicBinding
import app.binding.LayoutSwitchInputBinding
import app.binding.SubjectTemplateXwzChineseBinding
import app.binding.SubjectTemplateXwzSimpleBinding

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.Toast

import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Participle
import com.norrizo.bean.PhotoModel
import com.norrizo.bean.UploadFile
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.loadImage
import com.norrizo.comm.loadImageFragmentWithBase
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswerWithCallback
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.setHtmlWithBreaks
import com.norrizo.core.PracticeActivity
import com.norrizo.comm.show2
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.essay.EssayActivity
import com.norrizo.event.NextEvent
import com.norrizo.event.UpdateSXTState
import com.norrizo.homework.HomeworkActivity
import com.norrizo.homework.HomeworkResultActivity
import com.norrizo.http.HttpUtil
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxTXActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity

import dialog.DialogHelper
import dialog.SimpleTextWatcher
import dialog.UserHolder
import dialog.WordPopupHelper

import app.base.PracticeActivity2

import app.drawable.DrawableHelper

import view.click.DebouncedClickListener

import util.DensityUtil

import util.AnalyticsUtils
import util.UserPrefs
import com.norrizo.comm.analysisFormat
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.getReplaceUrl

import http.HttpCallback

import java.io.File
import java.util.regex.Pattern

import kotlin.jvm.internal.Ref
import app.binding.XwzChineseItemBinding
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.view.flowlayout.FlowAdapter
import com.norrizo.view.flowlayout.FlowLayout

class ExerciseWritingFragment : PhotoCaptureFragment() {

    /**
     * These bindings are set while binding the essay layout and stay null for the character grid,
     * so the photo and button helpers do nothing there.
     */
    private var inputBinding: LayoutSwitchInputBinding? = null
    private var simpleBinding: SubjectTemplateXwzSimpleBinding? = null
    private var chineseBinding: SubjectTemplateXwzChineseBinding? = null
    /**
     * Written only through setAnswerSaved: false after each non-empty edit, and true after the
     * submit button is used in SectionStartActivity.
     */
    private var answerSaved = false
    /**
     * Guards retryAction so the analysis page is opened at most once per fragment instance;
     * nothing in this class resets it.
     */
    private var loadRequested = false

    /**
     * Held so that onDestroy can unregister the same listener from the same view tree observer.
     */
    private var rootView: View? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // 提交批改后回调：更新按钮样式，非考试模式下只跳转一次
    private val retryAction: () -> Unit = {
        applyReadButtonStyle()
        if (!isExam && !loadRequested && !isAnalysis) {
            // The flag is set before showAnalysisContent, so any later correction callback only
            // restyles the button.
            loadRequested = true
            showAnalysisContent(createAnalysisFragment())
        }
    }

    /**
     * Receives the local file path of a photo and starts its upload.
     */
    override fun onPhotoReady(path: String) {
        uploadPhoto(path)
    }

    override fun createAnalysisFragment(): BaseTopicFragment = ExerciseWritingFragment()

    override fun showExercise(exercise: Exercise?) {
        if (context == null) return
        exercise ?: return
        // Any other input value falls through the when and leaves contentLayout untouched.
        when (exercise.typeConfig.input) {
            1, 2, 6 -> {
                // Only PracticeActivity hosts are told to show the continue-practice option, and
                // only for the essay layout.
                if (activity is PracticeActivity) {
                    (activity as PracticeActivity).showContinuePractice()
                }
                bindSimpleLayout(exercise)
            }

            3 -> bindChineseLayout(exercise)
        }
    }

    private fun bindSimpleLayout(b: Exercise) {
        if (context == null) return

        val context = context ?: return
        val binding = requireBinding()
        binding.contentLayout.removeAllViews()
        val simple = SubjectTemplateXwzSimpleBinding.inflate(
            LayoutInflater.from(binding.contentLayout.context),
            binding.contentLayout, false
        )
        binding.contentLayout.addView(simple.root)

        // Precondition: the fragment's context is an Activity, otherwise this cast throws.
        rootView = (context as Activity).window.decorView.rootView
        // 键盘弹出时隐藏底部按钮栏，收起后再显示
        var keyboardShown = false
        // Compares the visible window frame with the root height. For example, a root of 2000 px
        // with the visible bottom at 1200 px gives an 800 px difference, which is above the 300 px
        // threshold, so the keyboard counts as open. The button bar is toggled only when that
        // state changes, not on every layout pass.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView?.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView?.height ?: 0
            val heightDiff = screenHeight - r.bottom
            val isOpen = heightDiff > screenHeight * 0.15
            if (isOpen != keyboardShown) {
                keyboardShown = isOpen
                if (isOpen) simple.btnXWZSimpleLayout.setGone()
                else simple.btnXWZSimpleLayout.show2()
            }
        }
        globalLayoutListener = layoutListener
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        // Analysis mode: if essay saved, show essay view
        if (isAnalysis && b.answer_record?.userEssay != null) {
            simple.essayViewLayout.show2()
            // The essay view receives its exercise before showEssay, and the early return skips
            // all editing and reference setup.
            b.answer_record?.userEssay?.exercise = b
            simple.essayViewLayout.showEssay(b.answer_record?.userEssay!!)
            return
        }

        simple.xwzSimpleContentView.show2()

        if (!b.esyId.isNullOrEmpty()) {
            applyReadButtonStyle()
        }

        if (b.photoModel == null) {
            // Guarantees a PhotoModel exists for the later photoModel reads, which use no null
            // checks.
            b.photoModel = PhotoModel(false, null, "")
        }

        // Strip [w=n]...[/w] and [u]...[/u] markup from the subject
        if (!b.subject.isNullOrEmpty()) {
            // For example, "[w=3]ab[/w][u]c[/u]" becomes "abc". The cleaned subject is written
            // back to the exercise, so later code and rebinds see the stripped text.
            b.subject = (b.subject ?: "")
                .replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
        }

        // The keywords collected here are highlighted in the review, the user's answer and the
        // preview, and are checked against the essay before a correction is requested.
        val subjects = ArrayList<String>()
        subjects.clear()

        if (!b.subject.isNullOrEmpty()) {
            // Spaces are removed before splitting on the enumeration comma, so "a b、c" gives
            // ["ab", "c"]. Participle subjects are used only when there is no plain subject, and
            // separator tokens are skipped.
            subjects.addAll((b.subject ?: "").replace(" ", "").split("、"))
        } else if (!b.participles?.subject.isNullOrEmpty()) {
            b.participles?.subject?.filter { it.t != "、" }?.forEach { subjects.add(it.t ?: "") }
        }

        // Newlines become <br> first, and then every non-blank keyword is wrapped in a highlight
        // font tag.
        var reviewText = b.reviews?.replace("\n", "<br>")
        subjects.forEach {
            if (it.trim().isNotEmpty()) {
                reviewText = reviewText?.replace(it, "<font color='#2E8BFF'>$it</font>")
            }
        }

        // A review with "|" separators becomes a numbered list: "x|y" turns into "1. x<br>2. y".
        if (reviewText?.contains("|") == true) {
            var tempIndex = 1
            reviewText = StringBuilder().apply {
                reviewText?.split("|")?.forEach {
                    append(if (tempIndex == 1) "$tempIndex. $it" else "<br>$tempIndex. $it")
                    tempIndex++
                }
            }.toString()
        } else {
            reviewText = reviewText?.replace("|", "<br>")
        }

        // The reference-answer dialog is offered only in free practice, not in exams, analysis or
        // homework mode.
        if (!isExam && !isAnalysis && !isHomeworkMode()) {
            simple.btnXWZAnswerLayout.show2()
            val contextForDialog = context
            val finalReviewText = reviewText
            simple.btnXWZAnswerLayout.setOnClickListener {
                DialogHelper.showSimpleContentDialog(
                    contextForDialog, subjects, finalReviewText ?: "", b.participles?.references,
                    null, true, isLocalPinyinSetting, sid, mid
                )
            }
        }

        // The corner radius is 13 dp converted to pixels for the current screen density.
        simple.btnXWZSimpleRead.background = DrawableHelper.layerThreeColors(
            Color.parseColor("#57B0FF"), Color.parseColor("#7D8DFF"),
            Color.parseColor("#FE8BFF"), Color.parseColor("#00000000"),
            radius = DensityUtil.dpToPx(context, 13).toFloat()
        )

        // Stored here, before setupReadButton and updateInputTypeViews run below, because those
        // helpers and uploadPhoto reach the views through these fields.
        simpleBinding = simple
        inputBinding = simple.layoutSwitchInputLayout

        if (!b.typeDesc.isNullOrEmpty()) {
            simple.subjectXWZTypeDesc.show2()
            simple.subjectXWZTypeDesc.setHighlightHtml(b.typeDesc, isAnalysis)
        }

        // A nonzero subjectHide hides the subject on live pages only, and participles win over
        // plain text when both exist.
        if (b.subjectHide == 0 || isAnalysis) {
            if (!b.subject.isNullOrEmpty() || !b.participles?.subject.isNullOrEmpty()) {
                if (!b.participles?.subject.isNullOrEmpty()) {
                    b.participles?.subject?.let { participles ->
                        simple.subjectXWZFlowSimple.setParticipleData(
                            participles,
                            isAnalysis, isLocalPinyinSetting,
                            itemClickListener = { view, word ->
                                WordPopupHelper.showFlowWordPopup(view, word, sid, mid)
                            })
                    }
                } else {
                    simple.subjectXWZSimple.setFormattedText(b.subject ?: "", isAnalysis)
                    simple.subjectXWZSimple.show2()
                    // For these two typeConfig values the plain subject uses the default text
                    // colour.
                    if (b.typeConfig.subject == 3 || b.typeConfig.items == 3) {
                        simple.subjectXWZSimple.setTextColor(getFragmentColor(R.color.txt_default))
                    }
                }
            }
        }

        if (!b.image.isNullOrEmpty()) {
            loadImageFragmentWithBase(getBaseImageUrl(), b.image ?: "", simple.imageXWZSimple)
            simple.imageXWZSimple.show2()
        }

        if (isAnalysis) {
            if (!b.participles?.references.isNullOrEmpty()) {
                b.participles?.references?.let { references ->
                    val text = subjects.joinToString("|")
                    // A single reference list is shown directly, and the keywords joined by "|"
                    // are passed as the key to highlight.
                    if (references.size == 1) {
                        simple.contentXWZFlowSimpleMsg.setParticipleData(
                            references[0],
                            isAnalysis, isLocalPinyinSetting,
                            key = text, keyColor = "#2E8BFF",
                            itemClickListener = { view, word ->
                                WordPopupHelper.showFlowWordPopup(view, word, sid, mid)
                            }
                        )
                    } else {
                        // Several reference lists are merged into one, with numbered prefixes and
                        // newline tokens between them. Two lists give ["1. ", first words, "\n",
                        // "2. ", second words].
                        val flowList = ArrayList<Participle>()
                        references.forEachIndexed { index, participles ->
                            flowList.add(Participle((index + 1).toString() + ". "))
                            participles.forEach { flowList.add(it) }
                            if (index < references.size - 1) flowList.add(Participle("\n"))
                            simple.contentXWZFlowSimpleMsg.setParticipleData(
                                flowList,
                                isAnalysis, isLocalPinyinSetting,
                                key = text, keyColor = "#2E8BFF",
                                itemClickListener = { view, word ->
                                    WordPopupHelper.showFlowWordPopup(view, word, sid, mid)
                                }
                            )
                        }
                    }
                }
            } else {
                simple.contentXWZSimpleMsg.setHighlightHtml(reviewText, isAnalysis)
                simple.contentXWZSimpleMsg.show2()
            }

            // Analysis hides every editing control: the editor, the counter, the input switcher
            // and the remaining-times label.
            simple.contentXWZSimpleLayout.setGone()
            simple.contentXWZSimpleMsgTitle.show2()
            simple.number.setGone()
            inputBinding?.layoutSwitchInput?.setGone()
            simple.remainTimes.setGone()

            if (!b.userAnswer?.ans.isNullOrEmpty()) {
                // Stored answers use the form "text|photoPath": "hi|p/1.jpg" gives two parts and
                // "hi" gives one. An answer that splits into three or more parts shows only the
                // answer title.
                val rAnswers = b.userAnswer!!.ans.split("|")
                if (rAnswers.size == 2) {
                    if (!TextUtils.isEmpty(rAnswers[0])) {
                        var tempText = rAnswers[0]
                        subjects.forEach { tempText = tempText.replace(it, "<font color='#2E8BFF'>$it</font>") }
                        // From level 5 up, multi-line answers get two ideographic spaces prepended
                        // and keep their line breaks through setHtmlWithBreaks.
                        if (tempText.contains("\n") && UserPrefs.getInt2("local_current_level", 1) > 4) {
                            tempText = "　　$tempText"
                            simple.contentXWZSimpleMsgAnswer.setHtmlWithBreaks(tempText, isAnalysis)
                        } else {
                            simple.contentXWZSimpleMsgAnswer.setHighlightHtml(tempText, isAnalysis)
                        }
                        simple.contentXWZSimpleMsgAnswer.show2()
                    }
                    // An empty path or the literal text "null" in the second part means there is
                    // no photo.
                    if (!TextUtils.isEmpty(rAnswers[1]) && "" != rAnswers[1] && "null" != rAnswers[1]) {
                        loadImageFragmentWithBase(getBaseImageUrl(), rAnswers[1], simple.contentXWZSimpleMsgAnswerImage)
                        simple.contentXWZSimpleMsgAnswerImage.show2()
                        simple.contentXWZSimpleMsgAnswerImage.setOnClickListener(object : DebouncedClickListener() {
                            override fun onDebouncedClick(v: View?) {
                                this@ExerciseWritingFragment.context?.let {
                                    it.openImageViewer(getReplaceUrl(rAnswers[1]), simple.contentXWZSimpleMsgAnswerImage)
                                }
                            }
                        })
                    }
                } else if (rAnswers.size == 1) {
                    var tempText = rAnswers[0]
                    subjects.forEach { tempText = tempText.replace(it, "<font color='#2E8BFF'>$it</font>") }
                    simple.contentXWZSimpleMsgAnswer.setHighlightHtml(tempText, isAnalysis)
                    simple.contentXWZSimpleMsgAnswer.show2()
                }
                simple.contentXWZSimpleMsgTitleAnswer.show2()
            }

            simple.clHomeworkTeacherContentView.setGone()
            // Teacher feedback appears only under HomeworkResultActivity, and the empty
            // placeholder stays unless a non-empty comment exists.
            if (activity is HomeworkResultActivity) {
                simple.clHomeworkTeacherContentView.show2()
                simple.groupEmptyView.show2()
                simple.groupReviewsView.setGone()
                if (b.comment != null && !b.comment?.comment.isNullOrEmpty()) {
                    simple.groupEmptyView.setGone()
                    simple.groupReviewsView.show2()
                    if (b.comment?.teacherinfo != null) {
                        val tinfo = b.comment?.teacherinfo
                        if (!tinfo?.avatar.isNullOrEmpty()) {
                            loadImageFragmentWithBase(getBaseImageUrl(), tinfo?.avatar ?: "", simple.ivTeacherAvatarView)
                        } else {
                            simple.ivTeacherAvatarView.setImageResource(R.mipmap.avatar)
                        }
                        simple.tvTeacherNameView.text = tinfo?.teacherName
                    }
                    simple.tvTimeView.text = b.comment!!.commentTime
                    // A null score counts as 0, and each star lights once the score reaches its
                    // position. For example, a score of 3.5 lights stars 1 to 3 and leaves 4 and 5
                    // grey.
                    val mScore = b.comment!!.score ?: 0f
                    simple.ivStar1View.setImageResource(if (mScore >= 1) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                    simple.ivStar2View.setImageResource(if (mScore >= 2) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                    simple.ivStar3View.setImageResource(if (mScore >= 3) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                    simple.ivStar4View.setImageResource(if (mScore >= 4) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                    simple.ivStar5View.setImageResource(if (mScore >= 5) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                    simple.tvContentReviewsView.text = b.comment!!.comment
                }
            }

            // In analysis the correction button is offered only when an answer was stored.
            if (!b.userAnswer?.ans.isNullOrEmpty()) {
                simple.btnXWZSimpleSaveOrEdit.setGone()
                simple.btnXWZSimpleLayout.show2()
                setupReadButton(simple, b, subjects)
            } else {
                simple.btnXWZSimpleLayout.setGone()
            }
        } else {
            // Every non-empty change marks the answer unsaved and saves it with result value 2,
            // adding the uploaded photo path when there is one. Clearing the field saves nothing
            // and only resets the counter to 0.
            simple.contentXWZSimple.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        setAnswerSaved(false)
                        if (!b.photoModel.uploadFile?.path.isNullOrEmpty()) {
                            saveUserAnswerWithCallback(b, "$s|${b.photoModel.uploadFile?.path}", 2, 0, answerCallback)
                        } else {
                            saveUserAnswerWithCallback(b, s.toString(), 2, 0, answerCallback)
                        }
                        if (activity is SectionStartActivity) {
                            // Inside SectionStartActivity the draft is also cached under the user
                            // id plus the exercise id. With no uploaded photo the cached value
                            // ends in "|null", which the restore step below skips.
                            UserPrefs.putString2(UserPrefs.getString2("uid") + b.id, "$s|${b.photoModel.uploadFile?.path}")
                        }
                    }
                    simple.number.text = s.length.toString()
                }
            })
            // isShow alternates the button between submit and edit. The first valid tap freezes
            // the text into a highlighted preview and moves on, and the next tap returns to the
            // editor.
            var isShow = true
            simple.btnXWZSimpleSaveOrEdit.setOnClickListener {
                val text = simple.contentXWZSimple.text.toString().trim()
                if (b.photoModel.isPhotoInput) {
                    // Validation follows the input mode: in photo mode the uploaded path is
                    // checked instead of the typed text.
                    if (!checkEssayContent(b.photoModel.uploadFile?.path)) return@setOnClickListener
                } else {
                    if (!checkEssayContent(text)) return@setOnClickListener
                }
                if (isShow) {
                    var result = text
                    subjects.forEach { result = result.replace(it, "<font color='#2E8BFF'>$it</font>") }
                    simple.contentXWZSimpleView.setHighlightHtml(result, isAnalysis)
                    simple.btnXWZSimpleSaveOrEdit.text = getText(R.string.btn_edit)
                    simple.contentXWZSimpleView.show2()
                    simple.contentXWZSimpleLayout.setGone()
                    // Practice opens the analysis page, while exams post NextEvent.
                    if (!isExam) showAnalysisContent(createAnalysisFragment())
                    else postEvent(NextEvent())
                } else {
                    simple.btnXWZSimpleSaveOrEdit.text = getText(R.string.btn_submit)
                    simple.contentXWZSimpleView.setGone()
                    simple.contentXWZSimpleLayout.show2()
                }
                isShow = !isShow
                // Outside exams in SectionStartActivity, any tap on this button clears the cached
                // draft and marks the answer saved, on both the submit and the edit taps.
                if (!isExam && activity is SectionStartActivity) {
                    UserPrefs.putString2(UserPrefs.getString2("uid") + b.id, "")
                    setAnswerSaved(true)
                }
            }

            setupReadButton(simple, b, subjects)

            updateInputTypeViews(simple)
            inputBinding?.inputTypeLayout?.setOnClickListener {
                // The mode flag lives on the exercise's PhotoModel, so updateInputTypeViews and
                // the correction button see the same choice. One of four analytics events is
                // logged, chosen by the host activity and the new mode.
                b.photoModel.isPhotoInput = !b.photoModel.isPhotoInput
                val currentContext = this@ExerciseWritingFragment.context
                if (currentContext is SectionStartActivity || currentContext is BngExamActivity) {
                    if (b.photoModel.isPhotoInput) currentContext?.let { it.logAnalyticsEvent("Courses_Learn_UploadPhoto") }
                    else currentContext?.let { it.logAnalyticsEvent("Courses_Learn_UploadSwitchText") }
                } else {
                    if (b.photoModel.isPhotoInput) currentContext?.let { it.logAnalyticsEvent("Self_Learn_UploadPhoto") }
                    else currentContext?.let { it.logAnalyticsEvent("Self_Learn_UploadSwitchText") }
                }
                updateInputTypeViews(simple)
            }
            inputBinding?.inputPhotoAdd?.setOnClickListener {
                // The chosen dialog index is passed on to checkPermissionsAndPick through
                // IndexSelectListener.
                DialogHelper.showItemChoiceDialog(this@ExerciseWritingFragment.context, IndexSelectListener(this))
            }
            inputBinding?.inputPhotoDelete?.setOnClickListener {
                inputBinding?.inputPhotoAdd?.show2()
                inputBinding?.inputPhotoContent?.setGone()
                // Removes the part after the last "|", so "hi|p/1.jpg" becomes "hi", and an answer
                // without "|" is kept whole. Only the in-memory answer changes here; nothing is
                // saved.
                b.userAnswer?.ans = b.userAnswer?.ans?.substringBeforeLast("|") ?: ""
                b.photoModel.localFile = ""
                b.photoModel.uploadFile = null
            }
            inputBinding?.inputPhoto?.setOnClickListener {
                this@ExerciseWritingFragment.context?.let {
                    it.openImageViewer(b.photoModel.localFile, inputBinding?.inputPhoto!!)
                }
            }
        }

        var localAnswer = ""
        if (activity is SectionStartActivity) {
            // Restores the draft cached by the text watcher, which replaces the server answer only
            // when a userAnswer object exists.
            localAnswer = UserPrefs.getString2(UserPrefs.getString2("uid") + b.id)
            if (localAnswer != "" && b.userAnswer != null) {
                b.userAnswer?.ans = localAnswer
            }
        }
        try {
            // A cached draft alone also triggers the restore, even when userAnswer is null.
            if ((b.userAnswer != null && b.userAnswer?.ans != null) || localAnswer != "") {
                val answers = if (b.userAnswer?.ans != null) {
                    b.userAnswer!!.ans.split("|")
                } else {
                    localAnswer.split("|")
                }
                // 第一段为文字答案，第二段为图片路径
                answers.forEachIndexed { index, answer ->
                    if (index == 0) {
                        // Posted to the view's queue. On live pages, setText fires the text
                        // watcher registered above, which saves the restored answer again.
                        simple.contentXWZSimple.post { simple.contentXWZSimple.setText(answer) }
                    } else if (index == 1 && answer.isNotEmpty() && answer != "null") {
                        // Kept as the uploaded photo, so that editing the text saves it with the answer.
                        b.photoModel.uploadFile = UploadFile(answer)
                        this@ExerciseWritingFragment.context?.let {
                            it.loadImage(answer, inputBinding?.inputPhoto)
                        }
                        inputBinding?.inputPhotoContent?.show2()
                        inputBinding?.inputPhotoAdd?.setGone()
                    }
                }
            }
        } catch (exception: Exception) {
            // Any failure while restoring is only logged, and the layout built above stays in
            // place.
            exception.printStackTrace()
        }
    }

    /**
     * Switches between the photo panel and the text editor according to the exercise's photo flag.
     * It also hides the save button on the last page of an exam and redisplays a locally picked
     * photo if one exists.
     */
    private fun updateInputTypeViews(simple: SubjectTemplateXwzSimpleBinding) {
        if (exercise?.photoModel?.isPhotoInput == true) {
            inputBinding?.inputPhotoLayout?.show2()
            simple.contentXWZSimpleLayout.setGone()
            inputBinding?.inputTypeIcon?.setImageResource(R.mipmap.icon_phone)
            inputBinding?.inputTypeName?.text = getText(R.string.btn_input_text)
        } else {
            inputBinding?.inputPhotoLayout?.setGone()
            simple.contentXWZSimpleLayout.show2()
            inputBinding?.inputTypeIcon?.setImageResource(R.mipmap.icon_camera)
            inputBinding?.inputTypeName?.text = getText(R.string.btn_input_camera)
        }

        if (isExam && arguments?.getBoolean("isLastPage", false) == true) {
            simple.btnXWZSimpleSaveOrEdit.setGone()
        } else {
            simple.btnXWZSimpleSaveOrEdit.show2()
        }

        if (!exercise?.photoModel?.localFile.isNullOrEmpty()) {
            context?.let {
                it.loadImage(exercise?.photoModel?.localFile ?: "", inputBinding?.inputPhoto!!)
            }
            inputBinding?.inputPhotoContent?.show2()
            inputBinding?.inputPhotoAdd?.setGone()
        }
    }

    /**
     * The progress dialog closes in onFinish. On success the answer is saved with result 1 as the
     * current text plus the server path; for example, text "hi" and path "p/1.jpg" give
     * "hi|p/1.jpg". The local path is kept for preview and the upload for later submission.
     */
    private fun uploadPhoto(filePath: String) {
        showDialog()
        val file = File(filePath)
        HttpUtil.uploadFile(file, object : HttpCallback<UploadFile>(activity) {
            override fun onFinish() {
                dismissDialog()
            }

            override fun onSuccess2(t: UploadFile) {
                context?.let { it.logAnalyticsEvent("Self_Learn_UploadPhoto_Success") }
                val uploadedPath = "${simpleBinding?.contentXWZSimple?.text}|${t.path}"
                saveUserAnswerWithCallback(exercise, uploadedPath, 1, 0, answerCallback)
                exercise?.photoModel?.localFile = filePath
                exercise?.photoModel?.uploadFile = t
                if (inputBinding != null) {
                    // The server path is also kept as the tag of the input root view.
                    inputBinding?.root?.tag = t.path
                    context?.let {
                        it.loadImage(filePath, inputBinding?.inputPhoto!!)
                    }
                    inputBinding?.inputPhotoContent?.show2()
                    inputBinding?.inputPhotoAdd?.setGone()
                }
            }
        })
    }

    fun setAnswerSaved(saved: Boolean) {
        answerSaved = saved
    }

    /**
     * Builds the character grid: it parses the subject into cells, wires the submit and
     * handwriting buttons, and in analysis adds the answer summary and explanation.
     */
    private fun bindChineseLayout(b: Exercise) {
        val binding = requireBinding()
        binding.contentLayout.removeAllViews()
        val chinese = SubjectTemplateXwzChineseBinding.inflate(
            LayoutInflater.from(binding.contentLayout.context),
            binding.contentLayout, false
        )
        binding.contentLayout.addView(chinese.root)
        // The minimum height is set after layout so the grid fills the container.
        chinese.xwzScrollView.post {
            chinese.xwzContentLayout.minimumHeight = requireBinding().contentLayout.measuredHeight
        }

        chineseBinding = chinese
        // The subject is cut around bracket groups, matching non-greedily. "ab(x)cd(y)" gives the
        // items ["ab", "cd", ""] and the matches "(x)" and "(y)". Each character of an item, with
        // its markup stripped, becomes a single cell, and each match becomes a gap cell, giving a,
        // b, (x), c, d, (y).
        val items = (b.subject ?: "").split("\\(.*?\\)".toRegex())
        val subject = ArrayList<String>()

        val pattern = Pattern.compile("\\(.*?\\)")
        val matcher = pattern.matcher(b.subject ?: "")
        items[0].replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
            .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
            .toCharArray().forEach { subject.add(it.toString()) }
        var index = 0
        while (matcher.find()) {
            subject.add(matcher.group())
            index += 1
            if (index < items.size) {
                items[index].replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
                    .replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
                    .toCharArray().forEach { subject.add(it.toString()) }
            }
        }

        // 由适配器填入当前的输入框
        val inputRef = Ref.ObjectRef<EditText>()

        chinese.itemsXWZSubmit.setOnClickListener {
            // With a stored answer outside exams, the result colours the gap cell held in
            // inputRef: res 0 gets the error colour and res 1 the success colour. The cell is then
            // disabled, and the answer audio treats res 1 as correct.
            if (b.userAnswer != null && !isExam) {
                notifyAnswerAudio(b.userAnswer?.res == 1)
                when (b.userAnswer?.res) {
                    0 -> inputRef.element?.setTextColor(getFragmentColor(R.color.choice_error))
                    1 -> inputRef.element?.setTextColor(getFragmentColor(R.color.choice_success))
                }
                inputRef.element?.isEnabled = false
                (activity as? PracticeActivity2)?.onPageChanged(pageIndex)
                if (!isExam) {
                    showAnalysisContent(createAnalysisFragment())
                    if (activity is SectionStartActivity) {
                        postEvent(UpdateSXTState())
                    }
                }
            } else if (!isExam) {
                // Without a stored answer, practice still opens analysis, while exams advance with
                // NextEvent.
                showAnalysisContent(createAnalysisFragment())
                if (activity is SectionStartActivity) {
                    postEvent(UpdateSXTState())
                }
            } else {
                postEvent(NextEvent())
            }
            // notEdit is set after any submit tap, whichever branch ran.
            b.notEdit = true
        }

        // The handwriting button is hidden in exams and tests. When svgData is present it goes to
        // showSvgDialog; otherwise showHanziWrite gets the expected answer.
        if (!isExam && !isTest) {
            chinese.itemsXWZWrite.show2()
            chinese.itemsXWZWrite.setOnClickListener {
                AnalyticsUtils.logAnalyticsEvent(context, "um_write_wxz_click")
                if (!b.svgData.isNullOrEmpty()) showSvgDialog(b.svgData)
                else showHanziWrite(b, b.answer)
            }
        }

        val list = ArrayList<Participle>()
        // Server participles replace the parsed character list when present, and the adapter finds
        // gaps in either list with the same bracket pattern.
        if (!b.participles?.subject.isNullOrEmpty()) {
            b.participles?.subject?.let { list.addAll(it) }
        } else {
            subject.forEach { list.add(Participle(it)) }
        }
        chinese.xwzChineseLayout.adapter = ParticipleFlowAdapter(list, this, pattern, inputRef, b)

        if (isAnalysis) {
            chinese.layoutAnalysisLayout.run {
                analysisLayout.show2()
                // analysisFormat builds HTML from the expected answer and the stored answer.
                analysisUser.text = Html.fromHtml(
                    analysisFormat(context, b, b.answer, b.userAnswer?.ans)
                )
                analysisUser.show2()

                b.counter?.let {
                    // The timing line needs both counter stats and a stored answer.
                    if (b.userAnswer?.ans != null) {
                        analysisInfo.text = String.format(
                            getString(R.string.analysis_answer_info),
                            timeFormatHsm(context, b.answerDur), "${it.times}", "${it.accuracy}%"
                        )
                        analysisInfo.show2()
                    }
                }
                if (!b.reviews.isNullOrEmpty() || !b.participles?.references.isNullOrEmpty()) {
                    if (isShowAnalysisExplanation) {
                        analysisMsg.run {
                            show2()
                            analysisReView.show2()
                            analysisReView.showNestedAnalysis(b.reviews?.replace("\n", "<br>"),
                                b.participles?.references, isLocalPinyinSetting, sid, mid)
                        }
                    }
                }
            }
            // Analysis removes the submit and handwriting buttons, so the check below shows submit
            // only outside analysis.
            chinese.itemsXWZSubmit.setGone()
            chinese.itemsXWZWrite.setGone()
        }
        // Outside analysis the submit button is shown, except on the last page of an exam.
        if (isExam && arguments?.getBoolean("isLastPage", false) == true) {
            chinese.itemsXWZSubmit.setGone()
        } else if (!isAnalysis) {
            chinese.itemsXWZSubmit.show2()
        }
    }

    /**
     * Sets up the teacher-correction button and the remaining-count label. Exams and both homework
     * activities hide both and stop. A tap opens the existing correction when esyId is set.
     * Otherwise it refreshes the user and submits the essay if any quota remains, or opens
     * MaxTXActivity or BuyMaxActivity.
     */
    private fun setupReadButton(
        simple: SubjectTemplateXwzSimpleBinding,
        b: Exercise,
        subjects: ArrayList<String>
    ) {
        if (isExam || activity is HomeworkResultActivity || activity is HomeworkActivity) {
            simple.btnXWZSimpleRead.setGone()
            simple.remainTimes.setGone()
            return
        }
        simple.btnXWZSimpleRead.show2()

        if (!b.esyId.isNullOrEmpty()) {
            applyReadButtonStyle()
        }

        simple.btnXWZSimpleRead.setOnClickListener {
            // Records the order source preference and logs course or self-study events, with the
            // current level number appended to each event name.
            if (activity is SectionStartActivity && !isExam) {
                UserPrefs.putString2("orderPayFrom", "companion_course")
            }
            if (activity is SectionStartActivity || context is BngExamActivity) {
                if (!b.esyId.isNullOrEmpty()) {
                    logAnalyticsEventFragment("Courses_SeeTeacherCorrection_HSK" + UserPrefs.getInt2("local_current_level", 1))
                }
                logAnalyticsEventFragment("Courses_TeacherCorrection_HSK" + UserPrefs.getInt2("local_current_level", 1))
            } else {
                if (!b.esyId.isNullOrEmpty()) {
                    logAnalyticsEventFragment("Self_SeeTeacherCorrection_HSK" + UserPrefs.getInt2("local_current_level", 1))
                }
                logAnalyticsEventFragment("Self_TeacherCorrection_HSK" + UserPrefs.getInt2("local_current_level", 1))
                UserPrefs.putString2("orderPayFrom", "selfStudy_proWriting")
            }
            // An existing correction is opened with its essay and exercise ids, and retryAction
            // then restyles the button and may open analysis once.
            if (!b.esyId.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("esy_id", b.esyId.toString())
                bundle.putString("exr_id", b.id.toString())
                openActivityWithBundle(EssayActivity::class.java, bundle)
                retryAction()
            } else {
                UserHolder.refreshUser {
                    // Quota exists if either counter is positive.
                    if ((it.max_num ?: 0) > 0 || (it.essay?.remainTimes ?: 0) > 0) {
                        if (b.photoModel.isPhotoInput) {
                            if (b.photoModel.uploadFile != null) {
                                // Photo submissions send the server path. Without an upload, a
                                // toast is shown and nothing is sent.
                                submitAnswer(b, "", b.id.toString(), b.subject,
                                    "${b.photoModel.uploadFile?.path}", retryAction)
                            } else {
                                Toast.makeText(context ?: return@refreshUser, R.string.empty_input_photo, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            val text = simple.contentXWZSimple.text.toString().trim()
                            if (checkEssayContent(text)) {
                                // Keyword check: with the keywords ["cat", "dog"], the text "my
                                // dog" passes, and with no keywords the check always passes. A
                                // text missing every keyword needs confirmation only when the
                                // exercise has an image.
                                var isEquals = true
                                if (subjects.isNotEmpty()) {
                                    isEquals = false
                                    subjects.forEach {
                                        if (text.contains(it.trim())) isEquals = true
                                    }
                                }
                                if (!isEquals && !b.image.isNullOrEmpty()) {
                                    DialogHelper.showMessageTwoButtonDialog(
                                        context, getString(R.string.empty_input_content_key),
                                        getString(R.string.no), getString(R.string.yes),
                                        PhotoSubmitListener(this, b))
                                } else {
                                    // The photo suffix is removed so only the text part is
                                    // submitted; "hi|p/1.jpg" becomes "hi".
                                    submitAnswer(b, "", b.id.toString(), b.subject,
                                        b.userAnswer!!.ans.replace(
                                            "|${b.photoModel.uploadFile?.path}", ""), retryAction)
                                }
                            }
                        }
                    } else {
                        // With no quota left, ai_max 1 opens MaxTXActivity and any other value
                        // opens BuyMaxActivity.
                        if (it.ai_max == 1) {
                            openActivity(MaxTXActivity::class.java)
                        } else {
                            openActivityWithExtra(BuyMaxActivity::class.java, "from", "写作")
                        }
                    }
                }
            }
        }
        // A second refresh sets the label. It is hidden when ai_max is 1, otherwise it shows the
        // count only when positive.
        UserHolder.refreshUser {
            if (!b.esyId.isNullOrEmpty()) {
                // 已提交批改时不显示剩余次数
                simple.remainTimes.setGone()
            } else if (it.ai_max == 1) {
                simple.remainTimes.setGone()
            } else {
                if ((it.essay?.remainTimes ?: 0) > 0) {
                    simple.remainTimes.show2()
                    simple.remainTimes.text = String.format(
                        getString(R.string.remain_times_format), it.essay?.remainTimes ?: 0)
                } else {
                    simple.remainTimes.setGone()
                }
            }
        }
    }

    /**
     * Turns the button into the link to an existing correction. The background differs when
     * isFlagFromSettings is set, and a detached fragment gets square corners.
     */
    private fun applyReadButtonStyle() {
        simpleBinding?.remainTimes?.setGone()
        simpleBinding?.btnXWZSimpleRead?.setTextColor(Color.parseColor("#3FA2FB"))
        simpleBinding?.btnXWZSimpleRead?.text = getString(R.string.essay_detail)
        simpleBinding?.btnXWZSimpleRead?.background = DrawableHelper.roundedSolid(
            if (isFlagFromSettings) "#333FA2FB" else "#D6EAFB",
            context?.let { DensityUtil.dpToPx(it, 13).toFloat() } ?: 0f
        )
    }

    /**
     * Unregisters the listener added in bindSimpleLayout, so the root view's observer stops
     * calling into this fragment's views.
     */
    override fun onDestroy() {
        globalLayoutListener?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroy()
    }


    private class IndexSelectListener(private val fragment: ExerciseWritingFragment) : DialogHelper.ItemSelectListener {
        override fun onItemSelected(index: Int) {
            // 处理选项选择逻辑
            fragment.checkPermissionsAndPick(index)
        }
    }

    /**
     * Only index 1 submits, sending the text answer with the photo suffix stripped; any other
     * index does nothing.
     */
    private class PhotoSubmitListener(private val fragment: ExerciseWritingFragment, private val exercise: Exercise) : DialogHelper.ItemSelectListener {
        override fun onItemSelected(index: Int) {
            if (index == 1) {
                fragment.submitAnswer(
                    exercise, "",
                    exercise.id.toString(), exercise.subject,
                    exercise.userAnswer!!.ans.replace("|" + exercise.photoModel.uploadFile?.path, ""),
                    fragment.retryAction
                )
            }
        }
    }

    /**
     * Builds one cell per participle: tokens that match the bracket pattern become editable gaps,
     * and all others become plain character boxes.
     */
    private class ParticipleFlowAdapter(
        items: ArrayList<Participle>,
        private val fragment: ExerciseWritingFragment,
        private val pattern: Pattern,
        private val ref: Ref.ObjectRef<EditText>,
        private val exercise: Exercise
    ) : FlowAdapter<Participle>(items) {
        override fun getView(parent: FlowLayout?, position: Int, o: Participle): View {
            return createItemView(parent!!, position, o)
        }

        fun createItemView(parent: FlowLayout, position: Int, s: Participle): View {
            val binding = XwzChineseItemBinding.inflate(LayoutInflater.from(fragment.context))
            if (pattern.matcher(s.t ?: "").find()) {
                // Each gap cell overwrites the shared reference, so with several gaps the submit
                // button colours the one created last.
                ref.element = binding.xwzValue
                if (fragment.isAnalysis()) {
                    binding.xwzValue.isEnabled = false
                }
                // Both ASCII and full-width brackets are removed for the label, so "(abc)" shows
                // "abc".
                binding.xwzPinYin.text = s.t?.replace("（", "")?.replace("）", "")?.replace("(", "")?.replace(")", "") ?: ""
                binding.xwzChinese.visibility = View.GONE
                binding.xwzDottedLineView.visibility = View.GONE
                if (exercise.userAnswer != null) {
                    // Filling is posted, so it runs after this method returns; on live pages it
                    // therefore also triggers the watcher added below.
                    binding.xwzValue.post {
                        fillAnswerInput(binding, exercise)
                    }
                }
                if (!fragment.isAnalysis()) {
                    binding.xwzValue.addTextChangedListener(AnswerTextWatcher(exercise, fragment))
                } else {
                    binding.xwzValue.setTextColor(Color.WHITE)
                    // Analysis cells get the success background only when res is 1, and a missing
                    // answer or res 0 gets the error background.
                    if (exercise.userAnswer != null && exercise.userAnswer?.res == 1) {
                        binding.xwzValue.setBackgroundResource(R.drawable.input_xwz_chinese_success)
                    } else {
                        binding.xwzValue.setBackgroundResource(R.drawable.input_xwz_chinese_error)
                    }
                    binding.xwzValue.isFocusable = false
                    binding.xwzValue.isFocusableInTouchMode = false
                }
            } else {
                binding.xwzChinese.text = s.t ?: ""
                binding.xwzValue.setGone()
                if (fragment.isAnalysis()) {
                    // Only words with ts data get the dotted line and a popup. The others keep an
                    // invisible line rather than a gone one, so it still takes its space.
                    if (!s.ts.isNullOrEmpty()) {
                        binding.xwzDottedLineView.show2()
                        binding.root.setOnClickListener { v: View? -> onBoxClick(binding, s, v) }
                    } else {
                        binding.xwzDottedLineView.setInvisible()
                    }
                }
            }
            return binding.root
        }

        private fun onBoxClick(binding: XwzChineseItemBinding, participle: Participle, v: View?) {
            WordPopupHelper.showWordPopup(binding.xwzBoxLayout, participle)
        }

        private fun fillAnswerInput(binding: XwzChineseItemBinding, exercise: Exercise) {
            // The cursor is placed at the end of the restored text.
            binding.xwzValue.setText(if (exercise.userAnswer == null) null else exercise.userAnswer!!.ans)
            if (exercise.userAnswer != null && exercise.userAnswer!!.ans != null) {
                binding.xwzValue.isFocusable = true
                binding.xwzValue.isFocusableInTouchMode = true
                binding.xwzValue.requestFocus()
                binding.xwzValue.setTextIsSelectable(true)
                binding.xwzValue.setSelection(exercise.userAnswer!!.ans.length)
            }
        }

        private class AnswerTextWatcher(
            private val exercise: Exercise,
            private val fragment: ExerciseWritingFragment
        ) : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Correctness is an exact match of the trimmed text against the expected answer.
                // Empty input is not saved, so clearing a gap leaves the last saved answer in
                // place.
                val correct = if (exercise.answer == s.toString().trim()) 1 else 0
                if (s.toString().trim().isNotEmpty()) {
                    saveUserAnswerWithCallback(exercise, s.toString().trim(), correct, 0, fragment.answerCallback)
                }
            }
        }
    }
}
