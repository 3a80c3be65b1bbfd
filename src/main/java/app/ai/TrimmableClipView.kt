package app.ai

/**
 * What a generated clip shows of itself (missing from the tree; written from its kind,
 * QuaveRioItemModel, which overrides these): its id, size and ratio, prompt, state and picture.
 */
interface TrimmableClipView {
    val id: Long
    val height: Float?
    val prompt: String?
    val width: Float?
    val aspectRatio: AspectRatio?
    val displayAspectRatio: AspectRatio?
    val status: ItemStatus
    val thumbnail: String?
    val hasImageUrl: Boolean
}
