/*
 * Holds the immutable state that each PromptAction receives and replaces with a modified copy. It
 * serves as a PageState. Actions read some fields to write others: the extra-scenes duration feeds
 * duration or selectionEndMs, depending on isMusicClip. A chosen speaker feeds selectedSpeaker and
 * may also add to speakers.
 */
package app.genai3

import ai.generation.MivoViaModel
import ai.generation.QuaveRioQuality
import ai.generation.VideoSource2
import app.credits.CreditsResult
import app.genai2.LaneCosts
import app.genai2.PricePeriod
import app.genai2.RenderMode
import app.invalidation.PageState
import app.speaker2.SpeakerBottomSheetState
import app.caldaza.MediaUtils
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.core.models.TTSVoiceDto

/**
 * duration is written only for clips that are not music. Music clips instead get selectionEndMs,
 * which is computed from selectionStartMs and stays unchanged while the start is null. The
 * speakers list can grow when a speaker that is not yet listed is selected.
 */
data class GenTordeVanState(
    val videoModels: List<MivoViaModel>,
    val selectedVideoModel: MivoViaModel?,
    val selectedStyle: GenAIStyleItem?,
    val aspectRatios: List<VideoSource2>,
    val selectedAspectRatio: VideoSource2,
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
    val voiceOverType: GenAiVoiceOverType,
    val generatingProgressState: GeneratingProgressState?,
    val selectedQuality: QuaveRioQuality?,
    val hasSubscription: Boolean?,
    val selectedGenerationMode: GenerationMode?,
    val selectedPricingState: GenAIPricingState?,
    val isPriorityAvailable: Boolean,
    val generationModes: List<GenerationMode>,
    val generatorButtons: List<GeneratorButtonState>,
    val useWebSearch: Boolean,
    val selectedVideoTypeCode: String?,
    val renderModesActive: Boolean,
    val selectedRenderMode: RenderMode,
    val laneCosts: LaneCosts?,
    val loadState: PricePeriod,
    val isScheduling: Boolean
) : PageState {
    companion object {
        /**
         * Parses the ratio strings 9:16 and 16:9 through MediaUtils.parseAspectRatio once, when
         * the companion is initialized.
         */
        val DEFAULT_ASPECT_RATIOS = listOf(
            MediaUtils.parseAspectRatio("9:16"),
            MediaUtils.parseAspectRatio("16:9")
        )
    }
}
