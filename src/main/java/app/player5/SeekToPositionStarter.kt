/*
 * Wraps SeekToPositionLambda in coroutineScope, so run returns only after the seek and any
 * animation it launches on that scope have finished.
 */
package app.player5

import kotlinx.coroutines.coroutineScope

class SeekToPositionStarter(
    private val startValue: Any?,
    private val current: Any?,
    private val timeline: Timeline,
    private val playerState: PlayerState,
    private val speed: Float
) {
    /** Runs the seek inside its own coroutine scope. */
    suspend fun run(): Unit {
        coroutineScope {
            SeekToPositionLambda(startValue, current, timeline, playerState, speed).run(this)
        }
    }
}
