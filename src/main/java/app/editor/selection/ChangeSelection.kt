/*
 * Selection event carrying one history item and a flag for single-choice selection.
 */
package app.editor.selection

import app.ai.HistoryItem

internal data class ChangeSelection(val item: HistoryItem, val isSingleChoice: Boolean) : SelectionEvent()
