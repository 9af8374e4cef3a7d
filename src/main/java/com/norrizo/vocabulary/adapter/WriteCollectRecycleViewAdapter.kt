/*
 * Shows collected characters, each with a checkbox that appears only in selection mode and keeps
 * its state on the WordCharacter. A long press turns on selection mode and tells the hosting
 * activity. A plain tap either toggles the checkbox or passes the position to the activity's
 * onItemClick.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import android.view.View
import binding.ViewBindingAdapter
import com.norrizo.bean.WordCharacter
import app.binding.WriteCollectBinding2 as AdapterWriteCollectBinding
import com.norrizo.vocabulary.WriteCollectActivity
import com.norrizo.vocabulary.WriteCollectSearchActivity
import util.AnalyticsUtils

class WriteCollectRecycleViewAdapter(
    private val context: Context,
    private var models: ArrayList<WordCharacter>
) : ViewBindingAdapter<AdapterWriteCollectBinding>(AdapterWriteCollectBinding::inflate) {

    private var inSelectionMode = false

    override fun bindItem(binding: AdapterWriteCollectBinding, position: Int) {
        val character = models[position]
        binding.value.text = character.text

        // Set before isChecked is assigned below, so a recycled row writes into the character it
        // now shows, not the one it showed before.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            character.isChecked = isChecked
        }

        if (inSelectionMode) {
            binding.checkBox.visibility = View.VISIBLE
            binding.checkBox.isChecked = character.isChecked
        } else {
            binding.checkBox.visibility = View.GONE
        }

        // A long press switches the list into selection mode.
        binding.root.setOnLongClickListener {
            // This does not rebind rows, so checkboxes appear only after the list is redrawn.
            inSelectionMode = true
            if (context is WriteCollectActivity) {
                context.showActionBar()
            } else {
                (context as? WriteCollectSearchActivity)?.refresh()
            }

            // Returning true consumes the long press, so no click fires with it.
            true
        }

        binding.root.setOnClickListener {
            if (inSelectionMode) {
                // The toggle goes through the listener above, which copies the new state into the
                // character.
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            } else {
                if (context is WriteCollectActivity) {
                    AnalyticsUtils.logAnalyticsEvent(context, "um_write_collect_item_click")
                    (context as? WriteCollectActivity)?.onItemClick(position)
                } else {
                    AnalyticsUtils.logAnalyticsEvent(context, "um_write_collect_item_search_click")
                    (context as? WriteCollectSearchActivity)?.onItemClick(position)
                }
            }
        }
    }

    /**
     * Only stores the flag; rows keep their current look until the adapter is notified.
     */
    fun setSelectionMode(inSelectionMode: Boolean) {
        this.inSelectionMode = inSelectionMode
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
