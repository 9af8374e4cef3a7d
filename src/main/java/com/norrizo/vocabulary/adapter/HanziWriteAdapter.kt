/*
 * Shows the characters of a word in a row, drawing the one at selectedPosition with an orange icon
 * and text and the others in gray. Tapping a character's text reports the view and position to the
 * OnItemClickListener. The caller moves the highlight by passing a new position and list to
 * updateModels, which redraws every row.
 */
package com.norrizo.vocabulary.adapter

import android.content.Context
import android.view.View
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.WordCharacter
import com.norrizo.comm.getColorCompat
import app.binding.HanziWriteBinding as AdapterHanziWriteBinding
import java.util.ArrayList

class HanziWriteAdapter(private var selectedPosition: Int, private val context: Context, private var models: ArrayList<WordCharacter>) : ViewBindingAdapter<AdapterHanziWriteBinding>(AdapterHanziWriteBinding::inflate) {

  /**
   * Resolved once from the context at construction and reused by every bind.
   */
  private val orangeColor = context.getColorCompat(R.color.text_hanzi_orange)

  private val grayColor = context.getColorCompat(R.color.text_hanzi_gray)

  interface OnItemClickListener {
    fun onClick(view: View, position: Int)
  }

  private var listener: OnItemClickListener? = null

  override fun bindItem(binding: AdapterHanziWriteBinding, position: Int) {
    bind(binding, position)
  }

  private fun bind(binding: AdapterHanziWriteBinding, position: Int) {
    if (position == selectedPosition) {
      binding.image.setImageResource(R.mipmap.icon_mi_orange)
      binding.value.setTextColor(orangeColor)
    } else {
      binding.image.setImageResource(R.mipmap.icon_mi_gray)
      binding.value.setTextColor(grayColor)
    }

    binding.value.text = models[position].text

    // Only the text view is clickable, and the tap does not change selectedPosition itself; the
    // highlight moves only through updateModels.
    binding.value.setOnClickListener {
      listener?.onClick(it, position)
    }
  }

  fun setListener(listener: OnItemClickListener) {
    this.listener = listener
  }

  fun updateModels(selectedPosition: Int, models: ArrayList<WordCharacter>) {
    this.selectedPosition = selectedPosition
    // Keeps a reference to the caller's list instead of copying it, so later changes to that list
    // appear on the next bind.
    this.models = models
    notifyDataSetChanged()
  }
  override fun getItemCount(): Int {
    return models.size
  }
}
