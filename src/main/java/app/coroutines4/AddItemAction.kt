package app.coroutines4

import app.ai.QuaveRioItemModel

/**
 * A clip the generator was given, handed on by its repository (missing from the tree; written
 * from its caller, GenerateQuaveRioAction, which sends it on the repository's event channel).
 */
data class AddItemAction(val item: QuaveRioItemModel)
