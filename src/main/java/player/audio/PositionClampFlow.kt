/*
 * Wraps a downstream collector and changes what it receives according to kind. Kind 0 passes
 * values through only while no resume is pending. Any other kind clamps a position to the
 * timeline's range, stores it as the player's target and emits the clamped value.
 */
package player.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.max
import kotlin.math.min

class PositionClampFlow(
    private val upstream: FlowCollector<Any?>,
    private val player: RedwoodPlayer,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (value as Number).toLong()
                if (!player.resumePending) {
                    upstream.emit(value)
                }
            }
            else -> {
                val timeUs = (value as Number).toLong()
                // For example, with duration 5000, -20 becomes 0 and 7000 becomes 5000.
                val clamped = max(0L, min(timeUs, player.timelineController.timeline.duration))
                player.targetPositionUs = clamped
                upstream.emit(clamped)
            }
        }
    }
}
