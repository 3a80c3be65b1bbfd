package actions

import app.actions2.NavigationEvent

/** The app-level effect that opens the media picker (MediaSelectionActivity) to start a video from media. */
data object OpenMediaSelection : NavigationEvent()
