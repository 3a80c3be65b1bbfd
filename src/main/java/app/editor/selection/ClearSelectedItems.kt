/*
 * Selection event holding an untyped list of items to clear from the selection.
 */
package app.editor.selection

internal data class ClearSelectedItems(val items: List<Any>) : SelectionEvent()
