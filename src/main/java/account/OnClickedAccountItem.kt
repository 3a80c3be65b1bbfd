/*
 * Event carrying the account settings item that the user clicked.
 */
package account

import settings.option.MediaTrack

data class OnClickedAccountItem(val accountItem: MediaTrack) : MediaState()
