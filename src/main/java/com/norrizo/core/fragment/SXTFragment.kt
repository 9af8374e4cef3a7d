/*
 * Shows one writing exercise in two views, reading the prompt and writing an answer, and keeps the
 * answer saved and submitted through the host activity. showExercise prepares the exercise and the
 * host, then bindExercise inflates the layout and reads the stored answer
 * "title|content|photoPath" back into the inputs. From there it goes one of two ways. Read-only
 * mode shows the results, samples and teacher review. The other mode wires the editors, an
 * optional reading countdown, photo upload and the submit buttons. The fields templateView,
 * photoLayout, readTime, saved and timer are shared across these paths and are reset on each bind.
 * saveDraft, onPause and onResume keep the stored answer and its age current.
 */
package com.norrizo.core.fragment

import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.logAnalyticsEventFragment
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

import aa.PhotoTopicFragment

import com.norrizo.AudioBaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.PhotoModel
import com.norrizo.bean.UploadFile
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImageFragmentWithBase
import com.norrizo.comm.loadImage
import com.norrizo.comm.loadImageFragment
import com.norrizo.comm.postEvent
import com.norrizo.comm.saveUserAnswer
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setHighlightHtml
import com.norrizo.comm.show2
import com.norrizo.comm.showVipDialog
import com.norrizo.core.PracticeActivity
import com.norrizo.event.NextEvent
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.UpdateSXTState
import com.norrizo.exam.ExamActivity
import com.norrizo.exam.ExamResultActivity
import com.norrizo.homework.HomeworkActivity
import com.norrizo.homework.HomeworkResultActivity
import com.norrizo.essay.EssayActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.BngResultActivity
import com.norrizo.passhsk.SectionStartActivity
import dialog.DialogHelper
import dialog.WordPopupHelper
import com.norrizo.view.CircleImageView
import com.norrizo.view.KeyWordTextView
import com.norrizo.view.MyEditText
import com.norrizo.view.flow.RecyclerFlowLayout

import java.io.File

import http.HttpCallback
import com.norrizo.http.HttpUtil

import dialog.TimerUtil
import mb.StatusBarHelper
import dialog.SimpleTextWatcher

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import q9.PracticeHost

import util.DensityUtil
import util.UserPrefs

/**
 * Writing-exercise fragment that builds its screen in bindExercise. It keeps the current template
 * view and its timer so that later callbacks such as uploads, pay events and lifecycle hooks can
 * reach them.
 */
class SXTFragment : PhotoTopicFragment() {
    /**
     * Root of the most recently inflated layout. It is replaced on every bindExercise, and it is
     * null until the first bind, which is why the helpers reach it through ?. or let.
     */
    var templateView: View? = null
        private set

    /**
     * Photo input container inside templateView. uploadPhoto and updateInputType update the
     * preview through it.
     */
    var photoLayout: RelativeLayout? = null
        private set

    /**
     * Seconds of reading time. It is restored from the stored answer on bind, raised by one on
     * each timer tick while resumed, and passed to every saveUserAnswer call.
     */
    var readTime: Int = 0

    /**
     * Set true once the answer has been submitted in SectionStartActivity, so saveDraft stops
     * writing the local draft. Any non-empty edit sets it back to false.
     */
    var saved = false

    /**
     * The single running tick subscription. startTimer replaces it, and it is cancelled in
     * onDestroyView and when the user confirms switching to writing.
     */
    var timer: TimerUtil.TimerSubscriber<Long>? = null
        private set

    /**
     * Limit of 3600 seconds (one hour). It is checked against readTime while binding and against
     * the age of the stored answer in onResume; going past it triggers the rewrite prompt.
     */
    private val maxReadTime = 3600

    /**
     * A picked image path is uploaded right away. The preview is shown only after the server
     * returns a path.
     */
    override fun onPhotoSelected(path: String) {
        uploadPhoto(path)
    }

    /**
     * Returns a fresh instance of this fragment. The submit handlers pass it to switchTopic when
     * not in exam mode.
     */
    override fun newFragment(): BaseTopicFragment {
        return SXTFragment()
    }

    /**
     * Entry point for showing an exercise. A null exercise, or a fragment not attached to a
     * context, shows nothing.
     */
    override fun showExercise(exercise: Exercise?) {
        exercise?.let {
            if (context == null) {
                return
            }
            // A default PhotoModel is added so later code can read exercise.photoModel directly
            // without null checks.
            if (it.photoModel==null){
                it.photoModel=PhotoModel(false,null,"")
            }
            // Before binding, the host is reset and its navigation is turned off; ExamActivity
            // also has submit turned off. Other host types are left as they are.
            when (activity) {
                is PracticeActivity -> {
                    (activity as PracticeActivity).resetPractice()
                    (activity as PracticeHost).setNavigationEnabled(false)
                }
                is ExamActivity -> {
                    (activity as ExamActivity).setSubmitEnabled(false)
                    (activity as PracticeHost).setNavigationEnabled(false)
                }
            }
            bindExercise(it)
        }
    }

