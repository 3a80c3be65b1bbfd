@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.imagevideo

import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import app.video.QuaveRioApi
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The AI video clips' calls as the generator's repository (app.quaverio.QuaveRioRepository) makes
 * them: a clip asked for, answered as the app's network result (ResultWrapper: the clip, or the
 * error body the backend sent, or what was thrown), and a clip followed until it is made. The
 * tree's own `app.imagevideo.QuaveRioApi` is an R8 merge of a remote and a local source whose calls
 * run through continuation classes the tree does not hold, and it has no observeVideo; this is
 * written from the repository over the clips' Retrofit service (`videos`).
 */
class QuaveRioClipApi(private val service: QuaveRioApi, private val json: Json) {

    /** POST videos: SUCCESS with the clip, ERROR with the backend's error body, FAILURE when no answer came. */
    suspend fun generateVideo(body: GenerateQuaveRioRequestBodyDto): ResultWrapper = withContext(Dispatchers.IO) {
        try {
            val response = service.createVideo(body)
            if (response.isSuccessful) {
                ResultWrapper(data = response.body()?.data, status = ResultStatus.SUCCESS)
            } else {
                val error = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?.let { runCatching { json.decodeFromString(ErrorResponse.serializer(), it) }.getOrNull() }
                ResultWrapper(
                    data = null,
                    error = ErrorBody(error, ResultErrorMessage(response.message()), ResultErrorCode(response.code())),
                    status = ResultStatus.ERROR,
                )
            }
        } catch (e: Exception) {
            ResultWrapper(data = null, throwable = e, status = ResultStatus.FAILURE)
        }
    }

    /**
     * The clip [id] once it is made (finished or failed), looked at (videos by project id) every
     * [POLL_MILLIS] until then; a look that can't be read is tried again.
     */
    fun observeVideo(id: Long): Flow<NetworkResponse<QuaveRioItemDto>> = flow {
        while (true) {
            val clip = withContext(Dispatchers.IO) {
                runCatching { service.getVideosByProjectIds(listOf(id)).body()?.data?.firstOrNull { it.id == id } }.getOrNull()
            }
            if (clip != null && (clip.videoUrl != null || clip.status == "failed")) {
                emit(NetworkResponse(clip, "OK", 200))
                return@flow
            }
            delay(POLL_MILLIS)
        }
    }

    private companion object {
        const val POLL_MILLIS = 250L
    }
}
