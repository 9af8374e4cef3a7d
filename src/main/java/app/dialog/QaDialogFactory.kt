package app.dialog

import android.content.Context
import android.os.Bundle
import com.norrizo.ai.QaChatActivity
import com.norrizo.comm.startActivityWithBundle

/**
 * Opens the AI tutor chat (QaChatActivity) about one exercise or essay. The chat itself is a
 * service this build cannot reach, so the page opens with what it is handed and no session id
 * comes back to onSession.
 */
object QaDialogFactory {
    fun createQaDialog(
        context: Context,
        type: String,
        sessionId: String = "",
        id: String = "",
        autoQuestionContent: String = "",
        image: String = "",
        entity: String = "",
        isAutoQuestion: Boolean = true,
        onSession: (String) -> Unit = {}
    ) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("session_id", sessionId)
        bundle.putString("target_id", id)
        bundle.putString("autoQuestionContent", autoQuestionContent)
        bundle.putString("image", image)
        bundle.putString("exercise_entity", entity)
        bundle.putBoolean("isAutoQuestion", isAutoQuestion)
        context.startActivityWithBundle(QaChatActivity::class.java, bundle)
    }
}
