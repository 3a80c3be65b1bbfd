package com.lanrovo.core.base.mvi

import androidx.annotation.Keep
import app.invalidation.Dependencies
import app.invalidation.EventHolder
import app.invalidation.PageState
import app.invalidation.TimeCapsule
import app.invalidation.UiEvent
import app.invalidation.VersionTracker
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timetravel.StateTimeCapsule
import androidx.compose.runtime.State

abstract class BaseMviViewModel<State<Any?>: PageState, Event: UiEvent, Effect: EventHolder>(
    initialState: State<Any?>,
    val dependencies: Dependencies?
): ScopedViewModel() {

    val state: MutableStateFlow<State<Any?>> = MutableStateFlow(initialState)

    val throttle = VersionTracker().apply {
        versions = MutableStateFlow(0L)
    }

    /**
     * CONFLATED keeps only the newest undelivered effect, so an unread effect is replaced by the
     * next one.
     */
    private val effectChannel = Channel<Effect>(Channel.CONFLATED)
    val effectFlow: Flow<Effect> = effectChannel.receiveAsFlow()

    @Keep
    @Suppress("unused")
    private val timeCapsule: TimeCapsule = StateTimeCapsule<State<Any?>> { restored ->
        state.value = restored
    }.apply {
        // The initial state is recorded first so the capsule can restore back to it.
        states.add(initialState)
    }

    abstract fun handleEvent(event: Event)

    override fun onCleared() {
        effectChannel.close()
        throttle.versions.value = 0L
    }

    fun sendEffect(effect: Effect) {
        val currentTime = System.currentTimeMillis()
        val lastSent = throttle.versions
        // Effects sent less than 300 ms after the previous one are dropped.
        if (currentTime - lastSent.value >= 300L) {
            lastSent.value = currentTime
            effectChannel.trySend(effect)
        }
    }

    /**
     * Each event is handled in its own coroutine; the returned Job lets callers await or cancel
     * it.
     */
    fun sendEvent(event: Event): Job = viewModelScope.launch {
        handleEvent(event)
    }
}
