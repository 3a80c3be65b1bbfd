package quaverio

import ai.generation.AutoRatio
import ai.generation.FastTrackConfig
import ai.generation.FastTrackState
import ai.generation.FirstAndLastFrameSupport
import ai.generation.FrameSupportCondition
import ai.generation.InputVoiceOver
import ai.generation.MivoViaModel
import ai.generation.MivoViaModelCapabilities
import ai.generation.MivoViaModelDefaultValues
import ai.generation.MultipleReferenceMedias
import ai.generation.PromptConfig
import ai.generation.QuaveRioCalculatedQuality
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import ai.generation.Ratio
import ai.generation.SupportedMediaMimeTypes
import ai.generation.VideoSource2
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.GenerationFailureReason
import app.ai.ItemStatus
import app.ai.QuaveRioItemModel
import app.ai.reference.VoiceSelectEvent
import app.coroutines4.AddItemAction
import app.editor.references.AddFrame
import app.editor.references.ChangePromptInputValue
import app.editor.references.EditAction
import app.editor.references.QuaveRioGeneratorState
import app.editor.references.QuaveRioSelectOption
import app.editor.references.ReferenceTabs
import app.editor.references.SelectReferenceOption
import app.editor.references.UpdateAIModels
import app.editor.references.UpdateSelectedAspectRatio
import app.editor.references.UpdateSelectedModel
import app.editor.references.UpdateSelectedOption
import app.editor.references.UpdateSelectedQuality
import app.editor.references.ZenreVelMode
import app.editor.references.ZenreVelSpeechState
import app.galvavo.MivoViaModelApi
import app.quaverio.GenerateQuaveRioAction
import app.quaverio.QuaveRioRepository
import app.speaker.SpeakerBottomSheetState
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.model.obmelio.AIModelValue
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediaItemDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import text.LiteralText

/** What a Generate came to: a clip being made, the clip made, or why none was. */
data class QuaveRioGeneration(
    val isGenerating: Boolean = false,
    val clip: QuaveRioItemModel? = null,
    val showLowCredits: Boolean = false,
    val errorMessage: String? = null,
)

/**
 * The image-to-video screen's view model (the tree's quaverio.QuaveRioViewModel and its MVI parts
 * name classes the tree does not hold and stay out): the choices live in the tree's generator state
 * (app.editor.references.QuaveRioGeneratorState), changed by its actions' reduce. It loads the AI
 * video models of the generator (ai-video-components/models of its origin) with their lengths and
 * qualities and picks the default model's default length and quality, as the tree's model handler
 * does; in the Animate mode the picture being animated is the clip's first frame and its prompt the
 * prompt. Generate runs the tree's GenerateQuaveRioAction over its repository (app.quaverio): the
 * clip given is handed on (AddItemAction), which this view model follows until it is made
 * (the repository's fetchVideoItem). A refusal for credits (the generator's reason: not enough
 * credits, or forbidden) asks for a refill, which opens the paywall.
 */
