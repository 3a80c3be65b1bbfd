package app.window

/** The layer drag listener's name for TimelineView's listener on its layer rows. */
typealias ImageCropCallback = app.timelineview.TimelineViewLayerListener
