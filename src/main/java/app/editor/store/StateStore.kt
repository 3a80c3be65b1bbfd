/*
 * Keeps form state in a Compose state holder and applies changes one at a time from a buffered
 * channel drained by a single coroutine on Dispatchers.Default. ChangeValue events replace the
 * state with the result of update; ValidateResult events complete their deferred with the state at
 * that moment. resolveLabel reads the state directly without queuing, so it may miss changes still
 * waiting in the channel.
 */
package app.editor.store

import androidx.compose.runtime.mutableStateOf
import form.validation.FormElementsState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class StateStore(value: FormElementsState, private val coroutineScope: CoroutineScope) : AutoCloseable {
    private val events = Channel<StateEvent>(Channel.BUFFERED)
    private val state = mutableStateOf(value)
    
    init {
        // Processes queued events one after another until the channel is closed
        coroutineScope.launch(Dispatchers.Default) {
            for (event in events) {
                when (event) {
                    is ChangeValue -> state.value = state.value.update(event.key, event.value)
                    is ValidateResult -> event.result.complete(state.value)
                    else -> Unit
                }
            }
        }
    }

    // Current text of the field stored under the given key, if any
    fun resolveLabel(key: Any?): String? {
        val result = state.value.elements[key]
        return result?.value?.text
    }

    override fun close() {
        // Queued events are still processed before the loop ends; sends after this throw.
        events.close(null)
    }

    public final suspend fun awaitResult(): Any? {
        val deferred = CompletableDeferred<Any?>()
        // Queued behind earlier events, so the returned state reflects every change sent before
        // it; suspends while the buffer is full.
        events.send(ValidateResult(deferred))
        return deferred.await()
    }
}
