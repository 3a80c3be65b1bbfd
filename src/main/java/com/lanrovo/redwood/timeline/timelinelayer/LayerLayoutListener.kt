package com.lanrovo.redwood.timeline.timelinelayer

/** Who LayerLayout tells of a tapped layer item (-1: a tap beside the items, which clears the selection). */
fun interface LayerLayoutListener {
    fun onItemClick(itemId: Int)
}
