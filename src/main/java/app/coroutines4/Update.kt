/*
 * Action carrying an item that replaces the listed item with the same id.
 */
package app.coroutines4

import app.ai.QuaveRioItemModel

data class Update(
   val item: QuaveRioItemModel,
): ItemListAction()
