/*
 * Gates generation behind credit and sign-in checks, and drives a timed progress tick on the main
 * thread. ensureCredits and ensureSignedIn are suspend guards: each emits an effect and then
 * throws CancellationException, so the calling coroutine stops. The constructor attaches the host
 * as delegate and collects two of the host's flows in the view model scope. Each pollCredits call
 * queues a delayed task on mainHandler and advances state.progress; queued tasks are dropped once
 * the phase leaves the first three or the model is cleared.
 */
package app.genai.credits

import android.os.Handler
import android.os.Looper
import app.mivovia.PurchaseOptions
import app.mivovia.generation.ProjectRepository
import app.network2.UserSessionManager
import app.credits.model.CreditsResult
import app.editor.player.MultiStateLambda
import app.feed.RenderSessionManager
import app.paywall.analytics.AnalyticsTracker
import app.reducer.ReducerLambda
import app.resource.ResourceHandle
import app.flow3.SubscriptionRepository
import app.task.TaskRunnable
import app.task.TrimFlowCollector
import app.flow2.GenAiSuspendTask
import com.lanrovo.core.base.mvi.BaseMviViewModel
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

class CreditGateViewModel(
    private val host: PurchaseOptions,
    private val navigator: AnalyticsTracker,
    private val session: UserSessionManager,
    private val preferences: SubscriptionRepository,
    private val resourceHandle: ResourceHandle
) : BaseMviViewModel<CreditGateState, CreditGateAction, CreditGateEffect>(
    CreditGateState.Initial,
    ReducerLambda(6)
) {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread;
     * removeCallbacksAndMessages(null) drops every pending task at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    val creditsFlow = MutableStateFlow<CreditsResult?>(null)
    val signInFlow = MutableStateFlow<Boolean?>(null)

    /**
     * Reads the current credits once. For example, a cost of 5 with 3 available, or no cached
     * value at all, emits DragListener and throws, so code after this call in the same coroutine
     * never runs.
     */
    suspend fun ensureCredits(creditCost: Int) {
        // The cast throws ClassCastException if resourceHandle is not a ProjectRepository.
        val cachedCredits = (resourceHandle as ProjectRepository).primaryFlow.asStateFlow().first()
        val availableCredits = cachedCredits?.getAvailableCredits()
        if (availableCredits == null || availableCredits < creditCost) {
            emitEffect(DragListener)
            throw CancellationException("Not enough AI credits")
        }
    }

    /**
     * Takes only the first value of signedIn; false emits OpenSignIn and cancels the caller the
     * same way as ensureCredits.
     */
    suspend fun ensureSignedIn() {
        if (!session.signedIn.first()) {
            emitEffect(OpenSignIn)
            throw CancellationException("Sign in required")
        }
    }

    init {
        attachDelegate(host)

        // Both collectors run in the view model scope and stop when it is cancelled; this cast
        // requires host to be a RenderSessionManager.
        val projectStateView = (host as RenderSessionManager).projectStateView
        val collector = MultiStateLambda(this, null, 22)
        TrimFlowCollector(projectStateView, 20, collector).launchIn(getCoroutineScope())

        val renderRequestsView = host.renderRequestsView
        val collector2 = GenAiSuspendTask(this, null, 20)
        TrimFlowCollector(renderRequestsView, 20, collector2).launchIn(getCoroutineScope())
    }

    // Advances the progress by one step, capped at the phase total; phases past the third stop all pending callbacks.
    fun pollCredits() {
        // Posted before any check, so it is queued even when progress is null;
        // removeCallbacksAndMessages below and onCleared clear it too.
        mainHandler.postDelayed(TaskRunnable(20, this), 400L)

        val checkInProgress = state.value.progress ?: return

        val phase = checkInProgress.phase
        val ordinal = phase.ordinal
        // Only ordinals 0, 1 and 2 advance; any other phase clears every queued task on
        // mainHandler, including the one just posted.
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            mainHandler.removeCallbacksAndMessages(null)
            return
        }
        // Adds one second up to the phase limit: elapsed 9 of 10 gives 10, and elapsed 10 of 10
        // stays at 10.
        dispatch(ActionClickListener(
            FrameAdjustments(
                phase,
                min(checkInProgress.elapsedSeconds + 1, phase.totalSeconds)
            )
        ))
    }

    override fun onCleared() {
        // Pending main-thread tasks are dropped before the base class clears, so none run against
        // a cleared model.
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
