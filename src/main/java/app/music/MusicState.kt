/*
 * Immutable snapshot of the music screen: player and sounds states, volume, sound-effect and
 * voiceover flags, subscription status, and an optional project id.
 */
package app.music

import app.sounds.SoundsPlayerState
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume

data class MusicState(val exoPlayerState: PlayerState, val soundsScreenState: SoundsScreenState?, val soundsPlayerState: SoundsPlayerState, val volume: Volume, val hasSfx: Boolean, val muteSfx: Boolean, val isEqualizer: Boolean, val userSoundsAvailable: Boolean, val isSingleVoiceover: Boolean, val hasSubscription: Boolean, val projectId: Long?)
