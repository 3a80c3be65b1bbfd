/*
 * ItemAction subtype holding the QuaveRioItemModel to add, compared by value.
 */
package actions

import ai.generation.QuaveRioItemModel

data class AddItem(val item: QuaveRioItemModel) : ItemAction()
