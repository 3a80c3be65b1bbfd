package mivovia.customize.mvi

import app.dispatch2.UiState
import app.model.AspectRatio
import app.model.ListState
import app.model.TemplateModel
import app.speaker.SpeakerBottomSheetState
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import videostyle.AiVideoStyle

/**
 * selectedTemplate null means AI choice. selectedMivoViaStyle null means no style is sent with the
 * parameters.
 */
internal data class MivoViaCustomizeScreenState(
    val templatesListState: ListState,
    val selectedTemplate: TemplateModel?,
    val selectedSpeaker: TTSVoiceDto?,
    val selectedRatio: AspectRatio,
    val showAspectRatio: Boolean,
    val selectedMivoViaStyle: AiVideoStyle?,
    val presetSpeakers: List<TTSVoiceDto>,
    val showLoading: Boolean,
    val speakerBottomSheetState: SpeakerBottomSheetState,
    val videMode: AiVideTypeModel
) : UiState
