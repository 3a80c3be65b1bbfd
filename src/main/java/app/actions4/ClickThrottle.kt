/*
 * Runs the event only when 300 ms have passed since the previous call. Skipped calls also reset
 * the timer.
 */
package app.actions4

class ClickThrottle {
    var lastClickTime: Long = 0

    fun runThrottled(event: () -> Unit) {
        if (System.currentTimeMillis() - lastClickTime >= 300) {
            event()
        }
        lastClickTime = System.currentTimeMillis()
    }
}
