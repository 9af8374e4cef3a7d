/*
 * Base fragment for one exercise page: it reads the exercise and display flags from its arguments,
 * renders the shared subject, question, image, audio and analysis template, and can swap an
 * analysis fragment into its bottom panel. onResume runs the setup only once per instance. When
 * participle data is missing, it requests that data before or alongside calling showExercise.
 * Event-bus subscriptions let the host toggle the analysis panel or trigger audio for this page by
 * index. It also handles the AI assistant entry, copy popups, hanzi stroke dialogs and essay
 * correction, and the routing depends on the host activity type and the response flags.
 */
package com.norrizo.core.fragment

import com.norrizo.comm.showPopMenu
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.BaseBindingFragment
import app.base.BasePlayActivity
import app.binding.BaseTopicBinding
import app.binding.LayoutBottomEmptyBinding
import app.binding.PopwindowCopyBinding
import app.binding.SubjectTemplateDefaultBinding
import com.norrizo.ai.util.AiDialogUtil
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.EssayItem
import com.norrizo.bean.Exercise
import com.norrizo.bean.ParticipleView
import com.norrizo.bean.UserAnswer
import com.norrizo.bean.WordCharacter
import com.norrizo.comm.isExamActivity
import com.norrizo.comm.loadImageFragmentWithBase
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.postEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.showToastRes
import com.norrizo.comm.toJsonString
import com.norrizo.core.PracticeActivity
import com.norrizo.core.PracticeResultActivity
import com.norrizo.essay.EssayActivity
import com.norrizo.event.AudioUpdateEvent
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.EssayEvent
import com.norrizo.event.NextNowEvent
import com.norrizo.event.ShowOrHintAnalysisEvent
import com.norrizo.exam.ExamResultActivity
import com.norrizo.homework.HomeworkActivity
import com.norrizo.homework.HomeworkResultActivity
import com.norrizo.http.HttpUtil
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.max.BuyMaxActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.BngResultActivity
import com.norrizo.passhsk.SectionResultActivity
import com.norrizo.passhsk.SectionStartActivity
import com.norrizo.playui.BaseAudioLayout
import com.norrizo.view.flow.RecyclerFlowLayout
import util.DensityUtil
import dialog.DialogHelper
import dialog.UserHolder
import dialog.WordPopupHelper
import exercise.ui.ExerciseFragment
import exercise.ui.ExerciseTopicFragment
import exercise.ui.ExerciseWritingFragment
import exercise.ui.SubjectWritingFragment
import hanzi.write.HanziWriteDialog
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.AnalyticsUtils
import util.NetworkUtils
import util.UserPrefs
import com.norrizo.comm.initPinyinLayout
import com.norrizo.comm.dip2px
import com.norrizo.comm.timeFormatHsm
import view.click.DebouncedClickListener

/**
 * Subclasses supply showExercise and createAnalysisFragment. The fields below start at defaults
 * and are overwritten from the arguments Bundle on the first onResume.
 */
abstract class BaseTopicFragment : BaseBindingFragment<BaseTopicBinding>(BaseTopicBinding::inflate) {
    private var analysisView: View? = null
    @JvmField var exercise: Exercise? = null
    @JvmField var sid: String? = null
    @JvmField var mid: String? = null
    @JvmField var isAnalysis = false
    @JvmField var showAnalysisTime = true
    @JvmField var isShowAnalysisExplanation = true
    /**
     * Read once when the fragment is constructed (default true). It decides whether flow layouts
     * show pinyin and is passed to the review view.
     */
    @JvmField var isLocalPinyinSetting = UserPrefs.getBoolean2("local_pinyin_setting", true)
    @JvmField val audioList = arrayListOf<BaseAudioLayout>()
    /**
     * Captured once from UserPrefs.isNightMode() at construction and exposed through
     * getUserFlag().
     */
    @JvmField val isFlagFromSettings = UserPrefs.isNightMode()
    @JvmField var baseImageUrl: String = ""
    @JvmField var baseUrl: String = ""
    /**
     * Stays -1 when no "index" argument is given. The AutoPlayEvent handler ignores pages whose
     * index is -1.
     */
    @JvmField var pageIndex: Int = -1
    @JvmField var isExam = false
    @JvmField var isTest = false
    @JvmField var mustShowAnalyze = true

