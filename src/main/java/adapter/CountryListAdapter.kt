/*
 * Lists country entries grouped into sections, where a section is the char code of the first
 * character of an entry's uppercased sort key. getView asks getSectionForPosition for a row's
 * section and then getPositionForSection for the first row of that section. It shows the letter
 * header and divider only when that first row is the row itself, so each letter gets one header.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import app.base.ExerciseAdapter2
import app.binding.CountryItemBinding
import app.contact.ContactEntry as CountrySortModel
import java.util.Locale

class CountryListAdapter(ctx: Context, list: ArrayList<*>) : ExerciseAdapter2(ctx, list), SectionIndexer {
    override fun getSections(): Array<Any?>? {
        return null
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val binding = view?.let {
            CountryItemBinding.bind(it)
        } ?: CountryItemBinding.inflate(LayoutInflater.from(parent.context))

        // Any failure is printed, and the row is still returned with whatever a recycled view
        // showed last. Failures include a null or empty sortKey and an element that is not a
        // ContactEntry.
        try {
            val contact = modelList?.get(i) as CountrySortModel

            binding.name.text = contact.contactId

            val sectionIndex = getSectionForPosition(i)

            // Example with sortKeys A, A, B: row 1 has section 65, whose first row is 0, so its
            // header is hidden. Row 2 has section 66, first found at row 2, so its header shows.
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
     * The section is the char code of sortKey's uppercased first character, e.g. "B..." or "b..."
     * gives 66. A null sortKey throws.
     */
    override fun getSectionForPosition(i: Int): Int {
        return (modelList?.get(i) as CountrySortModel?)?.sortKey?.uppercase(Locale.CHINESE)?.get(0)?.code!!
    }

    override fun getPositionForSection(i: Int): Int {
        // Section 42 always maps to row 0. Any other section scans rows in order and returns the
        // first match, or -1 if none matches, so each call can take a full pass over the list.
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
