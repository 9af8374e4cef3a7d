/*
 * Shows the same sectioned country list, and draws in the theme colour the entry whose displayName
 * equals the stored local_language_id. getSectionForPosition gives the char code of a sort key's
 * uppercased first character, and getPositionForSection gives the first row with that code.
 * getView shows the header only on that first row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import app.base.ExerciseAdapter2
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import app.binding.CountryItemBinding
import app.contact.ContactEntry as CountrySortModel
import java.util.Locale
import util.UserPrefs

class LocalizedCountryAdapter(ctx: Context, list: ArrayList<*>) : ExerciseAdapter2(ctx, list), SectionIndexer {

    /**
     * Read once when the adapter is built, so a later change to this preference is not seen by
     * this adapter.
     */
    private val localLanguageId = UserPrefs.getString2("local_language_id")

    override fun getSections(): Array<Any?>? {
        return null
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val binding = view?.let {
            CountryItemBinding.bind(it)
        } ?: CountryItemBinding.inflate(LayoutInflater.from(parent.context))

        // Failures are printed, and the row keeps whatever a recycled view showed last.
        try {
            val contact = modelList?.get(i) as CountrySortModel

            // Both branches set a colour, so a recycled row never keeps the highlight from an
            // earlier entry.
            if (contact.displayName == localLanguageId) {
                binding.name.setTextColor(context2.getColorCompat(R.color.text_theme))
            } else {
                binding.name.setTextColor(context2.getColorCompat(R.color.txt_default))
            }

            binding.name.text = contact.contactId

            val sectionIndex = getSectionForPosition(i)

            // Example with sortKeys C, C, D: only rows 0 and 2 show a header.
            if (i == getPositionForSection(sectionIndex)) {
                binding.tagView.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.tagView.text = contact.sortKey
            } else {
                binding.tagView.visibility = View.GONE
                binding.line.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return binding.root
    }

    /**
     * Char code of sortKey's uppercased first character. A null sortKey throws, which getView
     * catches.
     */
    override fun getSectionForPosition(i: Int): Int {
        return (modelList?.get(i) as CountrySortModel?)?.sortKey?.uppercase(Locale.CHINESE)?.get(0)?.code!!
    }

    override fun getPositionForSection(i: Int): Int {
        // Section 42 always maps to row 0. Others scan for the first matching row and give -1 if
        // there is none. As a result, a sortKey starting with an asterisk gets a header only when
        // it sits at row 0.
        return when (i) {
            // '*' section
            42 -> {
                0
            }
            else -> {
                var index = -1

                for (j in 0 until count) {
                    val sortKey = (modelList?.get(j) as CountrySortModel).sortKey!!.uppercase(Locale.CHINESE)

                    if (sortKey[0].code == i) {
                        index = j

                        break
                    }
                }

                index
            }
        }
    }
}
