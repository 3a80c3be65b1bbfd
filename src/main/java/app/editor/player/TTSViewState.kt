/*
 * Immutable snapshot of the text-to-speech panel: input text, speaker, speed and tone choices with
 * their option lists, credit status, generation flag and speaker or tone capability flags.
 */
package app.editor.player

import app.credits.state.CreditStatus
import app.dispatch2.UiState
import tts.models.ToneModel

data class TTSViewState(
    val text: String,
    val initialSpeakerId: Int?,
    val selectedSpeakerId: Int?,
    val selectedSpeed: Float,
    val selectedTone: ToneModel,
    val speedOptions: List<Float>,
    val creditState: CreditStatus?,
    val isGenerating: Boolean,
    val tones: List<ToneModel>,
    val hasToneSupport: Boolean,
    val isSelectedSpeakerPremium: Boolean
) : UiState
