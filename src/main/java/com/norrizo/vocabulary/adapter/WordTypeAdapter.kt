/*
 * Lists vocabulary types as rows with icon, title and description. It marks the row whose id
 * equals selectedTypeId and passes a tapped type to the callback given at construction.
 */
package com.norrizo.vocabulary.adapter

import android.view.ViewGroup
import binding.ViewBindingAdapter
import com.norrizo.bean.VocabularyType
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setVisibleIf
import app.binding.WordTypeBinding as AdapterWordTypeBinding
import util.DensityUtil
import app.drawable.DrawableHelper
import util.UserPrefs

class WordTypeAdapter(
    private val clickBack: (VocabularyType) -> Unit
) : ViewBindingAdapter<AdapterWordTypeBinding>(AdapterWordTypeBinding::inflate) {

    private val types = ArrayList<VocabularyType>()
    /**
     * Compared with each type's id in bindItem; changing it does not refresh rows here, so the
     * caller must notify the adapter.
     */
    var selectedTypeId = "1"

    override fun bindItem(binding: AdapterWordTypeBinding, position: Int) {
        try {
            val data = types[position]
            binding.wordTypeIconView.loadImageOrIgnore(data.icon)
            binding.wordTypeTitleView.text = data.title ?: ""
            binding.wordTypeContentView.text = data.desc ?: ""

            binding.wordTypeSelectView.setVisibleIf(selectedTypeId == data.id)

            // The listener is set again on every bind, so a recycled row reports the type it now
            // shows.
            binding.root.setOnClickListener {
                clickBack(data)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setTypes(data: ArrayList<VocabularyType>) {
        types.clear()
        types.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindingCreated(binding: AdapterWordTypeBinding, parent: ViewGroup) {
        // Runs once per created binding, not on every bind, so the night-mode colour is read when
        // the row view is made; the radius is 13dp converted to pixels.
        binding.wordTypeContentLayout.background = DrawableHelper.roundedSolid(
            color = if (UserPrefs.isNightMode()) {
                "#1E262F"
            } else {
                "#FFFFFF"
            },
            radius = DensityUtil.dpToPx(parent.context, 13),
        )
    }
}
