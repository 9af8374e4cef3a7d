/*
 * Fills plain vocabulary list rows. It reuses the row view handed back when there is one and
 * inflates a new binding otherwise, then writes the entry's text, pinyin, translation and prop.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.VocabularyListItemBinding
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.setTextOrHide

class VocabularyWordAdapter(ctx: Context, list: ArrayList<VocabularyGrammar>) : ExerciseAdapter2(ctx, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (if (convertView == null) {
            LayoutInflater.from(parent.context)
                    .let { inflater -> VocabularyListItemBinding.inflate(inflater) }
        } else {
            VocabularyListItemBinding.bind(convertView)
        }).also { binding ->
            (modelList?.get(position) as? VocabularyGrammar).also { model ->
                binding.value.text = model?.text ?: ""
                // A missing entry leaves the value, pinyin and msg views empty rather than showing
                // stale text from the reused row.
                binding.pinyin.text = model?.pinyin ?: ""
                // Only the translation text goes here; prop gets its own view through
                // setTextOrHide.
                binding.msg.text = model?.trans?.text ?: ""
                binding.prop.setTextOrHide(model?.prop)
            }
        }.root
    }
}
