/*
 * Renders language choices from "code|name" strings as rows with a checkbox, checking and
 * colouring the one whose code equals the stored language preference.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.LanguageItemBinding
import com.norrizo.comm.getColorCompat
import com.norrizo.R
import util.UserPrefs

class LanguageCheckAdapter(ctx: Context, ms: ArrayList<*>): ExerciseAdapter2(ctx, ms) {

    /**
     * Read once when the adapter is built, so a later change to the stored preference shows only
     * in a new adapter.
     */
    private var selectedLanguage = UserPrefs.getString2("LAUNAGE")

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val binding: LanguageItemBinding = if (convertView == null) {
            LanguageItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            LanguageItemBinding.bind(convertView)
        }

        // entries are "code|name"
        val info: String? = modelList?.get(position) as String?
        val s = info?.split("|")
        // For "en|English" the code is "en" and the label "English"; an entry without a '|' has no
        // second part, so get(1) throws.
        val language = s?.get(0)
        binding.checkBox.isChecked = selectedLanguage == language
        binding.name.text = s?.get(1)

        if (binding.checkBox.isChecked){
            binding.name.setTextColor(context2.getColorCompat(R.color.text_theme))
        }else{
            binding.name.setTextColor(context2.getColorCompat(R.color.txt_default))
        }

        return binding.root
    }
}
