/*
 * Action telling ItemListStore to put one item at the head of its list.
 */
package app.coroutines4

import app.ai.QuaveRioItemModel

data class AddItem(
    val item: QuaveRioItemModel,
): ItemListAction()
