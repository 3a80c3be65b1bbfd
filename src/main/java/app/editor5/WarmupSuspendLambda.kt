/*
 * A suspending gesture block whose mode picks the detector for one pointer session and one
 * resource holder. Mode 0 runs a TaskSuspendLambda inside a child coroutineScope, so the block
 * returns only after all of that work's children finish. Mode 1 detects presses with a
 * ResourceReset, and every other mode detects drags.
 */
package app.editor5

import app.lambdas.MultiLambda
import gestures.ResourceReset
import gestures.detectDrags
import gestures.detectPresses
import handles.HandleLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import pointer.PointerSession
import app.editor.callbacks.TaskSuspendLambda

/**
 * Suspending block whose gesture handling for [repository] on [dataSource] is selected by [mode].
 */
class WarmupSuspendLambda(
    val dataSource: PointerSession,
    val repository: ResourceHolder,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // coroutineScope waits for every coroutine started inside it, and a failure in any of
            // them cancels the rest.
            0 -> {
                coroutineScope(
                    TaskSuspendLambda(
                        dataSource,
                        repository,
                        null,
                        22,
                    )
                )
            }

            1 -> {
                val confirmRemoval = ResourceReset(
                    repository,
                    null,
                    3,
                )
                detectPresses(
                    dataSource,
                    confirmRemoval,
                )
            }

            else -> {
                // The four callbacks are passed to detectDrags in this order; DispatchCallback
                // kinds 0 and 1 take the second and third positions.
                val slotButton = HandleLambda(repository, 2)
                val updatedLabel = DispatchCallback(repository, 0)
                val enoughtCommands = DispatchCallback(repository, 1)
                val warmupCockpitData = MultiLambda(21, repository)
                detectDrags(
                    dataSource,
                    slotButton,
                    updatedLabel,
                    enoughtCommands,
                    warmupCockpitData,
                )
            }
        }
    }
}
