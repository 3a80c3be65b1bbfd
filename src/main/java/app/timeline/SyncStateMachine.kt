/*
 * Forwards values to a downstream collector, with the handling chosen by stage. Stage 0 takes a
 * pair whose second part is a timeline. It passes the pair on once every template item not yet
 * ready has a Ready entry in the owner's templateStates, or once more than 90 seconds have passed
 * since graceStartMs. Every other stage pairs the incoming status or template event with the
 * current timeline from the owner's state holder.
 */
package app.timeline

import com.lanrovo.core.models.RenderStatusDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.seconds

class SyncStateMachine(
    private val next: FlowCollector<Any>,
    private val owner: RenderEngine,
    private val stage: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (this@SyncStateMachine.stage) {
            0 -> {
                val states = this@SyncStateMachine.owner.templateStates
                // Stage 0 expects a Pair whose second part is a Timeline; any other value makes
                // the cast throw.
                val reducerResult = value as Pair<*, *>
                val result1 = reducerResult.component2() as Timeline
                // An empty state map counts as not ready, which leaves the decision to the grace
                // timer.
                val allReady = if (states.isNotEmpty() && states.isNotEmpty()) {
                    val templates = result1.templateTimelineItems
                    // Items already Ready are skipped. With template A Ready and B loading, only
                    // B's entry must say Ready; if every item is Ready, all over the empty list is
                    // true.
                    val inProgressItems = templates.filter { it.renderingState != LoadState.Ready }
                    inProgressItems.all { item ->
                        states[item.templateId]?.newState == LoadState.Ready
                    }
                } else {
                    false
                }
                var allExpired = false

                if (!allReady) {
                    val startTime = this@SyncStateMachine.owner.graceStartMs
                    // Without a grace start time the value is held back until everything is ready.
                    if (startTime != null) {
                        val elapsed = System.currentTimeMillis() - startTime
                        // The limit is 90,000 ms, and exactly 90,000 elapsed does not yet count.
                        allExpired = elapsed > 90.seconds.inWholeMilliseconds
                    }
                    if (allExpired) {
                        gn0.d_2.a.b("Grace period elapsed.")
                    }
                } else {
                    // allExpired also serves as the pass flag, so ready states go through at once.
                    allExpired = true
                }
                if (allExpired) {
                    // Values that fail the check are dropped, not queued.
                    this@SyncStateMachine.next.emit(value)
                }
            }

            1 -> {
                val status = value as RenderStatusDto
                // first() suspends until the flow yields a value and reads only that one.
                val fetchedResult = this@SyncStateMachine.owner.stateHolder.flow.first()
                this@SyncStateMachine.next.emit(Pair(status, fetchedResult as Timeline))
            }

            else -> {
                val event = value as TemplateRenderEvent
                val fetchedResult = this@SyncStateMachine.owner.stateHolder.flow.first()
                this@SyncStateMachine.next.emit(Pair(event, fetchedResult as Timeline))
            }
        }
    }
}
