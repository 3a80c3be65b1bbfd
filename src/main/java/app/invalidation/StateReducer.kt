package app.invalidation

/**
 * The reducer of an MVI view model: [reduce] turns the current state and an event into the next
 * state and the effect to send (null for none); [toState] gives a state back as the screen's own
 * state type.
 */
interface StateReducer {
    fun toState(state: PageState): Any

    fun reduce(state: PageState, event: PageEvent): Pair<*, *>
}
