package app.media.ui2

/** The main track's name (MainTrackView) for an item's AI-generation state (AiContext.status). */
typealias MediaUtilsKt = app.templates2.UiUtils