    /**
     * Defaults to a no-op, so subclasses can invoke it before any listener is set.
     */
    @JvmField var answerCallback: (Exercise, UserAnswer?) -> Unit = { _, _ -> }

    /**
     * Wraps the non-null callback so that calls with a null UserAnswer are dropped instead of
     * forwarded.
     */
    fun setAnswerCallback(callback: (Exercise, UserAnswer) -> Unit) {
        answerCallback = { e, a -> if (a != null) callback(e, a) }
    }

    private val blank: String = "(　)"
    /**
     * Saves progress on the host first: PracticeActivity and LiveHomeworkActivity submit answers,
     * and SectionStartActivity records elapsed time. It then hands the given fragment this page's
     * state and mounts it in the analysis panel. Button text is chosen afterwards, so later
     * assignments win.
     */
    fun showAnalysisContent(fragment: BaseTopicFragment, showAnalysisTime: Boolean = true) {
        // Returns quietly if the view is already gone, for example when an event arrives after
        // onDestroyView.
        val binding = bindingOrNull ?: return
        (activity as? PracticeActivity)?.submitAnswers()
        (activity as? LiveHomeworkActivity)?.submitAnswers()
        (activity as? SectionStartActivity)?.recordElapsedTime()
        // These keys match the ones onResume reads. "sid", "mid", "isTest" and "mustShowAnalyze"
        // are not passed, so the analysis fragment falls back to their defaults ("", "", false,
        // true).
        fragment.arguments = Bundle().apply {
            putSerializable("model", exercise)
            putString("baseImageUrl", baseImageUrl)
            putString("baseUrl", baseUrl)
            putInt("index", pageIndex)
            putBoolean("isAnalysis", true)
            putBoolean("showAnalysisTime", showAnalysisTime)
            putBoolean("isExam", isExam)
        }

        // Animation or fragment-transaction failures are printed and swallowed. The next button
        // below is still shown even if the panel failed to mount.
        try {
            binding.analysisContent.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.bottom_enter
                )
            )
            binding.analysisContent.show2()
            childFragmentManager.beginTransaction().apply {
                replace(R.id.analysisContent, fragment)
            }.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.nextBtn.show2()
        // Shows "finish" on the last practice item. For example, with 10 items and pageIndex 9, 9
        // + 1 == 10 matches.
        if (activity is PracticeActivity && (activity as PracticeActivity).exerciseList?.items?.size == pageIndex + 1) {
            binding.nextBtn.text = getText(R.string.finish)
        }
        // In a non-exam section run, writing fragments show "finish" and every other fragment
        // shows "next".
        if (activity is SectionStartActivity && !isExam) {
            if (fragment !is ExerciseWritingFragment && fragment !is SubjectWritingFragment) {
                binding.nextBtn.text = getText(R.string.btn_next)
            } else {
                binding.nextBtn.text = getText(R.string.finish)
            }
        }
        // Writing fragments skip the AI assistant unless the input type is 3
        if (!(fragment is ExerciseWritingFragment && exercise?.typeConfig?.input != 3 || fragment is SubjectWritingFragment)) {
            // Because && binds tighter than ||, this is skipped for ExerciseWritingFragment with
            // input != 3 and always for SubjectWritingFragment. When it does run, setupAiAssistant
            // overwrites the button text chosen above with "continue".
            setupAiAssistant()
        }
        // The listener is replaced on each call. The debounce keeps a double tap from posting
        // NextNowEvent twice.
        binding.nextBtn.setOnClick(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                this@BaseTopicFragment.logAnalyticsEventFragment("Self_Learn_SpecialTraining_NextQ")

                postEvent(NextNowEvent())
            }
        })

    }

    /**
     * Shows a small "copy" popup above the view and puts the value on the clipboard when tapped.
     * It does nothing when the fragment is detached.
     */
    fun showCopyPopup(value: String, view: View) {
        if (context == null) {
            return
        }
        val popupBinding = PopwindowCopyBinding.inflate(layoutInflater)
        val window = PopupWindow(popupBinding.root, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)

        popupBinding.copyBtn.setOnClickListener {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, value)
            clipboard.setPrimaryClip(clip)
            window.dismiss()
            context?.showToastRes(R.string.msg_copy)
        }
        window.isOutsideTouchable = true
        // A non-null background together with isOutsideTouchable lets a tap outside dismiss the
        // popup.
        window.setBackgroundDrawable(BitmapDrawable())
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown. The offset
        // needs that size.
        popupBinding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val screenWidth = popupBinding.root.measuredWidth
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The x offset centres the popup on the view using the measured popup width held in
        // screenWidth. The y offset lifts it above the anchor by the view's height plus 50dp.
        window.showAsDropDown(view, (view.width - screenWidth) / 2, -view.height - dip2px(50f))

    }


    /**
     * Only the page whose index matches the event pushes its audio players to the host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AutoPlayEvent) {
        // 处理事件
        if (pageIndex != -1 && event.index == pageIndex) {
            sendAudioUpdate()
        }
    }

    /**
     * Toggles this page's analysis panel. When the panel is GONE it is built fresh with
     * showAnalysisTime = false. Otherwise it slides out and both the panel and the next button are
     * hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowOrHintAnalysisEvent) {
        // 处理事件

        val binding = bindingOrNull ?: return
        if (event.index == pageIndex) {

            if (binding.analysisContent.visibility== View.GONE){
                showAnalysisContent(createAnalysisFragment(),false)
            }else{
                binding.analysisContent.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.bottom_out
                    )
                )
                binding.analysisContent.setGone()
                binding.nextBtn.setGone()

            }


        }
    }

    /**
     * Restyles the next button as a blue "continue" button in every case. The AI entry and its
     * guide bubble appear only when typeConfig.aiAssistant == 1.
     */
    private fun setupAiAssistant() {
        val binding = bindingOrNull ?: return
        binding.nextBtn.text = getText(R.string._continue)
        binding.nextBtn.background = ContextCompat.getDrawable(binding.nextBtn.context, R.drawable.btn_blue)
        binding.nextBtn.setTextColor(Color.WHITE)
        if (exercise?.typeConfig?.aiAssistant == 1) {
            // Counts how many times the guide bubble has been dismissed by tapping the AI view.
            // The bubble stops appearing once the count reaches 3.
            val analysisContentGuide = UserPrefs.getInt2("analysisContentGuide",0)
            // Wrong means res is present and not 1. A null res counts as not wrong, and the same
            // rule applies to each child in the next check.
            val isWrong = exercise?.userAnswer?.res?.let {
                exercise?.userAnswer?.res != 1
            } ?: false
            val childrenWrong: Exercise? = exercise?.children?.find {
                it.userAnswer?.res != null && it.userAnswer?.res != 1
            }
            if (analysisContentGuide < 3) {
                if (isWrong || childrenWrong != null) {
                    binding.analysisContentGuideView.run {
                        background = DrawableHelper.roundedSolidInt(
                            "#DDF1FD", DensityUtil.dpToPx(context, 10)
                        )
                    }
                    binding.analysisContentGuideLayout.show2()
                }
            }
            binding.exerciseAiView.show2()
            binding.exerciseAiView.setOnClickListener {
                binding.run {
                    if (analysisContentGuideLayout.isVisible) {
                        // The counter is raised only when the bubble was actually visible, so taps
                        // without a bubble do not use up its showings.
                        UserPrefs.putInt2("analysisContentGuide", analysisContentGuide + 1)
                    }
                    analysisContentGuideLayout.setGone()

                }

                // Copies each recorded answer into my_answer so that the serialized payload
                // carries it.
                exercise?.run {
                    my_answer = userAnswer?.ans
                }
                exercise?.children?.forEach {
                    it.my_answer = it.userAnswer?.ans
                }
                // If copy() throws, e is the same instance as exercise, and the participles
                // cleared below are then cleared on this fragment's own exercise.
                val e = try {
                    exercise?.copy()
                } catch (exception: Exception) {
                    exercise
                }
                e?.participles = null
                e?.children?.forEach {
                    it.participles = null
                }
                // Section-exam hosts use the "exercise_bng" scene. storeSessionId receives the
                // session id from the dialog, so a later open from this fragment reuses it.
                AiDialogUtil.createQaChatDialog(
                    it.context,
                    if (isSectionExam()) "exercise_bng" else "exercise", // Section Exam传exercise_bng
                    sessionId,
                    exercise?.id?.toString() ?: "",
                    "",
                    sourceId,
                    e?.toJsonString() ?: "",
                    false,
                    ::storeSessionId
                )
            }
        }
    }

    /**
     * Fills only participles that are still null. It matches the response's entity_id against the
     * id as a string, for the parent and for each child. Entries with no match stay null.
     */
    private fun attachParticiples(list: ArrayList<ParticipleView>) {
        if (exercise?.participles == null) {
            exercise?.participles = list.find {
                it.entity_id == exercise?.id.toString()
            }?.participles
        }
        exercise?.children?.forEach { child ->
            if (child.participles == null) {
                child.participles = list.find {
                    it.entity_id == child.id.toString()
                }?.participles
            }
        }
    }

    /**
     * Posted from inflateExercise so that contentLayout has been measured. The scroll view is then
     * at least as tall as the content area.
     */
    private fun syncScrollHeight(
        fragment: BaseTopicFragment,
        templateBinding: SubjectTemplateDefaultBinding
    ) {
        fragment.bindingOrNull ?: return
        templateBinding.defaultScrollView.minimumHeight =
            (fragment.requireBinding()).contentLayout.measuredHeight
    }

    /**
     * Ready only when the parent and every child already have participles. With no children, only
     * the parent is checked.
     */
    private fun isParticiplesReady(): Boolean {
        if (exercise?.participles == null) {
            return false
        }
        if (exercise?.children.orEmpty().isNotEmpty() && exercise?.children.orEmpty()
                .find { it.participles == null } != null
        ) {
            return false
        }
        return true
    }

    /**
     * Section-exam pages are identified purely by the host activity class.
     */
    private fun isSectionExam() =
        context is SectionStartActivity || context is BngExamActivity || context is BngResultActivity || context is SectionResultActivity

    /**
     * Result screens are identified by the host activity class. onResume uses this to show the AI
     * entry on analysis pages.
     */
    private fun isResultPage() =
        context is SectionResultActivity || context is BngResultActivity || context is ExamResultActivity || context is PracticeResultActivity || context is HomeworkResultActivity

    /**
     * Passes the stroke data under "datas" to HanziWriteDialog, hosted in the child fragment
     * manager.
     */
    fun showSvgDialog(t: ArrayList<WordCharacter>) {
        val hanziDialog = HanziWriteDialog()
        hanziDialog.arguments = Bundle().also {
            it.putSerializable("datas", t as java.io.Serializable)
        }
        hanziDialog.show(childFragmentManager, "")

    }

    fun renderColoredContent(contentLayout: LinearLayout, content: String, textColor: Int) {
        initPinyinLayout(
            context,
            contentLayout,
            content,
            textColor,
            isAnalysis,
            true
        )
    }

    /**
     * Same as renderColoredContent with colour 0. Clicks are enabled only in analysis mode.
     */
    fun renderContent(contentLayout: LinearLayout, content: String) {
        initPinyinLayout(
            context,
            contentLayout,
            content,
            0,
            isAnalysis,
            true
        )
    }

    /**
     * Called from onResume, and in analysis mode from the participle request callbacks. In
     * non-analysis mode it can run before participles arrive.
     */
    abstract fun showExercise(exercise: Exercise?)


    /**
     * Clears contentLayout and inflates the default template into it. It fills the template from
     * the model and returns the template binding so that subclasses can add their own views.
     */
    fun inflateExercise(model: Exercise): SubjectTemplateDefaultBinding {
        val baseBinding = requireBinding()
        with(baseBinding) {
            contentLayout.removeAllViews()
            // Reflection calls the same static inflate(LayoutInflater, ViewGroup, boolean) that a
            // direct SubjectTemplateDefaultBinding.inflate(...) call would.
            val templateBinding = SubjectTemplateDefaultBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
                .invoke(null, LayoutInflater.from(contentLayout.context), contentLayout, false)
                    as SubjectTemplateDefaultBinding
            contentLayout.addView(templateBinding.root)
        with(templateBinding) {
            defaultScrollView.post {
                syncScrollHeight(this@BaseTopicFragment, templateBinding)
            }

            // Despite its name, hasContent stays true only when no star, image, audio, subject or
            // question was shown. In that case the empty bottom view fills the space.
            var hasContent = true
            // The star shows for stored levels 2 to 4, and only on ExerciseTopicFragment or
            // ExerciseFragment pages.
            if (UserPrefs.getInt2("local_current_level",1) in arrayListOf(2,3,4 )&&(this@BaseTopicFragment is ExerciseTopicFragment||this@BaseTopicFragment is ExerciseFragment) ){
                tvStar?.show2()
                hasContent = false
            }


            if (!model.image.isNullOrEmpty()) {
                hasContent = false
                this@BaseTopicFragment.loadImageFragmentWithBase(baseUrl,model.image?:"",image)
                image.show2()

            }

            if (!model.audio.isNullOrEmpty()) {
                hasContent = false
            }
            // Called even when audio is empty. The created player is registered into audioList,
            // which sendAudioUpdate forwards to the host.
            audioView.bindAudio(baseUrl, model.audio, !isExam, true, audioList)

            // Subject is shown when not hidden (subjectHide == 0) or in analysis, and only if raw
            // or participle text exists. For example, subjectHide == 1 outside analysis skips it
            // entirely. Participle data is preferred over the raw string.
            if ((model.subjectHide == 0 || isAnalysis) && (!model.subject.isNullOrEmpty() || model.participles?.subject.orEmpty().isNotEmpty())) {
                if (model.participles?.subject.orEmpty().isNotEmpty()) {
                    model.participles?.subject?.let {
                        // subjectHide == 1 can only reach here in analysis mode. The
                        // answer_subject background marks text that was hidden during answering.
                        if (model.subjectHide == 1) {
                            templateBinding.subjectFlowLayout.setBackgroundResource(R.drawable.answer_subject)
                        }
                        subjectFlowLayout.setParticipleData(
                            participleList = it,
                            enableClick = isAnalysis,
                            showPinyin = isLocalPinyinSetting,
                            itemClickListener = ::onSubjectWordClick
                        )
                    }
                } else {
                    if (model.subjectHide == 1) {
                        subjectLayout.setBackgroundResource(R.drawable.answer_subject)
                    }
                    renderContent(subjectLayout, model.subject ?: "")
                    if (isAnalysis) {
                        // In analysis, tapping the plain subject offers to copy it with the word
                        // markup stripped.
                        subjectLayout.setOnClickListener {
                            onSubjectClick(model, templateBinding)

                        }
                    }
                }
                hasContent = false

            }
            // Uses the same visibility rule as the subject, but no background is applied to hidden
            // questions.
            if ((model.questionHide == 0 || isAnalysis) && (!model.question.isNullOrEmpty() || model.participles?.question.orEmpty().isNotEmpty())) {
                if (model.participles?.question.orEmpty().isNotEmpty()) {
                    model.participles?.question?.let {
                        questionLayoutParent.show2()
                        questionLayout.setGone()
                        templateBinding.questionFlowLayout.setParticipleData(
                            participleList = it,
                            enableClick = isAnalysis,
                            showPinyin = isLocalPinyinSetting,
                            itemClickListener = ::onQuestionWordClick
                        )
                    }
                } else {
                    questionLayoutParent.show2()
                    renderContent(questionLayout, model.question ?: "")
                }
                hasContent = false

            }
            if (hasContent) {
                emptyBottomView.show2()
            }

            if (isAnalysis) {
                with(templateBinding.layoutAnalysisLayout) {
                    analysisLayout.show2()
                    // The answer stats line needs both counter and a user answer. If times is null
                    // it shows 100, and accuracy prints with a % suffix.
                    if (model.counter != null) {
                        model.userAnswer?.ans?.let {
                            analysisInfo.setTextOrHide(
                                String.format(
                                    getString(
                                        R.string.analysis_answer_info
                                    ),
                                    timeFormatHsm(
                                        context, model.answerDur
                                    ),
                                    (model.counter?.times ?: 100).toString(),
                                    "${model.counter?.accuracy}%"
                                )
                            )
                        }
                    }
                    // With no reviews from either source, the template is returned without the
                    // explanation block.
                    if (model.reviews.isNullOrEmpty() && model.participles?.reviews.isNullOrEmpty()) {
                        return templateBinding
                    }
                    if (isShowAnalysisExplanation) {
                        analysisMsg.show2()
                        analysisReView.show2()
                        // Newlines become <br> because the review text is rendered as HTML-like
                        // content.
                        analysisReView.showAnalysis(
                            model.reviews?.replace(
                                "\n"
                                , "<br>"
                            ), model.participles?.reviews,
                            isSupperFirst = isLocalPinyinSetting,
                            sid = sid,
                            mid = mid
                        )
                    }
                }
            }
            return templateBinding
        }
            }
            }

    /**
     * Setup runs only on the first resume of this instance. Later resumes return at once, so
     * arguments changed afterwards are not re-read.
     */
    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
        } else {
            return
        }
        arguments?.run {
            // Created here and returned by getAnalysisView(). It stays null until the first
            // resume.
            analysisView = LayoutBottomEmptyBinding.inflate(LayoutInflater.from(context)).root
            exercise = getSerializable("model") as? Exercise
            sid = getString("sid", "")
            mid = getString("mid", "")
            baseImageUrl = getString("baseImageUrl", "")
            baseUrl = getString("baseUrl", "")
            pageIndex = getInt("index", -1)
            isAnalysis = getBoolean("isAnalysis", false)
            showAnalysisTime = getBoolean("showAnalysisTime", true)
            // The key starts with a capital S, unlike the Kotlin field name.
            isShowAnalysisExplanation = getBoolean("ShowAnalysisExplanation", true)
            isExam = getBoolean("isExam", false)
            isTest = getBoolean("isTest", false)
            mustShowAnalyze = getBoolean("mustShowAnalyze", true)
            // If participles are missing, a normal page renders immediately without them. An
            // analysis page waits for the request to finish, whether it succeeds or fails, before
            // rendering.
            if (!isParticiplesReady()) {
                if (!isAnalysis) {
                    showExercise(exercise)
                }
                // Mode "2" is sent when the host reports isExamActivity(), and "1" otherwise.
                var examMode = if (activity != null && activity!!.isExamActivity()) {
                    "2"
                } else {
                    "1"
                }
                // Builds a comma-joined id list: id 5 with children 6 and 7 gives "5,6,7". A null
                // exercise yields the text "null".
                var temp = exercise?.id.toString()
                exercise?.children?.forEach {
                    temp += ",${it.id}"
                }

                HttpUtil.reportExercise(
                    examMode,
                    "exercise",
                    temp,
                    object : HttpCallback<ArrayList<ParticipleView>>() {
                        // On failure, analysis pages still render, just without participles.
                        override fun showError(code: Int, msg: String) {
                            if (isAnalysis()) {
                                showExercise(getExercise())
                            }
                        }

                        override fun onSuccess2(t: ArrayList<ParticipleView>) {
                            attachParticiples(t)
                            if (isAnalysis()) {
                                showExercise(getExercise())
                            }
                        }

                    })
            } else {
                showExercise(exercise)
            }
            // On result screens the next button is made invisible (keeping its space) and the AI
            // entry is set up. This uses the same writing-fragment exclusion as
            // showAnalysisContent.
            if (isAnalysis && isResultPage()) {
                if (!(this@BaseTopicFragment is ExerciseWritingFragment && exercise?.typeConfig?.input != 3 || this@BaseTopicFragment is SubjectWritingFragment)) {
                    bindingOrNull?.let {
                        it.nextBtn.setInvisible()
                        setupAiAssistant()
                    }
                }
            }
            // Outside exams, a non-analysis exercise marked notEdit opens its analysis at once
            // with timing shown.
            if (!isExam&&exercise?.notEdit==true&&!isAnalysis){
                showAnalysisContent(createAnalysisFragment())
            }
        }
    }


    abstract fun createAnalysisFragment(): BaseTopicFragment

    /**
     * Guards onResume so that argument parsing and the participle request happen once.
     */
    private var initialized = false


    override fun initView(v: View) {

    }

    fun isAnalysis(): Boolean {
        return isAnalysis
    }

    fun isHomeworkMode(): Boolean {
        return context is HomeworkActivity || context is LiveHomeworkActivity
    }
    /**
     * Plays the right or wrong sound only outside exams. The host must be a BasePlayActivity,
     * because the cast below throws otherwise.
     */
    fun notifyAnswerAudio(isRight: Boolean) {
        if (isExam) {
            return
        }
        (activity as BasePlayActivity).playAnswerSound(isRight)
    }

    /**
     * Shows a loading dialog and fetches stroke data for the text. The data is stored on
     * model.svgData and then opened in the writing dialog. onFinish dismisses the loader whatever
     * the outcome.
     */
    fun showHanziWrite(model: Exercise, text: String) {
        showDialog()
        HttpUtil.getWordCharacters(text, object : HttpCallback<ArrayList<WordCharacter>>(context) {
            override fun onFinish() {
                this@BaseTopicFragment.dismissDialog()
            }

            override fun onPage(t: ArrayList<WordCharacter>, flag: Boolean) {
                model.svgData = t
                this@BaseTopicFragment.showSvgDialog(t)
            }
        })
    }

    /**
     * Checks trimmed length. Empty text always fails. Level 4 needs at least 3 characters, and
     * levels 5 and 6 need at least 10, so "hello" (5) fails at level 5. Other levels accept any
     * non-empty text.
     */
    fun checkEssayContent(content: String?): Boolean {
        val length = content?.trim()?.length ?: 0
        if (length == 0) {
            context?.showToastRes(R.string.empty_input_content)
            return false
        }
        val level = UserPrefs.getInt2("local_current_level", 1)
        if (level == 4 && length < 3 || (level == 5 || level == 6) && length < 10) {
            context?.showToastRes(R.string.essay_length_error)
            return false
        }
        return true
    }

    /**
     * The "correct" event is logged before any check. The network is checked first, so the content
     * toast appears only when the network check passes.
     */
    fun correctEssay(
        exercise: Exercise?,
        esy_id: String,
        exr_id: String,
        keywords: String?,
        content: String?,
        successBack: () -> Unit
    ) {
        if (exercise != null) {
            AnalyticsUtils.logAnalyticsEvent(context, "correct")
            if (NetworkUtils.checkNetwork(context) && checkEssayContent(content)) {
                requestCorrection(exercise, esy_id, exr_id, keywords, content, successBack)
            }
        }
    }

    /**
     * Same behaviour as correctEssay, under another name.
     */
    fun submitAnswer(exercise: Exercise?, esy_id: String, exr_id: String, keywords: String?, content: String?, successBack: () -> Unit) =
        correctEssay(exercise, esy_id, exr_id, keywords, content, successBack)


    fun getAnalysisView(): View? = analysisView

    fun getExercise(): Exercise? = exercise

    fun getBaseImageUrl(): String = baseImageUrl

    fun getAnswerCallback(): (Exercise, UserAnswer?) -> Unit = answerCallback

    fun getBaseUrl(): String = baseUrl

    fun getPageIndex(): Int = pageIndex

    fun isExam(): Boolean = isExam

    fun isShowAnalysisExplanation(): Boolean = isShowAnalysisExplanation

    fun isLocalPinyinSetting(): Boolean = isLocalPinyinSetting

    fun getUserFlag(): Boolean = isFlagFromSettings

    fun getAudioList(): ArrayList<BaseAudioLayout> = audioList

    fun getSid(): String? = sid

    fun getMid(): String? = mid

    /**
     * Same value as mid.
     */
    val topicId: String? get() = mid

    fun isTest(): Boolean = isTest

    fun getMustShowAnalyze(): Boolean = mustShowAnalyze

    /**
     * Sends only when at least one player is registered and the host is a BasePlayActivity. The
     * event carries index 0 with the whole list.
     */
    private fun sendAudioUpdate() {
        if (audioList.isNotEmpty()) {
            (context as? BasePlayActivity)?.onAudioUpdate(AudioUpdateEvent(0, audioList))
        }
    }

    private fun onSubjectClick(exercise: Exercise, templateBinding: SubjectTemplateDefaultBinding) {
        // Keeps only the inner text of [w=digits]...[/w] tags. For example, "[w=12]ni[/w] hao"
        // becomes "ni hao".
        val v = (exercise.subject ?: "").replace(Regex("""\[w=(\d+)\](.*?)\[/w\]"""), "$2")
        showCopyPopup(v, templateBinding.subjectLayout)
    }
    /**
     * Subject and question word taps both open the same word popup with this page's sid and mid.
     */
    private fun onSubjectWordClick(
        v: View,
        flowData: RecyclerFlowLayout.FlowData,
    ) {
        WordPopupHelper.showFlowWordPopup(
            v,
            flowData,
            sid,mid
        )
    }

    private fun onQuestionWordClick(
        v: View,
        flowData: RecyclerFlowLayout.FlowData,
    ) {
        WordPopupHelper.showFlowWordPopup(
            v,
            flowData,
            sid,mid
        )
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The response's disallow decides the path: 2 logs a purchase event and opens the buy page,
     * and 0 goes on to correction. Other values do nothing beyond storing esyId when the id is
     * positive.
     */
    private fun requestCorrection(
        model: Exercise,
        esy_id: String?,
        exr_id: String,
        keywords: String?,
        content: String?,
        successBack: () -> Unit
    ) {
        HttpUtil.requestEssayCorrection(
            "",
            esy_id,
            exr_id,
            object : HttpCallback<EssayItem>(context) {
                override fun onSuccess2(t: EssayItem) {
                    if (t.id > 0) {
                        model.esyId = t.id.toString()
                    }
                    when (t.disallow) {
                        2 -> {
                            if (getContext() is SectionStartActivity || getContext() is BngExamActivity) {
                                this@BaseTopicFragment.logAnalyticsEventFragment("Courses_BuyTeacherCorrectionPopup_HSK${UserPrefs.getInt2("local_current_level",1)}"
                                )
                            } else {
                                this@BaseTopicFragment.logAnalyticsEventFragment("Self_BuyTeacherCorrectionPopup_HSK${UserPrefs.getInt2("local_current_level",1)}"
                                )
                            }
                            AnalyticsUtils.logAnalyticsEvent(getContext(), "me_buy")
                            this@BaseTopicFragment.openActivityWithExtra(
                                BuyMaxActivity::class.java,
                                "from",
                                "写作"
                            )
                        }

                        // With an existing essay id, the app opens the essay page with the ids
                        // returned by the server. Otherwise the user's max_num decides: a value
                        // above 0 submits through the host, and 0 or null shows the essay dialog
                        // with the remaining count, defaulting to 0.
                        0 -> {
                            if (!esy_id.isNullOrEmpty()) {
                                openActivityWithBundle(
                                    EssayActivity::class.java,
                                    Bundle().also {
                                        it.putString("esy_id", t.id.toString())
                                        it.putString("exr_id", t.exrId.toString())
                                    })
                                successBack.invoke()
                            } else {
                                if (!(getContext() is SectionStartActivity || getContext() is BngExamActivity)) {
                                    this@BaseTopicFragment.logAnalyticsEventFragment("Self_BuyTeacherCorrectionPopup_HSK${UserPrefs.getInt2("local_current_level",1)}"
                                    )
                                }
                                UserHolder.fetchUser {
                                    if ((it.max_num ?: 0) > 0) {
                                        (getContext() as? BasePlayActivity)?.submitEssay(
                                            model,
                                            EssayEvent(exr_id, keywords.toString(), content.toString()),
                                            successBack
                                        )
                                    } else {
                                        DialogHelper.showEssayDialog(
                                            getContext(), model, exr_id, keywords, content,it.essay?.remainTimes?:0,
                                            successBack
                                        )
                                    }
                                }

                            }
                        }

                    }
                }
            })
    }


    /**
     * Both are passed to the AI chat dialog. sessionId starts empty and is updated by
     * storeSessionId, so it lasts for the life of this fragment instance.
     */
    private var sourceId: String = ""
    private var sessionId: String = ""
    private fun storeSessionId(it: String) {
        sessionId = it
    }

}
