package app.timeline

/** The main track's name (MainTrackItem.isRenderable) for an item whose AI media is being generated. */
typealias GeneratingItem = Generating
