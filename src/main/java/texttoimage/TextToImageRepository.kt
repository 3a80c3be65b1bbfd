/*
 * Submits text-to-image generation requests and waits on a socket for a project's result event.
 * Both paths cast the data source to TextToImageDataSourceImpl to reach its service and socket, so
 * another implementation fails with ClassCastException. generateImage turns the service's wrapper
 * into a ResultModel carrying the created image ids and project id, a failure reason and the most
 * specific error text available.
 */
package texttoimage

import app.ai.GenerationFailureReason
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.texttoimage.model.response.GeneratorImageResultDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto
import kotlinx.coroutines.flow.first
import app.result2.ResultModel
import texttoimagedata.TextToImageDataSource
import texttoimagedata.TextToImageDataSourceImpl
import texttoimagedomain.TextToImageRepositoryContract
import texttoimagemapper.toTextToImageResult
import app.texttoimage2.GeneratorImageInput
import app.texttoimage2.GeneratorImageResultModel

class TextToImageRepository(
    private val api: TextToImageDataSource
) : TextToImageRepositoryContract {
    // Waits for the first socket event that belongs to the given project.
    suspend fun getSocketEvent(socketProjectId: Long?) =
        if (socketProjectId != null) (
            (api as TextToImageDataSourceImpl).socket.observeProject(socketProjectId)
                .first { (it.data as? TextToImageSocketEventDto)?.projectId == socketProjectId }
                .data as TextToImageSocketEventDto
            ).toTextToImageResult()
        else null

    suspend fun generateImage(params: GeneratorImageInput): ResultModel {

        // A selected style id of 0 is sent as null, so 0 means no style; a missing aspect ratio or
        // model is sent as null too.
        val result = (api as TextToImageDataSourceImpl).service.generate(
            GeneratorImageRequestBodyDto(
            prompt = params.prompt,
            aspectRatio = params.aspectRatio?.toRequestValue(),
            refImages = params.refImages as List<String>,
            model = params.model?.code?.value,
            styleId = params.selectedStyleId?.takeIf { it != 0L },
            source = params.source
            )
        )


        // The failure reason is set only when the error body's status is 403; for example status
        // 403 with a code yields GenerationFailureReason.fromCode(code), while status 500 leaves
        // it null. The message falls back from the error body's message to the wrapper's error
        // message, then to the throwable's message.
        val errorResponse = result.error?.data as ErrorResponse?
        return ResultModel(
            (result.data as GeneratorImageResultDto?)?.run {
                GeneratorImageResultModel(
                    createdAiImageIds = this.createdAiImageIds,
                    projectId = this.projectId
                )
            },
            errorStatus = GenerationFailureReason.fromCode(errorResponse?.code)
                .takeIf { errorResponse?.status == 403 },
            errorMessage = errorResponse?.message ?: result.error?.message?.value
            ?: result.throwable?.message,
        )
    }
}
