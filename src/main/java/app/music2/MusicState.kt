/*
 * Immutable snapshot of the music screen, holding player state, the sound list, volume, flags for
 * sound effects, equalizer, user sounds, single voiceover and subscription, and an optional
 * project id.
 */
package app.music2

import app.videoeditor.model.SoundsPlayerState
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume

data class MusicState(
    val exoPlayerState: ExoPlayerState,
    val soundsScreenState: SoundsScreenState?,
    val soundsPlayerState: SoundsPlayerState,
    val volume: Volume,
    val hasSfx: Boolean,
    val muteSfx: Boolean,
    val isEqualizer: Boolean,
    val userSoundsAvailable: Boolean,
    val isSingleVoiceover: Boolean,
    val hasSubscription: Boolean,
    val projectId: Long?,
)
