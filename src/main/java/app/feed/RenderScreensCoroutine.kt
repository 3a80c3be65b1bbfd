package app.feed

import app.mivovia.MivoViaRepositoryImpl
import app.ai.AIImageModel
import app.model.AspectRatio
import app.render.status.RenderViewModel
import app.render.status.RenderedOk
import app.render.status.RenderLimitReached
import app.render.status.RenderNotAvailable
import app.render.status.RenderFailed
import app.media3.VideoQuality
import app.coroutine.CoroutineTask
import app.coroutine.TaskPriority
import app.animation.AnimationConfig
import app.anchor.AnimationController
import app.animation.AnimationTarget
import app.animation.AnimationTask
import app.animation.AuthInteractor
import app.interaction.ActionEmitter
import app.interaction.LoggedInAction
import app.interaction.LoggedOutAction
import app.rating.UserRatingDtoSerializer
import api.result.Failure
import api.result.Success
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.ErrorBodyHelper
import com.lanrovo.videocore.models.RenderScreensRequestDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Runs one of four suspend tasks, chosen by [caseIndex], with the captured arguments.
 */
class RenderScreensCoroutine(
    private val requestId: Long,
    private val state: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val caseIndex: Int
) {
    /**
     * Cases 0 to 2 return Unit, while the last case returns a render status object; every argument
     * is cast unchecked, so a wrong type for the chosen case throws ClassCastException.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            0 -> {
                val sessionManager = state as RenderSessionManager
                val pipResponse = firstArg as AIImageModel
                val initialAspectRatio = secondArg as Long?
                val state = thirdArg as AspectRatio
                // The project is created with the fixed asset URL "ai" and the optional initial
                // aspect ratio, which is null when secondArg is null.
                val result = (sessionManager.analytics as MivoViaRepositoryImpl).createProject(
                    requestId = requestId,
                    pipResponse = pipResponse,
                    assetUrl = "ai",
                    initialAspectRatio = initialAspectRatio
                )
                // The local state here is the AspectRatio from thirdArg, which shadows the
                // constructor field of the same name.
                sessionManager.handleProjectResult(result, state)
                Unit
            }

            1 -> {
                val angle = firstArg as AuthInteractor
                val storageKey = secondArg as UserRatingDtoSerializer
                val userRatingDtoSerializer = thirdArg as ActionEmitter
                // Started alongside the wait below, in the caller's scope.
                scope.launch(
                    block = CoroutineTask(
                        dtoSerializer = storageKey,
                        observerKey = requestId,
                        observer = userRatingDtoSerializer,
                    )
                )
                // The boolean picks the wrapper: true emits LoggedInAction and false emits
                // LoggedOutAction, both carrying the same pending action.
                val e = angle.awaitResult()
                val action = storageKey.pendingAction
                if (action != null) {
                    userRatingDtoSerializer.emit(if (e) LoggedInAction(action) else LoggedOutAction(action))
                }
                // The pending action is cleared whether or not it was emitted, but only when
                // awaitResult and emit return normally; a thrown exception leaves it set.
                storageKey.pendingAction = null
                Unit
            }

            2 -> {
                val ref = firstArg as AnimationController
                val target = secondArg as AnimationTarget
                val config = thirdArg as AnimationConfig
                val broadcaster = ref.requests
                // The job of the caller's scope is given to the AnimationTask, tying the task to
                // that job.
                val job = scope.coroutineContext.job

                // Only a cancellation is handed on as the cause; any other failure closes with null.
                var cause: CancellationException? = null
                try {
                    // isRunning stays true for the whole mutate call and is reset in the finally
                    // block, whatever the outcome.
                    ref.isRunning = true
                    ref.mutex.mutate(
                        TaskPriority.Default,
                        AnimationTask(target, ref, config, requestId, job)
                    )
                    // The flush happens only after mutate completes normally, never on a thrown
                    // exception.
                    broadcaster.flush()
                } catch (e: CancellationException) {
                    cause = e
                    // The exception is rethrown after being recorded, so cancellation still
                    // propagates to the caller.
                    throw e
                } finally {
                    ref.isRunning = false
                    // The broadcaster is closed on every exit path, after which isPending is
                    // cleared.
                    broadcaster.close(cause)
                    ref.isPending = false
                }
                Unit
            }

            else -> {
                val screenIds = firstArg as List<String>
                val quality = secondArg as VideoQuality?
                var viewModel = thirdArg as RenderViewModel

                // With no quality, maxShortSide stays null and the request carries no size limit.
                val maxShortSide = quality?.let { VideoQuality.shortSideOf(it) }

                val body = RenderScreensRequestDto(screenIds = screenIds, maxShortSide = maxShortSide)
                // Suspends until the view model is ready, and only then is renderService read.
                viewModel.readiness.await()

                val service = viewModel.renderService
                val result = service.renderScreens(requestPid = requestId, body = body)

                when (result) {
                    is Success -> {
                        // On success, the data of the ApiResponse body is wrapped in RenderedOk.
                        RenderedOk((result.body as ApiResponse<*>).data)
                    }

                    is Failure -> {
                        // The error body's status goes into code and its code field into message;
                        // a null error body makes both null, which leads to RenderFailed.
                        val code = (result.getError() as ErrorBodyHelper?)?.status
                        val message = (result.getError() as ErrorBodyHelper?)?.code
                        // For example, status 422 with code "COUNTRY_BLOCKED" gives
                        // RenderNotAvailable only when meta type is "low_priority_countries"; any
                        // other meta type gives RenderFailed.
                        if (code == 403 && message == "CONCURRENT_REND_LIMIT_EXCEEDED") {
                            RenderLimitReached
                        } else if (code == 422 && (result.getError() as ErrorBodyHelper?)?.code == "COUNTRY_BLOCKED" &&
                            (result.getError() as ErrorBodyHelper?)?.meta?.type == "low_priority_countries"
                        ) {
                            RenderNotAvailable
                        } else {
                            RenderFailed
                        }
                    }
                }
            }
        }
    }
}
