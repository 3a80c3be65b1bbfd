package app.upgrade

import app.speaker.SelectedSpeakerItemState
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.feature.tts.model.UpgradeOption
import tts.models.ToneModel

/**
 * The text-to-speech screen's state (TtsScreen): the text, the speakers (null while they load) and
 * the selected one with its sample's playback, the speeds, the tones (shown for a speaker that
 * supports them) and the instruction, the user's text-to-speech minutes and what to offer when
 * they run low, and whether speech is being made.
 */
data class TtsViewState(
    val text: String,
    val speakers: List<TTSVoiceDto>? = null,
    val selectedSpeaker: SelectedSpeakerItemState? = null,
    val speeds: List<Float> = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f),
    val selectedSpeed: Float = 1.0f,
    val tones: List<ToneModel> = emptyList(),
    val selectedTone: ToneModel? = null,
    val instruction: String = "",
    val isToneOptionsVisible: Boolean = false,
    val credits: TtsCredits? = null,
    val isGenerating: Boolean = false,
    val isBackHandlerEnabled: Boolean = true,
)

/**
 * The user's text-to-speech credit (seconds of speech), as the bottom bar tells it: the message's
 * text (a string with its minutes) and the action offered, if any.
 */
data class TtsCredits(val seconds: Double, val message: Int, val minutes: Int?, val action: UpgradeOption?)
