/*
 * Shows an AI comment on a spoken exercise answer, with loading, error and content states.
 * loadComments either renders a comment already stored on the Exercise or sends the recognised
 * text and score to one of two APIs. setExternalConfig decides which API is used. CommentCallback
 * sends the response back through setSuggest, or on failure shows a reload view whose click
 * repeats the same loadComments call. Comment text is Base64-decoded and its newlines become
 * "<br/>". It then appears all at once or through a typewriter coroutine, and flowEnd fires when
 * the text is complete. The isLoading flag, derived from the exercise's adapter_id, blocks
 * rendering in setSuggest and setAnalyzeText.
 */
package com.norrizo.hskk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.AiCommentsBinding
import com.norrizo.bean.AiCommentData
import com.norrizo.bean.Exercise
import com.norrizo.bean.VCConfig
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2
import com.norrizo.comm.toJsonString
import util.DensityUtil
import dialog.ViewAnimations
import app.drawable.DrawableHelper
import http.ExamApi as ExHttpHelper
import http.HskkApi
import http.HttpCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.UserPrefs

/**
 * 口语答案点评layout
 */
class AiCommentsLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    // The binding's static inflate is looked up by reflection
    private val binding = AiCommentsBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), this, false) as AiCommentsBinding

    /**
     * A cursor marker appended to the partial text while typing; the final render leaves it off.
     */
    private val vertical =
        "<font color='#19B0F8'>|</font>"

    /**
     * Milliseconds to wait after each character, so 200 characters take at least one second.
     */
    private val typewriterDelay = 5L

    /**
     * Only one typewriter runs at a time: it is cancelled before a new render and on detach.
     */
    private var typewriterJob: Job? = null
    /**
     * Holds the text only while an animated render is in progress, so that a reattach can finish
     * it.
     */
    private var pendingText: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The typewriter was cancelled on detach, so the held text is redrawn at once without
        // animation.
        pendingText?.let { typewriterContent(it, false) }
    }

    override fun onDetachedFromWindow() {
        // The job runs in GlobalScope on the main dispatcher, so it keeps running past the view's
        // lifetime unless cancelled here.
        typewriterJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * These are filled only by setExternalConfig and are then passed unchanged to the external
     * comment request.
     */
    private var isExternal = false
    private var exLevel = ""
    private var exFlowId = ""
    private var exUserId = ""
    private var exSendUrl = ""

    init {
        addView(binding.root)

        setViewColor()
    }

    /**
     * The night-mode check runs once from init, so changing the mode later does not repaint these
     * gradients.
     */
    private fun setViewColor() {
        val isNight = UserPrefs.isNightMode()

        val contentBackground =
            if (isNight) DrawableHelper.gradientRect(
                Color.parseColor("#333EA3FF"), Color.parseColor("#33FD7CFF"), DensityUtil.dpToPx(context, 13).toFloat()
            ) else DrawableHelper.gradientRect(
                Color.parseColor("#DBE9FD"),
                Color.parseColor("#FAE2FA"),
                DensityUtil.dpToPx(context, 13).toFloat()
            )
        binding.aiCommentsLayout.background = contentBackground

        val titleBackground =
            if (isNight) DrawableHelper.gradientRect(
                Color.parseColor("#7788FF"), Color.parseColor("#FE7CFF"), DensityUtil.dpToPx(context, 5).toFloat()
            ) else DrawableHelper.gradientRect(
                Color.parseColor("#6A7DFB"),
                Color.parseColor("#F783F7"),
                DensityUtil.dpToPx(context, 5).toFloat()
            )
        binding.aiCommentsTitleLayout.background = titleBackground
    }

    /**
     * Set by loadComments and setLoading when adapter_id is "thcf" or "read". While it is true,
     * setSuggest returns early and setAnalyzeText calls setGone.
     */
    private var isLoading = false

    internal fun setSuggest(t: AiCommentData?, isFlow: Boolean = true) {
        if (isLoading) {
            return
        }
        ViewAnimations.fadeIn(this)
        val suggest = t?.suggest ?: ""
        // Base64.decode throws IllegalArgumentException on malformed input, which is not caught
        // here.
        val suggestText = String(Base64.decode(suggest, Base64.DEFAULT), Charsets.UTF_8)
        typewriterContent(suggestText, isFlow)
    }

    private fun typewriterContent(content: String, isFlow: Boolean) {
        typewriterJob?.cancel()
        pendingText = if (isFlow) content else null
        if (isFlow) {
            typewriterJob = GlobalScope.launch(Dispatchers.Main) {
                var renderText = ""
                // The Kotlin string is a backslash followed by a newline, which the regex reads as
                // an escaped newline, so each line break becomes "<br/>".
                val t = content.replace(Regex("\\\n"), "<br/>")
                // The text grows one UTF-16 char per step. For "ab" it shows "a" plus the cursor,
                // then "ab" plus the cursor, then "ab" alone after the loop.
                t.toCharArray().indices.forEach { index ->
                    renderText += t.toCharArray()[index]
                    binding.aiCommentsContentView.setHtmlText("$renderText$vertical")
                    delay(typewriterDelay)
                }
                binding.aiCommentsContentView.setHtmlText(renderText)
                pendingText = null
                flowEnd()
            }
        } else {
            binding.aiCommentsContentView.setHtmlText(content.replace(Regex("\\\n"), "<br/>"))
            flowEnd()
        }
        // The content state is shown at once, before any animation finishes.
        updateStatus(1)
    }

    /**
     * -1 shows only the reload view, 0 only the loading view, and 1 only the comment layout; any
     * other value changes nothing.
     */
    private fun updateStatus(status: Int) {
        when (status) {
            -1 -> {
                binding.aiCommentsLayout.setGone()
                binding.aiCommentsLoadingView.setGone()
                binding.aiCommentsReloadView.show2()
            }

            0 -> {
                binding.aiCommentsLayout.setGone()
                binding.aiCommentsLoadingView.show2()
                binding.aiCommentsReloadView.setGone()
            }

            1 -> {
                binding.aiCommentsLayout.show2()
                binding.aiCommentsLoadingView.setGone()
                binding.aiCommentsReloadView.setGone()
            }
        }
    }

    /**
     * Renders instantly with no animation. Empty content, or a set isLoading, makes the layout
     * call setGone.
     */
    fun setAnalyzeText(content: String?) {
        if (!isLoading && !content.isNullOrEmpty()) {
            ViewAnimations.fadeIn(this)
            typewriterContent(content, false)
        } else {
            setGone()
        }
    }

    fun loadComments(
        lessonId: String,
        hskkId: String,
        correct_id: String,
        isExam: Boolean,
        isAnalyze: Boolean,
        model: Exercise?,
        vcConfig: VCConfig?,
        aiCommentBack: (AiCommentData?) -> Unit,
        loadingBack: () -> Unit
    ) {
        if (model == null) {
            setGone()
            return
        }
        // In analyze mode nothing is fetched, so without a stored suggestion there is nothing to
        // show.
        if (isAnalyze && model.aiCommentData?.suggest.isNullOrEmpty()) {
            setGone()
            return
        }

        isLoading = model.type?.adapter_id == "thcf" || model.type?.adapter_id == "read"
        if (!isExam) {
            if (!isLoading && visibility != VISIBLE) {
                ViewAnimations.fadeIn(this)
            }
        }
        // A stored comment or analyze mode skips the network. The caller receives the stored data,
        // and outside exams it is drawn without animation.
        if (model.aiCommentData != null || isAnalyze) {
            aiCommentBack.invoke(model.aiCommentData)

            if (!isExam) {
                setSuggest(model.aiCommentData, false)
            }
            if (isAnalyze && model.aiCommentData?.suggest.isNullOrEmpty()) {
                updateStatus(0)
            }
            return
        }

        // The loading state is shown before the recognised text is checked. If the method returns
        // just below, that state stays.
        updateStatus(0)

        val exerciseId = model.id.toString()
        val userAsr = model.recordInfo
        val userRecordText = userAsr?.text ?: ""
        if (userRecordText.isEmpty()) {
            aiCommentBack.invoke(null)
            return
        }
        // In exams the caller gets null right away, and CommentCallback then ignores the response
        // because it receives isExam as isAutoTrigger.
        if (isExam) {
            aiCommentBack.invoke(null)
        }
        // The score is truncated, not rounded, so 87.6 is sent as "87"; a missing score is sent as
        // "".
        val recordScore = userAsr?.recordScore?.toInt()?.toString() ?: ""
        if (!isExam) {
            loadingBack.invoke()
        }

        // The local recording data is sent as a JSON string, or as null if it is absent.
        val myObsResKey: String? = model.localUserRecord?.local_data?.toJsonString()

        if (isExternal) {
            ExHttpHelper.requestExternalHskkExerciseScoreComment(
                isExam,
                lessonId,
                hskkId,
                exerciseId,
                correct_id,
                userRecordText,
                recordScore,
                myObsResKey,
                exLevel,
                exFlowId,
                exUserId,
                exSendUrl,
                CommentCallback(
                    isExam,
                    model,
                    aiCommentBack,
                    this,
                    lessonId,
                    hskkId,
                    correct_id,
                    isAnalyze,
                    vcConfig,
                    loadingBack
                )
            )
        } else {
            HskkApi.scoreExerciseComment(
                isExam,
                lessonId,
                hskkId,
                exerciseId,
                correct_id,
                userRecordText,
                recordScore,
                myObsResKey,
                CommentCallback(
                    isExam,
                    model,
                    aiCommentBack,
                    this,
                    lessonId,
                    hskkId,
                    correct_id,
                    isAnalyze,
                    vcConfig,
                    loadingBack
                )
            )
        }
    }

    /**
     * After this call, every later loadComments uses the external API, and no code here clears the
     * flag.
     */
    fun setExternalConfig(level: String, accessToken: String, uid: String, apiUrl: String) {
        isExternal = true
        exLevel = level
        exFlowId = accessToken
        exUserId = uid
        exSendUrl = apiUrl
    }

    /**
     * Shows the loading state directly, and fades in only when the exercise type does not set
     * isLoading.
     */
    fun setLoading(model: Exercise?) {
        isLoading = model?.type?.adapter_id == "thcf" || model?.type?.adapter_id == "read"
        if (!isLoading && visibility != VISIBLE) {
            ViewAnimations.fadeIn(this)
        }
        updateStatus(0)
    }

    /**
     * Called once the text is fully drawn, either right away or at the end of the typewriter loop.
     */
    var flowEnd: () -> Unit = {}

    /**
     * The constructor receives loadComments' arguments in order, so courseType, scoreBookId and
     * taskId hold lessonId, hskkId and correct_id.
     */
    class CommentCallback internal constructor(
        private val isAutoTrigger: Boolean,
        private val data: Exercise,
        private val aiCommentsCallback: (AiCommentData?) -> Unit,
        private val aiCommentsLayout: AiCommentsLayout,
        private val courseType: String,
        private val scoreBookId: String,
        private val taskId: String,
        private val isAnalyze: Boolean,
        private val vcConfig: VCConfig?,
        private val loadingCallback: () -> Unit
    ) : HttpCallback<AiCommentData>() {

        /**
         * Storing the result on the exercise makes the next loadComments take the no-network
         * branch. setSuggest then animates the text because isFlow defaults to true.
         */
        override fun onSuccess2(t: AiCommentData) {
            if (!isAutoTrigger) {
                t.let { data.aiCommentData = it }
                aiCommentsCallback.invoke(t)
                aiCommentsLayout.setSuggest(t)
            }
        }

        /**
         * The reload click repeats loadComments with the original arguments. The caller is also
         * told null, so it does not wait for a comment.
         */
        override fun showError(code: Int, msg: String) {
            if (!isAutoTrigger) {
                aiCommentsLayout.updateStatus(-1)
                aiCommentsLayout.binding.aiCommentsReloadView.setOnClickListener {
                    aiCommentsLayout.loadComments(
                        courseType,
                        scoreBookId,
                        taskId,
                        isAutoTrigger,
                        isAnalyze,
                        data,
                        vcConfig,
                        aiCommentsCallback,
                        loadingCallback
                    )
                }
                aiCommentsCallback.invoke(null)
            }
        }
    }
}
