/*
 * Immutable speaker-sheet state: all speakers, their male and female subsets, and the initial and
 * selected speaker ids.
 */
package speaker2

import app.dispatch2.UiState
import speaker.SpeakerItem

data class SpeakerBottomSheetViewState(
    val allSpeakerList: List<SpeakerItem>,
    val maleSpeakerList: List<SpeakerItem>,
    val femaleSpeakerList: List<SpeakerItem>,
    val initialSpeakerId: Int?,
    val selectedSpeakerId: Int?,
) : UiState
