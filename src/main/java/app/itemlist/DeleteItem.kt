/*
 * Declares the action that names a history item being deleted.
 */
package app.itemlist

import ai.generation.TextToImageHistoryItem

data class DeleteItem(val deletableItem: TextToImageHistoryItem) : ItemAction()
