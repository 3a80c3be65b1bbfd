package app.ui.throttle

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.LongRef

class ThrottleFlow(
    private val lastTime: LongRef,
    private val intervalMs: Long,
    private val throttled: BooleanRef,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    // Passes on the first value of each interval and drops the rest until the next interval starts
    override suspend fun emit(value: Any?) {
        val time = System.currentTimeMillis()

        val diff = time - lastTime.element

        if (diff >= intervalMs) {
            // Advance by whole intervals to keep windows aligned: start 1000, interval 300, now
            // 1700 gives start 1600. intervalMs must be nonzero.
            lastTime.element += diff / intervalMs * intervalMs
            throttled.element = false
        }

        if (!throttled.element) {
            collector.emit(value)
            throttled.element = true
        }
    }
}
