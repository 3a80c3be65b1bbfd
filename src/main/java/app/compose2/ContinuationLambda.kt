package app.compose2

import app.coroutine3.scrollToIndex
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [_state] to [_position] when a position is given.
 */
class ContinuationLambda(
    private val _position: Int?,
    private val _state: k0.v_2,
    private val _instance: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null position leaves the list where it is.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val position = _position
        if (position != null) {
            scrollToIndex(_state, position)
        }
    }
}
