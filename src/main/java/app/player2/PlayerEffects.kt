/*
 * Supplies the bodies of several Compose effects as one function object, chosen by kind. Kinds 0,
 * 1 and any other value register a listener that writes voiceState on the player and return a
 * DisposeAction holding the player and that listener. Kind 2 handles a tap on a voice speaker,
 * either pausing it or loading that speaker's sample.
 */
package app.player2

import app.playback.events.j0_2
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.quaverio.ui.DisposeAction
import app.media.PlayerState
import app.playback.PlaybackStateListener
import app.player3.PlayerStateListener
import app.speaker2.SelectedSpeakerItemState
import com.lanrovo.core.models.TTSVoiceDto

class PlayerEffects(
    @JvmField val player: ExoPlayer,
    @JvmField val voiceState: MutableState<*>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val listener = PlaybackStateListener(1, voiceState)
                player.q0(listener)
                DisposeAction(player, 9, listener)
            }
            1 -> {
                val listener = PlayerStateListener(voiceState, 0)
                player.q0(listener)
                DisposeAction(player, 12, listener)
            }
            2 -> {
                val speaker = o as TTSVoiceDto?
                val selectedSpeakerState = voiceState.value as SelectedSpeakerItemState?
                var selectedValue: SelectedSpeakerItemState? = null
                // This is also true when both the current selection and the tapped speaker are
                // null.
                val sameSpeaker = selectedSpeakerState?.speaker == speaker
                // Tapping the speaker that is already playing pauses it; anything else loads the new sample.
                if (sameSpeaker && (voiceState.value as SelectedSpeakerItemState?)?.playingState == PlayerState.PLAYING) {
                    // The selection state object is left unchanged on this path.
                    player.pause()
                } else {
                    // A paused or loading selection of the same speaker also lands here and has
                    // its sample set again. A null speaker skips loading, and the assignment below
                    // clears the selection; e.g. a null tap with nothing selected ends with
                    // voiceState null.
                    if (speaker != null) {
                        selectedValue = SelectedSpeakerItemState(speaker, PlayerState.LOADING)
                        player.G0(j0_2.c(speaker.sample))
                        player.b()
                        player.s0()
                    }
                    (voiceState as MutableState<SelectedSpeakerItemState?>).value = selectedValue
                }
                Unit
            }
            else -> {
                val listener = PlayerStateListener(voiceState, 1)
                player.q0(listener)
                DisposeAction(player, 14, listener)
            }
        }
    }
}
