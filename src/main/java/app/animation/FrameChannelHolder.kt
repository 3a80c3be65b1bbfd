/*
 * Wraps a signal bus: values passed to send reach every coroutine currently collecting frames.
 */
package app.animation

import androidx.lifecycle.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// Holder для сигнальной шины (read-only SharedFlow без буфера)
class FrameChannelHolder(coroutineScope: CoroutineScope) : h_2 {
    private val _frames = MutableSharedFlow<Any>()
    val frames = _frames.asSharedFlow()

    /**
     * With no collectors the value is dropped; otherwise emit suspends until every collector has
     * received it.
     */
    suspend fun send(value: Any) = _frames.emit(value)
}
