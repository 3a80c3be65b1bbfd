/*
 * Builds a generation request from the constructor fields and sends it through the repository's
 * api. The response becomes a ResultModel holding the created item, a checked failure reason and
 * an error message. When an item is present, it is also sent on repository.eventChannel as an
 * AddItemAction before returning.
 */
package app.quaverio

import app.coroutines4.AddItemAction
import ai.generation.MivoViaModel
import ai.generation.VideoSource2
import ai.generation.AutoRatio
import app.ai.GenerationFailureReason
import ai.generation.QuaveRioQuality
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto
import app.media.compose.MediaUtils
import app.result2.ResultModel

class GenerateQuaveRioAction(
    private val referenceMedias: GenerateQuaveRioReferenceMediasDto?,
    private val prompt: String,
    private val duration: Int?,
    private val image: MivoViaModel?,
    private val imageSource: VideoSource2?,
    private val quality: QuaveRioQuality?,
    private val metaValue: String,
    private val withAudio: Boolean?,
    private val repository: QuaveRioRepository,
) {
    suspend fun execute(): ResultModel {
        // An AutoRatio source is sent as a null ratio name; other sources send their name.
        val request = GenerateQuaveRioRequestBodyDto(
            referenceMedias,
            prompt,
            duration,
            image?.model?.value,
            if (imageSource is AutoRatio) null else imageSource?.name,
            quality?.quality,
            GenerateQuaveRioMeta(metaValue),
            withAudio,
        )
        val response = repository.api.generateVideo(request)
        val errorData = response.error?.data as ErrorResponse?
        // A reason only counts when the error response carries the matching status (and type).
        var failureReason: GenerationFailureReason? = GenerationFailureReason
            .fromCode(errorData?.code)
        // For example, a code that maps to FORBIDDEN but arrives with status 422 yields no reason.
        // Reasons other than the three checked here pass through unchanged.
        if (failureReason == GenerationFailureReason.FORBIDDEN &&
            errorData?.status != 403
        ) {
            failureReason = null
        }
        // Both conditions must hold, so status 422 with any other meta type drops the reason.
        if (failureReason == GenerationFailureReason.LOW_PRIORITY_COUNTRIES &&
            (errorData?.status != 422 ||
                errorData?.meta?.type != "low_priority_countries")
        ) {
            failureReason = null
        }
        if (failureReason == GenerationFailureReason.COPYRIGHTED_IMAGE &&
            errorData?.status != 422
        ) {
            failureReason = null
        }
        val dto = response.data as QuaveRioItemDto?
        val item = dto?.let { MediaUtils.toDomainItem(it) }
        item?.let { repository.eventChannel.send(AddItemAction(it)) }
        // The message is taken in this order: the error body's message, then the error's own
        // message, then the throwable's.
        val message = errorData?.message
            ?: response.error?.message?.value
            ?: response.throwable?.message
        return ResultModel(item, errorStatus = failureReason, errorMessage = message)
    }
}
