package events

import androidx.lifecycle.Observer

/** Observes [Event]s, calling [onEvent] with each one's content the first time it is seen. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
