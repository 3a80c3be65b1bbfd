package com.lanrovo.redwood.timeline.timelinelayer

/** How a layer item is being dragged: by an edge (trim) or as a whole (move). */
enum class DragMode {
    Trim,
    Move,
}
