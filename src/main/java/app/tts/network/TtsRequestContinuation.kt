/*
 * Three suspend functions call the TTS API once a shared request gate is ready, and each turns the
 * HTTP response into an ApiResponse with SUCCESS, ERROR or FAILURE status. A fourth merges several
 * flows through an indexed channel and passes the array of latest values to a transform once every
 * flow has emitted at least once. The last uploads the images not yet uploaded, waiting on each in
 * turn, then passes each failed image, looked up again in the view model state, to the failure
 * handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tts.network

import app.core2.ApiError
import app.core2.ApiResponse
import app.core2.ErrorCode
import app.core2.ErrorMessage
import app.core2.ResultStatus
import app.di.RequestDependencies
import app.logging.Logger
import app.texttoimage.flow.TextToImageViewModel
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.tts.model.LanguageMatchDto
import com.lanrovo.core.network.tts.model.LanguageMatchRequest
import com.lanrovo.core.network.tts.model.TTSTrialDto
import com.lanrovo.core.network.tts.model.TTSTrialRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException

/**
 * On a successful response the body's data is returned, and it may be null. Otherwise the error
 * carries the decoded error body, which is null when the body is missing or empty, plus the HTTP
 * message and code.
 */
suspend fun fetchVoices(
    repository: TtsRepository,
    language: String,
    format: String
): ApiResponse<List<*>> {
    val json = repository.json
    // Must complete before any request is sent.
    RequestDependencies().requestGate.value.awaitReady()
    return try {
        val response = repository.api.getVoices(language, format)
        if (response.isSuccessful) {
            ApiResponse(data = response.body()?.data, error = null, status = ResultStatus.SUCCESS)
        } else {
            val errorResponse = response.errorBody()?.string()
                ?.takeIf { it.isNotEmpty() }
                ?.let { json.decodeFromString<ErrorResponse>(it) }
            ApiResponse(
                data = null,
                error = ApiError(errorResponse, ErrorMessage(response.message()), ErrorCode(response.code())),
                status = ResultStatus.ERROR
            )
        }
    } catch (e: CancellationException) {
        // Rethrown before the generic catch so that coroutine cancellation propagates instead of
        // being reported as FAILURE.
        throw e
    } catch (e: Exception) {
        Logger.tree.tag("parseNetworkResponse")
        Logger.tree.error("Model: ${List::class.java} -> Exception $e")
        ApiResponse(data = null, exception = e, status = ResultStatus.FAILURE)
    }
}

/**
 * Uses the same response mapping as fetchVoices, and a null languageId is passed to the request
 * unchanged.
 */