    /**
     * Rebuilds the whole screen for an exercise. It is called from showExercise and again from
     * resetWriting. Each call inflates a fresh layout into contentLayout, so listeners and state
     * from a previous bind are dropped along with the old views.
     */
    private fun bindExercise(exercise: Exercise) {
        if (context == null) {
            return
        }
        var contentLayout = getTopicView().findViewById<LinearLayout>(R.id.contentLayout)
        contentLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        val templateView = inflater.inflate(R.layout.topic_sxt, null)
        contentLayout.addView(templateView)
        // The minimum height is set in a posted task. At that point contentLayout has been
        // measured, so its measuredHeight holds a real value instead of 0.
        templateView.findViewById<LinearLayout>(R.id.sxtContentLayout).post {
            templateView.findViewById<LinearLayout>(R.id.sxtContentLayout)
                .setMinimumHeight(contentLayout.measuredHeight)
        }
        this.templateView = templateView
        photoLayout = templateView.findViewById(R.id.inputPhotoLayout)

        // The stored reading time carries over when an exercise is reopened. When no answer exists
        // yet, an empty one is saved so that userAnswer has a starting record.
        readTime = exercise.userAnswer?.readTime ?: 0
        if (exercise.userAnswer == null) {
            saveUserAnswer(exercise, "", 2, readTime)
        }
        // Carriage returns are dropped and newlines become HTML breaks, so "a\r\nb" is rendered as
        // "a<br/>b". The result is written back into the exercise.
        exercise.typeDesc = exercise.typeDesc.replace("\r","").replace("\n","<br/>")
        val sxtHeadContent = templateView.findViewById<TextView>(R.id.sxtHeadContent)
        sxtHeadContent.setHighlightHtml(exercise.typeDesc,isReadOnly())
        fillParticiples(templateView, exercise)
        if (exercise.answer != null) {
            templateView.findViewById<KeyWordTextView>(R.id.sxtTitle)
                .setKeywordText(exercise.answer!!,isReadOnly())
        }
        // locally stored draft of this exercise
        var draft = ""
        if (activity is SectionStartActivity) {
            draft = UserPrefs.getString2("${UserPrefs.getString2("uid")}${exercise.id}")
            if (draft != "" && exercise.userAnswer != null) {
                exercise.userAnswer?.ans = draft
            }
        }

        try {
            // The answer text is split on "|": index 0 fills the title, 1 fills the content and 2
            // is the photo path. Parts past index 2 are ignored. The photo part is skipped when it
            // is empty or the literal "null". That string appears when saveDraft builds the text
            // with no uploaded file.
            if (exercise.userAnswer != null || draft != "") {
                var ans = if (exercise.userAnswer?.ans != null) exercise.userAnswer!!.ans
                    else draft
                for ((i, value) in ans!!.split("|").withIndex()) {
                    if (i == 0) {
                        templateView.findViewById<EditText>(R.id.titleSXT).setText(value)
                    } else if (i == 1) {
                        templateView.findViewById<MyEditText>(R.id.contentSXT).setText(value)
                    } else if (i == 2 && value.isNotEmpty() && "null" != value) {
                        context?.loadImage(value, templateView.findViewById(R.id.inputPhoto))
                        (templateView.findViewById<RelativeLayout>(R.id.inputPhotoContent)).show2()
                        (templateView.findViewById<LinearLayout>(R.id.inputPhotoAdd)).setGone()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Read-only branch: the input and switch controls are hidden, and the original text, the
        // sample and the user's answer are shown.
        if (isReadOnly()) {
            (templateView.findViewById(R.id.btnLayout)).setGone()
            (templateView.findViewById(R.id.layoutSwitchInput)).setGone()
            (templateView.findViewById<KeyWordTextView>(R.id.sxtTitle)).show2()
            (templateView.findViewById<TextView>(R.id.sxtSimple)).show2()
            (templateView.findViewById(R.id.sxtYWLayout)).show2()
            (templateView.findViewById<TextView>(R.id.number)).setGone()

            // Non-VIP users see a blurred placeholder in place of the sample. Tapping it logs an
            // event and opens the VIP dialog. The boolean passed to the dialog is true for course
            // and exam hosts.
            if (!(activity as AudioBaseActivity).isVip) {
                (templateView.findViewById<LinearLayout>(R.id.sxtSimpleLayout)).setGone()
                (templateView.findViewById<ImageView>(R.id.blurringView)).show2()
                (templateView.findViewById<LinearLayout>(R.id.vipExample)).show2()
                templateView.findViewById<ImageView>(R.id.blurringView).setOnClickListener {
                    logAnalyticsEventFragment("Self_Learn_ClickSeeExampleByBecomingVIP")
                    showVipDialog(
                        activity is SectionStartActivity || activity is BngExamActivity,
                        "answer_viewAnswer"
                    )
                }
            } else {
                (templateView.findViewById<ImageView>(R.id.blurringView)).setGone()
                (templateView.findViewById<LinearLayout>(R.id.vipExample)).setGone()
                (templateView.findViewById<LinearLayout>(R.id.sxtSimpleLayout)).show2()
            }

            // The user's own answer is split on "|" in the same way. Empty and "null" parts are
            // skipped, so a missing title or photo simply leaves that view hidden.
            if (exercise.userAnswer != null) {
                if (!TextUtils.isEmpty(exercise.userAnswer?.ans)) {
                    (templateView.findViewById<LinearLayout>(R.id.sxtYWUserLayout)).show2()
                    for ((i, value) in exercise.userAnswer!!.ans!!.split("|").withIndex()) {
                        if (!TextUtils.isEmpty(value) && "null" != value) {
                            if (i == 0) {
                                templateView.findViewById<TextView>(R.id.sxtUserTitle).text = value
                                (templateView.findViewById<TextView>(R.id.sxtUserTitle)).show2()
                            } else if (i == 1) {
                                if (value.contains("\n") && UserPrefs.getInt2("local_current_level", 1) > 4){
                                    templateView.findViewById<TextView>(R.id.sxtUserContent)
                                        .setText("\u3000\u3000${value}".replace("\n","\n\u3000\u3000"))
                                } else{
                                    templateView.findViewById<TextView>(R.id.sxtUserContent).text = value
                                }
                                (templateView.findViewById<TextView>(R.id.sxtUserContent)).show2()
                            } else if (i == 2) {
                                // The thumbnail is loaded through loadImageFragment. A tap loads
                                // the URL returned by getReplaceUrl for the same value into the
                                // same view.
                                loadImageFragment(value, templateView.findViewById<ImageView>(R.id.sxtUserImage))
                                (templateView.findViewById<ImageView>(R.id.sxtUserImage)).show2()
                                templateView.findViewById<ImageView>(R.id.sxtUserImage)
                                    .setOnClickListener {
                                        context?.loadImage(
                                            getReplaceUrl(value),
                                            templateView.findViewById<ImageView>(R.id.sxtUserImage)
                                        )
                                    }
                            }
                        }
                    }
                }
            }
            // Result screens show the user answer and sample sections again after refilling the
            // subject text, then scroll the header to the top.
            if (activity is ExamResultActivity || activity is BngResultActivity || activity is HomeworkResultActivity) {
                (templateView.findViewById<LinearLayout>(R.id.sxtYWUserLayout)).setGone()
                (templateView.findViewById<TextView>(R.id.sxtSimple)).setGone()
                templateView.findViewById<TextView>(R.id.btnSx).setText(getText(R.string.view))
                (templateView.findViewById<TextView>(R.id.btnSx)).setGone()
                fillParticiples(templateView, exercise)
                (templateView.findViewById<LinearLayout>(R.id.sxtYWUserLayout)).show2()
                (templateView.findViewById<TextView>(R.id.sxtSimple)).show2()
                templateView.findViewById<NestedScrollView>(R.id.sxtHead).scrollTo(0,0)
            }
            // reviews is split on "|". With two or more parts, the first replaces the title and
            // the second fills the content text. A single part (no "|", including an empty string)
            // is shown as plain text only when there are no participle reviews; otherwise the
            // participle words go into the flow layout with word popups.
            if (exercise.reviews != null) {
                val split = exercise.reviews!!.split("|")
                if (split.size > 1) {
                    templateView.findViewById<KeyWordTextView>(R.id.sxtTitle)
                        .setKeywordText(split.get(0),isReadOnly())
                    (templateView.findViewById<KeyWordTextView>(R.id.sxtContent)).show2()
                    (templateView.findViewById<RecyclerFlowLayout>(R.id.sxtFlowContent)).setGone()
                    templateView.findViewById<KeyWordTextView>(R.id.sxtContent)
                        .setKeywordText(split.get(1),isReadOnly())
                } else if (split.size == 1) {
                    if (exercise.participles?.reviews.isNullOrEmpty()) {
                        (templateView.findViewById<KeyWordTextView>(R.id.sxtContent)).show2()
                        templateView.findViewById<KeyWordTextView>(R.id.sxtContent)
                            .setKeywordText(split.get(0),isReadOnly())
                    }  else{
                        (templateView.findViewById<KeyWordTextView>(R.id.sxtContent)).setGone()
                        exercise.participles?.reviews?.let {
                            templateView.findViewById<RecyclerFlowLayout>(R.id.sxtFlowContent).setItems(
                                it,isReadOnly(),isFlowSelectable()
                            ) { v, d ->
                                WordPopupHelper.showFlowWordPopup(v, d,getWordText(),getWordPinyin())
                            }
                        }
                    }

                }
            }
            (templateView.findViewById<ConstraintLayout>(R.id.cl_homework_teacher_content)).setGone()
            // The teacher section is hidden by default and shown only in HomeworkResultActivity.
            // It starts in its empty state and switches to the review group only when a non-empty
            // comment exists.
            if (activity is HomeworkResultActivity) {
                (templateView.findViewById<ConstraintLayout>(R.id.cl_homework_teacher_content)).show2()
                (templateView.findViewById<Group>(R.id.group_empty)).show2()
                (templateView.findViewById<Group>(R.id.group_reviews)).setGone()
                exercise.let {
                    it.comment?.let {
                        if (!it.comment.isNullOrEmpty()){
                            (templateView.findViewById<Group>(R.id.group_empty)).setGone()
                            (templateView.findViewById<Group>(R.id.group_reviews)).show2()
                            it.teacherinfo?.let {
                                if (it.avatar.isNullOrEmpty()) {
                                    templateView.findViewById<CircleImageView>(R.id.iv_teacher_avatar).setImageResource(
                                        R.mipmap.default_avatar
                                    )
                                } else {
                                    loadImageFragmentWithBase(
                                        getAvatarBase(), it.avatar ?: "",
                                        templateView.findViewById<CircleImageView>(R.id.iv_teacher_avatar)
                                    )
                                }
                                templateView.findViewById<TextView>(R.id.tv_teacher_name).text = it.teacherName
                            }
                            templateView.findViewById<TextView>(R.id.tv_time).text = it.commentTime
                            // A null score counts as 0. Star n is yellow when score >= n, so 3.5
                            // gives three yellow and two gray stars.
                            val score = it.score ?: 0f

                            templateView.findViewById<ImageView>(R.id.iv_star_1).setImageResource(if (score >= 1) R.mipmap.icon_star_yellow else R.mipmap.icon_star_gray)
                            templateView.findViewById<ImageView>(R.id.iv_star_2).setImageResource(if (score >= 2) R.mipmap.icon_star_yellow else R.mipmap.icon_star_gray)
                            templateView.findViewById<ImageView>(R.id.iv_star_3).setImageResource(if (score >= 3) R.mipmap.icon_star_yellow else R.mipmap.icon_star_gray)
                            templateView.findViewById<ImageView>(R.id.iv_star_4).setImageResource(if (score >= 4) R.mipmap.icon_star_yellow else R.mipmap.icon_star_gray)
                            templateView.findViewById<ImageView>(R.id.iv_star_5).setImageResource(if (score >= 5) R.mipmap.icon_star_yellow else R.mipmap.icon_star_gray)
                            templateView.findViewById<TextView>(R.id.tv_content_reviews).text = it.comment
                        }
                    }
                }
            }
        } else {
            // The exam reading phase runs only in exam mode with a configured readTime. It has
            // three cases: over the one-hour limit, the writing mode is shown with a counting
            // timer and a rewrite prompt; already past the configured time, writing opens at once;
            // otherwise a countdown runs.
            if (isExamMode() && exercise.typeConfig != null && exercise.typeConfig!!.readTime != null) {
                val readTime_ = exercise.typeConfig!!.readTime!!.toInt()
                if (readTime_ > 0) {
                    if (readTime > maxReadTime) {
                        (templateView.findViewById<TextView>(R.id.readTimeView)).setGone()
                        showWritingMode()
                        startTimer(this) {

                        }
                        showRewriteDialog()
                    } else if (readTime >= readTime_) {
                        startTimer(this) {}
                        (templateView.findViewById<TextView>(R.id.readTimeView)).setGone()
                        showWritingMode()
                    } else {
                        (templateView.findViewById<TextView>(R.id.readTimeView)).show2()
                        templateView.findViewById<TextView>(R.id.readTimeView).text =
                            "${getString(R.string.time_remaining)}${
                                DensityUtil.formatSeconds(readTime_)
                            }"
                        // The countdown starts one below the time left because the first tick
                        // comes a second after start. With readTime_ 300 and readTime 100 it shows
                        // 199, 198 and so on, and once the value drops below 0 the next tick
                        // switches to writing mode.
                        var remainingSeconds = readTime_ - readTime - 1
                        startTimer(this) {
                            if (remainingSeconds >= 0) {
                                (templateView.findViewById<TextView>(R.id.readTimeView)).show2()
                                templateView.findViewById<TextView>(R.id.readTimeView).text =
                                    "${getString(R.string.time_remaining)}${
                                        DensityUtil.formatSeconds(remainingSeconds)
                                    }"
                                remainingSeconds--
                            } else {
                                (templateView.findViewById<TextView>(R.id.readTimeView)).setGone()
                                showWritingMode()
                            }
                        }
                    }
                } else {
                    (templateView.findViewById<TextView>(R.id.readTimeView)).setGone()
                }
            }
            // Each edit that leaves the title non-empty clears saved and stores the draft.
            // Clearing the field entirely does not save here; onPause picks that state up later.
            templateView.findViewById<EditText>(R.id.titleSXT).addTextChangedListener(object :
                SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (s.toString().isNotEmpty()) {
                        saved = false
                        saveDraft()
                    }
                }
            })
            // The content editor saves the same way. The character counter, however, updates on
            // every change, including when the text is empty, and counts whitespace as well.
            templateView.findViewById<MyEditText>(R.id.contentSXT).addTextChangedListener(object :
                SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (s.toString().isNotEmpty()) {
                        saved = false
                        saveDraft()
                    }
                    templateView.findViewById<TextView>(R.id.number).text = s.length.toString()
                }
            })
            // bindInput is inherited, and the exercise is passed to it with a null second
            // argument.
            bindInput(exercise, null)

