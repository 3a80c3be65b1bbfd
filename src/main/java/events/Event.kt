package events

/**
 * A one-off event a view model hands its screen through LiveData: its content is handed out once,
 * so a screen that observes again (a new view) does not act on it twice.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
