/*
 * Intent asking for the given playback media to be prepared.
 */
package previewvideo

import playback.PlaybackMedia

data class PrepareMedia(val mediaItem: PlaybackMedia) : PreviewVideoIntent()
