package account

import app.timeline.MediaTrack

/**
 * Event carrying one MediaTrack; equality and hashing come from the data class.
 */
data class OnClickedAccountItem(val accountItem: MediaTrack) : MediaState()
