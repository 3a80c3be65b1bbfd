package texttoimage

import android.content.Context
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import api.result.Success
import app.ai.AIImageModel
import app.ai.AIStyleModel
import app.ai.AspectRatio
import app.ai.GenerationFailureReason
import app.aiimage.customize.ModelDefaults
import app.aimodels.AIImageModelSource
import app.imagegen.effect.TextToImageSource
import app.imagegen.state.AddReferenceImage
import app.imagegen.state.ChangePromptInputValue
import app.imagegen.state.GenerateEffect
import app.imagegen.state.ReducerAction
import app.imagegen.state.RemoveReferenceImage
import app.imagegen.state.SetDefaultsForCreateMode
import app.imagegen.state.TextToImageGeneratorState
import app.imagegen.state.UpdateAIModels
import app.imagegen.state.UpdateAIStyles
import app.imagegen.state.UpdateReferenceImages
import app.imagegen.state.UpdateSelectedAspectRatio
import app.imagegen.state.UpdateSelectedModel
import app.imagegen.state.UpdateSelectedStyle
import app.lookup.TemplateLookup
import app.texttoimage2.GeneratorImageInput
import app.texttoimage2.GeneratorImageResultModel
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.videoeditor.data.models.media.MediaData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import upload.AssetUploader

/**
 * What the text-to-image screen shows beside the generator's choices: whether an image is being made,
 * the finished image's address, and the low-credits prompt or an error message when the generator
 * refused.
 */
data class TextToImageGeneration(
    val isGenerating: Boolean = false,
    val imageUrl: String? = null,
    val showLowCredits: Boolean = false,
    val errorMessage: String? = null,
)

/**
 * The text-to-image screen's view model (the tree's view models in app/texttoimage*, whose MVI parts
 * are not in the tree, stay out of the build), over the tree's generator state and its reducers
 * (app/imagegen/state): the AI image models (the user's default chosen, with its aspect ratio nearest
 * the mode's size) and styles, the prompt, the model's aspect ratio and its reference images, picked on
 * the device and uploaded to the media service. Generate sends them through the tree's
 * `TextToImageRepository` and waits for the image's socket event; a refusal for credits (a 403 the
 * repository reads as insufficient credits) asks for a refill, which opens the paywall.
 */
class TextToImageGeneratorViewModel(
    private val mode: TextToImageMode,
    private val repository: TextToImageRepository,
    models: AIImageModelSource,
    styles: TemplateLookup,
    private val uploader: AssetUploader,
    private val context: Context,
) : BaseMviViewModel<TextToImageGeneratorState, ReducerAction, GenerateEffect>(
    TextToImageGeneratorState(
        null, emptyList(), mode.source == TextToImageSource.EDITOR, null, null, TextFieldValue(),
        false, false, null, emptyList(), emptyList(), emptyList(),
    ),
    ReducerAction.Reducer,
) {
    private val generation = MutableStateFlow(TextToImageGeneration())
    val generationState: StateFlow<TextToImageGeneration> = generation.asStateFlow()

    init {
        styles.items.onEach { emitAction(UpdateAIStyles(it)) }.launchIn(coroutineScope)
        models.observeModels().onEach { list ->
            emitAction(UpdateAIModels(list))
            val create = mode as? TextToImageMode.Create
            if (state.value.selectedModel == null) {
                ModelDefaults.findFirstValidModel(list)?.let { emitAction(SetDefaultsForCreateMode(it, create?.width, create?.height)) }
            }
        }.launchIn(coroutineScope)
    }

    fun onPromptChange(prompt: String) = emitAction(ChangePromptInputValue(TextFieldValue(prompt)))

    fun onModelSelected(model: AIImageModel) = emitAction(UpdateSelectedModel(model))

    fun onStyleSelected(style: AIStyleModel?) = emitAction(UpdateSelectedStyle(style))

    fun onAspectRatioSelected(ratio: AspectRatio) = emitAction(UpdateSelectedAspectRatio(ratio))

    fun removeReferenceImage(image: ReferenceImage) = emitAction(RemoveReferenceImage(image))

    fun dismissLowCredits() = generation.update { it.copy(showLowCredits = false) }

    /** A picture picked on the device becomes a reference image, uploaded to the media service. */
    fun addReferenceImage(uri: Uri?): Job? {
        uri ?: return null
        val name = uploader.nameOf(uri)
        val image = ReferenceImage(uploadedAssetId = null, uri = uri, name = name, networkPath = null, mimeType = context.contentResolver.getType(uri))
        emitAction(AddReferenceImage(arrayListOf(image)))
        return coroutineScope.launch {
            val uploaded = runCatching { (uploader.upload(uri, name) as? Success<ApiResponse<MediaData>>)?.body?.data?.images?.firstOrNull() }.getOrNull()
            // An image that could not be uploaded is dropped; one removed meanwhile stays removed.
            val images = state.value.referenceImages.mapNotNull {
                if (it.id != image.id) it else uploaded?.let { file -> it.copy(uploadedAssetId = file.id.toLong(), networkPath = file.filePath) }
            }
            emitAction(UpdateReferenceImages(images))
        }
    }

    /** Generate: the request of the choices made, then the image its socket event brings. */
    fun generate(): Job = coroutineScope.launch {
        val current = state.value
        generation.update { it.copy(isGenerating = true, imageUrl = null, errorMessage = null) }
        val input = GeneratorImageInput(
            current.inputPromptValue.text,
            current.selectedAspectRatio,
            ArrayList(current.referenceImages.mapNotNull { it.networkPath }),
            current.selectedModel,
            current.selectedStyleId,
            mode.source.key,
        )
        val result = repository.generateImage(input)
        val created = result.data as GeneratorImageResultModel?
        if (result.errorStatus == GenerationFailureReason.INSUFFICIENT_CREDITS || created == null) {
            val lowCredits = result.errorStatus == GenerationFailureReason.INSUFFICIENT_CREDITS
            generation.update { it.copy(isGenerating = false, showLowCredits = lowCredits, errorMessage = if (lowCredits) null else result.errorMessage.orEmpty()) }
            return@launch
        }
        val image = repository.getSocketEvent(created.projectId)
        generation.update { it.copy(isGenerating = false, imageUrl = image?.filePath, errorMessage = image?.error) }
    }
}
