/*
 * Shows each VipCourseItem of the list as a row whose image view gets the item's icon through
 * loadImageOrIgnore, and the row count follows the list's size.
 */
package com.norrizo.guide.adapter

import binding.ViewBindingAdapter
import com.norrizo.bean.VipCourseItem
import com.norrizo.comm.loadImageOrIgnore
import app.binding.PlanCollegeItemBinding as AdapterPlanCollegeBinding

class CollegeAdapter(private val list: ArrayList<VipCourseItem>) :
    ViewBindingAdapter<AdapterPlanCollegeBinding>(AdapterPlanCollegeBinding::inflate) {

    override fun bindItem(binding: AdapterPlanCollegeBinding, position: Int) {
        // The list is held by reference, so later changes to it are read at the next bind.
        val item = list[position]
        binding.imageView.loadImageOrIgnore(item.icon)
    }

    override fun getItemCount(): Int = list.size
}
