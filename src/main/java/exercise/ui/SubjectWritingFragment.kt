/*
 * Drives one writing exercise in which the learner types a title and a body or attaches a photo,
 * then either shows the result read-only or sends it for teacher correction. showExercise prepares
 * the exercise and the host activity, then calls renderExercise, which inflates a fresh template,
 * restores the saved answer from userAnswer or, in SectionStartActivity, from a UserPrefs draft,
 * and takes either a read-only analysis branch or an editing branch. In the editing branch, text
 * watchers and onPause call saveDraft, a once-per-second ticker counts elapsedSeconds for exam
 * reading time, and a global layout listener reacts to the soft keyboard. Submit buttons validate
 * the text and hand off to the host activity, while correction buttons check the user's quota
 * through UserHolder.refreshUser before calling submitAnswer, whose completion runs
 * onSubjectReady. Handlers share the template and inputLayout bindings, elapsedSeconds and the
 * submitted flag, and template is replaced on every render.
 */
package exercise.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import app.binding.LayoutSwitchInputBinding
import app.binding.SubjectTemplateSxtBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.PhotoModel
import com.norrizo.bean.UploadFile
import com.norrizo.bean.User
import com.norrizo.comm.*
import com.norrizo.core.PracticeActivity
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.essay.EssayActivity
import com.norrizo.event.ExamLastPageEvent
import com.norrizo.event.NextEvent
import com.norrizo.event.PayStatusEvent
import com.norrizo.event.UpdateSXTState
import com.norrizo.exam.ExamActivity
import com.norrizo.exam.ExamResultActivity
import com.norrizo.homework.HomeworkActivity
import com.norrizo.homework.HomeworkResultActivity
import com.norrizo.http.HttpUtil
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxTXActivity
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.BngResultActivity
import com.norrizo.passhsk.SectionStartActivity
import com.norrizo.view.flow.RecyclerFlowLayout
import dialog.DialogHelper
import dialog.KeyboardUtil
import dialog.SimpleTextWatcher
import dialog.TimerUtil
import dialog.UserHolder
import dialog.WordPopupHelper
import util.DensityUtil
import http.HttpCallback
import java.io.File
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.*

class SubjectWritingFragment : PhotoCaptureFragment() {

    // Binding for the text/photo input switcher inside the template, taken from
    // template.layoutSwitchInput during renderExercise; the stored-essay analysis path returns
    // before that assignment.
    var inputLayout: LayoutSwitchInputBinding? = null
        private set
    // Current template binding; renderExercise replaces it on every call, so code that reads
    // template after a re-render (as resetAnswer does) sees the new views.
    var template: SubjectTemplateSxtBinding? = null
        private set
    // Seconds counted by the ticker while the fragment is resumed, restored from
    // userAnswer.readTime on render and written back through saveUserAnswer by saveDraft.
    var elapsedSeconds: Int = 0
    // Set true in SectionStartActivity once a submission passes validation, so saveDraft stops
    // writing the UserPrefs draft; any non-empty edit clears it again.
    var submitted: Boolean = false
    var timerAction: TimerUtil.TimerSubscriber<Long>? = null
        private set
    private var rootView: View? = null
    // Kept so the keyboard listener can be removed before a new one is added on re-render, and
    // again in onDestroy.
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // Guards onSubjectReady so the analysis fragment is opened at most once per fragment instance.
    private var templateShown: Boolean = false
    // One-hour limit in seconds, applied both to elapsedSeconds in exams and to the age of
    // userAnswer.create_at in onResume.
    private val MAX_READ_SECONDS = 3600
    // Completion callback handed to submitAnswer; every submission path passes this same lambda.
    private val onUploadDone: () -> Unit = { this.onSubjectReady() }

