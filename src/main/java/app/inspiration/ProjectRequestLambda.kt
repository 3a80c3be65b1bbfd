/*
 * Runs one of fourteen suspend bodies chosen by an integer id, casting the single stored owner to
 * the type that branch expects and using the single stored Long as an id, delay, action target or
 * playback position. Because the class is itself a suspend function of CoroutineScope, an instance
 * can be handed straight to a coroutine launcher, and invoke never reads the scope. Some branches
 * post a request, call a method on the owner, or resume a waiting continuation and return Unit.
 * Others make an HTTP call and return a success or error result, or a nullable project copy.
 */
package app.inspiration

import ai.generation.TextToImageHistoryItem
import welratro.viewmodel.WelraTroViewModel
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.actions.ActionType
import app.editor.project.GenAiPriceCoefficientsSerializer
import app.errors.ApiErrorParser
import app.flow.awaitValue
import app.fontloader.DragCallback
import fontloader.FontCache
import fontloader.FontRepository
import app.projectlist.ProjectActionHandler
import app.projects3.Owner
import app.render.RenderQuality
import app.result.ResultSuccess
import app.result.resultError
import app.texttoimage6.TextToImageRepository
import app.texttoimage.flow.TextToImageViewModel
import billing.ClientFactory
import billing.RevisionsFailure
import billing.RevisionsSuccess
import com.lanrovo.lanrovo.RedwoodFragment
import d3.i0_2
import app.text.h0_2
import gn0.d_2
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import o2.b_2
import app.core2.c_2

/**
 * Suspend body shared by several launches; [classId] selects the body and
 * [owner] is the object it works on.
 */
class ProjectRequestLambda(
    private val owner: Any?,
    private val currentTime: Long,
    private val classId: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Swaps the arguments into the primary order and fixes classId at 2, so objects built this way
     * always run the timeout branch.
     */
    constructor(currentTime: Long, handler: i0_2) : this(handler, currentTime, 2)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val owner = this.owner
        // An id outside 0 to 12 falls through to the final branch, so a wrong id fails at its
        // DragCallback cast rather than being ignored.
        return when (classId) {
            0 -> {
                val presetSyncer = owner as PresetSyncer
                // Only queues the request; the work happens wherever requests is consumed.
                presetSyncer.requests.send(PresetRequest(currentTime))
                Unit
            }
            1 -> {
                val node = owner as d1.i_2
                node.b0.c(b_2(currentTime), h0_2.d)
                Unit
            }
            2 -> {
                val handler = owner as i0_2
                // Waits out the timeout in two steps, then fails the pending continuation.
                delay(currentTime - 8L)
                delay(8L)
                // If y is null, nothing is resumed and the branch just ends after the wait.
                handler.y?.resumeWith(
                    Result.failure(PointerEventTimeoutCancellationException(currentTime))
                )
                Unit
            }
            3 -> {
                val actionHandler = owner as ProjectActionHandler
                actionHandler.handleAction(currentTime, null, ActionType.DUPLICATE, null)
                Unit
            }
            4 -> {
                val animatable = owner as c_2
                // Makes the same c call with the same arguments as branch 1, but on the owner
                // itself instead of on its b0 field.
                animatable.c(b_2(currentTime), h0_2.d)
                Unit
            }
            5 -> {
                val viewModel = owner as WelraTroViewModel
                val item = viewModel.loadItem(currentTime)
                if (item == null) {
                    viewModel.onItemMissing()
                } else {
                    viewModel.openItem(item)
                }
                Unit
            }
            6 -> {
                val clientFactory = owner as ClientFactory
                val response = clientFactory.api.getRevisions(currentTime)
                if (response.isSuccessful) {
                    val availableRevisions = response.body()!!.data.availableRevisions
                    // Maps server keys to qualities: "720" becomes HD720 and "480" becomes
                    // FastPreview. If several unknown keys all map to FastPreview, mapKeys keeps
                    // only the last entry's value.
                    RevisionsSuccess(
                        availableRevisions.mapKeys { entry ->
                            when (entry.key) {
                                "0" -> RenderQuality.HD720Watermark
                                "720" -> RenderQuality.HD720
                                "1080" -> RenderQuality.HD1080
                                "2160" -> RenderQuality.HD2160
                                else -> RenderQuality.FastPreview
                            }
                        }
                    )
                } else {
                    RevisionsFailure
                }
            }
            7 -> {
                val source = owner as k4.i_2
                source.g.b(currentTime)
                Unit
            }
            8 -> {
                val serializer = owner as GenAiPriceCoefficientsSerializer
                // A NullPointerException from a null body on a successful response is an
                // Exception, so it is caught and becomes an error result too.
                try {
                    val result = serializer.api.fetchItem(currentTime)
                    if (result.isSuccessful) {
                        ResultSuccess(result.body()!!.data, null, null)
                    } else {
                        // Unlike branches 11 and 12, a failed response yields an error with an
                        // empty message and no parsed server error.
                        resultError(message = "")
                    }
                } catch (exception: Exception) {
                    d_2.a.c(exception)
                    resultError(error = exception)
                }
            }
            9 -> {
                val redwoodFragment = owner as RedwoodFragment
                awaitValue(redwoodFragment.playerController.prepareStateFlow, false)
                // Set only after awaitValue returns, so the flag never turns true before that wait
                // ends.
                redwoodFragment.isPlayerPrepared = true
                redwoodFragment.playerController
                    .decoderCommandFlow
                    .publish(currentTime.toDuration(DurationUnit.MICROSECONDS))
                Unit
            }
            10 -> {
                val viewModel = owner as TextToImageViewModel
                val item = (viewModel.repository as TextToImageRepository)
                    .findItemById(currentTime)
                    .data as TextToImageHistoryItem?
                if (item != null) {
                    viewModel.handleResult(item)
                }
                Unit
            }
            11 -> {
                val fontRepository = owner as FontRepository
                try {
                    val response = fontRepository.api.fetchItems(currentTime)
                    if (response.isSuccessful) {
                        ResultSuccess(response.body()!!.data, null, null)
                    } else {
                        // Unlike branch 8, this branch builds the error message from the response
                        // through ApiErrorParser.
                        resultError(message = ApiErrorParser.parseError(response))
                    }
                } catch (exception2: Exception) {
                    exception2.printStackTrace()
                    resultError(error = exception2)
                }
            }
            12 -> {
                val fontCache = owner as FontCache
                try {
                    val response = fontCache.api.fetchStyle(currentTime)
                    if (response.isSuccessful) {
                        ResultSuccess(response.body()!!.data, null, null)
                    } else {
                        resultError(message = ApiErrorParser.parseError(response))
                    }
                } catch (exception3: Exception) {
                    exception3.printStackTrace()
                    resultError(error = exception3)
                }
            }
            else -> {
                val dragCallback = owner as DragCallback
                // Waits for the loader before the project request, so getProject runs only after
                // awaitReady returns.
                dragCallback.loader.awaitReady()
                val projectData = dragCallback.projectApi.getProject(currentTime)
                // Returns null if the body or either nested data is missing. Otherwise it returns
                // a copy built from currentTime and Owner.CRATED.
                projectData.body()?.data?.data?.copy(currentTime, Owner.CRATED)
            }
        }
    }
}
