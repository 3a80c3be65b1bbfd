/*
 * Holds the items whose selection is cleared, as an AiContextType event.
 */
package editor.selection

import app.ai.actions.AiContextType

data class ClearSelectedItems(val items: List<*>) : AiContextType()
