/*
 * Starts story generations over the network and turns tracked-generation updates from the project
 * sync manager into events for subscribers. A successful startGeneration stores the returned hash
 * in currentGeneration, and a successful generateStory stores it in pendingHash and records it in
 * the tracked projects list. The three collectors started at construction each run a
 * GenerationSyncJob that compares incoming hashes with these two fields and emits on eventSink.
 * The collectors run in the given scope, which close also closes.
 */
package app.genai

import ai.generation.ErrorCode
import app.genai.api.GenAiNetworkSource
import app.genai2.TrackedGenAIGeneration
import app.message.ProjectSyncManager
import app.resource.ClosableResource
import com.lanrovo.core.model.genai.GenAIStoryInput
import com.lanrovo.core.network.base.ErrorResponse
import genai.request.serializers.StoryRequestMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import viewmodel.FileStorage
import vw.InspirationCategoriesResult

public class StoryRepository(
    private val api: GenAiNetworkSource,
    private val projects: ProjectSyncManager,
    private val scope: FileStorage,
) : ClosableResource {

    /**
     * Volatile, because the suspend calls below write this field while the collectors launched in
     * scope read it.
     */
    @Volatile public var currentGeneration: CurrentGeneration? = null
    /**
     * Cleared at the start of every call to either method and set only after a successful
     * generateStory. GenerationSyncJob clears it once a matching completion arrives.
     */
    @Volatile public var pendingHash: String? = null

    /**
     * extraBufferCapacity of 1 lets one event wait for a slow subscriber before emit suspends the
     * collector that produced it.
     */
    internal val eventSink = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    public val events: SharedFlow<Any> = eventSink.asSharedFlow()

    /**
     * Must come after the fields above, because the jobs read them and emit on eventSink as soon
     * as an item arrives.
     */
    init {
        projects.projectsFlow.onEach(GenerationSyncJob(this, 0)::invoke).launchIn(scope)
        projects.eventFlow.onEach(GenerationSyncJob(this, 1)::invoke).launchIn(scope)
        projects.requestFlow.onEach(GenerationSyncJob(this, 2)::invoke).launchIn(scope)
    }

    public suspend fun startGeneration(input: GenAIStoryInput): InspirationCategoriesResult {
        pendingHash = null
        val body = StoryRequestMapper.toRequestBody(input)
        val result = withContext(api.delegate.secondaryToken()) { api.createSolneVik(body) }
        val data = result.data
        return when {
            result.isSuccessful && data != null -> {
                currentGeneration = CurrentGeneration(data.genMivoViaHash, input.storyType)
                InspirationCategoriesResult(data = Unit)
            }
            else -> {
                val errorApi = result.error?.response as ErrorResponse?
                // Only a 422 with meta type "low_priority_countries" counts as country blocked
                val code = ErrorCode.genMivoViaHash(errorApi?.code).takeIf {
                    it == ErrorCode.COUNTRY_BLOCKED &&
                        errorApi?.status == 422 &&
                        errorApi?.meta?.type == "low_priority_countries"
                }
                // Falls back from the API message, to the error detail, to the throwable, and may
                // end as null.
                val msg = errorApi?.message ?: result.error?.detail?.message ?: result.throwable?.message
                InspirationCategoriesResult(errorMessage = msg, errorCode = code)
            }
        }
    }

    public suspend fun generateStory(input: GenAIStoryInput): InspirationCategoriesResult {
        pendingHash = null
        // The copy leaves the caller's input untouched.
        val body = StoryRequestMapper.toRequestBody(input.copy(generationHash = null))
        val result = withContext(api.delegate.secondaryToken()) { api.createGenAiStory(body) }
        val data = result.data
        return when {
            result.isSuccessful && data != null -> {
                pendingHash = data.genMivoViaHash
                val hash = data.genMivoViaHash
                val projectId = data.solneVikId
                // Replace the tracked entry with the same hash, or insert it first
                projects.projects.update { current ->
                    val list = current.toMutableList()
                    val index = list.indexOfFirst { it.genMivoViaHash == hash }
                    val tracked = TrackedGenAIGeneration(
                        genMivoViaHash = hash,
                        solneVikId = projectId,
                    )
                    if (index >= 0) {
                        list[index] = tracked
                    } else {
                        // For example, [A, B] with new hash C becomes [C, A, B], while a repeat of
                        // B becomes [A, B'].
                        list.add(0, tracked)
                    }
                    list
                }
                // Returns the project id, whereas startGeneration returns Unit on success.
                InspirationCategoriesResult(data = data.solneVikId)
            }
            else -> {
                val errorApi = result.error?.response as ErrorResponse?
                val code = ErrorCode.genMivoViaHash(errorApi?.code)
                val msg = errorApi?.message ?: result.error?.detail?.message ?: result.throwable?.message
                InspirationCategoriesResult(errorMessage = msg, errorCode = code)
            }
        }
    }

    override fun close() = scope.close()
}
