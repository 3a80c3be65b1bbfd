/*
 * ItemAction subtype holding the QuaveRioItemModel to delete, compared by value.
 */
package actions

import ai.generation.QuaveRioItemModel

data class DeleteItem(val deletableItem: QuaveRioItemModel) : ItemAction()
