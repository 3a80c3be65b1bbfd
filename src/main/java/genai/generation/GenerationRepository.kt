/*
 * Sends story generation requests to the GenAI API and follows the resulting generation through
 * the project store. A successful generateStory call records the returned hash as
 * currentGeneration. From construction onward, three store flows are collected in the given scope
 * and checked against that hash by CurrentGenerationCollector. Matches are emitted as Started,
 * Progress and Completed events, exposed read-only as eventFlow.
 */
package genai.generation

import app.ai.GenerationFailureReason
import app.genai.CurrentGenerationEvent
import app.genai.GenAiApi
import app.genai.projects.ProjectImageStore
import app.genai.store.ProjectImageStoreImpl
import app.io.ResourceHandle
import app.result2.ResultModel
import app.coroutine4.CloseableCoroutineScope
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenerateStoryParams
import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody
import com.lanrovo.core.network.genai.request.GenerateStoryStyleRequestBody
import com.lanrovo.core.network.genai.request.PromptAnalyzerMedia
import com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody
import com.lanrovo.core.network.genai.request.SystemStyleRequestBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class GenerationRepository(
    private val api: GenAiApi,
    projectStore: ProjectImageStore,
    private val closeable: CloseableCoroutineScope,
) : ResourceHandle {

    /**
     * Written by generateStory and read by collectors running in the scope; volatile makes the
     * latest write visible to them.
     */
    @Volatile
    var currentGeneration: CurrentGeneration? = null

    /**
     * With no replay, events emitted while nothing collects are lost, and one extra buffer slot
     * lets emit avoid suspending for a single slow collector.
     */
    val events = MutableSharedFlow<CurrentGenerationEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    init {
        // The store must be this concrete implementation or construction throws
        // ClassCastException.
        val store = projectStore as ProjectImageStoreImpl
        // Each collector runs in the closeable scope until close; a new CurrentGenerationCollector
        // per item shares state only through this owner.
        store.stateFlow.onEach {
            CurrentGenerationCollector(this).collectList(it)
        }.launchIn(closeable)
        store.requestFlow.onEach {
            CurrentGenerationCollector(this).collectTracked(it)
        }.launchIn(closeable)
        store.eventFlow.onEach {
            CurrentGenerationCollector(this).collectResult(it)
        }.launchIn(closeable)
    }

    suspend fun generateStory(params: GenerateStoryParams): ResultModel {
        // The request is sent on the API's IO dispatcher.
        val response = withContext(api.dispatchers.io()) {
            // Nullable params map through safe calls, so a null aspect ratio, sound usage, model
            // or quality stays null; suggested styles without a mediaSource are dropped.
            api.generateStory(
                GenerateStoryRequestBody(
                    prompt = params.prompt,
                    enhanceScript = params.enhanceScript,
                    speakerId = params.speakerId,
                    aspectRatio = params.aspectRatio?.apiValue(),
                    stylePrompt = params.style?.let { style ->
                        when (style) {
                            is GenAIStyleItem.SuggestedStyle -> {
                                // A suggested style sends its id under suggestedStyle and a system
                                // style under systemStyle; a null style sends no stylePrompt.
                                GenerateStoryStyleRequestBody(
                                    styleType = style.type.apiValue,
                                    suggestedStyle = SuggestedStyleRequestBody(style.id)
                                )
                            }
                            is GenAIStyleItem.SystemStyle -> {
                                GenerateStoryStyleRequestBody(
                                    styleType = style.type.apiValue,
                                    systemStyle = SystemStyleRequestBody(style.id)
                                )
                            }
                        }
                    },
                    language = params.language,
                    duration = params.duration,
                    soundUsage = params.soundUsage?.value,
                    soundId = params.soundId,
                    soundStartSec = params.soundStartSec,
                    soundEndSec = params.soundEndSec,
                    isVoiceOverDisabled = params.isVoiceOverDisabled,
                    suggestedStyles = params
                        .suggestedStyles
                        .mapNotNull { style ->
                            style.mediaSource?.let { mediaSource ->
                                PromptAnalyzerMedia(
                                    redwoodId = style.assetId,
                                    mediaSource = mediaSource
                                )
                            }
                        },
                    model = params.model?.apiValue,
                    typeId = params.storyType.apiValue,
                    quantityType = params.quality?.apiValue,
                    isFastTrackEnabled = params.isFastTrackEnabled,
                )
            )
        }

        // Null when the response has no error or the error has no body.
        val errorResponse = response
            .error
            ?.body

        // Set only when the code maps to COUNTRY_BLOCKED, the status is 422 and the meta type
        // matches; a COUNTRY_BLOCKED code with status 400, for example, leaves it null.
        val errorStatus = GenerationFailureReason.fromCode(errorResponse?.code)
            ?.takeIf { it == GenerationFailureReason.COUNTRY_BLOCKED && errorResponse != null }
            ?.takeIf { errorResponse?.status == 422 && errorResponse?.meta?.type == "low_priority_countries" }

        // Success needs both isSuccessful and non-null data; the return inside let leaves the
        // function early.
        response.data
            ?.takeIf { response.isSuccessful }
            ?.let {
                // Replaces any earlier generation, so updates for the old hash stop producing
                // events.
                currentGeneration = CurrentGeneration(
                    hash = it.genMivoViaHash,
                    storyType = params.storyType,
                )
                return ResultModel(data = Unit)
            }

        // The message is taken from the error body first, then the error details, then the
        // throwable, and may end up null.
        val errorMsg = errorResponse?.message
            ?: response.error?.details?.message
            ?: response
                .throwable
                ?.message

        return ResultModel(
            errorMessage = errorMsg,
            errorStatus = errorStatus,
        )
    }

    /**
     * Closes the scope that the three store collectors were launched in.
     */
    override fun close() {
        closeable.close()
    }
}
