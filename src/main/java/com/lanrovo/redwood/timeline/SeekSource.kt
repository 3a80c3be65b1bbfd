package com.lanrovo.redwood.timeline

/**
 * Where a TimelineView seek comes from: the user scrolling it, the player's position, or a zoom
 * that keeps the caret in place.
 */
enum class SeekSource {
    Scroll,
    Player,
    Scale,
}
