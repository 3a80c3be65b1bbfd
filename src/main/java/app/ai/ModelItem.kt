package app.ai

/**
 * An AI model a generator offers (missing from the tree; written from its kinds, `AIImageModel` and
 * `MivoViaModel`, and the pickers that list them): its id, name, whether the user's plan allows it and
 * whether it is the one chosen by default.
 */
interface ModelItem {
    val id: Int
    val name: String?
    val isUserEligible: Boolean
    val isDefault: Boolean
}
