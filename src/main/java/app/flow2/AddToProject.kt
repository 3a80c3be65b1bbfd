/*
 * State holding the finished media list plus a callback that acknowledges its delivery.
 */
package app.flow2

import app.media3.MediaItem

data class AddToProject(
    val list: List<MediaItem>,
    val ack: () -> Unit
) : MediaProcessState
