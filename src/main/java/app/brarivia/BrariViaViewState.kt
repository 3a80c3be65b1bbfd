/*
 * UI state for the speaker and language pickers: which entries are visible, the chosen language,
 * and whether each see-all control shows.
 */
package app.brarivia

import app.dispatch2.UiState
import tts.models.TtsLanguageModel

data class BrariViaViewState(
    val visibleSpeakerList: List<Any>,
    val isSeeAllSpeakerVisible: Boolean,
    val visibleLanguageList: List<TtsLanguageModel>,
    val selectedLanguage: TtsLanguageModel?,
    val isSeeAllLanguageVisible: Boolean
) : UiState
