/*
 * Text-to-image history entry implementing HistoryItem, with prompt, size, aspect ratios, status,
 * model code, style, and untyped image and reference lists.
 */
package app.ai

import com.lanrovo.core.model.obmelio.AIModelCodeValue

data class TextToImageHistoryItemModel(
    override val id: Long,
    override val prompt: String?,
    override val width: Float,
    override val height: Float,
    val updatedAt: String?,
    val createdAt: String?,
    override val aspectRatio: AspectRatio?,
    override val displayAspectRatio: AspectRatio?,
    override val status: ItemStatus,
    override val thumbnail: String?,
    val modelCode: AIModelCodeValue?,
    val refImages: List<Any>?,
    val styleId: Long?,
    val styleName: String?,
    val images: List<Any?>?,
) : HistoryItem {
    /**
     * A null list and an empty list both count as no reference images.
     */
    override fun hasRefImages(): Boolean = !refImages.isNullOrEmpty()
}
