package app.avatar.generator

/** A language of the speech (SelectLanguage): its code, as the voices are asked for by it, and its name. */
data class ItemModel(val code: String, val name: String)
