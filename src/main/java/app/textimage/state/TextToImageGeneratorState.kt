/*
 * Holds the immutable editor state, which reducers replace through copy. Beyond the stored fields,
 * it derives readiness, fast-track availability and a cost estimate. hasPendingUploads is computed
 * once per instance, so each copy made by a reducer recomputes it. generationOptions checks the
 * selected model's fast-track config and resolution, and resolvedModelId feeds that result into
 * the model's estimateCost.
 */
package app.textimage.state

import ai.generation.AIImageModel
import ai.generation.AIStyleModel
import ai.generation.FastTrackState
import ai.generation.VideoSource2
import app.credits.CreditsResult
import app.invalidation.PageState
import app.media.MediaItem
import app.util.StringUtils
import com.lanrovo.core.model.obmelio.ReferenceImage
import ui.state.EditorPageType

data class TextToImageGeneratorState(
    val userCreditState: CreditsResult?,
    val tabs: List<EditorPageType>,
    val isSourceEditor : Boolean,
    val selectedModel : AIImageModel?,
    val selectedStyleId : Long?,
    val selectedResolution: String?,
    val fastTrackEnabled: Boolean,
    val inputPromptValue : MediaItem,
    val showLoading: Boolean,
    val imagesIsProcessing: Boolean,
    val selectedAspectRatio: VideoSource2?,
    val referenceImages: List<ReferenceImage>,
    val aiModels : List<AIImageModel>,
    val styles : List<AIStyleModel>,
    val styleTypes : List<AIStyleModel>
) : PageState {
    // True when nothing is processing, a model is selected, the prompt is not blank
    // and every reference image has been uploaded.
    val hasPendingUploads: Boolean = !imagesIsProcessing && selectedModel != null &&
            !StringUtils.isBlank(inputPromptValue.content.text) &&
            (referenceImages.isEmpty() || referenceImages.all { it.isUploaded() })

    /**
     * Recomputed on every access. Fast track is reported unsupported when no model is selected, or
     * when its config is missing or says unsupported. The enabled flag is passed through unchanged
     * in every case.
     */
    val generationOptions  : FastTrackState
        get()  {
            val selectedModel = this.selectedModel ?: return FastTrackState(fastTrackEnabled, false)

            val config = selectedModel.fastTrackConfig
            val isFastTrackSupported = config?.isSupported ?: false
            if (!isFastTrackSupported) {
                return FastTrackState(fastTrackEnabled, false)
            }
            // An explicit selection wins over the model's default resolution.
            val currentResolution = selectedResolution ?: selectedModel.defaultResolution()

            // With neither a chosen nor a default resolution, support depends on the model listing
            // any unlimited resolutions. A null list counts as none.
            val isResolutionSupported = if (currentResolution == null) {
                selectedModel.unlimitedResolutions?.isNotEmpty() == true
            } else {
                selectedModel.supportsResolution(currentResolution)
            }

            return FastTrackState(fastTrackEnabled, isResolutionSupported)
        }

    val resolvedModelId: Int?
        get() {
            val model = selectedModel ?: return null

            // Fast track counts toward the estimate only when it is both supported and enabled,
            // and it is null when no model is selected.
            val isFastTrackAllowed = generationOptions.supported && fastTrackEnabled
            return model.estimateCost(selectedResolution, fastTrackEnabled = isFastTrackAllowed)
        }
}