suspend fun matchLanguage(
    repository: TtsRepository,
    languageId: Int?,
    text: String
): ApiResponse<LanguageMatchDto> {
    val json = repository.json
    // Must complete before any request is sent.
    RequestDependencies().requestGate.value.awaitReady()
    return try {
        val response = repository.api.matchLanguage(LanguageMatchRequest(languageId, text))
        if (response.isSuccessful) {
            ApiResponse(data = response.body()?.data, error = null, status = ResultStatus.SUCCESS)
        } else {
            val errorResponse = response.errorBody()?.string()
                ?.takeIf { it.isNotEmpty() }
                ?.let { json.decodeFromString<ErrorResponse>(it) }
            ApiResponse(
                data = null,
                error = ApiError(errorResponse, ErrorMessage(response.message()), ErrorCode(response.code())),
                status = ResultStatus.ERROR
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.tree.tag("parseNetworkResponse")
        Logger.tree.error("Model: ${LanguageMatchDto::class.java} -> Exception $e")
        ApiResponse(data = null, exception = e, status = ResultStatus.FAILURE)
    }
}

suspend fun requestTrial(
    voiceId: Int?,
    text: String,
    language: String,
    repository: TtsRepository
): ApiResponse<TTSTrialDto> {
    // The request object is built before waiting on the gate, so only the send waits.
    val request = TTSTrialRequest(voiceId, text, language)
    val json = repository.json
    // Must complete before any request is sent.
    RequestDependencies().requestGate.value.awaitReady()
    return try {
        val response = repository.api.trials(request)
        if (response.isSuccessful) {
            ApiResponse(data = response.body()?.data, error = null, status = ResultStatus.SUCCESS)
        } else {
            val errorResponse = response.errorBody()?.string()
                ?.takeIf { it.isNotEmpty() }
                ?.let { json.decodeFromString<ErrorResponse>(it) }
            ApiResponse(
                data = null,
                error = ApiError(errorResponse, ErrorMessage(response.message()), ErrorCode(response.code())),
                status = ResultStatus.ERROR
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.tree.tag("parseNetworkResponse")
        Logger.tree.error("Model: ${TTSTrialDto::class.java} -> Exception $e")
        ApiResponse(data = null, exception = e, status = ResultStatus.FAILURE)
    }
}

suspend fun <R> CoroutineScope.combineLatest(
    collector: FlowCollector<R>,
    arrayFactory: () -> Array<Any?>?,
    transform: suspend FlowCollector<R>.(Array<Any?>) -> Unit,
    flows: Array<out Flow<Any?>>
) {
    val size = flows.size
    if (size == 0) return
    val latestValues = arrayOfNulls<Any>(size)
    // UNINITIALIZED marks a slot with no value yet, so a flow that emits a real null still counts
    // as present.
    latestValues.fill(UNINITIALIZED)
    val resultChannel = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    var remainingAbsentValues = size
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { value -> resultChannel.send(IndexedValue(i, value)) }
            } finally {
                // Only the last collector to finish closes the channel, which makes
                // receiveCatching return null and ends the loop below.
                if (nonClosed.decrementAndGet() == 0) resultChannel.close()
            }
        }
    }
    // Per-index epoch, so that at most one value per flow is taken in each batch.
    val lastReceivedEpoch = ByteArray(size)
    var currentEpoch: Byte = 0
    while (true) {
        ++currentEpoch
        // Suspends for the first value of a batch, and a closed, drained channel yields null and
        // stops combining.
        var element = resultChannel.receiveCatching().getOrNull() ?: break
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            if (previous === UNINITIALIZED) remainingAbsentValues--
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch
            // Takes further buffered values without suspending, and an empty channel ends the
            // batch.
            element = resultChannel.tryReceive().getOrNull() ?: break
        }
        // With three flows the counter drops from 3 to 0 only after each has delivered its first
        // value, and no transform runs before that.
        if (remainingAbsentValues == 0) {
            val results = arrayFactory()
            // With no factory array the transform gets latestValues itself, which later batches
            // overwrite in place.
            if (results == null) {
                collector.transform(latestValues)
            } else {
                latestValues.copyInto(results)
                collector.transform(results)
            }
        }
    }
}

suspend fun uploadPendingImages(
    images: ArrayList<ReferenceImage>,
    viewModel: TextToImageViewModel
) {
    // Uploads run one after another; each result tells whether the upload succeeded.
    val results = images.filter { !it.isUploaded }.associateWith { image ->
        viewModel.scope.async(viewModel.dispatchers.io() + SupervisorJob()) {
            // The SupervisorJob becomes the parent of this async, so a failing upload does not
            // cancel viewModel.scope. Await still rethrows its exception, which stops the
            // remaining uploads.
            viewModel.uploadReferenceImage(image)
        }.await()
    }
    val failed = results.filterValues { !it }
    for (image in failed.keys) {
        // Matching by id passes on the state's current copy of the image, and an image removed
        // from the state in the meantime is skipped.
        val current = viewModel.state.value.referenceImages.firstOrNull { it.id == image.id }
        if (current != null) {
            // Each handler runs in its own coroutine, so this function does not wait for failure
            // handling to finish.
            viewModel.scope.launch { viewModel.handleFailedUpload(current) }
        }
    }
}
