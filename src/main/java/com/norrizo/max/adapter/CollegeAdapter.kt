/*
 * Binds a list of course items to recycler rows and loads each item's icon into the row image.
 */
package com.norrizo.max.adapter

import android.content.Context
import binding.ViewBindingAdapter
import com.norrizo.bean.VipCourseItem
import com.norrizo.comm.loadImageOrIgnore
import app.binding.AdapterCollegeBinding

class CollegeAdapter(
    private var context: Context,
    private val items: ArrayList<*>
) : ViewBindingAdapter<AdapterCollegeBinding>(
    AdapterCollegeBinding::inflate
) {
    override fun bindItem(binding: AdapterCollegeBinding, position: Int) {
        try {
            // The list is untyped, so an entry that is not a VipCourseItem throws here and the
            // catch logs it. That row is then left with whatever image it had before.
            val model = items[position] as VipCourseItem
            binding.icon.loadImageOrIgnore(model.icon)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

}
