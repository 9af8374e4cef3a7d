/*
 * Shows review sections as cards in a RecyclerView list built on ViewBindingAdapter, one
 * ReviewModel per row. bindItem picks each card's colour, accuracy message and three-star rating
 * from its model. A row click opens SectionStartActivity with that section's identifiers in a
 * Bundle. Delayed models get their own colour and label and ignore clicks. Items are appended with
 * addItems or swapped wholesale with replaceItems, and both refresh the whole list.
 */
package com.norrizo.passhsk.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.ReviewModel
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import app.binding.ReviewBinding as AdapterReviewBinding
import com.norrizo.passhsk.SectionStartActivity

/**
 * Rows come from an internal list that only addItems and replaceItems change; getItemCount() reports its
 * size.
 */
class ReviewAdapter(private val context: Context, private val itemHeight:Int): ViewBindingAdapter<AdapterReviewBinding>(AdapterReviewBinding::inflate) {
    /**
     * Card colours and the accuracy format string are resolved once from the Context at
     * construction, not on every bind.
     */
    private val normalColor = context.getColorCompat(R.color.bg)
    private val delayedColor = context.getColorCompat(R.color.review_delayed)
    private val reviewMessageFormat = context.getString(R.string.bng_review_message2)
    private val items = arrayListOf<ReviewModel>()
    fun addItems(newItems: ArrayList<ReviewModel>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Runs once per created view, so every row's firstItem gets the same fixed height; bindItem
     * only decides whether it is shown, which happens just at position 0.
     */
    override fun onBindingCreated(binding: AdapterReviewBinding, parent: ViewGroup) {
        binding.firstItem.layoutParams.height = itemHeight
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: AdapterReviewBinding, position: Int) {
        if (position == 0) {
            binding.firstItem.show2()
        }else {
            binding.firstItem.setGone()
        }

        val item = items[position]
        binding.title.text = item.title
        if (item.badge > 0){
            binding.reviewMessage.show2()
        }else{
            binding.reviewMessage.setGone()
        }
        // Delayed rows show their delayedLabel instead of an accuracy and hide all three stars;
        // the same flag also makes onItemClick do nothing for them.
        if (item.delayed) {
            binding.cardView.setCardBackgroundColor(delayedColor)
            binding.messageFormat.setTextOrHide(item.delayedLabel)
            binding.start1.setGone()
            binding.start2.setGone()
            binding.start3.setGone()
        } else {
            binding.cardView.setCardBackgroundColor(normalColor)

            // A row that is not delayed but has no recorded accuracy shows neither a message nor
            // any stars.
            if (item.lastAccuracy == null) {
                binding.messageFormat.setGone()
                binding.start1.setGone()
                binding.start2.setGone()
                binding.start3.setGone()
            }else{

                binding.messageFormat.show2()
                // The raw accuracy string gets a percent sign appended before formatting, so "75"
                // is passed to the format as "75%".
                binding.messageFormat.text = java.lang.String.format(reviewMessageFormat,item.lastAccuracy+"%")
                binding.start1.show2()
                binding.start2.show2()
                binding.start3.show2()

                // Text that is not a number falls back to 0, which lands in the lowest band.
                // Example: 75 is in 60..89, giving two yellow stars and one empty; 95 gives three,
                // 40 gives one, and 20 or a negative value gives none.
                val progress = item.lastAccuracy?.toIntOrNull() ?: 0
                when{
                    progress >=90 ->{
                        binding.start1.setImageResource(R.mipmap.star_y)
                        binding.start2.setImageResource(R.mipmap.star_y)
                        binding.start3.setImageResource(R.mipmap.star_y)
                    }
                    progress in 60..89 ->{
                        binding.start1.setImageResource(R.mipmap.star_y)
                        binding.start2.setImageResource(R.mipmap.star_y)
                        binding.start3.setImageResource(R.mipmap.star_n)
                    }
                    progress in 30..59 ->{
                        binding.start1.setImageResource(R.mipmap.star_y)
                        binding.start2.setImageResource(R.mipmap.star_n)
                        binding.start3.setImageResource(R.mipmap.star_n)
                    }
                    progress <30 ->{
                        binding.start1.setImageResource(R.mipmap.star_n)
                        binding.start2.setImageResource(R.mipmap.star_n)
                        binding.start3.setImageResource(R.mipmap.star_n)
                    }
                }



            }
        }

        // The listener captures this bind's item, so a recycled view that is bound again clicks
        // through to its new model.
        binding.root.setOnClickListener { view ->
            onItemClick(item, this, view)
        }
    }

    /**
     * Builds the Bundle that SectionStartActivity receives; isReview is always true, and
     * highAccuracy is added only when the model has one.
     */
    private fun onItemClick(item: ReviewModel, adapter: ReviewAdapter, view: View) {
        if (!item.delayed) {
            val bundle = Bundle()
            bundle.putBoolean("isReview",true)
            bundle.putString("task_id", item.taskId)
            bundle.putString("lid", item.lessonId)
            bundle.putString("data_ver",item.data_ver)
            bundle.putString("sectionTitle",item.title)
            item.highAccuracy?.let {
                bundle.putString("highAccuracy",item.highAccuracy)
            }
            adapter.context.startActivityWithBundle(SectionStartActivity::class.java,bundle)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: ArrayList<ReviewModel>) {
        // Clearing first and then reusing addItems means one notifyDataSetChanged() call covers
        // the whole swap.
        items.clear()
        addItems(newItems)
    }



}
