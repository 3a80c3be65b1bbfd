/*
 * Runs one of three player actions picked by kind. Kind 0 releases the ExoPlayer if one exists.
 * Kind 1 pushes the current playing state to the surface renderer's channel. Any other kind
 * applies the current timeline: it resets stale snapshot state on the video renderer, sends the
 * timeline through the renderer's channel and refreshes the audio commands, or only logs when the
 * timeline is invalid.
 */
package player.audio

import app.timeline.DownloadState
import hl0.d_2
import oi0.o_2

class PlaybackStateTask(
    private val player: RedwoodPlayer,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                player.exoPlayer?.release()
            }
            1 -> {
                val isPlaying = player.isPlaying
                // The renderer is told only when the playing state differs from the last value
                // sent, so repeated runs with no change send nothing.
                if (player.pendingPlayFlag != isPlaying) {
                    player.pendingPlayFlag = isPlaying
                    val renderer = player.surfaceRenderer
                    if (renderer != null) {
                        (renderer.channel as o_2).k(isPlaying)
                    }
                }
            }
            else -> {
                val timelineController = player.timelineController
                if (timelineController.timeline.isValid) {
                    d_2.a.b("Timeline changed:\n${timelineController.timeline}")
                    val videoRenderer = player.renderer
                    if (videoRenderer != null) {
                        val timeline = timelineController.timeline
                        val source = videoRenderer.source
                        // A dirty snapshot is paused and marked clean before the new timeline is
                        // applied.
                        if (source.isDirty) {
                            source.snapshot.pause()
                            source.isDirty = false
                        }
                        val audioLayers = timeline.audioLayers
                        if (audioLayers.isNotEmpty()) {
                            // The scan stops at the first layer that is not Ready, because one
                            // such layer is enough to clear the effects.
                            for (item in audioLayers) {
                                if (item.renderState != DownloadState.Ready) {
                                    // A layer that is not ready invalidates the cached layer effects
                                    val layerEffects = source.snapshot.layerEffects
                                    layerEffects.items.clear()
                                    layerEffects.selectedIndex = -1
                                    break
                                }
                            }
                        }
                        // Both sources are invalidated whether or not the layer effects were
                        // cleared.
                        source.actionSource.invalidate()
                        source.effectSource.invalidate()
                        (videoRenderer.channel as o_2).k(timeline)
                    }
                    // Audio commands receive the timeline even when there is no video renderer.
                    player.audioCommands.invalidate(timelineController.timeline)
                } else {
                    // With an invalid timeline nothing is pushed to the renderers or audio
                    // commands.
                    d_2.a.b("Timeline is invalid:\n${timelineController.timeline}")
                }
            }
        }
    }
}
