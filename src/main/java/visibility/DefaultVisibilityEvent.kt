package visibility

import app.dispatch2.MviEvent

/** What changes the default-visibility page's state. */
sealed class DefaultVisibilityEvent : MviEvent

/** A change is being sent to the account ([isLoading]) or has ended. */
data class OnLoading(val isLoading: Boolean) : DefaultVisibilityEvent()
