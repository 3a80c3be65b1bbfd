package editor.selection

/** The media picked in a tab are given back (the tab's selection cleared). */
data object SelectionCleared