            // In exam mode a confirmation dialog comes first. Position 1 stops the reading timer
            // and opens writing, and any other position only logs. Outside exam mode it goes
            // straight to writing and hides layoutExam in the fragment root.
            templateView.findViewById<TextView>(R.id.btnSx).setOnClickListener {
                logAnalyticsEventFragment("Self_Learn_SummarizeText")
                if (isExamMode()) {
                    DialogHelper.showMessageTwoButtonDialog(context,
                        getString(R.string.start_sx_msg),
                        getString(R.string.cancel),
                        getString(R.string.ok),
                        object : DialogHelper.ItemSelectListener {
                            override fun onItemSelected(position: Int) {
                                if (position == 1) {
                                    logAnalyticsEventFragment("${if (context is SectionStartActivity || context is BngExamActivity) "Courses_Test_Writing_NoGoBack_Confirm" else "Self_Test_SummarizeText_NoGoBack_Confirm"}")
                                    timer?.unsubscribe()
                                    (templateView.findViewById<TextView>(R.id.readTimeView)).setGone()
                                    showWritingMode()
                                } else {
                                    logAnalyticsEventFragment("${if (context is SectionStartActivity || context is BngExamActivity) "Courses_Test_Writing_NoGoBack_Cancel" else "Self_Test_SummarizeText_NoGoBack_Cancel"}")
                                }
                            }
                        })
                } else {
                    (requireView().findViewById<LinearLayout>(R.id.layoutExam)).setGone()
                    (templateView.findViewById<TextView>(R.id.readTimeView)).setGone()
                    showWritingMode()
                }
            }
            // The teacher-correction button in the exam layout is hidden for homework hosts and
            // wired to openTeacherCorrection everywhere else.
            if (activity is HomeworkResultActivity || activity is HomeworkActivity){
                (templateView.findViewById<TextView>(R.id.btnPgExam)).setGone()
            }else {
                (templateView.findViewById<TextView>(R.id.btnPgExam)).show2()
                templateView.findViewById<TextView>(R.id.btnPgExam).setOnClickListener {
                    openTeacherCorrection()
                }
            }


