package account

import app.timeline.MediaTrack

/**
 * Sent from init when a track's checked state differs from its stored preference.
 */
data class OnCheckChange(val item: MediaTrack) : MediaState()
