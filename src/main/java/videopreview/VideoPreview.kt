package videopreview

/** A template's preview video ([path]) and whether it may be swiped (a portrait version of its own). */
data class VideoPreview(val path: String, val canSwipe: Boolean)
