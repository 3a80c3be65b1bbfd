/*
 * Event carrying the settings item that a checked-state change applies to.
 */
package account

import settings.option.MediaTrack

data class OnCheckChange(val item: MediaTrack) : MediaState()
