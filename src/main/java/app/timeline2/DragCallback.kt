package app.timeline2

/** What a layer item's view tells its row while it is dragged (LayerLayout's LayerItemChangeCallback). */
interface DragCallback
