package generator

import aiservices.GeneratorResult
import aiservices.IAiServices
import app.media3.ProjectSource
import app.network.mivovia.MivoViaApi
import app.prompt.model.PreprocessPromptModel
import app.prompt.model.RecommendedTopic
import com.lanrovo.core.models.MivoViaHashDto
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.mivovia.request.GenerateTemplateProjectRequest
import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest
import com.lanrovo.core.network.mivovia.request.ScriptToProjectRequest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The AI video generator (missing from the tree; written from `JalroBexViewModel`, which takes it as
 * its `generator`, and the callers of the AI video's calls): the recommended topics, the prompt read
 * into scenes, a video from a topic or a script (`v1/recommended/script-to-project`) or from a
 * preprocessed prompt with AI images (`generate-template-project`), each answered with the hash the
 * socket then reports the video's progress by (`MivoViaHashDto`: its state and, once made, its
 * project). The generations asked for are [generations], in the order asked.
 */
class GeneratorService(
    private val api: MivoViaApi,
    socket: ProjectSource,
    scope: CoroutineScope,
) : IAiServices {
    /** The last event of each hash, also of one not tracked yet (the socket may tell before the call's answer comes). */
    private val lastEvents = ConcurrentHashMap<String, MivoViaHashDto>()

    private val tracked = MutableStateFlow<List<TrackedGeneration>>(emptyList())
    val generations: StateFlow<List<TrackedGeneration>> = tracked.asStateFlow()

    init {
        socket.mivoViaHashes()
            .onEach { message -> onEvent(message.data as MivoViaHashDto) }
            .launchIn(scope)
    }

    private fun onEvent(event: MivoViaHashDto) {
        val hash = event.aiVideoHash ?: return
        lastEvents[hash] = event
        tracked.update { list -> list.map { if (it.hash == hash) it.with(event) else it } }
    }

    private fun TrackedGeneration.with(event: MivoViaHashDto) =
        copy(state = event.state ?: state, projectId = event.projectId ?: projectId)

    /** Follows the generation of [hash], asked for [title]. */
    fun track(hash: String, title: String) {
        val generation = TrackedGeneration(hash, title, null, null)
        tracked.update { list -> list + (lastEvents[hash]?.let { generation.with(it) } ?: generation) }
    }

    suspend fun recommendedTopics(language: String): List<RecommendedTopic> =
        when (val result = call { api.fetchTopics(language) }) {
            is GeneratorResult.Success -> result.value.map { RecommendedTopic(it.id, it.topic) }
            else -> emptyList()
        }

    override suspend fun preprocessPrompt(request: PreprocessPromptRequest): GeneratorResult<PreprocessPromptModel> =
        when (val result = call { api.preprocessPrompt(request) }) {
            is GeneratorResult.Success -> GeneratorResult.Success(PreprocessPromptModel(result.value.id, result.value.requiredImagesCount))
            is GeneratorResult.NoCredits -> result
            is GeneratorResult.Failure -> result
        }

    suspend fun scriptToProject(request: ScriptToProjectRequest): GeneratorResult<String> = hash(call { api.generateScript(request) })

    suspend fun generateTemplateProject(request: GenerateTemplateProjectRequest): GeneratorResult<String> =
        hash(call { api.generateTemplateProject(request) })

    private fun hash(result: GeneratorResult<com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto>): GeneratorResult<String> =
        when (result) {
            is GeneratorResult.Success -> GeneratorResult.Success(result.value.mivoViaHash)
            is GeneratorResult.NoCredits -> result
            is GeneratorResult.Failure -> result
        }

    /** One call: its data; a refusal for credits (402, 403); else a failure with the answer's message. */
    private suspend fun <T> call(
        block: suspend () -> Response<NetworkResponse<T>>,
    ): GeneratorResult<T> {
        val response = runCatching {
            withContext(Dispatchers.IO) { block() }
        }.getOrElse { return GeneratorResult.Failure(it.message) }
        if (response.code() == 402 || response.code() == 403) return GeneratorResult.NoCredits
        val data = response.body()?.data ?: return GeneratorResult.Failure(response.message())
        return GeneratorResult.Success(data)
    }
}
