/*
 * ItemAction subtype holding a QuaveRioItemModel for an update, compared by value.
 */
package actions

import ai.generation.QuaveRioItemModel

data class Update(val item: QuaveRioItemModel) : ItemAction()
