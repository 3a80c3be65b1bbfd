package listeners

import app.timeline.ItemInfo

/**
 * The editor's header (HeaderView): back, the AI picture button, export, and the frame's ratio
 * strip opening; [primary] is told of a ratio picked in the strip.
 */
class ControlsListener(
    val firstAction: () -> Unit,
    val textToImageAction: () -> Unit,
    val secondAction: () -> Unit,
    val onThirdAction: () -> Unit,
) {
    var primary: ((ItemInfo?) -> Unit)? = null
}
