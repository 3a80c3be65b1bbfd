package app.timeline2

/** The layer drag listener's name for how a layer item is dragged (LayerLayout's DragMode). */
typealias ItemSelector = com.lanrovo.redwood.timeline.timelinelayer.DragMode
