/*
 * Drives project rendering: requestRender launches work in viewModelScope, emits RenderStart
 * unless delayed, runs a RenderExportJob on the io dispatcher, then emits RequestRender through
 * renderEvents. renderState exposes socket events after two EditorSuspendTask stages and stays
 * shared for 900000 ms (15 minutes) after its last collector leaves. Both requestRender and
 * prepareProject cast dataSource to AppDispatchers to get the io dispatcher, so it must be one.
 */
package app.render.status

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.audio.RenderExportJob
import app.editor.EditorRepository
import app.feed.FlowCollectorFactory
import app.feed.RenderScreensCoroutine
import app.media3.ProjectSource
import app.media3.VideoQuality
import app.network.AppSettings
import app.network2.AppDispatchers
import app.network2.SharedAccess
import app.network2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
import app.review.AppReviewManager
import app.timeline.BackoffPolicy
import app.videoeditor.tasks.EditorSuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RenderViewModel(
    private val editorRepository: EditorRepository,
    private val viewModelScope: CoroutineScope,
    private val dataSource: SharedAccess,
    private val projectRepository: UserSessionManager,
    private val exportSettings: AppReviewManager,
    private val renderQueue: AnalyticsTracker,
    private val socketClient: ProjectSource,
    private val analytics: AppSettings
) : DefaultLifecycleObserver {

    /**
     * No replay and one extra buffer slot: an event emitted while nothing collects is dropped, and
     * a late collector never sees earlier RenderStart or RequestRender events.
     */
    private val renderEvents = MutableSharedFlow<ProjectRenderStatus>(0, 1)
    val renderEventsReadOnly = renderEvents.asSharedFlow()

    // Socket events passed through two transform steps, shared while subscribed
    val renderState = pi0.t_2(
        flow(
            EditorSuspendTask(
                flow(
                    EditorSuspendTask(
                        FlowCollectorFactory(socketClient.events.asSharedFlow(), 2),
                        null,
                        socketClient,
                        1
                    )
                ),
                null,
                this,
                2
            )
        ),
        BackoffPolicy(3, 2, null)
    ).shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(900000L, Long.MAX_VALUE),
        replay = 0
    )

    fun requestRender(projectId: Long, quality: VideoQuality, isDelayed: Boolean) {
        // When socket.r is false, this is logged and the socket is handed to zg0.m_2 and ih0.a_2.a
        // before the render coroutine starts.
        if (!socketClient.socket.r) {
            hl0.d_2.a.b("Socket not connected trying to connect")
            val socket = socketClient.socket
            ih0.a_2.a(zg0.m_2(socket, 0))
        }

        viewModelScope.launch {

            // A delayed request waits 2000 ms and emits no RenderStart, while an immediate one
            // emits RenderStart first, so observers see a start only for non-delayed renders.
            if (isDelayed) {
                delay(2000)
            } else {
                renderEvents.emit(
                    RenderStart(quality, projectId)
                )
            }

            // RequestRender is emitted only after this io block returns; if the block throws, the
            // coroutine ends without emitting it.
            withContext(
                (dataSource as AppDispatchers).io,
                RenderExportJob(quality, this@RenderViewModel, projectId, null)
            )

            renderEvents.emit(
                RequestRender(projectId)
            )
        }
    }

    /**
     * Runs RenderScreensCoroutine for the given definitions on the io dispatcher and returns
     * whatever it produces, suspending the caller meanwhile.
     */
    suspend fun prepareProject(
        projectId: Long,
        definitionSet: List<*>,
        quality: VideoQuality
    ) = withContext(
        (dataSource as AppDispatchers).io,
        RenderScreensCoroutine(
            definitionSet,
            projectId,
            quality,
            this@RenderViewModel,
            null,
            3
        )
    )

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