            // In PracticeActivity the order source is recorded after openTeacherCorrection has
            // run.
            templateView.findViewById<TextView>(R.id.btnPg).setOnClickListener {
                StatusBarHelper.hideKeyboard(activity)
                openTeacherCorrection()
                if (activity is PracticeActivity) {
                    UserPrefs.putString2("orderPayFrom", "selfStudy_proWriting")
                }
            }
            // Homework hosts relabel the submit button with s_replay.
            activity?.let {
                if (it is HomeworkActivity){
                    templateView.findViewById<TextView>(R.id.btnSubmitExam).setText(getString(R.string.s_replay))
                }
            }

            // Photo input needs an uploaded file path before anything else is checked. After that,
            // submission goes ahead when both title and content are non-empty, or when the photo
            // layout is visible. The host then submits the exam, or, for homework, posts
            // NextEvent.
            templateView.findViewById<TextView>(R.id.btnSubmitExam).setOnClick{

                templateView.findViewById<LinearLayout>(R.id.sxtSimpleLayout).setBackgroundResource(R.drawable.bg_task)
                val ti = templateView.findViewById<EditText>(R.id.titleSXT).text.toString().trim()
                val co =
                    templateView.findViewById<MyEditText>(R.id.contentSXT).text.toString().trim()

                if (exercise.photoModel.isPhotoInput) {
                    if (exercise.photoModel.uploadFile?.path.isNullOrEmpty()) {
                        context?.let {
                            Toast.makeText(
                                it, R.string.info_pg_test_input_photo_empty,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@setOnClick
                    }
                }

                if (!(ti.isEmpty() || co.isEmpty()) || templateView.findViewById<RelativeLayout>(R.id.inputPhotoLayout).visibility == View.VISIBLE) {
                    activity?.let {
                        StatusBarHelper.hideKeyboard(it)
                        if (it is ExamActivity) {
                            it.submitExam()
                        }
                        if (it is BngExamActivity) {
                            it.submitExam()
                        }
                        if (it is HomeworkActivity){
                            postEvent(NextEvent())
                        }
                    }
                } else {
                    context?.let {
                        Toast.makeText(it, R.string.info_pg_test_input_empty, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // answer decides which fields are required. When it is null only content is needed;
            // otherwise both title and content are. In either case a visible photo layout passes
            // the check. A valid entry is copied into the display views, the editors are hidden,
            // and outside exam mode the next topic is opened.
            templateView.findViewById<TextView>(R.id.btnSubmit).setOnClickListener { v ->
                logAnalyticsEventFragment("Self_SubmitWriting_HSK${UserPrefs.getInt2("local_current_level", 1)}")
                StatusBarHelper.hideKeyboard(activity)
                val ti = templateView.findViewById<EditText>(R.id.titleSXT).text.toString().trim()
                val co =
                    templateView.findViewById<MyEditText>(R.id.contentSXT).text.toString().trim()
                if (exercise.answer == null) {
                    if (co.isEmpty() && templateView.findViewById<RelativeLayout>(R.id.inputPhotoLayout).visibility != View.VISIBLE) {
                        context?.let {
                            Toast.makeText(
                                it,
                                R.string.info_pg_test_input_empty,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {

                            templateView.findViewById<KeyWordTextView>(R.id.sxtTitle)
                                .setText(templateView.findViewById<EditText>(R.id.titleSXT).text)
                            (templateView.findViewById<KeyWordTextView>(R.id.sxtTitle)).show2()
                            templateView.findViewById<KeyWordTextView>(R.id.sxtContent)
                                .setText(templateView.findViewById<MyEditText>(R.id.contentSXT).text)
                            (templateView.findViewById(R.id.sxtYWLayout)).show2()
                            (templateView.findViewById(R.id.sxtWriteLayout)).setGone()

                        if (!isExamMode()) switchTopic(newFragment())
                    }
                } else {
                    if ((ti.isEmpty() || co.isEmpty()) && templateView.findViewById<RelativeLayout>(R.id.inputPhotoLayout).visibility != View.VISIBLE) {
                        context?.let {
                            Toast.makeText(
                                it, R.string.info_pg_test_input_empty,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        templateView.findViewById<KeyWordTextView>(R.id.sxtTitle)
                            .setText(templateView.findViewById<EditText>(R.id.titleSXT).text)
                        (templateView.findViewById<KeyWordTextView>(R.id.sxtTitle)).show2()
                        templateView.findViewById<KeyWordTextView>(R.id.sxtContent)
                            .setText(templateView.findViewById<MyEditText>(R.id.contentSXT).text)
                        (templateView.findViewById(R.id.sxtYWLayout)).show2()
                        (templateView.findViewById(R.id.sxtWriteLayout)).setGone()
                        if (!isExamMode()) switchTopic(newFragment())
                    }
                }
                // In SectionStartActivity the local draft is cleared and saved is set, so later
                // saveDraft calls leave the key empty until the user edits again. UpdateSXTState
                // is posted as well.
                if (activity is SectionStartActivity) {
                    UserPrefs.putString2("${UserPrefs.getString2("uid")}${exercise.id}", "")
                    saved = true
                    postEvent(UpdateSXTState())
                }
            }

            // Returns from writing to the original-text view: the submit and weight controls are
            // hidden, btnSx is shown and the subject text is refilled.
            templateView.findViewById<TextView>(R.id.btnViewYw).setOnClickListener { v ->
                if (!(context is SectionStartActivity || context is BngExamActivity)) {
                    logAnalyticsEventFragment("Self_Learn_ViewOriginalText")
                }
                StatusBarHelper.hideKeyboard(activity)
                (templateView.findViewById<KeyWordTextView>(R.id.sxtTitle)).setGone()
                (templateView.findViewById<LinearLayout>(R.id.btnWeightLayout)).setGone()
                (templateView.findViewById<TextView>(R.id.btnSx)).show2()
                (templateView.findViewById<TextView>(R.id.btnSubmit)).setGone()
                templateView.findViewById<LinearLayout>(R.id.sxtSimpleLayout).background = null
                fillParticiples(templateView, exercise)
                (templateView.findViewById(R.id.sxtWriteLayout)).setGone()
                (templateView.findViewById(R.id.sxtYWLayout)).show2()
            }

            // The input mode is applied once for the bound state. Each tap on the switch flips
            // isPhotoInput and applies it again.
            updateInputType(templateView)
            templateView.findViewById<LinearLayout>(R.id.inputTypeLayout).setOnClickListener {
                exercise.photoModel.isPhotoInput = !exercise.photoModel.isPhotoInput
                updateInputType(templateView)
            }
            // The position chosen in the dialog is passed unchanged to submitOption.
            templateView.findViewById<LinearLayout>(R.id.inputPhotoAdd).setOnClickListener {
                DialogHelper.showItemChoiceDialog(
                    context,
                    object : DialogHelper.ItemSelectListener {
                        override fun onItemSelected(position: Int) {
                            submitOption(position)
                        }
                    })
            }
            // Removing the photo cuts the stored answer at its last "|", so "t|c|/p.jpg" becomes
            // "t|c". Both photo references are cleared, so saveDraft then appends "null".
            templateView.findViewById<ImageView>(R.id.inputPhotoDelete).setOnClickListener {
                (templateView.findViewById<LinearLayout>(R.id.inputPhotoAdd)).show2()
                (templateView.findViewById<RelativeLayout>(R.id.inputPhotoContent)).setGone()
                var json = exercise.userAnswer
                if (json != null) {
                    // 找到最后一个 "|" 符号的位置
                    val lastIndex = json.ans!!.lastIndexOf("|")
                    // 截取到最后一个 "|" 符号
                    if (lastIndex != -1) { // 确保找到了 "|"
                        json.ans=(json.ans!!.substring(0, lastIndex))
                    }
                }
                exercise.photoModel.localFile = ""
                exercise.photoModel.uploadFile = null
            }
            // A tap reloads the local file path into the preview view.
            templateView.findViewById<ImageView>(R.id.inputPhoto).setOnClickListener {
                context?.loadImage(
                    exercise.photoModel.localFile.toString(),
                    templateView.findViewById<ImageView>(R.id.inputPhoto)
                )
            }
        }
    }

    /**
     * Fills the subject area. Plain subject text is used when there are no participle subject
     * words; otherwise a tappable word flow is used, where each word opens a popup with
     * getWordText and getWordPinyin.
     */
    private fun fillParticiples(templateView: View, exercise: Exercise) {
        if (exercise.participles?.subject.isNullOrEmpty()) {
            (templateView.findViewById<RecyclerFlowLayout>(R.id.sxtFlowContent)).setGone()
            (templateView.findViewById<KeyWordTextView>(R.id.sxtContent)).show2()
            templateView.findViewById<KeyWordTextView>(R.id.sxtContent)
                .setKeywordText(exercise.subject,isReadOnly())
        } else {
            (templateView.findViewById<KeyWordTextView>(R.id.sxtContent)).setGone()
            exercise.participles?.subject?.let {
                templateView.findViewById<RecyclerFlowLayout>(R.id.sxtFlowContent).setItems(
                    it,isReadOnly(),isFlowSelectable()
                ) { v, d ->
                    WordPopupHelper.showFlowWordPopup(v, d,getWordText(),getWordPinyin())
                }
            }
        }
    }

    /**
     * Asks whether to start over. Only position 1 calls resetWriting; any other choice leaves the
     * answer and timer as they are.
     */
    private fun showRewriteDialog() {
        DialogHelper.showMessageTwoButtonDialog(
            context,
            getString(R.string.rewrite_msg),
            getString(R.string.cancel),
            getString(R.string.ok),
            object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    if (position == 1) {
                        resetWriting()
                    }
                }
            })
    }

    /**
     * Starts the exercise over: readTime goes to 0, the stored answer is dropped and replaced by
     * an empty one, and the screen is rebuilt. The new template is then forced into the reading
     * view, and the exam host is reset.
     */
    private fun resetWriting() {
        readTime = 0
        currentExercise()?.userAnswer = null
        currentExercise()?.let { saveUserAnswer(it, "", 2,readTime); bindExercise(it) }
        templateView?.let {
            (it.findViewById<LinearLayout>(R.id.layoutExam)).setGone()
            (it.findViewById<TextView>(R.id.readTimeView)).setGone()
            (it.findViewById(R.id.sxtYWLayout)).show2()
            (it.findViewById(R.id.btnWeightLayout)).setGone()
            (it.findViewById(R.id.sxtWriteLayout)).setGone()
            (it.findViewById<TextView>(R.id.btnSx)).show2()
            (it.findViewById<TextView>(R.id.btnSubmit)).setGone()
            // When the exercise has an esyId, the correction button is relabelled with
            // teacher_correct.
            if (!currentExercise()?.esyId.isNullOrEmpty()) {
                it.findViewById<TextView>(R.id.btnPg).setText(getText(R.string.teacher_correct))
            }
        }
        if (activity is ExamActivity) {
            (activity as ExamActivity).resetExam()
        }else if (activity is BngExamActivity) {
            (activity as BngExamActivity).resetExam()
        }

    }

    /**
     * Switches templateView to the editors. In exam mode the root's layoutExam is shown and the
     * template's own submit controls are hidden, so only the exam buttons remain. requireView
     * throws if the fragment has no view.
     */
    private fun showWritingMode() {
        templateView?.let {
            (it.findViewById(R.id.sxtYWLayout)).setGone()
            (it.findViewById<TextView>(R.id.sxtSimple)).setGone()
            (it.findViewById<KeyWordTextView>(R.id.sxtTitle)).setGone()
            (it.findViewById(R.id.btnWeightLayout)).show2()
            (it.findViewById(R.id.sxtWriteLayout)).show2()
            (it.findViewById<TextView>(R.id.btnSx)).setGone()
            (it.findViewById<TextView>(R.id.btnSubmit)).show2()
            if (!currentExercise()?.esyId.isNullOrEmpty()) {
                it.findViewById<TextView>(R.id.btnPg).setText(getText(R.string.teacher_correct))
            }
        }
        if (isExamMode()) {
            (requireView().findViewById<LinearLayout>(R.id.layoutExam)).show2()
            (requireView().findViewById<LinearLayout>(R.id.btnWeightLayout)).setGone()
            (requireView().findViewById<TextView>(R.id.btnSubmit)).setGone()
        }
    }

    /**
     * Builds "title|content|path" from the trimmed inputs. When no upload exists the path is the
     * text "null", for example "Trip|We left early|null". The result is saved as the user answer.
     * In SectionStartActivity it is also saved under the local draft key unless saved is set.
     */
    private fun saveDraft() {
        currentExercise()?.let {
            val uid = UserPrefs.getString2("uid")
            var content = ""
            content += "${templateView?.findViewById<EditText>(R.id.titleSXT)?.text.toString().trim()}|"
            content += "${templateView?.findViewById<MyEditText>(R.id.contentSXT)?.text.toString().trim()}|"
            content += "${it.photoModel.uploadFile?.path}"

            saveUserAnswer(it, content, 1, readTime)
            if (activity is SectionStartActivity) {
                if (!saved) UserPrefs.putString2("${uid}${it.id}", content)
            }
        }
    }

    /**
     * Pausing stores the current inputs unless the screen is read-only, which also covers an edit
     * that emptied a field.
     */
    override fun onPause() {
        super.onPause()
        if (!isReadOnly()) saveDraft()
    }

    /**
     * The tick subscription is cancelled with the view, so no ticks try to reach the removed
     * layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.unsubscribe()
    }

    /**
     * On return, an answer whose create_at is more than 3600 seconds before now offers a rewrite.
     * A create_at of 0 or less skips the check.
     */
    override fun onResume() {
        super.onResume()
        if (!isReadOnly()) {
            currentExercise()?.userAnswer?.let {
                val create_at = it.create_at
                val now = System.currentTimeMillis() / 1000
                if (create_at > 0 && now - create_at > maxReadTime) {
                    showRewriteDialog()
                }
            }
        }
    }

    /**
     * With an esyId, EssayActivity opens with esy_id and exr_id. Without one, the answer is
     * submitted for correction. Photo mode sends the uploaded path, and text mode needs the same
     * fields as btnSubmit.
     */
    private fun openTeacherCorrection() {
        if (activity is SectionStartActivity && !isExamMode()) {
            UserPrefs.putString2("orderPayFrom", "companion_course")
        }
        if (currentExercise()?.esyId?.isNotEmpty() == true) {
            val bundle = Bundle()
            bundle.putString("esy_id", currentExercise()?.esyId.toString())
            bundle.putString("exr_id", currentExercise()?.id.toString())
            openActivity(EssayActivity::class.java, bundle)
            val actionName =
                if (context is SectionStartActivity || context is BngExamActivity) "Courses_SeeTeacherCorrection_HSK" else "Self_SeeTeacherCorrection_HSK"
            logAnalyticsEventFragment("$actionName${UserPrefs.getInt2("local_current_level", 1)}")
        } else {
            if (context is SectionStartActivity || context is BngExamActivity) {
                logAnalyticsEventFragment("Courses_TeacherCorrection_HSK${UserPrefs.getInt2("local_current_level", 1)}")
            }
            if (currentExercise()?.photoModel?.isPhotoInput == true) {
                if (currentExercise()?.photoModel?.uploadFile != null) {
                    submitAnswer(
                        currentExercise(),
                        "",
                        currentExercise()?.id.toString(),
                        "",
                        currentExercise()?.photoModel?.uploadFile?.path.toString()
                    )
                } else {
                    context?.let {
                        Toast.makeText(
                            it,
                            R.string.info_pg_test_input_photo_empty,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            } else {
                // templateView is dereferenced with !!, so this path requires a bound layout.
                val ti =
                    templateView!!.findViewById<EditText>(R.id.titleSXT).text.toString().trim()
                val co = templateView!!.findViewById<MyEditText>(R.id.contentSXT).text.toString()
                    .trim()
                if (currentExercise()?.answer == null) {
                    // The photo segment is removed from the stored text before sending. With no
                    // upload the segment is "|null", so "t|c|null" is sent as "t|c".
                    if (co.isNotEmpty()) {
                        //去除带图片答案
                        submitAnswer(
                            currentExercise(),
                            "",
                            currentExercise()?.id.toString(),
                            "",
                            currentExercise()?.userAnswer!!.ans.replace("|${currentExercise()?.photoModel?.uploadFile?.path}","")
                        )
                    } else {
                        context?.let {
                            Toast.makeText(
                                it,
                                R.string.info_pg_test_input_empty,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    if (ti.isNotEmpty() && co.isNotEmpty()) {
                        //去除带图片答案
                        submitAnswer(
                            currentExercise(),
                            "",
                            currentExercise()?.id.toString(),
                            "",
                            currentExercise()?.userAnswer!!.ans.replace("|${currentExercise()?.photoModel?.uploadFile?.path}","")
                        )
                    } else {
                        context?.let {
                            Toast.makeText(
                                it,
                                R.string.info_pg_test_input_empty,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies photoModel.isPhotoInput to the layout: it shows or hides the photo area and swaps
     * the switch icon and label. An existing local file is loaded into the preview, with the add
     * button hidden, whichever mode is active.
     */
    private fun updateInputType(templateView: View) {

        if (currentExercise()?.photoModel?.isPhotoInput == true) {
            (templateView.findViewById<RelativeLayout>(R.id.inputPhotoLayout)).show2()
            templateView.findViewById<ImageView>(R.id.inputTypeIcon)
                .setImageResource(R.mipmap.btn_input_switch_list)
            templateView.findViewById<TextView>(R.id.inputTypeName).setText(getText(R.string.input_photo))
        } else {
            (templateView.findViewById<RelativeLayout>(R.id.inputPhotoLayout)).setGone()
            templateView.findViewById<ImageView>(R.id.inputTypeIcon)
                .setImageResource(R.mipmap.btn_input_switch)
            templateView.findViewById<TextView>(R.id.inputTypeName).setText(getText(R.string.input_pinyin))
        }
        if (!currentExercise()?.photoModel?.localFile.isNullOrEmpty()) {
            context?.loadImage(
                currentExercise()?.photoModel?.localFile ?: "",
                photoLayout?.findViewById<ImageView>(R.id.inputPhoto)!!
            )
            photoLayout?.findViewById<RelativeLayout>(R.id.inputPhotoContent)?.let { it.show2() }
            photoLayout?.findViewById<LinearLayout>(R.id.inputPhotoAdd)?.let { it.setGone() }
        }
    }



    /**
     * Uploads the file at path k and shows loading until onFinish hides it. On success the stored
     * answer becomes the untrimmed title and content plus the returned path. The local and
     * uploaded file are kept on photoModel, the path is tagged on photoLayout, and the preview is
     * shown.
     */
    private fun uploadPhoto(k: String) {
        showLoading()
        HttpUtil.uploadFile(File(k),
            object : HttpCallback<UploadFile>(activity) {
                override fun onFinish() {
                    hideLoading()
                }

                override fun onSuccess2(t: UploadFile) {
                    val s = "${
                        templateView?.findViewById<EditText>(R.id.titleSXT)?.text
                    }|${templateView?.findViewById<MyEditText>(R.id.contentSXT)?.text
                    }|${t.path}"
                    saveUserAnswer(currentExercise(), s, 1)
                    currentExercise()?.photoModel?.localFile = k
                    currentExercise()?.photoModel?.uploadFile = t
                    if (photoLayout != null) {
                        photoLayout!!.tag = t.path
                        context?.loadImage(
                            k,
                            photoLayout!!.findViewById<ImageView>(R.id.inputPhoto)
                        )
                        photoLayout!!.findViewById<RelativeLayout>(R.id.inputPhotoContent)?.let { it.show2() }
                        photoLayout!!.findViewById<LinearLayout>(R.id.inputPhotoAdd)?.let { it.setGone() }
                    }

                }
            })
    }

    /**
     * Runs on the main thread. Status 1 removes the blurred placeholder and shows the sample; any
     * other status changes nothing. Missing views are skipped through the safe calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        try {
            if (event.status == 1) {
                templateView?.let {
                    it.findViewById<ImageView>(R.id.blurringView)?.let {
                        it.setGone()
                    }
                    it.findViewById<LinearLayout>(R.id.vipExample)?.let {
                        it.setGone()
                    }
                    it.findViewById<LinearLayout>(R.id.sxtSimpleLayout)?.let {
                        it.show2()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ticks once a second while the fragment is resumed, counting the reading time
    private fun startTimer(fragment: SXTFragment, onTick: () -> Unit) {
        // Any previous subscription is cancelled first, so only one timer ever drives readTime and
        // onTick. Because ticks are skipped while not resumed, paused time is not counted.
        fragment.timer?.unsubscribe()
        fragment.timer = TimerUtil.startTimerSeconds(1, object : TimerUtil.TimerSubscriber<Long>() {
            override fun onNext(aLong: Long) {
                if (fragment.isResumed) {
                    fragment.readTime = fragment.readTime + 1
                    onTick()
                }
            }
        }) as TimerUtil.TimerSubscriber<Long>
    }
}
