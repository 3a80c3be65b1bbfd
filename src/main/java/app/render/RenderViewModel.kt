/*
 * Starts server-side renders over a socket connection and reports their lifecycle and progress as
 * flows. connectAndRender connects the socket if needed, then in the given scope emits
 * RenderStart, calls the repository's render on the IO dispatcher, emits RenderFinish on success
 * and RequestRender at the end, all on eventFlow. stateFlow separately turns RenderProgress socket
 * events into a percentage while the socket is connected. The lifecycle callbacks do nothing.
 */
package app.render

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account2.ExamSource
import app.account2.Success
import app.account2.UserSessionManager
import app.analytics.AnalyticsTracker
import app.experiments.AbTestFlags
import app.logging.Logger2
import app.projects3.Api
import app.projects3.Owner
import app.review.AppReviewManager
import app.settings.SettingsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RenderViewModel(
    private val preferences: SettingsService,
    private val scope: CoroutineScope,
    private val dispatchers: ExamSource,
    private val repository: UserSessionManager,
    private val mapper: AppReviewManager,
    private val analytics: AnalyticsTracker,
    private val socketHolder: Api,
    private val logger: AbTestFlags
) : DefaultLifecycleObserver {

    /**
     * One extra buffer slot lets a single untaken event be emitted without suspending; with no
     * subscribers, events are dropped.
     */
    private val _eventFlow = MutableSharedFlow<PendingFrame>(extraBufferCapacity = 1)
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Progress arriving while the socket reports disconnected is skipped, and upstream errors are
     * swallowed, so the state keeps its last value; it starts at 0.
     */
    val stateFlow: StateFlow<Int> = socketHolder.events.asSharedFlow()
        .filterIsInstance<RenderProgress>()
        .transform { progress -> if (socketHolder.socket.connected()) emit(progress) }
        .transform { progress -> emit(progress.percent) }
        .catch { }
        // Stays shared for 15 minutes after the last subscriber leaves
        .stateIn(scope, SharingStarted.WhileSubscribed(900_000L, Long.MAX_VALUE), 0)

    fun connectAndRender(projectId: Long, quality: Owner, shouldDelay: Boolean) {
        if (!socketHolder.socket.connected()) {
            Logger2.debug("Socket not connected trying to connect")
            socketHolder.socket.connect()
        }
        scope.launch {
            // With shouldDelay, RenderStart is not emitted and the render call instead waits 2
            // seconds.
            if (shouldDelay.not()) {
                _eventFlow.emit(RenderStart(quality, projectId))
            } else {
                delay(2_000)
            }
            // If render throws, neither RenderFinish nor RequestRender is emitted.
            withContext(dispatchers.io) {
                val result = repository.render(projectId, quality)
                if (result is Success) {
                    _eventFlow.emit(
                        RenderFinish(
                            projectId = projectId,
                            queueId = result.data as Long?
                        )
                    )
                }
            }
            // Emitted once the render call returns, whether or not it succeeded.
            _eventFlow.emit(RequestRender(projectId))
        }
    }

    /**
     * Runs the repository lookup on the IO dispatcher so main-thread callers do not block.
     */
    suspend fun fetchVideo(projectId: Long, renderedLinks: List<RenderedLink>, quality: Owner): Any? =
        withContext(dispatchers.io) {
            repository.fetchVideo(projectId, renderedLinks, quality)
        }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

}

/**
 * Base of the events on eventFlow; every subclass must name the project it concerns.
 */
sealed class PendingFrame {
    abstract val projectId: Long
}
