/*
 * Immutable page state for the text-to-speech screen, holding the input text, speaker, speed and
 * tone choices, credit data and generation progress.
 */
package app.upgrade

import app.invalidation.PageState
import app.tone.Tone
import app.util6.AppUtils

data class TTSViewState(val text: String, val initialSpeakerId: Int?, val selectedSpeakerId: Int?, val selectedSpeed: Float, val selectedTone: Tone, val speedOptions: List<Any?>, val creditState: AppUtils?, val isGenerating: Boolean, val tones: List<Any?>, val hasToneSupport: Boolean, val isSelectedSpeakerPremium: Boolean) : PageState
