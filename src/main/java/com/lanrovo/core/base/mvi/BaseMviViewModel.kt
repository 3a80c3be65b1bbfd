package com.lanrovo.core.base.mvi

import androidx.annotation.Keep
import app.dispatch2.CommandHandler
import app.dispatch2.MviEffect
import app.dispatch2.UiState as PageState
import app.invalidation.TimeCapsule
import app.dispatch2.MviEvent as UiEvent
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timetravel.StateTimeCapsule

abstract class BaseMviViewModel<State : PageState, Event : UiEvent, Effect : MviEffect>(
    initialState: State,
    val dependencies: CommandHandler?
): ScopedViewModel() {

    val state: MutableStateFlow<State> = MutableStateFlow(initialState)

    val throttle = MutableStateFlow(0L)

    /**
     * CONFLATED keeps only the newest undelivered effect, so an unread effect is replaced by the
     * next one.
     */
    val effectChannel = Channel<Effect>(Channel.CONFLATED)
    val effectFlow: Flow<Effect> = effectChannel.receiveAsFlow()

    @Keep
    @Suppress("unused")
    private val timeCapsule: TimeCapsule = StateTimeCapsule<State> { restored ->
        state.value = restored
    }.apply {
        // The initial state is recorded first so the capsule can restore back to it.
        states.add(initialState)
    }

    /**
     * Runs [event] through the reducer: its next state becomes the state and its effect, when there
     * is one, is sent.
     */
    @Suppress("UNCHECKED_CAST")
    open fun handleEvent(event: Event) {
        val reducer = dependencies ?: return
        val (next, effect) = reducer.handleWith(state.value, event)
        state.value = reducer.handle(next as PageState) as State
        if (effect != null) sendEffect(effect as Effect)
    }

    override fun onCleared() {
        effectChannel.close()
        throttle.value = 0L
    }

    fun sendEffect(effect: Effect) {
        val currentTime = System.currentTimeMillis()
        val lastSent = throttle
        // Effects sent less than 300 ms after the previous one are dropped.
        if (currentTime - lastSent.value >= 300L) {
            lastSent.value = currentTime
            effectChannel.trySend(effect)
        }
    }

    /** Runs [event] through the reducer at once (the account screens' view models send theirs so). */
    fun dispatch(event: Event) = handleEvent(event)

    /**
     * Each event is handled in its own coroutine; the returned Job lets callers await or cancel
     * it.
     */
    fun sendEvent(event: Event): Job = viewModelScope.launch {
        handleEvent(event)
    }

    /** The state, under the name the AI video screens' view models read it by. */
    val viewState: MutableStateFlow<State> get() = state

    /** Makes [reduce] of the state the state (the AI video generator's view model changes it so). */
    fun emitState(reduce: State.() -> State) {
        state.value = state.value.reduce()
    }

    /** Sends [effect] at once, unlike [sendEffect], which drops one that follows another within 300 ms. */
    fun emitEffect(effect: Effect) {
        effectChannel.trySend(effect)
    }

    /** Runs [event] through the reducer at once, under the name the AI image screens' view models give it. */
    fun emitAction(event: Event) = handleEvent(event)
}
