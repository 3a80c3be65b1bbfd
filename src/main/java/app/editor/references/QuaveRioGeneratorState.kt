@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.editor.references

import app.async.ModelCapabilityChecks
import app.credits.CreditsResult
import app.invalidation.PageState
import app.speaker.SpeakerBottomSheetState
import app.upgrade.UpgradeTarget
import ai.generation.MivoViaModel
import ai.generation.FastTrackState
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import ai.generation.SupportedMediaMimeTypes
import ai.generation.VideoSource2
import com.lanrovo.core.model.obmelio.ReferenceImage
import ai.generation.VideoSource2 as PossibleAspectRatio
import ai.videoloading.LoadingProgressState
import androidx.compose.ui.text.input.TextFieldValue
import com.lanrovo.core.model.obmelio.ReferenceMusic as ReferenceAudio
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.model.obmelio.ReferenceVideo

data class QuaveRioGeneratorState(
    val userCreditState: CreditsResult?,
    val tabs: List<ReferenceTabs>,
    val referenceImages: List<ReferenceImage>,
    // References music
    val referenceMusic: List<ReferenceAudio>,
    // References videos
    val referenceVideos: List<ReferenceVideo>,

    val referenceMediaStash: ReferenceLists?,

    val voiceOver: VoiceOverState?,

    // Dialogue / lip-sync
    val isZenreVelEnabled: Boolean,
    val zenreVelMode : ZenreVelMode,
    val zenreVelSpeech: ZenreVelSpeechState,

    val speakers: List<TTSVoiceDto>,
    val speakerBottomSheetState: SpeakerBottomSheetState,
    val isTrialLoading: Boolean,
    val isTrialPlaying: Boolean,

    val showAddMediaMenu : Boolean,

    // references tab selector state
    val referenceOption: QuaveRioSelectOption,

    // Image reference frames
    val startFrame: ReferenceImage?,
    val endFrame: ReferenceImage?,

    // Input prompt State
    val inputPromptValue: TextFieldValue,
    val promptInputMaxLimit: Int,

    val selectedModel: MivoViaModel?,
    val imageIsProcessing: Boolean,
    val generateIsActive: Boolean,
    val selectedOption: QuaveRioOptions?,
    val selectedQuality: QuaveRioQuality?,
    val loadingState: LoadingProgressState?,
    val isGeneratingDismissible: Boolean,
    val aiModels: List<MivoViaModel>,
    val selectedAspectRatio: VideoSource2?,
    val possibleAspectRatios: List<PossibleAspectRatio>?,

    // History tab state
    val showHistoryTabLoader: Boolean,
    val initialTabIndex: Int,

    // View state
    val requiredCredits: Int?,
    val isCreditsApproximate: Boolean,
    val fastTrackRequiredCredits: Int?,
    val fastTrackState: FastTrackState,
    val upgradeTarget: UpgradeTarget?,

) : PageState {

    // Prompt length as ~20 symbols per second
    fun promptMaxLength(): Int {
        // Without a selected model the limit is a fixed 280 characters.
        val currentModel = selectedModel ?: return 280
        val minSize = 1
        val temp = ArrayList<Int>()
        // 2000 is a ceiling, so with a model selected the result is never above 2000.
        temp.add(2000)
        val config1 = currentModel.capabilities.promptConfig
        if (config1 != null && !config1.isUnlimited) {
            val maxChars = config1.maxCharacters
            if (maxChars != null) temp.add(maxChars)
        }
        val videoOptions = currentModel.videoOptions
        if (videoOptions != null && videoOptions.isNotEmpty()) {
            // A longest option of 10 seconds gives (10 - 1) * 20 = 180 characters.
            val maxDuration = videoOptions.maxOf { it.duration }
            temp.add((maxDuration - 1) * 20)
        }
        // Picks the smallest candidate, so a model character cap or duration limit lowers the
        // limit.
        val longest = temp.min()
        return maxOf(minSize, longest)
    }
    val resolveReferenceOption: QuaveRioSelectOption
        get() {
            val isFirstModelFiltered = ModelCapabilityChecks.matchesFilter(
                selectedModel,
                selectedQuality,
                selectedOption
            )
            // Media stays enabled without a model; it is disabled only when the model lacks
            // multiple reference media support and matches the filter.
            val isMediaReferenceEnabled = if (selectedModel != null && selectedModel?.capabilities?.multipleReferenceMedias?.isSupported != true && isFirstModelFiltered) false else true


            val isSecondModelFiltered = ModelCapabilityChecks.matchesFilter(
                selectedModel,
                selectedQuality,
                selectedOption,
            )
            // Media falls back to StartEndFrame when disabled, and StartEndFrame falls back to
            // Media when the filter does not match; any other option is kept.
            return when {
                referenceOption == QuaveRioSelectOption.Media && !isMediaReferenceEnabled -> QuaveRioSelectOption.StartEndFrame
                referenceOption == QuaveRioSelectOption.StartEndFrame && !isSecondModelFiltered -> QuaveRioSelectOption.Media
                else -> referenceOption
            }
        }


    /**
     * Calculates the next reference order value: highest order across referenceImages, referenceMusic
     * and referenceVideos plus 1, or 0 when there are no references.
     */
    fun nextReferenceOrder(): Int {
        return (referenceImages + referenceMusic + referenceVideos)
            .maxOfOrNull { it.order }?.plus(1) ?: 0
    }

    /** Maximum number of music references allowed by the multipleReferenceMedias config, 0 if none. */
    fun maxMusicCount(): Int =
        selectedModel?.capabilities?.multipleReferenceMedias?.takeIf { it.isSupported }?.audios?.maxCount ?: 0

    /** Maximum number of video references allowed by the multipleReferenceMedias config, 0 if none. */
    fun maxVideoCount(): Int =
        selectedModel?.capabilities?.multipleReferenceMedias?.takeIf { it.isSupported }?.videos?.maxCount ?: 0

    // Uses the resolved option, so a fallback to StartEndFrame hides the music slots even if Media
    // was chosen.
    fun hasMediaMusicSlots(): Boolean = resolveReferenceOption == QuaveRioSelectOption.Media && maxMusicCount() > 0

    fun hasMediaVideoSlots(): Boolean = resolveReferenceOption == QuaveRioSelectOption.Media && maxVideoCount() > 0

    fun canAddMusic(): Boolean {
        // A per-type cap of 0 always blocks adding; the total cap is checked only after this.
        if (referenceMusic.size >= maxMusicCount()) return false
        // No total cap means only the per-type cap applies.
        val remaining = remainingReferenceSlots() ?: return true
        return remaining > 0
    }

    fun canAddVideo(): Boolean {
        if (referenceVideos.size >= maxVideoCount()) return false
        val remaining = remainingReferenceSlots() ?: return true
        return remaining > 0
    }

    /**
     * Total from multipleReferenceMedias: totalWhenMixed, else images + videos + audios.
     * Defaults to 1 when not configured or when the sum is 0.
     */
    val calculateCredits: Int
        get() {
            val config = selectedModel?.capabilities?.multipleReferenceMedias

            if (config?.isSupported == true) {
                // A configured totalWhenMixed wins even when it is 0, so the fallback to 1 applies
                // only to an empty sum.
                config.totalWhenMixed?.let { return it }

                // For example, 3 images, 2 videos and 1 audio give 6.
                val sum = (config.imagesMaxCount ?: 0) +
                        (config.videos?.maxCount ?: 0) +
                        (config.audios?.maxCount ?: 0)
                if (sum > 0) return sum
            }

            return 1
        }

    /** Remaining reference slots before hitting the total limit, or null if unlimited. */
    fun remainingReferenceSlots(): Int? {
        // Reads totalWhenMixed without checking isSupported, unlike the per-type counts.
        val max = selectedModel?.capabilities?.multipleReferenceMedias?.totalWhenMixed ?: return null
        val used = referenceImages.size + referenceMusic.size + referenceVideos.size
        // Clamped at zero: a cap of 3 with 5 references used gives 0, not -2.
        return (max - used).takeIf { it >= 0 } ?: 0
    }

    /**
     * Returns false when the start/end frame option is active, the selected model does not
     * support media resizing and a start or end frame is set.
     */
    fun isStartEndFrameValid(): Boolean {
        val isStartEndOption = resolveReferenceOption == QuaveRioSelectOption.StartEndFrame
        val mediaResizingSupported = selectedModel?.isMediaResizingSupported == true
        if (!isStartEndOption) return true
        return if (mediaResizingSupported) true
        else startFrame == null && endFrame == null
    }

    /** MIME types the selected model accepts, or the default image MIME types. */
    fun zenreVelSpeechInfo(): SupportedMediaMimeTypes =
        selectedModel?.capabilities?.supportedMediaMimeTypes
            ?: SupportedMediaMimeTypes(images = SupportedMediaMimeTypes.defaultImageMimeTypes)

    fun zenreVelText(): String {
        // The three flags are passed to toAcceptAttribute positionally in model, video, audio
        // order.
        val model = ModelCapabilityChecks.getResolvedValue(selectedModel) > 0
        val video = maxVideoCount() > 0
        val audio = maxMusicCount() > 0

        return zenreVelSpeechInfo().toAcceptAttribute(model,video,audio).orEmpty()
    }

}
