package com.lanrovo.redwood.timeline

/** One action of the timeline's context menu for an item: shown enabled or not, its icon, what it does. */
data class ContextMenuItem(
    val enabled: Boolean,
    val icon: Int,
    val action: () -> Unit,
)
