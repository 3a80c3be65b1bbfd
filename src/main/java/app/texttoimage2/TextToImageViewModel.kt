/*
 * Turns a stored text-to-image generation into a one-shot UI effect, and can build a history entry
 * for a generation still in progress. refresh launches a coroutine in the view model scope that
 * calls resolveState. resolveState asks the repository for the generation matching the request's
 * ids and returns either a preview effect, after logging an analytics event, or an error effect.
 * sendEffect then delivers that effect.
 */
package app.texttoimage2

import ai.generation.ImageStatus
import ai.generation.ItemStatus
import ai.generation.TextToImageHistoryImage
import ai.generation.TextToImageHistoryItem
import app.analytics.TextToImageAnalytics
import app.analytics.events.TextToImageGenerated
import app.dispatchers.DispatcherProvider
import app.mvi.MviLambda
import app.navigation.Navigator
import app.params.ParamsRepository
import app.preferences.Preferences
import app.profile.ProfileProvider
import app.texttoimage.generation.GenerationInput
import app.texttoimage.generation.GenerationRequest
import app.texttoimage.ratio.findAspectRatio
import app.texttoimage3.GenerateImageError
import app.texttoimage3.ShowImagePreview
import app.texttoimage3.TextToImageAction
import app.texttoimage3.TextToImageEffect
import app.texttoimage3.TextToImageState
import app.texttoimage6.TextToImageRepository
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import app.collect.n_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TextToImageViewModel(
    val repository: TextToImageRepository,
    val mode: TextToImageMode,
    val paramsRepository: ParamsRepository,
    val analytics: TextToImageAnalytics,
    val profile: ProfileProvider,
    val navigator: Navigator,
    val dispatcher: DispatcherProvider,
    val preferences: Preferences,
) : BaseMviViewModel<TextToImageState, TextToImageAction, TextToImageEffect>(
    TextToImageState(false, false, false, null, false),
    MviLambda(8)
) {

    var generationJob: Job? = null

    // A preview is shown only for a result with a url, no error, an image and a known creation time.
    private suspend fun resolveState(request: GenerationRequest?): TextToImageEffect {
        // The request's id list goes through n_2.n0 first; a null request or null ids passes null
        // to getGeneration.
        val generation = repository.getGeneration(request?.ids?.let { n_2.n0(it) })

        val requestedCreatedAt = request?.createdAt
        if (generation != null &&
            !generation.url.isNullOrEmpty() &&
            generation.errorMessage.isNullOrEmpty() &&
            generation.image != null &&
            requestedCreatedAt != null
        ) {
            // Logged only on the preview path, before the effect is returned, so errors are never
            // counted as generated.
            analytics.tracker.log(TextToImageGenerated)
            return ShowImagePreview(generation, requestedCreatedAt)
        }
        // Every failed check lands here; the message is null when the repository returned no
        // generation.
        return GenerateImageError(generation?.errorMessage)
    }

    /**
     * progress is used as the size source: its width and height become floats, 0f when progress or
     * a side is null. The item starts as PROCESSING, with one PROCESSING image per task id, each
     * carrying only its task id.
     */
    private fun GenerationInput.toProcessingTask(createdAt: Long, tasks: List<Long>): TextToImageHistoryItem {
        val ratio = progress
        val width = ratio?.width?.toFloat() ?: 0f
        val height = ratio?.height?.toFloat() ?: 0f
        // A ratio found for those sides is stored when there is one; otherwise progress itself is
        // stored as the ratio.
        val matchedRatio = findAspectRatio(progress?.width?.toFloat(), ratio?.height?.toFloat())
        return TextToImageHistoryItem(
            createdAt,
            promptOrText,
            width,
            height,
            null,
            null,
            progress,
            matchedRatio ?: ratio,
            ItemStatus.PROCESSING,
            null,
            modelName?.name,
            archetypes,
            seed,
            null,
            prompt,
            tasks.map { taskId ->
                TextToImageHistoryImage(null, taskId, null, ImageStatus.PROCESSING)
            },
            null
        )
    }

    /**
     * Each call starts its own coroutine, and the effect is sent once the repository lookup
     * returns.
     */
    fun refresh(request: GenerationRequest) {
        scope().launch {
            sendEffect(resolveState(request))
        }
    }
}
