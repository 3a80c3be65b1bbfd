package app.compose2

import app.scroll.scrollToIndex

/**
 * Scrolls [_state] to [_position] when a position is given.
 */
class ContinuationLambda(
    private val _position: Int?,
    private val _state: k0.v_2,
    private val _instance: Int
) : suspend (mi0.y_2) -> Unit {

    /**
     * A null position leaves the list where it is.
     */
    override suspend fun invoke(p1: mi0.y_2) {
        val position = _position
        if (position != null) {
            scrollToIndex(_state, position)
        }
    }
}
