package util

import android.content.Context
import android.widget.LinearLayout
import com.norrizo.comm.initPinyinVocLayout

/**
 * Sentence layouts of the word screens with the studied word highlighted: comm's initPinyinVocLayout
 * under the names their callers use. A text of "汉字^hàn zì" lays the pinyin over the characters.
 */
fun Context.addVocabularyViewsCore(container: LinearLayout, text: String, highlightKey: String, pyKey: String?, isAnalysis: Boolean) =
    initPinyinVocLayout(this, container, text, highlightKey, pyKey, isAnalysis)

@JvmName("addVocabularyViewsDefaultOn")
fun Context.addVocabularyViewsDefault(container: LinearLayout, text: String, highlightKey: String, pyKey: String?, isAnalysis: Boolean) =
    addVocabularyViewsCore(container, text, highlightKey, pyKey, isAnalysis)

fun addVocabularyViewsDefault(context: Context?, container: LinearLayout, text: String, highlightKey: String, pyKey: String?, isAnalysis: Boolean) {
    context?.addVocabularyViewsCore(container, text, highlightKey, pyKey, isAnalysis)
}

/** audioEnabled is taken as the sentence pages pass it; the word layout itself plays nothing. */
fun Context.addVocabularyViews(container: LinearLayout, text: String, highlightKey: String, pageKey: String?, adapter: Boolean, audioEnabled: Boolean? = null) =
    addVocabularyViewsCore(container, text, highlightKey, pageKey, adapter)
