package app.editor

import app.timeline.LayerItemUiModel

/**
 * The layer rows while a main-track item is trimmed (LayerLayout.timeline, set when the trim
 * starts): the layer items as they were then, and the trim's editing state, whose items' end bounds
 * where layers may be shown.
 */
class Timeline<T>(
    val initialItems: List<LayerItemUiModel>,
    var editingState: T,
) {
    val items: List<LayerItemUiModel> = initialItems.map { it.copy() }

    /** The trim's state (the main track's name for it). */
    var edit: T
        get() = editingState
        set(value) {
            editingState = value
        }
}
