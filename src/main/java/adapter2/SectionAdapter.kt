/*
 * Shows each section as a titled row with a nested list of its items. Every bind builds a fresh
 * PracticeSectionAdapter from the section's items, the shared titleName and the row position, so a
 * recycled row never keeps another section's items.
 */
package adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.AdapterPracticeMainBinding
import com.norrizo.bean.Section

class SectionAdapter(
    ctx: Context,
    list: ArrayList<Section>?,
    private val titleName: String
) : ExerciseAdapter2(ctx, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let {
            AdapterPracticeMainBinding.bind(it)
        } ?: AdapterPracticeMainBinding.inflate(LayoutInflater.from(parent.context))

        // The section may be null, and the nested adapter then receives null items.
        val section:Section? = modelList?.get(position) as Section?
        binding.practiceMainTitle.text = section?.name

        binding.listView.adapter = PracticeSectionAdapter(
            context2,
            section?.items,
            titleName,
            position
        )
        return binding.root
    }
}
