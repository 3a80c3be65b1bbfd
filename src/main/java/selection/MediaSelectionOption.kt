package selection

/** The editor's name for the media picker's option (what it opens for). */
typealias MediaSelectionOption = app.media.selection.MediaPickerState
