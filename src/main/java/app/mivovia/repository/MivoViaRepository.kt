/*
 * Runs the remote client's calls for building projects from a script or a prompt, fetching
 * recommended topics and preprocessing prompts, each on the dispatcher the client supplies. Each
 * method then turns the raw response into a ResultModel that keeps only the fields the app models
 * use. Both project-creation paths turn certain error responses into a MivoViaErrorType.
 * Preprocessing turns any error payload into a PromptError and also passes along a readable
 * message.
 */
package app.mivovia.repository

import app.ai.AIImageModel
import app.mivovia.MivoViaService
import app.network.mivovia.ApiClientWrapper
import app.prompt.model.MivoViaErrorType
import app.prompt.model.PreprocessPromptModel
import app.prompt.model.PromptError
import app.prompt.model.PromptErrorType
import app.prompt.model.ProjectHash
import app.prompt.model.RecommendedTopic
import app.result2.ResultModel
import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest
import kotlinx.coroutines.withContext

class MivoViaRepository(
    private val remote: ApiClientWrapper,
) : MivoViaService {

    suspend fun createProjectFromScript(
        projectId: Long?,
        script: String?,
        sceneIndex: Int?,
        isAi: Boolean,
        ttsId: String?,
        ttsModel: String?,
        stylePresets: String?,
        transition: String?,
        overlayEffect: String?,
    ): ResultModel {
        // withContext switches to the client's dispatcher only for the network call; the mapping
        // below runs back in the caller's context.
        return withContext(remote.dispatcher()) {
            remote.scriptToProject(
                projectId = projectId,
                script = script,
                sceneIndex = sceneIndex,
                isAi = isAi,
                ttsId = ttsId,
                ttsModel = ttsModel,
                stylePresets = stylePresets,
                transition = transition,
                overlayEffect = overlayEffect
            )
        }.let {

            // Only two error cases produce an error type: a 403 with any code, or a 422 whose meta
            // type is "low_priority_countries". For example, a 422 with another meta type gives
            // null, and so does a 500.
            val errorStatus = when (it.error?.data?.status) {
                403 -> MivoViaErrorType.byCode[it.error?.data?.code]
                422 -> when (it.error?.data?.meta?.type) {
                    "low_priority_countries" -> MivoViaErrorType.byCode[it.error?.data?.code]
                    else -> null
                }
                else -> null
            }
            // When the response has no data, the data field is null, so callers must check
            // errorStatus and data separately.
            ResultModel(
                data = it.data?.let { data -> ProjectHash(mivoViaHash = data.mivoViaHash) },
                errorStatus = errorStatus
            )
        }
    }

    suspend fun createProjectFromPrompt(
        projectId: Long,
        aiModel: AIImageModel?,
        promptHash: String?,
        sceneIndex: Long?,
    ): ResultModel {
        return withContext(remote.dispatcher()) {
            remote.createProjectFromPrompt(
                projectId,
                aiModel?.code,
                promptHash,
                sceneIndex
            )
        }.let {
            // Uses the same status mapping as createProjectFromScript, so the two stay consistent
            // only if both are edited together.
            val errorStatus = when (it.error?.data?.status) {
                403 -> MivoViaErrorType.byCode[it.error?.data?.code]
                422 -> when (it.error?.data?.meta?.type) {
                    "low_priority_countries" -> MivoViaErrorType.byCode[it.error?.data?.code]
                    else -> null
                }
                else -> null
            }
            ResultModel(
                data = it.data?.let { data -> ProjectHash(mivoViaHash = data.mivoViaHash) },
                errorStatus = errorStatus
            )
        }
    }

    suspend fun fetchRecommendedTopics(prompt: String?): ResultModel {
        return withContext(remote.dispatcher()) {
            // Any error here becomes only its message text; no typed error is built, unlike the
            // project and preprocessing calls.
            remote.getRecommendedTopics(prompt)
        }.let { result ->
            ResultModel(
                result.data?.map { RecommendedTopic(it.id, it.topic) },
                result.error?.message?.value
            )
        }
    }

    suspend fun preprocessPrompt(
        prompt: String?,
        useImages: Boolean,
        callToAction: String?,
        imageColor: String?,
        projectId: Long?,
        threads: Int?
    ): ResultModel {
        return withContext(remote.dispatcher()) {
            remote.preprocessPrompt(
                PreprocessPromptRequest(
                    prompt,
                    useImages,
                    false,
                    callToAction,
                    imageColor,
                    projectId,
                    threads
                )
            )
        }.let {
            // Fills three slots: the model, a PromptError that falls back to UNKNOWN_ERROR for
            // unmatched codes, and a message taken from the server error or else from the thrown
            // exception.
            ResultModel(
                it.data?.let { data ->
                    PreprocessPromptModel(
                        id = data.id,
                        requiredImagesCount = data.requiredImagesCount,
                    )
                }, it.error?.data?.let { error ->
                    PromptError(
                        code = PromptErrorType.byCode[error.code] ?: PromptErrorType.UNKNOWN_ERROR,
                        message = error.message
                    )
                }, it.error?.message?.value ?: it.throwable?.message
            )
        }
    }
}
