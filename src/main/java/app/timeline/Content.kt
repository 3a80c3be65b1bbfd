package app.timeline

/** The media a layer row plays or shows. */
typealias Content = PlayerMarker

typealias ImageItem = Image

typealias TextItem = Text
