/*
 * Renders language names from "code|name" strings with no checkbox, marking the stored language
 * only by giving its name the theme colour instead of the default.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.LanguageStartItemBinding
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import util.UserPrefs

class LanguageListAdapter(ctx: Context, ms: ArrayList<*>): ExerciseAdapter2(ctx, ms) {

    /**
     * Fetched once at construction; rows compare against this copy, not the live preference.
     */
    private var selectedLanguage = UserPrefs.getString2("LAUNAGE")

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val binding: LanguageStartItemBinding = if (convertView == null) {
            LanguageStartItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            LanguageStartItemBinding.bind(convertView)
        }

        // entries are "code|name"
        val info = modelList?.get(position) as String?
        val s = info?.split("|")
        val language = s?.get(0)

        // A null entry leaves an empty label, and it matches the selected language only when that
        // preference is itself null.
        binding.name.text = s?.get(1) ?: ""

        if (selectedLanguage == language){
            binding.name.setTextColor(context2.getColorCompat(R.color.text_theme))
        }else{
            binding.name.setTextColor(context2.getColorCompat(R.color.txt_default))
        }

        return binding.root
    }
}
