/*
 * Lists FAQ entries as rows showing each title; tapping a row opens WebActivity with the entry's
 * url passed under the "url" extra.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.FaqItemBinding
import com.norrizo.WebActivity
import com.norrizo.bean.FAQ

class FaqAdapter(
    ctx: Context,
    list: ArrayList<*>?
) : ExerciseAdapter2(ctx, list) {

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        // A recycled row is bound again rather than inflated, so the text and the click listener
        // are set anew on each call.
        val binding: FaqItemBinding = if (convertView == null) {
            FaqItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            FaqItemBinding.bind(convertView)
        }

        val faq = if (modelList != null) modelList!![position] as FAQ? else null

        binding.value.text = faq?.title
        // The listener captures this position's faq, so a reused view never opens the url of the
        // row it showed before.
        binding.root.setOnClickListener {
            startActivityWithExtra(
                WebActivity::class.java,
                "url",
                faq?.url.toString()
            )
        }

        return binding.root
    }
}
