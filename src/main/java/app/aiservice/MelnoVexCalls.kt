package app.aiservice

import app.melnovex.CallError
import app.melnovex.CallResult
import app.melnovex.ErrorDetails
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto
import com.lanrovo.core.network.melnovex.model.response.FeaturePackDto
import com.lanrovo.core.network.melnovex.model.response.MelnoVexPurchaseResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The feature packs' calls of MelnoVexRepository (its source's members, as MelnoVexTask calls them):
 * the packs on sale (v1/feature-packs) and a store purchase handed to the backend
 * (v1/feature-packs/purchase-mobile), each on the IO dispatcher. A refused call gives the error
 * body's message (ErrorResponse), else the HTTP status message; a call that fails gives its
 * exception's message.
 */
suspend fun MelnoVexRepository.getFeaturePacks(): CallResult<List<FeaturePackDto>> = call { api.fetchFeaturePacks() }

suspend fun MelnoVexRepository.melnoVex(request: MelnoVexPurchaseRequestDto): CallResult<MelnoVexPurchaseResponseDto> =
    call { api.purchaseMelnoVex(request) }

private suspend fun <T> MelnoVexRepository.call(request: suspend () -> Response<NetworkResponse<T>>): CallResult<T> =
    withContext(Dispatchers.IO) {
        try {
            val response = request()
            if (response.isSuccessful) {
                CallResult(response.body()?.data)
            } else {
                val body = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                val message = body?.let { runCatching { json.decodeFromString(ErrorResponse.serializer(), it).message }.getOrNull() }
                CallResult(null, CallError(ErrorDetails(message ?: response.message()), body))
            }
        } catch (e: Exception) {
            CallResult(null, CallError(ErrorDetails(e.message), null))
        }
    }
