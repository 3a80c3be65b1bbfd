package app.ui.press

internal class Throttle {

    var lastClickTime: Long = 0L

    // Runs the event only if at least 300 ms have passed since the previous call.
    fun throttle(event: () -> Unit) {
        if (System.currentTimeMillis() - lastClickTime >= 300) event()
        // This is updated even when the event is skipped, so steady rapid taps stay suppressed.
        lastClickTime = System.currentTimeMillis()
    }
}