    // Delivered on the main thread; a status of 1 calls show2 on sxtSimpleLayout, any other status
    // is ignored, and exceptions are only printed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayStatusEvent) {
        try {
            if (event.status == 1) {
                template?.sxtSimpleLayout?.show2()
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    // On the last exam page layoutExam gets setGone and tag 1; onKeyboardVisibilityChanged and
    // showSubmittedState check that tag and skip show2 while it is 1.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExamLastPageEvent) {
        if (event.last) {
            template?.layoutExam?.setGone()
            template?.layoutExam?.tag = 1
        } else {
            template?.layoutExam?.show2()
        }
    }

    // Cancels any earlier subscription so only one ticker runs. Ticks are every second but count
    // only while the fragment is resumed, so elapsedSeconds measures foreground time; onTick runs
    // after the increment.
    private fun startTimer(fragment: SubjectWritingFragment, onTick: () -> Unit) {
        fragment.timerAction?.unsubscribe()
        fragment.timerAction = TimerUtil.startTimerSeconds(1, object : TimerUtil.TimerSubscriber<Long>() {
            override fun onNext(t: Long) {
                if (!fragment.isResumed) return
                fragment.elapsedSeconds++
                onTick()
            }
        }) as TimerUtil.TimerSubscriber<Long>
    }

    // Runs on every global layout pass of the activity's root view, but acts only while the
    // writing layout is visible and only when the keyboard state differs from the one stored in
    // ref, so repeated passes with the keyboard open do nothing. The exam bar or the bottom button
    // bar goes away while typing and comes back when the keyboard closes.
    private fun onKeyboardVisibilityChanged(binding: SubjectTemplateSxtBinding, f: SubjectWritingFragment, ref: Ref.BooleanRef) {
        if (binding.sxtWriteLayout.visibility != View.VISIBLE) return
        val r = Rect()
        f.rootView?.getWindowVisibleDisplayFrame(r)
        val height = f.rootView?.height ?: 0
        // Example: a root height of 2000 px and a visible frame bottom of 1400 px give 600 px,
        // above the 300 px threshold, so the keyboard counts as open.
        val keypadHeight = height - r.bottom
        // A visible frame shrunk by more than 15% is taken as an open soft keyboard
        val isOpen = keypadHeight > height * 0.15
        if (isOpen == ref.element) return
        ref.element = isOpen
        if (isOpen) {
            if (f.isExam) binding.layoutExam.setGone()
            else binding.bottomBtnLayout.setGone()
        } else {
            if (f.isExam) {
                if (binding.layoutExam.tag != 1) {
                    binding.layoutExam.show2()
                }
            } else {
                binding.bottomBtnLayout.show2()
            }
        }
    }

    // In an exam, switching to writing needs confirmation in a two-button dialog whose result
    // WritingExitListener handles; in practice it happens at once through showSubmittedState.
    private fun onSxtButtonClick(f: SubjectWritingFragment, binding: SubjectTemplateSxtBinding, v: View) {
        f.logAnalyticsEventFragment("Self_Learn_SummarizeText")
        if (f.isExam) {
            DialogHelper.showMessageTwoButtonDialog(
                f.context,
                f.getString(R.string.start_sx_msg),
                f.getString(R.string.cancel),
                f.getString(R.string.ok),
                WritingExitListener(f, binding)
            )
        } else {
            binding.layoutExam.setGone()
            binding.readTimeView.setGone()
            f.showSubmittedState()
        }
    }

    // Handler for the exam-style submit button. A photo answer needs an uploaded file path;
    // otherwise both title and content must be non-empty, unless the photo layout is visible.
    // After validation the keyboard is hidden and the action depends on the host: ExamActivity
    // confirms, BngExamActivity checks and submits, and HomeworkActivity posts NextEvent; any
    // other host gets no further action.
    private fun onSubmitClick(binding: SubjectTemplateSxtBinding, exercise: Exercise, f: SubjectWritingFragment, view: View) {
        // Restores the input background that onViewOriginalClick set to null.
        binding.sxtSimpleLayout.setBackgroundResource(R.drawable.input)
        val title = binding.titleSXT.text.toString().trim()
        val content = binding.contentSXT.text.toString().trim()
        if (exercise.photoModel.isPhotoInput) {
            if (exercise.photoModel?.uploadFile?.path.isNullOrEmpty()) {
                f.context?.let { Toast.makeText(it, R.string.empty_input_photo, Toast.LENGTH_SHORT).show() }
                return
            }
        }
        if (title.isEmpty() || content.isEmpty()) {
            val showPhotoLayout = f.inputLayout?.inputPhotoLayout != null && f.inputLayout!!.inputPhotoLayout.visibility == View.VISIBLE
            if (!showPhotoLayout) {
                f.context?.let { Toast.makeText(it, R.string.empty_input_content, Toast.LENGTH_SHORT).show() }
                return
            }
        }
        f.activity?.let { activity ->
            KeyboardUtil.hideKeyboard(activity)
            if (activity is ExamActivity) {
                activity.confirmSubmit()
            }
            if (activity is BngExamActivity) {
                activity.checkAndSubmit()
            }
            if (activity is HomeworkActivity) {
                postEvent(NextEvent())
            }
        }
    }

    // Handler for the practice submit button: copies the typed title and content into the
    // read-only sxtTitle and sxtContent views, swaps the writing layout for the reading layout
    // and, outside exams, opens the analysis fragment. Exercises without an answer need only
    // content, those with one need title and content, and a visible photo layout waives both
    // checks.
    private fun onSubmitWriting(f: SubjectWritingFragment, binding: SubjectTemplateSxtBinding, exercise: Exercise, view: View) {
        // The analytics key carries the stored level, defaulting to 1; level 3, for example, gives
        // Self_SubmitWriting_HSK3.
        val hskLevelEvent = "Self_SubmitWriting_HSK" + UserPrefs.getInt2("local_current_level", 1)
        f.logAnalyticsEventFragment(hskLevelEvent)
        KeyboardUtil.hideKeyboard(f.activity)
        val title = binding.titleSXT.text.toString().trim()
        val content = binding.contentSXT.text.toString().trim()
        // A failed validation returns from the whole function, so the SectionStartActivity
        // bookkeeping below runs only after validation passed.
        run showAnswer@{
            if (exercise.answer == null) {
                if (content.isEmpty()) {
                    val showPhotoLayout = f.inputLayout?.inputPhotoLayout != null && f.inputLayout!!.inputPhotoLayout.visibility == View.VISIBLE
                    if (!showPhotoLayout) {
                        f.context?.let { Toast.makeText(it, R.string.empty_input_content, Toast.LENGTH_SHORT).show() }
                        return
                    }
                }
                binding.sxtTitle.setText(binding.titleSXT.text)
                binding.sxtTitle.show2()
                binding.sxtContent.setText(binding.contentSXT.text)
                binding.sxtWriteLayout.setGone()
                binding.sxtYWLayout.show2()
                if (!f.isExam) {
                    f.showAnalysisContent(f.createAnalysisFragment())
                }
            } else {
                if (title.isEmpty() || content.isEmpty()) {
                    val showPhotoLayout = f.inputLayout?.inputPhotoLayout != null && f.inputLayout!!.inputPhotoLayout.visibility == View.VISIBLE
                    if (!showPhotoLayout) {
                        f.context?.let { Toast.makeText(it, R.string.empty_input_content, Toast.LENGTH_SHORT).show() }
                        return
                    }
                }
                binding.sxtTitle.setText(binding.titleSXT.text)
                binding.sxtTitle.show2()
                binding.sxtContent.setText(binding.contentSXT.text)
                binding.sxtWriteLayout.setGone()
                binding.sxtYWLayout.show2()
                if (!f.isExam) {
                    f.showAnalysisContent(f.createAnalysisFragment())
                }
            }
        }
        // Clearing the draft and setting submitted keep saveDraft from storing the submitted text
        // as a draft again until the user edits it; UpdateSXTState tells subscribers that the
        // state changed.
        if (f.activity is SectionStartActivity) {
            val uid = UserPrefs.getString2("uid")
            UserPrefs.putString2(uid + exercise.id, "")
            f.submitted = true
            postEvent(UpdateSXTState())
        }
    }

    // Switches back to the prompt: the header and the segmented subject return together with
    // btnSx, while the correction, count and submit controls get setGone. The typed text stays in
    // the editors, because only layouts are switched.
    private fun onViewOriginalClick(f: SubjectWritingFragment, binding: SubjectTemplateSxtBinding, exercise: Exercise, view: View) {
        // Analytics is skipped for course and BNG hosts.
        if (f.context !is SectionStartActivity && f.context !is BngExamActivity) {
            f.logAnalyticsEventFragment("Self_Learn_ViewOriginalText")
        }
        KeyboardUtil.hideKeyboard(f.activity)
        binding.sxtHeadContent.show2()
        binding.sxtTitle.setGone()
        binding.btnSx.show2()
        binding.btnPg.setGone()
        binding.remainTimes.setGone()
        binding.remainTimesExam.setGone()
        binding.btnSubmit.setGone()
        binding.sxtSimpleLayout.background = null
        f.showParticiples(binding, exercise)
        binding.sxtWriteLayout.setGone()
        binding.sxtYWLayout.show2()
    }

    // Flips the stored input mode and re-applies it; the typed text and any photo are left as they
    // are.
    private fun onToggleInputType(exercise: Exercise, f: SubjectWritingFragment, it: View) {
        exercise.photoModel.isPhotoInput = !exercise.photoModel.isPhotoInput
        f.refreshInputType()
    }

    private fun onAddPhotoClick(f: SubjectWritingFragment, it: View) {
        DialogHelper.showItemChoiceDialog(f.context, WritingOptionListener(f))
    }

    // Returns the photo slot to its add state and drops the last "|" segment from the stored
    // answer, so "Title|Body|p.jpg" becomes "Title|Body". The local and uploaded file references
    // are cleared too, so saveDraft then writes title and content only.
    private fun onDeletePhotoClick(f: SubjectWritingFragment, exercise: Exercise, it: View) {
        f.inputLayout?.inputPhotoAdd?.show2()
        f.inputLayout?.inputPhotoContent?.setGone()
        if (exercise.userAnswer != null) {
            var ans = exercise.userAnswer!!.ans
            ans = ans.substring(0, exercise.userAnswer!!.ans.lastIndexOf("|"))
            exercise.userAnswer!!.ans = ans
        }
        exercise.photoModel.localFile = ""
        exercise.photoModel.uploadFile = null
    }

    private fun onPhotoClick(f: SubjectWritingFragment, exercise: Exercise, it: View) {
        f.context?.let { ctx ->
            ctx?.openImageViewer(exercise.photoModel.localFile.toString(), f.inputLayout?.inputPhoto!!)
        }
    }

    // Runs through post from renderExercise, so contentLayout has already been measured; the essay
    // view then takes the content area's full measured height.
    private fun adjustEssayHeight(binding: SubjectTemplateSxtBinding, f: SubjectWritingFragment) {
        val layoutParams = binding.essayViewLayout.layoutParams
        val contentLayout: LinearLayout = f.requireBinding().contentLayout
        layoutParams.height = contentLayout.measuredHeight
        binding.essayViewLayout.requestLayout()
    }

    // ref.element holds the review text that renderExercise chose from exercise.reviews; the
    // participle reviews are passed along for segmented display.
    private fun onShowReviewsClick(ref: Ref.ObjectRef<String>, exercise: Exercise, f: SubjectWritingFragment, v: View) {
        DialogHelper.showSimpleContentDialog(v.context, null, ref.element, null, exercise.participles?.reviews, true, f.isLocalPinyinSetting, f.sid, f.mid)
    }

    private fun onUserImageClick(f: SubjectWritingFragment, s: String, binding: SubjectTemplateSxtBinding, v: View) {
        f.context?.let { ctx ->
            ctx?.openImageViewer(getReplaceUrl(s), binding.sxtUserImage)
        }
    }

    // Starts the exercise over: elapsed time and answer are cleared, and an empty answer with
    // status 2 is saved before renderExercise builds a new template. The view changes below act on
    // that new template, so they must follow the render; btnSx stays hidden in analysis mode. The
    // host activity's writing timers are restarted last.
    private fun resetAnswer() {
        elapsedSeconds = 0
        exercise?.userAnswer = null
        exercise?.let { e ->
            saveUserAnswer(e, "", 2, elapsedSeconds)
            renderExercise(e)
        }
        template?.let { binding ->
            binding.sxtHeadContent.show2()
            binding.layoutExam.setGone()
            binding.readTimeView.setGone()
            binding.sxtYWLayout.show2()
            binding.sxtWriteLayout.setGone()
            if (isAnalysis) {
                binding.btnSx.setGone()
            } else {
                binding.btnSx.show2()
            }
            binding.btnSubmit.setGone()
        }

        (activity as? ExamActivity)?.initWritingDuration()
        (activity as? BngExamActivity)?.initializeTimer()
    }

    // Saves the current editor text as the answer together with elapsedSeconds, and in
    // SectionStartActivity also writes the same string to UserPrefs under uid plus exercise id
    // until the answer is submitted. If template is null, the text parts become the string "null",
    // which the analysis view skips when it splits the answer.
    private fun saveDraft() {
        exercise?.let { exercise ->
            val uid = UserPrefs.getString2("uid")

            // Answers are stored as title|content, with |photoPath appended when a photo was uploaded
            var s = ""
            // Example: title "A", content "B" and uploaded path "p" give "A|B|p"; without an
            // uploaded path the answer is "A|B".
            s = if (exercise.photoModel.uploadFile?.path.isNullOrEmpty()) {
                val title = template?.titleSXT?.text.toString().trim()
                val content = template?.contentSXT?.text.toString().trim()
                "$title|$content"
            } else {
                val title = template?.titleSXT?.text.toString().trim()
                val content = template?.contentSXT?.text.toString().trim()
                "$title|$content|${exercise.photoModel.uploadFile?.path}"

            }
            saveUserAnswer(exercise, s, 1, elapsedSeconds)
            if (activity is SectionStartActivity && !submitted) {
                UserPrefs.putString2(uid + exercise.id, s)
            }
        }
    }

    // Uses the word-segmented flow view when participles.subject is non-empty, with each word
    // wired to a popup through onParticipleBound; otherwise it shows the plain subject text, or an
    // empty string when subject is null.
    private fun showParticiples(binding: SubjectTemplateSxtBinding, exercise: Exercise) {
        if (exercise.participles?.subject?.isNotEmpty() == true) {
            binding.sxtContent.setGone()
            exercise.participles?.subject?.let {
                binding.sxtFlowContent.setParticipleData(it, isAnalysis, isLocalPinyinSetting) { view, typeFlowData ->
                    onParticipleBound(this, view, typeFlowData)
                }
            }
        } else {
            binding.sxtFlowContent.setGone()
            binding.sxtContent.show2()
            binding.sxtContent.setFormattedText(exercise.subject ?: "", isAnalysis)
        }
    }

    // Restyles both correction buttons as essay_detail links and hides the remaining-times labels;
    // it runs when an essay id already exists and after a submission completes. Without a context
    // the corner radius falls back to 0.
    private fun styleActionButtons() {
        template?.remainTimes?.setGone()
        template?.remainTimesExam?.setGone()
        template?.btnPg?.setTextColor(Color.parseColor("#3FA2FB"))
        template?.btnPgExam?.setTextColor(Color.parseColor("#3FA2FB"))
        template?.btnPg?.setText(getString(R.string.essay_detail))
        template?.btnPgExam?.setText(getString(R.string.essay_detail))
        template?.btnPg?.background = DrawableHelper.roundedSolid("#D6EAFB", context?.let { DensityUtil.dpToPx(it, 13).toFloat() } ?: 0f)
        template?.btnPgExam?.background = DrawableHelper.roundedSolid("#D6EAFB", context?.let { DensityUtil.dpToPx(it, 13).toFloat() } ?: 0f)
    }

    // btnPgExam is shown and wired only outside exams and homework hosts; in those hosts it and
    // the remaining-times labels get setGone instead. btnPg is wired in every case, and in
    // PracticeActivity it records orderPayFrom after calling goToCorrection, which itself writes
    // companion_course for SectionStartActivity outside exams.
    private fun bindActionButtons(binding: SubjectTemplateSxtBinding, exercise: Exercise) {
        if (isExam || activity is HomeworkResultActivity || activity is HomeworkActivity) {
            binding.btnPgExam.setGone()
            binding.remainTimes.setGone()
            binding.remainTimesExam.setGone()
        } else {
            binding.btnPgExam.show2()
            binding.btnPgExam.setOnClickListener {
                this.goToCorrection()
            }
        }
        binding.btnPg.setOnClickListener {
            KeyboardUtil.hideKeyboard(activity)
            this.goToCorrection()
            if (activity is PracticeActivity) {
                UserPrefs.putString2("orderPayFrom", "selfStudy_proWriting")
            }
        }
    }

    // Asks before starting over; only position 1 calls resetAnswer, and any other choice leaves
    // the answer unchanged.
    private fun showRewriteDialog() {
        DialogHelper.showMessageTwoButtonDialog(
            context,
            getString(R.string.rewrite_msg),
            getString(R.string.cancel),
            getString(R.string.ok),
            object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    if (position == 1){
                        this@SubjectWritingFragment.resetAnswer()
                    }
                }
            }
        )
    }

    // Shows the writing area. Outside an exam, the remaining-times label is refreshed asynchronously
    // once the user is reloaded. In an exam, the practice-only buttons are then hidden again.
    fun showSubmittedState() {
        template?.let {
            it.sxtHeadContent.setGone()
            it.sxtYWLayout.setGone()
            it.sxtSimple.setGone()
            it.sxtTitle.setGone()
            it.sxtWriteLayout.show2()
            it.btnSx.setGone()
            it.btnSubmit.show2()
            it.btnPg.show2()
            it.btnViewYw.show2()
            if (!isExam) UserHolder.refreshUser {u: User -> updateRemainTimes(this, it, u) }
        }
        if (isExam) {
            if (template?.layoutExam?.tag != 1) {
                template?.layoutExam?.show2()
            }
            template?.btnSubmit?.setGone()
            template?.btnPg?.setGone()
            template?.remainTimes?.setGone()
            template?.btnViewYw?.setGone()
        }
    }

    // Shows the remaining correction count only when no essay exists yet, the user's ai_max is not
    // 1 and the count is positive; remainTimes 3, for example, fills both labels through
    // remain_times_format. Every other case hides them.
    private fun updateRemainTimes(f: SubjectWritingFragment, binding: SubjectTemplateSxtBinding, user: User) {
        if (f.exercise?.esyId?.isNotEmpty() == true) {
            binding.remainTimes.setGone()
            binding.remainTimesExam.setGone()
            return
        }
        if (user.ai_max != 1 && (user.essay?.remainTimes ?: 0) > 0) {
            binding.remainTimes.show2()
            binding.remainTimesExam.show2()
            binding.remainTimes.text = String.format(f.getString(R.string.remain_times_format), user.essay?.remainTimes ?: 0)
            binding.remainTimesExam.text = String.format(f.getString(R.string.remain_times_format), user.essay?.remainTimes ?: 0)
            return
        }
        binding.remainTimes.setGone()
        binding.remainTimesExam.setGone()
    }


    // An esyId means an essay already exists, so EssayActivity opens with esy_id and exr_id;
    // otherwise the user is reloaded and submitForCorrection decides whether the quota allows a
    // new submission. Analytics keys end in the stored level, defaulting to 1.
    private fun goToCorrection() {
        if (activity is SectionStartActivity && !isExam) {
            UserPrefs.putString2("orderPayFrom", "companion_course")
        }
        if (exercise?.esyId?.isNotEmpty() == true) {
            val bundle = Bundle()
            bundle.putString("esy_id", exercise?.esyId.toString())
            bundle.putString("exr_id", exercise?.id.toString())
            openActivityWithBundle(EssayActivity::class.java, bundle)
            if (context is SectionStartActivity || context is BngExamActivity) {
                this.logAnalyticsEventFragment("Courses_SeeTeacherCorrection_HSK" + UserPrefs.getInt2("local_current_level", 1))
            } else {
                this.logAnalyticsEventFragment("Self_SeeTeacherCorrection_HSK" + UserPrefs.getInt2("local_current_level", 1))
            }
        } else {
            if (context is SectionStartActivity || context is BngExamActivity) {
                this.logAnalyticsEventFragment("Courses_TeacherCorrection_HSK" + UserPrefs.getInt2("local_current_level", 1))
            }


            UserHolder.refreshUser {u: User ->
                submitForCorrection(this, u)
            }
        }
    }

    // Quota check first: when max_num and essay.remainTimes are both 0 or less, the user goes to
    // MaxTXActivity if ai_max is 1 and to BuyMaxActivity otherwise; max_num 0 with remainTimes 2
    // still proceeds. Photo answers submit the uploaded path. Text is read from the editors while
    // the writing layout is visible and from the read-only user fields otherwise, and it must pass
    // checkEssayContent.
    private fun submitForCorrection(f: SubjectWritingFragment, user: User) {
        val maxNum = user.max_num ?: 0
        val remainTimes = user.essay?.remainTimes ?: 0
        if (maxNum <= 0 && remainTimes <= 0) {
            if (user.ai_max == 1) {
                f.openActivityWithExtra(MaxTXActivity::class.java, "from", "写作")
            } else {
                f.openActivityWithExtra(BuyMaxActivity::class.java, "from", "写作")
            }
            return
        }
        if (f.exercise?.photoModel?.isPhotoInput == true) {
            if (f.exercise?.photoModel?.uploadFile != null) {
                f.submitAnswer(f.exercise, "", f.exercise?.id.toString(), "", f.exercise?.photoModel?.uploadFile?.path.toString(), f.onUploadDone)
            } else {
                f.context?.let { Toast.makeText(it, R.string.empty_input_photo, Toast.LENGTH_SHORT).show() }
            }
        } else {
            val eh = f.template
            val title = if (eh?.sxtWriteLayout?.visibility == View.VISIBLE) {
                eh?.titleSXT?.let { it.text.toString() } ?: ""
            } else {
                eh?.sxtUserTitle?.let { it.text.toString() } ?: ""
            }
            val content = if (eh?.sxtWriteLayout?.visibility == View.VISIBLE) {
                eh?.contentSXT?.let { it.text.toString() }
            } else {
                eh?.sxtUserContent?.let { it.text.toString() }
            } ?: ""

            // The title and content read above only decide whether to submit. The text sent is
            // userAnswer.ans, which saveDraft keeps in step with the editors, with the "|path"
            // photo segment removed: "T|C|p" with path p sends "T|C".
            if (f.checkEssayContent(content)) {
                // Without a model answer only content is required, matching onSubmitWriting.
                if (f.exercise?.answer == null) {
                    if (content.isNotEmpty()) {
                        f.submitAnswer(f.exercise, "", f.exercise?.id.toString(), "", f.exercise?.userAnswer!!.ans.replace("|" + f.exercise?.photoModel?.uploadFile?.path, ""), f.onUploadDone)
                    } else {
                        f.context?.let {
                            Toast.makeText(
                                it,
                                R.string.empty_input_content,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else if (title.isNotEmpty() && content.isNotEmpty()) {
                    f.submitAnswer(
                        f.exercise,
                        "",
                        f.exercise?.id.toString(),
                        "",
                        f.exercise?.userAnswer!!.ans.replace("|" + f.exercise?.photoModel?.uploadFile?.path, ""),
                        f.onUploadDone
                    )
                } else {
                    f.context?.let {
                        Toast.makeText(
                            it,
                            R.string.empty_input_content,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    // Applies the photo flag to the switcher: photo mode shows the photo area and labels the
    // toggle for switching to text, and text mode hides it and offers the camera. A stored local
    // file is reloaded into the preview in either mode.
    private fun refreshInputType() {
        if (exercise?.photoModel?.isPhotoInput == true) {
            inputLayout?.inputPhotoLayout?.show2()
            inputLayout?.inputTypeIcon?.setImageResource(R.mipmap.icon_phone)
            inputLayout?.inputTypeName?.setText(getText(R.string.btn_input_text))
        } else {
            inputLayout?.inputPhotoLayout?.setGone()
            inputLayout?.inputTypeIcon?.setImageResource(R.mipmap.icon_camera)
            inputLayout?.inputTypeName?.setText(getText(R.string.btn_input_camera))
        }

        if (!exercise?.photoModel?.localFile.isNullOrEmpty()) {
            context?.let { ctx ->
                ctx?.loadImage(exercise?.photoModel?.localFile ?: "", inputLayout?.inputPhoto!!)
            }
            inputLayout?.inputPhotoContent?.show2()
            inputLayout?.inputPhotoAdd?.setGone()
        }
    }

    // Shows a progress dialog that onFinish dismisses. On success the answer is saved with the
    // returned path as its third segment, using the untrimmed editor text and a read time of 0.
    // The local and uploaded files are recorded on photoModel, the preview replaces the add
    // button, and the path is kept as the photo layout's tag.
    private fun uploadPhoto(i: String) {
        showDialog()
        HttpUtil.uploadFile(File(i), object : HttpCallback<UploadFile>(activity) {
            override fun onFinish() {
                dismissDialog()
            }

            override fun onSuccess2(t: UploadFile) {
                val s = "${template?.titleSXT?.text}|${template?.contentSXT?.text}|${t.path}"
                saveUserAnswerWithCallback(exercise, s, 1, 0, answerCallback)
                exercise?.photoModel?.localFile = i
                exercise?.photoModel?.uploadFile = t
                inputLayout?.inputPhotoLayout.let {
                    if (it != null) {
                        it.tag = t.path
                        this.context?.let { ctx ->
                            ctx?.loadImage(i, inputLayout?.inputPhoto!!)
                        }
                        inputLayout?.inputPhotoContent?.show2()
                        inputLayout?.inputPhotoAdd?.setGone()
                    }
                }
            }
        })
    }

    // Runs after submitAnswer completes: the correction buttons switch to the essay-detail style,
    // and outside exams and analysis the analysis fragment opens once, guarded by templateShown.
    private fun onSubjectReady() {
        styleActionButtons()
        if (!isExam && !templateShown && !isAnalysis) {
            templateShown = true
            showAnalysisContent(createAnalysisFragment())
        }
    }

    // Builds the whole view for one exercise in a newly inflated template, replacing what
    // contentLayout held. A stored essay in analysis mode gets its own view and nothing else.
    // Otherwise the prompt and the saved answer are restored, and the method splits into a
    // read-only analysis branch and an editing branch that wires timers, watchers and buttons.
    private fun renderExercise(exercise: Exercise) {
        if (context == null) {
            return
        }
        val contentLayout: LinearLayout = requireBinding().contentLayout
        // Removing the old views lets resetAnswer call this method again without stacking
        // templates.
        contentLayout.removeAllViews()

        val binding = SubjectTemplateSxtBinding.inflate(LayoutInflater.from(contentLayout.context), contentLayout, false)

        contentLayout.addView(binding.root)

        template = binding
        if (isAnalysis && exercise.answer_record?.userEssay != null) {
            binding.essayViewLayout.show2()
            exercise.answer_record?.userEssay?.exercise = exercise
            binding.essayViewLayout.showEssay(exercise.answer_record?.userEssay!!)

            // Posted so the height is copied only after contentLayout has been measured.
            contentLayout.post { adjustEssayHeight(binding, this) }
            return
        }
        binding.sxtContentLayout.show2()
        binding.btnPg.background = DrawableHelper.layerThreeColors(Color.parseColor("#57B0FF"), Color.parseColor("#7D8DFF"),
            Color.parseColor("#FE8BFF"), Color.parseColor("#00000000"), radius = DensityUtil.dpToPx(binding.root.context, 13).toFloat())
        inputLayout = binding.layoutSwitchInput

        // Resumes reading time from the saved answer, or starts from 0 for a new one.
        elapsedSeconds = exercise.userAnswer?.readTime ?: 0

        // A new answer is saved empty, with status 2 and the current elapsed time.
        if (exercise.userAnswer == null) {
            saveUserAnswer(exercise, "", 2, elapsedSeconds)
        }

        // Example: "a\r\nb" becomes "a<br/>b" for the HTML header. The result is written back to
        // exercise, so a later render finds no line breaks left to convert.
        exercise.typeDesc = exercise.typeDesc?.replace("\r", "")?.replace("\n", "<br/>")

        binding.sxtHeadContent.setHighlightHtml(exercise.typeDesc, isAnalysis)

        showParticiples(binding, exercise)

        exercise.answer?.let { binding.sxtTitle.setFormattedText(it, isAnalysis) }

        var s = ""
        // A non-empty stored draft replaces userAnswer.ans when an answer exists; when none
        // exists, s is still used below to fill the editors.
        if (activity is SectionStartActivity) {
            val uid = UserPrefs.getString2("uid")
            s = UserPrefs.getString2(uid + exercise.id)
            if (s != "" && exercise.userAnswer != null) {
                exercise.userAnswer?.ans = s
            }
        }

        if (!isExam && !isAnalysis) {

            // The reviews button shows the second "|" segment when there is one, so "Title|Body"
            // gives "Body", and the whole string otherwise.
            var ref = Ref.ObjectRef<String>()
            ref.element = ""
            if (exercise.reviews != null) {
                val t = exercise.reviews!!.split("|")
                if (t.size > 1) {
                    ref.element = t[1]
                } else if (t.size == 1) {
                    ref.element = t[0]
                }
            }

            if (!isHomeworkMode()) {
                binding.btnSXTAnswerLayout.show2()
                binding.btnSXTAnswerLayout.setOnClickListener{it: View -> this.onShowReviewsClick(ref, exercise, this, it) }
            }

        }


        try {
            // Answer segments map to editors by position: 0 is the title, 1 the content, 2 the
            // photo path. The text watchers are added later in this method, so filling the editors
            // here does not trigger saveDraft. Exceptions while parsing are only printed.
            if (exercise.userAnswer != null || s != "") {
                val content = if (exercise.userAnswer?.ans != null) {
                    exercise.userAnswer!!.ans.split("|")
                } else {
                    s.split("|")
                }

                for ((idx, it) in content.withIndex()) {
                    if (idx == 0) {
                        binding.titleSXT.setText(it)
                    } else if (idx == 1) {
                        binding.contentSXT.setText(it)
                    } else if (idx == 2 && it.isNotEmpty()) {
                        // Kept as the uploaded photo, so that editing the text saves it with the answer.
                        exercise.photoModel.uploadFile = UploadFile(it)
                        context?.let { ctx ->
                            ctx?.loadImage(it, inputLayout?.inputPhoto)
                        }
                        inputLayout?.inputPhotoContent?.show2()
                        inputLayout?.inputPhotoAdd?.setGone()
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Read-only branch: the submitted answer, model reviews and correction buttons are shown,
        // while the input switcher and btnSx get setGone.
        if (isAnalysis) {
            binding.bottomBtnLayout.show2()
            inputLayout?.layoutSwitchInput?.setGone()
            binding.sxtTitle.show2()
            binding.sxtSimple.show2()
            binding.sxtYWLayout.show2()
            binding.number.setGone()
            binding.btnSx.setGone()
            binding.btnPg.show2()
            if (exercise.esyId?.isNotEmpty() == true) {
                styleActionButtons()
            }
            if (exercise.userAnswer?.ans != null && exercise.userAnswer?.ans?.isNotEmpty() == true) {
                binding.sxtYWUserLayout.show2()
                // Empty segments and the string "null" are skipped, so an answer saved without a
                // template or with an empty field adds no views.
                for ((idx, it) in exercise.userAnswer!!.ans.split("|").withIndex()) {
                    if (!TextUtils.isEmpty(it) && "null" != it) {
                        if (idx == 0) {
                            binding.sxtUserTitle.setText(it)
                            binding.sxtUserTitle.show2()
                        } else if (idx == 1) {

                            // Above level 4, multi-line content gets the two leading spaces shown
                            // here at the start of each paragraph, so "a\nb" has both lines
                            // indented.
                            if (it.contains("\n") && UserPrefs.getInt2("local_current_level", 1) > 4) {
                                binding.sxtUserContent.setText(("　　$it").replace("\n", "\n　　"))
                            } else {
                                binding.sxtUserContent.setText(it)
                            }

                            binding.sxtUserContent.show2()
                        } else if (idx == 2) {
                            this.loadImageFragment(it, binding.sxtUserImage)
                            binding.sxtUserImage.show2()
                            binding.sxtUserImage.setOnClickListener{v: View -> onUserImageClick(this,it, binding, v) }
                        }
                    }
                }
            }


            // For result hosts, btnSx gets the preview label but ends with setGone, the
            // participles are rendered again, the user answer and sxtSimple end with show2, and
            // the header scrolls to the top.
            if (activity is ExamResultActivity || activity is BngResultActivity || activity is HomeworkResultActivity) {
                binding.sxtYWUserLayout.setGone()
                binding.sxtSimple.setGone()
                binding.btnSx.setText(getText(R.string.preview))
                binding.btnSx.setGone()
                showParticiples(binding, exercise)
                binding.sxtYWUserLayout.show2()
                binding.sxtSimple.show2()
                binding.sxtHead.scrollTo(0, 0)
            }

            // Reviews with two or more "|" segments replace the title with the first and the
            // content with the second, as plain text; a single segment uses the segmented review
            // words when there are any and plain text otherwise.
            if (exercise.reviews != null) {
                val t = exercise.reviews!!.split("|")
                if (t.size > 1) {
                    binding.sxtTitle.setFormattedText(t[0], isAnalysis)
                    binding.sxtContent.show2()
                    binding.sxtFlowContent.setGone()
                    binding.sxtContent.setFormattedText(t[1], isAnalysis)
                } else if (t.size == 1) {
                    if (exercise.participles?.reviews != null && exercise.participles?.reviews?.isNotEmpty() == true) {
                        binding.sxtContent.setGone()
                        exercise.participles?.reviews?.let { binding.sxtFlowContent.setParticipleData(it, isAnalysis, isLocalPinyinSetting) {view, typeFlowData ->
                            onReviewBound(this, view, typeFlowData)
                        } }
                    } else {
                        binding.sxtContent.show2()
                        binding.sxtContent.setFormattedText(t[0], isAnalysis)
                    }
                }
            }

            // When an answer exists, the practice submit button gets setGone and the correction
            // buttons are wired.
            if (exercise.userAnswer?.ans != null && exercise.userAnswer?.ans?.isNotEmpty() == true) {
                binding.btnSubmit.setGone()
                binding.bottomBtnLayout.show2()

                bindActionButtons(binding, exercise)

            }

            // Teacher feedback appears only for HomeworkResultActivity; the empty placeholder
            // stays when there is no comment text, because the method returns there.
            binding.clHomeworkTeacherContentLayout.setGone()
            if (activity is HomeworkResultActivity) {
                binding.clHomeworkTeacherContentLayout.show2()
                binding.groupEmptyView.show2()
                binding.groupReviewsView.setGone()
                val comment = exercise.comment ?: return
                if (comment.comment == null || comment.comment?.isEmpty() == true) return
                binding.groupEmptyView.setGone()
                binding.groupReviewsView.show2()
                comment.teacherinfo?.let { info ->
                    if (info.avatar?.isNotEmpty() == true) {
                        this.loadImageFragmentWithBase(baseImageUrl, info.avatar ?: "", binding.ivTeacherAvatarView)
                    } else {
                        binding.ivTeacherAvatarView.setImageResource(R.mipmap.avatar)
                    }
                    binding.tvTeacherNameView.text = info.teacherName
                }
                binding.tvTimeView.text = comment.commentTime
                // Stars light up at whole thresholds: a score of 3.5 lights three and leaves two
                // gray, and a null score lights none.
                val score = comment.score ?: 0f
                binding.ivStar1View.setImageResource(if (score >= 1f) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                binding.ivStar2View.setImageResource(if (score >= 2f) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                binding.ivStar3View.setImageResource(if (score >= 3f) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                binding.ivStar4View.setImageResource(if (score >= 4f) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                binding.ivStar5View.setImageResource(if (score >= 5f) R.mipmap.icon_homework_star else R.mipmap.icon_homework_star_gray)
                binding.tvContentReviewsView.text = comment.comment
            }
        } else {
            if (isExam) {
                // Exam reading time comes from typeConfig.readTime; zero or less hides the label
                // and starts no ticker.
                exercise.typeConfig?.readTime?.let { readTime ->
                    val readAvl = readTime.toInt()
                    // Three cases by elapsedSeconds: past the one-hour limit the writing layout
                    // opens with a rewrite prompt, at or past the reading time it opens directly,
                    // and otherwise a countdown runs.
                    if (readAvl > 0) {
                        if (elapsedSeconds > MAX_READ_SECONDS) { // 检测最大读题时间，进入重写
                            binding.readTimeView.setGone()
                            showSubmittedState()
                            startTimer(this) { this.onTimerDone() }
                            showRewriteDialog()
                        } else if (elapsedSeconds >= readAvl) {
                            startTimer(this) { this.onTimerIdle() }
                            binding.readTimeView.setGone()
                            showSubmittedState()
                        } else {
                            binding.readTimeView.show2()
                            binding.readTimeView.text = getString(R.string.read_time) + timeFormatHsm(readAvl)
                            val ref = Ref.IntRef()
                            // Example: readAvl 300 and elapsedSeconds 120 give 179. The label
                            // first shows the full 300, then each tick shows 179, 178 and so on
                            // down to 0, and the tick after 0 opens the writing layout.
                            ref.element = readAvl - elapsedSeconds - 1
                            startTimer(this) { this.onCountdownTick(ref, binding, this) }
                        }
                    } else {
                        binding.readTimeView.setGone()
                    }
                }
            }

            // Clearing the title to empty does not save, so the previous title stays in the stored
            // answer until new text is typed.
            binding.titleSXT.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) return
                    submitted = false
                    saveDraft()
                }
            })

            // Non-empty edits save a draft; the character counter is updated on every change,
            // including a change to 0.
            binding.contentSXT.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        submitted = false
                        saveDraft()
                    }

                    binding.number.text = s.length.toString()
                }
            })

            // The listener sits on the activity's root view. Any earlier listener is removed first
            // so that re-renders keep only one, and a fresh BooleanRef starts in the closed state.
            rootView = (context as Activity).window.decorView.getRootView()
            val ref = Ref.BooleanRef()
            rootView?.getViewTreeObserver()?.let { observer ->
                layoutListener?.let { observer.removeOnGlobalLayoutListener(it) }
                val listener = ViewTreeObserver.OnGlobalLayoutListener { this.onKeyboardVisibilityChanged(binding, this, ref) }
                layoutListener = listener
                observer.addOnGlobalLayoutListener(listener)
            }

            if (exercise.esyId?.isNotEmpty() == true) {
                styleActionButtons()
            }

            binding.btnSx.setOnClickListener {
                onSxtButtonClick(this, binding, it)
            }

            bindActionButtons(binding, exercise)


            // Homework hosts label the exam submit button as next, matching onSubmitClick posting
            // NextEvent.
            if (activity is HomeworkActivity) {
                binding.btnSubmitExam.setText(getString(R.string.btn_next))
            }
            binding.btnSubmitExam.setOnClick {
                this.onSubmitClick(binding, exercise, this, it)
            }

            binding.btnSubmit.setOnClickListener {
                this.onSubmitWriting(this, binding, exercise, it)
            }

            binding.btnViewYw.setOnClickListener {
                this.onViewOriginalClick(this, binding, exercise, it)
            }

            // Applies the current input mode before the photo controls are wired.
            refreshInputType()
            inputLayout?.inputTypeLayout?.setOnClickListener {
                this.onToggleInputType(exercise, this, it)
            }

            inputLayout?.inputPhotoAdd?.setOnClickListener {
                this.onAddPhotoClick(this, it)
            }

            inputLayout?.inputPhotoDelete?.setOnClickListener {
                this.onDeletePhotoClick(this, exercise, it)
            }

            inputLayout?.inputPhoto?.setOnClickListener {
                this.onPhotoClick(this, exercise, it)
            }

        }
    }

    private fun onParticipleBound(f: SubjectWritingFragment, v: View, b: RecyclerFlowLayout.FlowData) {
        WordPopupHelper.showFlowWordPopup(v, b, f.sid, f.mid)
    }

    private fun onReviewBound(f: SubjectWritingFragment, v: View, b: RecyclerFlowLayout.FlowData) {
        WordPopupHelper.showFlowWordPopup(v, b, f.sid, f.mid)
    }

    private fun onTimerDone() {

    }

    private fun onTimerIdle() {

    }

    // ref counts the remaining seconds: values of 0 and above are shown and then decremented. At
    // -1 the label goes and the writing layout opens, and the last decrement to -2 makes later
    // ticks do nothing.
    private fun onCountdownTick(ref: Ref.IntRef, binding: SubjectTemplateSxtBinding, f: SubjectWritingFragment) {
        if (ref.element >= 0) {
            binding.readTimeView.show2()
            binding.readTimeView.text = f.getString(R.string.read_time) + timeFormatHsm(ref.element)
            ref.element--
        } else if (ref.element == -1) {
            binding.readTimeView.setGone()
            f.showSubmittedState()
            ref.element--
        }
    }




    // Uploads the path delivered by the photo capture base class.
    override fun onPhotoReady(path: String) {
        uploadPhoto(path)
    }

    // The analysis content is another instance of this same fragment.
    override fun createAnalysisFragment(): BaseTopicFragment {
        return SubjectWritingFragment()
    }

    // An exercise without a photoModel defaults to text input with no files, so later code can
    // read photoModel fields directly. Practice hosts offer continued practice and turn off
    // vertical display, and exam hosts stop auto-advance and audio before rendering.
    override fun showExercise(exercise: Exercise?) {
        if (context == null) return
        if (exercise != null) {
            if (exercise.photoModel == null) {
                exercise.photoModel = PhotoModel(false, null, "")
            }

            if (activity is PracticeActivity) {
                (activity as PracticeActivity).showContinuePractice()
                (activity as PracticeActivity).canShowVertical = false
            } else if (activity is ExamActivity) {
                (activity as ExamActivity).setAutoPlayNext(false)
                (activity as ExamActivity).setAudioEnabled(false)
            }

            renderExercise(exercise)
        }
    }

    override fun onDestroy() {
        // The listener is registered on the activity's root view, which outlives this fragment, so
        // it is removed here.
        layoutListener?.let { rootView?.getViewTreeObserver()?.removeOnGlobalLayoutListener(it) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticker so it no longer counts or touches the destroyed views.
        timerAction?.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        // Each pause stores the draft and the reading time, except in analysis mode, where nothing
        // can be edited.
        if (!isAnalysis) {
            saveDraft()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isAnalysis) {
            // create_at is compared with the current time in seconds: an answer created 4000 s ago
            // exceeds 3600 and prompts a rewrite, and 0 or a missing value skips the check.
            var create_at = exercise?.userAnswer?.create_at ?: 0L
            val now = System.currentTimeMillis() / 1000
            if (create_at > 0 && now - create_at > MAX_READ_SECONDS) {
                showRewriteDialog()
            }
        }
    }
}