class QuaveRioGeneratorViewModel(
    val mode: QuaveRioMode,
    private val repository: QuaveRioRepository,
    private val modelApi: MivoViaModelApi,
) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState())
    val state: StateFlow<QuaveRioGeneratorState> = mutableState.asStateFlow()

    private val mutableGeneration = MutableStateFlow(QuaveRioGeneration())
    val generation: StateFlow<QuaveRioGeneration> = mutableGeneration.asStateFlow()

    init {
        viewModelScope.launch {
            repository.eventChannel.events.collect { event -> if (event is AddItemAction) follow(event.item) }
        }
        viewModelScope.launch { loadModels() }
        (mode as? QuaveRioMode.Animate)?.items?.firstOrNull()?.let { item ->
            onPromptChange(item.prompt)
            val uri = Uri.parse(item.imageUrl)
            sendEvent(SelectReferenceOption(QuaveRioSelectOption.StartEndFrame))
            sendEvent(AddFrame(VoiceSelectEvent.Start, ReferenceImage(uploadedAssetId = null, uri = uri, name = uri.lastPathSegment.orEmpty(), networkPath = item.imageUrl)))
        }
    }

    /** Runs [action] through its reduce; its state becomes the state (these actions have no side effect). */
    fun sendEvent(action: EditAction) {
        mutableState.value = action.reduce(mutableState.value).first
    }

    /** The prompt, cut to the length the chosen model takes (the state's promptMaxLength). */
    fun onPromptChange(prompt: String) = sendEvent(ChangePromptInputValue(TextFieldValue(prompt.take(state.value.promptMaxLength()))))

    /** A model with its default length and quality (else its first), and the ratio kept if the model offers it. */
    fun onModelSelected(model: MivoViaModel) {
        sendEvent(UpdateSelectedModel(model))
        val option = model.defaultOption ?: model.videoOptions?.firstOrNull() ?: return
        sendEvent(UpdateSelectedOption(option))
        (model.defaultQuality?.takeIf { it in option.qualities } ?: option.qualities.firstOrNull())?.let { sendEvent(UpdateSelectedQuality(it)) }
        val ratio = state.value.selectedAspectRatio
        if (ratio != null && ratio !in aspectRatios(model)) sendEvent(UpdateSelectedAspectRatio(AutoRatio()))
    }

    /** A length, with the quality kept where the length offers it (else its first). */
    fun onOptionSelected(option: QuaveRioOptions) {
        val quality = state.value.selectedQuality?.quality
        sendEvent(UpdateSelectedOption(option))
        (option.qualities.firstOrNull { it.quality == quality } ?: option.qualities.firstOrNull())?.let { sendEvent(UpdateSelectedQuality(it)) }
    }

    fun onQualitySelected(quality: QuaveRioQuality) = sendEvent(UpdateSelectedQuality(quality))

    fun onAspectRatioSelected(ratio: VideoSource2) = sendEvent(UpdateSelectedAspectRatio(ratio))

    fun dismissLowCredits() = mutableGeneration.update { it.copy(showLowCredits = false) }

    fun generate(): Job = viewModelScope.launch {
        val current = state.value
        mutableGeneration.value = QuaveRioGeneration(isGenerating = true)
        // The picture being animated goes as the clip's first frame.
        val medias = current.startFrame?.let { frame ->
            GenerateQuaveRioReferenceMediasDto(images = listOf(GenerateQuaveRioReferenceMediaItemDto(FIRST_FRAME, frame.networkPath ?: frame.uri.toString())))
        }
        val result = GenerateQuaveRioAction(
            medias, current.inputPromptValue.text, current.selectedOption?.duration, current.selectedModel,
            current.selectedAspectRatio, current.selectedQuality, mode.source.name, current.fastTrackState.enabled, repository,
        ).execute()
        if (result.data != null) return@launch
        val reason = result.errorStatus
        mutableGeneration.value = if (reason == GenerationFailureReason.INSUFFICIENT_CREDITS || reason == GenerationFailureReason.FORBIDDEN) {
            QuaveRioGeneration(showLowCredits = true)
        } else {
            QuaveRioGeneration(errorMessage = result.errorMessage.orEmpty())
        }
    }

    /** Follows the clip handed on until it is made; a failed clip says why. */
    private suspend fun follow(item: QuaveRioItemModel) {
        val clip = try {
            repository.fetchVideoItem(item.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mutableGeneration.value = QuaveRioGeneration(errorMessage = e.message ?: e.toString())
            return
        }
        mutableGeneration.value = if (clip != null && clip.status != ItemStatus.FAILED) {
            QuaveRioGeneration(clip = clip)
        } else {
            QuaveRioGeneration(errorMessage = clip?.failureReason.orEmpty())
        }
    }

    private suspend fun loadModels() {
        val response = withContext(Dispatchers.IO) {
            runCatching { modelApi.getModels(ORIGIN) }
        }.onFailure { if (it is CancellationException) throw it }
        val data = response.getOrNull()?.takeIf { it.isSuccessful }?.body()?.data
        if (data == null) {
            val cause = response.exceptionOrNull()?.let { it.message ?: it.toString() }
                ?: response.getOrNull()?.let { "${it.code()} ${it.message()}" }
            mutableGeneration.update { it.copy(errorMessage = cause.orEmpty()) }
        }
        val models = data.orEmpty().sortedBy { it.order }.map { it.toModel() }
        sendEvent(UpdateAIModels(models))
        (models.firstOrNull { it.isDefault } ?: models.firstOrNull())?.let(::onModelSelected)
    }

    override fun onCleared() {
        repository.close()
    }

    companion object {
        /** The origin the image-to-video generator's models and clips are of. */
        const val ORIGIN = "quaverio"

        /** The reference media type of a clip's first frame. */
        const val FIRST_FRAME = "first_frame"

        /** The ratios [model] makes clips in: its own choice (auto), then those it names. */
        fun aspectRatios(model: MivoViaModel?): List<VideoSource2> = listOf(AutoRatio()) +
            model?.possibleAspectRatios.orEmpty().mapNotNull { name ->
                val (w, h) = name.split(':').mapNotNull { it.trim().toIntOrNull() }.takeIf { it.size == 2 && it[1] > 0 } ?: return@mapNotNull null
                Ratio(w, h, w.toFloat() / h, LiteralText(name), name, name)
            }

        /** The generator's state as it opens, as the tree's view model makes it: no model yet, Generate and History tabs. */
        private fun initialState() = QuaveRioGeneratorState(
            null, ReferenceTabs.entries, emptyList(), emptyList(), emptyList(), null, null, false,
            ZenreVelMode.Speech, ZenreVelSpeechState(), emptyList(), SpeakerBottomSheetState.EMPTY, false, false, false,
            QuaveRioSelectOption.Media, null, null, TextFieldValue(), 2000, null, false, false, null, null, null,
            false, emptyList(), AutoRatio(), null, false, 0, null, false, null,
            FastTrackState(false, false), null,
        )

        /** A model as the backend lists it, with its lengths and their qualities. */
        private fun MivoViaModelDto.toModel(): MivoViaModel {
            val eligible = 0 in tariffPlans
            val options = options.orEmpty().map { option ->
                QuaveRioOptions(ArrayList(option.qualities.map { q ->
                    QuaveRioQuality(q.credit, q.credit, q.quality, eligible, false, q.generationAvgDurationSeconds ?: 0, QuaveRioCalculatedQuality(q.quality, "${q.quality}p"))
                }), option.duration)
            }
            val defaultOption = defaultValues?.let { d -> options.firstOrNull { it.duration == d.duration } }
            val c = capabilities
            return MivoViaModel(
                id, AIModelCodeValue(code), name, order, possibleAspectRatios, eligible, ORIGIN in isDefaultFor.orEmpty(), AIModelValue(model),
                isMediaResizingSupported, defaultValues?.let { MivoViaModelDefaultValues(it.duration, it.quality) }, options,
                defaultOption, defaultOption?.qualities?.firstOrNull { it.quality == defaultValues?.quality },
                MivoViaModelCapabilities(
                    fastTrackConfig = FastTrackConfig(c.fastTrackConfig.isSupported, c.fastTrackConfig.multiplier),
                    promptConfig = c.promptConfig?.let { PromptConfig(it.isUnlimited, it.maxCharacters) },
                    firstAndLastFrameSupport = FirstAndLastFrameSupport(
                        c.firstAndLastFrameSupport?.isSupported == true,
                        c.firstAndLastFrameSupport?.conditions?.let { FrameSupportCondition(it.field, it.value) },
                    ),
                    multipleReferenceMedias = MultipleReferenceMedias(c.multipleReferenceMedias?.isSupported == true, c.multipleReferenceMedias?.images?.maxCount, null, null, c.multipleReferenceMedias?.limits?.totalWhenMixed),
                    supportedMediaMimeTypes = c.supportedMediaMimeTypes?.let { SupportedMediaMimeTypes(it.images, it.videos, it.audios) },
                    inputVoiceOver = c.inputVoiceOver?.let { InputVoiceOver(it.isSupported == true) },
                ),
                null,
            )
        }
    }
}
