/*
 * Declares the action that carries a single history item to add.
 */
package app.itemlist

import ai.generation.TextToImageHistoryItem

data class AddItem(val item: TextToImageHistoryItem) : ItemAction()
