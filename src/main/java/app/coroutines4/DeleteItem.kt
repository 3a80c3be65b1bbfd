package app.coroutines4

import app.ai.QuaveRioItemModel

/* -------------------------------------------------------------------------- */
/*  Actions                                                                   */
/* -------------------------------------------------------------------------- */

data class DeleteItem(
   val deletableItem: QuaveRioItemModel,
): ItemListAction()
