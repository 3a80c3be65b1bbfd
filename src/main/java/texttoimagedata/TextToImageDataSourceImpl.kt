package texttoimagedata

import app.media3.ProjectSource
import app.media3.SocketMessageData
import app.network.parse.TextToImageApi
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The AI image service (missing from the tree; written from `texttoimage.TextToImageRepository`, which
 * makes its calls through [service] and waits for its images through [socket]).
 */
class TextToImageDataSourceImpl(
    val service: TextToImageService,
    val socket: TextToImageSocket,
) : TextToImageDataSource

/**
 * The AI image service's calls (`TextToImageApi`), each answer read as the tree's response parsers read
 * one: its data on success; on an error status the error body (`ErrorResponse`), the status' message
 * and code; the exception when the call failed.
 */
class TextToImageService(private val api: TextToImageApi, private val json: Json) {

    suspend fun generate(body: GeneratorImageRequestBodyDto): ResultWrapper = try {
        val response = withContext(Dispatchers.IO) { api.generateVideoImage(body) }
        if (response.isSuccessful) {
            ResultWrapper(response.body()?.data, status = ResultStatus.SUCCESS)
        } else {
            val error = withContext(Dispatchers.IO) { response.errorBody()?.string() }?.takeIf { it.isNotEmpty() }
                ?.let { json.decodeFromString(ErrorResponse.serializer(), it) }
            ResultWrapper(null, ErrorBody(error, ResultErrorMessage(response.message()), ResultErrorCode(response.code())), status = ResultStatus.ERROR)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResultWrapper(null, throwable = e, status = ResultStatus.FAILURE)
    }
}

/** The app socket's AI image events (`TextToImageSocketEventDto`); the repository picks its project's. */
class TextToImageSocket(private val source: ProjectSource) {
    @Suppress("UNUSED_PARAMETER")
    fun observeProject(projectId: Long): Flow<SocketMessageData> = source.textToImageEvents()
}
