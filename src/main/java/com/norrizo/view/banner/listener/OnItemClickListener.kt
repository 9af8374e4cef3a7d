package com.norrizo.view.banner.listener

/** A tap on the banner page at position. */
fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
