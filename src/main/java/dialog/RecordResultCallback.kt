/*
 * Receives speech recording results for the sentence test dialog and redraws the current sentence
 * with the new record. It reads the index and sentence holders shared with SentenceRecordCallback,
 * so the result is drawn at whatever index is current when it arrives.
 */
package dialog

import android.content.Context
import app.binding.DialogShowSentenceBinding
import app.speech.RecordCallback
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.RecordSTInfo
import com.norrizo.bean.Sentence
import com.norrizo.bean.VCConfigWord
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.runOnUiThread

class RecordResultCallback(
    private val context: Context,
    private val indexRef: Ref.IntRef,
    private val binding: DialogShowSentenceBinding,
    private val sentences: ArrayList<Sentence>,
    private val onSelect: (Int) -> Unit,
    private val sentenceRef: Ref.ObjectRef<Sentence?>,
    private val word: VCConfigWord?,
    private val showScore: Boolean,
    private val showSubject: Boolean
) : RecordCallback {
    override fun onRecordStart(info: RecordInfo) {

    }
    override fun onRecordResult(
        info: RecordInfo,
        stInfo: RecordSTInfo?,
        result: ArrayList<*>?
    ) {
        // The scoring data is attached to the record before the record is handed to the view.
        info.setStInfo(stInfo)
        // The refresh touches views, so it is posted to the UI thread rather than run on the
        // calling thread.
        context.runOnUiThread{ refreshSentence(indexRef, info, binding, context, sentences, onSelect, sentenceRef, word, showScore, showSubject, this)
        }

    }
    private fun refreshSentence(
        inRef: Ref.IntRef, info: RecordInfo?, bind: DialogShowSentenceBinding,
        ctx: Context, list: ArrayList<Sentence>, callback: (Int) -> Unit,
        sentence: Ref.ObjectRef<Sentence?>, word: VCConfigWord?, showScore: Boolean,
        showSubject: Boolean, u: Context
    ) {
        DialogHelper2.showSentence(ctx, list, callback, bind, sentence, word, showScore,
            showSubject, inRef.element, false,info)
        // showReStart is called only after the sentence has been redrawn with the result.
        bind.showSentenceRecordLayout.showReStart()


    }
}
