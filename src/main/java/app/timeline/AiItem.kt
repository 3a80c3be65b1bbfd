package app.timeline

/** A main-track item that may come from an AI generation. */
interface AiItem {
    val id: Int
}
