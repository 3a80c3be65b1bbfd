/*
 * Mode-switched MVI reducer that also serves a feature flag and a retry mapping. Mode 1 reduces
 * AIHistoryPageState by delegating to the action, mode 2 toggles the login loading state, and any
 * other mode, including the shared INSTANCE built with mode 0, delegates TextToImageState to the
 * generator. Mode 8 additionally changes the behaviour of clone, equals and toString.
 */
package app.parcel2

import app.aihistory.Action
import app.aihistory.AIHistoryPageState
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.login.LoginEvent
import app.login.LoginScreenState
import app.model2.ImageGenerator
import app.model2.TextToImageState
import app.pairs.Pair2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2

class ConstantDispatcher(val mode: Int) : FlagProvider, CommandHandler {

    override val flag: Boolean
        get() {
            FlagRegistry.flags
            val settings = h7_2.r
            val defaults = settings.g.g as i7_2
            val value = j7_2.a
            // The returned value must be a Boolean, or the cast throws ClassCastException.
            return value.b() as Boolean
        }

    /**
     * Retry code 7 maps to 6, and every other value, such as 0 or 8, maps to 3.
     */
    fun mapRetry(retry: Int): Int {
        if (retry == 7) {
            return 6
        }

        return 3
    }

    // Mode 8 behaves like a null value; the other modes are not cloneable.
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any = when (this.mode) {
        8 -> this
        else -> throw CloneNotSupportedException()
    }

    override fun equals(other: Any?): Boolean = when (this.mode) {
        // In mode 8 the object is equal only to null and to itself; other modes use the identity
        // equality inherited from Any.
        8 -> other == null || other === this
        else -> super.equals(other)
    }

    override fun toString(): String = when (this.mode) {
        8 -> "null"
        else -> super.toString()
    }

    override fun handle(state: UiState): Any = when (this.mode) {
        1 -> state as AIHistoryPageState
        2 -> state as LoginScreenState
        else -> state as TextToImageState
    }

    override fun handleWith(state: UiState, event: MviEvent): Pair2<UiState, Any?> = when (this.mode) {
        1 -> loadDetails(state as AIHistoryPageState, event as Action)
        2 -> loadDetails(state as LoginScreenState, event as LoginEvent)
        else -> loadDetails(state as TextToImageState, event as ImageGenerator)
    }

    private fun loadDetails(
        viewState: AIHistoryPageState,
        viewEvent: Action
    ): Pair2<AIHistoryPageState, Any> {
        return viewEvent.reduce(viewState)
    }

    private fun loadDetails(
        viewState: TextToImageState,
        viewEvent: ImageGenerator
    ): Pair2<TextToImageState, Any> {
        return viewEvent.reduce(viewState)
    }

    private fun loadDetails(
        viewState: LoginScreenState,
        viewEvent: LoginEvent
    ): Pair2<LoginScreenState, Nothing?> = when (viewEvent) {
        // Only isLoading is passed to the constructor, so no other property of the old state is
        // carried over.
        LoginEvent.Toggle -> LoginScreenState(
            isLoading = !viewState.isLoading,
        ) to null
    }

    companion object {
        @JvmField
        val INSTANCE = ConstantDispatcher(0)
    }
}
