package listeners

import app.timeline.ItemInfo

/**
 * What the editor's canvas tells the editor: an item tapped (selected), an item moved, the selected
 * text tapped again (to edit it), the empty canvas tapped to add media, the frame's ratio changed,
 * and the canvas's size (the watermark follows it).
 */
class CanvasListener(
    val onItemSelected: (Int) -> Unit,
    val onItemTransformed: (Int) -> Unit,
    val onSelectedTextClicked: () -> Unit,
    val onAddMediaClicked: () -> Unit,
    val onRatioChanged: (ItemInfo?) -> Unit,
    val onCanvasSizeChanged: (Int, Int) -> Unit,
)
