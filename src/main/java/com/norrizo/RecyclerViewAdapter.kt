/*
 * Fills a list with 50 gray text rows numbered from 1, each row a bare TextView created in code
 * without inflating a layout.
 */
package com.norrizo

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {
    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TextView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.setBackgroundColor(Color.GRAY);
        // The height is in pixels. For example, position 0 displays ======1=======.
        holder.textView.height = 100
        holder.textView.text = "======" + (position + 1) + "======="
    }

    override fun getItemCount(): Int {
        return 50
    }
}
