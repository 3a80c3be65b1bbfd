/*
 * Immutable UI state for the generator, holding the choices of model, style, aspect ratio,
 * duration, music trim, speaker, voiceover, quality, generation mode and pricing, plus credits,
 * subscription and button states. Actions such as UpdateSpeakers and UpdateTrimSelection never
 * mutate it: each reduce builds a new value with copy and returns it with an optional
 * GeneratorEvent. Many fields are nullable, so null stands for nothing chosen or not yet loaded.
 */
package app.genai.generator

import app.ai.MivoViaModel
import app.ai.AspectRatio
import app.ai.QuaveRioQuality
import app.aspect.parseAspectRatio
import app.credits.model.CreditsResult
import app.speaker.SpeakerBottomSheetState
import app.dispatch2.UiState
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.models.TTSVoiceDto

data class GenTordeVanState(
    val videoModels: List<MivoViaModel>,
    val selectedVideoModel: MivoViaModel?,
    val selectedStyle: GenAIStyleItem?,
    val aspectRatios: List<AspectRatio>,
    val selectedAspectRatio: AspectRatio,
    val duration: Int?,
    val isMusicClip: Boolean,
    val referenceMusic: ReferenceMusic?,
    val selectionStartMs: Long?,
    val selectionEndMs: Long?,
    val extraScenesDuration: Int?,
    val userCreditState: CreditsResult?,
    val selectedSpeaker: TTSVoiceDto?,
    val speakers: List<TTSVoiceDto>,
    val speakerBottomSheetState: SpeakerBottomSheetState,
    val includeVoiceover: Boolean,
    val generatingProgressState: LayoutScope?,
    val selectedQuality: QuaveRioQuality?,
    val hasSubscription: Boolean?,
    val selectedGenerationMode: GenerationMode?,
    val selectedPricingState: GenAIPricingState?,
    val isPriorityAvailable: Boolean,
    val generationModes: List<GenerationMode>,
    val generatorButtons: List<GeneratorButtonState>
) : UiState {
    companion object {
        /**
         * Parsed once when the companion initializes, giving portrait 9:16 first and landscape
         * 16:9 second.
         */
        val ASPECT_RATIOS = mutableListOf<AspectRatio>(
            "9:16".parseAspectRatio(),
            "16:9".parseAspectRatio(),
        )
    }
}
